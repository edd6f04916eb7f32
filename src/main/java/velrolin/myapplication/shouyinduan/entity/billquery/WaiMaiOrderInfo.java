/*
 * Holds one order as thirty Strings plus an int isChecked, with one getter and setter per field
 * and a toString that prints them all. The fields are declared in two blocks, thirteen above the
 * constructor and seventeen after the accessors. The constructor and toString still take them as
 * one sequence from id to cancelstatus, then isChecked. No value is parsed, checked or derived
 * from another, and the no-arg constructor at the bottom leaves every String null and isChecked at
 * 0.
 */
package velrolin.myapplication.shouyinduan.entity.billquery;

public class WaiMaiOrderInfo {

    /**
     * Defaults to 0, which objects from the no-arg constructor keep until setIsChecked runs; the
     * full constructor replaces it with its last argument, and any int is accepted.
     */
    private int isChecked = 0;
    /**
     * id and orderid are two independent fields; nothing ties one to the other, so code that looks
     * an order up must pick the one it means.
     */
    private String id;
    private String developerid;
    private String epoiid;
    private String sign;
    private String orderid;
    private String caution;
    private String cityid;
    /**
     * ctime, utime and deliverytime are kept as raw Strings, so sorting or comparing orders by
     * them compares text unless the caller converts them first.
     */
    private String ctime;
    private String utime;
    private String dayseq;
    private String deliverytime;
    private String isfavorites;
    private String ispoifirstorder;

    /**
     * Takes thirty Strings and then isChecked, assigning each to the field of the same name. The
     * order runs through the top block of fields and continues with latitude, longitude and the
     * rest of the bottom block. With this many String parameters, a shifted or swapped argument
     * still compiles and stores values in the wrong fields, so callers must follow this sequence
     * exactly.
     */
    public WaiMaiOrderInfo(String id, String developerid, String epoiid, String sign, String orderid, String caution, String cityid, String ctime, String utime, String dayseq, String deliverytime, String isfavorites, String ispoifirstorder, String latitude, String longitude, String logisticscode, String originalprice, String paytype, String poiaddress, String poiname, String poiphone, String recipientaddress, String recipientname, String recipientphone, String shipperphone, String status, String total, String company_id, String surestatus, String cancelstatus, int isChecked) {
        this.id = id;
        this.developerid = developerid;
        this.epoiid = epoiid;
        this.sign = sign;
        this.orderid = orderid;
        this.caution = caution;
        this.cityid = cityid;
        this.ctime = ctime;
        this.utime = utime;
        this.dayseq = dayseq;
        this.deliverytime = deliverytime;
        this.isfavorites = isfavorites;
        this.ispoifirstorder = ispoifirstorder;
        this.latitude = latitude;
        this.longitude = longitude;
        this.logisticscode = logisticscode;
        this.originalprice = originalprice;
        this.paytype = paytype;
        this.poiaddress = poiaddress;
        this.poiname = poiname;
        this.poiphone = poiphone;
        this.recipientaddress = recipientaddress;
        this.recipientname = recipientname;
        this.recipientphone = recipientphone;
        this.shipperphone = shipperphone;
        this.status = status;
        this.total = total;
        this.company_id = company_id;
        this.surestatus = surestatus;
        this.cancelstatus = cancelstatus;
        // Assigned last, so an object built here never keeps the field's default of 0.
        this.isChecked = isChecked;
    }

