/*
 * A mutable holder that pairs a time text with an int selection flag. Callers set and read both
 * through getters and setters, and toString prints both values.
 */
package velrolin.myapplication.shouyinduan.entity.businessTime;

/**
 * 营业时间
 */

public class BusinessTime {
    private String timeStr;
    /**
     *  0:false  1:true
     */
    private int isChecked;

    public BusinessTime() {
        // A bean built with no arguments starts with the flag at 0 and stays that way until
        // setIsChecked runs, while timeStr stays null.
        this.isChecked = 0;
    }

    public BusinessTime(String timeStr, int isChecked) {
        this.timeStr = timeStr;
        this.isChecked = isChecked;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "BusinessTime{" +
                "timeStr='" + timeStr + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
