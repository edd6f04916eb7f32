/*
 * Runs the cashier's checkout screen for one table and keeps its state in static fields that the
 * payment pages and adapters read and write. onCreate binds the bill panel, sets up the five-page
 * ViewPager with its tab icons and shows an empty bill. It then requests the table's order, the
 * dish categories, the dishes and the table ware; each reply fills only its own views when it
 * arrives. getBill splits the order into dishes and service and tea costs. showBill formats
 * subtotal plus costs as the total, which becomes the difference to pay, the cash page's amount,
 * the discount cap and Text.totalPayable. Tapping dishes builds the list being ordered and shows
 * the chosen dish with its side dishes and prices.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.CaiXi;
import velrolin.myapplication.gukeduan.entity.ChildCaiXi;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.gukeduan.ui.ShopInfoActivtiy;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.httptool.SuccessCallback;
import velrolin.myapplication.shouyinduan.adapter.CostAdapter;
import velrolin.myapplication.shouyinduan.adapter.CuisineAdapter;
import velrolin.myapplication.shouyinduan.adapter.PayMentAdapter;
import velrolin.myapplication.shouyinduan.adapter.billQuery_sendBillLayoutAdapter.CaiListAdapterSendBill;
import velrolin.myapplication.shouyinduan.adapter.epos_childCaiXiAdapter.Epos_ChildCaiXiAdpter;
import velrolin.myapplication.shouyinduan.adapter.gridViewAdapter.DishListAdapter;
import velrolin.myapplication.shouyinduan.adapter.gridViewAdapter.Epos_ChildPeiTaoAdapter;
import velrolin.myapplication.shouyinduan.adapter.gridViewAdapter.Epos_PeiTaosAdapter;
import velrolin.myapplication.shouyinduan.custom.InputFilterMinMax;
import velrolin.myapplication.shouyinduan.entity.Cost;
import velrolin.myapplication.shouyinduan.entity.PayMent;
import velrolin.myapplication.shouyinduan.entity.TableWare;
import velrolin.myapplication.shouyinduan.fragment.Fragment_cash;
import velrolin.myapplication.shouyinduan.fragment.Fragment_coupons;
import velrolin.myapplication.shouyinduan.fragment.Fragment_credits;
import velrolin.myapplication.shouyinduan.fragment.Fragment_discount;
import velrolin.myapplication.shouyinduan.fragment.Fragment_vip;
import velrolin.myapplication.start.StartActivity;

/**
 * The cashier's checkout screen for a table (Text.code): the bill on the left (dishes, subtotal,
 * costs, discount, total, payments, change or difference) and the payment pages on the right, in
 * the order cash, discount, coupons, credits, VIP; between them the dishes to order, by category,
 * with their side dishes.
 */
public class EPos_ShopInfoActivity extends BaseActivity {

    public static SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Set in onCreate to the newest screen so other classes can reach it; it is not cleared here.
     */
    public static EPos_ShopInfoActivity instance;
    /** 1 while bills are being settled: the order rows show their check boxes */
    public static int isBillOperation = 0;
    /** 0 or 1: the left panel shown or hidden; the dish grid picks its image frame by it */
    public static int isShowLeftLayout = 0;
    /** 1 when the member card screen was opened from the VIP page, to pay this bill */
    public static int fromThisToMembershipCardActivity = 0;

    /**
     * These left-panel labels are static so the payment pages can rewrite them. showBill sets the
     * five from tv_sumTotal_left to tv_smallChange_left.
     */
    public static TextView tv_sumTotal_left;
    public static TextView tv_discount_left;
    public static TextView tv_totalPrice_left;
    public static TextView tv_giveChange;
    public static TextView tv_smallChange_left;
    public static TextView tv_billNumber_epos;
    public static TextView tv_billNumber_shopInfo;
    /**
     * The arrow icon toggles it between visible and gone, and isShowLeftLayout tracks that state.
     */
    public static View billLayout_epos;
    public static ImageView iv_arrowLeft;
    public static ImageView iv_shadowImage_shopInfo;
    public static ImageView iv_cash_right;
    public static ImageView iv_discount_right;
    public static ImageView iv_coupons_right;
    public static ImageView iv_credits_right;
    public static ImageView iv_vip_right;
    /**
     * The tab icons switch it by page index, from 0 for cash to 4 for VIP.
     */
    public static ViewPager viewPager_epos;

