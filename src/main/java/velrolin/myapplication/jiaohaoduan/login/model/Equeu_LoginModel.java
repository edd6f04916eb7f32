/*
 * Declares the login and logout requests; each takes the header values to send and a callback for
 * the asynchronous outcome.
 */
package velrolin.myapplication.jiaohaoduan.login.model;

/**
 *
 * 登录接口
 */
public interface Equeu_LoginModel {
    void get(String uri,String accept,String Content_Type,String Accept_Language,String jsonParams,EkitchenCallback callback);
    void getlogout(String accept,String Content_Type,String Accept_Language,String token,EkitchenCallback callback);
}
