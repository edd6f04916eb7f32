/*
 * Kitchen-side settings screen that handles login and logout, picks the display language and sends
 * a one-tap serving request. Its buttons lead into dialogs whose results come back through the
 * Ekitchen_LoginView and SettingView callbacks in this class. A successful login stores the
 * company id, registers the device and then restarts the whole app. A language change updates the
 * shared application Configuration, saves the choice and relaunches this screen so it redraws in
 * that language. Each prompt message is shown through DialogUtil and is closed by the same
 * runnable 2000 ms later.
 */
package velrolin.myapplication.houchuduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MD5Util;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.dialog.DialogUtil;
import velrolin.myapplication.gukeduan.entity.PassWordInfo;
import velrolin.myapplication.houchuduan.login.presenter.Ekitchen_LoginPre;
import velrolin.myapplication.houchuduan.login.presenter.Ekitchen_LoginPreImp;
import velrolin.myapplication.houchuduan.login.view.Ekitchen_LoginView;
import velrolin.myapplication.houchuduan.settingactivity.presenter.SettingPre;
import velrolin.myapplication.houchuduan.settingactivity.presenter.SettingPreImp;
import velrolin.myapplication.houchuduan.settingactivity.view.SettingView;
import velrolin.myapplication.start.OpenActivity;
import velrolin.myapplication.start.StartActivity;

/**
 * @explain: 后厨端的设置界面
 */

