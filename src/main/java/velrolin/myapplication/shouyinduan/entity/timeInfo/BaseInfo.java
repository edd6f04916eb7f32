/*
 * Holds one day label and six int time bounds, a begin and an end for each of morning, noon and
 * night, as a mutable base that the Monday to Sunday classes extend without adding fields.
 */
package velrolin.myapplication.shouyinduan.entity.timeInfo;

public class BaseInfo {
    private String day;
    private int begin_monming;
    private int end_morning;
    private int begin_noon;
    private int end_noon;
    private int begin_night;
    private int end_night;

    /**
     * Leaves day null and every int bound at 0, so a bound that was never set cannot be told apart
     * from a real 0.
     */
    public BaseInfo() {
    }

    /**
     * No check ties begins to ends: for example, begin_noon 14 with end_noon 12 is stored
     * unchanged.
     */
    public BaseInfo(String day, int begin_monming, int end_morning, int begin_noon, int end_noon, int begin_night, int end_night) {
        this.day = day;
        this.begin_monming = begin_monming;
        this.end_morning = end_morning;
        this.begin_noon = begin_noon;
        this.end_noon = end_noon;
        this.begin_night = begin_night;
        this.end_night = end_night;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Accessors keep the begin_monming spelling, unlike end_morning, so code that looks this bound
     * up by name must use begin_monming.
     */
    public int getBegin_monming() {
        return begin_monming;
    }

    public void setBegin_monming(int begin_monming) {
        this.begin_monming = begin_monming;
    }

    public int getEnd_morning() {
        return end_morning;
    }

    public void setEnd_morning(int end_morning) {
        this.end_morning = end_morning;
    }

    public int getBegin_noon() {
        return begin_noon;
    }

    public void setBegin_noon(int begin_noon) {
        this.begin_noon = begin_noon;
    }

    public int getEnd_noon() {
        return end_noon;
    }

    public void setEnd_noon(int end_noon) {
        this.end_noon = end_noon;
    }

    public int getBegin_night() {
        return begin_night;
    }

    public void setBegin_night(int begin_night) {
        this.begin_night = begin_night;
    }

    public int getEnd_night() {
        return end_night;
    }

    public void setEnd_night(int end_night) {
        this.end_night = end_night;
    }

    @Override
    public String toString() {
        // day is quoted and the ints are not, e.g. BaseInfo{day='null', begin_monming=0, ...} for
        // a default instance.
        return "BaseInfo{" +
                "day='" + day + '\'' +
                ", begin_monming=" + begin_monming +
                ", end_morning=" + end_morning +
                ", begin_noon=" + begin_noon +
                ", end_noon=" + end_noon +
                ", begin_night=" + begin_night +
                ", end_night=" + end_night +
                '}';
    }
}
