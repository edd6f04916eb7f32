/*
 * Runs the kitchen screen: a category list and a table list, each filled by its own POST.
 * getCategories puts an "all dishes" row first and keeps categoryIds in step with the shown names
 * by index. A tap on a category sets the static filter (isCheckedAll, category_id) and calls
 * getOrders, which picks the endpoint from that filter and hands the parsed reply to ShowReceiver
 * through its static mData. The filter, adapter and speech engine are public statics, so other
 * classes can reach them; each onCreate replaces the adapter and engine.
 */
package velrolin.myapplication.houchuduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.tts.client.SpeechSynthesizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.adapter.ZhuoAdapter;
import velrolin.myapplication.houchuduan.app.receiver.ShowReceiver;
import velrolin.myapplication.houchuduan.httpUtil.NetWork;
import velrolin.myapplication.httptool.SuccessCallback;
import velrolin.myapplication.start.StartActivity;

/**
 * The kitchen display: the tables that have a dish still to make, all dishes or one category's,
 * and the way to the kitchen settings. A push refreshes it through MyReceiver and ShowReceiver.
 */
public class ChuFangDuan extends BaseActivity {

    /**
     * Set in onCreate each time the screen is created, with this screen as its context.
     */
    public static SpeechSynthesizer mSpeechSynthesizer;
    /** 0: all dishes; otherwise only those of category_id */
    public static int isCheckedAll = 0;
    /**
     * The id of the category tapped last; a tap on the first row sets it to "", the entry
     * categoryIds holds at index 0.
     */
    public static String category_id = "";
    public static ZhuoAdapter adapter;

    /**
     * Same length and order as the rows of categoryAdapter, so a tapped position gives the id of
     * the name shown at that position.
     */
    private List<String> categoryIds = new ArrayList<>();
    private ArrayAdapter<String> categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chufangduan_activity);
        //登录后保存的公司id
        String company_id = getSharedPreferences("merchant", MODE_PRIVATE).getString("ekitchen_company_id", "");
        // Only a non-empty saved id replaces Text.houchu_company_id; otherwise the value already
        // held there is used for both requests.
        if (!TextUtils.isEmpty(company_id)) {
            Text.houchu_company_id = company_id;
        }
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this);
        adapter = new ZhuoAdapter(this);
        ((ListView) findViewById(R.id.lv_zhuo_chufang)).setAdapter(adapter);
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView categories = (ListView) findViewById(R.id.lv_category_chufang);
        categories.setAdapter(categoryAdapter);
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "all dishes" row; any other row switches to one category. Example:
                // tapping row 2 sets isCheckedAll to 1 and category_id to categoryIds.get(2), the
                // second category in the reply.
                isCheckedAll = position == 0 ? 0 : 1;
                category_id = categoryIds.get(position);
                getOrders();
            }
        });
        findViewById(R.id.btn_setting_chufang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChuFangDuan.this, KitchenSettingActivity.class));
                // The kitchen screen closes as settings open, so it is not left underneath.
                finish();
            }
        });
        // Both requests start together; the table list does not wait for the categories to arrive.
        getCategories();
        getOrders();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Text.isStop = 3;
    }

    //菜品分类，第一项为全部
    private void getCategories() {
        RequestParams params = new RequestParams(HttpContacts.URI_FENLEI);
        params.addBodyParameter("company_id", Text.houchu_company_id);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // Both lists are reset before parsing so a repeated load does not add rows twice,
                // and the "all dishes" row is added first so it keeps index 0.
                categoryIds.clear();
                categoryIds.add("");
                categoryAdapter.clear();
                categoryAdapter.add(getString(R.string.houchu_all_dishes));
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        categoryIds.add(array.getJSONObject(i).getString("category_id"));
                        categoryAdapter.add(array.getJSONObject(i).getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Loads the tables as the receivers do, and keeps those with a dish still to make. */
    private void getOrders() {
        RequestParams params;
        // The whole list and a single category use different endpoints; only the category one gets
        // a category_id field.
        if (isCheckedAll == 0) {
            params = new RequestParams(HttpContacts.URI_GETHOUCHU);
        } else {
            params = new RequestParams(HttpContacts.URI_CAIPIN);
            params.addBodyParameter("category_id", category_id);
        }
        params.addBodyParameter("company_id", Text.houchu_company_id);
        // "en" sends language 1 and "fr" sends 2; any other language sends no language field.
        if (StartActivity.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // The parsed tables replace the static ShowReceiver.mData, and a fresh
                // ShowReceiver then filters them.
                ShowReceiver.mData = NetWork.getMdataFromJson(null, result, null, null, null, null, null, null, null);
                new ShowReceiver().getFilterMdata();
            }
        });
    }
}
