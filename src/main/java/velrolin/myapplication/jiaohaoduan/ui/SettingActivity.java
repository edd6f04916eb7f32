/*
 * Fills in the licence settings for the queue caller: the saved name is the authcode stored under
 * "odcai", the role sent is "8", and the company is Text.jiaohao_company_id. Login and logout each
 * build a new Equeu_LoginPreImp, which answers through the Equeu_LoginView methods here.
 */
package velrolin.myapplication.jiaohaoduan.ui;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.LicenceSettingActivity;
import velrolin.myapplication.jiaohaoduan.login.presenter.Equeu_LoginPre;
import velrolin.myapplication.jiaohaoduan.login.presenter.Equeu_LoginPreImp;
import velrolin.myapplication.jiaohaoduan.login.view.Equeu_LoginView;

/**
 * The queue caller's settings: the licence login, and the logout behind the table password.
 */
public class SettingActivity extends LicenceSettingActivity implements Equeu_LoginView {

    public static SpeechSynthesizer mSpeechSynthesizer;

    @Override
    protected String savedName() {
        return getSharedPreferences("odcai", MODE_PRIVATE).getString("jiaohao_authcode", "");
    }

    @Override
    protected String roleId() {
        return "8";
    }

    @Override
    protected String companyId() {
        return Text.jiaohao_company_id;
    }

    @Override
    protected void login(String names, String json) {
        Equeu_LoginPre login = new Equeu_LoginPreImp(this);
        // The login body is sent as JSON to LOGIN_IN together with Text.LANGUAGE_NEW.
        login.send(HttpContacts.LOGIN_IN, "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, json);
    }

    @Override
    protected void logout() {
        // With no saved token the header is just "Bearer ".
        String token = MyApplication.getInstace().getSharedPreferences("equeu_token", Context.MODE_PRIVATE).getString("token", "");
        Equeu_LoginPre logout = new Equeu_LoginPreImp(this);
        logout.sendLogout("application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, "Bearer " + token);
    }

    @Override
    public void requestSuccess(String loginSuccess, String status) {
        // After dismissing, the name is read back from storage rather than from the typed account,
        // so the screen shows what storage holds after the reply.
        dialog.dismiss();
        showLogin(savedName());
        prompt(R.drawable.daright, loginSuccess);
    }

    @Override
    public void requestFail(String loginFail, String loginCode) {
        // The login dialog stays open on failure so the account can be retried.
        prompt(R.drawable.error, loginFail);
    }

    @Override
    public void logoutSuccess(String logoutSuccess) {
        prompt(R.drawable.daright, logoutSuccess);
        dialog1.dismiss();
        // An empty name brings back the login button.
        showLogin("");
    }

    @Override
    public void logoutFail(String logoutFail, String logoutCode) {
        prompt(R.drawable.error, logoutFail);
    }
}
