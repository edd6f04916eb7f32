/*
 * Lists tables, by floor or all together, and lets the user pick one and pass a password check
 * before the ShopInfoActivtiy screen opens. On start it shows a loading dialog, prepares speech
 * synthesis, and sends separate POST requests for floors, the shared password, waiters and tables.
 * Each reply is parsed into a field, and views are bound in that request's onFinished callback, so
 * the replies may arrive in any order. Tapping a table with status "0" opens a dialog for guest
 * count, waiter and password, then posts the table's new state. Tapping a table with status "1"
 * first fetches its current order and opens a prefilled dialog. Values for later screens go
 * through static fields of Text and of this class, and one dialog field is reused for every
 * loading and message popup.
 */
package velrolin.myapplication.gukeduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Selection;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.Date;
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
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.gukeduan.adapter.FloorsAdapter;
import velrolin.myapplication.gukeduan.adapter.TableAdapter;
import velrolin.myapplication.gukeduan.adapter.WaiterAdapter;
import velrolin.myapplication.gukeduan.entity.FloorInfo;
import velrolin.myapplication.gukeduan.entity.PassWordInfo;
import velrolin.myapplication.gukeduan.entity.TableInfo;
import velrolin.myapplication.gukeduan.entity.TableOrder;
import velrolin.myapplication.gukeduan.entity.WaiterInfo;
import velrolin.myapplication.gukeduan.entity.orderList.OrderInfo;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.shouyinduan.adapter.waiterGalleryAdapter.WaiterGalleryAdapter;
import velrolin.myapplication.shouyinduan.entity.WaiterGalleryEntity;
import velrolin.myapplication.start.StartActivity;

/**
 * 全部台位Activity
 */

