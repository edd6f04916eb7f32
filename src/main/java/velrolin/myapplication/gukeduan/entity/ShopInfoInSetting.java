/*
 * Holds a shop's profile as fourteen string fields, from about_id and img through survey in three
 * forms, jingdu, weidu, cooking and renjun to yingye_time, the app dish pair and address. Nothing
 * is parsed or checked, and values stay exactly as set, so a caller that needs a number or a time
 * must convert the string itself. Both constructors and every setter only assign fields.
 */
package velrolin.myapplication.gukeduan.entity;

public class ShopInfoInSetting {

    private String about_id;
    private String img;
    /**
     * survey, ensurvey and frsurvey follow the same base, en and fr naming pattern as the name
     * fields in the other entity classes; nothing here chooses between them.
     */
    private String survey;
    private String company;
    private String ensurvey;
    private String frsurvey;
    /**
     * jingdu and weidu are strings, so no numeric range or format is enforced, and an empty or
     * null value is accepted.
     */
    private String jingdu;
    private String weidu;
    private String cooking;
    /**
     * renjun holds text as given; no numeric form is enforced.
     */
    private String renjun;
    private String yingye_time;
    /**
     * app_dish and app_dish_name are set independently, so nothing keeps them consistent with each
     * other.
     */
    private String app_dish;
    private String app_dish_name;
    private String address;

    /**
     * Leaves every field null until its setter is called.
     */
    public ShopInfoInSetting() {
    }

    /**
     * Takes all fourteen values in declaration order. Because they are all Strings, the compiler
     * cannot catch two swapped arguments, so callers must match the order exactly.
     */
    public ShopInfoInSetting(String about_id, String img, String survey, String company, String ensurvey, String frsurvey, String jingdu, String weidu, String cooking, String renjun, String yingye_time, String app_dish, String app_dish_name, String address) {
        this.about_id = about_id;
        this.img = img;
        this.survey = survey;
        this.company = company;
        this.ensurvey = ensurvey;
        this.frsurvey = frsurvey;
        this.jingdu = jingdu;
        this.weidu = weidu;
        this.cooking = cooking;
        this.renjun = renjun;
        this.yingye_time = yingye_time;
        this.app_dish = app_dish;
        this.app_dish_name = app_dish_name;
        this.address = address;
    }

    public String getAbout_id() {
        return about_id;
    }

    public void setAbout_id(String about_id) {
        this.about_id = about_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSurvey() {
        return survey;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEnsurvey() {
        return ensurvey;
    }

    public void setEnsurvey(String ensurvey) {
        this.ensurvey = ensurvey;
    }

    public String getFrsurvey() {
        return frsurvey;
    }

    public void setFrsurvey(String frsurvey) {
        this.frsurvey = frsurvey;
    }

    public String getJingdu() {
        return jingdu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getCooking() {
        return cooking;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public String getRenjun() {
        return renjun;
    }

    public void setRenjun(String renjun) {
        this.renjun = renjun;
    }

    public String getYingye_time() {
        return yingye_time;
    }

    public void setYingye_time(String yingye_time) {
        this.yingye_time = yingye_time;
    }

    public String getApp_dish() {
        return app_dish;
    }

    public void setApp_dish(String app_dish) {
        this.app_dish = app_dish;
    }

    public String getApp_dish_name() {
        return app_dish_name;
    }

    public void setApp_dish_name(String app_dish_name) {
        this.app_dish_name = app_dish_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Lists all fourteen fields in declaration order, with null ones shown as 'null'.
     */
    @Override
    public String toString() {
        return "ShopInfoInSetting{" +
                "about_id='" + about_id + '\'' +
                ", img='" + img + '\'' +
                ", survey='" + survey + '\'' +
                ", company='" + company + '\'' +
                ", ensurvey='" + ensurvey + '\'' +
                ", frsurvey='" + frsurvey + '\'' +
                ", jingdu='" + jingdu + '\'' +
                ", weidu='" + weidu + '\'' +
                ", cooking='" + cooking + '\'' +
                ", renjun='" + renjun + '\'' +
                ", yingye_time='" + yingye_time + '\'' +
                ", app_dish='" + app_dish + '\'' +
                ", app_dish_name='" + app_dish_name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
