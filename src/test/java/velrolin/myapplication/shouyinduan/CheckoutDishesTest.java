/*
 * Robolectric tests for the dish menu on the checkout screen EPos_ShopInfoActivity, opened through
 * CheckoutTest.openCheckout for table A2 with 3 guests. Much of the screen's state lives in static
 * fields of the activity, such as the ordered list, the selected dish, the price and subtotal
 * views and the left-panel flag. Tests read these fields directly, and setUp resets the ones that
 * would carry over. row renders a cell fresh from an adapter, and sideDish uses it to reach into
 * the first side-dish group's inner grid.
 */
package velrolin.myapplication.shouyinduan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.CaiXi;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static velrolin.myapplication.shouyinduan.CheckoutTest.text;

@RunWith(RobolectricTestRunner.class)
public class CheckoutDishesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // An empty table id and a shown left panel keep each test starting from the same screen
        // state.
        Text.table_id = "";
        StartActivity.language = "zh";
        EPos_ShopInfoActivity.isShowLeftLayout = 0;
    }

    /** The checkout screen for table A2 (3 guests), once its menu and table ware are in. */
    private EPos_ShopInfoActivity openDishes() throws Exception {
        EPos_ShopInfoActivity checkout = CheckoutTest.openCheckout();
        final GridView dishes = (GridView) checkout.findViewById(R.id.dishGridView_epos);
        final GridView categories = (GridView) checkout.findViewById(R.id.cuisineGridView_epos);
        // The menu (4 dishes) and categories (2) load from the backend separately, so both are
        // awaited.
        Backend.idleUntil(() -> dishes.getAdapter().getCount() == 4 && categories.getAdapter().getCount() == 2);
        return checkout;
    }

    private static View row(android.widget.AdapterView<?> list, int position) {
        // Each call inflates a new view, so it shows the adapter's current state rather than what
        // is on screen.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    /** The side dish's cell: group 0's grid, item at position. */
    private static View sideDish(EPos_ShopInfoActivity checkout, int position) {
        ListView groups = (ListView) checkout.findViewById(R.id.peiTaoListView_epos);
        GridView items = (GridView) row(groups, 0).findViewById(R.id.peiTao_childGridView);
        return row(items, position);
    }

    @Test
    public void categoryAndSubCategoryTappedShowTheirDishesWithImages() throws Exception {
        EPos_ShopInfoActivity checkout = openDishes();
        GridView categories = (GridView) checkout.findViewById(R.id.cuisineGridView_epos);
        assertEquals("饮品", text(row(categories, 1).findViewById(R.id.tv_cuisine_item)));
        // Checking category 0 clears the check on category 1. Its two sub-categories fill the
        // child list, and sub-category 0 narrows the dishes to 2.
        categories.performItemClick(null, 0, 0);
        assertEquals(1, ((CaiXi) categories.getAdapter().getItem(0)).getIsChecked());
        assertEquals(0, ((CaiXi) categories.getAdapter().getItem(1)).getIsChecked());
        ListView children = (ListView) checkout.findViewById(R.id.childCaiXiListView_epos);
        assertEquals(2, children.getAdapter().getCount());
        assertEquals("粤菜", text(row(children, 1).findViewById(R.id.tv_childCaiXiName)));
        children.performItemClick(null, 0, 0);
        GridView dishes = (GridView) checkout.findViewById(R.id.dishGridView_epos);
        assertEquals(2, dishes.getAdapter().getCount());
        assertEquals("水煮鱼", text(row(dishes, 1).findViewById(R.id.tv_dishName_item)));
        // Dish images are fetched from the backend, and the request log shows the image URL was
        // hit.
        Backend.idleUntil(() -> server.requests.contains("images/dish.png"));
    }

    @Test
    public void dishTappedIsOrderedAndItsSideDishesChangeItsPriceAndTheSubtotal() throws Exception {
        EPos_ShopInfoActivity checkout = openDishes();
        GridView dishes = (GridView) checkout.findViewById(R.id.dishGridView_epos);
        // Tapping a dish adds it to the ordered list with quantity 1 and makes it the selected
        // dish.
        dishes.performItemClick(null, 0, 0);
        DishInfo mapo = (DishInfo) dishes.getAdapter().getItem(0);
        assertSame(mapo, EPos_ShopInfoActivity.leftDishInfo);
        assertEquals(1, EPos_ShopInfoActivity.leftDishList.size());
        assertEquals("1", text(EPos_ShopInfoActivity.tv_number_epos));
        assertEquals("1", text(row(dishes, 0).findViewById(R.id.tv_dishNumber)));
        assertEquals(1, EPos_ShopInfoActivity.msg);
        assertEquals("3", text(EPos_ShopInfoActivity.tv_tableWareNum_shopInfo));
        assertEquals("28.00", text(EPos_ShopInfoActivity.tv_prices_epos));
        // With 3 guests the subtotal is the dish's 28.00 plus 6.00 of table ware, 34.00.
        assertEquals("34.00", text(EPos_ShopInfoActivity.tv_Subtotal));

        View rice = sideDish(checkout, 0);
        assertEquals("米饭", text(rice.findViewById(R.id.tv_childName)));
        // One rice adds 2.00 to both the dish price (30.00) and the subtotal (36.00).
        rice.findViewById(R.id.iv_add_childfuzhu).performClick();
        assertEquals("1", text(rice.findViewById(R.id.tv_childfuzhuNumber)));
        assertEquals("30.00", text(EPos_ShopInfoActivity.tv_prices_epos));
        assertEquals("36.00", text(EPos_ShopInfoActivity.tv_Subtotal));
        rice.findViewById(R.id.iv_minus_childfuzhu).performClick();
        // The second minus finds the count already at 0, so it stays at 0 and the price returns to
        // 28.00.
        rice.findViewById(R.id.iv_minus_childfuzhu).performClick();
        assertEquals("0", text(rice.findViewById(R.id.tv_childfuzhuNumber)));
        assertEquals("28.00", text(EPos_ShopInfoActivity.tv_prices_epos));

        EPos_ShopInfoActivity.tv_number_epos.setText("0");
        // With the main dish quantity at 0, the side dish is refused with a toast and its count
        // stays 0.
        rice.findViewById(R.id.iv_add_childfuzhu).performClick();
        assertEquals("0", text(rice.findViewById(R.id.tv_childfuzhuNumber)));
        assertEquals("请先选择主菜数量", text(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void subtotalWithoutTableWareIsTheDishesAlone() throws Exception {
        // With no table ware, the subtotal is just the sum of the dishes.
        server.db.put("tableware", new JSONArray());
        EPos_ShopInfoActivity checkout = openDishes();
        GridView dishes = (GridView) checkout.findViewById(R.id.dishGridView_epos);
        dishes.performItemClick(null, 1, 1);
        assertEquals("60.00", text(EPos_ShopInfoActivity.tv_prices_epos));
        assertEquals("60.00", text(EPos_ShopInfoActivity.tv_Subtotal));
        dishes.performItemClick(null, 0, 0);
        assertEquals("28.00", text(EPos_ShopInfoActivity.tv_prices_epos));
        // The price shows only the selected dish (28.00), while the subtotal adds the earlier
        // 60.00: 60 + 28 = 88.
        assertEquals("88.00", text(EPos_ShopInfoActivity.tv_Subtotal));
        sideDish(checkout, 1).findViewById(R.id.iv_add_childfuzhu).performClick();
        assertEquals(0, EPos_ShopInfoActivity.msg);
        assertEquals("33.00", text(EPos_ShopInfoActivity.tv_prices_epos));
        // Side dish 1 adds 5.00 to the selected dish: 28 + 5 = 33, and 88 + 5 = 93.
        assertEquals("93.00", text(EPos_ShopInfoActivity.tv_Subtotal));
        ListView ordered = (ListView) checkout.findViewById(R.id.leftDishListView_epos);
        ordered.performItemClick(null, 0, 0);
        // Row 0 of the ordered list is the first dish tapped, so tapping it selects that dish
        // again.
        assertEquals("水煮鱼", EPos_ShopInfoActivity.leftDishInfo.getName());
    }

    @Test
    public void leftPanelHiddenSwitchesTheDishImageFrame() throws Exception {
        EPos_ShopInfoActivity checkout = openDishes();
        // Hiding the left panel sets the flag to 1, hides the bill, and makes dish cells use the
        // alternate image frame. A second tap shows the bill again.
        EPos_ShopInfoActivity.iv_arrowLeft.performClick();
        assertEquals(1, EPos_ShopInfoActivity.isShowLeftLayout);
        assertEquals(View.GONE, EPos_ShopInfoActivity.billLayout_epos.getVisibility());
        View cell = row((GridView) checkout.findViewById(R.id.dishGridView_epos), 0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.frameLayout_item_other).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.frameLayout_item).getVisibility());
        EPos_ShopInfoActivity.iv_arrowLeft.performClick();
        assertEquals(View.VISIBLE, EPos_ShopInfoActivity.billLayout_epos.getVisibility());
    }
}
