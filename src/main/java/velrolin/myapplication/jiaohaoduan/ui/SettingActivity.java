package velrolin.myapplication.jiaohaoduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MD5Util;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.dialog.DialogUtil;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.jiaohaoduan.login.presenter.Equeu_LoginPre;
import velrolin.myapplication.jiaohaoduan.login.presenter.Equeu_LoginPreImp;
import velrolin.myapplication.jiaohaoduan.login.view.Equeu_LoginView;

/**
 * The queue caller's settings: the licence login and the logout, which asks the table password.
 */
public class SettingActivity extends BaseActivity implements Equeu_LoginView {

    public static SpeechSynthesizer mSpeechSynthesizer;

    private Button btn_login;
    private TextView tv_name;
    private LinearLayout ll_exit;
    private Dialog dialog;
    private Dialog dialog1;
    private Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DialogUtil.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaohao_activity_setting);
        btn_login = (Button) findViewById(R.id.jiaohao_btn_login);
        tv_name = (TextView) findViewById(R.id.jiaohao_tv_name);
        ll_exit = (LinearLayout) findViewById(R.id.jiaohao_ll_exit);
        findViewById(R.id.jiaohao_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog();
            }
        });
        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog();
            }
        });
        showLogin(getSharedPreferences("odcai", MODE_PRIVATE).getString("jiaohao_authcode", ""));
    }

    /** An empty auth code shows the login button, any other the code and the logout. */
    private void showLogin(String auth_code) {
        boolean loggedIn = !TextUtils.isEmpty(auth_code);
        btn_login.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        tv_name.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        tv_name.setText(auth_code);
        ll_exit.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestSuccess(String loginSuccess, String status) {
        dialog.dismiss();
        showLogin(getSharedPreferences("odcai", MODE_PRIVATE).getString("jiaohao_authcode", ""));
        DialogUtil.promptdialog(this, R.drawable.daright, loginSuccess);
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void requestFail(String loginFail, String loginCode) {
        DialogUtil.promptdialog(this, R.drawable.error, loginFail);
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void logoutSuccess(String logoutSuccess) {
        DialogUtil.promptdialog(this, R.drawable.daright, logoutSuccess);
        handler.postDelayed(runnable, 2000);
        dialog1.dismiss();
        showLogin("");
    }

    @Override
    public void logoutFail(String logoutFail, String logoutCode) {
        DialogUtil.promptdialog(this, R.drawable.error, logoutFail);
        handler.postDelayed(runnable, 2000);
    }

    private void loginDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.houchuduan_login_dialog, null);
        dialog = new AlertDialog.Builder(this).setView(inflate).show();
        dialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);
        final EditText edt_id = (EditText) inflate.findViewById(R.id.houchuduann_edt_jiaoHao_id);
        final EditText edt_password = (EditText) inflate.findViewById(R.id.houchuduan_edt_password);
        inflate.findViewById(R.id.houchuduan_btn_login_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.houchuduan_btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String names = edt_id.getText().toString();
                String password = edt_password.getText().toString();
                if (TextUtils.isEmpty(names)) {
                    DialogUtil.promptdialog(SettingActivity.this, R.drawable.error, getResources().getString(R.string.account_cannot_be_empty));
                    handler.postDelayed(runnable, 2000);
                } else if (TextUtils.isEmpty(password)) {
                    DialogUtil.promptdialog(SettingActivity.this, R.drawable.error, getResources().getString(R.string.password_cannot_be_empty));
                    handler.postDelayed(runnable, 2000);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("username", names);
                    map.put("password", password);
                    map.put("role_id", "8");
                    Equeu_LoginPre login = new Equeu_LoginPreImp(SettingActivity.this);
                    login.send(HttpContacts.LOGIN_IN, "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, new JSONObject(map).toString());
                }
            }
        });
    }

    private void logoutDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.logout_dialog, null);
        dialog1 = new AlertDialog.Builder(this).setView(inflate).show();
        final TextView pwd = (TextView) inflate.findViewById(R.id.houchu_ed_pass);
        inflate.findViewById(R.id.houchu_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        inflate.findViewById(R.id.houchu_btn_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String encode = MD5Util.encode(pwd.getText().toString());
                RequestParams params = new RequestParams(HttpContacts.GETPASSWORD_URL);
                params.addBodyParameter("company_id", Text.jiaohao_company_id);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (encode.equals(new JSONObject(result).getString("pass"))) {
                                String token = MyApplication.getInstace().getSharedPreferences("equeu_token", Context.MODE_PRIVATE).getString("token", "");
                                Equeu_LoginPre logout = new Equeu_LoginPreImp(SettingActivity.this);
                                logout.sendLogout("application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, "Bearer " + token);
                            } else {
                                DialogUtil.promptdialog(SettingActivity.this, R.drawable.error, getResources().getString(R.string.jiaohao_setting_exit_dialog_password_error));
                                handler.postDelayed(runnable, 2000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }
}
