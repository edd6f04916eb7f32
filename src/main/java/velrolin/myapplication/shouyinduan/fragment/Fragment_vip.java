/*
 * Runs a member panel for the cashier screen: a phone-and-password login, a scan entry, a jump to
 * Epos_WechatLoginActivity, and two registration flows. Login posts to LOGIN_URL. On reply "1" it
 * fills the static Text.vipInfo and opens Epos_MembershipCardActivity. Phone registration opens a
 * MyDialog where SMSSDK sends and checks a code; its callback reaches the main thread through
 * handler, which moves the dialog to its second step and records the number and area code that the
 * confirm button later posts. When the saved username contains "s", registration instead asks for
 * an email and runs through Presenter, whose answers arrive in onSuccessRegist and
 * onSuccessRegistered. Server replies are written to the shared msg field in onSuccess and acted
 * on in onFinished.
 */
package velrolin.myapplication.shouyinduan.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.MyDialog;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.VipInfo;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_MembershipCardActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_WechatLoginActivity;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.presenter.Presenter;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.presenter.PresenterImp;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.view.Epos_cashierView;
import velrolin.myapplication.toast.ToastUtils;

//会员登录与注册
public class Fragment_vip extends Fragment implements Epos_cashierView, View.OnClickListener {
    private MyStyleTextView tv_login_vip;//会员登陆
    private MyStyleTextView tv_immediatelyRegister;//立即注册
    private EditText edt_phoneNumber_right_vip;//会员登录手机号
    private EditText edt_password_right_vip;//会员登录密码

