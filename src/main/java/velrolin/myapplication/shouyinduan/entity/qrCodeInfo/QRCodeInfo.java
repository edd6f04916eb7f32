/*
 * Carries the fields of one QR-code check record as a mutable bean with thirty-five fields, all
 * String except the double price. Each field has a plain getter and setter named after the field
 * exactly as written, underscores included, for example getPay_id. Callers either fill every field
 * through the all-arguments constructor, or start empty and use setters. Nothing is validated or
 * derived between fields, so any arithmetic on the text fields needs a parse step by the caller.
 * toString renders every field for inspection.
 */
package velrolin.myapplication.shouyinduan.entity.qrCodeInfo;

/**
 * 二维码check参数信息
 */

public class QRCodeInfo {

    /**
     * Like every String field here, this is null until assigned, and toString then prints it as
     * zero='null' rather than leaving it out.
     */
    private String zero;
    private String pay_id;
    private String table_id;
    private String order_code;
    /**
     * This is the only numeric field, so it defaults to 0.0 rather than null and toString prints
     * it without quotes, e.g. price=12.5. discountprice and finalprice are Strings, so they need
     * parsing before any comparison with this value.
     */
    private double price;
    private String trade_type;
    private String order_status;
    private String pay_time;
    private String waiter;
    /**
     * Stored as text, so summing or comparing counts needs a parse, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric input.
     */
    private String count;
    private String company_id;
    private String discount;
    private String discount_details;
    private String trade_money;
    /**
     * Each channel uses a pair of fields: a marker such as trade_weichat and a matching amount
     * such as trade_weichat_money. The class keeps them independent, so setting one never updates
     * the other.
     */
    private String trade_weichat;
    private String trade_weichat_money;
    private String trade_alipay;
    private String trade_alipay_money;
    private String trade_bank;
    private String trade_bank_money;
    /**
     * Unlike the other pairs, the amount is declared before its marker here. The constructor and
     * toString use the same order, so trade_vip_money comes before trade_vip in positional
     * arguments.
     */
    private String trade_vip_money;
    private String trade_vip;
    private String iswx;
    private String userid;
    private String code_pay;
    private String trade_coupon;
    private String trade_coupon_money;
    private String type;
    private String discountprice;
    private String tuimoney;
    private String eattype;
    private String openid;

    /**
     * mobile, username and finalprice close the field list and are also the last three constructor
     * parameters.
     */
    private String mobile;
    private String username;
    private String finalprice;

    /**
     * Leaves every String null and price at 0.0, so callers using this path must set whatever they
     * later read.
     */
    public QRCodeInfo() {
    }

    /**
     * Assigns the 35 arguments one-to-one in declaration order. Since 34 of them are String,
     * swapping two positional arguments still compiles and silently stores values in the wrong
     * fields. price, the fifth argument, is the only one the type checker can catch.
     */
    public QRCodeInfo(String zero, String pay_id, String table_id, String order_code, double price,
                      String trade_type, String order_status, String pay_time, String waiter,
                      String count, String company_id, String discount, String discount_details,
                      String trade_money, String trade_weichat, String trade_weichat_money,
                      String trade_alipay, String trade_alipay_money, String trade_bank,
                      String trade_bank_money, String trade_vip_money, String trade_vip,
                      String iswx, String userid, String code_pay, String trade_coupon,
                      String trade_coupon_money, String type, String discountprice,
                      String tuimoney, String eattype, String openid, String mobile, String username, String finalprice) {
        // No argument is trimmed or checked, so a null passed in is stored as null.
        this.zero = zero;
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
        this.discount_details = discount_details;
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
        this.discountprice = discountprice;
        this.tuimoney = tuimoney;
        this.eattype = eattype;
        this.openid = openid;
        this.mobile = mobile;
        this.username = username;
        this.finalprice = finalprice;
    }

    /**
     * The accessors below have no checks or side effects: each setter overwrites one field and
     * accepts null, and each getter returns the stored value unchanged.
     */
    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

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

    /**
     * Returns the primitive, so an unset price reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    public double getPrice() {
        return price;
    }

    /**
     * Takes a double, so values such as 0.1 carry binary rounding. Keeping price in step with the
     * text amount fields is left to the caller.
     */
    public void setPrice(double price) {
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

    public String getDiscount_details() {
        return discount_details;
    }

    public void setDiscount_details(String discount_details) {
        this.discount_details = discount_details;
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

    /**
     * getType and setType touch only the field named type; they have no link to trade_type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }

    public String getTuimoney() {
        return tuimoney;
    }

    public void setTuimoney(String tuimoney) {
        this.tuimoney = tuimoney;
    }

    public String getEattype() {
        return eattype;
    }

    public void setEattype(String eattype) {
        this.eattype = eattype;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the text as stored. The class never computes it from price, discountprice or
     * tuimoney, so it stays whatever the caller last set.
     */
    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    /**
     * Builds one line listing every field in declaration order. String values are wrapped in
     * single quotes, and null ones appear as 'null'. price is printed bare through
     * double-to-string conversion, so an empty bean begins QRCodeInfo{zero='null', pay_id='null'
     * and later shows price=0.0.
     */
    @Override
    public String toString() {
        return "QRCodeInfo{" +
                "zero='" + zero + '\'' +
                ", pay_id='" + pay_id + '\'' +
                ", table_id='" + table_id + '\'' +
                ", order_code='" + order_code + '\'' +
                ", price=" + price +
                ", trade_type='" + trade_type + '\'' +
                ", order_status='" + order_status + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", waiter='" + waiter + '\'' +
                ", count='" + count + '\'' +
                ", company_id='" + company_id + '\'' +
                ", discount='" + discount + '\'' +
                ", discount_details='" + discount_details + '\'' +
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
                ", discountprice='" + discountprice + '\'' +
                ", tuimoney='" + tuimoney + '\'' +
                ", eattype='" + eattype + '\'' +
                ", openid='" + openid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", username='" + username + '\'' +
                ", finalprice='" + finalprice + '\'' +
                '}';
    }
}
