/*
 * Holds a reply of a msg code plus a content block with three price totals and a nested tax
 * breakdown, filled by Gson from JSON. Keys absent from the JSON leave Java defaults, so doubles
 * read 0.0, msg reads 0, and content or tax reads null; check both before reading their values.
 */
package velrolin.myapplication.shouyinduan.entity;

import com.google.gson.annotations.SerializedName;

public class DaZhe {

    /**
     * Null when the reply has no content key, so getContent returns null and chained calls such as
     * getContent().getTax() throw NullPointerException.
     */
    private ContentBean content;
    private int msg;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private double subtotalprice;
        private double totalprice;
        private double discountprice;
        private TaxBean tax;

        public double getSubtotalprice() {
            return subtotalprice;
        }

        public void setSubtotalprice(double subtotalprice) {
            this.subtotalprice = subtotalprice;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
        }

        public double getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(double discountprice) {
            this.discountprice = discountprice;
        }

        public TaxBean getTax() {
            return tax;
        }

        public void setTax(TaxBean tax) {
            this.tax = tax;
        }

        public static class TaxBean {

            /**
             * Gson binds this exact JSON key, parenthesised percent included, to serviceTax; the
             * field may be renamed, but the key text must match the reply exactly.
             */
            @SerializedName("服务费(10%)")
            private double serviceTax;
            /**
             * With no annotation, Gson's default naming reads the key "GST" in this same case, so
             * renaming the field changes which key fills it.
             */
            private double GST;

            public double getServiceTax() {
                return serviceTax;
            }

            public void setServiceTax(double serviceTax) {
                this.serviceTax = serviceTax;
            }

            public double getGST() {
                return GST;
            }

            public void setGST(double GST) {
                this.GST = GST;
            }
        }
    }
}
