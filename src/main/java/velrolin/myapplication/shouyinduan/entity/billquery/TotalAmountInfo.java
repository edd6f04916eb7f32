/*
 * Holds one table's payment-code takings as four text fields, each with a getter and setter.
 */
package velrolin.myapplication.shouyinduan.entity.billquery;

/**
 * One table's takings by payment code: WeChat, AliPay and their sum, as numbers in text.
 */
public class TotalAmountInfo {
    private String tableid;
    private String wechat;
    private String alipay;
    /**
     * Stored as given; nothing here adds wechat and alipay, so it is not checked against them.
     */
    private String sum_price;

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }
}
