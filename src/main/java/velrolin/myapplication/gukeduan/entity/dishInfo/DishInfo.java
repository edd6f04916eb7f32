/*
 * Mutable record for one dish, with most values held as Strings and three nested option lists.
 * Each Peitaos group holds its own Peitao entries, each Teshuyaoqiu group holds YaoQiu entries,
 * and OtherYaoQiu entries sit in a flat list. No method computes or validates anything. Each
 * setter stores its argument as given, and each getter returns the stored reference, so a list
 * obtained from a getter is the same object this dish keeps. toString prints every field,
 * including the nested lists.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

import java.util.List;

/**
 * Instances come either from the no-arg constructor, which keeps the field defaults below, or from
 * the full constructor, which overwrites every field including those defaults.
 */
public class DishInfo {
    private String dish_id;
    private String catename;
    private String encatename;
    private String image;
    private String category_id;
    private String  name;
    private String enname;
    /**
     * Price, discounted price and stock are text, not numbers, and nothing here parses them. A
     * value such as "12.50" or an empty string is stored and returned unchanged, so any arithmetic
     * must parse it first.
     */
    private String  price;
    private String  disprice;
    private String  discountname;
    private String  content;
    /**
     * Starts as an empty string rather than null, so after the no-arg constructor it can be
     * concatenated without a null check; the full constructor or the setter can still make it
     * null.
     */
    private String danwei="";
    private String  recommand;
    private String  encontent;
    private String  stock;
    private String  hot;
    /**
     * Each Peitaos in this list carries its own list of Peitao entries, so reaching a single
     * Peitao takes two levels of iteration.
     */
    private List<Peitaos> peitaosList;//配套
    /**
     * Also two levels deep: each Teshuyaoqiu holds a list of YaoQiu entries.
     */
    private List<Teshuyaoqiu> teshuyaoqius;//特殊要求
    /**
     * Unlike the two lists above, these entries are flat, and each one carries its own dish_id and
     * company_id.
     */
    private List<OtherYaoQiu> otherYaoQius;//其它要求
    /**
     * An int with no bounds check, so negative values are accepted; changing it does not touch
     * showPrice.
     */
    private int number=0;//默认菜品数量
    /**
     * Stored separately from price and number and never recomputed here. After setNumber or
     * setPrice the caller must set it again, for example price "8" with number 3 needs showPrice
     * set to "24" by hand.
     */
    private String showPrice="";//该菜品的总价格
    /**
     * The setter accepts any int, not only 0 and 1.
     */
    private int isChangPrice=0;//是否价格变化（填0表示没变，填1表示变了）
    /**
     * Plain string lists, kept apart from the structured lists above; nothing here keeps them in
     * step with teshuyaoqius or otherYaoQius.
     */
    private List<String> teshus;//特殊要求
    private List<String> prices;//其它要求
    private String claim;//要求
    //法语的
    private String frname="";
    private String frcontent="";
    /**
     * These fields, like danwei, start as empty strings and so are non-null after the no-arg
     * constructor, whereas fields without an initializer start as null.
     */
    private String discountenname="";
    private String discountfrname="";
    private String company_id="";
    private String sorts="";


    /**
     * Leaves every List and every uninitialized String null while keeping the defaults above, so
     * callers must null-check the lists before iterating.
     */
    public DishInfo() {
    }

