/*
 * Handles a broadcast that carries a title and content. It alerts the user and reloads the dish
 * list shown by ChuFangDuan. onReceive starts an asynchronous HTTP refresh, then at once shows a
 * two-second dialog, posts a notification and plays a sound; when the sound ends, the text is
 * spoken through the speech synthesizer that Text.isStop selects. The refresh posts to one of two
 * endpoints, depending on ChuFangDuan.isCheckedAll. It parses the nested JSON reply into the
 * static mData list of Zhuo tables. getFilterMdata then keeps the tables that have a dish with
 * status "0" and passes them to ChuFangDuan.adapter; an empty result shows a short-lived dialog
 * instead.
 */
package velrolin.myapplication.houchuduan.app.receiver;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.igexin.sdk.GTServiceManager;

import java.io.IOException;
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
import velrolin.myapplication.app.Text;
import velrolin.myapplication.dialog.DialogUtil;
import velrolin.myapplication.gukeduan.ui.AllTaiWeiActivity;
import velrolin.myapplication.gukeduan.ui.CanTingJianJieActivity;
import velrolin.myapplication.gukeduan.ui.FuWuLiuChengActivity;
import velrolin.myapplication.gukeduan.ui.GuKeDianPingActivity;
import velrolin.myapplication.gukeduan.ui.KeHuSettingActivity;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.gukeduan.ui.ShopInfoActivtiy;
import velrolin.myapplication.gukeduan.ui.WechatLoginActivity;
import velrolin.myapplication.houchuduan.app.entity.Cai;
import velrolin.myapplication.houchuduan.app.entity.DaCai;
import velrolin.myapplication.houchuduan.app.entity.XiaoCai;
import velrolin.myapplication.houchuduan.app.entity.Zhuo;
import velrolin.myapplication.houchuduan.ui.ChuFangDuan;
import velrolin.myapplication.jiaohaoduan.ui.SettingActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_BillingQueryActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_CallServiceActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_ConnectPrinterActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_settingActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_MembershipCardActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_ShopSettingActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_WechatLoginActivity;
import velrolin.myapplication.start.OpenActivity;
import velrolin.myapplication.start.StartActivity;

public class ShowReceiver extends BroadcastReceiver {

