/*
 * Holds one evaluation record as ten mutable String fields, with a no-argument constructor, an
 * all-fields constructor, a getter and setter per field, and a toString for display. Nothing is
 * parsed or validated here, so rating-like fields such as taste, attitude and environment stay as
 * text, and any conversion to numbers falls to the caller.
 */
package velrolin.myapplication.shouyinduan.entity.shopSetting;

/**
 * 评分信息
 */
public class Score {
    private String evaluate_id;
    private String taste;
    private String attitude;
    private String environment;
    private String comment;
    private String tel;
    private String company_id;
    private String statu;
    private String waiter;
    private String evatime;

    /**
     * Leaves every field null so an instance can be built empty and filled afterwards through the
     * setters.
     */
    public Score() {
    }

    /**
     * Arguments are all Strings assigned by position, so swapping two of them still compiles; keep
     * the order evaluate_id, taste, attitude, environment, comment, tel, company_id, statu,
     * waiter, evatime.
     */
    public Score(String evaluate_id, String taste, String attitude, String environment, String comment, String tel, String company_id, String statu, String waiter, String evatime) {
        this.evaluate_id = evaluate_id;
        this.taste = taste;
        this.attitude = attitude;
        this.environment = environment;
        this.comment = comment;
        this.tel = tel;
        this.company_id = company_id;
        this.statu = statu;
        this.waiter = waiter;
        this.evatime = evatime;
    }

    public String getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(String evaluate_id) {
        this.evaluate_id = evaluate_id;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    public String getEvatime() {
        return evatime;
    }

    public void setEvatime(String evatime) {
        this.evatime = evatime;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order wrapped in single quotes, so a null field appears
        // as 'null', e.g. Score{evaluate_id='null', taste='null', ...} for an instance from the
        // no-argument constructor.
        return "Score{" +
                "evaluate_id='" + evaluate_id + '\'' +
                ", taste='" + taste + '\'' +
                ", attitude='" + attitude + '\'' +
                ", environment='" + environment + '\'' +
                ", comment='" + comment + '\'' +
                ", tel='" + tel + '\'' +
                ", company_id='" + company_id + '\'' +
                ", statu='" + statu + '\'' +
                ", waiter='" + waiter + '\'' +
                ", evatime='" + evatime + '\'' +
                '}';
    }
}