    /**
     * The register dialog's views, from here through iv_changeCountry and the edit fields below,
     * are found in showRegisterDialog; they stay null until it runs, and each run rebinds them to
     * the new dialog's views.
     */
    private ScrollView countryScrollView;
    private RelativeLayout chinaLayout;
    private RelativeLayout singaporeLayout;
    private RelativeLayout franceLayout;
    private RelativeLayout australiaLayout;
    private RelativeLayout japanLayout;
    private RelativeLayout koreaLayout;
    /**
     * Created anew on each code request; counts 60 s in 1 s ticks while the get-code button stays
     * hidden.
     */
    private TimeCount time;
    private MyImageViewOne iv_passwordOne;
    private MyImageViewOne iv_passwordTwo;
    private Button btn_register_registerDialog;
    private Button btn_confirm_registerDialog;
    private MyStyleTextView tv_countryName;
    private MyStyleTextView tv_nationalNumber;
    private LinearLayout layout_register;
    private LinearLayout layout_complete;
    private LinearLayout nowLayout;
    private MyStyleTextView tv_now;
    /**
     * Two-digit area code sliced from tv_nationalNumber when a code is requested; registDialog
     * sends it as well.
     */
    private String countryNumber;
    private LinearLayout initialLayout;//初始化国家号码布局
    private LinearLayout changeLayout;
    private LinearLayout changView_layout;
    private MyImageViewOne iv_changeCountry;
    private EditText edt_phoneNumber;
    private MyStyleTextView tv_getCode;
    private EditText edt_code;
    /**
     * SMSSDK callback, registered in onCreateView and unregistered in onDestroy.
     */
    private EventHandler en;
    /**
     * myDialog holds the phone register dialog; dialog holds the latest short status or loading
     * dialog; dialog1 and dialog2 hold the email step and the password step of the email
     * registration.
     */
    private MyDialog myDialog;
    private Dialog dialog;
    private Dialog dialog1;
    private Dialog dialog2;
    private LinearLayout weChatLoginLayout;
    private EditText edt_name;
    private EditText edt_passwordOne;
    private EditText edt_passwordTwo;
    private LinearLayout membershipLayout;
    /**
     * Reply code shared by the request callbacks: onSuccess writes it, onFinished reads it. It is
     * reset to "" before each request, so a request that fails leaves "" and onFinished shows
     * nothing.
     */
    private String msg = "";
    /**
     * -1 until the register dialog first opens, then 0 while the country list is collapsed and 1
     * while it is expanded.
     */
    private int isShowCountry = -1;
    /**
     * Set only when SMSSDK confirms the submitted code; the confirm step posts couNumber as area
     * or address, and the isComeFromWechatLogin == 0 path also posts phNumber.
     */
    private String phNumber = "";
    private String couNumber = "";
    /**
     * Email confirmed in the first email dialog; registDialog submits it as the account.
     */
    private String zh;
    /**
     * Request code for the scan activity, matched again in onActivityResult.
     */
    private static int BIND_CODE = 2;
    /**
     * Built on the thread that creates the fragment, normally the main thread, so handleMessage
     * runs there; en posts what 1 with the SMSSDK event in arg1 and the result in arg2.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    //提交验证码成功,告诉用户成功
                    //回调完成
                    if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                        // Only a completed code submission moves the dialog on; a completed
                        // get-code request does nothing here, since the countdown already started
                        // when the request was sent.
                        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            //提交验证码成功
                            try {
                                layout_register.setVisibility(View.GONE);
                                layout_complete.setVisibility(View.VISIBLE);
                                // Keeps the verified number and area code for the confirm step.
                                // Example: tv_nationalNumber "+ 65" gives couNumber "65", because
                                // the slice keeps the last two characters, matching the two-digit
                                // codes the country rows set.
                                phNumber = edt_phoneNumber.getText().toString();
                                String phoneNum = tv_nationalNumber.getText().toString();
                                couNumber = phoneNum.substring(phoneNum.length() - 2, phoneNum.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            //获取验证码成功
                        }
                    } else {
                        // Any result that is not complete, for either event, shows the code error
                        // dialog. getActivity() returns null once the fragment has left its
                        // activity, and the catch absorbs the exception that follows.
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDialog(R.layout.kehuduan_setting_register_code_error_dialog);

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_vip, null);
        // Clears the flag so the confirm step takes the ADDCUSTOMER_URL path unless it is set to 1
        // before then.
        Text.isComeFromWechatLogin = 0;
        initView(view);
        en = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {

                // afterEvent会在子线程被调用，因此如果后续有UI相关操作，需要将数据发送到UI线程
                Message m = Message.obtain();
                // what 1 is the only case handleMessage handles; the data argument is not
                // forwarded.
                m.what = 1;
                m.arg1 = event;
                m.arg2 = result;
                handler.sendMessage(m);
            }
        };
        // Must pair with the unregister in onDestroy; a new handler object is registered each time
        // the view is created.
        SMSSDK.registerEventHandler(en); //注册短信回调
        return view;
    }

    /**
     * Binds only the always-visible login panel; the register dialog's views are bound later in
     * showRegisterDialog.
     */
    private void initView(View view) {
        weChatLoginLayout = (LinearLayout) view.findViewById(R.id.weChatLoginLayout);
        membershipLayout = (LinearLayout) view.findViewById(R.id.membershipLayout);
        tv_login_vip = (MyStyleTextView) view.findViewById(R.id.tv_login_vip);
        tv_immediatelyRegister = (MyStyleTextView) view.findViewById(R.id.tv_immediatelyRegister);
        edt_phoneNumber_right_vip = (EditText) view.findViewById(R.id.edt_phoneNumber_right_vip);
        edt_phoneNumber_right_vip.setTypeface(Text.tf);
        edt_password_right_vip = (EditText)view.findViewById(R.id.edt_password_right_vip);
        edt_password_right_vip.setTypeface(Text.tf);
        weChatLoginLayout.setOnClickListener(this);
        membershipLayout.setOnClickListener(this);
        tv_login_vip.setOnClickListener(this);
        tv_immediatelyRegister.setOnClickListener(this);
    }

