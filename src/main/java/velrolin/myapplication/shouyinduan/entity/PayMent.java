/*
 * Pairs a payment name with an amount kept as text; the amount is never parsed here, so totalling
 * several payments needs each value converted by the caller.
 */
package velrolin.myapplication.shouyinduan.entity;

public class PayMent {

    private String payMentName;
    private String payPrice;

    /**
     * Leaves both fields null until the setters run, and toString then prints them as 'null'.
     */
    public PayMent() {
    }

    public PayMent(String payMentName, String payPrice) {
        this.payMentName = payMentName;
        this.payPrice = payPrice;
    }

    public String getPayMentName() {
        return payMentName;
    }

    public void setPayMentName(String payMentName) {
        this.payMentName = payMentName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    @Override
    public String toString() {
        return "PayMent{" +
                "payMentName='" + payMentName + '\'' +
                ", payPrice='" + payPrice + '\'' +
                '}';
    }
}
