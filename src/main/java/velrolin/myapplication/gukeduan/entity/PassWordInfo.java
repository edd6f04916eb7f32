package velrolin.myapplication.gukeduan.entity;

/**
 * The shop's table password record from tablepass; pass is the MD5 of the password.
 */
public class PassWordInfo {
    private String company_id;
    private String id;
    private String pass;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
