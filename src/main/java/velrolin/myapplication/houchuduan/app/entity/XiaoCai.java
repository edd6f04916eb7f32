/*
 * Holds a kitchen side item as strings. Only name and garnish_part have getters, and ZhuoAdapter
 * prints them as "+ name xpart"; enname and price are only set.
 */
package velrolin.myapplication.houchuduan.app.entity;

/**
 * A side item ordered with a kitchen dish.
 */
public class XiaoCai {
    private String name;
    private String enname;
    private String price;
    /**
     * Printed after an x by ZhuoAdapter, so "2" shows as "x2".
     */
    private String garnish_part;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGarnish_part() {
        return garnish_part;
    }

    public void setGarnish_part(String garnish_part) {
        this.garnish_part = garnish_part;
    }
}