public class KitchenSettingActivity extends BaseActivity implements Ekitchen_LoginView, SettingView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.imageView3)
    MyImageViewOne imageView3;
    @Bind(R.id.tv_merchantLogin)
    MyStyleTextView tvMerchantLogin;
    @Bind(R.id.kitchen_setting_btn_login)
    Button kitchenSettingBtnLogin;
    @Bind(R.id.layout_login)
    LinearLayout layoutLogin;
    @Bind(R.id.imageView4)
    MyImageViewOne imageView4;
    @Bind(R.id.tv_language)
    MyStyleTextView tvLanguage;
    @Bind(R.id.btn_zh)
    MyImageViewOne btnZh;
    @Bind(R.id.btn_en)
    MyImageViewOne btnEn;
    @Bind(R.id.btn_fr)
    MyImageViewOne btnFr;
    @Bind(R.id.btn_it)
    MyImageViewOne btnIt;
    @Bind(R.id.imageView6)
    MyImageViewOne imageView6;
    @Bind(R.id.tv_print)
    MyStyleTextView tvPrint;
    @Bind(R.id.btn_houchu_yijianchucai)
    Button btnHouchuYijianchucai;
    @Bind(R.id.imageView5)
    ImageView imageView5;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;
    @Bind(R.id.hc_iv_back)
    ImageView hcIvBack;
    @Bind(R.id.houchuduan_tv_name)
    TextView houchuduanTvName;
    @Bind(R.id.ll_exit)
    LinearLayout llExit;
    /**
     * Holds the login dialog. It is null until loginDialog runs, which is why requestSuccess
     * checks it before dismissing.
     */
    private Dialog dialog;
    /**
     * This handler is created with the activity on the thread that builds it. It only delays the
     * dismissal of prompt messages.
     */
    private Handler handler = new Handler();
    /**
     * Resources, Configuration and DisplayMetrics are read from the application once, when the
     * activity is built. The language buttons change this Configuration object in place.
     */
    Resources resources = MyApplication.getInstace().getResources();
    Configuration config = resources.getConfiguration();
    DisplayMetrics dm = resources.getDisplayMetrics();
    /**
     * Holds the logout dialog. logoutSuccess dismisses it with no null check, so it relies on the
     * logout having started from logoutDailog.
     */
    private Dialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before initView, because initView
        // reads the bound fields.
        setContentView(R.layout.kitchen_activity_setting);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void requestSuccess(String result, String launguage) {
        try {
            // A login made again for an expired token comes without the login dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Hides the login button and shows the name and the exit row, the reverse of what
            // logoutSuccess does.
            kitchenSettingBtnLogin.setVisibility(View.GONE);
            houchuduanTvName.setVisibility(View.VISIBLE);
            llExit.setVisibility(View.VISIBLE);
            //拿到后厨登录后数据
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            JSONObject jsonObject2 = jsonObject1.getJSONObject("license");
            String company_id = jsonObject2.getString("company_id");
            String auth_code = jsonObject2.getString("auth_code");
            houchuduanTvName.setText(auth_code);

            //后厨端company_id
            Text.houchu_company_id = company_id;
            // Both static ids get the same company id, so later requests that read either one see
            // the same value.
            Text.uriCompanyId = company_id;
            //保存后厨端company_id
            SharedPreferences sp = getSharedPreferences("odcai", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("houchu_company_id", company_id);
            edit.commit();

            // Registers this device for the company. It sends the push client id from Text.cid,
            // the UUID from getMyUUID, the same role "7" used to log in and the current time.
            RequestParams params = new RequestParams(HttpContacts.GETGETUICID);
            params.addBodyParameter("company_id", Text.houchu_company_id);
            params.addBodyParameter("device_cid", Text.cid);
            params.addBodyParameter("device_id", getMyUUID());
            params.addBodyParameter("role_id", "7");
            params.addBodyParameter("create_time", getCurrentTime());
            // Only onFinished does anything. xUtils calls it after success, error or cancel, so
            // the app restarts whatever the outcome of the registration.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // The restart waits for the device's registration to be answered.
                    restart();
                }
            });

        } catch (JSONException e) {
            // If the response cannot be parsed, the registration is skipped and the app restarts
            // at once.
            e.printStackTrace();
            restart();
        }
    }

    //重启程序
    private void restart() {
        // Starts OpenActivity and then ends the process with System.exit, so the app comes back up
        // from that entry screen.
        Intent i = new Intent(this, OpenActivity.class);
        startActivity(i);
        System.exit(0);
        finish();
    }

    private String date;

    /**
     * Uses the device's default time zone and a 24-hour clock with seconds. The result is also
     * kept in the date field.
     */
    public String getCurrentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = sDateFormat.format(new java.util.Date());

        return date;
    }

    //获取手机设备唯一标识
    private String getMyUUID() {
        // Builds "35" followed by 13 digits, each being a Build string's length mod 10. For
        // example, a BRAND of length 7 adds "7" and a MODEL of length 12 adds "2", giving a
        // 15-character string.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        String m_szLongID;
        try {
            // Reads SERIAL by reflection. Any failure falls back to the fixed text "serial". The
            // UUID's two halves are the int hash codes of the two strings, so the result is the
            // same each time on the same device.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            m_szLongID = deviceUuid.toString();
        } catch (Exception e) {
            String serial = "serial";
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            m_szLongID = deviceUuid.toString();
        }
        return m_szLongID;
    }

    @Override
    public void requestFail(String result, String failed) {
        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, result);
        handler.postDelayed(runnable, 2000);
        if (failed.equals("HTTP_EXPIRED_TOKEN")) {
            //过期
            SharedPreferences username = getSharedPreferences("username", MODE_PRIVATE);
            String merchant = username.getString("username", "");
            String password = username.getString("password", "");
            String role_id = username.getString("role_id", "");
            Map<String, String> map = new HashMap<>();
            map.put("username", merchant);
            map.put("password", password);
            map.put("role_id", role_id);
            JSONObject mJSONObject = new JSONObject(map);
            String mRequestString = mJSONObject.toString();
            Ekitchen_LoginPre ekitchen_loginPre = new Ekitchen_LoginPreImp(this);
            // The activity is passed in as the login view, so this login reports back through
            // requestSuccess or requestFail, as a login from the dialog does.
            ekitchen_loginPre.send(HttpContacts.LOGIN_IN, "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, mRequestString);
        }
    }

    @Override
    public void logoutSuccess(String msg) {
        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.daright, msg);
        handler.postDelayed(runnable, 2000);
        dialog1.dismiss();
        kitchenSettingBtnLogin.setVisibility(View.VISIBLE);
        houchuduanTvName.setVisibility(View.GONE);
        llExit.setVisibility(View.GONE);
        //清除保存的账号密码
        SharedPreferences sp = getSharedPreferences("odcai", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("username", "");
        edit.putString("pass", "");
        edit.commit();
    }

    @Override
    public void logoutFail(String result, String fail) {
        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, result);
        handler.postDelayed(runnable, 2000);
        if (fail.equals("HTTP_EXPIRED_TOKEN")) {
            //过期
            SharedPreferences username = getSharedPreferences("username", MODE_PRIVATE);
            String merchant = username.getString("username", "");
            String password = username.getString("password", "");
            String role_id = username.getString("role_id", "");
            Map<String, String> map = new HashMap<>();
            map.put("username", merchant);
            map.put("password", password);
            map.put("role_id", role_id);
            JSONObject mJSONObject = new JSONObject(map);
            String mRequestString = mJSONObject.toString();
            Ekitchen_LoginPre ekitchen_loginPre = new Ekitchen_LoginPreImp(this);
            ekitchen_loginPre.send(HttpContacts.LOGIN_IN, "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, mRequestString);
        }
    }

    @Override
    public void settingSuccess(String msg) {
        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.daright, msg);
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void settingFail(String result) {
        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, result);
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Shared by every prompt. Each caller posts it 2000 ms later to close whatever DialogUtil is
     * currently showing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DialogUtil.dismiss();
        }
    };

    private void initView() {
        // A saved account name means a login already happened, so the name and exit row are shown
        // instead of the login button.
        SharedPreferences sp = getSharedPreferences("odcai", MODE_PRIVATE);
        String username = sp.getString("username", "");
        if (!TextUtils.isEmpty(username)) {
            kitchenSettingBtnLogin.setVisibility(View.GONE);
            houchuduanTvName.setVisibility(View.VISIBLE);
            houchuduanTvName.setText(username);
            llExit.setVisibility(View.VISIBLE);
        }

        // The saved language's button gets its *_normal image. For en, fr and it, btnZh gets
        // chinese_selected. The other buttons keep their layout images, and an empty or unknown
        // value changes nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("language", MODE_PRIVATE);
        String language = sharedPreferences.getString("language", "");
        if (language.equals("zh")) {
            btnZh.setImageResource(R.drawable.chinese_normal);
        } else if (language.equals("en")) {
            btnZh.setImageResource(R.drawable.chinese_selected);
            btnEn.setImageResource(R.drawable.english_normal);
        } else if (language.equals("fr")) {
            btnZh.setImageResource(R.drawable.chinese_selected);
            btnFr.setImageResource(R.drawable.france_normal);
        } else if (language.equals("it")) {
            btnZh.setImageResource(R.drawable.chinese_selected);
            btnIt.setImageResource(R.drawable.italy_normal);
        }
    }

    @OnClick({R.id.btn_zh, R.id.btn_en, R.id.btn_it, R.id.btn_fr, R.id.btn_houchu_yijianchucai, R.id.hc_iv_back, R.id.kitchen_setting_btn_login, R.id.ll_exit})
    public void onViewClicked(View view) {
        getSharedPreferences("language", MODE_PRIVATE).getString("language", "");
        switch (view.getId()) {
            // Each language case gives the chosen button its *_normal image and the other three
            // their *_selected image. It updates the shared locale, both static language fields
            // and the saved preference, and then relaunches the screen through net.
            case R.id.btn_zh:
                btnZh.setImageResource(R.drawable.chinese_normal);
                config.locale = Locale.SIMPLIFIED_CHINESE;
                // Changes the locale of the application-wide resources, so strings loaded from
                // them later, including by the relaunched screen, use the new language.
                resources.updateConfiguration(config, dm);
                Text.language = "zh";
                StartActivity.language = "zh";
                saveLanguage("zh");
                btnEn.setImageResource(R.drawable.english_selected);
                btnFr.setImageResource(R.drawable.france_selected);
                btnIt.setImageResource(R.drawable.italy_selected);
                net();
                break;
            case R.id.btn_en:
                btnEn.setImageResource(R.drawable.english_normal);
                config.locale = Locale.US;
                resources.updateConfiguration(config, dm);
                Text.language = "en";
                StartActivity.language = "en";
                saveLanguage("en");
                btnZh.setImageResource(R.drawable.chinese_selected);
                btnFr.setImageResource(R.drawable.france_selected);
                btnIt.setImageResource(R.drawable.italy_selected);
                net();
                break;
            case R.id.btn_fr:
                btnFr.setImageResource(R.drawable.france_normal);
                config.locale = Locale.FRANCE;
                resources.updateConfiguration(config, dm);
                Text.language = "fr";
                StartActivity.language = "fr";
                saveLanguage("fr");
                btnZh.setImageResource(R.drawable.chinese_selected);
                btnEn.setImageResource(R.drawable.english_selected);
                btnIt.setImageResource(R.drawable.italy_selected);
                net();
                break;
            case R.id.btn_it:
                btnIt.setImageResource(R.drawable.italy_normal);
                config.locale = Locale.ITALIAN;
                resources.updateConfiguration(config, dm);
                Text.language = "it";
                StartActivity.language = "it";
                saveLanguage("it");
                btnZh.setImageResource(R.drawable.chinese_selected);
                btnEn.setImageResource(R.drawable.english_selected);
                btnFr.setImageResource(R.drawable.france_selected);
                net();
                break;
            //后厨一键出菜
            case R.id.btn_houchu_yijianchucai:
                // Asks for confirmation before the serving request is sent.
                showDialog();
                break;
            case R.id.hc_iv_back:
                // Goes to ChuFangDuan and finishes this screen, so this screen is no longer on the
                // back stack.
                Intent intent = new Intent(this, ChuFangDuan.class);
                startActivity(intent);
                finish();
                break;
            case R.id.kitchen_setting_btn_login:
                loginDialog();
                break;
            case R.id.ll_exit:
                logoutDailog();
                break;

        }
    }

    /**
     * Asks for a password before logout. The password is checked against a value fetched from the
     * server, not against the one stored at login.
     */
    private void logoutDailog() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);
        dialog1 = new AlertDialog.Builder(this).setView(inflate).show();
        ImageView iv_back = (ImageView) inflate.findViewById(R.id.houchu_iv_back);
        final TextView pwd = (TextView) inflate.findViewById(R.id.houchu_ed_pass);
        Button queding = (Button) inflate.findViewById(R.id.houchu_btn_qd);
        //退出界面
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        //确定
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encodes the typed password with MD5Util and fetches the stored value for
                // Text.kehu_company_id. The two are compared only once the response arrives.
                String password = pwd.getText().toString();
                final String encode = MD5Util.encode(password);
                RequestParams params = new RequestParams(HttpContacts.GETPASSWORD_URL);
                params.addBodyParameter("company_id", Text.kehu_company_id);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            PassWordInfo passWordInfo = new PassWordInfo();
                            passWordInfo.setCompany_id(object.getString("company_id"));
                            passWordInfo.setId(object.getString("id"));
                            passWordInfo.setPass(object.getString("pass"));
                            String password = object.getString("pass");
                            // On a match, logout uses the token saved in the "houchutoken"
                            // preferences, or an empty one if none was saved. The result comes
                            // back through logoutSuccess or logoutFail.
                            if (encode.equals(password)) {

                                //获取登录的token
                                String token = MyApplication.getInstace().getSharedPreferences("houchutoken", Context.MODE_PRIVATE).getString("token", "");
                                Ekitchen_LoginPre ekitchen_loginPre = new Ekitchen_LoginPreImp(KitchenSettingActivity.this);
                                ekitchen_loginPre.sendLogout("application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, "Bearer " + token);
                            } else {
                                //密码错误
                                DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, getResources().getString(R.string.jiaohao_setting_exit_dialog_password_error));
                                handler.postDelayed(runnable, 2000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that cannot be parsed falls through to onError, so the
                            // user sees the same logout-failed prompt.
                            onError(e, false);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, getResources().getString(R.string.logout_failed));
                        handler.postDelayed(runnable, 2000);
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

    private void showDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dia_item, null);
        // The dialog is kept in a final local, so its own buttons can close it.
        final Dialog show = new AlertDialog.Builder(this).setView(inflate).show();
        show.getWindow().setBackgroundDrawableResource(R.drawable.dialogyuanjiao);
        TextView tv_cancel_hc = (TextView) inflate.findViewById(R.id.tv_cancel_hc);
        TextView tv_sure_hc = (TextView) inflate.findViewById(R.id.tv_sure_hc);
        tv_cancel_hc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        tv_sure_hc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求网络
                String company_id = MyApplication.getInstace().getSharedPreferences("merchant", Context.MODE_PRIVATE).getString("ekitchen_company_id", "");
                // The activity is passed in as the SettingView. The dialog closes right after
                // sending, without waiting for the result.
                SettingPre mSettingPre = new SettingPreImp(KitchenSettingActivity.this);
                mSettingPre.send(company_id);
                show.dismiss();
            }
        });

    }

    private void loginDialog() {
        // The dialog is stored in the field so requestSuccess can close it after a successful
        // login.
        View inflate = getLayoutInflater().inflate(R.layout.houchuduan_login_dialog, null);
        dialog = new AlertDialog.Builder(this).setView(inflate).show();
        dialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);
        //退出
        MyImageViewOne exit = (MyImageViewOne) inflate.findViewById(R.id.houchuduan_btn_login_exit);
        //登录
        Button houchuduan_btn_login = (Button) inflate.findViewById(R.id.houchuduan_btn_login);
        //账号
        final EditText houchuduann_edt_jiaoHao_id = (EditText) inflate.findViewById(R.id.houchuduann_edt_jiaoHao_id);
        //密码
        final EditText houchuduan_edt_password = (EditText) inflate.findViewById(R.id.houchuduan_edt_password);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //登录
        houchuduan_btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked first, so if both fields are empty only the account-empty
                // message appears.
                String names = houchuduann_edt_jiaoHao_id.getText().toString();
                String password = houchuduan_edt_password.getText().toString();
                String role_id = "7";
                if (!TextUtils.isEmpty(names)) {
                    if (!TextUtils.isEmpty(password)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("username", names);
                        map.put("password", password);
                        map.put("role_id", role_id);
                        JSONObject mJSONObject = new JSONObject(map);
                        String mRequestString = mJSONObject.toString();
                        //保存账号密码
                        SharedPreferences sp = getSharedPreferences("odcai", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        // These are the "odcai" values that initView and logoutSuccess read and
                        // clear.
                        edit.putString("username", names);
                        edit.putString("pass", password);
                        edit.commit();
                        //自动重新登录时读取的账号
                        getSharedPreferences("username", MODE_PRIVATE).edit().putString("username", names)
                                .putString("password", password).putString("role_id", role_id).commit();
                        // The server is chosen by whether the account contains a lowercase "s".
                        // The check is case-sensitive: "s01" uses the first server, while "S01"
                        // and "k01" use the second. The chosen base address is saved under
                        // "Text.URL" before the login is sent.
                        if (names.contains("s")) {
                            SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("Text.URL", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("Text.URL", "http://emenu.diningapp.example/");
                            editor.commit();
                            Ekitchen_LoginPre login = new Ekitchen_LoginPreImp(KitchenSettingActivity.this);
                            login.send("http://emenu.diningapp.example/api/v2/login", "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, mRequestString);
                        } else {
                            SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("Text.URL", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("Text.URL", "http://www.diningapp.example/");
                            editor.commit();
                            Ekitchen_LoginPre login = new Ekitchen_LoginPreImp(KitchenSettingActivity.this);
                            login.send("http://www.diningapp.example/api/v2/login", "application/json", "application/json;charset=utf-8", Text.LANGUAGE_NEW, mRequestString);
                        }

                    } else {
                        DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, getResources().getString(R.string.password_cannot_be_empty));
                        handler.postDelayed(runnable, 2000);
                    }
                } else {
                    DialogUtil.promptdialog(KitchenSettingActivity.this, R.drawable.error, getResources().getString(R.string.account_cannot_be_empty));
                    handler.postDelayed(runnable, 2000);
                }
            }
        });
    }


    public void saveLanguage(String language) {

        // commit writes the value before returning, so the relaunched screen's initView reads the
        // new language.
        SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("language", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language", language);
        editor.commit();
    }

    private void net() {
        // Relaunches this screen with a custom transition and finishes the old one. The new
        // instance inflates its layout with the updated locale and shows the button images for the
        // saved language.
        Intent intent = new Intent(KitchenSettingActivity.this, KitchenSettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.miaokai, R.anim.stay);
        finish();
    }
}