    /**
     * Assigns all 31 fields by position and overrides every default, so passing null for danwei or
     * the French name fields replaces their empty strings. Lists are kept by reference, and the
     * many adjacent String parameters mean a swapped pair still compiles.
     */
    public DishInfo(String dish_id, String catename, String encatename, String image, String category_id, String name, String enname, String price, String disprice, String discountname, String content, String danwei, String recommand, String encontent, String stock, String hot, List<Peitaos> peitaosList, List<Teshuyaoqiu> teshuyaoqius, List<OtherYaoQiu> otherYaoQius, int number, String showPrice, int isChangPrice, List<String> teshus, List<String> prices, String claim, String frname, String frcontent, String discountenname, String discountfrname, String company_id, String sorts) {
        this.dish_id = dish_id;
        this.catename = catename;
        this.encatename = encatename;
        this.image = image;
        this.category_id = category_id;
        this.name = name;
        this.enname = enname;
        this.price = price;
        this.disprice = disprice;
        this.discountname = discountname;
        this.content = content;
        this.danwei = danwei;
        this.recommand = recommand;
        this.encontent = encontent;
        this.stock = stock;
        this.hot = hot;
        this.peitaosList = peitaosList;
        this.teshuyaoqius = teshuyaoqius;
        this.otherYaoQius = otherYaoQius;
        this.number = number;
        this.showPrice = showPrice;
        this.isChangPrice = isChangPrice;
        this.teshus = teshus;
        this.prices = prices;
        this.claim = claim;
        this.frname = frname;
        this.frcontent = frcontent;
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

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getEncatename() {
        return encatename;
    }

    public void setEncatename(String encatename) {
        this.encatename = encatename;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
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

    public String getDiscountname() {
        return discountname;
    }

    public void setDiscountname(String discountname) {
        this.discountname = discountname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getRecommand() {
        return recommand;
    }

    public void setRecommand(String recommand) {
        this.recommand = recommand;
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

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * Returns the stored list itself, which may be null; adding or removing entries through it
     * changes this dish.
     */
    public List<Peitaos> getPeitaosList() {
        return peitaosList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setPeitaosList(List<Peitaos> peitaosList) {
        this.peitaosList = peitaosList;
    }

    public List<Teshuyaoqiu> getTeshuyaoqius() {
        return teshuyaoqius;
    }

    public void setTeshuyaoqius(List<Teshuyaoqiu> teshuyaoqius) {
        this.teshuyaoqius = teshuyaoqius;
    }

    public List<OtherYaoQiu> getOtherYaoQius() {
        return otherYaoQius;
    }

    public void setOtherYaoQius(List<OtherYaoQiu> otherYaoQius) {
        this.otherYaoQius = otherYaoQius;
    }

    public int getNumber() {
        return number;
    }

    /**
     * No range check, and showPrice is left as it was.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public int getIsChangPrice() {
        return isChangPrice;
    }

    public void setIsChangPrice(int isChangPrice) {
        this.isChangPrice = isChangPrice;
    }

    public List<String> getTeshus() {
        return teshus;
    }

    public void setTeshus(List<String> teshus) {
        this.teshus = teshus;
    }

    public List<String> getPrices() {
        return prices;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while ints and lists are not. Null fields
        // print as the word null, and the nested lists print through their elements' toString, so
        // a full dump of a dish can be long.
        return "DishInfo{" +
                "dish_id='" + dish_id + '\'' +
                ", catename='" + catename + '\'' +
                ", encatename='" + encatename + '\'' +
                ", image='" + image + '\'' +
                ", category_id='" + category_id + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", price='" + price + '\'' +
                ", disprice='" + disprice + '\'' +
                ", discountname='" + discountname + '\'' +
                ", content='" + content + '\'' +
                ", danwei='" + danwei + '\'' +
                ", recommand='" + recommand + '\'' +
                ", encontent='" + encontent + '\'' +
                ", stock='" + stock + '\'' +
                ", hot='" + hot + '\'' +
                ", peitaosList=" + peitaosList +
                ", teshuyaoqius=" + teshuyaoqius +
                ", otherYaoQius=" + otherYaoQius +
                ", number=" + number +
                ", showPrice='" + showPrice + '\'' +
                ", isChangPrice=" + isChangPrice +
                ", teshus=" + teshus +
                ", prices=" + prices +
                ", claim='" + claim + '\'' +
                ", frname='" + frname + '\'' +
                ", frcontent='" + frcontent + '\'' +
                ", discountenname='" + discountenname + '\'' +
                ", discountfrname='" + discountfrname + '\'' +
                ", company_id='" + company_id + '\'' +
                ", sorts='" + sorts + '\'' +
                '}';
    }
}
