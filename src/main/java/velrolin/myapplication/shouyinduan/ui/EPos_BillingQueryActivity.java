/*
 * Lists the company's bills in a ListView. On creation it asks Epos_QueuePreImp for them, and the
 * two sort buttons ask again with the key pay_time or price. Both kinds of reply arrive as a JSON
 * array through the Epos_QueueView callbacks. They go through showBills, which replaces the
 * adapter's list, while errors only show a toast.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.baidu.tts.client.SpeechSynthesizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity.CanteenBillAdapter;
import velrolin.myapplication.shouyinduan.entity.billquery.BillInfo;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.presenter.Epos_QueuePre;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.presenter.Epos_QueuePreImp;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.view.Epos_QueueView;
import velrolin.myapplication.toast.ToastUtils;

/**
 * The cashier's bill query: the company's bills, as they come or sorted by time or by amount.
 */
public class EPos_BillingQueryActivity extends BaseActivity implements Epos_QueueView {

    public static SpeechSynthesizer mSpeechSynthesizer;

    private CanteenBillAdapter adapter;
    private Epos_QueuePre queuePre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epos_activity_billing_query);
        adapter = new CanteenBillAdapter(this);
        ((ListView) findViewById(R.id.billListView_billQuery)).setAdapter(adapter);
        // Must exist before queuePre.send() below. The sort buttons read it only when tapped.
        queuePre = new Epos_QueuePreImp(this);
        findViewById(R.id.btn_back_billQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The keys are passed to sendSort unchanged; they are the same field names that showBills
        // reads.
        sortBy(R.id.btn_sortTime_billQuery, "pay_time");
        sortBy(R.id.btn_sortPrice_billQuery, "price");
        queuePre.send();
    }

    /** Back returns to the table overview. */
    @Override
    public void onBackPressed() {
        // Starts a new overview screen and finishes this one, so this screen does not stay on the
        // back stack.
        startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
        finish();
    }

    /**
     * The key is captured as final, so each button's listener keeps its own key.
     */
    private void sortBy(int button, final String key) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queuePre.sendSort(key);
            }
        });
    }

    private void showBills(String data) {
        // A fresh list each call, so a sorted reply replaces the previous rows instead of being
        // added to them.
        List<BillInfo> bills = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            // getString throws on a missing field, which ends the loop; rows parsed before it are
            // still shown.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                BillInfo billInfo = new BillInfo();
                billInfo.setTable_id(object.getString("table_id"));
                billInfo.setNumber(object.getString("number"));
                billInfo.setOrder_code(object.getString("order_code"));
                billInfo.setWaiter(object.getString("waiter"));
                billInfo.setPrice(object.getString("price"));
                billInfo.setPay_time(object.getString("pay_time"));
                billInfo.setOrder_status(object.getString("order_status"));
                billInfo.setCode_pay(object.getString("code_pay"));
                bills.add(billInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so bad data gives an empty or partial list rather than
        // keeping the old one.
        adapter.setBillInfoList(bills);
    }

    @Override
    public void onSuccess(String data) {
        // Plain and sorted replies share one format, so both go through showBills.
        showBills(data);
    }

    @Override
    public void onError(String result) {
        ToastUtils.toast(result);
    }

    @Override
    public void sortOnSuccess(String data) {
        showBills(data);
    }

    @Override
    public void sortOnError(String result) {
        ToastUtils.toast(result);
    }
}
