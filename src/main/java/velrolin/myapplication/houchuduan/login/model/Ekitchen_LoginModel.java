/*
 * Sends login and logout requests and reports each outcome through an EkitchenCallback.
 */
package velrolin.myapplication.houchuduan.login.model;

public interface Ekitchen_LoginModel {

    void get(String url, String Accept, String Type, String Language, String jsonObject, EkitchenCallback callback);

    void getlogout(String Accept, String type, String Language, String authorization, EkitchenCallback callback);
}
