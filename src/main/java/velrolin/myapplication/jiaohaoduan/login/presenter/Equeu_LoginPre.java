/*
 * Declares the two requests a caller starts: login with its URI and JSON body, and logout with a
 * token.
 */
package velrolin.myapplication.jiaohaoduan.login.presenter;

/**
 *
 * 登录发送插口
 */

public interface Equeu_LoginPre {
    void send(String uri, String accept, String Content_Type, String Accept_Language, String jsonParams);
    void sendLogout(String accept,String Content_Type,String Accept_Language,String token);
}
