package velrolin.myapplication.shouyinduan.entity;

/**
 * A cost added to a bill, such as the service charge: its name and amount.
 */
public class Cost {
    private String costName;
    private String costPrice;

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }
}
