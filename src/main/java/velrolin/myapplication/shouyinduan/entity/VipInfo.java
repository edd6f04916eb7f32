/*
 * Describes one member account as twenty String fields: identity and contact data, points,
 * registration and last-visit times, a deletion flag, a rank with its name, a discount ratio, and
 * two separate open-id fields alongside wxaddress. Like the other records, nothing is parsed or
 * checked, so integral, discount_ratio and the time fields need conversion by callers, and any of
 * them may be null. Values move only through the constructor and the plain setters.
 */
package velrolin.myapplication.shouyinduan.entity;

public class VipInfo {
    private String user_id;
    private String username;
    private String mobile;
    private String email;
    /**
     * Points kept as text: adding 30 to "120" gives 150 only after Integer.parseInt; plain string
     * concatenation would give "12030".
     */
    private String integral;
    private String address;
    private String company_id;
    /**
     * No time format is enforced here, so comparing register_time with last_time requires the
     * caller to know the format and parse both values.
     */
    private String register_time;
    private String ip;
    private String last_time;
    /**
     * A String, so a flag check must use equals on the exact text; this class offers no boolean
     * view of it.
     */
    private String is_del;
    private String pass;
    private String nickname;
    private String sex;
    private String openid;
    private String wxaddress;
    /**
     * openid and wechat_openid are independent fields; setting one leaves the other unchanged.
     */
    private String wechat_openid;
    /**
     * member_rank and rank_name are stored separately, and nothing updates the name when the rank
     * changes.
     */
    private String member_rank;
    private String rank_name;
    /**
     * Applying the ratio needs Double.parseDouble, which throws NullPointerException on null and
     * NumberFormatException on empty text, so guard the value before parsing.
     */
    private String discount_ratio;

    /**
     * Leaves every field null until the setters run.
     */
    public VipInfo() {
    }

    /**
     * All twenty parameters are Strings, so swapped arguments still compile; each call must follow
     * this exact order, from user_id first to discount_ratio last.
     */
    public VipInfo(String user_id, String username, String mobile, String email, String integral, String address, String company_id, String register_time, String ip, String last_time, String is_del, String pass, String nickname, String sex, String openid, String wxaddress, String wechat_openid, String member_rank, String rank_name, String discount_ratio) {
        this.user_id = user_id;
        this.username = username;
        this.mobile = mobile;
        this.email = email;
        this.integral = integral;
        this.address = address;
        this.company_id = company_id;
        this.register_time = register_time;
        this.ip = ip;
        this.last_time = last_time;
        this.is_del = is_del;
        this.pass = pass;
        this.nickname = nickname;
        this.sex = sex;
        this.openid = openid;
        this.wxaddress = wxaddress;
        this.wechat_openid = wechat_openid;
        this.member_rank = member_rank;
        this.rank_name = rank_name;
        this.discount_ratio = discount_ratio;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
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

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getWxaddress() {
        return wxaddress;
    }

    public void setWxaddress(String wxaddress) {
        this.wxaddress = wxaddress;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(String member_rank) {
        this.member_rank = member_rank;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getDiscount_ratio() {
        return discount_ratio;
    }

    public void setDiscount_ratio(String discount_ratio) {
        this.discount_ratio = discount_ratio;
    }

    @Override
    public String toString() {
        return "VipInfo{" +
                "user_id='" + user_id + '\'' +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", integral='" + integral + '\'' +
                ", address='" + address + '\'' +
                ", company_id='" + company_id + '\'' +
                ", register_time='" + register_time + '\'' +
                ", ip='" + ip + '\'' +
                ", last_time='" + last_time + '\'' +
                ", is_del='" + is_del + '\'' +
                ", pass='" + pass + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", openid='" + openid + '\'' +
                ", wxaddress='" + wxaddress + '\'' +
                ", wechat_openid='" + wechat_openid + '\'' +
                ", member_rank='" + member_rank + '\'' +
                ", rank_name='" + rank_name + '\'' +
                ", discount_ratio='" + discount_ratio + '\'' +
                '}';
    }
}
