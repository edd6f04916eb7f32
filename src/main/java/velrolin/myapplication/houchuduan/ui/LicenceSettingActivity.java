/*
 * Base for the settings screens that log in and out with a licence account. onCreate wires the
 * back, login and logout controls and shows the state given by savedName(). The login dialog
 * requires both fields and builds a JSON body before calling login; the logout dialog hashes the
 * typed password with MD5 and compares it with the company's pass from GETPASSWORD_URL before
 * calling logout. Subclasses send the requests and, on the reply, call showLogin and prompt and
 * close dialog or dialog1, which are kept as fields for that.
 */
package velrolin.myapplication.houchuduan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MD5Util;
import velrolin.myapplication.dialog.DialogUtil;
import velrolin.myapplication.httptool.SuccessCallback;

/**
 * A settings screen with the licence login, as the kitchen settings have it: the login dialog
 * (account and password, each asked for), and the logout, which asks the table password first.
 * The end's own screen sends the login and logout through its presenter.
 */
public abstract class LicenceSettingActivity extends BaseActivity {

    /**
     * These three views are switched by showLogin between the logged-out and logged-in states.
     */
    private Button btn_login;
    private TextView tv_name;
    private LinearLayout ll_exit;
    /**
     * Replaced each time the login dialog opens; it stays null until the dialog has been shown
     * once.
     */
    protected Dialog dialog;
    protected Dialog dialog1;
    /**
     * Built while the screen is created, so the posted dismissal runs on that same thread.
     */
    private Handler handler = new Handler();

    /**
     * One shared Runnable; each prompt posts it again, so two quick prompts queue two dismissals.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DialogUtil.dismiss();
        }
    };

    /** The name a login left saved, or "" when logged out. */
    protected abstract String savedName();

    /** The role this end logs in with. */
    protected abstract String roleId();

    /** The company whose table password guards the logout. */
    protected abstract String companyId();

    /** Sends the login, a JSON body of username, password and role_id. */
    protected abstract void login(String names, String json);

    /** Sends the logout once the table password matched. */
    protected abstract void logout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licence_activity_setting);
        btn_login = (Button) findViewById(R.id.licence_btn_login);
        tv_name = (TextView) findViewById(R.id.licence_tv_name);
        ll_exit = (LinearLayout) findViewById(R.id.licence_ll_exit);
        findViewById(R.id.licence_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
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
        // The first state shown comes from storage, so a saved login shows the name and logout at
        // once.
        showLogin(savedName());
    }

    /**
     * Protected so a subclass can change where Back and the back icon lead.
     */
    protected void goBack() {
        finish();
    }

    /** The Back key leaves as the back button does. */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /** An empty name shows the login button, any other the name and the logout. */
    protected void showLogin(String name) {
        boolean loggedIn = !TextUtils.isEmpty(name);
        // Example: "" gives a visible login button with the name and logout hidden; "abc" gives
        // the reverse.
        btn_login.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        tv_name.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        tv_name.setText(name);
        ll_exit.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /** Shows the prompt for two seconds. */
    protected void prompt(int icon, String text) {
        DialogUtil.promptdialog(this, icon, text);
        // Example: a prompt shown at 0 ms is dismissed at about 2000 ms.
        handler.postDelayed(runnable, 2000);
    }

    private void loginDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.houchuduan_login_dialog, null);
        // The animation is set on the window of the dialog just shown.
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
                // The account is checked first, so with both fields empty only the account message
                // appears.
                if (TextUtils.isEmpty(names)) {
                    prompt(R.drawable.error, getResources().getString(R.string.account_cannot_be_empty));
                } else if (TextUtils.isEmpty(password)) {
                    prompt(R.drawable.error, getResources().getString(R.string.password_cannot_be_empty));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("username", names);
                    map.put("password", password);
                    map.put("role_id", roleId());
                    // The typed account goes along with the body, so a subclass need not parse the
                    // JSON back.
                    login(names, new JSONObject(map).toString());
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
                // The hash is taken on the tap, before the request, and kept final for use in the
                // reply callback.
                final String encode = MD5Util.encode(pwd.getText().toString());
                RequestParams params = new RequestParams(HttpContacts.GETPASSWORD_URL);
                params.addBodyParameter("company_id", companyId());
                x.http().post(params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The comparison is exact text, so the stored pass must use the same
                            // letter case as MD5Util.encode's output; a match does not close
                            // dialog1, that is left to the logout reply.
                            if (encode.equals(new JSONObject(result).getString("pass"))) {
                                logout();
                            } else {
                                prompt(R.drawable.error, getResources().getString(R.string.jiaohao_setting_exit_dialog_password_error));
                            }
                        } catch (JSONException e) {
                            // A reply that does not parse shows nothing and leaves the dialog
                            // open.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