    /**
     * Replaced by a new list in onCreate and in each getBill reply, so code that needs the current
     * rows must read this field again.
     */
    public static List<Cai> caiList = new ArrayList<>();
    public static CaiListAdapterSendBill checkoutAdapter;
    public static List<PayMent> payMentList = new ArrayList<>();
    public static PayMentAdapter paymentAdapter;
    /**
     * getBill clears and refills this same instance rather than a new one, then notifies
     * costAdapter.
     */
    public static List<Cost> costList = new ArrayList<>();
    public static CostAdapter costAdapter;

    /** the dish grid, and the dishes being ordered (leftDishList) with the one chosen last */
    public static DishListAdapter dishAdapter;
    /**
     * leftAdaper is given leftDishList in initDishes. chooseDish then adds to that list and only
     * notifies the adapter.
     */
    public static DishListAdapter leftAdaper;
    public static List<DishInfo> leftDishList = new ArrayList<>();
    public static DishInfo leftDishInfo;
    public static List<String> prices;
    /** 1 when table ware is charged: tv_tableWarePrice for each of tv_tableWareNum_shopInfo */
    public static int msg = 0;
    /**
     * These labels are bound in initDishes. The two table ware labels are filled only when
     * getTableWare finds an entry.
     */
    public static TextView tv_number_epos;
    public static TextView tv_prices_epos;
    public static TextView tv_Subtotal;
    public static TextView tv_tableWarePrice;
    public static TextView tv_tableWareNum_shopInfo;