    /**
     * One listener serves the panel entries, the six country rows and the two buttons of the
     * register dialog; the view id picks the branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each country row clears all highlights, highlights itself, writes its name and a "+
            // NN" code, and collapses the list. The code must end in two digits, because later
            // steps keep only the last two characters for SMSSDK and the server.
            case R.id.chinaLayout:
                resetAllCountryBackground();
                chinaLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("中国");
                tv_nationalNumber.setText("+ 86");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            case R.id.singaporeLayout:
                resetAllCountryBackground();
                singaporeLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("Singapore");
                tv_nationalNumber.setText("+ 65");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            case R.id.franceLayout:
                resetAllCountryBackground();
                franceLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("France");
                tv_nationalNumber.setText("+ 33");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            case R.id.australiaLayout:
                resetAllCountryBackground();
                australiaLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("Australia");
                tv_nationalNumber.setText("+ 61");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            case R.id.japanLayout:
                resetAllCountryBackground();
                japanLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("日本");
                tv_nationalNumber.setText("+ 81");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            case R.id.koreaLayout:
                resetAllCountryBackground();
                koreaLayout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                tv_countryName.setText("한국");
                tv_nationalNumber.setText("+ 82");
                changeLayout.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                iv_changeCountry.setImageResource(R.drawable.down);
                break;
            // Checks run in order: both passwords filled, then equal, then a name. Only then is
            // the server asked about phNumber with just mobile and company_id. Its msg "3" leads
            // to the real registration, "2" to the already-registered dialog, and any other code
            // shows nothing.
            case R.id.btn_confirm_registerDialog:
                msg = "";
                String one = edt_passwordOne.getText().toString();
                final String two = edt_passwordTwo.getText().toString();
                final String username = edt_name.getText().toString();
                if (one == null || "".equals(one) || two == null || "".equals(two)) {
                    showDialog(R.layout.kehuduan_setting_register_password_null_dialog);
                } else {
                    if (!one.equals(two)) {
                        showDialog(R.layout.kehuduan_setting_register_password_error_dialog);
                    } else {
                        if (username == null || "".equals(username)) {
                            showDialog(R.layout.kehuduan_setting_register_name_null_dialog);
                        } else {

                            RequestParams params = new RequestParams(HttpContacts.ADDCUSTOMER_URL);
                            params.addBodyParameter("mobile", phNumber);
                            params.addBodyParameter("company_id", Text.ePos_company_id);
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        msg = object.getString("msg");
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
                                    // onFinished runs after onSuccess or onError, so msg holds the
                                    // check result, or still "" after a failure.
                                    if (msg.equals("3")) {
                                        // isComeFromWechatLogin chooses the endpoint: 0 posts the
                                        // full customer to ADDCUSTOMER_URL, 1 sends the same data
                                        // plus Epos_WechatLoginActivity.openid to
                                        // WECHATREGISTER_URL, and other values do nothing.
                                        if (Text.isComeFromWechatLogin == 0) {
                                            // Same URL as the check, now with username, pass and
                                            // area added.
                                            RequestParams requestParams = new RequestParams(HttpContacts.ADDCUSTOMER_URL);
                                            requestParams.addBodyParameter("username", username);
                                            requestParams.addBodyParameter("mobile", phNumber);
                                            requestParams.addBodyParameter("pass", two);
                                            requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                            requestParams.addBodyParameter("area", couNumber);
                                            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                                // Reply code kept per request, so this result never
                                                // mixes with the outer msg.
                                                private String added = "";

                                                @Override
                                                public void onSuccess(String result) {
                                                    try {
                                                        added = new JSONObject(result).getString("msg");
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
                                                    // Only a member the server added is a completed registration.
                                                    if (!"1".equals(added)) {
                                                        // The register dialog stays open on failure, so the
                                                        // user can try again with the same verified number.
                                                        ToastUtils.toast(getResources().getString(R.string.cye));
                                                        return;
                                                    }
                                                    if (myDialog != null)
                                                        myDialog.dismiss();
                                                    showDialog(R.layout.kehuduan_setting_register_register_complete_dialog);
                                                }
                                            });
                                        } else if (Text.isComeFromWechatLogin == 1) {
                                            // Reads name, phone and password from the dialog
                                            // fields again; the phone sent here is the field text,
                                            // not the phNumber copy.
                                            RequestParams requestParams = new RequestParams(HttpContacts.WECHATREGISTER_URL);
                                            requestParams.addBodyParameter("username", edt_name.getText().toString());
                                            requestParams.addBodyParameter("phone", edt_phoneNumber.getText().toString());
                                            requestParams.addBodyParameter("pass", edt_passwordTwo.getText().toString());
                                            requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                            requestParams.addBodyParameter("address", couNumber);
                                            requestParams.addBodyParameter("openid", Epos_WechatLoginActivity.openid);
                                            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    // The dialog closes before the reply is parsed, so
                                                    // even a reply that fails to parse ends the flow;
                                                    // the flag resets only when myDialog exists.
                                                    if (myDialog != null) {
                                                        myDialog.dismiss();
                                                        Text.isComeFromWechatLogin = 0;
                                                    }
                                                    JSONObject jsonObject = null;
                                                    int code = 0;
                                                    try {
                                                        jsonObject = new JSONObject(result);
                                                        code = jsonObject.getInt("code");
                                                        // Codes other than 3, 6 and 7 show no dialog.
                                                        if (code == 3) {
                                                            showDialog(R.layout.kehuduan_setting_wechat_register_succeed);//注册成功dialog
                                                        } else if (code == 6) {
                                                            showDialog(R.layout.kehuduan_setting_wechat_register_already_send_phone);//手机已注册
                                                        } else if (code == 7) {
                                                            showDialog(R.layout.kehuduan_setting_wechat_register_relevance);//关联手机号成功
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
                                    } else if (msg.equals("2")) {
                                        showDialog(R.layout.kehuduan_setting_register_registered_dialog);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // A blank phone or password shows an error dialog without a request; otherwise the
            // loading dialog stays up until onFinished.
            case R.id.tv_login_vip:
                if (!isFastDoubleClick()) {
                    // Set to 1 by all three entry points before leaving this screen.
                    EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 1;
                    final String pNumber = edt_phoneNumber_right_vip.getText().toString();
                    final String password = edt_password_right_vip.getText().toString();
                    if (pNumber == null || "".equals(pNumber) || password == null || "".equals(password)) {
                        showDialog(R.layout.kehuduan_setting_mylogin_null_dialog);
                    } else {
                        showLoadDialog();
                        msg = "";
                        RequestParams params = new RequestParams(HttpContacts.LOGIN_URL);
                        params.addBodyParameter("mobile", pNumber);
                        params.addBodyParameter("pass", password);
                        params.addBodyParameter("company_id", Text.ePos_company_id);
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {

                                try {

                                    // msg is read first; data is read only for "1".
                                    JSONObject object = new JSONObject(result);
                                    msg = object.getString("msg");
                                    if (msg.equals("1")) {
                                        // Replaces Text.vipInfo, shared across the app, with a new
                                        // object. getString throws for any absent key, so every
                                        // key except discount_ratio must be present. isNull lets
                                        // discount_ratio be absent or JSON null and then leaves it
                                        // unset.
                                        JSONObject jsonObject = object.getJSONObject("data");
                                        Text.vipInfo = new VipInfo();
                                        Text.vipInfo.setUser_id(jsonObject.getString("user_id"));
                                        Text.vipInfo.setUsername(jsonObject.getString("username"));
                                        Text.vipInfo.setMobile(jsonObject.getString("mobile"));
                                        Text.vipInfo.setEmail(jsonObject.getString("email"));
                                        Text.vipInfo.setIntegral(jsonObject.getString("integral"));
                                        Text.vipInfo.setAddress(jsonObject.getString("address"));
                                        Text.vipInfo.setCompany_id(jsonObject.getString("company_id"));
                                        Text.vipInfo.setRegister_time(jsonObject.getString("register_time"));
                                        Text.vipInfo.setIp(jsonObject.getString("ip"));
                                        Text.vipInfo.setLast_time(jsonObject.getString("last_time"));
                                        Text.vipInfo.setIs_del(jsonObject.getString("is_del"));
                                        Text.vipInfo.setPass(jsonObject.getString("pass"));
                                        Text.vipInfo.setNickname(jsonObject.getString("nickname"));
                                        Text.vipInfo.setSex(jsonObject.getString("sex"));
                                        Text.vipInfo.setOpenid(jsonObject.getString("openid"));
                                        Text.vipInfo.setWxaddress(jsonObject.getString("wxaddress"));
                                        Text.vipInfo.setWechat_openid(jsonObject.getString("wechat_openid"));
                                        Text.vipInfo.setMember_rank(jsonObject.getString("member_rank"));
                                        Text.vipInfo.setRank_name(jsonObject.getString("rank_name"));
                                        if (!jsonObject.isNull("discount_ratio")) {
                                            Text.vipInfo.setDiscount_ratio(jsonObject.getString("discount_ratio"));
                                        }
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
                                // Closes the loading dialog through the dialog field before
                                // showDialog replaces that field with the result dialog.
                                if (dialog != null)
                                    dialog.dismiss();
                                // Reply codes: "0" account error, "1" success, "2" the
                                // account-null dialog, "3" wrong password. Anything else,
                                // including "" after a failed request, shows nothing.
                                if (msg.equals("0")) {
                                    showDialog(R.layout.kehuduan_setting_mylogin_account_error_dialog);
                                } else if (msg.equals("1")) {
                                    // On success both login fields are cleared, so the next member
                                    // starts empty; the result dialog closes itself after two
                                    // seconds.
                                    showDialog(R.layout.login_ok_dialog);
                                    startActivity(new Intent(getActivity(), Epos_MembershipCardActivity.class));
                                    getActivity().overridePendingTransition(R.anim.translate_enter2, R.anim.stay);
                                    edt_password_right_vip.setText("");
                                    edt_phoneNumber_right_vip.setText("");
                                } else if (msg.equals("2")) {
                                    showDialog(R.layout.kehuduan_setting_mylogin_account_null_dialog);
                                } else if (msg.equals("3")) {
                                    showDialog(R.layout.kehuduan_setting_mylogin_password_error_dialog);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.weChatLoginLayout:
                if (!isFastDoubleClick()) {
                    EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 1;
                    // Uses the same enter animation as the membership card screen.
                    startActivity(new Intent(getActivity(), Epos_WechatLoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.translate_enter2, R.anim.stay);
                }
                break;
            case R.id.membershipLayout:
                if (!isFastDoubleClick()) {
                    EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 1;
                    // Opens the scanner and waits for its result under BIND_CODE.
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, BIND_CODE);
                }
                break;
            case R.id.tv_immediatelyRegister:
                if (!isFastDoubleClick()) {
                    // Of the saved values only username is used. A username containing "s" selects
                    // the email flow; any other value, including the "" default, selects the phone
                    // and SMS dialog.
                    SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("username", Context.MODE_PRIVATE);
                    String username1 = sharedPreferences.getString("username", "");
                    sharedPreferences.getString("password", "");
                    sharedPreferences.getString("role_id", "");
                    if (username1.contains("s")) {
                        // Email dialog: both fields must be filled and equal before zh goes to the
                        // presenter, whose answer arrives in onSuccessRegist or onErrorRegist.
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_re, null);
                        final EditText et_email = (EditText) inflate.findViewById(R.id.et_email);
                        final EditText et_queren = (EditText) inflate.findViewById(R.id.et_queren);
                        Button btn_qd = (Button) inflate.findViewById(R.id.btn_qd);
                        dialog1 = new AlertDialog.Builder(getActivity()).setView(inflate).show();
                        dialog1.getWindow().setGravity(Gravity.CENTER);
                        btn_qd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zh = et_email.getText().toString();
                                String zh1 = et_queren.getText().toString();
                                if (TextUtils.isEmpty(zh)) {

                                    ToastUtils.toast(getResources().getString(R.string.in_email));
                                } else {

                                    if (TextUtils.isEmpty(zh1)) {
                                        ToastUtils.toast(getResources().getString(R.string.in_email));
                                    } else {
                                        if (zh.equals(zh1)) {
                                            // A new PresenterImp is made per submit, with this
                                            // fragment as its view.
                                            Presenter presenter = new PresenterImp(Fragment_vip.this);
                                            presenter.sendRegist(zh);
                                        } else {
                                            ToastUtils.toast(getResources().getString(R.string.int_two));

                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // Clears the flag so the later confirm step takes the ADDCUSTOMER_URL
                        // path.
                        Text.isComeFromWechatLogin = 0;
                        showRegisterDialog();
                    }

                }

                break;
            // Submits the code with the two-digit area code, for example "+ 81" sliced to "81".
            // The outcome comes back through en and handler, not through this call.
            case R.id.btn_register_registerDialog:
                if (!isFastDoubleClick()) {
                    String phoneNumber = edt_phoneNumber.getText().toString().trim();
                    String code = edt_code.getText().toString().trim();
                    String number = tv_nationalNumber.getText().toString().trim();
                    String countryNumber = number.substring(number.length() - 2, number.length());
                    SMSSDK.submitVerificationCode(countryNumber, phoneNumber, code);//提交验证码回调
                }
                break;
        }
    }

    /**
     * Shows a layout as a dialog that closes itself about two seconds later; callers use it for
     * every short status message. It replaces the dialog field, but an earlier dialog still closes
     * on its own timer.
     */
    public void showDialog(int dialogId) {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(dialogId);
        dialog.show();

        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        // Each call makes a new Timer, whose task runs on that timer's own thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);

    }

