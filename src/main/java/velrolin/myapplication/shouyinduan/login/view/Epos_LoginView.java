/*
 * Receives login and logout outcomes: data on success, a result and an error on failure.
 */
package velrolin.myapplication.shouyinduan.login.view;

public interface Epos_LoginView {
     void requestSuccess(String data); //请求成功

    //请求失败
     void requestFail(String result,String error);

     void logoutSuccess(String data); //请求成功

    //请求失败
    void logoutFail(String result, String error);
}
