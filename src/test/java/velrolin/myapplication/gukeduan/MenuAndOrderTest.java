/*
 * Robolectric tests of the customer menu and order screens, and of the bill-list adapter's check
 * boxes, against the local test backend. setUp reseeds the backend and points Text.code at the
 * seeded order, which the order screen loads. The menu test waits for categories and dishes to
 * load, then filters dishes by tapping sub-categories. The order test checks each row's dish,
 * count, price, remark, status and side items, the total, and the selection highlight. The adapter
 * test sets EPos_ShopInfoActivity.isBillOperation directly and restores it to 0 at the end.
 */
package velrolin.myapplication.gukeduan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.adapter.OrderListAdapter;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.gukeduan.entity.orderList.OrderInfo;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.gukeduan.ui.ShopInfoActivtiy;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuAndOrderTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        StartActivity.language = "zh";
        // The seeded order with two dishes totalling 122.00; the order screen loads it.
        Text.code = "2026010501";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void subCategoryTappedShowsItsDishes() throws Exception {
        final ShopInfoActivtiy menu = Robolectric.buildActivity(ShopInfoActivtiy.class).setup().get();
        final ListView categories = (ListView) menu.findViewById(R.id.caiXiListView_shopInfo);
        final GridView dishes = (GridView) menu.findViewById(R.id.dishGridView_shopInfo);
        // Loading is asynchronous: wait for two category rows and four dishes.
        Backend.idleUntil(() -> categories.getChildCount() == 2 && dishes.getAdapter().getCount() == 4);
        assertEquals("热菜", text(categories.getChildAt(0), R.id.caiXi_name_item));

        // Each category row holds its sub-categories in its own nested ListView.
        ListView children = (ListView) categories.getChildAt(0).findViewById(R.id.childListView);
        // A category bound again into its own row keeps the other row's sub-categories apart.
        categories.getAdapter().getView(0, categories.getChildAt(0), categories);
        // After row 0 is bound again into its own view, row 1 must still list exactly one
        // sub-category, 茶.
        ListView drinks = (ListView) categories.getChildAt(1).findViewById(R.id.childListView);
        assertEquals(1, drinks.getAdapter().getCount());
        assertEquals("茶", text(drinks.getAdapter().getView(0, null, drinks), R.id.childCaiXi_name_item));
        assertEquals("粤菜", text(children.getAdapter().getView(1, null, children), R.id.childCaiXi_name_item));
        // The second sub-category narrows the grid to one dish, which is out of stock and shows
        // the marker.
        children.performItemClick(null, 1, 1);
        assertEquals(1, dishes.getAdapter().getCount());
        View row = dishes.getAdapter().getView(0, null, dishes);
        assertEquals("白切鸡", text(row, R.id.tv_dishName_item));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_outofstock_item).getVisibility());

        // The first sub-category shows two dishes, both in stock; the first one's first
        // getPeitaosList group holds two entries.
        children.performItemClick(null, 0, 0);
        assertEquals(2, dishes.getAdapter().getCount());
        assertEquals(View.GONE, dishes.getAdapter().getView(0, null, dishes).findViewById(R.id.iv_outofstock_item).getVisibility());
        assertEquals(2, ((DishInfo) dishes.getAdapter().getItem(0)).getPeitaosList().get(0).getPeitaoList().size());

        // The my-order button opens MyOrderActivity.
        menu.findViewById(R.id.btn_myOrder_shopInfo).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderShowsItsDishesSideItemsStatusAndTotals() throws Exception {
        MyOrderActivity order = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        final ListView list = (ListView) order.findViewById(R.id.rightListView_myOrder);
        // The seeded order has two dish rows.
        Backend.idleUntil(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("麻婆豆腐", text(first, R.id.tv_dishName_rightItem));
        assertEquals("x2", text(first, R.id.tv_number_rightItem));
        // The row shows a count of x2 and ￥58.00; the remark carries a 备注 prefix.
        assertEquals("￥58.00", text(first, R.id.tv_sumPrice_rightItem));
        assertEquals("备注: 少辣", text(first, R.id.tv_remark_rightItem));
        assertEquals("制作中", text(first, R.id.tv_statu_rightItem));
        ListView sides = (ListView) first.findViewById(R.id.rightChildListView);
        View side = sides.getAdapter().getView(0, null, sides);
        assertEquals("米饭", text(side, R.id.tv_dishName_rightChlildItem));
        assertEquals("x2", text(side, R.id.tv_number_rightChlildItem));
        // The total is read from a static TextView on MyOrderActivity, so it is available without
        // a row.
        assertEquals("￥122.00", MyOrderActivity.tv_totprice_rightOrder.getText().toString());
        assertEquals("已做", text(list.getAdapter().getView(1, null, list), R.id.tv_statu_rightItem));

        // A row click stores its position in the static currentPosition and paints that row
        // #ef763a.
        list.performItemClick(null, 1, 1);
        assertEquals(1, MyOrderActivity.currentPosition);
        View highlighted = list.getAdapter().getView(1, null, list).findViewById(R.id.daCai_layout);
        assertEquals(Color.parseColor("#ef763a"), ((ColorDrawable) highlighted.getBackground()).getColor());
        // The selected row, bound into the first dish's recycled row, shows its own status.
        assertEquals("已做", text(list.getAdapter().getView(1, first, list), R.id.tv_statu_rightItem));
    }

    @Test
    public void orderRowsShowTheirCheckBoxOnlyWhileBillsAreSettled() {
        // The adapter is built without any screen, and rows are bound with a null parent.
        OrderListAdapter adapter = new OrderListAdapter(RuntimeEnvironment.getApplication());
        OrderInfo info = new OrderInfo();
        info.setOrder_code("2026010501");
        info.setPrice("122.00");
        adapter.setOrderInfoList(Arrays.asList(info));
        // The static switch lives on another class and persists across tests: 0 hides the check
        // box, 1 shows it.
        EPos_ShopInfoActivity.isBillOperation = 0;
        View row = adapter.getView(0, null, null);
        assertEquals("2026010501", text(row, R.id.tv_code_popupwindow));
        assertEquals("￥ 122.00", text(row, R.id.tv_sumPrice_popupwindow));
        assertEquals(View.GONE, row.findViewById(R.id.iv_isChecked_item).getVisibility());

        EPos_ShopInfoActivity.isBillOperation = 1;
        row = adapter.getView(0, null, null);
        ImageView check = (ImageView) row.findViewById(R.id.iv_isChecked_item);
        assertEquals(View.VISIBLE, check.getVisibility());
        // Each click toggles isChecked, 0 to 1 and back to 0, and swaps the image; the checked
        // image is identified by its resource id.
        check.performClick();
        assertEquals(1, info.getIsChecked());
        assertEquals(R.drawable.checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        check.performClick();
        assertEquals(0, info.getIsChecked());
        // Restored so that later tests see rows without check boxes.
        EPos_ShopInfoActivity.isBillOperation = 0;
    }
}