public class AllTaiWeiActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "JiaoHaoDuanActivity";
    /**
     * Time in milliseconds of the last click that isFastDoubleClick let through; being static, one
     * debounce window is shared by every button, grid, list and dialog handler on this screen.
     */
    private static long lastClickTime;
    //ListView数据源
    private List<FloorInfo> floorInfos;
    //ListView适配器
    private FloorsAdapter floorsAdapter;
    //台位名数据源
    private List<TableInfo> tableInfos;
    //台位名适配器
    private TableAdapter tableAdapter;
    //ListView
    private ListView floorsListView;
    //GridView
    private GridView tablesGridView;
    //背景布局
    private LinearLayout layout_refresh_taiWei;
    /**
     * Of these four layouts, initView gives onTouch only to refresh, call-service and settings;
     * the table-choice layout is looked up but gets no listener.
     */
    private LinearLayout layout_taiWeiXuanZe_taiWei;
    private LinearLayout layout_hujiaofuwu_taiWei;
    private LinearLayout layout_setting_taiWei;
    //按钮图标
    private MyImageViewOne iv_refresh_taiWei;
    private MyImageViewOne iv_hujiaofuwu_taiWei;
    private MyImageViewOne iv_setting_taiWei;
    //按钮文字
    private TextView tv_refresh_taiWei;
    private TextView tv_hujiaofuwu_taiWei;
    private TextView tv_setting_taiWei;
    private TextView tv_taiweixuanzeAllTaiWei;
    private TextView tv_allTable_taiWei;
    //0=全部台位，1=单个楼层
    private int isCheckedAll = -1;
    //开台对话框
    private MyDialog myDialog;
    /**
     * Views of the free-table dialog built in showOpenDialog; they stay null until that dialog has
     * been shown once, and the onClick cases for its close and waiter views read them.
     */
    private EditText edt_password_openDialog;
    private EditText edt_personNumber_other;
    private TextView tv_waiter_other;
    /**
     * Waiter label of the occupied-table dialog, set in showOtherOpenDialog from the order reply
     * and then from the waiter gallery.
     */
    private TextView tv_waiter_emenu;
    private TextView btn_confirm_other;
    /**
     * Category id of the floor picked last in the list; the refresh button posts it again while
     * isCheckedAll is not 0, and it stays empty until a floor is tapped.
     */
    private String tableid = "";
    //加载框
    private Dialog dialog;
    //密码
    public static String password = "";
    /**
     * Fetched once in initView and used to bring the keyboard up on the password field after a
     * wrong password.
     */
    private InputMethodManager mInputMethodManager;
    /**
     * Popup list built by showWaiterDialog, placed with an x offset derived from height.
     */
    private Dialog waiterDialog;
    /**
     * Screen height in pixels, read by getScreenSize in onCreate; showWaiterDialog uses height /
     * 11 as its x offset, e.g. a height of 1080 gives 98 after the cast to int.
     */
    private float height;
    /**
     * Filled by getWaiters; the list object is kept and only cleared and refilled, and it is empty
     * until that request succeeds, which showOtherOpenDialog checks before reading item 0.
     */
    private List<WaiterInfo> waiterInfos = new ArrayList<>();
    //台号
    public static String tableNumber = "";
    /**
     * Status string of the table tapped last, "0" for free and "1" for occupied; any other value
     * opens neither dialog.
     */
    private String status = "";
    //订单信息
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * Holds the msg field of the table-code reply in onCreate; it stays "" when that request fails
     * or the reply lacks msg, and then the reset branch is skipped.
     */
    private String msg = "";
    //Gallery数据源
    private List<WaiterGalleryEntity> waiterGalleryList = new ArrayList<>();
    //Gallery
    private Gallery waiterGallery;
    //WaiterGalleryAdapter
    private WaiterGalleryAdapter waiterGalleryAdapter;
    //订单的对象
    public static TableOrder tableOrder = new TableOrder();


    /**
     * Clears the chosen waiter, binds the views and opens a loading dialog that the first table
     * load dismisses. With a network, an exception from speech setup is only logged, so the table
     * requests still go out. Without a network the dialog is closed and a toast appears, in
     * English for "en" or "fr" and in Chinese otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_all_tai_wei);
        //清空点餐人
        Text.wariter = "";
        initView();
        // height is needed only later by showWaiterDialog.
        getScreenSize();
        //0=全部台位
        isCheckedAll = 0;
        // Shown before any request, because getAllTablesNetWork dismisses this dialog in its
        // onFinished.
        showDialog();
        if (IsInternetUtil.isNetworkAvalible(this)) {
            try {
                initialEnv();
                // initialTts points the synthesizer at the files that initialEnv copies, so the
                // two run in this order.
                initialTts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Floors bind to the list by themselves; the table grid does not wait for this
            // request.
            getFloorsNetWork();
            //获得密码数据
            getPassWord();
            getWaiters();
            //没有选中的台位时直接获得全部台位的数据
            if ("".equals(Text.table_id)) {
                //获得全部台位的数据
                getAllTablesNetWork();
            } else {
                //已有选中的台位，先查询该台位的状态
                RequestParams params = new RequestParams(HttpContacts.GETTABLECODE_URL);
                // A table was already selected earlier, so its entry is queried with company_id,
                // table_id and today's date in the yyyy-MM-dd form from getTime before the tables
                // are listed.
                params.addBodyParameter("company_id", Text.kehu_company_id);
                params.addBodyParameter("table_id", Text.table_id);
                params.addBodyParameter("create_time", getTime());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only msg is read; a body that is not JSON or lacks msg throws here,
                            // which is caught and leaves msg unchanged.
                            msg = jsonObject.getString("msg");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after success, error or cancel alike, so the table list
                        // is loaded in either branch below.
                        if (msg.equals("0")) {
                            //msg为0时把该台位设为空的状态
                            RequestParams requestParams = new RequestParams(HttpContacts.UPDATETABLESTATUS);
                            // Status "0" is posted for the stored table and the reply is ignored;
                            // the table list loads only after this post finishes, so the grid is
                            // fetched after the status change has been sent.
                            requestParams.addBodyParameter("table_id", Text.table_id);
                            requestParams.addBodyParameter("status", "0");
                            requestParams.addBodyParameter("company_id", Text.kehu_company_id);
                            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                }

                                @Override
                                public void onError(Throwable throwable, boolean b) {
                                }

                                @Override
                                public void onCancelled(CancelledException e) {
                                }

                                @Override
                                public void onFinished() {
                                    //获得全部台位的数据
                                    getAllTablesNetWork();
                                }
                            });
                        } else {
                            //获得全部台位的数据
                            getAllTablesNetWork();
                        }
                    }
                });
            }
        } else {
            // dialog was set by showDialog above, so it is not null here.
            dialog.dismiss();
            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                Toast.makeText(this, "No network connection....", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "无网络连接....", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up the views of activity_all_tai_wei and wires the listeners: onTouch for the three
     * button layouts and onClick for the all-tables label. It must run before any request, since
     * the callbacks write into these views.
     */
    private void initView() {
        floorsListView = (ListView) findViewById(R.id.floorsListView_taiWei);
        tablesGridView = (GridView) findViewById(R.id.tablesListView);
        layout_refresh_taiWei = (LinearLayout) findViewById(R.id.layout_refresh_taiWei);
        layout_taiWeiXuanZe_taiWei = (LinearLayout) findViewById(R.id.layout_taiWeiXuanZe_taiWei);
        layout_hujiaofuwu_taiWei = (LinearLayout) findViewById(R.id.layout_hujiaofuwu_taiWei);
        layout_setting_taiWei = (LinearLayout) findViewById(R.id.layout_setting_taiWei);
        layout_refresh_taiWei.setOnTouchListener(this);
        layout_hujiaofuwu_taiWei.setOnTouchListener(this);
        layout_setting_taiWei.setOnTouchListener(this);
        iv_refresh_taiWei = (MyImageViewOne) findViewById(R.id.iv_refresh_taiWei);
        iv_hujiaofuwu_taiWei = (MyImageViewOne) findViewById(R.id.iv_hujiaofuwu_taiWei);
        iv_setting_taiWei = (MyImageViewOne) findViewById(R.id.iv_setting_taiWei);
        tv_refresh_taiWei = (TextView) findViewById(R.id.tv_refresh_taiWei);
        tv_hujiaofuwu_taiWei = (TextView) findViewById(R.id.tv_hujiaofuwu_taiWei);
        tv_setting_taiWei = (TextView) findViewById(R.id.tv_setting_taiWei);
        tv_taiweixuanzeAllTaiWei = (TextView) findViewById(R.id.tv_taiweixuanzeAllTaiWei);
        //全部台位
        tv_allTable_taiWei = (TextView) findViewById(R.id.tv_allTable_taiWei);
        tv_allTable_taiWei.setOnClickListener(this);

        //设置字体
        tv_refresh_taiWei.setTypeface(Text.tf);
        tv_hujiaofuwu_taiWei.setTypeface(Text.tf);
        tv_taiweixuanzeAllTaiWei.setTypeface(Text.tf);
        tv_setting_taiWei.setTypeface(Text.tf);
        tv_allTable_taiWei.setTypeface(Text.tf);
        // Kept for the wrong-password path in showOpenDialog, which opens the keyboard on the
        // password field.
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    //获得全部台位的数据
    private void getAllTablesNetWork() {
        // Unlike the per-floor requests, no tableid is posted here, only company_id; onSuccess
        // parses the reply into a new tableInfos list.
        RequestParams params = new RequestParams(HttpContacts.GETTABLE_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                parseTableInfoResult(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Closes the loading or waiting dialog that each caller opens before this request.
                if (dialog != null) {
                    dialog.dismiss();
                }

                // tableInfos is still null if no reply has been parsed yet, for example after a
                // network error on the first load, and then the grid is left as it was; if a parse
                // broke midway it holds the rows read so far.
                if (tableInfos != null) {
                    // The list is also published through Text, and the adapter and tap listener
                    // are rebuilt on every all-tables load.
                    Text.tableInfos = tableInfos;
                    tableAdapter = new TableAdapter(AllTaiWeiActivity.this);
                    tableAdapter.setTableInfos(tableInfos);
                    tablesGridView.setAdapter(tableAdapter);
                    tablesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps within one second of the last accepted click are ignored;
                        // isFastDoubleClick records this tap's time when it lets it through.
                        if (!isFastDoubleClick()) {
                            // A waiting popup goes up first; showOpenDialog, showOtherOpenDialog
                            // or the order reply's onFinished closes it.
                            showDialogOther();
                            // The field tableInfos is read at tap time, so after a floor load has
                            // replaced the list the position indexes into the newest one.
                            tableNumber = tableInfos.get(position).getNumber();
                            // Text.table_id is the global selection; the onCreate check and the
                            // status and order requests below read it.
                            Text.table_id = tableInfos.get(position).getTable_id();
                            status = tableInfos.get(position).getStatus();
                            //0=空，1=占用
                            if (status.equals("0")) {
                                //显示空对话框(点击台位后针对不同的台位，显示不同的对话框)
                                showOpenDialog();
                                // A free table has no order code, so Text.code is emptied here;
                                // the occupied branch sets it from the order reply instead.
                                Text.code = "";
                                //占用台位，去查询这个台位已经点过的订单
                            } else if (status.equals("1")) {
                                // For an occupied table, the guest count, waiter and code are
                                // fetched before its dialog opens; language is "1" for en and "2"
                                // for fr, and it is omitted otherwise.
                                RequestParams params = new RequestParams(HttpContacts.GETCOUNT);
                                //订单传过来的tableid为台位的table_id
                                params.addBodyParameter("table_id", Text.table_id);
                                params.addBodyParameter("company_id", Text.kehu_company_id);
                                if (Text.language.equals("en")) {
                                    params.addBodyParameter("language", "1");
                                } else if(Text.language.equals("fr")) {
                                    params.addBodyParameter("language", "2");
                                }
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        try {
                                            // A fresh TableOrder replaces the static one, so
                                            // nothing from a previously tapped table carries over;
                                            // a missing or null count becomes "0", and a missing
                                            // waiter or code becomes "".
                                            tableOrder = new TableOrder();
                                            JSONObject jsonObject = new JSONObject(s);
                                            if (!jsonObject.isNull("count")) {
                                                tableOrder.setCount(jsonObject.getString("count"));
                                            } else {
                                                tableOrder.setCount("0");
                                            }
                                            if (!jsonObject.isNull("waiter")) {
                                            tableOrder.setWaiter(jsonObject.getString("waiter"));
                                            } else {
                                                tableOrder.setWaiter("");
                                            }
                                            if (!jsonObject.isNull("code")) {
                                            tableOrder.setCode(jsonObject.getString("code"));
                                            } else {
                                                tableOrder.setCode("");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable, boolean b) {
                                        // Null is the signal that onFinished checks to close the
                                        // waiting popup without opening a dialog.
                                        tableOrder = null;
                                    }

                                    @Override
                                    public void onCancelled(CancelledException e) {
                                    }

                                    @Override
                                    public void onFinished() {
                                        // No count was read: no dialog with another table's order.
                                        if (tableOrder == null) {
                                            dialog.dismiss();
                                            return;
                                        }
                                        // Text.code is taken from this table's order reply before
                                        // its dialog opens.
                                        Text.code = tableOrder.getCode();
                                        //已经开台的对话框
                                        showOtherOpenDialog(tableOrder);
                                    }
                                });
                            }

                        }

                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new list from a JSON array of table objects that must each have table_id, catename,
     * number, status, personnum, price and tot. A missing key throws and ends the loop, keeping
     * the rows read before it, and a body that is not an array leaves an empty list. Because a new
     * list replaces tableInfos, adapters holding the old list keep the old rows until
     * setTableInfos is called again.
     */
    private void parseTableInfoResult(String s) {
        try {
            tableInfos = new ArrayList<>();
            tableInfos.clear();
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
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
     * 获取Floor的网络请求
     */
    public void getFloorsNetWork() {

        // language "1" is sent for both en and fr, while the other requests here send "2" for fr;
        // each floor object carries name, enname and frname.
        RequestParams params = new RequestParams(HttpContacts.FLOORS_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "1");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A new list is made on each reply; a parse error midway keeps the floors read
                    // so far.
                    floorInfos = new ArrayList<>();
                    floorInfos.clear();
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        FloorInfo floorInfo = new FloorInfo();
                        floorInfo.setTable_category_id(jsonObject.getString("table_category_id"));
                        floorInfo.setName(jsonObject.getString("name"));
                        floorInfo.setCompany_id(jsonObject.getString("company_id"));
                        floorInfo.setEnname(jsonObject.getString("enname"));
                        floorInfo.setFrname(jsonObject.getString("frname"));
                        floorInfos.add(floorInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Nothing is bound after an error or an empty array, so the list keeps its
                // previous adapter and tap listener.
                if (floorInfos != null && floorInfos.size() > 0) {
                    floorsAdapter = new FloorsAdapter(AllTaiWeiActivity.this);
                    floorsAdapter.setFloors(floorInfos);
                    floorsListView.setAdapter(floorsAdapter);
                    floorsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                            // Each accepted tap opens the loading dialog and requests that floor's
                            // tables, posting its table_category_id as tableid.
                            if (!isFastDoubleClick()) {
                            showDialog();
                            RequestParams requestParams = new RequestParams(HttpContacts.GETTABLE_URL);
                            requestParams.addBodyParameter("tableid", floorInfos.get(position).getTable_category_id());
                            requestParams.addBodyParameter("company_id", Text.kehu_company_id);
                            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    //解析数据
                                    parseTableInfoResult(s);
                                }

                                @Override
                                public void onError(Throwable throwable, boolean b) {
                                }

                                @Override
                                public void onCancelled(CancelledException e) {
                                }

                                @Override
                                public void onFinished() {
                                    // Set in onFinished, so refresh repeats this floor even when
                                    // the request failed.
                                    tableid = floorInfos.get(position).getTable_category_id();
                                    //1=不是全部台位
                                    isCheckedAll = 1;
                                    // Only on-screen rows exist as children, so the tapped row's
                                    // child index is position minus the first visible position;
                                    // e.g. with position 2 at the top, a tap on position 5 whitens
                                    // child 3 and greys the rest.
                                    int count = parent.getChildCount();
                                    for (int i = 0; i < count; i++) {
                                        View v = parent.getChildAt(i);
                                        TextView tv_floor_item = (TextView) v.findViewById(R.id.tv_floor_item);
                                        if (i == position - parent.getFirstVisiblePosition()) {
                                            tv_floor_item.setTextColor(Color.parseColor("#ffffff"));
                                        } else {
                                            tv_floor_item.setTextColor(Color.parseColor("#8c8881"));
                                        }
                                    }

                                    // The all-tables label is reset to grey on a transparent
                                    // background while a floor is active; the tv_allTable_taiWei
                                    // case in onClick sets it back.
                                    tv_allTable_taiWei.setTextColor(Color.parseColor("#8c8881"));
                                    tv_allTable_taiWei.setBackgroundColor(Color.parseColor("#00000000"));
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // Without the all-tables load there is no grid to show them in.
                                    if (tableInfos != null && tableAdapter != null) {
                                        tableAdapter.setTableInfos(tableInfos);
                                    }
                                }
                            });


                            }

                        }
                    });
                }
            }
        });

    }

    //返回到StartActivity
    public void goBack(View view) {
        // Same transition and finish as the back key in onKeyDown.
        startActivity(new Intent(this, StartActivity.class));
        overridePendingTransition(R.anim.jiaohao_enter, R.anim.setting_out);
        finish();
    }

    //按键的点击效果
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // DOWN and MOVE give the pressed look, and UP restores it and then acts, so each action
        // runs on release. Returning true consumes every event of the gesture.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.layout_refresh_taiWei:
                        // Refresh is only dimmed while pressed; the other two buttons change
                        // background, icon and text colour.
                        iv_refresh_taiWei.setAlpha(0.2f);
                        tv_refresh_taiWei.setTextColor(Color.argb(50, 0, 0, 0));
                        break;
                    case R.id.layout_hujiaofuwu_taiWei:
                        layout_hujiaofuwu_taiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_hujiaofuwu_taiWei.setImageResource(R.drawable.service_new_selected);
                        tv_hujiaofuwu_taiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.layout_setting_taiWei:
                        layout_setting_taiWei.setBackgroundColor(Color.parseColor("#36AAFD"));
                        iv_setting_taiWei.setImageResource(R.drawable.setting_selected);
                        tv_setting_taiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (view.getId()) {
                    case R.id.layout_refresh_taiWei:
                        //刷新按钮
                        iv_refresh_taiWei.setAlpha(1f);
                        tv_refresh_taiWei.setTextColor(Color.parseColor("#8c8881"));
                        // The debounce is checked after the look is restored, so a second quick
                        // tap still gets the normal look back.
                        if (!isFastDoubleClick()) {
                            // The password is fetched again on refresh, so a change on the server
                            // is picked up without leaving the screen.
                            getPassWord();
                            showDialog();
                            //获得全部台位的数据
                            if (isCheckedAll == 0) {
                                // isCheckedAll 0 means all tables; any other value posts the last
                                // floor's tableid again.
                                getAllTablesNetWork();
                            } else {

                                RequestParams requestParams = new RequestParams(HttpContacts.GETTABLE_URL);
                                requestParams.addBodyParameter("tableid", tableid);
                                requestParams.addBodyParameter("company_id", Text.kehu_company_id);
                                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        //解析数据
                                        parseTableInfoResult(s);
                                    }

                                    @Override
                                    public void onError(Throwable throwable, boolean b) {
                                    }

                                    @Override
                                    public void onCancelled(CancelledException e) {
                                    }

                                    @Override
                                    public void onFinished() {

                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        // Only the adapter's data is swapped; the grid's tap
                                        // listener stays the one set by the last all-tables load.
                                        if (tableInfos != null && tableAdapter != null) {
                                            tableAdapter.setTableInfos(tableInfos);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case R.id.layout_hujiaofuwu_taiWei:
                        //呼叫服务按钮
                        layout_hujiaofuwu_taiWei.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_hujiaofuwu_taiWei.setImageResource(R.drawable.service_new_normal);
                        tv_hujiaofuwu_taiWei.setTextColor(Color.parseColor("#8c8881"));
                        // Call service only shows a fixed popup that closes itself after one
                        // second.
                        showDialogWindowClickConfirm(R.layout.kehuduan_alltaiwei_no_opentable);
                        break;
                    case R.id.layout_setting_taiWei:
                        //设置按钮
                        layout_setting_taiWei.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_setting_taiWei.setImageResource(R.drawable.setting_normal);
                        tv_setting_taiWei.setTextColor(Color.parseColor("#8c8881"));
                        //传递数据给KeHuSettingActivity
                        Intent intent = new Intent(this, KeHuSettingActivity.class);
                        // The from extra names this screen for the receiver, and this activity
                        // then finishes.
                        intent.putExtra("from", "allTaiWeiActivity");
                        startActivity(intent);
                        overridePendingTransition(R.anim.translate_enter1, R.anim.stay);
                        finish();
                        break;

                }
                break;
            // MOVE repeats the pressed look so it stays while the finger drags.
            case MotionEvent.ACTION_MOVE:
                switch (view.getId()) {
                    case R.id.layout_refresh_taiWei:
                        //刷新按钮
                        iv_refresh_taiWei.setAlpha(0.2f);
                        tv_refresh_taiWei.setTextColor(Color.argb(50, 0, 0, 0));
                        break;
                    case R.id.layout_hujiaofuwu_taiWei:
                        layout_hujiaofuwu_taiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                        iv_hujiaofuwu_taiWei.setImageResource(R.drawable.service_new_selected);
                        tv_hujiaofuwu_taiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case R.id.layout_setting_taiWei:
                        layout_setting_taiWei.setBackgroundColor(Color.parseColor("#36AAFD"));
                        iv_setting_taiWei.setImageResource(R.drawable.setting_selected);
                        tv_setting_taiWei.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
                break;
        }
        return true;
    }

    // 显示加载台号的dialog
    public void showDialog() {
        // A new Dialog goes into the shared field on each call; dismiss calls elsewhere act on
        // whichever dialog the field holds at that moment.
        dialog = new Dialog(this, R.style.customDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.other_search_table_dialog, null);
        dialog.setContentView(view);
        TextView tv_waitingTextOne = (TextView) view.findViewById(R.id.tv_waitingTextOne);
        TextView tv_waitingTextTwo = (TextView) view.findViewById(R.id.tv_waitingTextTwo);

        tv_waitingTextOne.setTypeface(Text.tf);
        tv_waitingTextTwo.setTypeface(Text.tf);
        dialog.show();
    }

    //显示加载台号失败的dialog
    public void showErrorDialog() {
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.other_search_table_error_dialog);
        dialog.show();
    }

    //显示未点餐的开台对话框
    public void showOpenDialog() {
        // Builds the free-table dialog with password and guest-count fields, a waiter label that
        // onClick turns into a waiter gallery, and a confirm button. The waiting popup from the
        // grid tap is dismissed once this dialog is showing.
        View view = getLayoutInflater().inflate(R.layout.other_open_taiwei_dialog, null);
        myDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        myDialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);
        myDialog.show();

        edt_password_openDialog = (EditText) view.findViewById(R.id.edt_password_openDialog);
        edt_personNumber_other = (EditText) view.findViewById(R.id.edt_personNumber_other);
        edt_password_openDialog.setTypeface(Text.tf);
        edt_personNumber_other.setTypeface(Text.tf);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close_other);
        iv_close.setOnClickListener(this);
        TextView tv_pleaseEnterNotOpen = (TextView) view.findViewById(R.id.tv_pleaseEnterNotOpen);
        tv_pleaseEnterNotOpen.setTypeface(Text.tf);
        tv_waiter_other = (TextView) view.findViewById(R.id.tv_waiter_other);
        tv_waiter_other.setTypeface(Text.tf);
        tv_waiter_other.setOnClickListener(this);
        btn_confirm_other = (TextView) view.findViewById(R.id.btn_confirm_other);
        btn_confirm_other.setTypeface(Text.tf);
        TextView tv_taiWei_dialog = (TextView) view.findViewById(R.id.tv_taiweiNumber_dialog);
        tv_taiWei_dialog.setTypeface(Text.tf);
        // Shows the number of the tapped table, saved in tableNumber by the grid listener.
        tv_taiWei_dialog.setText(tableNumber);

        // Kept in a field because the tv_waiter_other case in onClick fills and shows this
        // gallery.
        waiterGallery = (Gallery) view.findViewById(R.id.waiterGallery);

        if (dialog != null) {
            dialog.dismiss();
        }

        /*
                        * 开台号对话框里的确定按钮的操作
                        * 检查密码
                        * 跳转到ShopInfoActivtiy
                        * */
        btn_confirm_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The inputs are trimmed and the password is hashed before the checks, so the hash
                // can be compared with the stored value in password.
                String pass = edt_password_openDialog.getText().toString().trim();
                String perNumber = edt_personNumber_other.getText().toString().trim();
                String waiter = tv_waiter_other.getText().toString().trim();
                String encode = MD5Util.encode(pass);
                // Checks run in order: guest count, waiter, password present, password match. The
                // first one that fails shows its popup for one second and stops.
                if (!isFastDoubleClick()) {
                    if (perNumber == null || "".equals(perNumber)) {
                        showDialogWindowClickConfirm(R.layout.other_pernumber_error_doalog);
                    } else if (waiter == null || "".equals(waiter)) {
                        showDialogWindowClickConfirm(R.layout.other_waite_error_doalog);
                    } else if (pass == null || "".equals(pass)) {
                        showDialogWindowClickConfirm(R.layout.other_pass_error_doalog);
                    } else if (!password.equals(encode)) {
                        showDialogWindowClickConfirm(R.layout.other_password_error_doalog);
                        // On a mismatch the text is selected and the keyboard shown, so the user
                        // can retype at once.
                        Selection.selectAll(edt_password_openDialog.getText());
                        edt_password_openDialog.setFocusable(true);
                        edt_password_openDialog.setFocusableInTouchMode(true);
                        edt_password_openDialog.requestFocus();
                        edt_password_openDialog.findFocus();
                        mInputMethodManager.showSoftInput(edt_password_openDialog, InputMethodManager.RESULT_SHOWN);
                    } else {
                        // The loading popup covers the wait for the status post.
                        showLodingDialog();


                        //修改台位状态为占用状态
                        try {

                            // Waiter and guest count go into Text before the post and remain there
                            // after this screen finishes.
                            Text.wariter = waiter;
                            //就餐人数
                            Text.count = perNumber;
                            // HH gives a 24-hour hour, e.g. 2 pm is sent as 14.
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sDateFormat.format(new Date());
                            // TABLESTATUS gets tableid, waiter, count, time and company_id; the
                            // reply is ignored, and ShopInfoActivtiy opens in onFinished whether
                            // the post succeeded or not.
                            RequestParams params = new RequestParams(HttpContacts.TABLESTATUS);
                            params.addBodyParameter("tableid", Text.table_id);
                            params.addBodyParameter("waiter", Text.wariter);
                            params.addBodyParameter("count", Text.count);
                            params.addBodyParameter("create_time", date);
                            params.addBodyParameter("company_id", Text.kehu_company_id);
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                }

                                @Override
                                public void onError(Throwable throwable, boolean b) {
                                }

                                @Override
                                public void onCancelled(CancelledException e) {
                                }

                                @Override
                                public void onFinished() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    startActivity(new Intent(AllTaiWeiActivity.this, ShopInfoActivtiy.class));
                                    overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });


    }

    //显示点餐的开台对话框
    private void showOtherOpenDialog(TableOrder tableOrder) {
        // Closes the waiting popup from the grid tap, then builds the occupied-table dialog
        // prefilled with the table number and the guest count and waiter from tableOrder.
        if (dialog != null) {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.other_opened_taiwei_dialog, null);
        myDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        myDialog.getWindow().setWindowAnimations(R.style.shouyinduan_shopInfo);
        myDialog.show();

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close_AllTaiWei);
        TextView tv_pleaseEnter = (TextView) view.findViewById(R.id.tv_pleaseEnter);
        TextView tv_tableName = (TextView) view.findViewById(R.id.tv_taiweiNumber_dialog_AllTaiWei);
        final EditText edt_personNumber_emenu = (EditText) view.findViewById(R.id.edt_personNumber_emenu);
        tv_waiter_emenu = (TextView) view.findViewById(R.id.tv_waiter_emenu);
        final EditText edt_password_emenu = (EditText) view.findViewById(R.id.edt_password_openedDialog_AllTaiWei);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm_other_AllTaiWei);
        //设置字体
        tv_tableName.setTypeface(Text.tf);
        tv_pleaseEnter.setTypeface(Text.tf);
        edt_personNumber_emenu.setTypeface(Text.tf);
        tv_waiter_emenu.setTypeface(Text.tf);
        edt_password_emenu.setTypeface(Text.tf);
        btn_confirm.setTypeface(Text.tf);
        waiterGallery = (Gallery) view.findViewById(R.id.waiterGalleryOpened);
        //设置台号
        tv_tableName.setText(tableNumber);
        //设置就餐人数
        edt_personNumber_emenu.setText(tableOrder.getCount());
        //点餐人
        String waiter = tableOrder.getWaiter();
        // A waiter equal to one of the four labels in this condition is replaced by the first
        // fetched waiter's name in the current language, e.g. the enpername of item 0 for "en".
        // The isEmpty check keeps get(0) from running before getWaiters has filled the list.
        if ((waiter.equals("扫码点餐") || waiter.equals("QR Order") || waiter.equals("密码下单") || waiter.equals("Cipher")) && !waiterInfos.isEmpty()) {
            if (StartActivity.language.equals("en")) {
                waiter = waiterInfos.get(0).getEnpername();
                tv_waiter_emenu.setText(waiter);
            } else if (StartActivity.language.equals("fr")) {

                waiter = waiterInfos.get(0).getFrpername();
                tv_waiter_emenu.setText(waiter);
            } else {
                waiter = waiterInfos.get(0).getPername();
                tv_waiter_emenu.setText(waiter);
            }

        } else {
            tv_waiter_emenu.setText(waiter);
        }

        // Tapping the waiter label hides the keyboard, rebuilds the gallery list and shows the
        // gallery; each selection writes its text back to the label.
        tv_waiter_emenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_personNumber_emenu.getWindowToken(), 0);
                getWaiterGalleryList();
                waiterGalleryAdapter = new WaiterGalleryAdapter(AllTaiWeiActivity.this);
                waiterGalleryAdapter.setList(waiterGalleryList);
                waiterGallery.setAdapter(waiterGalleryAdapter);
                waiterGallery.setVisibility(View.VISIBLE);
                waiterGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // A Gallery also reports selection when an item settles in the centre
                        // after a fling, so the label follows the centred waiter, not only taps.
                        waiterGalleryAdapter.setSelectItem(i);
                        tv_waiter_emenu.setText(waiterGalleryList.get(i).getText());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
        //关闭对话框
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the free-table dialog, there is no waiter check and nothing is posted; a
                // matching password only stores the count and waiter in Text and opens
                // ShopInfoActivtiy.
                if (!isFastDoubleClick()) {
                    String pass;
                    //就餐人数
                    String perNumber = edt_personNumber_emenu.getText().toString().trim();
                    //点餐人
                    String strWaiter = tv_waiter_emenu.getText().toString().trim();
                    //密码
                    pass = edt_password_emenu.getText().toString().trim();
                    //加密密码
                    String encode = MD5Util.encode(pass);
                    //验证密码成功后，跳转到ShopInfoActivtiy
                    if (perNumber == null || "".equals(perNumber)) {
                        showDialogWindowClickConfirm(R.layout.other_pernumber_error_doalog);
                    } else if (pass == null || "".equals(pass)) {
                        showDialogWindowClickConfirm(R.layout.other_pass_error_doalog);
                    } else if (!password.equals(encode)) {
                        showDialogWindowClickConfirm(R.layout.other_password_error_doalog);
                    } else {
                        showLodingDialog();

                        //点餐人
                        Text.wariter = strWaiter;
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        String date = sDateFormat.format(new Date());
                        //就餐人数
                        Text.count = perNumber;
                        Text.wariter = strWaiter;
                        startActivity(new Intent(AllTaiWeiActivity.this, ShopInfoActivtiy.class));
                        overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
                        finish();
                    }
                }
            }
        });

    }

    //点击事件
    @Override
    public void onClick(View view) {
        // Handles the all-tables label and the close and waiter views of the free-table dialog,
        // which showOpenDialog wires to this listener.
        switch (view.getId()) {
             /*
            * 全部台位
            * */
            case R.id.tv_allTable_taiWei:
                if (!isFastDoubleClick()) {
                    // Returning to all tables also reloads the floor list, so the floor rows get
                    // their look from a fresh adapter.
                    isCheckedAll = 0;
                    showDialog();
                    getFloorsNetWork();
                    // White on orange marks all tables as active, the opposite of the reset done
                    // on floor taps.
                    tv_allTable_taiWei.setTextColor(Color.parseColor("#ffffff"));
                    tv_allTable_taiWei.setBackgroundColor(Color.parseColor("#ef763a"));
                    //获得全部台位的数据
                    getAllTablesNetWork();
                }
                break;
            /*
            * 关闭台位开台对话框按钮
            * */
            case R.id.iv_close_other:
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                break;
            /*
            * 选择点餐人的按钮操作
            * */
            case R.id.tv_waiter_other:
                // The keyboard opened for the password field is hidden before the gallery appears.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_password_openDialog.getWindowToken(), 0);
                // getWaiterGalleryList refills the shared list, and a new adapter is made on each
                // tap of the label.
                getWaiterGalleryList();
                waiterGalleryAdapter = new WaiterGalleryAdapter(this);
                waiterGalleryAdapter.setList(waiterGalleryList);
                waiterGallery.setAdapter(waiterGalleryAdapter);
                waiterGallery.setVisibility(View.VISIBLE);
                waiterGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        waiterGalleryAdapter.setSelectItem(i);
                        tv_waiter_other.setText(waiterGalleryList.get(i).getText());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                break;

        }

    }

    /**
     * 接受回退键的按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press, not its key repeats, returns to StartActivity;
        // every other key goes to the superclass.
        boolean isKeyBack = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            startActivity(new Intent(AllTaiWeiActivity.this, StartActivity.class));
            overridePendingTransition(R.anim.jiaohao_enter, R.anim.setting_out);
            finish();
            isKeyBack = true;
        } else {
            isKeyBack = super.onKeyDown(keyCode, event);
        }
        return isKeyBack;
    }

    /**
     * Shows all waiters in a list dialog whose x offset is one eleventh of the screen height;
     * picking one puts its pername into the free-table waiter label and closes the list.
     * tv_waiter_other is set only in showOpenDialog, so that dialog must have been built first.
     */
    public void showWaiterDialog() {
        waiterDialog = new Dialog(this, R.style.customDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.other_waiter_dialog, null);
        waiterDialog.setContentView(view);
        waiterDialog.show();
        WindowManager.LayoutParams p = waiterDialog.getWindow().getAttributes();
        p.x = (int) (height / 11.0f);
        waiterDialog.getWindow().setAttributes(p);

        ListView waiterListView = (ListView) view.findViewById(R.id.waiterListView);
        waiterListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        waiterAdapter = new WaiterAdapter(this);
        waiterAdapter.setWaiterInfos(waiterInfos);
        waiterListView.setAdapter(waiterAdapter);
        waiterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String waiter = waiterInfos.get(position).getPername();
                tv_waiter_other.setText(waiter);
                waiterDialog.dismiss();
            }
        });

    }

    /**
     * Adapter of the list in showWaiterDialog, made anew on each call.
     */
    private WaiterAdapter waiterAdapter;


    //获取屏幕信息
    public void getScreenSize() {
        WindowManager wm;
        Display display;
        // getHeight on the default display gives the height in pixels; it is stored as a float for
        // the division in showWaiterDialog.
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        height = display.getHeight();// 获取分辨率的高
    }

    //显示正在加载台号的dialog
    public void showDialogOther() {
        // Waiting popup for a table tap that an outside touch cannot close, so only code dismisses
        // it.
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /*
        * 获取密码
        * */
    public void getPassWord() {
        // Reads a JSON object with company_id, id and pass; only pass is kept, in the static
        // password field that both dialogs compare the hashed input with. An error or a missing
        // key leaves the previous value.
        RequestParams params = new RequestParams(HttpContacts.GETPASSWORD_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    PassWordInfo passWordInfo = new PassWordInfo();
                    passWordInfo.setCompany_id(jsonObject.getString("company_id"));
                    passWordInfo.setId(jsonObject.getString("id"));
                    passWordInfo.setPass(jsonObject.getString("pass"));
                    password = jsonObject.getString("pass");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //显示密码错误等确认的dialog
    public void showDialogWindowClickConfirm(int layout) {
        // Shows the given layout and schedules a Timer task that calls dismiss on the dialog field
        // one second later.
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(layout);
        dialog.show();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1 * 1000);
    }


    /**
     * Returns true when less than 1000 ms have passed since the last accepted click; e.g. clicks
     * at 0, 400 and 1200 ms give false, true, false, because the rejected click at 400 does not
     * move lastClickTime. A gap of zero or less is treated as not fast.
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

    //获得实时时间
    public String getTime() {
        // Date only, in yyyy-MM-dd form, used as create_time of the table query in onCreate.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        return date;
    }


    //继承BaseActivity的标记
    @Override
    protected void onStart() {
        // Text.isStop is set to 4 on every onStart, including returns from other screens, not only
        // on creation.
        super.onStart();
        Text.isStop = 4;
    }


    // ---语音合成器相关---//
    public static SpeechSynthesizer mSpeechSynthesizer;

    private static final String LICENSE_FILE_NAME = "temp_license_2017-02-03";


    /**
     * Names of the assets that initialEnv copies; the same names under mSampleDirPath are the
     * paths given to the synthesizer.
     */
    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";

    /**
     * Credentials passed to setAppId and setApiKey in initialTts.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Folder on external storage that holds the copied model files; computed once and then reused.
     */
    private String mSampleDirPath;


    /**
     * Creates the folder on external storage and copies each model and licence asset into it;
     * isCover is false, so files already there are kept. English assets are read from an english/
     * subfolder but written next to the others. initialTts reads these paths, so it must run after
     * this.
     */
    private void initialEnv() {
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
        }
        File file = new File(mSampleDirPath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        //中文女声音色模型
        copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME, this);
        //中文男声音色模型
        copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_MALE_MODEL_NAME, this);
        //中文文本模型
        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/" + TEXT_MODEL_NAME, this);
        //证书
        copyFromAssetsToSdcard(false, LICENSE_FILE_NAME, mSampleDirPath + "/" + LICENSE_FILE_NAME, this);
        //英文相关
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME, this);
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_MALE_MODEL_NAME, this);
        copyFromAssetsToSdcard(false, "english/" + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_TEXT_MODEL_NAME, this);

    }

    // 初始化语音合成的参数
    private void initialTts() {
        // Sets up the shared speech synthesizer singleton with this activity as context, a
        // listener that ignores every event, and the model and licence paths from initialEnv. It
        // then authorizes and initialises it in MIX mode and loads the English models. Being
        // static, the synthesizer can be reached by other classes after this runs.
        this.mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        this.mSpeechSynthesizer.setContext(this);
        this.mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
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

        // 文本模型文件路径
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/"
                + TEXT_MODEL_NAME);
        // 声学模型文件路径 (离线引擎使用)
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);
        // 本地授权文件路径
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE, mSampleDirPath + "/"
                + LICENSE_FILE_NAME);
        // App ID (离线授权)
        this.mSpeechSynthesizer.setAppId(APP_ID);
        // apikey和secretkey (在线授权)
        this.mSpeechSynthesizer.setApiKey(API_KEY, SECRET_KEY);
        // 发音人（在线引擎）
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置Mix模式的合成策略
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 授权检测
        TtsMode ttsMode = TtsMode.MIX;
        // Authorization is checked for the same MIX mode that initTts is given below.
        AuthInfo authInfo = this.mSpeechSynthesizer.auth(ttsMode);
        if (!authInfo.isSuccess()) {
            authInfo.getTtsError().getDetailMessage();
        }
        // 初始化tts
        this.mSpeechSynthesizer.initTts(ttsMode);
        // 加载英文训练文本模型
        this.mSpeechSynthesizer.loadEnglishModel(mSampleDirPath + "/"
                + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME);

    }

    /**
     * Copies one asset to dest in 1 KB chunks when isCover is true or dest does not exist yet. A
     * missing asset is only logged and no file is created, because the output is opened after the
     * asset.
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
                // read returns -1 at the end of the asset, which ends the loop; a return of 0
                // writes nothing and reads again.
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

    /**
     * Same waiting layout as showDialogOther, also not closable by an outside touch; shown while a
     * table is being confirmed.
     */
    public void showLodingDialog() {
        dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /*
    * 获得Gallery的数据源
    * */
    public void getWaiterGalleryList() {
        // Rebuilds the shared gallery list from waiterInfos, one entry per waiter with the same
        // image and a name in the current language: pername for "" or "zh", enpername for "en" and
        // frpername for "fr". A null or empty name gives empty text, and any other language adds
        // the entry without setting its text.
        waiterGalleryList.clear();
        for (int i = 0; i < waiterInfos.size(); i++) {
            WaiterGalleryEntity waiterGalleryEntity = new WaiterGalleryEntity();
            waiterGalleryEntity.setImageView(R.drawable.waiter_gallery);
            if (StartActivity.language.equals("") || StartActivity.language.equals("zh")) {
                String pername = waiterInfos.get(i).getPername();
                if (pername != null && !"".equals(pername)) {
                    waiterGalleryEntity.setText(waiterInfos.get(i).getPername());
                } else {
                    waiterGalleryEntity.setText("");
                }
            } else if (StartActivity.language.equals("en")) {
                String enpername = waiterInfos.get(i).getEnpername();
                if (enpername != null && !"".equals(enpername)) {
                    waiterGalleryEntity.setText(waiterInfos.get(i).getEnpername());
                } else {
                    waiterGalleryEntity.setText("");
                }
            } else if (StartActivity.language.equals("fr")) {
                String frpername = waiterInfos.get(i).getFrpername();
                if (frpername != null && !"".equals(frpername)) {
                    waiterGalleryEntity.setText(waiterInfos.get(i).getFrpername());
                } else {
                    waiterGalleryEntity.setText("");
                }
            }
            waiterGalleryList.add(waiterGalleryEntity);
        }

    }


    /*
        * 获取服务员的网络请求
        * */
    public void getWaiters() {
        // Loads the waiters into waiterInfos; language is "1" for en and "2" for fr, and it is
        // omitted otherwise.
        RequestParams params = new RequestParams(HttpContacts.GETWAITER_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        if (Text.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (Text.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The list is cleared only when a reply arrives, so a failed request keeps the
                    // old waiters. A missing key in any entry stops the loop and keeps the entries
                    // parsed before it.
                    waiterInfos.clear();
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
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
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
