/*
 * Named group with name, enname and frname variants that holds a list of YaoQiu entries. DishInfo
 * keeps a list of these, in the same way Peitaos wraps Peitao, but with an extra frname.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

import java.util.List;

public class Teshuyaoqiu {
    private String id;
    private String name;
    private String enname;
    private String frname;
    /**
     * Null until set by the full constructor or the setter; the getter returns this same list.
     */
    private List<YaoQiu> yaoQiuList;

    public Teshuyaoqiu() {
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up here.
     */
    public Teshuyaoqiu(String id, String name, String enname, String frname, List<YaoQiu> yaoQiuList) {
        this.id = id;
        this.name = name;
        this.enname = enname;
        this.frname = frname;
        this.yaoQiuList = yaoQiuList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<YaoQiu> getYaoQiuList() {
        return yaoQiuList;
    }

    public void setYaoQiuList(List<YaoQiu> yaoQiuList) {
        this.yaoQiuList = yaoQiuList;
    }

    @Override
    public String toString() {
        // Includes the whole YaoQiu list, so the output grows with the number of entries.
        return "Teshuyaoqiu{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", frname='" + frname + '\'' +
                ", yaoQiuList=" + yaoQiuList +
                '}';
    }
}
