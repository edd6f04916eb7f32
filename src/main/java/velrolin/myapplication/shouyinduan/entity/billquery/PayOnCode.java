/*
 * Holds one payment-code payment as four text fields, each with a getter and setter.
 */
package velrolin.myapplication.shouyinduan.entity.billquery;

/**
 * A payment made with a payment code: table, amount, time and type (0 WeChat, 1 AliPay).
 */
public class PayOnCode {
    private String tableid;
    private String price;
    /**
     * Kept as text as given; nothing here parses it.
     */
    private String create_time;
    /**
     * Held as text, so checks compare strings such as "1", not numbers.
     */
    private String type;

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
