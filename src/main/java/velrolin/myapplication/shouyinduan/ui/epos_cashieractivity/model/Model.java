/*
 * Cashier model requests: three take a jsonObject string, sendRegistered takes name, account,
 * password and area, all answering through Callbacks.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.model;

public interface Model {
    void post(String jsonObject, Callbacks callbacks);
    void postRegist(String jsonObject, Callbacks callbacks);
    void postRegistCN(String jsonObject, Callbacks callbacks);
    void sendRegistered(  String name, String account, String password, String area,Callbacks callback);

}
