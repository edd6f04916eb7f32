/*
 * Holds one bill from a query as a mutable bean: forty-one String fields plus an int isChecked,
 * each with its own getter and setter. Values go in either through the no-arg constructor followed
 * by setters, or all at once through the 42-argument constructor. They come out through the
 * getters or the single-line toString. Nothing is parsed, computed or validated here: prices,
 * amounts, times and counts stay as the Strings they were given, so any arithmetic or comparison
 * belongs to the caller.
 */
package velrolin.myapplication.shouyinduan.entity.billquery;

/**
 * Plain bean with no equals or hashCode override, so two instances compare equal only when they
 * are the same object, whatever their fields hold.
 */
public class BillInfo {

    /**
     * 该实体为查询到的账单信息
     */

    private int isChecked=0;
    /**
     * Declared apart from the other Strings, but it is still the first argument of the full
     * constructor and the first entry printed by toString.
     */
    private String notBillNumber;

    /**
     * Leaves every String field null and isChecked at 0; callers on this path must fill fields
     * through setters, and any getter read before its setter returns null.
     */
    public BillInfo() {
    }

    /**
     * Like every String field below, this holds the raw text it was given; nothing trims it,
     * checks it or converts it to a number.
     */
    private String pay_id;
    private String table_id;
    private String order_code;
    /**
     * price, discount, finalprice, moling and the trade_*_money fields are separate Strings;
     * nothing in this class keeps them consistent, so changing one updates none of the others.
     */
    private String price;
    private String trade_type;
    private String order_status;
    private String pay_time;
    private String waiter;
    private String count;
    private String company_id;
    private String discount;
    private String trade_money;
    private String trade_weichat;
    private String trade_weichat_money;
    private String trade_alipay;
    private String trade_alipay_money;
    private String trade_bank;
    private String trade_bank_money;
    private String trade_vip_money;
    private String trade_vip;
    private String iswx;
    private String userid;
    private String code_pay;
    private String trade_coupon;
    private String trade_coupon_money;
    /**
     * number, ennumber and frnumber, like name, enname and frname, are independent Strings;
     * setting one leaves the others unchanged.
     */
    private String number;
    private String ennumber;
    private String frnumber;
    private String name;
    private String enname;
    private String frname;
    private String type;
    private String table_category_id;
    private String status;
    private String personnum;
    private String ewhat;
    private String dwhat;
    private String imageurl;
    private String finalprice;
    private String moling;

    /**
     * Assigns its 42 arguments straight to the fields of the same names, with notBillNumber first
     * and isChecked last. Because 41 of them are Strings, swapping two arguments still compiles
     * and silently stores each value in the wrong field, so callers must match this exact order.
     * The vip pair arrives as trade_vip_money then trade_vip, while the weichat, alipay, bank and
     * coupon pairs arrive with the plain-named field before its _money field.
     */
    public BillInfo(String notBillNumber, String pay_id, String table_id, String order_code, String price, String trade_type, String order_status, String pay_time, String waiter, String count, String company_id, String discount, String trade_money, String trade_weichat, String trade_weichat_money, String trade_alipay, String trade_alipay_money, String trade_bank, String trade_bank_money, String trade_vip_money, String trade_vip, String iswx, String userid, String code_pay, String trade_coupon, String trade_coupon_money, String number, String ennumber, String frnumber, String name, String enname, String frname, String type, String table_category_id, String status, String personnum, String ewhat, String dwhat, String imageurl, String finalprice, String moling,int isChecked) {
        this.notBillNumber = notBillNumber;
        this.pay_id = pay_id;
        this.table_id = table_id;
        this.order_code = order_code;
        this.price = price;
        this.trade_type = trade_type;
        this.order_status = order_status;
        // pay_time is a String, so ordering bills by it compares text unless the caller parses it
        // first.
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
        this.number = number;
        this.ennumber = ennumber;
        this.frnumber = frnumber;
        this.name = name;
        this.enname = enname;
        this.frname = frname;
        this.type = type;
        this.table_category_id = table_category_id;
        this.status = status;
        this.personnum = personnum;
        this.ewhat = ewhat;
        this.dwhat = dwhat;
        this.imageurl = imageurl;
        this.finalprice = finalprice;
        this.moling = moling;
        // isChecked comes from the argument here, so this path replaces the field's default of 0.
        this.isChecked=isChecked;
    }

    /**
     * Each getter and setter from here on reads or overwrites one field with no checks or side
     * effects; a setter given null stores null.
     */
    public String getNotBillNumber() {
        return notBillNumber;
    }

    public void setNotBillNumber(String notBillNumber) {
        this.notBillNumber = notBillNumber;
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

    /**
     * The accessors for trade_vip_money come before those for trade_vip, the same order the
     * constructor uses for this pair.
     */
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

    public String getFrnumber() {
        return frnumber;
    }

    public void setFrnumber(String frnumber) {
        this.frnumber = frnumber;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTable_category_id() {
        return table_category_id;
    }

    public void setTable_category_id(String table_category_id) {
        this.table_category_id = table_category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonnum() {
        return personnum;
    }

    public void setPersonnum(String personnum) {
        this.personnum = personnum;
    }

    public String getEwhat() {
        return ewhat;
    }

    public void setEwhat(String ewhat) {
        this.ewhat = ewhat;
    }

    public String getDwhat() {
        return dwhat;
    }

    public void setDwhat(String dwhat) {
        this.dwhat = dwhat;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    public String getMoling() {
        return moling;
    }

    public void setMoling(String moling) {
        this.moling = moling;
    }

    /**
     * Returns the stored int as is; callers that treat it as a flag must decide for themselves how
     * values other than 0 and 1 are read.
     */
    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Builds one line listing all 42 fields in constructor order, each String wrapped in single
     * quotes and isChecked printed bare. A String that was never set shows as 'null', so a fresh
     * new BillInfo() prints BillInfo{notBillNumber='null', pay_id='null', ... moling='null',
     * isChecked=0}.
     */
    @Override
    public String toString() {
        return "BillInfo{" +
                "notBillNumber='" + notBillNumber + '\'' +
                ", pay_id='" + pay_id + '\'' +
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
                ", number='" + number + '\'' +
                ", ennumber='" + ennumber + '\'' +
                ", frnumber='" + frnumber + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", type='" + type + '\'' +
                ", table_category_id='" + table_category_id + '\'' +
                ", status='" + status + '\'' +
                ", personnum='" + personnum + '\'' +
                ", ewhat='" + ewhat + '\'' +
                ", dwhat='" + dwhat + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", finalprice='" + finalprice + '\'' +
                ", moling='" + moling + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
