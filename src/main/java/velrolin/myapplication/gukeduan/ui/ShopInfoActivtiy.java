/*
 * Shows the customer menu for Text.kehu_company_id. onCreate sets up a category list and two dish
 * adapters, one on a grid and one on a list, and shows only the view isList selects. It then posts
 * two independent requests. The category reply goes through parseCaiXi into OtherCaiXiAdapter; the
 * dish reply goes through parseDishes into the static lists and both dish adapters. The dish lists
 * and adapters are static, so they outlive the screen and point at the last one created.
 */
package velrolin.myapplication.gukeduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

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
import velrolin.myapplication.gukeduan.adapter.OtherCaiXiAdapter;
import velrolin.myapplication.gukeduan.entity.CaiXi;
import velrolin.myapplication.gukeduan.entity.ChildCaiXi;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitao;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitaos;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.httptool.SuccessCallback;
import velrolin.myapplication.shouyinduan.adapter.gridViewAdapter.DishListAdapter;

/**
 * The customer's menu for the opened table: the dish categories with their sub-categories, and
 * the dishes of the sub-category tapped, in a grid (or a list when isList).
 */
public class ShopInfoActivtiy extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    /** all dishes of the shop */
    public static List<DishInfo> dishInfoList = new ArrayList<>();
    /** the dishes shown */
    public static List<DishInfo> newDishs = new ArrayList<>();
    /**
     * On this screen it is read only in onCreate, so a change takes effect the next time the
     * screen is created.
     */
    public static boolean isList = false;
    /**
     * Static, and rebound on each onCreate to the newest screen's adapters.
     */
    public static DishListAdapter dishAdapter;
    public static DishListAdapter otherDishAdapter;

    private OtherCaiXiAdapter caiXiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        caiXiAdapter = new OtherCaiXiAdapter(this);
        ((ListView) findViewById(R.id.caiXiListView_shopInfo)).setAdapter(caiXiAdapter);
        // Both dish adapters later receive the same list, so switching views needs no new data.
        dishAdapter = new DishListAdapter(this);
        GridView dishGridView = (GridView) findViewById(R.id.dishGridView_shopInfo);
        dishGridView.setAdapter(dishAdapter);
        otherDishAdapter = new DishListAdapter(this);
        ListView dishListView = (ListView) findViewById(R.id.dishListView_shopInfo);
        dishListView.setAdapter(otherDishAdapter);
        // Exactly one of the two dish views is visible: the grid when isList is false, the list
        // when it is true.
        dishGridView.setVisibility(isList ? View.GONE : View.VISIBLE);
        dishListView.setVisibility(isList ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_myOrder_shopInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopInfoActivtiy.this, MyOrderActivity.class));
            }
        });
        // The two requests are independent, and their replies may arrive in either order.
        getCaiXi();
        getDishes();
    }

    //菜系：parent_id为"0"的是菜系，其余的是它的子菜系
    private void getCaiXi() {
        // The body carries only company_id; the reply is the flat category array that parseCaiXi
        // reads.
        RequestParams params = new RequestParams(HttpContacts.GETDISHCATEGORY_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                List<CaiXi> caiXiList = parseCaiXi(result);
                caiXiAdapter.setCaiXiList(caiXiList);
            }
        });
    }

    private void getDishes() {
        RequestParams params = new RequestParams(HttpContacts.GETALLDISH_URL);
        params.addBodyParameter("company_id", Text.kehu_company_id);
        x.http().post(params, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                dishInfoList = parseDishes(result);
                // newDishs is the same list object as dishInfoList, not a copy, until one of them
                // is reassigned.
                newDishs = dishInfoList;
                dishAdapter.setDishInfoList(newDishs);
                otherDishAdapter.setDishInfoList(newDishs);
            }
        });
    }

    /**
     * The categories of a dishcategory reply: those with parent_id "0", each with its
     * sub-categories (the rows whose parent_id is its category_id).
     */
    public static List<CaiXi> parseCaiXi(String result) {
        // Malformed JSON returns the categories completed before the error.
        List<CaiXi> caiXiList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Only rows whose parent_id is exactly "0" become categories; the other rows are
                // read only as children in the inner scan.
                if ("0".equals(object.getString("parent_id"))) {
                    CaiXi caiXi = new CaiXi();
                    caiXi.setCategory_id(object.getString("category_id"));
                    caiXi.setName(object.getString("name"));
                    caiXi.setEnname(object.getString("enname"));
                    caiXi.setFrname(object.getString("frname"));
                    caiXi.setParent_id("0");
                    List<ChildCaiXi> children = new ArrayList<>();
                    // The whole array is scanned again for each category, in reply order. For
                    // example, rows A (category_id 1, parent 0), B (parent 1) and C (parent 1)
                    // give A with children B and C. A row whose parent is itself a child appears
                    // under no category.
                    for (int j = 0; j < array.length(); j++) {
                        if (caiXi.getCategory_id().equals(array.getJSONObject(j).getString("parent_id"))) {
                            ChildCaiXi child = new ChildCaiXi();
                            // A child keeps only its name.
                            child.setName(array.getJSONObject(j).getString("name"));
                            children.add(child);
                        }
                    }
                    // A category with no matching rows gets an empty list, never null.
                    caiXi.setChildCaiXiList(children);
                    caiXiList.add(caiXi);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return caiXiList;
    }

    /**
     * The dishes of an allNewdish reply, each with its side-dish groups (peitaos, each with its
     * side dishes in peitao).
     */
    public static List<DishInfo> parseDishes(String result) {
        // As in parseCaiXi, a JSONException ends parsing and returns the dishes read so far.
        List<DishInfo> dishes = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                DishInfo dishInfo = new DishInfo();
                // All of these fields use getString, so a dish missing any one of these keys ends
                // the parse.
                dishInfo.setDish_id(object.getString("dish_id"));
                dishInfo.setCategory_id(object.getString("category_id"));
                dishInfo.setCatename(object.getString("catename"));
                dishInfo.setName(object.getString("name"));
                dishInfo.setEnname(object.getString("enname"));
                dishInfo.setFrname(object.getString("frname"));
                dishInfo.setPrice(object.getString("price"));
                dishInfo.setDisprice(object.getString("disprice"));
                dishInfo.setImage(object.getString("image"));
                dishInfo.setStock(object.getString("stock"));
                dishInfo.setDanwei(object.getString("danwei"));
                List<Peitaos> peitaosList = new ArrayList<>();
                // getJSONArray throws when peitaos is missing or null, so each dish must carry the
                // array; an empty array gives no groups.
                JSONArray groups = object.getJSONArray("peitaos");
                for (int j = 0; j < groups.length(); j++) {
                    JSONObject group = groups.getJSONObject(j);
                    Peitaos peitaos = new Peitaos();
                    peitaos.setId(group.getString("id"));
                    peitaos.setName(group.getString("name"));
                    // A group keeps only id, name and enname; each side dish below reads seven
                    // fields.
                    peitaos.setEnname(group.getString("enname"));
                    List<Peitao> peitaoList = new ArrayList<>();
                    JSONArray items = group.getJSONArray("peitao");
                    for (int k = 0; k < items.length(); k++) {
                        JSONObject item = items.getJSONObject(k);
                        Peitao peitao = new Peitao();
                        peitao.setGarnish_id(item.getString("garnish_id"));
                        peitao.setSupporting_id(item.getString("supporting_id"));
                        peitao.setName(item.getString("name"));
                        peitao.setEnname(item.getString("enname"));
                        peitao.setFrname(item.getString("frname"));
                        peitao.setPrice(item.getString("price"));
                        peitao.setDisprice(item.getString("disprice"));
                        peitaoList.add(peitao);
                    }
                    peitaos.setPeitaoList(peitaoList);
                    peitaosList.add(peitaos);
                }
                // Each dish gets a non-null list of groups, and each group a non-null list of side
                // dishes, either of which may be empty.
                dishInfo.setPeitaosList(peitaosList);
                dishes.add(dishInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dishes;
    }
}
