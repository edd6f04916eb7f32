/*
 * Holds one table category record: its id, names in three forms, the owning company id and an
 * image address, each kept as a string. A no-argument constructor allows filling the object field
 * by field, and a full constructor sets everything at once; the rest is plain getters, setters and
 * toString.
 */
package velrolin.myapplication.gukeduan.entity;

public class FloorInfo {

    private String table_category_id;
    private String name;
    private String company_id;
    private String enname;
    private String frname;
    /**
     * Kept as an unchecked string; nothing here loads it or checks its form.
     */
    private String imageurl;

    public FloorInfo() {
    }

    /**
     * Arguments are stored as given, so any of them may be null.
     */
    public FloorInfo(String table_category_id, String name, String company_id, String enname, String frname, String imageurl) {
        this.table_category_id = table_category_id;
        this.name = name;
        this.company_id = company_id;
        this.enname = enname;
        this.frname = frname;
        this.imageurl = imageurl;
    }

    public String getTable_category_id() {
        return table_category_id;
    }

    public void setTable_category_id(String table_category_id) {
        this.table_category_id = table_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Null fields print as the word null inside quotes, for example name='null'.
     */
    @Override
    public String toString() {
        return "FloorInfo{" +
                "table_category_id='" + table_category_id + '\'' +
                ", name='" + name + '\'' +
                ", company_id='" + company_id + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", imageurl='" + imageurl + '\'' +
                '}';
    }
}
