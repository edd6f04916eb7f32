/*
 * Shows the cashier's list of service calls from tables, lets staff mark a waiting call as
 * handled, and manages the call labels in a panel that opens over the list. onCreate builds the
 * views and shows a loading dialog. With a network it prepares the speech engine's files and
 * engine, then fires three independent posts: the bill-count badge, the call-count badge and the
 * call list. Only the call list's onFinished closes the loading dialog. Each list request refills
 * serviceInfoList or callLabelList in its onSuccess and builds a fresh adapter over it in
 * onFinished. The msg field carries the reply code of an add or delete label request from
 * onSuccess to onFinished. isShowTagLayout records whether the label panel is open. The static
 * isFastDoubleClick guard throttles taps and the back key, and the bottom tabs replace this screen
 * with another one.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.IsInternetUtil;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.shouyinduan.adapter.callServiceAdapter.CallLabelAdapter;
import velrolin.myapplication.shouyinduan.adapter.callServiceAdapter.CallServiceAdapter;
import velrolin.myapplication.shouyinduan.entity.callService.CallLabel;
import velrolin.myapplication.shouyinduan.entity.callService.CallServiceInfo;
import velrolin.myapplication.shouyinduan.entity.callService.Content;
import velrolin.myapplication.start.StartActivity;

/**
 * 收银端呼叫服务页面
 */
