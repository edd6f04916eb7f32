/*
 * Holds one queue entry as six strings, with the meanings given in the field comments: queue
 * number, party size, estimated wait, mobile number, dining area and the count waiting ahead. The
 * receiver fills it through the no-argument constructor and the setters. The six-argument
 * constructor sets every field at once. toString prints all six values, each quoted, for logging.
 */
package velrolin.myapplication.jiaohaoduan.entity;

public class QueueInfo {
    private String queueNumber;//排队号
    private String personNum;//人数
    private String waitTime;//预计等候时间
    private String mobile;//手机号
    private String area;//餐区
    /**
     * Kept as text like the other fields, so no number is parsed or checked here; whatever string
     * the server sends is stored.
     */
    private String waitperson;//前面等候人数
    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }
   public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public String getWaitperson() {
        return waitperson;
    }

    public void setWaitperson(String waitperson) {
        this.waitperson = waitperson;
    }

    public QueueInfo(){}
    /**
     * Arguments follow the field declaration order, so mobile comes fourth, between waitTime and
     * area.
     */
    public QueueInfo(String queueNumber, String personNum, String waitTime,
                     String mobile,String area,String waitperson) {
        this.queueNumber = queueNumber;
        this.personNum = personNum;
        this.waitTime = waitTime;
        this.mobile=mobile;
        this.area=area;
        this.waitperson=waitperson;
    }
    @Override
    public String toString() {
        return "QueueInfo{" +
                "queueNumber='" + queueNumber + '\'' +
                ", personNum='" + personNum + '\'' +
                ", waitTime='" + waitTime + '\'' +
                ", mobile='" + mobile + '\'' +
                ", area='" + area + '\'' +
                ", waitperson='" + waitperson + '\'' +
                '}';
    }
}
