/*
 * Holds one table entry as nine String fields with plain getters and setters. The entry is filled
 * either all at once by the positional constructor or field by field after the empty constructor,
 * and nothing is checked or converted along the way. The class Javadoc gives the meaning and
 * sample values of each field, and toString prints all of them for inspection.
 */
package velrolin.myapplication.shouyinduan.entity.reservationTable;

/**
 * 可预约餐位
 *"table_id":"34",             //餐位id
 "table_category_id":"7",        //餐位分类id
 "number":"打包7",                 //名称
 "status":"0",                     //状态 0空闲 1就餐 2预约
 "company_id":"16",                //商家id
 "ennumber":"0",                    //英文名称 暂无用处
 "personnum":"0",                 //就餐人 每份订单的就餐人数
 "frnumber":"0",                    //个数 暂无用处
 "ewhat":"0",                     //预约名称 预约的人的名字 
 */

public class ReservationTable {
    private String table_id;
    private String table_category_id;
    private String number;
    /**
     * The state codes are text, so callers must compare with calls in the style of
     * "0".equals(status). Using == on Strings compares references and may miss equal values.
     */
    private String status;
    private String company_id;
    private String ennumber;
    /**
     * Stored as text like the other number-like fields here, so arithmetic needs a parse and a
     * null guard for beans built empty.
     */
    private String personnum;
    private String frnumber;
    private String ewhat;

    public ReservationTable() {
    }

    /**
     * All nine parameters are String and assigned in declaration order. Swapping two positional
     * arguments, for example status and company_id, compiles and silently puts each value into the
     * other field.
     */
    public ReservationTable(String table_id, String table_category_id, String number,
                            String status, String company_id, String ennumber,
                            String personnum, String frnumber, String ewhat) {
        this.table_id = table_id;
        this.table_category_id = table_category_id;
        this.number = number;
        this.status = status;
        this.company_id = company_id;
        this.ennumber = ennumber;
        this.personnum = personnum;
        this.frnumber = frnumber;
        this.ewhat = ewhat;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_category_id() {
        return table_category_id;
    }

    public void setTable_category_id(String table_category_id) {
        this.table_category_id = table_category_id;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getEnnumber() {
        return ennumber;
    }

    public void setEnnumber(String ennumber) {
        this.ennumber = ennumber;
    }

    public String getPersonnum() {
        return personnum;
    }

    public void setPersonnum(String personnum) {
        this.personnum = personnum;
    }

    public String getFrnumber() {
        return frnumber;
    }

    public void setFrnumber(String frnumber) {
        this.frnumber = frnumber;
    }

    public String getEwhat() {
        return ewhat;
    }

    public void setEwhat(String ewhat) {
        this.ewhat = ewhat;
    }

    /**
     * Prints under the prefix TableInfo rather than this class's name, so searches in printed
     * output must use that text. String fields are quoted, and null ones print as 'null'.
     */
    @Override
    public String toString() {
        return "TableInfo{" +
                "table_id='" + table_id + '\'' +
                ", table_category_id='" + table_category_id + '\'' +
                ", number='" + number + '\'' +
                ", status='" + status + '\'' +
                ", company_id='" + company_id + '\'' +
                ", ennumber='" + ennumber + '\'' +
                ", personnum='" + personnum + '\'' +
                ", frnumber='" + frnumber + '\'' +
                ", ewhat='" + ewhat + '\'' +
                '}';
    }
}
