/*
 * Named group holding a list of Peitao entries. DishInfo keeps a list of these groups, so reaching
 * one Peitao takes two levels of iteration.
 */
package velrolin.myapplication.gukeduan.entity.dishInfo;

import java.util.List;

public class Peitaos {
    private String id;
    private String name;
    private String enname;
    /**
     * Stored by reference and null until set, so callers should check it before iterating.
     */
    private List<Peitao> peitaoList;

    public Peitaos() {
    }

    public Peitaos(String id, String name, String enname, List<Peitao> peitaoList) {
        this.id = id;
        this.name = name;
        this.enname = enname;
        this.peitaoList = peitaoList;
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

    /**
     * Returns the held list itself, so changes made through it alter this group.
     */
    public List<Peitao> getPeitaoList() {
        return peitaoList;
    }

    public void setPeitaoList(List<Peitao> peitaoList) {
        this.peitaoList = peitaoList;
    }

    @Override
    public String toString() {
        // Prints the nested list through its elements' toString, so each Peitao appears in full.
        return "Peitaos{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", enname='" + enname + '\'' +
                ", peitaoList=" + peitaoList +
                '}';
    }
}
