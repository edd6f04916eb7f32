/*
 * Forwards a URL from the view to a model it creates itself, registering itself as that model's
 * callback. The model's success or failure string is then relayed unchanged to the view's
 * settingSuccess or settingFail.
 */
package velrolin.myapplication.houchuduan.settingactivity.presenter;

import velrolin.myapplication.houchuduan.settingactivity.model.SettingCallback;
import velrolin.myapplication.houchuduan.settingactivity.model.SettingModel;
import velrolin.myapplication.houchuduan.settingactivity.model.SettingModelImp;
import velrolin.myapplication.houchuduan.settingactivity.view.SettingView;

public class SettingPreImp implements SettingPre, SettingCallback {
    private SettingView epos_loginView;  //界面
    private SettingModel epos_loginModel;


    public SettingPreImp(SettingView epos_loginView) {
        this.epos_loginView = epos_loginView;
        epos_loginModel = new SettingModelImp();
    }
    @Override
    public void send(String url) {
        epos_loginModel.get(url,this);
    }


    /**
     * The callback's status string is passed on to the view as its message.
     */
    @Override
    public void loginSuccess(String message) {
        epos_loginView.settingSuccess(message);
    }

    @Override
    public void loginFail(String status) {
        epos_loginView.settingFail(status);
    }
}
