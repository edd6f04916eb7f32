/*
 * Sits between a view and a model. Requests from the view are handed to a model this class builds
 * itself, and this class passes itself as the model's callback. Results coming back through that
 * callback are relayed unchanged to the view given at construction, so the view never talks to the
 * model directly.
 */
package velrolin.myapplication.houchuduan.login.presenter;

import velrolin.myapplication.houchuduan.login.model.EkitchenCallback;
import velrolin.myapplication.houchuduan.login.model.Ekitchen_LoginModel;
import velrolin.myapplication.houchuduan.login.model.Ekitchen_LoginModelImp;
import velrolin.myapplication.houchuduan.login.view.Ekitchen_LoginView;

public class Ekitchen_LoginPreImp implements Ekitchen_LoginPre, EkitchenCallback {
    private Ekitchen_LoginView epos_loginView;  //界面
    private Ekitchen_LoginModel epos_loginModel;


    public Ekitchen_LoginPreImp(Ekitchen_LoginView epos_loginView) {
        this.epos_loginView = epos_loginView;
        // The model is created here rather than passed in, so each presenter owns a separate model
        // instance.
        epos_loginModel = new Ekitchen_LoginModelImp();
    }
    @Override
    public void send(String url, String accept, String type, String language, String jsonObject) {
        epos_loginModel.get(url,accept,type,language,jsonObject,this);
    }

    @Override
    public void sendLogout(String accept, String type, String language, String token) {
        epos_loginModel.getlogout(accept,type,language,token,this);
    }

    /**
     * Both strings reach the view untouched; no parsing or checks happen at this layer.
     */
    @Override
    public void loginSuccess(String message,String status) {
        epos_loginView.requestSuccess(message,status);
    }

    @Override
    public void loginFail(String message,String error) {
        epos_loginView.requestFail(message,error);
    }

    @Override
    public void logoutSuccess(String message) {
        epos_loginView.logoutSuccess( message);
    }

    @Override
    public void logoutFail(String status, String error) {
        epos_loginView.logoutFail( status,error);
    }
}
