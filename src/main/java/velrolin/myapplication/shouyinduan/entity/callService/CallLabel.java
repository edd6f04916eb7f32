package velrolin.myapplication.shouyinduan.entity.callService;

/**
 * A service label customers can pick when they call; Gson sends its fields as they are named.
 */
public class CallLabel {
    private String id;
    private String name;
    private String company_id;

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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
