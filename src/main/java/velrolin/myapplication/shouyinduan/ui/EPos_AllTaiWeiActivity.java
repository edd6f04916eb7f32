/*
 * Runs the point-of-sale table screen: it loads a company's floors and tables from the server,
 * shows them in a list and a grid, and opens a chosen table before moving to
 * EPos_ShopInfoActivity. onCreate starts several independent requests: pending bill and
 * service-call counts, the open-table password rule, and the password itself. It then chains the
 * floor list into the all-tables grid. The parsed tables live in one shared list that every reload
 * clears and refills. A single dialog field is reused by loading, notice and waiting dialogs. The
 * chosen table, guest count, waiter and order code go into static Text fields for the following
 * screens.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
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
import velrolin.myapplication.app.MD5Util;
import velrolin.myapplication.app.MyDialog;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.currency.presenter.CurrencyPre;
import velrolin.myapplication.currency.presenter.CurrencyPreImp;
import velrolin.myapplication.currency.view.CurrencyView;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.gukeduan.adapter.FloorsAdapter;
import velrolin.myapplication.gukeduan.adapter.TableAdapter;
import velrolin.myapplication.gukeduan.adapter.WaiterAdapter;
import velrolin.myapplication.gukeduan.entity.FloorInfo;
import velrolin.myapplication.gukeduan.entity.PassWordInfo;
import velrolin.myapplication.gukeduan.entity.TableInfo;
import velrolin.myapplication.gukeduan.entity.TableOrder;
import velrolin.myapplication.gukeduan.entity.WaiterInfo;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.shouyinduan.adapter.waiterGalleryAdapter.WaiterGalleryAdapter;
import velrolin.myapplication.shouyinduan.entity.WaiterGalleryEntity;
import velrolin.myapplication.start.StartActivity;

/**
 * Listens for taps on the "all tables" label, handles raw touches on the bottom toolbar, and
 * receives the currency string from CurrencyPreImp through the CurrencyView callback.
 */
public class EPos_AllTaiWeiActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, CurrencyView {

    /**
     * Created again each time the waiter field in the open-table dialog is tapped, always over
     * waiterGalleryList.
     */
    private WaiterGalleryAdapter waiterGalleryAdapter;
    private Gallery waiterGallery;
    /**
     * Rebuilt from waiterInfos by getWaiterGalleryList, so gallery position i always names
     * waiterInfos entry i.
     */
    private List<WaiterGalleryEntity> waiterGalleryList = new ArrayList<WaiterGalleryEntity>();


    private static final String TAG = "JiaoHaoDuanActivity";
    // ================初始化参数设置开始==========================
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";


    // =========文件夹相关常量========

    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    /**
     * The model and licence files below are copied from the app's assets into mSampleDirPath by
     * initialEnv, and initialTts then points the synthesizer at the copies by these same names.
     */
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    /**
     * Copied like the model files and passed to the synthesizer as its licence file path.
     */
    private static final String LICENSE_FILE_NAME = "temp_license_2017-02-03";
    /**
     * These three English files are read from the "english/" folder of the assets, but they are
     * written flat into mSampleDirPath with no subfolder.
     */
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";

    /**
     * Filled lazily by initialEnv as the external storage root plus "/baiduTTS"; it stays null if
     * initialEnv is never reached, for example when there is no network at start.
     */
    private String mSampleDirPath;

    // ==============初始化参数设置结束============================================
    public static SpeechSynthesizer mSpeechSynthesizer;

    private String epos_company_id;

    private LinearLayout basicLayout;
    private TextView tv_waiter;
    /**
     * Open-table password as returned in the server's "pass" field. The confirm button compares it
     * with MD5Util.encode of the typed text, so it must be held in that same encoded form.
     * getOpenTablePassword resets it to "" before each fetch.
     */
    public static String password = "";
    private TextView tv_taiWeiXuznZe_allTaiWei;
    private TextView tv_setting_allTaiWei;
    private TextView tv_callService_allTaiWei;
    private TextView tv_queryBills_allTaiWei;
    private TextView tv_refresh_allTaiWei;
    private MyImageViewOne iv_taiWeiXuanZe_allTaiWei;
    private MyImageViewOne iv_setting_allTaiWei;
    private MyImageViewOne iv_callService_allTaiWei;
    private MyImageViewOne iv_queryBills_allTaiWei;
    private MyImageViewOne iv_refresh_allTaiWei;
    private LinearLayout taiWeiXuanZeLayout_allTaiWei;
    private LinearLayout settingLayout_allTaiWei;
    private LinearLayout callServiceLayout_allTaiWei;
    private LinearLayout queryBillsLayout_allTaiWei;
    private LinearLayout refreshLayout_allTaiWei;
    private LinearLayout leftLayout_taiWei;
    private LinearLayout tableLayout;
    private FrameLayout rightLayout_taiWei;
    private GridView tablesGridView;
    private TextView tv_allTable;
    private ImageView iv_shadowImage_taiWei;

    private ListView floorsListView;

    /**
     * Refilled by pareLeftListJson; floor row i in the list view reads its category id from entry
     * i.
     */
    private List<FloorInfo> floorInfos = new ArrayList<>();
    /**
     * One list object for the whole activity: parseTableInfoResult clears and refills it in place,
     * TableAdapter is handed this same reference, and getAllTablesInfo also stores it in
     * Text.tableInfos.
     */
    private List<TableInfo> tableInfos = new ArrayList<>();
    /**
     * Shared by every dialog this class shows, whether loading, notice or waiting, so dismiss()
     * through this field closes whichever one was assigned last.
     */
    private Dialog dialog;
    private FloorsAdapter floorsAdapter;
    private TableAdapter tableAdapter;
    /**
     * 0 while the grid shows all tables and 1 once a floor row was chosen; the refresh button
     * reads it to decide which list to reload.
     */
    private int isCheckedAll = -1;
    /**
     * Category id of the floor row last chosen, sent again as "tableid" when refresh is pressed
     * while isCheckedAll is 1.
     */
    private String tableid = "";
    private int isShowTableLayout = -1;


    /**
     * Holds the "msg" field of the last table-code or table-status response. It is reset to ""
     * before each such request, so a failed or unparsable reply never matches "0" or "1".
     */
    private String msg = "";

    private MyDialog myDialog;
    private WaiterAdapter waiterAdapter;

