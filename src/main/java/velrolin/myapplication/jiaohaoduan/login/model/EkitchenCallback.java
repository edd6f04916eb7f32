/*
 * Declares the four outcomes the login model reports: login and logout, each as success or
 * failure, with server text.
 */
package velrolin.myapplication.jiaohaoduan.login.model;

/**
 * 登录接口回调
 */

public interface EkitchenCallback {
    void loginSuccess(String loginSuccess,String status);
    void loginFail(String loginFail,String loginCode);
      void logoutSuccess(String logout);
    void logoutFail(String logoutFail,String logoutReasonCode);
}
