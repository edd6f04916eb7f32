/*
 * Fetches the order list for a company each time a broadcast arrives, and puts it on the kitchen
 * screen's adapter. onReceive posts the company id through xUtils, plus a category id when
 * ChuFangDuan's isCheckedAll is not 0, plus a language code for English or French.
 * paresJsonFromResult turns a successful reply into Zhuo tables of Cai items in mData. Then
 * onFinished either shows a short no-order dialog when mData is empty, or calls getFilterMdata.
 * getFilterMdata keeps the tables holding a DaCai whose statu is "0" and passes them to
 * ChuFangDuan's static adapter. The parse, filter and dialog steps share the receiver's fields, so
 * mData must be filled before getFilterMdata reads it.
 */
package velrolin.myapplication.houchuduan.app.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTServiceManager;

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
import velrolin.myapplication.houchuduan.app.entity.Cai;
import velrolin.myapplication.houchuduan.app.entity.DaCai;
import velrolin.myapplication.houchuduan.app.entity.XiaoCai;
import velrolin.myapplication.houchuduan.app.entity.Zhuo;
import velrolin.myapplication.houchuduan.ui.ChuFangDuan;
import velrolin.myapplication.start.StartActivity;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Scratch references that paresJsonFromResult reassigns for each item, table and list it
     * builds; getFilterMdata also overwrites daCai.
     */
    private Cai cai;
    private List<Cai> cais;
    private DaCai daCai;
    private Dialog dialog;

    private Zhuo zhuo;

    /**
     * Every table parsed from the latest successful reply; it is cleared at the start of each
     * parse.
     */
    private List<Zhuo> mData = new ArrayList<>();
    /**
     * The subset of mData that is handed to the adapter; each getFilterMdata call clears and
     * refills it.
     */
    private List<Zhuo> zhuoList = new ArrayList<>();
    private XiaoCai xiaoCai;
    private List<XiaoCai> xiaoCais;
    private List<DaCai> daCais;
    /**
     * Rebuilt on every onReceive, so no parameter from an earlier broadcast carries over.
     */
    private RequestParams params;
    private String uri;
    private List<String> status;//中间存放每桌菜品的状态
    /**
     * Set by onError and read by onFinished, which then skips both the dialog and the filter.
     */
    private boolean failed;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An isCheckedAll of 0 asks URI_GETHOUCHU for the whole company; any other value asks
        // URI_CAIPIN, narrowed to ChuFangDuan.category_id.
        if (ChuFangDuan.isCheckedAll == 0) {
            params = new RequestParams(HttpContacts.URI_GETHOUCHU);
            params.addBodyParameter("company_id", Text.houchu_company_id);
        } else {
            params = new RequestParams(HttpContacts.URI_CAIPIN);//请求订单
            params.addBodyParameter("company_id", Text.houchu_company_id);
            params.addBodyParameter("category_id", ChuFangDuan.category_id);
        }
        // Language "en" sends 1 and "fr" sends 2; any other language sends no language parameter
        // at all.
        if (StartActivity.language.equals("en")){
            params.addBodyParameter("language","1");
        }else if (StartActivity.language.equals("fr")){
            params.addBodyParameter("language","2");
        }
        // The post runs asynchronously, so onReceive returns before any of these callbacks run.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only fills mData; what the screen shows is decided later in onFinished.
                paresJsonFromResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failed = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel alike. A failed request is no
                // sign that there are no orders, so it shows nothing.
                if (failed) {
                    return;
                }
                // An empty mData means the reply held no tables, or its parse failed before the
                // first table was added.
                if (mData.size() == 0) {
                    showDialogOther(R.layout.wu_dingdan_dialog);
                } else {
                    getFilterMdata();
                }
            }
        });

    }

    /**
     * Expects three nested arrays: tables, then groups within a table, then item objects within a
     * group. For example, one table with one group of two objects, the first with create_time and
     * the second without, gives one Zhuo with a DaCai Cai followed by a XiaoCai Cai.
     */
    private void paresJsonFromResult(String result) {
        try {
            mData.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                // This getJSONArray sits outside the per-table try, so a table entry that is not
                // an array ends the whole parse through the outer catch; tables already added stay
                // in mData.
                JSONArray jsonArray_zhuo = jsonArray.getJSONArray(i);
                zhuo = new Zhuo();
                cais = new ArrayList<>();
                cais.clear();
                // A failure anywhere inside a table is caught here, and the table is still added
                // below with whatever items were read before it.
                try {
                    for (int j = 0; j < jsonArray_zhuo.length(); j++) {
                        JSONArray jsonArray_cai = jsonArray_zhuo.getJSONArray(j);
                        // An empty group adds nothing to the table.
                        if (jsonArray_cai.length() > 0) { //元数据内有三层
                            // Only groups of two or more objects can yield a XiaoCai; a
                            // single-object group is always read as a DaCai, even without
                            // create_time.
                            if (jsonArray_cai.length() > 1) {
                                for (int k = 0; k < jsonArray_cai.length(); k++) {
                                    cai = new Cai();
                                    JSONObject jsonObject = jsonArray_cai.getJSONObject(k);
                                    daCai = new DaCai();
                                    xiaoCai = new XiaoCai();

                                    // The test runs on the object's serialized text, so
                                    // create_time appearing in any key or value marks the object
                                    // as a DaCai.
                                    if (jsonObject.toString().contains("create_time")) {
                                        daCai.setName(jsonObject.optString("name"));
                                        daCai.setCode(jsonObject.optString("code"));
                                        daCai.setCreate_time(jsonObject.optString("create_time"));
                                        daCai.setOrders_id(jsonObject.optString("orders_id"));
                                        daCai.setTable_id(jsonObject.optString("table_id"));
                                        daCai.setDish_id(jsonObject.optString("dish_id"));
                                        daCai.setPart(jsonObject.optString("part"));
                                        daCai.setStatu(jsonObject.optString("statu"));
                                        daCai.setClaim(jsonObject.optString("claim"));
                                        daCai.setGarnish_id(jsonObject.optString("garnish_id"));
                                        daCai.setGarnish_part(jsonObject.optString("garnish_part"));
                                        daCai.setLabel_id(jsonObject.optString("label_id"));
                                        daCai.setCompany_id(jsonObject.optString("company_id"));
                                        daCai.setEnname(jsonObject.optString("enname"));
                                        daCai.setPrice(jsonObject.optString("price"));
                                        daCai.setNumber(jsonObject.optString("number"));
                                        daCai.setEnnumber(jsonObject.optString("ennumber"));
                                        daCai.setDish_claim(jsonObject.optString("dish_claim"));
                                        // These four setters run only when the key is present and
                                        // not JSON null; otherwise the DaCai keeps the value it
                                        // was created with.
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
                                        // A missing or null label gives an empty string. Otherwise
                                        // each non-empty name is followed by two spaces, so names
                                        // Spicy, an empty one, and Large give "Spicy  Large  ".
                                        if (jsonObject.isNull("label")) {
                                            daCai.setLabel_name("");
                                        } else {

                                            JSONArray array = jsonObject.getJSONArray("label");
                                            StringBuffer sb = new StringBuffer();

                                            for (int l = 0; l < array.length(); l++) {
                                                String label_name = array.getJSONObject(l).optString("name");
                                                if (label_name.length() > 0) {
                                                    sb.append(label_name);
                                                    sb.append("  ");
                                                }


                                            }
                                            daCai.setLabel_name(sb.toString());
                                        }
                                        /**
                                         * 大菜
                                         */
                                        cai.setDaCai(daCai);
                                    } else {
                                        // A XiaoCai carries only name, enname, price and
                                        // garnish_part.
                                        xiaoCai.setName(jsonObject.optString("name"));
                                        xiaoCai.setEnname(jsonObject.optString("enname"));
                                        xiaoCai.setPrice(jsonObject.optString("price"));
                                        xiaoCai.setGarnish_part(jsonObject.optString("garnish_part"));

                                        /**
                                         * 小菜
                                         */
                                        cai.setXiaoCai(xiaoCai);
                                    }
                                    // Each Cai holds exactly one of a DaCai or a XiaoCai, set by
                                    // the branch above.
                                    cais.add(cai);
                                }
                            } else {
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
                                daCai.setStatu(jsonObject.optString("statu"));
                                daCai.setClaim(jsonObject.optString("claim"));
                                daCai.setGarnish_id(jsonObject.optString("garnish_id"));
                                daCai.setGarnish_part(jsonObject.optString("garnish_part"));
                                daCai.setLabel_id(jsonObject.optString("label_id"));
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
                                // As in the multi-object branch, empty label names are skipped.
                                if (jsonObject.isNull("label")) {
                                    daCai.setLabel_name("");
                                } else {

                                    JSONArray array = jsonObject.getJSONArray("label");
                                    StringBuffer sb = new StringBuffer();

                                    for (int l = 0; l < array.length(); l++) {
                                        String label_name = array.getJSONObject(l).optString("name");
                                        if (label_name.length() > 0) {
                                            sb.append(label_name);
                                            sb.append("  ");
                                        }
                                    }
                                    daCai.setLabel_name(sb.toString());
                                }
                                /**
                                 * 大菜
                                 */
                                cai.setDaCai(daCai);
                                cais.add(cai);
                            }
                        }
                        // Runs after every group, each time with the same cais list, so the Zhuo
                        // ends up holding all its items; for a table with no groups setCais is
                        // never called.
                        zhuo.setCais(cais);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tables are added even when they are empty or only partly parsed.
                mData.add(zhuo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given layout as a dialog and closes it after 1500 ms.
     */
    public void showDialogOther(int id) {
        // The context comes from GTServiceManager's static field, not from the broadcast's
        // context.
        Context context = GTServiceManager.context;
        dialog = new Dialog(context, R.style.customDialog);//dialog的样式
        dialog.setContentView(id);//这里是布局
        // That context is no Activity, so the dialog takes an alert window.
        dialog.getWindow().setType(DialogUtil.ALERT_WINDOW);
        dialog.show();
        // Each call makes its own Timer. Its task runs on the Timer's thread after 1500 ms and
        // dismisses whichever dialog the field holds at that moment, then cancels the Timer so its
        // thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        }, 1500);
    }

    /**
     * Collects into zhuoList the tables that still have a DaCai with statu "0" and hands them to the
     * kitchen screen's adapter. If there are none, it shows the no-order dialog and clears the
     * adapter's data.
     */
    public void getFilterMdata() {

        // Cleared first, so tables kept by an earlier call do not remain.
        zhuoList.clear();
        if (mData.size() > 0) {
            for (int j = 0; j < mData.size(); j++) {
                Zhuo zhuo = mData.get(j);
                // Per-table list with "0" for each DaCai whose statu is "0", and "4" for every
                // other DaCai and for each XiaoCai.
                status = new ArrayList<>();
                List<Cai> cais = zhuo.getCais();

                for (int k = 0; k < cais.size(); k++) {
                    Cai cai = cais.get(k);
                    daCai = cai.getDaCai();
                    if (daCai != null) {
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
                // The list's text, such as "[4, 0, 4]", contains 0 only when some entry is "0",
                // because "4", brackets, commas and spaces hold none. So that table is kept, while
                // "[4, 4]" or a table with no items ("[]") is dropped.
                if (status.toString().contains("0")) {
                    zhuoList.add(zhuo);
                }
            }
        }
        // When no table passes, the no-order dialog shows and the adapter is given null rather
        // than an empty list.
        if (zhuoList.size() == 0) {
            showDialogOther(R.layout.wu_dingdan_dialog);
            ChuFangDuan.adapter.setmData(null);
        } else {
            // The adapter receives zhuoList, the same list object that the next getFilterMdata
            // call clears and refills.
            ChuFangDuan.adapter.setmData(zhuoList);
        }
    }
}
