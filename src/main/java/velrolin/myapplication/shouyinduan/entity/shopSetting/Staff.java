/*
 * Carries one staff record as sixteen mutable String fields, with a no-argument constructor, an
 * all-fields constructor, a getter and setter for each field, and a toString. Every value,
 * including create_time, last_time and is_del, is kept as raw text with no conversion or checks.
 * Parsing the times or testing is_del is left to the code that reads them.
 */
package velrolin.myapplication.shouyinduan.entity.shopSetting;

/**
 * 员工信息
 */
public class Staff {
    private String user_id;
    private String password;
    private String role_id;
    private String mobile;
    private String cashier_password;
    private String company_id;
    /**
     * create_time and last_time are plain text, so ordering or comparing them needs parsing
     * outside this class.
     */
    private String create_time;
    private String ip;
    private String last_time;
    /**
     * is_del is a String rather than a boolean, so the values that mark it are decided by the code
     * that fills it, not here.
     */
    private String is_del;
    private String worknumber;
    private String pername;
    /**
     * pername, enpername and frpername are stored independently; setting one never updates the
     * others.
     */
    private String enpername;
    private String frpername;
    private String rolename;
    private String shopname;

    /**
     * Leaves all sixteen fields null; callers that build a Staff this way must set what they need
     * before reading it.
     */
    public Staff() {
    }

    /**
     * All sixteen parameters are Strings bound by position, so a swapped pair such as password and
     * cashier_password compiles and silently lands in the wrong field; the order matches the field
     * declarations from user_id to shopname.
     */
    public Staff(String user_id, String password, String role_id, String mobile, String cashier_password, String company_id, String create_time, String ip, String last_time, String is_del, String worknumber, String pername, String enpername, String frpername, String rolename, String shopname) {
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

    /**
     * Kept separately from password; the class never relates the two values.
     */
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

    @Override
    public String toString() {
        // Concatenates all sixteen fields in declaration order, each in single quotes, so a Staff
        // from the no-argument constructor prints Staff{user_id='null', password='null', ...}
        // through shopname='null'.
        return "Staff{" +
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
