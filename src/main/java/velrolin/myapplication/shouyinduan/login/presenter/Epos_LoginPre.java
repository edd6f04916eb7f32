/*
 * Entry points the login screen calls: send to log in, sendLogout to log out.
 */
package velrolin.myapplication.shouyinduan.login.presenter;

public interface Epos_LoginPre {

    public void send(String sercet_url,String access,String drive,String channel,String jsonObject);
    public void sendLogout(String access,String drive,String channel,String token);


}
