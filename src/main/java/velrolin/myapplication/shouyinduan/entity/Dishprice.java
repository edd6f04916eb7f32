/*
 * Models one order's pricing data: numeric order-level ids, a surcharge, and a list of per-dish
 * entries each with an id, a price, a part count and a percent. Ids are numbers while every price
 * and percent is a String, so callers parse them and must handle null or non-numeric text.
 */
package velrolin.myapplication.shouyinduan.entity;

import java.util.List;

public class Dishprice {

    private int company_id;
    private int dtype;
    /**
     * A long, so codes above the int limit of 2147483647 still fit.
     */
    private long order_code;
    private String surchargeprice;
    /**
     * Null until set; getDish hands back the stored list itself, so edits made through it show up
     * in this object.
     */
    private List<DishBean> dish;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDtype() {
        return dtype;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public long getOrder_code() {
        return order_code;
    }

    public void setOrder_code(long order_code) {
        this.order_code = order_code;
    }

    public String getSurchargeprice() {
        return surchargeprice;
    }

    public void setSurchargeprice(String surchargeprice) {
        this.surchargeprice = surchargeprice;
    }

    public List<DishBean> getDish() {
        return dish;
    }

    public void setDish(List<DishBean> dish) {
        this.dish = dish;
    }

    public static class DishBean {

        private int dish_id;
        private String dishprice;
        private int part;
        /**
         * Kept as text like dishprice; no parsing or range check happens in this class.
         */
        private String percent;

        public int getDish_id() {
            return dish_id;
        }

        public void setDish_id(int dish_id) {
            this.dish_id = dish_id;
        }

        public String getDishprice() {
            return dishprice;
        }

        public void setDishprice(String dishprice) {
            this.dishprice = dishprice;
        }

        public int getPart() {
            return part;
        }

        public void setPart(int part) {
            this.part = part;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
