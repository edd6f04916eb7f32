/*
 * Joins the login screen to the login model: send and sendLogout forward their arguments to an
 * Epos_LoginModelImp, passing this presenter as the EposCallback, and each callback method relays
 * the outcome unchanged to the Epos_LoginView. Login outcomes reach requestSuccess or requestFail,
 * and logout outcomes reach logoutSuccess or logoutFail. The presenter keeps only these two
 * references.
 */
package velrolin.myapplication.shouyinduan.login.presenter;

import velrolin.myapplication.shouyinduan.login.model.EposCallback;
import velrolin.myapplication.shouyinduan.login.model.Epos_LoginModel;
import velrolin.myapplication.shouyinduan.login.model.Epos_LoginModelImp;
import velrolin.myapplication.shouyinduan.login.view.Epos_LoginView;

public class Epos_LoginPreImp implements Epos_LoginPre,EposCallback {
    private Epos_LoginView epos_loginView;
    private Epos_LoginModel epos_loginModel;

    public Epos_LoginPreImp(Epos_LoginView epos_loginView) {
        this.epos_loginView = epos_loginView;

        // Each presenter builds its own model, and there is no way to supply another
        // implementation from outside.
        this.epos_loginModel=new Epos_LoginModelImp();
    }

    @Override
    public void loginSuccess(String string) {
        this.epos_loginView.requestSuccess(string);
    }

    @Override
    public void loginFail(String result, String string) {
        this.epos_loginView.requestFail(result,string);
    }

    @Override
    public void logoutSuccess(String string) {
        this.epos_loginView.logoutSuccess(string);
    }

    @Override
    public void logoutFail(String result, String string) {
        this.epos_loginView.logoutFail(result,string);
    }

    @Override
    public void send(String sercet_url, String access, String drive,String channel, String jsonObject) {
        this.epos_loginModel.get(sercet_url,access,drive,channel,jsonObject,this);
    }

    @Override
    public void sendLogout(String access, String drive, String channel, String token) {
        this.epos_loginModel.getlogout(access,drive,channel,token,this);
    }
}
