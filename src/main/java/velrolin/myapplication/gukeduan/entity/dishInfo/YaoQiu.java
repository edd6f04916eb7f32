/*
 * Mutable holder for one entry inside a Teshuyaoqiu group, with two ids, three name variants, a
 * price and a discounted price, all as Strings. It matches Peitao field for field, except that its
 * ids are named dishgarnish_id and support_id and it has no number field.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

public class YaoQiu {
    private String dishgarnish_id;
    private String support_id;
    private String name;
    /**
     * Both price fields are text, with no parsing or check.
     */
    private String price;
    private String enname;
    private String frname;
    private String disprice;

    /**
     * Every field starts null.
     */
    public YaoQiu() {
    }

    /**
     * All seven parameters are Strings, so the compiler cannot catch two swapped arguments.
     */
    public YaoQiu(String dishgarnish_id, String support_id, String name, String price, String enname, String frname, String disprice) {
        this.dishgarnish_id = dishgarnish_id;
        this.support_id = support_id;
        this.name = name;
        this.price = price;
        this.enname = enname;
        this.frname = frname;
        this.disprice = disprice;
    }

    public String getDishgarnish_id() {
        return dishgarnish_id;
    }

    public void setDishgarnish_id(String dishgarnish_id) {
        this.dishgarnish_id = dishgarnish_id;
    }

    public String getSupport_id() {
        return support_id;
    }

    public void setSupport_id(String support_id) {
        this.support_id = support_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getDisprice() {
        return disprice;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }

    @Override
    public String toString() {
        // Every field is quoted, and null values print as null.
        return "YaoQiu{" +
                "dishgarnish_id='" + dishgarnish_id + '\'' +
                ", support_id='" + support_id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", disprice='" + disprice + '\'' +
                '}';
    }
}
