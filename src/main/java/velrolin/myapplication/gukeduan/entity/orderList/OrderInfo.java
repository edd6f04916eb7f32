/*
 * Carries one order record as flat mutable state: twenty-six String fields plus an int flag,
 * filled by the 27-argument constructor or by individual setters, read back by getters, and dumped
 * by toString. The class does no parsing, validation or totalling, so every amount, count, time
 * and status stays in whatever text form the caller supplied. The payment fields come in pairs, a
 * trade_x value and a trade_x_money value, for weichat, alipay, bank, vip and coupon, though the
 * vip pair is declared money-first. isChecked is the only field that is non-null on a fresh
 * instance.
 */
package velrolin.myapplication.gukeduan.entity.orderList;

public class OrderInfo {

    private String pay_id;
    private String table_id;
    private String order_code;
    /**
     * Stored as text like trade_money, discount and every *_money field; adding two of these needs
     * parsing first, and a null or non-numeric value has to be handled by the caller, since
     * nothing here checks it.
     */
    private String price;
    private String trade_type;
    private String order_status;
    private String pay_time;
    private String waiter;
    /**
     * A String rather than an int, so an instance from the no-argument constructor yields null
     * here, not 0.
     */
    private String count;
    private String company_id;
    private String discount;
    /**
     * Each payment channel below has its own pair of fields rather than a collection, so adding a
     * channel means adding fields, constructor parameters, accessors and a toString entry
     * together, in the same order.
     */
    private String trade_money;
    private String trade_weichat;
    private String trade_weichat_money;
    private String trade_alipay;
    private String trade_alipay_money;
    private String trade_bank;
    private String trade_bank_money;
    /**
     * Declared before trade_vip, the reverse of the other pairs; the constructor and toString
     * follow this same order, so positional arguments must too.
     */
    private String trade_vip_money;
    private String trade_vip;
    private String iswx;
    private String userid;
    private String code_pay;
    private String trade_coupon;
    private String trade_coupon_money;
    private String type;
    /**
     * Starts at 0, the same value an int would default to anyway; it is the only non-String field.
     * The full constructor overwrites it with whatever is passed.
     */
    private int isChecked = 0;

    public OrderInfo() {
    }

    /**
     * All 27 parameters are positional and the first 26 are Strings in field order, so a misplaced
     * argument compiles and lands in the wrong field; trade_vip_money comes before trade_vip here
     * as well.
     */
    public OrderInfo(String pay_id, String table_id, String order_code, String price, String trade_type, String order_status, String pay_time, String waiter, String count, String company_id, String discount, String trade_money, String trade_weichat, String trade_weichat_money, String trade_alipay, String trade_alipay_money, String trade_bank, String trade_bank_money, String trade_vip_money, String trade_vip, String iswx, String userid, String code_pay, String trade_coupon, String trade_coupon_money, String type, int isChecked) {
        this.pay_id = pay_id;
        this.table_id = table_id;
        this.order_code = order_code;
        this.price = price;
        this.trade_type = trade_type;
        this.order_status = order_status;
        this.pay_time = pay_time;
        this.waiter = waiter;
        this.count = count;
        this.company_id = company_id;
        this.discount = discount;
        this.trade_money = trade_money;
        this.trade_weichat = trade_weichat;
        this.trade_weichat_money = trade_weichat_money;
        this.trade_alipay = trade_alipay;
        this.trade_alipay_money = trade_alipay_money;
        this.trade_bank = trade_bank;
        this.trade_bank_money = trade_bank_money;
        this.trade_vip_money = trade_vip_money;
        this.trade_vip = trade_vip;
        this.iswx = iswx;
        this.userid = userid;
        this.code_pay = code_pay;
        this.trade_coupon = trade_coupon;
        this.trade_coupon_money = trade_coupon_money;
        this.type = type;
        this.isChecked = isChecked;
    }

