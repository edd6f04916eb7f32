package velrolin.myapplication.shouyinduan.entity.billquery;

/**
 * A reason a delivery order can be cancelled for, in Chinese and English.
 */
public class CancelOrderReason {
    private String reason;
    private String enreason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getEnreason() {
        return enreason;
    }

    public void setEnreason(String enreason) {
        this.enreason = enreason;
    }
}
