/*
 * Declares the two requests a login presenter accepts: a JSON-bodied send and a token-based
 * logout.
 */
package velrolin.myapplication.houchuduan.login.presenter;

public interface Ekitchen_LoginPre {
    /**
     * 处理输入框数据
     */
    void send(String url,String accept,String type,String language,String jsonObject);
    void sendLogout(String accept,String type,String language,String token);
}
