/*
 * Holds one staff record of sixteen string fields, from user_id and role_id through create_time
 * and last_time to the names in three forms, rolename and shopname. WaiterAdapter reads the three
 * name fields to pick a display name by language. Every field is plain text with a getter and a
 * setter, and nothing is parsed, checked or derived.
 */
package velrolin.myapplication.gukeduan.entity;

/**
 * 服务员信息表
 */

public class WaiterInfo {

    private String user_id;
    /**
     * password and cashier_password are kept as plain strings and returned by their getters
     * exactly as set; nothing here transforms or checks them.
     */
    private String password;
    private String role_id;
    private String mobile;
    private String cashier_password;
    private String company_id;
    private String create_time;
    /**
     * ip, create_time and last_time are stored as text; no address or time format is parsed or
     * checked.
     */
    private String ip;
    private String last_time;
    /**
     * is_del is a string rather than a boolean, so callers compare its text, and this class gives
     * it no default.
     */
    private String is_del;
    private String worknumber;
    /**
     * pername also gates WaiterAdapter's display: an empty pername blanks the row even when
     * enpername or frpername has text.
     */
    private String pername;
    /**
     * WaiterAdapter shows enpername when the language code is "en" and frpername when it is "fr".
     */
    private String enpername;
    private String frpername;
    private String rolename;
    private String shopname;

    /**
     * Leaves every field null; a null pername passes WaiterAdapter's empty-string check.
     */
    public WaiterInfo() {
    }

    /**
     * Takes sixteen String arguments in declaration order. A swap between any two still compiles,
     * so the argument order must match the field list.
     */
    public WaiterInfo(String user_id, String password, String role_id, String mobile, String cashier_password, String company_id, String create_time, String ip, String last_time, String is_del, String worknumber, String pername, String enpername, String frpername, String rolename, String shopname) {
        this.user_id = user_id;
        this.password = password;
        this.role_id = role_id;
        this.mobile = mobile;
        this.cashier_password = cashier_password;
        this.company_id = company_id;
        this.create_time = create_time;
        this.ip = ip;
        this.last_time = last_time;
        this.is_del = is_del;
        this.worknumber = worknumber;
        this.pername = pername;
        this.enpername = enpername;
        this.frpername = frpername;
        this.rolename = rolename;
        this.shopname = shopname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCashier_password() {
        return cashier_password;
    }

    public void setCashier_password(String cashier_password) {
        this.cashier_password = cashier_password;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getWorknumber() {
        return worknumber;
    }

    public void setWorknumber(String worknumber) {
        this.worknumber = worknumber;
    }

    public String getPername() {
        return pername;
    }

    public void setPername(String pername) {
        this.pername = pername;
    }

    public String getEnpername() {
        return enpername;
    }

    public void setEnpername(String enpername) {
        this.enpername = enpername;
    }

    public String getFrpername() {
        return frpername;
    }

    public void setFrpername(String frpername) {
        this.frpername = frpername;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * Includes every field in declaration order, password and cashier_password among them, so
     * anything that prints this string carries those values too.
     */
    @Override
    public String toString() {
        return "WaiterInfo{" +
                "user_id='" + user_id + '\'' +
                ", password='" + password + '\'' +
                ", role_id='" + role_id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", cashier_password='" + cashier_password + '\'' +
                ", company_id='" + company_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", ip='" + ip + '\'' +
                ", last_time='" + last_time + '\'' +
                ", is_del='" + is_del + '\'' +
                ", worknumber='" + worknumber + '\'' +
                ", pername='" + pername + '\'' +
                ", enpername='" + enpername + '\'' +
                ", frpername='" + frpername + '\'' +
                ", rolename='" + rolename + '\'' +
                ", shopname='" + shopname + '\'' +
                '}';
    }
}
