/*
 * Holds one balance record as five text fields filled by setters; only mobile and price can be
 * read back.
 */
package velrolin.myapplication.shouyinduan.entity;

/**
 * A member card's balance record from BALANCE.
 */
public class BalanceInfo {
    private String id;
    private String mobile;
    /**
     * Kept as text, so any sum must parse it first.
     */
    private String price;
    private String type;
    private String company_id;

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
