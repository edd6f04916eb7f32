/*
 * Receives the outcome of login and logout requests, with reason text and codes.
 */
package velrolin.myapplication.houchuduan.login.model;

public interface EkitchenCallback {

    void loginSuccess(String reason, String status);
    void loginFail(String login_failed_reason_show, String reasonCode);

    void logoutSuccess(String message);
    void logoutFail(String reason, String reasonCode);
}
