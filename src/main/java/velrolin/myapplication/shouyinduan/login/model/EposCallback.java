/*
 * Reports login and logout outcomes from the login model to its caller.
 */
package velrolin.myapplication.shouyinduan.login.model;

public interface EposCallback {

    void loginSuccess(String string);

    void loginFail(String result, String string);

    void logoutSuccess(String string);

    void logoutFail(String result, String string);
}