public class EPos_CallServiceActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private MyImageViewOne iv_goback_callService;
    private FrameLayout billNumberLayout, callServiceNumLayout;//账单笔数和呼叫服务的数量
    private TextView tv_billNumber_callService, tv_callServiceNum_callService;
    private MyImageViewOne iv_editor_callService;
    private MyStyleTextView tv_edit_callService;
    private LinearLayout saveLayout;
    private MyStyleTextView tv_addNewLabel;
    private EditText edt_newLabel;
    private MyImageViewOne iv_close_callService;
    private RelativeLayout labelLayout_callService;

    /**
     * Holds the loading dialog first; each showStatuDialog call then overwrites it, so
     * getServiceList's onFinished and onDestroy dismiss whichever dialog the field holds at that
     * moment.
     */
    private Dialog dialog;
    /**
     * Is -1 until onCreate sets it to 0. 0 means the label panel is hidden and 1 means it is
     * shown. onClick and onKeyDown branch on it, and hideEditLayout sets it back to 0 when its
     * animation starts.
     */
    private int isShowTagLayout = -1;
    private CallServiceAdapter serviceAdapter;
    /**
     * pareJsonFromResult clears and refills this list in place. The adapters receive this same
     * list object, so a reparse changes what they hold.
     */
    private List<CallServiceInfo> serviceInfoList = new ArrayList<>();
    private GridView labelsGridView;
    private ListView serviceListView;
    private CallLabelAdapter callLabelAdapter;
    /**
     * pareJsonToCallLabelList clears and refills this list in place. Delete buttons read ids from
     * it by position at the moment of the tap.
     */
    private List<CallLabel> callLabelList = new ArrayList<>();
    /**
     * Is reset to "" before each add or delete request. If onSuccess never runs or cannot read
     * "msg", onFinished still sees "" and treats the request as failed.
     */
    private String msg = "";

    private LinearLayout editTagLayout_callService;
    private LinearLayout settingLayout_callService, queryBillsLayout_callService, tableSelectLayout_callService;
    private ImageView iv_setting_callService, iv_queryBills_callService, iv_tableSelect_callService;
    private MyStyleTextView tv_setting_callService, tv_queryBills_callService, tv_tableSelect_callService;

    /**
     * Because this field is static, one timestamp is shared by every control that calls
     * isFastDoubleClick and by every instance of this screen. An accepted tap on one control
     * therefore blocks a tap on another for a second.
     */
    private static long lastClickTime;

    /**
     * The loading dialog is shown before any request, so getServiceList's onFinished has something
     * to dismiss. Failures in speech setup are caught and printed, so the three requests still go
     * out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_service);
        // Starting at 0 lets the first tap on the edit tab open the label panel.
        isShowTagLayout = 0;
        initView();
        showLoadDialog();
        if (IsInternetUtil.isNetworkAvalible(this)) {

            try {
                // initialEnv must run first, because it sets mSampleDirPath and places the model
                // and licence files that initialTts points the engine at.
                initialEnv();
                initialTts();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The three requests run concurrently and in no fixed order. The badge requests leave
            // the loading dialog alone.
            getbillQueryNum();
            getCallServiceNum();
            getServiceList();
        } else {
            // No request will close the loading dialog.
            dialog.dismiss();
            // "en" and "fr" both get the English toast; every other language value gets the
            // Chinese one.
            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                Toast.makeText(this, "No network connection....", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "无网络连接....", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Binds every view once. Click listeners are set on back, close, save, add-label and the edit
     * tab; touch listeners are set on the three bottom tabs, which onTouch handles.
     */
    private void initView() {

        iv_editor_callService = (MyImageViewOne) findViewById(R.id.iv_editor_callService);
        tv_edit_callService = (MyStyleTextView) findViewById(R.id.tv_edit_callService);
        saveLayout = (LinearLayout) findViewById(R.id.saveLayout_callService);
        saveLayout.setOnClickListener(this);
        tv_addNewLabel = (MyStyleTextView) findViewById(R.id.tv_addNewLabel);
        tv_addNewLabel.setOnClickListener(this);
        edt_newLabel = (EditText) findViewById(R.id.edt_newLabel);
        // Applies the shared typeface from Text so that typed labels match the custom text views.
        edt_newLabel.setTypeface(velrolin.myapplication.app.Text.tf);
        labelsGridView = (GridView) findViewById(R.id.labelsGridView_callService);
        labelsGridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        serviceListView = (ListView) findViewById(R.id.serviceListView_callService);
        serviceListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);

        iv_setting_callService = (ImageView) findViewById(R.id.iv_setting_callService);
        iv_queryBills_callService = (ImageView) findViewById(R.id.iv_queryBills_callService);
        iv_tableSelect_callService = (ImageView) findViewById(R.id.iv_tableSelect_callService);

        iv_close_callService = (MyImageViewOne) findViewById(R.id.iv_close_callService);
        iv_goback_callService = (MyImageViewOne) findViewById(R.id.iv_goback_callService);
        iv_goback_callService.setOnClickListener(this);
        iv_close_callService.setOnClickListener(this);
        // Picks the bill-list icon for the shop currency. A code other than these five keeps the
        // layout's default image. The same five-way chain is repeated for the pressed and normal
        // states in onTouch, so a new currency has to be added in all four chains.
        if (Text.currency.equals("CNY")) {
            iv_queryBills_callService.setImageResource(R.drawable.rmb_billlist_normal);
        } else if (Text.currency.equals("USD")) {
            iv_queryBills_callService.setImageResource(R.drawable.usd_billlist_normal);
        } else if (Text.currency.equals("EUR")) {
            iv_queryBills_callService.setImageResource(R.drawable.eur_billlist_normal);
        } else if (Text.currency.equals("KRW")) {
            iv_queryBills_callService.setImageResource(R.drawable.krw_billlist_normal);
        } else if (Text.currency.equals("MYR")) {
            iv_queryBills_callService.setImageResource(R.drawable.rm8_normal);
        }
        labelLayout_callService = (RelativeLayout) findViewById(R.id.labelLayout_callService);

        editTagLayout_callService = (LinearLayout) findViewById(R.id.editTagLayout_callService);
        editTagLayout_callService.setOnClickListener(this);
        billNumberLayout = (FrameLayout) findViewById(R.id.billNumberLayout_callService);
        callServiceNumLayout = (FrameLayout) findViewById(R.id.callServiceNumLayout_callService);
        settingLayout_callService = (LinearLayout) findViewById(R.id.settingLayout_callService);
        queryBillsLayout_callService = (LinearLayout) findViewById(R.id.queryBillsLayout_callService);
        tableSelectLayout_callService = (LinearLayout) findViewById(R.id.tableSelectLayout_callService);
        settingLayout_callService.setOnTouchListener(this);
        queryBillsLayout_callService.setOnTouchListener(this);
        tableSelectLayout_callService.setOnTouchListener(this);

        tv_setting_callService = (MyStyleTextView) findViewById(R.id.tv_setting_callService);
        tv_queryBills_callService = (MyStyleTextView) findViewById(R.id.tv_queryBills_callService);
        tv_tableSelect_callService = (MyStyleTextView) findViewById(R.id.tv_tableSelect_callService);
        tv_billNumber_callService = (TextView) findViewById(R.id.tv_billNumber_callService);
        tv_callServiceNum_callService = (TextView) findViewById(R.id.tv_callServiceNum_callService);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback_callService:
                // The back arrow opens the table screen and finishes this one, so this screen is
                // not left on the back stack.
                startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
                overridePendingTransition(R.anim.translate_enter3, R.anim.translate_out2);
                finish();
                break;
            case R.id.editTagLayout_callService:
                // The tab only opens the panel. A second tap while the panel is open does nothing;
                // the panel is closed by close, save or the back key.
                if (isShowTagLayout == 0) {
                    isShowTagLayout = 1;
                    labelLayout_callService.setVisibility(View.VISIBLE);
                    editTagLayout_callService.setBackgroundResource(R.drawable.gridview_item_background);
                    iv_editor_callService.setImageResource(R.drawable.edit_selected);
                    tv_edit_callService.setTextColor(Color.parseColor("#ffffff"));
                    // The labels are fetched from the server each time the panel opens, not kept
                    // from the last opening.
                    getCallLabel();
                } else if (isShowTagLayout == 1) {
                }
                break;
            case R.id.iv_close_callService:
                if (!isFastDoubleClick()) {
                    hideEditLayout();
                }
                break;
            // Save only hides the panel, like close. Each addition or deletion has already been
            // posted to the server when it happened.
            case R.id.saveLayout_callService:
                if (!isFastDoubleClick()) {
                    hideEditLayout();
                }
                break;
            case R.id.tv_addNewLabel:
                if (!isFastDoubleClick()) {
                    // Empty input shows a hint dialog and sends nothing. Text made only of spaces
                    // is not empty, so it is sent as it is.
                    String newLabel = edt_newLabel.getText().toString();
                    if (newLabel == null || "".equals(newLabel)) {
                        showStatuDialog(R.layout.epos_callservice_edt_label_null);
                    } else {
                        // The new label goes into a one-element list inside Content and is
                        // serialised with Gson, so the body's key names follow those classes'
                        // fields. No id is set on it here.
                        Content c = new Content();
                        List<CallLabel> content = new ArrayList<CallLabel>();
                        CallLabel callLabel = new CallLabel();
                        callLabel.setCompany_id(Text.ePos_company_id);
                        callLabel.setName(newLabel);
                        content.add(callLabel);
                        c.setContent(content);
                        String cont = new Gson().toJson(c);
                        msg = "";
                        RequestParams params = new RequestParams(HttpContacts.SERVICECALL);
                        // The Gson string is sent as a JSON request body, not as form fields like
                        // the other requests in this screen.
                        params.setAsJsonContent(true);
                        params.setBodyContent(cont);
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    msg = jsonObject.getString("msg");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                // onFinished runs after success, error or cancel alike. For
                                // example, a reply of {"msg":"1"} shows the success dialog, clears
                                // the input and reloads the labels. A network error leaves msg at
                                // "" and shows the error dialog.
                                if (msg.equals("1")) {
                                    showStatuDialog(R.layout.epos_add_label_ok);
                                    edt_newLabel.setText("");
                                    getCallLabel();
                                } else {
                                    showStatuDialog(R.layout.epos_add_label_error);
                                }
                            }
                        });

                    }
                }
                break;
        }
    }

    /**
     * ACTION_DOWN and ACTION_MOVE paint a tab in its pressed colours. ACTION_UP restores the
     * normal look, opens the target screen and finishes this one. Returning true consumes every
     * event, so these tabs act on touch alone and no click listener on them would fire.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.settingLayout_callService:
                        settingLayout_callService.setBackgroundColor(Color.parseColor("#45b5f5"));
                        iv_setting_callService.setImageResource(R.drawable.setting_selected);
                        tv_setting_callService.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.queryBillsLayout_callService:
                        queryBillsLayout_callService.setBackgroundColor(Color.parseColor("#ef763a"));
                        tv_queryBills_callService.setTextColor(Color.parseColor("#ffffff"));
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rmb_billlist_selected);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_callService.setImageResource(R.drawable.usd_billlist_selected);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.eur_billlist_selected);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_callService.setImageResource(R.drawable.krw_billlist_selected);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rm8_selected);
                        }
                        break;
                    case R.id.tableSelectLayout_callService:
                        tableSelectLayout_callService.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_tableSelect_callService.setImageResource(R.drawable.table_new_selected);
                        tv_tableSelect_callService.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.settingLayout_callService:
                        settingLayout_callService.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_setting_callService.setImageResource(R.drawable.setting_normal);
                        tv_setting_callService.setTextColor(Color.parseColor("#8c8881"));
                        // Records this screen as the origin in the shared Text field before the
                        // settings screen starts.
                        Text.isFromWhereToSetting = "callService";
                        startActivity(new Intent(this, EPos_settingActivity.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                        break;
                    case R.id.queryBillsLayout_callService:
                        queryBillsLayout_callService.setBackgroundColor(Color.parseColor("#00000000"));
                        tv_queryBills_callService.setTextColor(Color.parseColor("#8c8881"));
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rmb_billlist_normal);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_callService.setImageResource(R.drawable.usd_billlist_normal);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.eur_billlist_normal);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_callService.setImageResource(R.drawable.krw_billlist_normal);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rm8_normal);
                        }
                        startActivity(new Intent(this, EPos_BillingQueryActivity.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                        break;
                    case R.id.tableSelectLayout_callService:
                        tableSelectLayout_callService.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_tableSelect_callService.setImageResource(R.drawable.table_new_normal);
                        tv_tableSelect_callService.setTextColor(Color.parseColor("#8c8881"));
                        startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                switch (v.getId()) {
                    case R.id.settingLayout_callService:
                        settingLayout_callService.setBackgroundColor(Color.parseColor("#45b5f5"));
                        iv_setting_callService.setImageResource(R.drawable.setting_selected);
                        tv_setting_callService.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.queryBillsLayout_callService:
                        queryBillsLayout_callService.setBackgroundColor(Color.parseColor("#ef763a"));
                        tv_queryBills_callService.setTextColor(Color.parseColor("#ffffff"));
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rmb_billlist_selected);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_callService.setImageResource(R.drawable.usd_billlist_selected);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.eur_billlist_selected);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_callService.setImageResource(R.drawable.krw_billlist_selected);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_callService.setImageResource(R.drawable.rm8_selected);
                        }
                        break;
                    case R.id.tableSelectLayout_callService:
                        tableSelectLayout_callService.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_tableSelect_callService.setImageResource(R.drawable.table_new_selected);
                        tv_tableSelect_callService.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * Posts the company id and reads key "0" of the first object in the first inner array. For
     * example, [[{"0":"5"}]] shows 5 on the badge, "120" shows "--" because more than 99 does not
     * fit, and "0" or "" hides the badge. A reply of another shape throws a JSONException, which
     * is printed, and the badge keeps its layout default.
     */
    public void getbillQueryNum() {
        RequestParams params = new RequestParams(HttpContacts.GETNEWPAY);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    JSONArray jsonArr = jsonArray.getJSONArray(0);
                    JSONObject jsonObject = jsonArr.getJSONObject(0);
                    String number = jsonObject.getString("0");
                    if("".equals(number) || number.equals("0")){
                        billNumberLayout.setVisibility(View.GONE);
                    }else{
                        billNumberLayout.setVisibility(View.VISIBLE);
                        if(Integer.parseInt(number)>99){//账单数量过大
                            tv_billNumber_callService.setText("--");
                        }else{
                            tv_billNumber_callService.setText(number);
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The exact reply text {"msg":"0"} means there are no calls and hides the badge. Any other
     * reply must be a flat array such as [{"0":"3"}], unlike the nested array of the bill count.
     * Values above 99 show "--".
     */
    public void getCallServiceNum() {
        RequestParams params = new RequestParams(HttpContacts.SHOWSERVICE);
        params.addBodyParameter("company_id", Text.ePos_company_id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result.equals("{\"msg\":\"0\"}")){
                        callServiceNumLayout.setVisibility(View.GONE);
                    }else{
                        JSONArray jsonArray = new JSONArray(result);
                        if(jsonArray != null){
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String number = jsonObject.getString("0");
                            if(number.equals("0") || "".equals(number)){
                                callServiceNumLayout.setVisibility(View.GONE);
                            }else{
                                callServiceNumLayout.setVisibility(View.VISIBLE);
                                if(Integer.parseInt(number)>99){
                                    tv_callServiceNum_callService.setText("--");
                                }else{
                                    tv_callServiceNum_callService.setText(number);
                                }
                            }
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * This runs on every start, including a return to this screen, so Text.isStop is set to 15
     * again each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Text.isStop = 15;
    }

    /*语音合成*/
    private static final String TAG = "JiaoHaoDuanActivity";
    /**
     * The field is public and static, so the engine instance is reachable outside this activity.
     * It is reassigned from getInstance each time onCreate runs with a network.
     */
    public static SpeechSynthesizer mSpeechSynthesizer;
    private String mSampleDirPath;
    /**
     * initialEnv and initialTts spell these names out as string literals instead of reading these
     * constants, so a change to a file name must be made in those methods too.
     */
    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String LICENSE_FILE_NAME = "temp_license_2017-02-03";
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";
    /**
     * These values are handed to setAppId and setApiKey in initialTts before auth is called.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    // 把语音合成所需的模型和授权文件从 assets 拷贝到 SD 卡
    private void initialEnv() {
        // The directory is computed once per instance as the external storage root plus
        // "/baiduTTS".
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/baiduTTS";
        }
        File file = new File(mSampleDirPath);
        // The result of mkdirs is not checked. If the directory cannot be made, each copy below
        // fails to open its destination, and that exception is caught and printed.
        if (!file.exists()) {
            file.mkdirs();
        }
        // With isCover false, files already on storage are kept and only missing ones are copied.
        // The English models come from the assets subfolder "english/" but land in the same flat
        // directory as the others.
        copyFromAssetsToSdcard(false, "bd_etts_speech_female.dat", mSampleDirPath + "/bd_etts_speech_female.dat", this);
        copyFromAssetsToSdcard(false, "bd_etts_speech_male.dat", mSampleDirPath + "/bd_etts_speech_male.dat", this);
        copyFromAssetsToSdcard(false, "bd_etts_text.dat", mSampleDirPath + "/bd_etts_text.dat", this);
        copyFromAssetsToSdcard(false, "temp_license_2017-02-03", mSampleDirPath + "/temp_license_2017-02-03", this);
        copyFromAssetsToSdcard(false, "english/bd_etts_speech_female_en.dat",
                mSampleDirPath + "/bd_etts_speech_female_en.dat", this);
        copyFromAssetsToSdcard(false, "english/bd_etts_speech_male_en.dat",
                mSampleDirPath + "/bd_etts_speech_male_en.dat", this);
        copyFromAssetsToSdcard(false, "english/bd_etts_text_en.dat", mSampleDirPath + "/bd_etts_text_en.dat", this);
    }

    /**
     * The engine gets its context, listener, file paths, credentials, speaker and mix mode before
     * auth and initTts. The English model is loaded last, after initTts.
     */
    private void initialTts() {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onSpeechStart(String s) {

            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {

            }

            @Override
            public void onError(String s, SpeechError speechError) {

            }
        });
        // Only the female speech model is given to the engine here. The male models are copied by
        // initialEnv but not referenced in this method.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/bd_etts_text.dat");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                mSampleDirPath + "/bd_etts_speech_female.dat");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE,
                mSampleDirPath + "/temp_license_2017-02-03");
        mSpeechSynthesizer.setAppId(APP_ID);
        mSpeechSynthesizer.setApiKey(API_KEY, SECRET_KEY);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // initTts below runs whether or not auth succeeded.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (!authInfo.isSuccess()) {
            authInfo.getTtsError().getDetailMessage();
        }
        mSpeechSynthesizer.initTts(TtsMode.MIX);
        // The English text model is paired with the female English speech model, which matches the
        // Chinese female model set above.
        mSpeechSynthesizer.loadEnglishModel(mSampleDirPath + "/bd_etts_text_en.dat",
                mSampleDirPath + "/bd_etts_speech_female_en.dat");
    }

    /**
     * The condition reduces to isCover || !file.exists(). With isCover false, an existing
     * destination is never overwritten.
     */
    public void copyFromAssetsToSdcard(boolean isCover, String source, String dest, Context context) {
        File file = new File(dest);
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getResources().getAssets().open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at the end of the asset. For example, a 2,500-byte asset is
                // written in chunks of 1024, 1024 and 452 bytes.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A copy that fails part way is removed, so the next start copies it again.
                if (fos != null) {
                    file.delete();
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 一秒内的重复点击视为连击
    public static boolean isFastDoubleClick() {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        // For example, after an accepted tap at 10,000 ms, a tap at 10,600 gives 600 and is
        // rejected, and lastClickTime stays at 10,000. A tap at 11,200 gives 1,200 and is accepted
        // and stored. A difference of 0 or less, such as a clock set back, counts as accepted.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled here. Repeats and all other keys fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A back press within a second of any accepted tap returns false without doing
            // anything.
            if (isFastDoubleClick()) {
                return false;
            }
            // With the label panel open, back closes the panel instead of leaving the screen.
            if (isShowTagLayout == 1) {
                hideEditLayout();
            } else {
                startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
                overridePendingTransition(R.anim.translate_enter1, R.anim.stay);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideEditLayout() {
        // Shrinks the panel from full size to nothing around its centre over 150 ms.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        labelLayout_callService.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The state is reset when the animation starts, so a tap during the 150 ms already
                // finds the panel closed.
                isShowTagLayout = 0;
                editTagLayout_callService.setBackgroundResource(R.drawable.layout_background);
                iv_editor_callService.setImageResource(R.drawable.edit_normal);
                tv_edit_callService.setTextColor(Color.parseColor("#8c8881"));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only at the end. Hiding it earlier would remove it before
                // the shrink could be seen.
                labelLayout_callService.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void getServiceList() {
        RequestParams params = new RequestParams(HttpContacts.SHOWSERVICE_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        // The language code sent is "1" for en and "2" for fr. For any other language no language
        // field is sent. getCallLabel uses the same mapping.
        if (StartActivity.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            private boolean failed;

            @Override
            public void onSuccess(String result) {
                pareJsonFromResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failed = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A failed request is no sign that there are no calls: the list stays as it was.
                if (failed) {
                    return;
                }
                // The list is empty after a success if the reply held no calls or could not be
                // parsed. In that case the "no calls" dialog is shown and an adapter with a null
                // list replaces the old one.
                if (serviceInfoList.size() < 1) {
                    showStatuDialog(R.layout.epos_callservice_null_dialog);
                    serviceAdapter = new CallServiceAdapter(EPos_CallServiceActivity.this);
                    serviceAdapter.setServiceInfoList(null);
                    serviceListView.setAdapter(serviceAdapter);
                } else {
                    // The anonymous adapter subclass adds a tap handler to each row's status text.
                    serviceAdapter = new CallServiceAdapter(EPos_CallServiceActivity.this) {
                        @Override
                        public View getView(final int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView tv_status = (TextView) view.findViewById(R.id.tv_status_serviceItem);
                            tv_status.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isFastDoubleClick()) {
                                        // position is captured when the row is drawn, and the call
                                        // is read from the live list when the tap happens.
                                        String table_id = EPos_CallServiceActivity.this.serviceInfoList.get(position).getTable_id();
                                        // Only a call whose status is "0" is sent, with status
                                        // "1", to the same list URL. Taps on any other status do
                                        // nothing.
                                        if (EPos_CallServiceActivity.this.serviceInfoList.get(position).getStatus().equals("0")) {
                                            RequestParams requestParams = new RequestParams(HttpContacts.SHOWSERVICE_URL);
                                            requestParams.addBodyParameter("table_id", table_id);
                                            requestParams.addBodyParameter("status", "1");
                                            requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    // The reply to the status change is parsed as the
                                                    // refreshed call list.
                                                    EPos_CallServiceActivity.this.pareJsonFromResult(result);
                                                }

                                                @Override
                                                public void onError(Throwable ex, boolean isOnCallback) {

                                                }

                                                @Override
                                                public void onCancelled(Callback.CancelledException cex) {

                                                }

                                                @Override
                                                public void onFinished() {
                                                    // This also runs after an error or a cancel, when
                                                    // the list still holds its old rows. Those rows are
                                                    // handed back to the adapter and the count is
                                                    // queried again. An empty list shows the "no calls"
                                                    // dialog instead.
                                                    if (EPos_CallServiceActivity.this.serviceInfoList.size() < 1) {
                                                        EPos_CallServiceActivity.this.showStatuDialog(R.layout.epos_callservice_null_dialog);
                                                        EPos_CallServiceActivity.this.serviceAdapter.setServiceInfoList(null);
                                                    } else {
                                                        EPos_CallServiceActivity.this.serviceAdapter.setServiceInfoList(EPos_CallServiceActivity.this.serviceInfoList);
                                                        // Only the call-count badge is refreshed after a
                                                        // status change; the bill badge is not.
                                                        EPos_CallServiceActivity.this.getCallServiceNum();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                            return view;
                        }
                    };
                    serviceAdapter.setServiceInfoList(serviceInfoList);
                    serviceListView.setAdapter(serviceAdapter);
                }
            }
        });
    }

    // 显示状态提示框，1.5 秒后自动关闭
    public void showStatuDialog(int id) {
        // From here on the field points to the new status dialog, so later dismissals through the
        // field reach this dialog rather than the loading one.
        dialog = null;
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(id);
        dialog.show();
        final Dialog shown = dialog;
        // A new Timer, with its own thread, is created for each status dialog.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This closes the dialog shown above, not whichever one the field holds by then,
                // and ends the timer's thread.
                shown.dismiss();
                timer.cancel();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A status dialog still open goes with the screen, before its timer would close it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Expects a top-level array of objects, each with all ten keys. getString throws if a key is
     * missing, which ends the loop. For example, [{ok},{no "baner"},{ok}] leaves one entry. A
     * reply that is not an array leaves the list empty, because the list is cleared first.
     */
    public void pareJsonFromResult(String result) {
        serviceInfoList.clear();
        try {
            JSONArray jsonArray = new JSONArray(result);
            // On Android, getString returns numeric values as their text, so numbers and strings
            // in the reply are both accepted.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CallServiceInfo serviceInfo = new CallServiceInfo();
                serviceInfo.setId(jsonObject.getString("id"));
                serviceInfo.setTable_id(jsonObject.getString("table_id"));
                serviceInfo.setContent(jsonObject.getString("content"));
                serviceInfo.setStatus(jsonObject.getString("status"));
                serviceInfo.setBaner(jsonObject.getString("baner"));
                serviceInfo.setCompany_id(jsonObject.getString("company_id"));
                serviceInfo.setRecording(jsonObject.getString("recording"));
                serviceInfo.setCall_time(jsonObject.getString("call_time"));
                serviceInfo.setNumber(jsonObject.getString("number"));
                serviceInfo.setName(jsonObject.getString("name"));
                serviceInfoList.add(serviceInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches outside do not close this dialog. It stays open until getServiceList's onFinished
     * dismisses it, or until the "no network" branch in onCreate dismisses it.
     */
    public void showLoadDialog() {
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Follows the same pattern as getServiceList. On an error the parse never runs, so onFinished
     * rebuilds the grid from the labels of the last successful fetch.
     */
    public void getCallLabel() {
        RequestParams params = new RequestParams(HttpContacts.SHOWCALL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        if (StartActivity.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pareJsonToCallLabelList(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (callLabelList.size() < 1) {
                    callLabelAdapter = new CallLabelAdapter(EPos_CallServiceActivity.this);
                    callLabelAdapter.setCallLabelList(null);
                    labelsGridView.setAdapter(callLabelAdapter);
                } else {
                    // The anonymous adapter subclass adds a delete handler to each label's delete
                    // icon.
                    callLabelAdapter = new CallLabelAdapter(EPos_CallServiceActivity.this) {
                        @Override
                        public View getView(final int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            MyImageViewOne iv_delete = (MyImageViewOne) view.findViewById(R.id.iv_delete_callLabel);
                            iv_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isFastDoubleClick()) {
                                        EPos_CallServiceActivity.this.msg = "";
                                        RequestParams requestParams = new RequestParams(HttpContacts.DELETECALL);
                                        requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                        // The label's id is read from callLabelList by position
                                        // when the icon is tapped.
                                        requestParams.addBodyParameter("id",
                                                EPos_CallServiceActivity.this.callLabelList.get(position).getId());
                                        x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    EPos_CallServiceActivity.this.msg = jsonObject.getString("msg");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {

                                            }

                                            @Override
                                            public void onCancelled(Callback.CancelledException cex) {

                                            }

                                            @Override
                                            public void onFinished() {
                                                // Only a reply with msg "1" reloads the grid. Any
                                                // other outcome, including an error, leaves the grid
                                                // as it is and shows nothing.
                                                if (EPos_CallServiceActivity.this.msg.equals("1")) {
                                                    EPos_CallServiceActivity.this.getCallLabel();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            return view;
                        }
                    };
                    callLabelAdapter.setCallLabelList(callLabelList);
                    labelsGridView.setAdapter(callLabelAdapter);
                }
            }
        });
    }

    /**
     * Expects an array of objects with "id", "name" and "company_id". As in pareJsonFromResult, a
     * missing key stops the loop and keeps only the labels parsed before it.
     */
    public void pareJsonToCallLabelList(String result) {
        callLabelList.clear();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CallLabel callLabel = new CallLabel();
                callLabel.setId(jsonObject.getString("id"));
                callLabel.setName(jsonObject.getString("name"));
                callLabel.setCompany_id(jsonObject.getString("company_id"));
                callLabelList.add(callLabel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
