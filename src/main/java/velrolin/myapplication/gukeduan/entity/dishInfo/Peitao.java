/*
 * Mutable holder for one entry inside a Peitaos group, carrying two ids, three name variants, a
 * price and a discounted price as text, and an int count. Its shape is close to YaoQiu, but the
 * number field lets a count be kept for each entry.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

public class Peitao {
    private String garnish_id;
    private String supporting_id;
    private String name;
    private String price;
    private String enname;
    private String frname;
    /**
     * Both prices are text, and nothing here compares them or picks one over the other.
     */
    private String disprice;
    /**
     * An int field, so it defaults to 0; there is no bounds check, so negatives are accepted.
     */
    private int number;

    /**
     * Ids, names and prices start null, and number starts at 0.
     */
    public Peitao() {
    }

    /**
     * Seven String parameters come before the int, so misordered strings compile without error.
     */
    public Peitao(String garnish_id, String supporting_id, String name, String price, String enname, String frname, String disprice, int number) {
        this.garnish_id = garnish_id;
        this.supporting_id = supporting_id;
        this.name = name;
        this.price = price;
        this.enname = enname;
        this.frname = frname;
        this.disprice = disprice;
        this.number = number;
    }

    public String getGarnish_id() {
        return garnish_id;
    }

    public void setGarnish_id(String garnish_id) {
        this.garnish_id = garnish_id;
    }

    public String getSupporting_id() {
        return supporting_id;
    }

    public void setSupporting_id(String supporting_id) {
        this.supporting_id = supporting_id;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // number prints unquoted since it is an int; the other fields are quoted.
        return "Peitao{" +
                "garnish_id='" + garnish_id + '\'' +
                ", supporting_id='" + supporting_id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", disprice='" + disprice + '\'' +
                ", number=" + number +
                '}';
    }
}