    private List<CaiXi> caiXiList = new ArrayList<>();
    private List<DishInfo> dishInfoList = new ArrayList<>();
    private CuisineAdapter cuisineAdapter;
    private Epos_ChildCaiXiAdpter childCaiXiAdapter;
    private Epos_PeiTaosAdapter peiTaosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epos_shop_info);
        // Published as soon as the layout exists.
        instance = this;
        billLayout_epos = findViewById(R.id.billLayout_epos);
        iv_arrowLeft = (ImageView) findViewById(R.id.iv_arrowLeft);
        iv_shadowImage_shopInfo = (ImageView) findViewById(R.id.iv_shadowImage_shopInfo);
        tv_billNumber_shopInfo = (TextView) findViewById(R.id.tv_billNumber_shopInfo);
        tv_billNumber_epos = (TextView) findViewById(R.id.tv_billNumber_epos);
        tv_sumTotal_left = (TextView) findViewById(R.id.tv_sumTotal_left);
        tv_discount_left = (TextView) findViewById(R.id.tv_discount_left);
        tv_totalPrice_left = (TextView) findViewById(R.id.tv_totalPrice_left);
        tv_giveChange = (TextView) findViewById(R.id.tv_giveChange);
        tv_smallChange_left = (TextView) findViewById(R.id.tv_smallChange_left);
        // Both headings come from shared Text fields and are read only once, here.
        tv_billNumber_shopInfo.setText(Text.tableNumber);
        tv_billNumber_epos.setText(Text.code);

        // Fresh lists on each creation, since static lists would still hold the previous table's
        // rows.
        caiList = new ArrayList<>();
        checkoutAdapter = new CaiListAdapterSendBill(this);
        ((ListView) findViewById(R.id.caiListView_epos)).setAdapter(checkoutAdapter);
        costList = new ArrayList<>();
        costAdapter = new CostAdapter(this);
        costAdapter.setCostList(costList);
        ((ListView) findViewById(R.id.costListView_epos)).setAdapter(costAdapter);
        payMentList = new ArrayList<>();
        paymentAdapter = new PayMentAdapter(this);
        paymentAdapter.setPayMentList(payMentList);
        ((ListView) findViewById(R.id.payMentListView_epos)).setAdapter(paymentAdapter);

        // The pages are created once, up front. Their order must match the tab indices 0 to 4
        // given below.
        final Fragment[] pages = {new Fragment_cash(), new Fragment_discount(), new Fragment_coupons(), new Fragment_credits(), new Fragment_vip()};
        viewPager_epos = (ViewPager) findViewById(R.id.viewPager_epos);
        // FragmentPagerAdapter keeps fragments it has created in the fragment manager, so getItem
        // is normally asked once per position.
        viewPager_epos.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        iv_cash_right = tab(R.id.iv_cash_right, 0);
        iv_discount_right = tab(R.id.iv_discount_right, 1);
        iv_coupons_right = tab(R.id.iv_coupons_right, 2);
        iv_credits_right = tab(R.id.iv_credits_right, 3);
        iv_vip_right = tab(R.id.iv_vip_right, 4);
        // Shows zeros until the order reply arrives. This also gives tv_smallChange_left a value
        // before the cash page copies it.
        showBill(0, 0);
        // These requests run at the same time. Each reply updates only its own views, so the order
        // in which they arrive does not matter.
        getBill();
        initDishes();
    }

    /** The dish side: categories, sub-categories, dishes, the dishes being ordered and their side dishes. */
    private void initDishes() {
        tv_number_epos = (TextView) findViewById(R.id.tv_number_epos);
        tv_prices_epos = (TextView) findViewById(R.id.tv_prices_epos);
        tv_Subtotal = (TextView) findViewById(R.id.tv_Subtotal);
        tv_tableWarePrice = (TextView) findViewById(R.id.tv_tableWarePrice);
        tv_tableWareNum_shopInfo = (TextView) findViewById(R.id.tv_tableWareNum_shopInfo);
        // Reset with the screen, since these fields are static and would keep the last table's
        // dishes.
        leftDishList = new ArrayList<>();
        leftDishInfo = null;
        cuisineAdapter = new CuisineAdapter(this);
        GridView cuisineGridView = (GridView) findViewById(R.id.cuisineGridView_epos);
        cuisineGridView.setAdapter(cuisineAdapter);
        cuisineGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped category is checked. For example, tapping position 2 of 4 sets
                // the flags to 0, 0, 1, 0.
                for (int i = 0; i < caiXiList.size(); i++) {
                    caiXiList.get(i).setIsChecked(i == position ? 1 : 0);
                }
                cuisineAdapter.notifyDataSetChanged();
                childCaiXiAdapter.setChildCaiXiList(caiXiList.get(position).getChildCaiXiList());
            }
        });
        childCaiXiAdapter = new Epos_ChildCaiXiAdpter(this);
        ListView childListView = (ListView) findViewById(R.id.childCaiXiListView_epos);
        childListView.setAdapter(childCaiXiAdapter);
        childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A dish belongs to a sub-category when its catename equals the sub-category's
                // name.
                String name = ((ChildCaiXi) parent.getItemAtPosition(position)).getName();
                List<DishInfo> dishes = new ArrayList<>();
                for (DishInfo dishInfo : dishInfoList) {
                    if (name.equals(dishInfo.getCatename())) {
                        dishes.add(dishInfo);
                    }
                }
                // A new filtered list on each tap, so dishInfoList itself keeps all dishes for
                // later filters.
                dishAdapter.setDishInfoList(dishes);
            }
        });
        dishAdapter = new DishListAdapter(this);
        GridView dishGridView = (GridView) findViewById(R.id.dishGridView_epos);
        dishGridView.setAdapter(dishAdapter);
        AdapterView.OnItemClickListener chooseDish = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseDish((DishInfo) parent.getItemAtPosition(position));
            }
        };
        dishGridView.setOnItemClickListener(chooseDish);
        leftAdaper = new DishListAdapter(this);
        leftAdaper.setDishInfoList(leftDishList);
        ListView leftListView = (ListView) findViewById(R.id.leftDishListView_epos);
        leftListView.setAdapter(leftAdaper);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an ordered dish only shows it; its count stays the same.
                showDish(leftDishList.get(position));
            }
        });
        peiTaosAdapter = new Epos_PeiTaosAdapter(this);
        ((ListView) findViewById(R.id.peiTaoListView_epos)).setAdapter(peiTaosAdapter);
        iv_arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1. The dish grid is redrawn because its image frame depends
                // on this flag.
                isShowLeftLayout = isShowLeftLayout == 0 ? 1 : 0;
                billLayout_epos.setVisibility(isShowLeftLayout == 0 ? View.VISIBLE : View.GONE);
                dishAdapter.notifyDataSetChanged();
            }
        });
        // All three are keyed by Text.ePos_company_id, which the licence login sets.
        getCaiXi();
        getDishes();
        getTableWare();
    }

    /** Back returns to the table overview. */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EPos_AllTaiWeiActivity.class));
        finish();
    }

    /** A dish tapped: one more of it is ordered, and it becomes the dish shown. */
    private void chooseDish(DishInfo dishInfo) {
        // The grid shows the objects of dishInfoList, so tapping the same dish again finds it and
        // only raises its count. For example, three taps from 0 give one row with number 3.
        if (!leftDishList.contains(dishInfo)) {
            leftDishList.add(dishInfo);
        }
        dishInfo.setNumber(dishInfo.getNumber() + 1);
        showDish(dishInfo);
        // Both adapters are redrawn after the count changes.
        dishAdapter.notifyDataSetChanged();
        leftAdaper.notifyDataSetChanged();
    }

    private void showDish(DishInfo dishInfo) {
        // Recorded as the dish shown before its side dishes and prices are filled in.
        leftDishInfo = dishInfo;
        tv_number_epos.setText(String.valueOf(dishInfo.getNumber()));
        peiTaosAdapter.setPeitaosList(dishInfo.getPeitaosList());
        // Its price and the subtotal, as a side dish's + and - show them.
        Epos_ChildPeiTaoAdapter prices = new Epos_ChildPeiTaoAdapter(this);
        prices.showInTvPrices();
        prices.showInTvSubtotal();
    }

    /**
     * Every dish-side request is a POST whose only body parameter is the company id.
     */
    private RequestParams companyParams(String url) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("company_id", Text.ePos_company_id);
        return params;
    }

    //菜系：parent_id为"0"的是菜系，其余的是它的子菜系
    private void getCaiXi() {
        // The parse is shared with ShopInfoActivtiy, so both screens read the category reply the
        // same way.
        x.http().post(companyParams(HttpContacts.GETDISHCATEGORY_URL), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                caiXiList = ShopInfoActivtiy.parseCaiXi(result);
                cuisineAdapter.setCaiXiList(caiXiList);
            }
        });
    }

    private void getDishes() {
        x.http().post(companyParams(HttpContacts.GETALLDISH_URL), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // Replaces the full list that the sub-category filter reads; before this reply, a
                // sub-category tap finds no dishes.
                dishInfoList = ShopInfoActivtiy.parseDishes(result);
                dishAdapter.setDishInfoList(dishInfoList);
            }
        });
    }

    //餐具费：有餐具时按人数收取
    private void getTableWare() {
        x.http().post(companyParams(HttpContacts.TABLEWARE), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray array = new JSONArray(result);
                    // Only the first entry is used. An empty array sets msg to 0 and leaves the
                    // labels untouched.
                    msg = array.length() > 0 ? 1 : 0;
                    if (msg == 1) {
                        TableWare tableWare = new TableWare();
                        tableWare.setName(array.getJSONObject(0).getString("name"));
                        tableWare.setPrice(array.getJSONObject(0).getString("price"));
                        tv_tableWarePrice.setText(tableWare.getPrice());
                        // Text.count is shown as it stands when the reply arrives.
                        tv_tableWareNum_shopInfo.setText(Text.count);
                    }
                } catch (JSONException e) {
                    // A reply that is not an array is only logged, and msg keeps its previous
                    // value.
                    e.printStackTrace();
                }
            }
        });
    }


    /** The tab icon that shows the page. */
    private ImageView tab(int id, final int page) {
        // Returns the icon so onCreate can store it in its static field while wiring its page.
        ImageView icon = (ImageView) findViewById(id);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager_epos.setCurrentItem(page);
            }
        });
        return icon;
    }

    //该台位订单的菜品、费用与合计
    private void getBill() {
        x.http().post(MyOrderActivity.orderParams(Text.ePos_company_id), new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // MyOrderActivity.orderParams builds the request, and MyOrderActivity.parseCaiList
                // reads the reply.
                caiList = MyOrderActivity.parseCaiList(result);
                checkoutAdapter.setCaiList(caiList);
                // Cleared before the amounts are recomputed, so a repeated reply does not list
                // service and tea twice.
                costList.clear();
                double subtotal = 0;
                double costs = 0;
                // Subtotal, service and tea come from the first row's DaCai. With no rows, both
                // sums stay 0.
                if (caiList.size() > 0) {
                    DaCai daCai = caiList.get(0).getDaCai();
                    subtotal = Double.parseDouble(daCai.getTotprice());
                    costs += addCost(daCai.getServicename(), daCai.getServiceprice());
                    // For example, a total of 100 with service 10 and tea 5 gives subtotal 100 and
                    // costs 15.
                    costs += addCost(getString(R.string.epos_tea_price), daCai.getTeaprice());
                }
                costAdapter.notifyDataSetChanged();
                showBill(subtotal, costs);
            }
        });
    }

    /** Adds a cost of a non-zero amount; returns the amount. */
    private double addCost(String name, String price) {
        // A null or empty price counts as 0 and adds no row. "0.00" also parses to 0 and is
        // skipped, while "8" adds a row and returns 8.
        double amount = price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
        if (amount != 0) {
            Cost cost = new Cost();
            cost.setCostName(name);
            // The row keeps the original text, not the parsed number.
            cost.setCostPrice(price);
            costList.add(cost);
        }
        return amount;
    }

    /** Shows a bill not discounted and not paid yet: all of it is the difference to pay. */
    private void showBill(double subtotal, double costs) {
        // Locale.US symbols keep a dot as the decimal separator, and #0.00 forces two decimals.
        // For example, 115 becomes 115.00 and 0.5 becomes 0.50.
        DecimalFormat formatter = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String total = formatter.format(subtotal + costs);
        tv_sumTotal_left.setText(formatter.format(subtotal));
        tv_discount_left.setText(formatter.format(0));
        tv_totalPrice_left.setText(total);
        // Only en and fr get the English label; any other language value gets the Chinese text.
        tv_giveChange.setText(StartActivity.language.equals("en") || StartActivity.language.equals("fr") ? "Difference" : "差额");
        // Nothing is paid yet, so the difference equals the total.
        tv_smallChange_left.setText(total);
        // Null until the cash page first builds its view.
        if (Fragment_cash.tv_totalPrice_right != null) {
            Fragment_cash.tv_totalPrice_right.setText(total);
        }
        // The discount page may be built before the bill: its amount cap takes the total too.
        if (Fragment_discount.edt_discountAmount != null) {
            Fragment_discount.edt_discountAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", total)});
        }
        // Stored as the same formatted text shown on screen.
        Text.totalPayable = total;
    }
}