    /**
     * Each accessor below reads or overwrites one field with no checks or side effects; a setter
     * given null stores null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeveloperid() {
        return developerid;
    }

    public void setDeveloperid(String developerid) {
        this.developerid = developerid;
    }

    public String getEpoiid() {
        return epoiid;
    }

    public void setEpoiid(String epoiid) {
        this.epoiid = epoiid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getCaution() {
        return caution;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getDayseq() {
        return dayseq;
    }

    public void setDayseq(String dayseq) {
        this.dayseq = dayseq;
    }

    public String getDeliverytime() {
        return deliverytime;
    }

    public void setDeliverytime(String deliverytime) {
        this.deliverytime = deliverytime;
    }

    public String getIsfavorites() {
        return isfavorites;
    }

    public void setIsfavorites(String isfavorites) {
        this.isfavorites = isfavorites;
    }

    public String getIspoifirstorder() {
        return ispoifirstorder;
    }

    public void setIspoifirstorder(String ispoifirstorder) {
        this.ispoifirstorder = ispoifirstorder;
    }

    /**
     * latitude and longitude come back as the stored Strings; callers that need coordinates must
     * parse them and handle null or non-numeric text.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLogisticscode() {
        return logisticscode;
    }

    public void setLogisticscode(String logisticscode) {
        this.logisticscode = logisticscode;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPoiaddress() {
        return poiaddress;
    }

    public void setPoiaddress(String poiaddress) {
        this.poiaddress = poiaddress;
    }

    public String getPoiname() {
        return poiname;
    }

    public void setPoiname(String poiname) {
        this.poiname = poiname;
    }

    public String getPoiphone() {
        return poiphone;
    }

    public void setPoiphone(String poiphone) {
        this.poiphone = poiphone;
    }

    public String getRecipientaddress() {
        return recipientaddress;
    }

    public void setRecipientaddress(String recipientaddress) {
        this.recipientaddress = recipientaddress;
    }

    public String getRecipientname() {
        return recipientname;
    }

    public void setRecipientname(String recipientname) {
        this.recipientname = recipientname;
    }

    public String getRecipientphone() {
        return recipientphone;
    }

    public void setRecipientphone(String recipientphone) {
        this.recipientphone = recipientphone;
    }

    public String getShipperphone() {
        return shipperphone;
    }

    public void setShipperphone(String shipperphone) {
        this.shipperphone = shipperphone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * total and originalprice are separate Strings; neither is computed from the other here.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * surestatus, cancelstatus and status are three independent fields; setting one does not
     * change the others.
     */
    public String getSurestatus() {
        return surestatus;
    }

    public void setSurestatus(String surestatus) {
        this.surestatus = surestatus;
    }

    public String getCancelstatus() {
        return cancelstatus;
    }

    public void setCancelstatus(String cancelstatus) {
        this.cancelstatus = cancelstatus;
    }

    /**
     * Returns the stored int unchanged, with no mapping of non-zero values.
     */
    public int getIsChecked() {

        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * These seventeen fields are declared after the accessors, but Java makes them visible
     * throughout the class, so the constructor and getters above already use them.
     */
    private String latitude;
    private String longitude;
    private String logisticscode;
    private String originalprice;
    private String paytype;
    private String poiaddress;
    private String poiname;
    private String poiphone;
    private String recipientaddress;
    private String recipientname;
    private String recipientphone;
    private String shipperphone;
    private String status;
    private String total;
    private String company_id;
    private String surestatus;
    private String cancelstatus;

    /**
     * Leaves all thirty String fields null and isChecked at its default of 0, to be filled through
     * setters.
     */
    public WaiMaiOrderInfo() {
    }

    /**
     * Prints every field in constructor order, with Strings in single quotes and isChecked bare.
     * The output includes recipientname, recipientphone, recipientaddress and sign, so wherever
     * this string is written those values go with it.
     */
    @Override
    public String toString() {
        return "WaiMaiOrderInfo{" +
                "id='" + id + '\'' +
                ", developerid='" + developerid + '\'' +
                ", epoiid='" + epoiid + '\'' +
                ", sign='" + sign + '\'' +
                ", orderid='" + orderid + '\'' +
                ", caution='" + caution + '\'' +
                ", cityid='" + cityid + '\'' +
                ", ctime='" + ctime + '\'' +
                ", utime='" + utime + '\'' +
                ", dayseq='" + dayseq + '\'' +
                ", deliverytime='" + deliverytime + '\'' +
                ", isfavorites='" + isfavorites + '\'' +
                ", ispoifirstorder='" + ispoifirstorder + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", logisticscode='" + logisticscode + '\'' +
                ", originalprice='" + originalprice + '\'' +
                ", paytype='" + paytype + '\'' +
                ", poiaddress='" + poiaddress + '\'' +
                ", poiname='" + poiname + '\'' +
                ", poiphone='" + poiphone + '\'' +
                ", recipientaddress='" + recipientaddress + '\'' +
                ", recipientname='" + recipientname + '\'' +
                ", recipientphone='" + recipientphone + '\'' +
                ", shipperphone='" + shipperphone + '\'' +
                ", status='" + status + '\'' +
                ", total='" + total + '\'' +
                ", company_id='" + company_id + '\'' +
                ", surestatus='" + surestatus + '\'' +
                ", cancelstatus='" + cancelstatus + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
