/*
 * Holds one shift summary as twelve Strings: a total, several separate money amounts, a type, and
 * start and end times. It is filled either through the no-arg constructor plus setters or through
 * the twelve-argument constructor. Values are read back through the getters, and toString prints
 * them on one line; no value is parsed or checked.
 */
package velrolin.myapplication.shouyinduan.entity.billquery;

public class ShiftContent {

    /**
     * Leaves all twelve fields null; each getter returns null until its setter runs.
     */
    public ShiftContent() {
    }

    /**
     * totalprice is stored as given and never computed from cashmoney, wxpaymoney or the other
     * amounts, so nothing here makes the parts add up to it.
     */
    private String totalprice;
    private String cashmoney;
    private String wxpaymoney;
    private String alipaymoney;
    private String cardmoney;
    private String menbermoney;
    private String koumoney;
    private String tuimoney;
    private String codemoney;
    private String type;

    /**
     * Assigns the arguments to the fields of the same names in the order listed, with start_time
     * and endtime last; since all twelve are Strings, a swapped pair still compiles and lands in
     * the wrong fields.
     */
    public ShiftContent(String totalprice, String cashmoney, String wxpaymoney, String alipaymoney, String cardmoney, String menbermoney, String koumoney, String tuimoney, String codemoney, String type, String start_time, String endtime) {
        this.totalprice = totalprice;
        this.cashmoney = cashmoney;
        this.wxpaymoney = wxpaymoney;
        this.alipaymoney = alipaymoney;
        this.cardmoney = cardmoney;
        this.menbermoney = menbermoney;
        this.koumoney = koumoney;
        this.tuimoney = tuimoney;
        this.codemoney = codemoney;
        this.type = type;
        this.start_time = start_time;
        this.endtime = endtime;
    }

    /**
     * Declared after the constructor, which Java allows: a field declared anywhere in the class
     * body is visible to every constructor and method, so the assignments above already target
     * these two.
     */
    private String start_time;
    private String endtime;

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getCashmoney() {
        return cashmoney;
    }

    public void setCashmoney(String cashmoney) {
        this.cashmoney = cashmoney;
    }

    public String getWxpaymoney() {
        return wxpaymoney;
    }

    public void setWxpaymoney(String wxpaymoney) {
        this.wxpaymoney = wxpaymoney;
    }

    public String getAlipaymoney() {
        return alipaymoney;
    }

    public void setAlipaymoney(String alipaymoney) {
        this.alipaymoney = alipaymoney;
    }

    public String getCardmoney() {
        return cardmoney;
    }

    public void setCardmoney(String cardmoney) {
        this.cardmoney = cardmoney;
    }

    public String getMenbermoney() {
        return menbermoney;
    }

    public void setMenbermoney(String menbermoney) {
        this.menbermoney = menbermoney;
    }

    public String getKoumoney() {
        return koumoney;
    }

    public void setKoumoney(String koumoney) {
        this.koumoney = koumoney;
    }

    public String getTuimoney() {
        return tuimoney;
    }

    public void setTuimoney(String tuimoney) {
        this.tuimoney = tuimoney;
    }

    public String getCodemoney() {
        return codemoney;
    }

    public void setCodemoney(String codemoney) {
        this.codemoney = codemoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Prints all twelve fields in constructor order, each in single quotes, with unset ones shown
     * as 'null'.
     */
    @Override
    public String toString() {
        return "ShiftContent{" +
                "totalprice='" + totalprice + '\'' +
                ", cashmoney='" + cashmoney + '\'' +
                ", wxpaymoney='" + wxpaymoney + '\'' +
                ", alipaymoney='" + alipaymoney + '\'' +
                ", cardmoney='" + cardmoney + '\'' +
                ", menbermoney='" + menbermoney + '\'' +
                ", koumoney='" + koumoney + '\'' +
                ", tuimoney='" + tuimoney + '\'' +
                ", codemoney='" + codemoney + '\'' +
                ", type='" + type + '\'' +
                ", start_time='" + start_time + '\'' +
                ", endtime='" + endtime + '\'' +
                '}';
    }
}