    /**
     * Getters hand back the stored String reference; Strings are immutable, so a caller cannot
     * alter this order through a returned value, only through the setters.
     */
    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public void setTrade_money(String trade_money) {
        this.trade_money = trade_money;
    }

    public String getTrade_weichat() {
        return trade_weichat;
    }

    public void setTrade_weichat(String trade_weichat) {
        this.trade_weichat = trade_weichat;
    }

    public String getTrade_weichat_money() {
        return trade_weichat_money;
    }

    public void setTrade_weichat_money(String trade_weichat_money) {
        this.trade_weichat_money = trade_weichat_money;
    }

    public String getTrade_alipay() {
        return trade_alipay;
    }

    public void setTrade_alipay(String trade_alipay) {
        this.trade_alipay = trade_alipay;
    }

    public String getTrade_alipay_money() {
        return trade_alipay_money;
    }

    public void setTrade_alipay_money(String trade_alipay_money) {
        this.trade_alipay_money = trade_alipay_money;
    }

    public String getTrade_bank() {
        return trade_bank;
    }

    public void setTrade_bank(String trade_bank) {
        this.trade_bank = trade_bank;
    }

    public String getTrade_bank_money() {
        return trade_bank_money;
    }

    public void setTrade_bank_money(String trade_bank_money) {
        this.trade_bank_money = trade_bank_money;
    }

    public String getTrade_vip_money() {
        return trade_vip_money;
    }

    public void setTrade_vip_money(String trade_vip_money) {
        this.trade_vip_money = trade_vip_money;
    }

    public String getTrade_vip() {
        return trade_vip;
    }

    public void setTrade_vip(String trade_vip) {
        this.trade_vip = trade_vip;
    }

    public String getIswx() {
        return iswx;
    }

    public void setIswx(String iswx) {
        this.iswx = iswx;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCode_pay() {
        return code_pay;
    }

    public void setCode_pay(String code_pay) {
        this.code_pay = code_pay;
    }

    public String getTrade_coupon() {
        return trade_coupon;
    }

    public void setTrade_coupon(String trade_coupon) {
        this.trade_coupon = trade_coupon;
    }

    public String getTrade_coupon_money() {
        return trade_coupon_money;
    }

    public void setTrade_coupon_money(String trade_coupon_money) {
        this.trade_coupon_money = trade_coupon_money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsChecked() {
        return isChecked;
    }

    /**
     * Accepts any int; nothing here limits the flag to 0 and 1, so code that toggles it has to
     * keep its own convention.
     */
    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        // Lists all 27 fields in declaration order. String values appear in single quotes, so an
        // unset one shows as 'null', while isChecked prints bare, e.g. isChecked=0 for a fresh
        // instance.
        return "OrderInfo{" +
                "pay_id='" + pay_id + '\'' +
                ", table_id='" + table_id + '\'' +
                ", order_code='" + order_code + '\'' +
                ", price='" + price + '\'' +
                ", trade_type='" + trade_type + '\'' +
                ", order_status='" + order_status + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", waiter='" + waiter + '\'' +
                ", count='" + count + '\'' +
                ", company_id='" + company_id + '\'' +
                ", discount='" + discount + '\'' +
                ", trade_money='" + trade_money + '\'' +
                ", trade_weichat='" + trade_weichat + '\'' +
                ", trade_weichat_money='" + trade_weichat_money + '\'' +
                ", trade_alipay='" + trade_alipay + '\'' +
                ", trade_alipay_money='" + trade_alipay_money + '\'' +
                ", trade_bank='" + trade_bank + '\'' +
                ", trade_bank_money='" + trade_bank_money + '\'' +
                ", trade_vip_money='" + trade_vip_money + '\'' +
                ", trade_vip='" + trade_vip + '\'' +
                ", iswx='" + iswx + '\'' +
                ", userid='" + userid + '\'' +
                ", code_pay='" + code_pay + '\'' +
                ", trade_coupon='" + trade_coupon + '\'' +
                ", trade_coupon_money='" + trade_coupon_money + '\'' +
                ", type='" + type + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
