/*
 * Shows the customer's order for the current table. onCreate binds the totals labels to static
 * fields and shows the order code from Text.code. It offers member-card payment when Text.vipInfo
 * is set, then posts a getNeworders request built by orderParams; the reply goes through
 * parseCaiList into OrderRightAdapter. When the card screen returns, onResume reads the static
 * payment flag and prints the paid amount and discount once.
 */
package velrolin.myapplication.gukeduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;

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
import velrolin.myapplication.gukeduan.adapter.OrderRightAdapter;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.entity.rightOrder.LabelBean;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.httptool.SuccessCallback;
import velrolin.myapplication.shouyinduan.ui.Epos_MembershipCardActivity;
import velrolin.myapplication.start.StartActivity;

/**
 * The customer's order of the current table (Text.code): the ordered dishes with their side
 * items, the kitchen status of each, and the totals, which the adapter writes.
 */
public class MyOrderActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Static so that code outside the activity, such as the adapter, can write totals here; each
     * onCreate rebinds these to the newest screen's views.
     */
    public static TextView tv_totprice_rightOrder;
    public static TextView tv_finaltotprice_rightOrder;
    public static TextView tv_orderNumber;
    /** 1 once the member card has paid the order; the card screen also hands on these two */
    public static int isPaymentOkFromEpos_Member = 0;
    /**
     * onResume passes these to R.string.member_paid with actualConsumption first and
     * memberDiscount second; both start empty.
     */
    public static String memberDiscount = "";
    public static String actualConsumption = "";
    /** the row tapped last, drawn highlighted */
    public static int currentPosition = -1;

    private OrderRightAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        tv_totprice_rightOrder = (TextView) findViewById(R.id.tv_totprice_rightOrder);
        tv_finaltotprice_rightOrder = (TextView) findViewById(R.id.tv_finaltotprice_rightOrder);
        tv_orderNumber = (TextView) findViewById(R.id.tv_orderNumber_myOrder);
        // Text.code must be set before this screen opens; orderParams sends the same value.
        tv_orderNumber.setText(Text.code);
        //已登录的会员可用会员卡支付
        View btn_memberPay = findViewById(R.id.btn_memberPay_myOrder);
        // GONE rather than INVISIBLE, so the button takes no space when no member is logged in.
        btn_memberPay.setVisibility(Text.vipInfo != null ? View.VISIBLE : View.GONE);
        btn_memberPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity, so the flag is already 1 when the card screen is
                // created.
                Text.comFromMyOrder = 1;
                startActivity(new Intent(MyOrderActivity.this, Epos_MembershipCardActivity.class));
            }
        });
        // Reset because currentPosition is static; without this, a row from an earlier opening of
        // the screen would stay highlighted.
        currentPosition = -1;
        adapter = new OrderRightAdapter(this);
        ListView listView = (ListView) findViewById(R.id.rightListView_myOrder);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row and redraws all rows so the highlight moves; tapping row 2
                // after row 0 redraws both.
                currentPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        // The list stays empty until the reply arrives; each onCreate fetches again.
        getOrder();
    }

    /**
     * The dishes of a getNeworders reply: each entry is [main dish, side items...]; the main dish
     * carries the order's totals and costs.
     */
    public static List<Cai> parseCaiList(String result) {
        // A reply that is not a JSON array gives an empty list; any JSONException stops parsing
        // and returns the dishes read so far.
        List<Cai> caiList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                // Index 0 is always taken as the main dish; an empty inner array throws and ends
                // the parse.
                JSONObject daCaiObject = array.getJSONObject(0);
                DaCai daCai = new DaCai();
                daCai.setDish_id(daCaiObject.getString("dish_id"));
                // getString throws on a missing key, so all eight of these fields are required on
                // the main dish.
                daCai.setCode(daCaiObject.getString("code"));
                daCai.setName(daCaiObject.getString("name"));
                daCai.setPart(daCaiObject.getString("part"));
                daCai.setStatu(daCaiObject.getString("statu"));
                daCai.setDish_claim(daCaiObject.getString("dish_claim"));
                daCai.setPrice(daCaiObject.getString("price"));
                daCai.setDisprice(daCaiObject.getString("disprice"));
                // optString returns "" for a missing key, so an entry without totals, service
                // name, service price or tea price still parses.
                daCai.setTotprice(daCaiObject.optString("totprice"));
                daCai.setFinaltotprice(daCaiObject.optString("finaltotprice"));
                daCai.setServicename(daCaiObject.optString("servicename"));
                daCai.setServiceprice(daCaiObject.optString("serviceprice"));
                daCai.setTeaprice(daCaiObject.optString("teaprice"));
                // isNull is true for a missing key and for JSON null; in both cases the label list
                // stays unset on the DaCai rather than empty.
                if (!daCaiObject.isNull("label")) {
                    List<LabelBean> labelBeanList = new ArrayList<>();
                    JSONArray labelArray = daCaiObject.getJSONArray("label");
                    for (int j = 0; j < labelArray.length(); j++) {
                        LabelBean labelBean = new LabelBean();
                        // Only name, price and disprice are read for labels; enname and frname
                        // stay null.
                        labelBean.setName(labelArray.getJSONObject(j).getString("name"));
                        labelBean.setPrice(labelArray.getJSONObject(j).getString("price"));
                        labelBean.setDisprice(labelArray.getJSONObject(j).getString("disprice"));
                        labelBeanList.add(labelBean);
                    }
                    daCai.setLabel(labelBeanList);
                }
                Cai cai = new Cai();
                cai.setDaCai(daCai);
                // When the entry holds only the main dish, the side-item list is never set.
                if (array.length() > 1) {
                    List<XiaoCai> xiaoCaiList = new ArrayList<>();
                    // Starts at 1 to skip the main dish; for example, [dish, side A, side B] gives
                    // two side items.
                    for (int j = 1; j < array.length(); j++) {
                        JSONObject object = array.getJSONObject(j);
                        XiaoCai xiaoCai = new XiaoCai();
                        xiaoCai.setName(object.getString("name"));
                        xiaoCai.setPrice(object.getString("price"));
                        xiaoCai.setDisprice(object.getString("disprice"));
                        xiaoCai.setPart(object.getString("part"));
                        xiaoCaiList.add(xiaoCai);
                    }
                    cai.setXiaoCaiList(xiaoCaiList);
                }
                // A Cai is added only after every field has parsed, so a failing entry is dropped
                // together with every entry after it.
                caiList.add(cai);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return caiList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so the message is written once per payment, not on every later resume.
        if (isPaymentOkFromEpos_Member == 1) {
            isPaymentOkFromEpos_Member = 0;
            ((TextView) findViewById(R.id.tv_memberPaid_myOrder)).setText(getString(R.string.member_paid, actualConsumption, memberDiscount));
        }
    }

    /** The request for the dishes of the current order (Text.code) of the company. */
    public static RequestParams orderParams(String company_id) {
        // Text.code is read at call time, so the request names whichever order is current then.
        RequestParams params = new RequestParams(HttpContacts.GETNEWORDERS_URL);
        params.addBodyParameter("company_id", company_id);
        params.addBodyParameter("code", Text.code);
        // "en" sends language 1 and "fr" sends 2; any other language sends no language parameter.
        if (StartActivity.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        return params;
    }

    //该订单下所有菜品：每项第0个是大菜，其余是它的小菜
    private void getOrder() {
        // x.http().post is asynchronous; the reply text arrives later in onSuccess.
        x.http().post(orderParams(Text.kehu_company_id), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                List<Cai> caiList = parseCaiList(result);
                // Hands the parsed list to the adapter; the list is empty if parsing failed at the
                // first entry.
                adapter.setCaiList(caiList);
            }
        });
    }
}
