/*
 * Holds one table record as seven strings, which TableAdapter reads to draw a row. It uses number
 * as the row label, status to choose between two layouts ("1" and "0"), tot and price for the bill
 * line and personnum for the seat line.
 */
package velrolin.myapplication.gukeduan.entity;

public class TableInfo {

    private String table_id;
    private String catename;
    private String number;
    /**
     * Kept as text: TableAdapter matches it against "1" and "0" with equals, so a value such as "
     * 1" or "01" matches neither.
     */
    private String status;
    private String personnum;
    /**
     * Shown after the currency text without formatting, so "35.5" appears exactly as stored.
     */
    private String price;
    /**
     * Also compared as text by TableAdapter, against "0", and printed directly before the bill
     * label.
     */
    private String tot;

    public TableInfo() {
    }

    /**
     * Takes seven String arguments in declaration order; the compiler cannot catch two swapped
     * arguments.
     */
    public TableInfo(String table_id, String catename, String number, String status, String personnum, String price, String tot) {
        this.table_id = table_id;
        this.catename = catename;
        this.number = number;
        this.status = status;
        this.personnum = personnum;
        this.price = price;
        this.tot = tot;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonnum() {
        return personnum;
    }

    public void setPersonnum(String personnum) {
        this.personnum = personnum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTot() {
        return tot;
    }

    public void setTot(String tot) {
        this.tot = tot;
    }

    @Override
    public String toString() {
        return "TableInfo{" +
                "table_id='" + table_id + '\'' +
                ", catename='" + catename + '\'' +
                ", number='" + number + '\'' +
                ", status='" + status + '\'' +
                ", personnum='" + personnum + '\'' +
                ", price='" + price + '\'' +
                ", tot='" + tot + '\'' +
                '}';
    }
}
