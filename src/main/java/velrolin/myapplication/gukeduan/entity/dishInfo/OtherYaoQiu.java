/*
 * Flat, mutable holder for one entry of DishInfo's otherYaoQius list, with no grouping level in
 * between. It carries label_id, dish_id and company_id, three name variants and a price kept as
 * text.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

public class OtherYaoQiu {
    private String label_id;
    private String dish_id;
    private String name;
    /**
     * The price is a String with no parsing or check, so an empty or non-numeric value is kept as
     * is.
     */
    private String price;
    private String company_id;
    private String enname;
    private String frname;

    /**
     * All fields start null.
     */
    public OtherYaoQiu() {
    }

    /**
     * Assigns fields in parameter order; every parameter is a String, so swapped arguments are not
     * caught by the compiler.
     */
    public OtherYaoQiu(String label_id, String dish_id, String name, String price, String company_id, String enname, String frname) {
        this.label_id = label_id;
        this.dish_id = dish_id;
        this.name = name;
        this.price = price;
        this.company_id = company_id;
        this.enname = enname;
        this.frname = frname;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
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

    @Override
    public String toString() {
        // Prints every field quoted, with null values shown as null.
        return "OtherYaoQiu{" +
                "label_id='" + label_id + '\'' +
                ", dish_id='" + dish_id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", company_id='" + company_id + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                '}';
    }
}
