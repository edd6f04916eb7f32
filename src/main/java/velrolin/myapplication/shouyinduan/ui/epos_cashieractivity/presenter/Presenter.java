/*
 * Calls the cashier screen makes; each mirrors a Model method without the callback argument.
 */
package velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.presenter;

public interface Presenter {

    public void send(String jsonObject);
    public void sendRegist(String jsonObject);
    public void sendRegistCn(String jsonObject);
    public void sendRegistered(String name,String account,String password,String area);

}
