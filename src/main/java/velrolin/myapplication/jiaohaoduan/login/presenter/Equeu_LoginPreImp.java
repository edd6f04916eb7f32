/*
 * Connects a view to the login model. send and sendLogout pass their arguments straight to a model
 * built in the constructor and give this object as the callback. Each of the four callback methods
 * forwards its strings unchanged to the matching view method. The login results are renamed on the
 * way: loginSuccess becomes requestSuccess and loginFail becomes requestFail.
 */
package velrolin.myapplication.jiaohaoduan.login.presenter;

import velrolin.myapplication.jiaohaoduan.login.model.EkitchenCallback;
import velrolin.myapplication.jiaohaoduan.login.model.Equeu_LoginModel;
import velrolin.myapplication.jiaohaoduan.login.model.Equeu_LoginModelImp;
import velrolin.myapplication.jiaohaoduan.login.view.Equeu_LoginView;

public class Equeu_LoginPreImp implements Equeu_LoginPre, EkitchenCallback {
    private Equeu_LoginView epos_loginView;
    private Equeu_LoginModel epos_loginModel;
    public Equeu_LoginPreImp(Equeu_LoginView epos_loginView) {
        this.epos_loginView = epos_loginView;
        // The model is always a new Equeu_LoginModelImp, and no constructor accepts a different
        // model.
        this.epos_loginModel = new Equeu_LoginModelImp();
    }

    @Override
    public void send(String uri, String accept, String Content_Type, String Accept_Language, String jsonParams) {
                epos_loginModel.get(uri, accept, Content_Type, Accept_Language, jsonParams, this);
            }

    @Override
    public void sendLogout(String accept, String Content_Type, String Accept_Language, String token) {
        epos_loginModel.getlogout(accept, Content_Type, Accept_Language, token,this);
    }

    @Override
    public void loginSuccess(String loginSuccess,String status) {
        epos_loginView.requestSuccess(loginSuccess,status);
    }

    @Override
    public void loginFail(String loginFail,String loginCode) {
        epos_loginView.requestFail(loginFail,loginCode);
    }

    @Override
    public void logoutSuccess(String logout) {
        epos_loginView.logoutSuccess(logout);
    }

    @Override
    public void logoutFail(String logoutFail,String logoutReasonCode) {
        epos_loginView.logoutFail(logoutFail,logoutReasonCode);
    }
}
