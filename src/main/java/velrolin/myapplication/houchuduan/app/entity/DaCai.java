/*
 * Holds one row of order data as 23 plain String fields, each with a getter and setter and no
 * checks. Ids, prices, counts and times are all kept as text, so any parsing is left to the code
 * that reads them. An instance is either built empty and filled through setters, or filled in one
 * step through the all-argument constructor. toString renders every field in declaration order.
 */
package velrolin.myapplication.houchuduan.app.entity;

public class DaCai {

    private String orders_id;
    private String code;
    private String table_id;
    private String dish_id;
    private String part;
    private String statu;
    private String claim;
    /**
     * create_time is raw text with no format enforced. Comparing two values as Strings is
     * lexicographic, so "9" sorts after "10", and ordering by this field only matches time order
     * if every writer uses the same fixed-width layout.
     */
    private String create_time;
    private String garnish_id;
    private String garnish_part;
    private String label_id;
    private String company_id;
    private String name;
    /**
     * enname and ennumber are independent of name and number, and setting one never updates its
     * counterpart.
     */
    private String enname;
    /**
     * price, number and order_price are Strings, not numbers. A value such as "12.50" is stored as
     * given, so summing or comparing them needs an explicit parse, which throws
     * NumberFormatException on malformed or empty text.
     */
    private String price;
    private String number;
    private String ennumber;
    private String dish_claim;
    private String label_name;
    /**
     * type and types are two separate fields, and nothing in this class keeps them in step.
     */
    private String type;
    private String order_price;
    private String order_waiter;
    private String types;

    /**
     * Leaves all 23 fields null until their setters run, with no defaults substituted.
     */
    public DaCai() {
    }

    /**
     * Takes all 23 values by position, in the same order the fields are declared. Every parameter
     * is a String, so swapping two arguments, say price and number, still compiles and stores each
     * value in the wrong field. Callers must follow this order exactly.
     */
    public DaCai(String orders_id, String code, String table_id, String dish_id, String part, String statu, String claim, String create_time, String garnish_id, String garnish_part, String label_id, String company_id, String name, String enname, String price, String number, String ennumber, String dish_claim, String label_name, String type, String order_price, String order_waiter, String types) {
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
        this.name = name;
        this.enname = enname;
        this.price = price;
        this.number = number;
        this.ennumber = ennumber;
        this.dish_claim = dish_claim;
        this.label_name = label_name;
        this.type = type;
        this.order_price = order_price;
        this.order_waiter = order_waiter;
        this.types = types;
    }

    /**
     * Accessor names keep the fields' underscores (getOrders_id, setOrders_id), so JavaBeans-style
     * introspection reports the property as orders_id. Renaming an accessor changes that property
     * name.
     */
    public String getOrders_id() {
        return orders_id;
    }

    /**
     * Setters store the reference as given, including null or an empty string, with no trimming or
     * validation.
     */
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEnnumber() {
        return ennumber;
    }

    public void setEnnumber(String ennumber) {
        this.ennumber = ennumber;
    }

    public String getDish_claim() {
        return dish_claim;
    }

    public void setDish_claim(String dish_claim) {
        this.dish_claim = dish_claim;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null', which looks
        // the same as a field holding the text "null". The output has 23 entries in declaration
        // order.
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
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", price='" + price + '\'' +
                ", number='" + number + '\'' +
                ", ennumber='" + ennumber + '\'' +
                ", dish_claim='" + dish_claim + '\'' +
                ", label_name='" + label_name + '\'' +
                ", type='" + type + '\'' +
                ", order_price='" + order_price + '\'' +
                ", order_waiter='" + order_waiter + '\'' +
                ", types='" + types + '\'' +
                '}';
    }
}
