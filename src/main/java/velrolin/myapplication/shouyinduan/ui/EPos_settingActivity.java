/*
 * Fills in LicenceSettingActivity for the cashier, with role id 5, the company from
 * Text.ePos_company_id and the account saved under "username". login keeps the JSON it sends and
 * passes it to Epos_LoginPreImp. On success, that JSON's username, password and role_id are saved
 * and shown. logout sends the stored token as a Bearer header, and on success blanks the saved
 * account; failures only show the reason.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.tts.client.SpeechSynthesizer;

import org.json.JSONException;
import org.json.JSONObject;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.LicenceSettingActivity;
import velrolin.myapplication.shouyinduan.login.presenter.Epos_LoginPre;
import velrolin.myapplication.shouyinduan.login.presenter.Epos_LoginPreImp;
import velrolin.myapplication.shouyinduan.login.view.Epos_LoginView;

/**
 * The cashier's settings: the licence login, which leaves the account in SharedPreferences
 * "username", and the logout behind the table password. Back returns to the screen that opened it
 * (Text.isFromWhereToSetting).
 */
public class EPos_settingActivity extends LicenceSettingActivity implements Epos_LoginView {

    public static SpeechSynthesizer mSpeechSynthesizer;

    /** the login sent last, saved when it succeeds */
    private String loginJson = "{}";

    @Override
    protected String savedName() {
        // An empty name means no account is saved, which is what logoutSuccess writes.
        return getSharedPreferences("username", MODE_PRIVATE).getString("username", "");
    }

    @Override
    protected String roleId() {
        return "5";
    }

    @Override
    protected String companyId() {
        return Text.ePos_company_id;
    }

    @Override
    protected void login(String names, String json) {
        // Saved before sending, because requestSuccess receives only the reply text and not the
        // account.
        loginJson = json;
        Epos_LoginPre login = new Epos_LoginPreImp(this);
        login.send(HttpContacts.LOGIN_IN, "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, json);
    }

    @Override
    protected void logout() {
        String token = getSharedPreferences("epos_token", MODE_PRIVATE).getString("token", "");
        Epos_LoginPre logout = new Epos_LoginPreImp(this);
        logout.sendLogout("application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, "Bearer " + token);
    }

    @Override
    protected void goBack() {
        // Any other value, including null, returns to the table overview.
        if ("callService".equals(Text.isFromWhereToSetting)) {
            startActivity(new Intent(this, EPos_CallServiceActivity.class));
        } else {
            startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
        }
        finish();
    }

    private void saveAccount(String username, String password, String role_id) {
        SharedPreferences.Editor edit = getSharedPreferences("username", MODE_PRIVATE).edit();
        edit.putString("username", username);
        edit.putString("password", password);
        edit.putString("role_id", role_id);
        // commit writes synchronously, so a savedName() call right after reads the new name.
        edit.commit();
    }

    @Override
    public void requestSuccess(String data) {
        dialog.dismiss();
        try {
            JSONObject account = new JSONObject(loginJson);
            // All three getString calls run before saveAccount, so a missing field throws and no
            // partial account is stored.
            saveAccount(account.getString("username"), account.getString("password"), account.getString("role_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLogin(savedName());
        prompt(R.drawable.daright, data);
    }

    @Override
    public void requestFail(String result, String error) {
        prompt(R.drawable.error, result);
    }

    @Override
    public void logoutSuccess(String data) {
        // Blank strings rather than removal, so savedName() returns an empty name.
        saveAccount("", "", "");
        prompt(R.drawable.daright, data);
        dialog1.dismiss();
        showLogin("");
    }

    @Override
    public void logoutFail(String result, String error) {
        prompt(R.drawable.error, result);
    }
}
