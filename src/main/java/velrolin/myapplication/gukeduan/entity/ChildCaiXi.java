package velrolin.myapplication.gukeduan.entity;

/**
 * A sub-category of a dish category; dishes name it as their catename.
 */
public class ChildCaiXi {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
