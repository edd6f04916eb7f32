/*
 * Holds a side item as plain strings: names in three languages, price, discounted price and part.
 * MyOrderActivity.parseCaiList sets name, price, disprice and part from each entry after the main
 * dish, so enname and frname stay null there.
 */
package velrolin.myapplication.gukeduan.entity.rightOrder;

/**
 * A side item ordered with a dish.
 */
public class XiaoCai {
    private String name;
    private String enname;
    private String frname;
    private String price;
    /**
     * Prices are kept as text; nothing here parses or checks them.
     */
    private String disprice;
    private String part;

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

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }
}
