/*
 * Starts a login with get or a logout with getlogout, answering through the given EposCallback.
 */
package velrolin.myapplication.shouyinduan.login.model;

public interface Epos_LoginModel {

    void get( String sercet_url,String access,String drive,String channel,String jsonObject, EposCallback callback);
    void getlogout(String access,String drive,String channel,String token, EposCallback callback);

}
