/*
 * Holds one service call as ten text fields, each with a getter and setter and none of them parsed
 * here.
 */
package velrolin.myapplication.shouyinduan.entity.callService;

/**
 * A customer's service call: the table, what is asked (content, baner) and status (0 pending, 1 served).
 */
public class CallServiceInfo {
    private String id;
    private String table_id;
    private String content;
    /**
     * Text, so a check for pending or served must compare with "0" or "1" as strings.
     */
    private String status;
    private String baner;
    private String company_id;
    private String recording;
    /**
     * Kept as text as given; sorting by it compares strings, not times.
     */
    private String call_time;
    private String number;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBaner() {
        return baner;
    }

    public void setBaner(String baner) {
        this.baner = baner;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
