/*
 * Holds one dish label as plain strings: its name in three languages, a price and a discounted
 * price. MyOrderActivity.parseCaiList sets only name, price and disprice from a reply, so enname
 * and frname stay unset there.
 */
package velrolin.myapplication.gukeduan.entity.rightOrder;

/**
 * A label (option) on an ordered dish, with its price.
 */
public class LabelBean {
    private String name;
    private String enname;
    private String frname;
    private String price;
    /**
     * Both prices stay as reply text; nothing here parses them to numbers.
     */
    private String disprice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDisprice() {
        return disprice;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }
}
