/*
 * Holds one category record with names in three forms, a parent id, a company id, an optional list
 * of ChildCaiXi children and an int selection flag. It is a plain mutable bean: every field has a
 * getter and a setter, and nothing is validated or derived.
 */
package velrolin.myapplication.gukeduan.entity;

import java.util.List;

public class CaiXi {

    private String category_id;
    private String name;
    private String parent_id;
    private String company_id;
    private String enname;
    private String frname;
    /**
     * Stored by reference and null unless set, so callers reading it must handle null.
     */
    private List<ChildCaiXi> childCaiXiList;
    /**
     * Starts at 0 under the no-argument constructor; the full constructor and setIsChecked accept
     * any int, so no fixed set of values is enforced here.
     */
    private int isChecked = 0;

    public CaiXi() {
    }

    /**
     * Copies each argument into its field as given, with no null checks; the child list is kept as
     * the same list object.
     */
    public CaiXi(String category_id, String name, String parent_id, String company_id, String enname, String frname, List<ChildCaiXi> childCaiXiList, int isChecked) {
        this.category_id = category_id;
        this.name = name;
        this.parent_id = parent_id;
        this.company_id = company_id;
        this.enname = enname;
        this.frname = frname;
        this.childCaiXiList = childCaiXiList;
        this.isChecked = isChecked;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public List<ChildCaiXi> getChildCaiXiList() {
        return childCaiXiList;
    }

    public void setChildCaiXiList(List<ChildCaiXi> childCaiXiList) {
        this.childCaiXiList = childCaiXiList;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * The child list prints through the list's own toString, so each ChildCaiXi appears in
     * whatever form that class gives.
     */
    @Override
    public String toString() {
        return "CaiXi{" +
                "category_id='" + category_id + '\'' +
                ", name='" + name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", childCaiXiList=" + childCaiXiList +
                ", isChecked=" + isChecked +
                '}';
    }
}
