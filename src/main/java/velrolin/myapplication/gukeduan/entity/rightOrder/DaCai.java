/*
 * Holds one dish line as flat mutable state: thirty-two String fields, a Class wrapper of untyped
 * maps and a list of LabelBean. These are filled by the 34-argument constructor or by setters and
 * read back by getters. Every price, id and time is kept as text, including dish_id and part,
 * which DishBean keeps as int, so moving values between the two needs a parse. Nothing is computed
 * here: totprice and finaltotprice are stored as supplied, not derived from price. Only discount
 * starts non-null.
 */
package velrolin.myapplication.gukeduan.entity.rightOrder;

import java.util.List;

public class DaCai {

    private String orders_id;
    private String code;
    private String table_id;
    /**
     * A String here, while DishBean declares dish_id as int; converting needs a guard, because
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String dish_id;
    /**
     * Also a String, unlike the int part in DishBean.
     */
    private String part;
    private String statu;
    /**
     * claim and dish_claim are independent fields; setting one never touches the other.
     */
    private String claim;
    private String create_time;
    private String garnish_id;
    private String garnish_part;
    private String label_id;
    private String company_id;
    private String dish_claim;
    /**
     * type and types, declared further down, are separate fields, and getType and getTypes differ
     * by one letter, so check which one a caller means.
     */
    private String type;
    private String name;
    private String enname;
    private String frname;
    /**
     * price, disprice, totprice, serviceprice, teaprice and finaltotprice are independent Strings;
     * changing price leaves the totals as they were until a caller sets them too.
     */
    private String price;
    private String disprice;
    private String category_id;
    private String totprice;
    private String serviceprice;
    private String servicename;
    private String teaprice;
    private String finaltotprice;
    private String one;
    private String two;
    /**
     * Typed as this package's Class, not java.lang.Class; it is null until set, and toString
     * prints it through Class.toString.
     */
    private Class aClass;
    private String address;
    private String order_price;
    private String order_waiter;
    private String types;
    /**
     * Starts as an empty string instead of null, but the full constructor overwrites it, so
     * passing null there leaves it null.
     */
    private String discount = "";
    /**
     * The list reference is stored as given, not copied, so the caller and this object share it.
     */
    private List<LabelBean> label;


    public DaCai() {
    }

    /**
     * Thirty-four positional parameters, nearly all Strings, so a swapped pair still compiles;
     * label follows aClass here rather than coming last as in the field list.
     */
    public DaCai(String orders_id, String code, String table_id, String dish_id, String part, String statu, String claim, String create_time, String garnish_id, String garnish_part, String label_id, String company_id, String dish_claim, String type, String name, String enname, String frname, String price, String disprice, String category_id, String totprice, String serviceprice, String servicename, String teaprice, String finaltotprice, String one, String two, Class aClass, List<LabelBean> label, String address, String order_price, String order_waiter, String types, String discount) {
        this.orders_id = orders_id;
        this.code = code;
        this.table_id = table_id;
        this.dish_id = dish_id;
        this.part = part;
        this.statu = statu;
        this.claim = claim;
        this.create_time = create_time;
        this.garnish_id = garnish_id;
        this.garnish_part = garnish_part;
        this.label_id = label_id;
        this.company_id = company_id;
        this.dish_claim = dish_claim;
        this.type = type;
        this.name = name;
        this.enname = enname;
        this.frname = frname;
        this.price = price;
        this.disprice = disprice;
        this.category_id = category_id;
        this.totprice = totprice;
        this.serviceprice = serviceprice;
        this.servicename = servicename;
        this.teaprice = teaprice;
        this.finaltotprice = finaltotprice;
        this.one = one;
        this.two = two;
        this.aClass = aClass;
        this.label = label;
        this.address = address;
        this.order_price = order_price;
        this.order_waiter = order_waiter;
        this.types = types;
        this.discount = discount;
    }

    public String getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(String orders_id) {
        this.orders_id = orders_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    /**
     * Free text like the other fields; nothing limits it to a fixed set of values.
     */
    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    /**
     * Kept as the supplied text; no date parsing or format check happens here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGarnish_id() {
        return garnish_id;
    }

    public void setGarnish_id(String garnish_id) {
        this.garnish_id = garnish_id;
    }

    public String getGarnish_part() {
        return garnish_part;
    }

    public void setGarnish_part(String garnish_part) {
        this.garnish_part = garnish_part;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDish_claim() {
        return dish_claim;
    }

    public void setDish_claim(String dish_claim) {
        this.dish_claim = dish_claim;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTotprice() {
        return totprice;
    }

    public void setTotprice(String totprice) {
        this.totprice = totprice;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getTeaprice() {
        return teaprice;
    }

    public void setTeaprice(String teaprice) {
        this.teaprice = teaprice;
    }

    public String getFinaltotprice() {
        return finaltotprice;
    }

    public void setFinaltotprice(String finaltotprice) {
        this.finaltotprice = finaltotprice;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    /**
     * The accessor names keep the field's lowercase a, getaClass and setaClass, rather than
     * getAClass.
     */
    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this DaCai's labels.
     */
    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_waiter() {
        return order_waiter;
    }

    public void setOrder_waiter(String order_waiter) {
        this.order_waiter = order_waiter;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Returns an empty string, not null, on an instance from the no-argument constructor that
     * never had setDiscount called.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order. Strings are quoted, while aClass and label use
        // their own toString, so an unset label shows as label=null without quotes and a fresh
        // instance shows discount=''.
        return "DaCai{" +
                "orders_id='" + orders_id + '\'' +
                ", code='" + code + '\'' +
                ", table_id='" + table_id + '\'' +
                ", dish_id='" + dish_id + '\'' +
                ", part='" + part + '\'' +
                ", statu='" + statu + '\'' +
                ", claim='" + claim + '\'' +
                ", create_time='" + create_time + '\'' +
                ", garnish_id='" + garnish_id + '\'' +
                ", garnish_part='" + garnish_part + '\'' +
                ", label_id='" + label_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", dish_claim='" + dish_claim + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", price='" + price + '\'' +
                ", disprice='" + disprice + '\'' +
                ", category_id='" + category_id + '\'' +
                ", totprice='" + totprice + '\'' +
                ", serviceprice='" + serviceprice + '\'' +
                ", servicename='" + servicename + '\'' +
                ", teaprice='" + teaprice + '\'' +
                ", finaltotprice='" + finaltotprice + '\'' +
                ", one='" + one + '\'' +
                ", two='" + two + '\'' +
                ", aClass=" + aClass +
                ", label=" + label +
                ", address='" + address + '\'' +
                ", order_price='" + order_price + '\'' +
                ", order_waiter='" + order_waiter + '\'' +
                ", types='" + types + '\'' +
                ", discount='" + discount + '\'' +
                '}';
    }
}
