/*
 * Describes one dish record entirely as Strings: ids, three parallel sets of names and
 * descriptions, an image, price, stock, a unit, a discount price with three parallel discount
 * names, a company id and a sort key. Nothing is parsed or validated, so numeric values such as
 * price, disprice, stock and sorts must be converted by callers. Any field may be null after the
 * no-argument constructor. The constructor, getters, setters and toString all read and write the
 * same fields directly, with no derived state.
 */
package velrolin.myapplication.shouyinduan.entity;

public class TableWare {
    
    /**
     * An id held as text, so two records must be compared with equals rather than ==, and numeric
     * ordering needs a parse first.
     */
    private String dish_id;
    private String category_id;
    private String name;
    private String image;
    /**
     * Text, not a number: "10" and "10.00" are different strings, so compare prices only after
     * parsing them.
     */
    private String price;
    /**
     * name, enname and frname form one set of parallel names, and content, encontent and frcontent
     * the matching descriptions; none falls back to another when it is null.
     */
    private String content;
    private String hot;
    private String recommand;
    private String enname;
    private String encontent;
    /**
     * Changing stock means parsing it, adjusting the number, and setting it back as a String; this
     * class does none of that.
     */
    private String stock;
    private String frname;
    private String frcontent;
    private String danwei;
    /**
     * Stored apart from price, and nothing here ties the two together, so a record may carry a
     * disprice without any discount names, or the reverse.
     */
    private String disprice;
    private String discountname;
    private String discountenname;
    private String discountfrname;
    private String company_id;
    /**
     * As text, "10" sorts before "9" under String.compareTo, so order records by this value
     * numerically only after parsing it.
     */
    private String sorts;

    /**
     * Leaves all twenty fields null; setters fill them one by one.
     */
    public TableWare() {
    }

    /**
     * Every one of the twenty parameters is a String, so the compiler cannot catch two swapped
     * arguments; each call must follow this exact order, from dish_id first to sorts last.
     */
    public TableWare(String dish_id, String category_id, String name, String image, String price, String content, String hot, String recommand, String enname, String encontent, String stock, String frname, String frcontent, String danwei, String disprice, String discountname, String discountenname, String discountfrname, String company_id, String sorts) {
        this.dish_id = dish_id;
        this.category_id = category_id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.content = content;
        this.hot = hot;
        this.recommand = recommand;
        this.enname = enname;
        this.encontent = encontent;
        this.stock = stock;
        this.frname = frname;
        this.frcontent = frcontent;
        this.danwei = danwei;
        this.disprice = disprice;
        this.discountname = discountname;
        this.discountenname = discountenname;
        this.discountfrname = discountfrname;
        this.company_id = company_id;
        this.sorts = sorts;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getRecommand() {
        return recommand;
    }

    public void setRecommand(String recommand) {
        this.recommand = recommand;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getEncontent() {
        return encontent;
    }

    public void setEncontent(String encontent) {
        this.encontent = encontent;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getFrcontent() {
        return frcontent;
    }

    public void setFrcontent(String frcontent) {
        this.frcontent = frcontent;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getDisprice() {
        return disprice;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }

    public String getDiscountname() {
        return discountname;
    }

    public void setDiscountname(String discountname) {
        this.discountname = discountname;
    }

    public String getDiscountenname() {
        return discountenname;
    }

    public void setDiscountenname(String discountenname) {
        this.discountenname = discountenname;
    }

    public String getDiscountfrname() {
        return discountfrname;
    }

    public void setDiscountfrname(String discountfrname) {
        this.discountfrname = discountfrname;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getSorts() {
        return sorts;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    /**
     * Null fields appear as the quoted text null, e.g. name='null', which looks the same as a name
     * literally equal to "null".
     */
    @Override
    public String toString() {
        return "TableWare{" +
                "dish_id='" + dish_id + '\'' +
                ", category_id='" + category_id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", price='" + price + '\'' +
                ", content='" + content + '\'' +
                ", hot='" + hot + '\'' +
                ", recommand='" + recommand + '\'' +
                ", enname='" + enname + '\'' +
                ", encontent='" + encontent + '\'' +
                ", stock='" + stock + '\'' +
                ", frname='" + frname + '\'' +
                ", frcontent='" + frcontent + '\'' +
                ", danwei='" + danwei + '\'' +
                ", disprice='" + disprice + '\'' +
                ", discountname='" + discountname + '\'' +
                ", discountenname='" + discountenname + '\'' +
                ", discountfrname='" + discountfrname + '\'' +
                ", company_id='" + company_id + '\'' +
                ", sorts='" + sorts + '\'' +
                '}';
    }
}
