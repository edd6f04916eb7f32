/*
 * Declares the login and logout results a screen receives, each as success or failure with server
 * text.
 */
package velrolin.myapplication.jiaohaoduan.login.view;

/**
 * 登录回调接口
 */

public interface Equeu_LoginView {
    void requestSuccess(String loginSuccess,String status);
    void requestFail(String loginFail,String loginCode);
    void logoutSuccess(String logoutSuccess);
    void logoutFail(String logoutFail,String logoutCode);
}
