/*
 * Runs the queue caller screen: the live queue, a party-size list that filters it, and the history
 * of called numbers. onCreate loads the saved company id, sets up the three lists and starts both
 * loads. A tap in the party-size list sets the static filter (ischeck, queueNum) and reloads the
 * live queue. The live queue is loaded by calling JiaoHaoDuanReceiver.onReceive directly with this
 * screen's intent; the history comes from a POST to URI_HISTORY, parsed into QueueInfo rows.
 */
package velrolin.myapplication.jiaohaoduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.httptool.SuccessCallback;
import velrolin.myapplication.jiaohaoduan.adapter.QueueListAdapter;
import velrolin.myapplication.jiaohaoduan.adapter.QueueListHistoryAdapter;
import velrolin.myapplication.jiaohaoduan.entity.QueueInfo;
import velrolin.myapplication.jiaohaoduan.receiver.JiaoHaoDuanReceiver;

/**
 * The queue caller: the live queue (all, or one party size), its history and the way to the
 * settings. A push refreshes the live queue through JiaoHaoDuanReceiver.
 */
public class JiaoHaoDuanActivity extends BaseActivity {

    /** 0: the whole queue; 1: only the parties of queueNum persons */
    public static int ischeck = 0;
    /**
     * The tapped row's position as text, such as "3" for row 3; it stays "" until a row is tapped.
     */
    public static String queueNum = "";
    /**
     * Public and static so other classes can reach it; replaced each time the screen is created.
     */
    public static QueueListAdapter adapter;

    private QueueListHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaohaoduan_activity);
        //登录后保存的公司id
        String company_id = getSharedPreferences("odcai", MODE_PRIVATE).getString("jiaohao_company_id", "");
        // Only a non-empty saved id replaces Text.jiaohao_company_id.
        if (!TextUtils.isEmpty(company_id)) {
            Text.jiaohao_company_id = company_id;
        }
        adapter = new QueueListAdapter(this);
        ((ListView) findViewById(R.id.lv_queue)).setAdapter(adapter);
        historyAdapter = new QueueListHistoryAdapter(this);
        ((ListView) findViewById(R.id.lv_history)).setAdapter(historyAdapter);
        //按人数筛选，第0项为全部
        ListView lv_personnum = (ListView) findViewById(R.id.lv_personnum);
        // The row position doubles as the party size, so jiaohao_personnum must list row n as n
        // persons, with the "all" row first.
        lv_personnum.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.jiaohao_personnum)));
        lv_personnum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 shows the whole queue; any other row filters by its position.
                ischeck = position == 0 ? 0 : 1;
                queueNum = String.valueOf(position);
                loadQueue();
            }
        });
        findViewById(R.id.btn_jiaohao_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JiaoHaoDuanActivity.this, SettingActivity.class));
                // Unlike the kitchen screen, this one stays open beneath the settings.
                overridePendingTransition(R.anim.setting_enter, R.anim.jiaohao_out);
            }
        });
        loadQueue();
        loadHistory();
    }

    private void loadQueue() {
        // The receiver is invoked by hand with this screen's own intent, so the first load takes
        // the same route a push does.
        new JiaoHaoDuanReceiver().onReceive(this, getIntent());
    }

    private void loadHistory() {
        RequestParams params = new RequestParams(HttpContacts.URI_HISTORY);
        params.addBodyParameter("company_id", Text.jiaohao_company_id);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // A fresh list each time, so a reload replaces the history rather than adding to
                // it.
                List<QueueInfo> list = new ArrayList<QueueInfo>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        QueueInfo q = new QueueInfo();
                        q.setQueueNumber(jsonObject.getString("queueNumber"));
                        q.setPersonNum(jsonObject.getString("personNum"));
                        q.setWaitTime(jsonObject.getString("waitTime"));
                        list.add(q);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the rows parsed before a parse error are still shown, and a
                // reply that is not an array gives an empty history.
                historyAdapter.setQueueList(list);
            }
        });
    }
}
