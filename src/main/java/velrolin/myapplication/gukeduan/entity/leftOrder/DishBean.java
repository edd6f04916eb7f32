/*
 * Holds one dish entry as plain mutable state, filled either by the full constructor or one setter
 * at a time, read back through the matching getters, and rendered by toString. Nothing here is
 * validated or derived. dish_id and part are int while every other field is a String, including
 * order_price, so any price arithmetic has to parse the text first.
 */
package velrolin.myapplication.gukeduan.entity.leftOrder;

public class DishBean {
    private String claim;
    /**
     * Primitive, so a DishBean built with the no-argument constructor reports 0 here rather than
     * null; the same holds for part.
     */
    private int dish_id;
    private String garnish_id;
    private String garnish_part;
    private String label_id;
    private String order_price;
    private String order_waiter;
    private int part;

    public DishBean() {
    }

    /**
     * Arguments are positional and six of them are Strings, so swapping two string arguments still
     * compiles and quietly stores values in the wrong fields.
     */
    public DishBean(String claim, int dish_id, String garnish_id, String garnish_part, String label_id, String order_price, String order_waiter, int part) {
        this.claim = claim;
        this.dish_id = dish_id;
        this.garnish_id = garnish_id;
        this.garnish_part = garnish_part;
        this.label_id = label_id;
        this.order_price = order_price;
        this.order_waiter = order_waiter;
        this.part = part;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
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

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not; an unset String prints as
        // the word null inside the quotes, e.g. claim='null', which looks different from an empty
        // claim=''.
        return "DishBean{" +
                "claim='" + claim + '\'' +
                ", dish_id=" + dish_id +
                ", garnish_id='" + garnish_id + '\'' +
                ", garnish_part='" + garnish_part + '\'' +
                ", label_id='" + label_id + '\'' +
                ", order_price='" + order_price + '\'' +
                ", order_waiter='" + order_waiter + '\'' +
                ", part=" + part +
                '}';
    }
}