    /**
     * xiaoCai, daCai and cai are working variables of paresJsonFromResult. After a parse they
     * still point at the last dish objects it built.
     */
    private XiaoCai xiaoCai;
    private DaCai daCai;
    private Cai cai;
    /**
     * Dish list of the table being parsed. It is replaced by a new list for each table, so each
     * Zhuo keeps its own list.
     */
    private List<Cai> cais;
    /**
     * Working variable of getFilterMdata, left pointing at the last table it scanned.
     */
    private Zhuo zhuo;
    /**
     * All tables from the latest reply. Being static, it outlives a receiver instance, and a
     * request that fails keeps its previous contents, which onFinished then filters again.
     */
    public static List<Zhuo> mData = new ArrayList<>();
    private List<XiaoCai> xiaoCais;
    private List<DaCai> daCais;
    /**
     * Rebuilt by getFilterMdata on each run with only the tables that contain a dish whose DaCai
     * status is "0".
     */
    public static List<Zhuo> zhuoList = new ArrayList<>();//过滤后的集合
    /**
     * Set in onReceive before the notification is posted.
     */
    private NotificationManager manager;
    /**
     * Shared by getFromResouce, which assigns it, and the completion listener, which releases and
     * nulls it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the last dialog opened by showDialogOther; getAllTaiWeiInfo dismisses it when its
     * request finishes.
     */
    private Dialog dialog;

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // refresh only queues a network request and returns, so the dialog, notification and
            // sound below run before the data is reloaded. The try keeps a failure while building
            // the request from stopping the alert.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        // Missing extras give "", so the dialog and notification show empty text rather than null.
        final String title = bundle.getString("title", "");
        final String content = bundle.getString("content", "");

        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_pass_message_dialog, null);
        final Dialog myDialog = new Dialog(context, R.style.customDialog);
        myDialog.setContentView(inflate);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content_message_dialog);
        // The font is loaded from the app's assets on every broadcast and applies only to the
        // content text.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fangzhengyouhei.ttf");
        tv_content.setTypeface(tf);
        tv_content.setText(content);
        // Touching outside does not close it, so the timer below is the only thing that does.
        myDialog.setCanceledOnTouchOutside(false);
        // The receiver's Context is not an Activity, so the dialog needs an alert window type to
        // be shown at all.
        myDialog.getWindow().setType(DialogUtil.ALERT_WINDOW);
        Window dialogWindow = myDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Pins the dialog to the top centre of the screen; the attributes in lp are written back
        // unchanged.
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
        myDialog.show();
        // Dismisses the dialog after 2000 ms on the Timer's own thread. cancel() then ends that
        // thread, because the task runs only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                timer.cancel();
            }
        }, 2000);

        // DEFAULT_ALL asks for the system's default sound, vibration and lights. Auto-cancel
        // removes the notification when it is tapped.
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        Notification notification = builder.getNotification();
        // The id is fixed at 3, so each new broadcast replaces the previous notification instead
        // of adding another.
        manager.notify(3, notification);


        try {
            // getFromResouce hands back a player in the Stopped state, so prepare() is needed
            // before start(). An IOException from prepare skips both the sound and the speech.
            mediaPlayer = getFromResouce(context);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Runs once the sound clip has played to its end; speech only starts after the clip,
            // so the two never overlap.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Text.isStop chooses whose static mSpeechSynthesizer speaks, for values 1
                        // to 22 except 8. Any other value speaks nothing. The spoken text is title
                        // then content with no separator, e.g. "A" and "B" give "AB".
                        if (Text.isStop == 1) {
                            OpenActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 2) {
                            StartActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 3) {
                            ChuFangDuan.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 4) {
                            AllTaiWeiActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 5) {
                            CanTingJianJieActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 6) {
                            FuWuLiuChengActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 7) {
                            GuKeDianPingActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 8) {
                            //该页面不播报
                        } else if (Text.isStop == 9) {
                            KeHuSettingActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 10) {
                            MyOrderActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 11) {
                            ShopInfoActivtiy.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 12) {
                            WechatLoginActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 13) {
                            EPos_AllTaiWeiActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 14) {
                            EPos_BillingQueryActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 15) {
                            EPos_CallServiceActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 16) {
                            EPos_ConnectPrinterActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 17) {
                            Epos_MembershipCardActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 18) {
                            EPos_settingActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 19) {
                            EPos_ShopInfoActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 20) {
                            Epos_WechatLoginActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 21) {
                            Epos_ShopSettingActivity.mSpeechSynthesizer.speak(title + content);
                        } else if (Text.isStop == 22) {
                            SettingActivity.mSpeechSynthesizer.speak(title + content);
                        }

                        // The player is stopped and released after the clip ends whichever branch
                        // ran. The field is nulled so the released player is not used again.
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取MedioPlayer资源
     */
    public MediaPlayer getFromResouce(Context context) {
        // MediaPlayer.create returns a player that is already prepared; stop() moves it to
        // Stopped, which is why onReceive calls prepare() again. The method assigns the field as
        // well as returning it.
        mediaPlayer = MediaPlayer.create(context, R.raw.dida);
        mediaPlayer.stop();
        return mediaPlayer;
    }

    /**
     * 筛选出含有状态为0的菜品的桌
     */
    public void getFilterMdata() {
        // Cleared first so that tables kept by an earlier run do not stay in the filtered list.
        zhuoList.clear();
        List<String> status;
        //1:拿出外层集合
        if (mData.size() > 0) {
            for (int j = 0; j < mData.size(); j++) {
                zhuo = mData.get(j);
                // A fresh status list per table, so one table's dishes never affect another's
                // result.
                status = new ArrayList<>();
                //2：拿出内层集合
                List<Cai> cais = zhuo.getCais();
                for (int k = 0; k < cais.size(); k++) {
                    Cai cai = cais.get(k);
                    // A Cai built from a XiaoCai has no DaCai. It counts as "4", as does any DaCai
                    // status other than "0".
                    DaCai daCai = cai.getDaCai();
                    //3:记录每个菜品的状态
                    if (daCai != null) {
                        //获取状态统计值
                        String daCaiStatu = daCai.getStatu();
                        if ("0".equals(daCaiStatu)) {
                            status.add("0");
                        } else {
                            status.add("4");
                        }
                    } else {
                        status.add("4");
                    }
                }
                // The list text looks like "[4, 0]". Since each entry is either "0" or "4",
                // contains("0") is true exactly when some dish has status "0". Example: statuses
                // "2","0" give "[4, 0]" and the table is kept; "2","3" give "[4, 4]" and it is
                // dropped.
                if (status.toString().contains("0")) {
                    zhuoList.add(zhuo);
                }
            }
        }
        // With no matching table, the adapter's data is set to null and a dialog is shown;
        // otherwise the adapter receives the filtered tables.
        if (zhuoList.size() == 0) {
            showDialogOther(R.layout.wu_dingdan_dialog);
            ChuFangDuan.adapter.setmData(null);

        } else {
            ChuFangDuan.adapter.setmData(zhuoList);
        }
    }


    private void refresh() {
        // When isCheckedAll is 0, all tables are loaded; otherwise only dishes of
        // ChuFangDuan.category_id are requested for the same company.
        if (ChuFangDuan.isCheckedAll == 0) {
            getAllTaiWeiInfo();
        } else {
            RequestParams params = new RequestParams(HttpContacts.URI_CAIPIN);
            params.addBodyParameter("company_id", Text.houchu_company_id);
            params.addBodyParameter("category_id", ChuFangDuan.category_id);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Parsing replaces mData only when the request succeeds.
                    paresJsonFromResult(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                // xUtils calls onFinished after success, error or cancel, so this check always
                // runs. After an error, mData still holds the previous parse.
                @Override
                public void onFinished() {

                    if (mData.size() == 0) {
                        showDialogOther(R.layout.wu_dingdan_dialog);
                        ChuFangDuan.adapter.setmData(null);
                    } else {
                        getFilterMdata();
                    }
                }
            });
        }

    }

    /**
     * Loads every table for the company in Text.houchu_company_id, the branch refresh takes when
     * isCheckedAll is 0.
     */
    public void getAllTaiWeiInfo() {
        RequestParams params = new RequestParams(HttpContacts.URI_GETHOUCHU);
        params.addBodyParameter("company_id", Text.houchu_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                paresJsonFromResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes a dialog this receiver instance opened earlier through showDialogOther,
                // before a new one may be shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Unlike the category branch of refresh, an empty reply here leaves the adapter's
                // data as it was.
                if (mData.size() == 0) {
                    showDialogOther(R.layout.wu_dingdan_dialog);
                } else {
                    getFilterMdata();
                }
            }
        });
    }

    private void paresJsonFromResult(String result) {
        try {
            // Cleared before parsing, so after a parse error mData holds only the tables read
            // before the failure, possibly none.
            mData.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                // The reply is expected to be an array of tables; each table is an array of dish
                // arrays, and each dish array holds JSON objects.
                JSONArray jsonArray_zhuo = jsonArray.getJSONArray(i);//每桌账单
                Zhuo zhuo = new Zhuo();
                cais = new ArrayList<>();
                cais.clear();
                // An error inside one table stops reading that table's remaining dishes, but the
                // partly filled Zhuo is still appended below.
                try {
                    for (int j = 0; j < jsonArray_zhuo.length(); j++) {
                        JSONArray jsonArray_cai = jsonArray_zhuo.getJSONArray(j);//每个菜品
                        // Empty dish arrays are skipped and add no Cai.
                        if (jsonArray_cai.length() > 0) {
                            // With more than one object, each object becomes its own Cai: either a
                            // XiaoCai or a DaCai.
                            if (jsonArray_cai.length() > 1) {
                                for (int k = 0; k < jsonArray_cai.length(); k++) {
                                    cai = new Cai();
                                    JSONObject jsonObject = jsonArray_cai.getJSONObject(k);
                                    daCai = new DaCai();
                                    xiaoCai = new XiaoCai();
                                    // The test runs on the whole JSON text, so "create_time"
                                    // anywhere, as a key or inside a value, makes the object a
                                    // DaCai. Otherwise it becomes a XiaoCai with only name,
                                    // enname, price and garnish_part.
                                    if (!jsonObject.toString().contains("create_time")) {
                                        xiaoCai.setName(jsonObject.optString("name"));
                                        xiaoCai.setEnname(jsonObject.optString("enname"));
                                        xiaoCai.setPrice(jsonObject.optString("price"));
                                        xiaoCai.setGarnish_part(jsonObject.optString("garnish_part"));
                                        cai.setXiaoCai(xiaoCai);
                                    } else {
                                        daCai.setName(jsonObject.optString("name"));
                                        daCai.setCode(jsonObject.optString("code"));

                                        //orders 创建时间
                                        daCai.setCreate_time(jsonObject.optString("create_time"));
                                        daCai.setOrders_id(jsonObject.optString("orders_id"));
                                        daCai.setTable_id(jsonObject.optString("table_id"));
                                        daCai.setDish_id(jsonObject.optString("dish_id"));
                                        daCai.setPart(jsonObject.optString("part"));
                                        //状态
                                        daCai.setStatu(jsonObject.optString("statu"));
                                        daCai.setClaim(jsonObject.optString("claim"));
                                        daCai.setGarnish_id(jsonObject.optString("garnish_id"));
                                        daCai.setGarnish_part(jsonObject.optString("garnish_part"));
                                        daCai.setLabel_id(jsonObject.optString("label_id"));
                                        //companyID
                                        daCai.setCompany_id(jsonObject.optString("company_id"));
                                        daCai.setEnname(jsonObject.optString("enname"));
                                        daCai.setPrice(jsonObject.optString("price"));
                                        daCai.setNumber(jsonObject.optString("number"));
                                        daCai.setEnnumber(jsonObject.optString("ennumber"));
                                        daCai.setDish_claim(jsonObject.optString("dish_claim"));
                                        // isNull is true both for a missing key and for JSON null.
                                        // Either way these four fields keep DaCai's default
                                        // instead of being set.
                                        if (!jsonObject.isNull("type")) {
                                            daCai.setType(jsonObject.optString("type"));
                                        }
                                        if (!jsonObject.isNull("order_price")) {
                                            daCai.setOrder_price(jsonObject.optString("order_price"));
                                        }
                                        if (!jsonObject.isNull("order_waiter")) {
                                            daCai.setOrder_waiter(jsonObject.optString("order_waiter"));
                                        }
                                        if (!jsonObject.isNull("types")) {
                                            daCai.setTypes(jsonObject.optString("types"));
                                        }
                                        //拼接label 多个的话 取集合 然后拼接
                                        if (!jsonObject.isNull("label")) {
                                            JSONArray array = jsonObject.getJSONArray("label");
                                            StringBuffer sb = new StringBuffer();
                                            for (int l = 0; l < array.length(); l++) {
                                                JSONObject object = array.getJSONObject(l);
                                                String label_name = object.optString("name");
                                                if (label_name.length() > 0) {
                                                    sb.append(label_name);
                                                    sb.append("  ");
                                                }
                                            }
                                            daCai.setLabel_name(sb.toString());
                                        } else {
                                            // A missing or null label gives an empty label name
                                            // rather than leaving it unset.
                                            daCai.setLabel_name("");
                                        }
                                        cai.setDaCai(daCai);
                                    }
                                    // One entry per object, so a dish array of three objects adds
                                    // three Cai to the table.
                                    cais.add(cai);
                                }
                            } else {
                                // A dish array with exactly one object is always read as a DaCai.
                                // As in the multi-object branch, empty label names are skipped.
                                cai = new Cai();
                                JSONObject jsonObject = jsonArray_cai.getJSONObject(0);
                                daCai = new DaCai();
                                daCai.setName(jsonObject.optString("name"));
                                daCai.setCode(jsonObject.optString("code"));
                                daCai.setCreate_time(jsonObject.optString("create_time"));

                                daCai.setOrders_id(jsonObject.optString("orders_id"));
                                daCai.setTable_id(jsonObject.optString("table_id"));
                                daCai.setDish_id(jsonObject.optString("dish_id"));
                                daCai.setPart(jsonObject.optString("part"));
                                //状态
                                daCai.setStatu(jsonObject.optString("statu"));
                                daCai.setClaim(jsonObject.optString("claim"));
                                daCai.setGarnish_id(jsonObject.optString("garnish_id"));
                                daCai.setGarnish_part(jsonObject.optString("garnish_part"));
                                daCai.setLabel_id(jsonObject.optString("label_id"));
                                //companyID
                                daCai.setCompany_id(jsonObject.optString("company_id"));
                                daCai.setEnname(jsonObject.optString("enname"));
                                daCai.setPrice(jsonObject.optString("price"));
                                daCai.setNumber(jsonObject.optString("number"));
                                daCai.setEnnumber(jsonObject.optString("ennumber"));
                                daCai.setDish_claim(jsonObject.optString("dish_claim"));
                                if (!jsonObject.isNull("type")) {
                                    daCai.setType(jsonObject.optString("type"));
                                }
                                if (!jsonObject.isNull("order_price")) {
                                    daCai.setOrder_price(jsonObject.optString("order_price"));
                                }
                                if (!jsonObject.isNull("order_waiter")) {
                                    daCai.setOrder_waiter(jsonObject.optString("order_waiter"));
                                }
                                if (!jsonObject.isNull("types")) {
                                    daCai.setTypes(jsonObject.optString("types"));
                                }
                                //拼接label 多个的话 取集合 然后拼接
                                if (!jsonObject.isNull("label")) {
                                    JSONArray array = jsonObject.getJSONArray("label");
                                    StringBuffer sb = new StringBuffer();
                                    for (int l = 0; l < array.length(); l++) {
                                        JSONObject object = array.getJSONObject(l);
                                        String label_name = object.optString("name");
                                        if (label_name.length() > 0) {
                                            sb.append(label_name);
                                            sb.append("  ");
                                        }
                                    }
                                    daCai.setLabel_name(sb.toString());
                                } else {
                                    daCai.setLabel_name("");
                                }
                                cai.setDaCai(daCai);
                                cais.add(cai);
                            }
                        }
                        // Runs after each dish array with the same list object, so the Zhuo ends
                        // with all its dishes. A table with no dish arrays never gets setCais
                        // called.
                        zhuo.setCais(cais);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Appended even if parsing inside the table threw, so a partly read table still
                // appears in mData.
                mData.add(zhuo);


            }
        } catch (JSONException e) {
            // A reply that is not a JSON array, or a table entry that is not an array, ends
            // parsing here; mData keeps what was added so far.
            e.printStackTrace();
        }
    }

    public void showDialogOther(final int id) {
        // Uses the static GTServiceManager.context because this method receives no Context, so
        // that field must be set when a dialog is shown.
        dialog = new Dialog(GTServiceManager.context, R.style.customDialog);
        dialog.setContentView(id);
        // That context is no Activity, so the dialog takes an alert window.
        dialog.getWindow().setType(DialogUtil.ALERT_WINDOW);
        dialog.show();
        // Dismisses after 1500 ms on the Timer's thread. The task reads the dialog field when it
        // fires, not when it was scheduled.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                dialog.dismiss();
                timer.cancel();
            }
        }, 1500);
    }
}