    /**
     * Loading dialog that ignores touches outside it and has no timer; it stays until the login
     * request's onFinished dismisses it.
     */
    public void showLoadDialog() {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Static, so every instance and every button that calls isFastDoubleClick share it.
     */
    private static long lastClickTime;

    /**
     * Returns true for a call less than 1000 ms after the last accepted one and does not move the
     * mark, so rapid taps cannot stretch the block. Example: accepted at 5000 ms; a tap at 5600
     * gives true; a tap at 6100 is 1100 ms later, so it gives false and moves the mark to 6100. A
     * gap of 0 or less counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Text.isComeFromWechatLogin = 0;
    }

    /**
     * Builds a new phone register dialog on each call and rebinds every dialog field to its views.
     * Because isShowCountry is set to 0 first, the dialog always opens with the initial layout
     * shown and the country list hidden.
     */
    public void showRegisterDialog() {
        isShowCountry = 0;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.kehuduan_setting_register_dialog, null);
        myDialog = new MyDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
        myDialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);
        myDialog.show();
        initialLayout = (LinearLayout) view.findViewById(R.id.initialLayout);
        changeLayout = (LinearLayout) view.findViewById(R.id.changeLayout);
        layout_register = (LinearLayout) view.findViewById(R.id.layout_register);
        layout_complete = (LinearLayout) view.findViewById(R.id.layout_complete);
        nowLayout = (LinearLayout) view.findViewById(R.id.nowLayout);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close_register);
        iv_changeCountry = (MyImageViewOne) view.findViewById(R.id.iv_changeCountry);
        iv_passwordOne = (MyImageViewOne) view.findViewById(R.id.iv_passwordOne);
        iv_passwordTwo = (MyImageViewOne) view.findViewById(R.id.iv_passwordTwo);
        btn_register_registerDialog = (Button) view.findViewById(R.id.btn_register_registerDialog);
        btn_register_registerDialog.setTypeface(Text.tf);
        btn_confirm_registerDialog = (Button) view.findViewById(R.id.btn_confirm_registerDialog);
        btn_confirm_registerDialog.setTypeface(Text.tf);
        // Both buttons route to this fragment's onClick by id.
        btn_register_registerDialog.setOnClickListener(this);
        btn_confirm_registerDialog.setOnClickListener(this);
        changView_layout = (LinearLayout) view.findViewById(R.id.changView_layout);
        countryScrollView = (ScrollView) view.findViewById(R.id.countryScrollView);
        countryScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        edt_phoneNumber = (EditText) view.findViewById(R.id.edt_phoneNumber_registerDialog);
        edt_phoneNumber.setTypeface(Text.tf);
        edt_code = (EditText) view.findViewById(R.id.edt_code_registerDialog);
        edt_code.setTypeface(Text.tf);
        edt_passwordOne = (EditText) view.findViewById(R.id.edt_passwordOne);
        edt_passwordOne.setTypeface(Text.tf);
        edt_passwordTwo = (EditText) view.findViewById(R.id.edt_passwordTwo);
        edt_passwordTwo.setTypeface(Text.tf);
        edt_name = (EditText) view.findViewById(R.id.edt_name_registerDialog);
        edt_name.setTypeface(Text.tf);
        tv_getCode = (MyStyleTextView) view.findViewById(R.id.iv_getCode_registerDialog);
        tv_now = (MyStyleTextView) view.findViewById(R.id.now);
        tv_countryName = (MyStyleTextView) view.findViewById(R.id.tv_countryName);
        tv_nationalNumber = (MyStyleTextView) view.findViewById(R.id.tv_nationalNumber);
        chinaLayout = (RelativeLayout) view.findViewById(R.id.chinaLayout);
        singaporeLayout = (RelativeLayout) view.findViewById(R.id.singaporeLayout);
        franceLayout = (RelativeLayout) view.findViewById(R.id.franceLayout);
        australiaLayout = (RelativeLayout) view.findViewById(R.id.australiaLayout);
        japanLayout = (RelativeLayout) view.findViewById(R.id.japanLayout);
        koreaLayout = (RelativeLayout) view.findViewById(R.id.koreaLayout);
        chinaLayout.setOnClickListener(this);
        singaporeLayout.setOnClickListener(this);
        franceLayout.setOnClickListener(this);
        australiaLayout.setOnClickListener(this);
        japanLayout.setOnClickListener(this);
        koreaLayout.setOnClickListener(this);
        if (isShowCountry == 0) {
            initialLayout.setVisibility(View.VISIBLE);
            changeLayout.setVisibility(View.GONE);
        } else if (isShowCountry == 1) {
            initialLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
        }
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });

        // Toggles between the collapsed (0) and expanded (1) country list, swapping the arrow and
        // highlighting the toggle row only while expanded; at -1 neither branch runs.
        changView_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowCountry == 0) {
                    changeLayout.setVisibility(View.VISIBLE);
                    initialLayout.setVisibility(View.GONE);
                    iv_changeCountry.setImageResource(R.drawable.up);
                    changView_layout.setBackgroundColor(Color.parseColor("#F4E9D6"));
                    isShowCountry = 1;
                } else if (isShowCountry == 1) {
                    changeLayout.setVisibility(View.GONE);
                    initialLayout.setVisibility(View.VISIBLE);
                    iv_changeCountry.setImageResource(R.drawable.down);
                    changView_layout.setBackgroundColor(Color.parseColor("#00000000"));
                    isShowCountry = 0;
                }
            }
        });

        tv_getCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = edt_phoneNumber.getText().toString();
                // The mainland pattern holds only for numbers of China (+ 86).
                if (phoneNumber == null || "".equals(phoneNumber) || (tv_nationalNumber.getText().toString().endsWith("86") && !isMobileNO(phoneNumber))) {
                    showDialog(R.layout.kehuduan_setting_register_phone_error_dialog);
                } else {
                    String pNumber = edt_phoneNumber.getText().toString().trim();
                    String number = tv_nationalNumber.getText().toString().trim();
                    // Stores the area code in the field so registDialog can reuse it. Example: "+
                    // 33" becomes "33".
                    countryNumber = number.substring(number.length() - 2, number.length());
                    //请求验证码，其中countryCode表示国家代码，如“86”；phone表示手机号码
                    SMSSDK.getVerificationCode(countryNumber, pNumber);
                    SMSSDK.setAskPermisionOnReadContact(true);
                    // The get-code button is hidden and the countdown row is shown until
                    // TimeCount.onFinish swaps them back 60 s later.
                    tv_getCode.setVisibility(View.GONE);
                    nowLayout.setVisibility(View.VISIBLE);
                    time = new TimeCount(60000, 1000);
                    time.start();
                }
            }
        });


        edt_passwordOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With the second field filled, a match marks both icons and a mismatch flags only
                // the first. With the second field empty, the first icon shows whether the first
                // field has text.
                String one = edt_passwordOne.getText().toString();
                String two = edt_passwordTwo.getText().toString();
                if (two != null && !"".equals(two)) {
                    if (one.equals(two)) {
                        iv_passwordTwo.setImageResource(R.drawable.select);
                        iv_passwordOne.setImageResource(R.drawable.select);
                    } else {
                        iv_passwordOne.setImageResource(R.drawable.exclamation);
                    }
                } else if (one != null && !"".equals(one)) {
                    iv_passwordOne.setImageResource(R.drawable.select);
                } else {
                    iv_passwordOne.setImageResource(R.drawable.exclamation);
                }
            }
        });

        edt_passwordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher from the second field's side. A mismatch flags only
                // the second icon, so each watcher only lowers its own field's icon.
                String one = edt_passwordOne.getText().toString();
                String two = edt_passwordTwo.getText().toString();
                if (one != null && !"".equals(one)) {
                    if (two.equals(one)) {
                        iv_passwordTwo.setImageResource(R.drawable.select);
                        iv_passwordOne.setImageResource(R.drawable.select);
                    } else {
                        iv_passwordTwo.setImageResource(R.drawable.exclamation);
                    }
                } else if (two != null && !"".equals(two)) {
                    iv_passwordTwo.setImageResource(R.drawable.select);
                } else {
                    iv_passwordTwo.setImageResource(R.drawable.exclamation);
                }
            }
        });

    }

    /**
     * The countdown reaches nowLayout, tv_getCode and tv_now through the fields, read anew each
     * time a tick or the finish fires.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            nowLayout.setVisibility(View.GONE);
            tv_getCode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left, zero-padded below 10 and space-padded otherwise to keep
            // the width. Example: 9400 ms gives 9 and "09s"; 42000 ms gives " 42s".
            if (millisUntilFinished / 1000 < 10) {
                tv_now.setText("0" + millisUntilFinished / 1000 + "s");
            } else {

                tv_now.setText(" " + millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * For digit strings, accepts exactly 11 digits starting with 13x or 17x, 15 followed by any
     * digit but 4, or 18 followed by 0, 3 or 5–9. Example: "13812345678" passes; "15412345678" and
     * "18112345678" fail. The get-code handler calls it only for a code ending in 86.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "^((13[0-9])|(17[0-9])|(15[^4,\\D])|(18[0,3,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void onSuccess(String string) {

    }

    @Override
    public void onError(String string) {

    }

    /**
     * Handles the email check. "2" toasts that the address is taken and keeps the email dialog
     * open; "3" closes it and opens the password step. Other codes and a null reply do nothing.
     */
    @Override
    public void onSuccessRegist(String string) {
        if (string != null) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String msg = jsonObject.getString("msg");
                if (msg.equals("2")) {
                    ToastUtils.toast("该号码已注册");
                } else if (msg.equals("3")) {
                    ToastUtils.toast("该账户可以使用");
                    // dialog1 is set by the email branch, the only caller of sendRegist in this
                    // class.
                    dialog1.dismiss();
                    registDialog();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the presenter's error text as it is.
     */
    @Override
    public void onErrorRegist(String string) {
        ToastUtils.toast(string);
    }

    /**
     * Only "1" toasts success and closes the password dialog; any other code toasts the failure
     * text and leaves it open for another try.
     */
    @Override
    public void onSuccessRegistered(String string) {
        if (null != string) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String msg = jsonObject.getString("msg");
                if (msg.equals("1")) {
                        ToastUtils.toast(getResources().getString(R.string.cyr));
                    dialog2.dismiss();
                } else {

                    ToastUtils.toast(getResources().getString(R.string.cye));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorRegistered(String string) {

    }

    @Override
    public void onSuccessCn(String string) {

    }

    @Override
    public void onErrorCn(String string) {

    }

    /**
     * Clears every country highlight and the toggle row, and sets isShowCountry to 0, so the state
     * matches the list that each country branch then collapses.
     */
    public void resetAllCountryBackground() {
        chinaLayout.setBackgroundColor(Color.parseColor("#00000000"));
        singaporeLayout.setBackgroundColor(Color.parseColor("#00000000"));
        franceLayout.setBackgroundColor(Color.parseColor("#00000000"));
        australiaLayout.setBackgroundColor(Color.parseColor("#00000000"));
        japanLayout.setBackgroundColor(Color.parseColor("#00000000"));
        koreaLayout.setBackgroundColor(Color.parseColor("#00000000"));
        changView_layout.setBackgroundColor(Color.parseColor("#00000000"));
        isShowCountry = 0;
    }

    /**
     * Pairs with the registration in onCreateView; after this, SMSSDK events no longer reach
     * handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(en); //注销短信回调
    }

    /**
     * Only replies under BIND_CODE that carry an intent and extras are looked at; a null intent or
     * bundle ends here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // 扫码成功时读取扫描结果
                if (bundle.getInt("result_type") == 1) {
                    bundle.getString("result_string");
                }
            }
        }
    }


    /**
     * Second email step, shown after the presenter reports the email free. Password, confirmation
     * and name are checked in that order before the presenter registers zh with the countryNumber
     * field, which only the phone dialog's get-code handler assigns. The reply reaches
     * onSuccessRegistered, which closes dialog2 on success.
     */
    private void registDialog() {
        View inflate1 = LayoutInflater.from(getActivity()).inflate(R.layout.pas_item, null);
        final EditText createPassword = (EditText) inflate1.findViewById(R.id.et_create_password);
        final EditText et_again_password = (EditText) inflate1.findViewById(R.id.et_again_password);
        final EditText et_name = (EditText) inflate1.findViewById(R.id.et_name);
        Button btn_carry_out = (Button) inflate1.findViewById(R.id.btn_carry_out);
        dialog2 = new AlertDialog.Builder(getActivity()).setView(inflate1).show();
        dialog2.getWindow().setGravity(Gravity.BOTTOM);
        btn_carry_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mima = createPassword.getText().toString();
                String querenmima = et_again_password.getText().toString();
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(mima)) {
                    ToastUtils.toast(getResources().getString(R.string.password_cannot_be_empty));
                } else {

                    if (TextUtils.isEmpty(querenmima)) {
                        ToastUtils.toast(getResources().getString(R.string.qpwdempt));
                    } else {
                        if (!TextUtils.isEmpty(mima) && !TextUtils.isEmpty(querenmima)) {
                            if (mima.equals(querenmima)) {

                                if (TextUtils.isEmpty(name)) {

                                    ToastUtils.toast(getResources().getString(R.string.name_empt));
                                } else {
                                    Presenter presenter = new PresenterImp(Fragment_vip.this);
                                    presenter.sendRegistered(name, zh, mima, countryNumber);
                                }
                            } else {
                                ToastUtils.toast(getResources().getString(R.string.int_two));

                            }
                        }
                    }
                }
            }
        });
    }
}
