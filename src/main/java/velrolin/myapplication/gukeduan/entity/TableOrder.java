package velrolin.myapplication.gukeduan.entity;

/**
 * An occupied table's order: person count, waiter and order code, as GETCOUNT answers them.
 */
public class TableOrder {
    private String count;
    private String waiter;
    private String code;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