    /**
     * Built from the GETCOUNT response in openTableToShopInfoActivity and set to null when that
     * request errors.
     */
    public static TableOrder tableOrder;

    /**
     * Filled by getWaiterList; it backs both the waiter gallery and the waiter list dialog.
     */
    private List<WaiterInfo> waiterInfos = new ArrayList<WaiterInfo>();

    private FrameLayout billNumberLayout;
    private TextView tv_billNumber_allTaiWei;
    private FrameLayout callServiceNumLayout;
    private TextView tv_callServiceNum_allTaiWei;
    /**
     * The table last tapped in the grid. It is public and static, so it stays set after this
     * activity finishes.
     */
    public static TableInfo tableInfo = new TableInfo();
    /**
     * Becomes 1 after the first successful table opening, so later completions in the same
     * activity never start EPos_ShopInfoActivity a second time.
     */
    private int isToShopInfoActivity = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epos__all_tai_wei);

        // The currency reply arrives later through request(String); nothing below waits for it.
        currencyRequest();

        // Default waiter label for table openings made without the open-table dialog; a dialog
        // choice or the GETCOUNT reply can replace it later.
        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
            Text.wariter = "Cashier";
        } else {
            Text.wariter = "收银员";
        }
        isToShopInfoActivity = 0;
        isCheckedAll = 0;
        isShowTableLayout = 0;
        initView();
        // Shows the search animation; its own 2000 ms timer closes it even if no request finishes.
        lodingDialog();


        // Without a network nothing is loaded: the speech engine, the badges and the grids stay
        // uninitialised, and only a short toast is shown.
        if (IsInternetUtil.isNetworkAvalible(this)) {

            //语音合成初始化开始
            try {
                // Files must be on storage before initialTts points the engine at them. Any
                // exception from either step is only printed, so table loading below still runs.
                initialEnv();
                initialTts();

            } catch (Exception e) {
                e.printStackTrace();
            }
            //语音合成初始化结束
            //获取未处理账单数
            getbillQueryNum();
            //获取未处理呼叫服务数
            getCallServiceNum();
            //确认开台是否需要密码
            determineWhetherNeedPassword();
            //获取开台密码
            getOpenTablePassword();
            // An empty Text.table_id means no table is carried over from a previous screen, so the
            // lists load at once.
            if ("".equals(Text.table_id)) {

                //获取楼层列表和桌位列表
                getFloorsListAndTableList();
            } else {
                msg = "";
                // A table is still remembered. Its code for today's date (getTime, "yyyy-MM-dd")
                // is checked first, and a "0" reply resets that table's status to "0" before the
                // lists load.
                RequestParams params = new RequestParams(HttpContacts.GETTABLECODE_URL);
                params.addBodyParameter("company_id", Text.ePos_company_id);
                params.addBodyParameter("table_id", Text.table_id);
                params.addBodyParameter("create_time", getTime());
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

                        // xUtils calls onFinished after success, error or cancel alike. Every
                        // outcome therefore reaches getFloorsListAndTableList, with or without the
                        // status reset first.
                        if (msg.equals("0")) {
                            RequestParams requestParams = new RequestParams(HttpContacts.UPDATETABLESTATUS);
                            requestParams.addBodyParameter("table_id", Text.table_id);
                            requestParams.addBodyParameter("status", "0");
                            requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                            x.http().post(requestParams, new Callback.CommonCallback<String>() {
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

                                    // Runs whether the status update succeeded or failed, so the
                                    // lists always appear.
                                    getFloorsListAndTableList();
                                }
                            });

                        } else {
                            getFloorsListAndTableList();

                        }
                    }
                });
            }

        } else {
            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                Toast.makeText(EPos_AllTaiWeiActivity.this, "No network connection....", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(EPos_AllTaiWeiActivity.this, "无网络连接....", Toast.LENGTH_SHORT).show();

            }
        }

    }



    /**
     * Binds the views and gives their labels the shared Text.tf typeface. Only the call-service,
     * bills, settings and refresh bars get the touch listener, and only the "all tables" label
     * gets the click listener.
     */
    private void initView() {

        basicLayout = (LinearLayout) findViewById(R.id.basicLayout);
        callServiceLayout_allTaiWei = (LinearLayout) findViewById(R.id.callServiceLayout_allTaiWei);
        queryBillsLayout_allTaiWei = (LinearLayout) findViewById(R.id.queryBillsLayout_allTaiWei);
        settingLayout_allTaiWei = (LinearLayout) findViewById(R.id.settingLayout_allTaiWei);
        taiWeiXuanZeLayout_allTaiWei = (LinearLayout) findViewById(R.id.taiWeiXuanZeLayout_allTaiWei);
        refreshLayout_allTaiWei = (LinearLayout) findViewById(R.id.refreshLayout_allTaiWei);
        callServiceLayout_allTaiWei.setOnTouchListener(this);
        queryBillsLayout_allTaiWei.setOnTouchListener(this);
        settingLayout_allTaiWei.setOnTouchListener(this);
        refreshLayout_allTaiWei.setOnTouchListener(this);


        iv_setting_allTaiWei = (MyImageViewOne) findViewById(R.id.iv_setting_allTaiWei);
        iv_callService_allTaiWei = (MyImageViewOne) findViewById(R.id.iv_callService_allTaiWei);
        iv_queryBills_allTaiWei = (MyImageViewOne) findViewById(R.id.iv_queryBills_allTaiWei);
        iv_refresh_allTaiWei = (MyImageViewOne) findViewById(R.id.iv_refresh_allTaiWei);

        tv_taiWeiXuznZe_allTaiWei = (TextView) findViewById(R.id.tv_eposTaiWeiXuanXeText);
        tv_taiWeiXuznZe_allTaiWei.setTypeface(Text.tf);
        tv_setting_allTaiWei = (TextView) findViewById(R.id.tv_setting_allTaiWei);
        tv_setting_allTaiWei.setTypeface(Text.tf);
        tv_callService_allTaiWei = (TextView) findViewById(R.id.tv_callService_allTaiWei);
        tv_callService_allTaiWei.setTypeface(Text.tf);
        tv_queryBills_allTaiWei = (TextView) findViewById(R.id.tv_queryBills_allTaiWei);
        tv_queryBills_allTaiWei.setTypeface(Text.tf);
        tv_refresh_allTaiWei = (TextView) findViewById(R.id.tv_refresh_allTaiWei);
        tv_refresh_allTaiWei.setTypeface(Text.tf);

        callServiceNumLayout = (FrameLayout) findViewById(R.id.callServiceNumLayout_allTaiWei);
        billNumberLayout = (FrameLayout) findViewById(R.id.billNumberLayout_allTaiWei);
        tv_billNumber_allTaiWei = (TextView) findViewById(R.id.tv_billNumber_allTaiWei);
        tv_callServiceNum_allTaiWei = (TextView) findViewById(R.id.tv_callServiceNum_allTaiWei);


        tv_allTable = (TextView) findViewById(R.id.tv_allTable);
        tv_allTable.setTypeface(Text.tf);
        tv_allTable.setOnClickListener(this);

        tablesGridView = (GridView) findViewById(R.id.tablesGridView);
        floorsListView = (ListView) findViewById(R.id.floorsListView_allTaiWei);
        tablesGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        floorsListView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // Picks the bill icon for the five known currency codes; any other code keeps the icon
        // from the layout.
        if (Text.currency.equals("CNY")) {
            iv_queryBills_allTaiWei.setImageResource(R.drawable.rmb_billlist_normal);
        } else if (Text.currency.equals("USD")) {
            iv_queryBills_allTaiWei.setImageResource(R.drawable.usd_billlist_normal);
        } else if (Text.currency.equals("EUR")) {
            iv_queryBills_allTaiWei.setImageResource(R.drawable.eur_billlist_normal);
        } else if (Text.currency.equals("KRW")) {
            iv_queryBills_allTaiWei.setImageResource(R.drawable.krw_billlist_normal);
        } else if (Text.currency.equals("MYR")) {
            iv_queryBills_allTaiWei.setImageResource(R.drawable.rm8_normal);
        }

    }

    /**
     * Target of the layout's back control: returns to StartActivity with the same animation as the
     * hardware back key.
     */
    public void goBack(View view) {
        startActivity(new Intent(this, StartActivity.class));
        overridePendingTransition(R.anim.jiaohao_enter, R.anim.setting_out);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the first back event is handled, so a held key that repeats does not start
        // StartActivity again. Every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, StartActivity.class));
            overridePendingTransition(R.anim.jiaohao_enter, R.anim.setting_out);
            finish();
            consumed = true;
        } else
            consumed = super.onKeyDown(keyCode, event);
        return consumed;
    }




    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // The switch has a single case, so the missing break has no effect.
            case R.id.tv_allTable:

                isCheckedAll = 0;

                // Clears the orange highlight from every visible floor row before the "all" label
                // takes it.
                resetLeftListItem();

                tv_allTable.setBackgroundColor(Color.parseColor("#ef763a"));
                tv_allTable.setTextColor(Color.parseColor("#ffffff"));
                lodingDialog();

                requestAll();

        }
    }

    /**
     * Reloads every table into the existing grid adapter. Unlike getAllTablesInfo it sends no
     * language field and attaches no item listener, so taps keep using the listener set by the
     * first load.
     */
    private void requestAll() {
        RequestParams params = new RequestParams(HttpContacts.GETTABLE_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                parseTableInfoResult(result);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {


            }

            @Override
            public void onFinished() {

                // Closes the loading dialog from onClick, or whatever the shared field holds by
                // then.
                if (dialog != null) {

                    dialog.dismiss();

                }

                // Before the first load has shown the tables there is no grid to refresh.
                if (tableAdapter == null) {
                    return;
                }
                if (tableInfos.size() == 0) {


                    // An empty result, including a reply that is not a JSON array, shows the "no
                    // tables" notice for 2 s and empties the grid.
                    showDialogOther(R.layout.shouyin_tableinfo_null_dialog);
                    tableAdapter.setTableInfos(null);

                } else {
                    tableAdapter.setTableInfos(tableInfos);

                }
            }
        });
    }

    /**
     * Loads the floor list and then, in onFinished, the full table grid. This chain fills both
     * panes at start and on refresh. The language field is "1" for "en", "2" for "fr", and left
     * out for any other language.
     */
    public void getFloorsListAndTableList() {
        RequestParams params = new RequestParams(HttpContacts.FLOORS_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        if (StartActivity.language.equals("en")) {

            params.addBodyParameter("language", "1");

        } else if (StartActivity.language.equals("fr")) {

            params.addBodyParameter("language", "2");
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pareLeftListJson(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // With no floors, no floor adapter is set and the list view keeps its previous
                // adapter, if any; the tables still load.
                if (floorInfos.size() > 0) {
                    // Anonymous subclass that adds a click listener to every row's text on each
                    // getView call, capturing that row's position.
                    floorsAdapter = new FloorsAdapter(EPos_AllTaiWeiActivity.this) {

                        @Override
                        public View getView(final int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            final TextView tv = (TextView) view.findViewById(R.id.tv_floor_item);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Uses the 1000 ms guard; isFastDoubleClick shares its
                                    // last-click time with the grid's 1500 ms guard.
                                    if (!isFastDoubleClick()) {


                                        lodingDialog();
                                        RequestParams requestParams = new RequestParams(HttpContacts.GETTABLE_URL);
                                        // Asks for the tables of this one floor by its category
                                        // id. No language field is sent here.
                                        requestParams.addBodyParameter("tableid", floorInfos.get(position).getTable_category_id());
                                        requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                        x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {

                                                parseTableInfoResult(result);

                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {

                                            }

                                            @Override
                                            public void onCancelled(CancelledException cex) {

                                            }

                                            @Override
                                            public void onFinished() {

                                                if (dialog != null) {

                                                    dialog.dismiss();

                                                }

                                                // Same empty handling as the other loaders. It calls
                                                // the grid adapter that getAllTablesInfo created.
                                                if (tableInfos.size() == 0) {


                                                    showDialogOther(R.layout.shouyin_tableinfo_null_dialog);
                                                    tableAdapter.setTableInfos(null);


                                                } else {
                                                    tableAdapter.setTableInfos(tableInfos);
                                                }
                                                // Records the floor choice so refresh reloads this
                                                // floor instead of all tables.
                                                isCheckedAll = 1;
                                                tv_allTable.setBackgroundColor(Color.parseColor("#00000000"));
                                                tv_allTable.setTextColor(Color.parseColor("#8c8881"));
                                                resetLeftListItem();

                                                // The highlight is set after resetLeftListItem, so
                                                // only this row stays orange.
                                                tv.setBackgroundColor(Color.parseColor("#ef763a"));
                                                tv.setTextColor(Color.parseColor("#ffffff"));

                                                tableid = floorInfos.get(position).getTable_category_id();
                                            }
                                        });

                                    }

                                }
                            });
                            return view;
                        }
                    };
                    floorsAdapter.setFloors(floorInfos);
                    floorsListView.setAdapter(floorsAdapter);
                }

                //显示桌位列表
                getAllTablesInfo();


            }
        });
    }

    /**
     * Loads every table and builds a new TableAdapter for the grid. When the result is not empty
     * it also installs the item listener that decides how a tapped table is opened.
     */
    private void getAllTablesInfo() {

        RequestParams params = new RequestParams(HttpContacts.GETTABLE_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        if (StartActivity.language.equals("en")) {

            params.addBodyParameter("language", "1");

        } else if (StartActivity.language.equals("fr")) {

            params.addBodyParameter("language", "2");
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                parseTableInfoResult(result);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                // The loading dialog is closed before the notice, because showDialogOther replaces
                // the dialog field.
                if (tableInfos.size() == 0) {

                    if (dialog != null) {

                        dialog.dismiss();

                    }

                    showDialogOther(R.layout.shouyin_tableinfo_null_dialog);

                    tableAdapter = new TableAdapter(EPos_AllTaiWeiActivity.this);
                    tableAdapter.setTableInfos(null);
                    tablesGridView.setAdapter(tableAdapter);

                } else {
                    // Stores the same list object, so later reloads that clear and refill
                    // tableInfos are also seen through Text.tableInfos.
                    Text.tableInfos = tableInfos;
                    tableAdapter = new TableAdapter(EPos_AllTaiWeiActivity.this);
                    tableAdapter.setTableInfos(tableInfos);
                    tablesGridView.setAdapter(tableAdapter);

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    tablesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            // The stricter 1500 ms guard. It shares lastClickTime with
                            // isFastDoubleClick, so a floor tap less than 1.5 s earlier also
                            // blocks this tap.
                            if (!isFastDoubleClickOther()) {


                                // This waiting dialog has no timer. It stays until getWaiterList
                                // or openTableToShopInfoActivity dismisses it through the dialog
                                // field.
                                showLoadDialog();

                                // The position indexes the shared list that the grid currently
                                // shows, so it is read at tap time.
                                tableInfo = tableInfos.get(position);

                                Text.table_id = tableInfo.getTable_id();
                                Text.count = tableInfo.getPersonnum();
                                // The opening time is taken at the tap and passed through the
                                // waiter and password steps unchanged.
                                String create_time = getCreatTime();
                                Text.tableNumber = tableInfo.getNumber();
                                String status = tableInfo.getStatus();

                                // A free table (status "0") or one whose "tot" is "0" is opened as
                                // new. Text.isNeedTablePass, set from the server's "tablepass",
                                // decides the path: with tablepass "0" it is 1, and getWaiterList
                                // leads to the password dialog; otherwise it is 0, and the table
                                // opens at once.
                                if (status.equals("0") || "0".equals(tableInfo.getTot())) {

                                    if (Text.isNeedTablePass == 0) {

                                        openTableToShopInfoActivity(create_time);

                                    } else if (Text.isNeedTablePass == 1) {

                                        getWaiterList(create_time);
                                    }

                                } else if (status.equals("1") && !"0".equals(tableInfo.getTot())) {

                                    openTableToShopInfoActivity(create_time);

                                }
                            }
                        }
                    });

                }
            }
        });
    }


    /**
     * Rebuilds floorInfos from a JSON array; every listed key must be present. On a parse error
     * the entries added before the failing element are kept and the rest are lost.
     */
    private void pareLeftListJson(String result) {
        floorInfos.clear();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FloorInfo floorInfo = new FloorInfo();
                floorInfo.setTable_category_id(jsonObject.getString("table_category_id"));
                floorInfo.setName(jsonObject.getString("name"));
                floorInfo.setCompany_id(jsonObject.getString("company_id"));
                floorInfo.setEnname(jsonObject.getString("enname"));
                floorInfo.setFrname(jsonObject.getString("frname"));
                floorInfo.setImageurl(jsonObject.getString("imageurl"));
                floorInfos.add(floorInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears tableInfos before parsing, so a reply that is not a JSON array leaves the list empty.
     * Each entry needs all seven keys, and the first missing one stops the loop with the entries
     * read so far.
     */
    private void parseTableInfoResult(String result) {
        try {
            tableInfos.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TableInfo tableInfo = new TableInfo();
                tableInfo.setTable_id(jsonObject.getString("table_id"));
                tableInfo.setCatename(jsonObject.getString("catename"));
                tableInfo.setNumber(jsonObject.getString("number"));
                tableInfo.setStatus(jsonObject.getString("status"));
                tableInfo.setPersonnum(jsonObject.getString("personnum"));
                tableInfo.setPrice(jsonObject.getString("price"));
                tableInfo.setTot(jsonObject.getString("tot"));
                tableInfos.add(tableInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a notice layout for 2000 ms. It becomes the dialog field, so the next dismiss through
     * that field closes this notice.
     */
    public void showDialogOther(int id) {
        dialog = new Dialog(EPos_AllTaiWeiActivity.this, R.style.customDialog);
        dialog.setContentView(id);
        dialog.show();
        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);

    }

    /**
     * Shows the search-wait layout for at most 2000 ms; a finishing request may close it sooner
     * through the dialog field.
     */
    public void lodingDialog() {

        View view = LayoutInflater.from(EPos_AllTaiWeiActivity.this).inflate(R.layout.other_search_table_dialog, null);
        dialog = new Dialog(EPos_AllTaiWeiActivity.this, R.style.customDialog);
        dialog.setContentView(view);
        dialog.show();
        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);

        // The typefaces are set after show(); the views belong to the inflated layout, so they
        // still update in the visible dialog.
        TextView tv_waitingTextOne = (TextView) view.findViewById(R.id.tv_waitingTextOne);
        TextView tv_waitingTextTwo = (TextView) view.findViewById(R.id.tv_waitingTextTwo);
        tv_waitingTextOne.setTypeface(Text.tf);
        tv_waitingTextTwo.setTypeface(Text.tf);


    }

    /**
     * Drives the toolbar by hand. DOWN and MOVE paint the pressed look, and UP restores it and
     * performs the action. Returning true for every event keeps the whole gesture on this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.settingLayout_allTaiWei:
                        settingLayout_allTaiWei.setBackgroundColor(Color.parseColor("#45b5f5"));
                        iv_setting_allTaiWei.setImageResource(R.drawable.setting_selected);
                        tv_setting_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.callServiceLayout_allTaiWei:
                        callServiceLayout_allTaiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_callService_allTaiWei.setImageResource(R.drawable.service_new_selected);
                        tv_callService_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.queryBillsLayout_allTaiWei:
                        queryBillsLayout_allTaiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        // Same currency-to-icon choice as initView, here with the selected icons.
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rmb_billlist_selected);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.usd_billlist_selected);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.eur_billlist_selected);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.krw_billlist_selected);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rm8_selected);
                        }
                        tv_queryBills_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.refreshLayout_allTaiWei:
                        iv_refresh_allTaiWei.setAlpha(0.3f);
                        tv_refresh_allTaiWei.setAlpha(0.3f);
                        break;

                }

                break;

            case MotionEvent.ACTION_UP:

                switch (v.getId()) {
                    case R.id.settingLayout_allTaiWei:
                        settingLayout_allTaiWei.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_setting_allTaiWei.setImageResource(R.drawable.setting_normal);
                        tv_setting_allTaiWei.setTextColor(Color.parseColor("#8c8881"));
                        // Tells the settings screen which screen it was opened from.
                        Text.isFromWhereToSetting = "allTaiWei";

                        Intent intent = new Intent(EPos_AllTaiWeiActivity.this, EPos_settingActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        // Each toolbar destination finishes this activity, so returning means
                        // creating it again and reloading everything.
                        finish();
                        break;
                    case R.id.callServiceLayout_allTaiWei:
                        callServiceLayout_allTaiWei.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_callService_allTaiWei.setImageResource(R.drawable.service_new_normal);
                        tv_callService_allTaiWei.setTextColor(Color.parseColor("#8c8881"));

                        startActivity(new Intent(this, EPos_CallServiceActivity.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                        break;
                    case R.id.queryBillsLayout_allTaiWei:
                        queryBillsLayout_allTaiWei.setBackgroundColor(Color.parseColor("#00000000"));
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rmb_billlist_normal);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.usd_billlist_normal);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.eur_billlist_normal);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.krw_billlist_normal);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rm8_normal);
                        }
                        tv_queryBills_allTaiWei.setTextColor(Color.parseColor("#8c8881"));
                        startActivity(new Intent(this, EPos_BillingQueryActivity.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                        break;
                    case R.id.refreshLayout_allTaiWei:

                        iv_refresh_allTaiWei.setAlpha(1.0f);
                        tv_refresh_allTaiWei.setAlpha(1.0f);

                        // The refresh runs only outside the 1000 ms double-click window; the alpha
                        // is restored either way.
                        if (!isFastDoubleClick()) {

                            lodingDialog();

                            //获取未处理账单数
                            getbillQueryNum();
                            //获取未处理呼叫服务数
                            getCallServiceNum();
                            //确认开台是否需要密码

                            determineWhetherNeedPassword();

                            // Repeats the view the user last chose: everything, through the
                            // floor-then-table chain, or the floor stored in tableid.
                            if (isCheckedAll == 0) {
                                getFloorsListAndTableList();
                            } else if (isCheckedAll == 1) {

                                RequestParams requestParams = new RequestParams(HttpContacts.GETTABLE_URL);
                                requestParams.addBodyParameter("tableid", tableid);
                                requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {

                                        parseTableInfoResult(result);

                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {

                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {

                                    }

                                    @Override
                                    public void onFinished() {

                                        if (dialog != null) {

                                            dialog.dismiss();

                                        }

                                        if (tableInfos.size() == 0) {


                                            showDialogOther(R.layout.shouyin_tableinfo_null_dialog);
                                            // The empty case of a floor refresh, handled the same
                                            // way as a first floor tap.
                                            tableAdapter.setTableInfos(null);


                                        } else {
                                            tableAdapter.setTableInfos(tableInfos);
                                        }

                                    }
                                });

                            }


                        }
                        break;
                }


                break;
            case MotionEvent.ACTION_MOVE:

                switch (v.getId()) {
                    case R.id.settingLayout_allTaiWei:
                        settingLayout_allTaiWei.setBackgroundColor(Color.parseColor("#45b5f5"));
                        iv_setting_allTaiWei.setImageResource(R.drawable.setting_selected);
                        tv_setting_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.callServiceLayout_allTaiWei:
                        callServiceLayout_allTaiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_callService_allTaiWei.setImageResource(R.drawable.service_new_selected);
                        tv_callService_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.queryBillsLayout_allTaiWei:
                        queryBillsLayout_allTaiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        if (Text.currency.equals("CNY")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rmb_billlist_selected);
                        } else if (Text.currency.equals("USD")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.usd_billlist_selected);
                        } else if (Text.currency.equals("EUR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.eur_billlist_selected);
                        } else if (Text.currency.equals("KRW")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.krw_billlist_selected);
                        } else if (Text.currency.equals("MYR")) {
                            iv_queryBills_allTaiWei.setImageResource(R.drawable.rm8_selected);
                        }
                        tv_queryBills_allTaiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.refreshLayout_allTaiWei:
                        iv_refresh_allTaiWei.setAlpha(0.3f);
                        tv_refresh_allTaiWei.setAlpha(0.3f);
                        break;
                }


                break;
        }
        return true;
    }








    /**
     * Reads the pending-bill count from the nested array at [0][0] under key "0". "" or "0" hides
     * the badge, and 100 or more shows "--". For example, "7" shows 7 and "120" shows "--".
     */
    public void getbillQueryNum() {

        RequestParams params = new RequestParams(HttpContacts.GETNEWPAY);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONArray jsonArray = new JSONArray(result);
                    String number = jsonArray.getJSONArray(0).getJSONObject(0).getString("0");
                    if ("".equals(number) || number.equals("0")) {
                        billNumberLayout.setVisibility(View.GONE);
                    } else {
                        billNumberLayout.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(number) >= 100) {
                            tv_billNumber_allTaiWei.setText("--");
                        } else {
                            tv_billNumber_allTaiWei.setText(number);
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

            }
        });
    }

    /**
     * Shows the pending service-call count. Only the exact text {"msg":"0"} is treated as "none".
     * Otherwise the count is read from the array's first object under key "0", and any other shape
     * raises a JSONException that leaves the badge as it was.
     */
    public void getCallServiceNum() {

        RequestParams params = new RequestParams(HttpContacts.SHOWSERVICE);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result.equals("{\"msg\":\"0\"}")) {
                        callServiceNumLayout.setVisibility(View.GONE);
                    } else {
                        JSONArray jsonArray = new JSONArray(result);

                        if (jsonArray != null) {
                            String number = jsonArray.getJSONObject(0).getString("0");

                            if (number.equals("0") || "".equals(number)) {

                                callServiceNumLayout.setVisibility(View.GONE);
                            } else {

                                int num = Integer.parseInt(number);
                                callServiceNumLayout.setVisibility(View.VISIBLE);

                                // Keeps the badge at two characters: 45 shows "45", and 100 or
                                // more shows "--".
                                if (num >= 100) {
                                    tv_callServiceNum_allTaiWei.setText("--");
                                } else {
                                    tv_callServiceNum_allTaiWei.setText(number);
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * One timestamp shared by both click guards below.
     */
    private static long lastClickTime;

    /**
     * True when less than 1000 ms has passed since the last accepted click. Only accepted clicks
     * move lastClickTime, for example: accepted at 10000, rejected at 10600 (600 ms), accepted at
     * 11200 (1200 ms). A zero or negative gap, as after a clock change, counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Same rule with a 1500 ms window, over the same lastClickTime as isFastDoubleClick.
     */
    public static boolean isFastDoubleClickOther() {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Resets colours only on rows the list view currently holds as children, since getChildCount
     * counts laid-out rows and not every floor.
     */
    public void resetLeftListItem() {


        if (floorInfos != null) {

            int childCount = floorsListView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView tv = (TextView) floorsListView.getChildAt(i).findViewById(R.id.tv_floor_item);
                tv.setBackgroundColor(Color.parseColor("#00000000"));
                tv.setTextColor(Color.parseColor("#8c8881"));
            }
        }


    }

    /**
     * Today's date in the default time zone, the format sent with the table-code check in
     * onCreate.
     */
    public String getTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    /**
     * Full local date and time, sent as the table's opening time.
     */
    public String getCreatTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    /**
     * Waiting dialog with no timeout, used while a table tap is being processed.
     */
    public void showLoadDialog() {
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.show();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set each time the activity becomes visible; other code reads Text.isStop.
        Text.isStop = 13;
    }

    //*******************************百度语音播报开始****************************
    // 初始化语音合成SDK

    private void initialEnv() {

        // 文件保存
        if (mSampleDirPath == null) {
            // External storage root; the folder is made on first use and reused afterwards.
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
        }
        File file = new File(mSampleDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //下面是文字转语音
        copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME, EPos_AllTaiWeiActivity.this);
        // Passing false keeps files that already exist, so later starts copy only what is missing.
        copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_MALE_MODEL_NAME, EPos_AllTaiWeiActivity.this);
        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/" + TEXT_MODEL_NAME, EPos_AllTaiWeiActivity.this);
        copyFromAssetsToSdcard(false, LICENSE_FILE_NAME, mSampleDirPath + "/" + LICENSE_FILE_NAME, EPos_AllTaiWeiActivity.this);
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME, EPos_AllTaiWeiActivity.this);
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_MALE_MODEL_NAME, EPos_AllTaiWeiActivity.this);
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_TEXT_MODEL_NAME, EPos_AllTaiWeiActivity.this);
    }

    /**
     * Configures the shared synthesizer in MIX mode with the copied Chinese text and female speech
     * models plus the licence file. After init it loads the English text and female speech models.
     * The listener methods are all empty, so no synthesis event is handled here.
     */
    private void initialTts() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(this);
        // 设置语音合成状态监听器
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
        // 文本模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/"
                + TEXT_MODEL_NAME);
        // 声学模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);
        // 临时授权文件路径
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE, mSampleDirPath + "/"
                + LICENSE_FILE_NAME);
        // 语音开发者平台上注册应用得到的App ID (离线授权)
        mSpeechSynthesizer.setAppId(APP_ID);
        // 语音开发者平台注册应用得到的apikey和secretkey (在线授权)
        mSpeechSynthesizer.setApiKey(API_KEY,
                SECRET_KEY);
        // 发音人（在线引擎），0--普通女声
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置Mix模式的合成策略
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 授权检测接口(只是通过AuthInfo进行检验授权是否成功。)
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        // The auth result only produces a message that is not stored; initTts runs whether or not
        // auth succeeded.
        if (!authInfo.isSuccess()) {
            authInfo.getTtsError().getDetailMessage();
        }
        // 初始化tts
        mSpeechSynthesizer.initTts(TtsMode.MIX);
        // 加载离线英文资源（提供离线英文合成功能）
        mSpeechSynthesizer.loadEnglishModel(mSampleDirPath + "/"
                + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME);
    }

    /**
     * Copies one asset to dest when isCover is true or dest does not exist yet. The copy runs in
     * 1024-byte chunks until read returns -1. Every failure is printed, not thrown, and both
     * streams are closed in finally.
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
    //**********************百度语音播报结束*******************************

    public void showOpenTableDialog(final String create_time) {
        // Dialog for opening a free table that needs a password: guest count, waiter and password.
        // tv_waiter is kept in a field so the waiter pickers can write into it.
        View inflate = getLayoutInflater().inflate(R.layout.other_open_taiwei_dialog, null);
        myDialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);






        // The window animation is set before show() so it applies to this opening.
        myDialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);//设置窗口弹出动画

        myDialog.show();

        waiterGallery = (Gallery) inflate.findViewById(R.id.waiterGallery);
        TextView tv_taiweiNumber_dialog = (TextView) inflate.findViewById(R.id.tv_taiweiNumber_dialog);
        tv_taiweiNumber_dialog.setTypeface(Text.tf);
        tv_taiweiNumber_dialog.setText(Text.tableNumber);
        TextView tv_pleaseEnterNotOpen = (TextView) inflate.findViewById(R.id.tv_pleaseEnterNotOpen);
        tv_pleaseEnterNotOpen.setTypeface(Text.tf);
        MyImageViewOne iv_close = (MyImageViewOne) inflate.findViewById(R.id.iv_close_other);
        final EditText edt_personNumber = (EditText) inflate.findViewById(R.id.edt_personNumber_other);
        edt_personNumber.setTypeface(Text.tf);
        tv_waiter = (TextView) inflate.findViewById(R.id.tv_waiter_other);

        tv_waiter.setTypeface(Text.tf);
        final EditText edt_password = (EditText) inflate.findViewById(R.id.edt_password_openDialog);
        edt_password.setTypeface(Text.tf);
        Button btn_confirm = (Button) inflate.findViewById(R.id.btn_confirm_other);
        btn_confirm.setTypeface(Text.tf);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });

        tv_waiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The keyboard is closed first, since it would cover the gallery shown below.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_personNumber.getWindowToken(), 0);

                // The gallery list and adapter are rebuilt from waiterInfos on every tap, so
                // positions match the current waiter list.
                getWaiterGalleryList();
                waiterGalleryAdapter = new WaiterGalleryAdapter(EPos_AllTaiWeiActivity.this);
                waiterGalleryAdapter.setList(waiterGalleryList);
                waiterGallery.setAdapter(waiterGalleryAdapter);
                waiterGallery.setVisibility(View.VISIBLE);


                waiterGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Scrolling the gallery counts as choosing: the centred waiter's name goes
                        // straight into the waiter field.
                        waiterGalleryAdapter.setSelectItem(position);
                        tv_waiter.setText(waiterGalleryList.get(position).getText());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String personNum = edt_personNumber.getText().toString();
                String waiter = tv_waiter.getText().toString();
                String edtPass = edt_password.getText().toString();
                // Only a non-empty entry is encoded; the empty case is turned away below before
                // the comparison.
                String encode = "";
                if (edtPass == null || "".equals(edtPass)) {
                    encode = "";
                } else {
                    encode = MD5Util.encode(edtPass);
                }

                // Checks run in this order and stop at the first failure, each with its own 2 s
                // notice: no guest count, no waiter, no password, wrong password.
                if (personNum == null || "".equals(personNum)) {
                    showDialogOther(R.layout.other_pernumber_error_doalog);
                } else if (waiter == null || "".equals(waiter)) {
                    showDialogOther(R.layout.not_choose_waiter);
                } else if (edtPass == null || "".equals(edtPass)) {
                    showDialogOther(R.layout.other_pass_error_doalog);

                } else if (!encode.equals(password)) {
                    showDialogOther(R.layout.other_password_error_doalog);
                } else {
                    // The typed count and chosen waiter replace the values from the tapped table
                    // before the opening request is sent.
                    Text.wariter = waiter;
                    Text.count = personNum;
                    openTableToShopInfoActivity(create_time);
                }

            }
        });
    }

    /**
     * List dialog for choosing a waiter. It replaces the dialog field, and a row tap writes that
     * waiter's name into tv_waiter.
     */
    public void showWaiterDialog() {



        dialog = new Dialog(this, R.style.customDialog);

        View inflate = LayoutInflater.from(this).inflate(R.layout.other_waiter_dialog, null);
        dialog.setContentView(inflate);
        dialog.show();


        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

        // The window is shifted horizontally by one eleventh of Text.height; for example, 1100
        // gives 110 pixels.
        attributes.x = Text.height / 11;
        dialog.getWindow().setAttributes(attributes);

        ListView waiterListView = (ListView) inflate.findViewById(R.id.waiterListView);
        waiterListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        waiterAdapter = new WaiterAdapter(EPos_AllTaiWeiActivity.this);
        waiterAdapter.setWaiterInfos(waiterInfos);
        waiterListView.setAdapter(waiterAdapter);

        waiterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_waiter.setText(waiterInfos.get(position).getPername());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the company's waiters and then either shows the open-table dialog or a "no waiter"
     * notice. Either way the waiting dialog from the grid tap is closed first.
     */
    public void getWaiterList(final String create_time) {

        RequestParams params = new RequestParams(HttpContacts.GETWAITER_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        if (StartActivity.language.equals("en")) {

            params.addBodyParameter("language", "1");

        } else if (StartActivity.language.equals("fr")) {

            params.addBodyParameter("language", "2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before parsing, so a failed reply leaves the list empty and leads to the
                // "no waiter" notice.
                waiterInfos.clear();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Every listed key must be present; the first missing one ends parsing
                        // with the waiters read so far.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        WaiterInfo waiterInfo = new WaiterInfo();
                        waiterInfo.setUser_id(jsonObject.getString("user_id"));
                        waiterInfo.setPassword(jsonObject.getString("password"));
                        waiterInfo.setRole_id(jsonObject.getString("role_id"));
                        waiterInfo.setMobile(jsonObject.getString("mobile"));
                        waiterInfo.setCashier_password(jsonObject.getString("cashier_password"));
                        waiterInfo.setCompany_id(jsonObject.getString("company_id"));
                        waiterInfo.setCreate_time(jsonObject.getString("create_time"));
                        waiterInfo.setIp(jsonObject.getString("ip"));
                        waiterInfo.setLast_time(jsonObject.getString("last_time"));
                        waiterInfo.setIs_del(jsonObject.getString("is_del"));
                        waiterInfo.setWorknumber(jsonObject.getString("worknumber"));
                        waiterInfo.setPername(jsonObject.getString("pername"));
                        waiterInfo.setEnpername(jsonObject.getString("enpername"));
                        waiterInfo.setFrpername(jsonObject.getString("frpername"));
                        waiterInfo.setRolename(jsonObject.getString("rolename"));
                        waiterInfo.setShopname(jsonObject.getString("shopname"));
                        waiterInfos.add(waiterInfo);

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


                if (dialog != null) {
                    dialog.dismiss();
                }

                if (waiterInfos.size() < 1) {
                    showDialogOther(R.layout.waiter_is_null);
                } else {
                    showOpenTableDialog(create_time);
                }


            }
        });
    }

    /**
     * Loads the open-table password into the static password field. It is fetched once per
     * onCreate, and a failed request leaves it "".
     */
    public void getOpenTablePassword() {

        password = "";

        RequestParams params = new RequestParams(HttpContacts.GETPASSWORD_URL);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // PassWordInfo is filled but not kept; only "pass" is stored.
                    JSONObject object = new JSONObject(result);
                    PassWordInfo passWordInfo = new PassWordInfo();
                    passWordInfo.setCompany_id(object.getString("company_id"));
                    passWordInfo.setId(object.getString("id"));
                    passWordInfo.setPass(object.getString("pass"));
                    password = object.getString("pass");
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

    /**
     * Opens the table selected in Text (table id, waiter, count) at create_time. On a "1" reply it
     * reads the table's order with GETCOUNT, copies code, count and waiter into Text, and moves to
     * EPos_ShopInfoActivity. Any other reply only closes the waiting dialog.
     */
    public void openTableToShopInfoActivity(final String create_time) {
        msg = "";
        RequestParams requestParams = new RequestParams(HttpContacts.TABLESTATUS);
        requestParams.addBodyParameter("tableid", Text.table_id);
        requestParams.addBodyParameter("waiter", Text.wariter);
        requestParams.addBodyParameter("count", Text.count);
        requestParams.addBodyParameter("create_time", create_time);
        requestParams.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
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

                if (msg.equals("1")) {
                    RequestParams requestParams = new RequestParams(HttpContacts.GETCOUNT);
                    requestParams.addBodyParameter("table_id", Text.table_id);
                    requestParams.addBodyParameter("company_id", Text.ePos_company_id);
                    if (StartActivity.language.equals("en")) {

                        requestParams.addBodyParameter("language", "1");

                    } else if (StartActivity.language.equals("fr")) {

                        requestParams.addBodyParameter("language", "2");
                    }
                    x.http().post(requestParams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                // A new order object is made before parsing, so a reply with
                                // missing fields still yields defaults: count "0", waiter "" and
                                // code "".
                                tableOrder = new TableOrder();
                                JSONObject object = new JSONObject(result);
                                if (!object.isNull("count")) {
                                    tableOrder.setCount(object.getString("count"));
                                } else {
                                    tableOrder.setCount("0");
                                }
                                if (!object.isNull("waiter")) {
                                    tableOrder.setWaiter(object.getString("waiter"));
                                } else {
                                    tableOrder.setWaiter("");
                                }

                                if (object.isNull("code")) {
                                    tableOrder.setCode("");
                                } else {
                                    tableOrder.setCode(object.getString("code"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            tableOrder = null;
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // No count was read: the table is not opened with another table's order.
                            if (tableOrder == null) {
                                dialog.dismiss();
                                return;
                            }
                            Text.code = tableOrder.getCode();
                            Text.count = tableOrder.getCount();
                            String waiter = tableOrder.getWaiter();
                            // Either of these two fixed waiter labels from the server is replaced
                            // by the language's cashier label.
                            if (waiter.equals("密码下单") || waiter.equals("扫码点餐")) {

                                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                    Text.wariter = "Cashier";
                                } else {
                                    Text.wariter = "收银员";
                                }
                            } else if (waiter == null || "".equals(waiter.trim())) {

                            } else {
                                Text.wariter = tableOrder.getWaiter();
                            }
                            // Only the first completion launches the next screen and finishes this
                            // one; the flag then blocks any later one.
                            if (isToShopInfoActivity == 0) {
                                startActivity(new Intent(EPos_AllTaiWeiActivity.this, EPos_ShopInfoActivity.class));
                                overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                                finish();
                            }
                            isToShopInfoActivity = 1;

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });


                } else if (dialog != null) {
                    // The table was not opened: the waiting dialog closes.
                    dialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes both dialog kinds so no dialog window outlives the activity.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }


    /**
     * Builds one gallery entry per waiter, all with the same picture. The name is picked by
     * language: "" or "zh" uses pername, "en" uses enpername, "fr" uses frpername. A missing or
     * empty name becomes "", and any other language sets no text at all.
     */
    public void getWaiterGalleryList() {

        waiterGalleryList.clear();

        for (int i = 0; i < waiterInfos.size(); i++) {
            WaiterGalleryEntity waiterGalleryEntity = new WaiterGalleryEntity();
            waiterGalleryEntity.setImageView(R.drawable.waiter_gallery);
            if ("".equals(StartActivity.language) || StartActivity.language.equals("zh")) {
                String pername = waiterInfos.get(i).getPername();
                if (pername != null && !"".equals(pername)) {
                    waiterGalleryEntity.setText(pername);
                } else {
                    waiterGalleryEntity.setText("");
                }
            } else if (StartActivity.language.equals("en")) {
                String enpername = waiterInfos.get(i).getEnpername();
                if (enpername != null && !"".equals(enpername)) {
                    waiterGalleryEntity.setText(enpername);
                } else {
                    waiterGalleryEntity.setText("");
                }
            } else if (StartActivity.language.equals("fr")) {

                String frpername = waiterInfos.get(i).getFrpername();
                if (frpername != null && !"".equals(frpername)) {
                    waiterGalleryEntity.setText(frpername);
                } else {
                    waiterGalleryEntity.setText("");
                }
            }

            waiterGalleryList.add(waiterGalleryEntity);
        }
    }
    /**
     * Starts the currency request; the result comes back through request(String).
     */
    private void currencyRequest() {
        CurrencyPre currencyPre = new CurrencyPreImp(this);
        currencyPre.send();
    }

    /**
     * Saves the currency string under "currency" in the "epos_currency" preferences and in
     * Text.currencyText. commit() writes before returning. This is a different field from
     * Text.currency, which picks the toolbar icons.
     */
    @Override
    public void request(String string) {
        SharedPreferences sharedPreferences=getSharedPreferences("epos_currency",MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("currency",string);
        edit.commit();
        Text.currencyText=string;
    }


    /**
     * Reads "tablepass" from the checkout-order settings. "0" sets Text.isNeedTablePass to 1,
     * which means a password is needed, and any other value sets 0. A missing or null field leaves
     * the earlier value in place.
     */
    private void determineWhetherNeedPassword() {

        RequestParams params = new RequestParams(HttpContacts.GETCHECKOUTORDER);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    if (!object.isNull("tablepass")) {

                        if ("0".equals(object.getString("tablepass"))) {
                            Text.isNeedTablePass = 1;
                        } else {
                            Text.isNeedTablePass = 0;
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

                // Runs on every outcome, so a failed request stores the unchanged flag, saved as
                // its decimal text, e.g. "1".
                SharedPreferences sp = EPos_AllTaiWeiActivity.this.getSharedPreferences("epos_tablePass", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("isNeedTablePass", Text.isNeedTablePass + "");
                edit.commit();
            }
        });


    }


}
