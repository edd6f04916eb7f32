/*
 * Holds one order line as 25 String fields plus two lists, labels and garnishes, with plain
 * getters and setters and no validation. A no-argument instance starts with both lists empty and
 * every String null. The 27-argument constructor sets everything at once and takes both lists from
 * the caller. Compared with DaCai, it drops label_name and adds print_status, remind and time.
 * toString prints the scalars first, then both lists, then time.
 */
package velrolin.myapplication.houchuduan.app.entity.newEntity;

import java.util.ArrayList;
import java.util.List;

public class DishInfo {

    /**
     * Both lists start as empty ArrayLists, so on a default-built instance getLabels().add(...)
     * works without a null check. The full constructor and the setters replace them with whatever
     * is passed, null included, and after that a null check is needed again.
     */
    private List<Label> labels = new ArrayList<>();
    private List<Garnish> garnishes = new ArrayList<>();

    private String orders_id;
    private String code;
    private String table_id;
    private String dish_id;
    private String part;
    private String statu;
    private String claim;
    private String create_time;
    /**
     * garnish_id, garnish_part and label_id are single Strings kept beside the garnishes and
     * labels lists. Nothing in this class keeps them consistent, so changing one side leaves the
     * other as it was.
     */
    private String garnish_id;
    private String garnish_part;

    private String label_id;
    private String company_id;

    private String dish_claim;
    private String type;
    private String order_price;
    private String order_waiter;
    private String types;
    /**
     * print_status and remind are free text, and no fixed set of values is enforced here.
     */
    private String print_status;
    private String remind;

    private String name;
    private String enname;
    private String price;
    private String number;
    private String ennumber;

    /**
     * time is separate from create_time, and neither is derived from the other.
     */
    private String time;

    public DishInfo() {
    }

    /**
     * Parameter order differs from field declaration order: the scalars come first through
     * ennumber, then labels, garnishes and finally time. With 25 String parameters, a misplaced
     * String still compiles; passing name and enname swapped stores each in the other's field. The
     * lists are kept as the caller's own objects, so later changes to them show here.
     */
    public DishInfo(String orders_id, String code, String table_id, String dish_id, String part, String statu, String claim, String create_time, String garnish_id, String garnish_part, String label_id, String company_id, String dish_claim, String type, String order_price, String order_waiter, String types, String print_status, String remind, String name, String enname, String price, String number, String ennumber, List<Label> labels, List<Garnish> garnishes, String time) {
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
        this.order_price = order_price;
        this.order_waiter = order_waiter;
        this.types = types;
        this.print_status = print_status;
        this.remind = remind;
        this.name = name;
        this.enname = enname;
        this.price = price;
        this.number = number;
        this.ennumber = ennumber;
        this.labels = labels;
        this.garnishes = garnishes;
        this.time = time;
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

    public String getPrint_status() {
        return print_status;
    }

    public void setPrint_status(String print_status) {
        this.print_status = print_status;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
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

    /**
     * Returns the held list itself. Adding to it changes this instance, and it is null if null was
     * passed to the constructor or setter.
     */
    public List<Label> getLabels() {
        return labels;
    }

    /**
     * Replaces the whole list reference, and the previous list is no longer held by this object.
     */
    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public List<Garnish> getGarnishes() {
        return garnishes;
    }

    /**
     * Same rule as setLabels: the given list, or null, is kept as is and returned by getGarnishes.
     */
    public void setGarnishes(List<Garnish> garnishes) {
        this.garnishes = garnishes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Scalars are quoted, so null prints as 'null'. labels and garnishes are unquoted and
        // rendered by the list's own toString, which calls each element's toString in order, so
        // the output grows with the list sizes. A null list prints as null.
        return "DishInfo{" +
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
                ", order_price='" + order_price + '\'' +
                ", order_waiter='" + order_waiter + '\'' +
                ", types='" + types + '\'' +
                ", print_status='" + print_status + '\'' +
                ", remind='" + remind + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", price='" + price + '\'' +
                ", number='" + number + '\'' +
                ", ennumber='" + ennumber + '\'' +
                ", labels=" + labels +
                ", garnishes=" + garnishes +
                ", time='" + time + '\'' +
                '}';
    }
}
