/*
 * Robolectric tests of the customer end's table overview, run against the local test backend,
 * which Backend.start reseeds before each test. Each test opens the overview through the start
 * screen's button and waits until tables, floors and the hashed password have loaded. It then
 * drives taps, dialogs and keys, and checks both the screen and the rows the backend stored.
 * Static fields that screens share across tests are reset in setUp. Tests that raise timed dialogs
 * end with settleTimers, and every tap first clears the overview's tap guard.
 */
package velrolin.myapplication.gukeduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.MD5Util;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.ui.AllTaiWeiActivity;
import velrolin.myapplication.gukeduan.ui.KeHuSettingActivity;
import velrolin.myapplication.gukeduan.ui.ShopInfoActivtiy;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.message;

@RunWith(RobolectricTestRunner.class)
public class AllTaiWeiTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // On a reused server this restores the seed data, so a table opened in one test (status
        // "1") does not carry into the next.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Statics survive between tests in one class loader; an empty table_id means no remembered
        // table, which lastTableWithoutAnOrderOfTodayIsSetFree overrides with "12".
        Text.table_id = "";
        Text.code = "";
        StartActivity.language = "zh";
    }

    /** The overview as the start screen opens it, once its tables are shown. */
    private AllTaiWeiActivity openOverview() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The intent comes from a real click on the start button, so the start screen's wiring is
        // checked along with the overview.
        start.findViewById(R.id.btn_gukeduan).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(AllTaiWeiActivity.class.getName(), intent.getComponent().getClassName());
        final AllTaiWeiActivity activity = Robolectric.buildActivity(AllTaiWeiActivity.class, intent).setup().get();
        // Tables, floors and password arrive through asynchronous xUtils callbacks on the main
        // looper; idleUntil pumps the looper until all three adapters and the password are set.
        Backend.idleUntil(() -> grid(activity).getAdapter() != null && floors(activity).getAdapter() != null
                && !"".equals(AllTaiWeiActivity.password));
        return activity;
    }

    private static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.tablesListView);
    }

    private static ListView floors(Activity activity) {
        return (ListView) activity.findViewById(R.id.floorsListView_taiWei);
    }

    private static String cell(GridView grid, int position, int id) {
        // Binds a fresh row with a null convertView, so the text reflects the adapter's data
        // rather than whatever row the grid laid out.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }


    /** The lines of a table tile, as the grid lays it out, lie one below the other. */
    public static void assertTileLinesApart(final GridView grid) throws Exception {
        // Child views, and their top and bottom edges, exist only after the grid has been laid
        // out, hence the wait before measuring.
        Backend.idleUntil(() -> grid.getChildCount() > 0);
        View tile = grid.getChildAt(0);
        View middle = tile.findViewById(R.id.tv_zhandanOrpersonNum_taiWei);
        // Name bottom must not pass middle top, and middle bottom must not pass price top, so the
        // three lines never overlap.
        assertTrue(tile.findViewById(R.id.tv_tableName_taiWei).getBottom() <= middle.getTop());
        assertTrue(middle.getBottom() <= tile.findViewById(R.id.tv_priceOrkaitai_taiWei).getTop());
    }

    /** The screen lets a second tap through only a second after the first. */
    private static void allowTap() throws Exception {
        // The guard field is private and static, so it is reached by reflection and set with a
        // null instance; 0 makes any current clock time count as long past the last tap.
        Field last = AllTaiWeiActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static void touch(View view) {
        // Sends a down then an up event at (0,0), rather than performClick, so views that react to
        // touch events receive a full gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private void tapTable(AllTaiWeiActivity activity, int position) throws Exception {
        allowTap();
        // A null view is passed, and the position doubles as the item id.
        grid(activity).performItemClick(null, position, position);
    }

    @Test
    public void overviewShowsFloorsTablesAndBills() throws Exception {
        AllTaiWeiActivity activity = openOverview();
        // Seed data: four tables on two floors; table 0 is the free A1 with four seats showing the
        // open action, and table 1 holds one bill of 122.00.
        assertEquals(4, grid(activity).getAdapter().getCount());
        assertEquals(2, floors(activity).getAdapter().getCount());
        assertEquals("A1", cell(grid(activity), 0, R.id.tv_tableName_taiWei));
        assertEquals("4人位", cell(grid(activity), 0, R.id.tv_zhandanOrpersonNum_taiWei));
        assertEquals("开台", cell(grid(activity), 0, R.id.tv_priceOrkaitai_taiWei));
        assertEquals("1账单", cell(grid(activity), 1, R.id.tv_zhandanOrpersonNum_taiWei));
        assertEquals("￥ 122.00", cell(grid(activity), 1, R.id.tv_priceOrkaitai_taiWei));
        assertTileLinesApart(grid(activity));
        // The overview keeps the shop password as its MD5, which is why the dialogs below accept
        // typed "123456".
        assertEquals(MD5Util.encode("123456"), AllTaiWeiActivity.password);
        assertEquals(4, Text.isStop);
        assertNotNull(AllTaiWeiActivity.mSpeechSynthesizer);
    }

    @Test
    public void lastTableWithoutAnOrderOfTodayIsSetFree() throws Exception {
        // Marks the table at index 1 as the last one used; it has no order today, so loading the
        // overview sets its stored status back to "0".
        Text.table_id = "12";
        AllTaiWeiActivity activity = openOverview();
        assertEquals("0", server.table("tables").getJSONObject(1).getString("status"));
        assertEquals("开台", cell(grid(activity), 1, R.id.tv_priceOrkaitai_taiWei));
    }

    @Test
    public void floorShowsItsTablesAndAllTablesShowsAllAgainAndRefreshReloads() throws Exception {
        // A third floor with no tables, used at the end of this test to empty the grid.
        server.table("floors").put(new JSONObject("{\"table_category_id\":\"3\",\"company_id\":\"174\",\"name\":\"露台\",\"enname\":\"Terrace\",\"frname\":\"Terrasse\",\"imageurl\":\"\"}"));
        final AllTaiWeiActivity activity = openOverview();
        allowTap();
        // Floor 1 holds only B1, and its label turns white once selected.
        floors(activity).performItemClick(floors(activity).getChildAt(1), 1, 1);
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 1);
        assertEquals("B1", cell(grid(activity), 0, R.id.tv_tableName_taiWei));
        TextView floor = (TextView) floors(activity).getChildAt(1).findViewById(R.id.tv_floor_item);
        assertEquals(Color.WHITE, floor.getCurrentTextColor());

        // B2 is added to floor 2 while the screen is open; only the refresh reload shows it,
        // taking the grid from 1 to 2.
        server.table("tables").put(new JSONObject("{\"table_id\":\"22\",\"company_id\":\"174\",\"table_category_id\":\"2\",\"number\":\"B2\",\"status\":\"0\",\"personnum\":\"6\"}"));
        allowTap();
        touch(activity.findViewById(R.id.layout_refresh_taiWei));
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 2);

        allowTap();
        activity.findViewById(R.id.tv_allTable_taiWei).performClick();
        // All tables: the four seeded plus B2 give 5.
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 5);

        // A floor without tables empties the grid.
        allowTap();
        floors(activity).performItemClick(floors(activity).getChildAt(2), 2, 2);
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 0);
    }

    @Test
    public void freeTableOpensOnlyWithCountWaiterAndRightPassword() throws Exception {
        final AllTaiWeiActivity activity = openOverview();
        tapTable(activity, 0);
        final Dialog open = ShadowDialog.getLatestDialog();
        assertEquals("A1", ((TextView) open.findViewById(R.id.tv_taiweiNumber_dialog)).getText().toString());
        View confirm = open.findViewById(R.id.btn_confirm_other);
        // Waits for the dialog's layout, so the confirm button has its full width before it is
        // clicked.
        Backend.idleUntil(() -> confirm.getWidth() >= 400);

        allowTap();
        // The checks run in a fixed order (person count, waiter, empty password, wrong password),
        // and the fields are filled one at a time so each check is reached in turn, each showing
        // its own message dialog.
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_pernumber_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) open.findViewById(R.id.edt_personNumber_other)).setText("2");
        allowTap();
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_waiter_error), message(ShadowDialog.getLatestDialog()));

        open.findViewById(R.id.tv_waiter_other).performClick();
        Gallery gallery = (Gallery) open.findViewById(R.id.waiterGallery);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Selecting gallery position 1 picks the second waiter, 李强, and writes the name into the
        // dialog.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
        assertEquals("李强", ((TextView) open.findViewById(R.id.tv_waiter_other)).getText().toString());
        allowTap();
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_pass_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) open.findViewById(R.id.edt_password_openDialog)).setText("111111");
        allowTap();
        confirm.performClick();
        assertEquals(app.getString(R.string.jiaohao_setting_exit_dialog_password_error), message(ShadowDialog.getLatestDialog()));

        ((EditText) open.findViewById(R.id.edt_password_openDialog)).setText("123456");
        allowTap();
        confirm.performClick();
        // Opening the table is a request to the backend; the screen finishes only after the reply,
        // then starts the menu.
        Backend.idleUntil(() -> activity.isFinishing());
        assertEquals(ShopInfoActivtiy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject table = server.table("tables").getJSONObject(0);
        assertEquals("1", table.getString("status"));
        assertEquals("李强", table.getString("waiter"));
        assertEquals("2", table.getString("count"));
        // The stored open time uses the yyyy-MM-dd HH:mm:ss pattern.
        assertTrue(table.getString("open_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Opening a free table leaves the order code empty.
        assertEquals("", Text.code);
        // Lets the dialogs closed by one- and two-second timers run out inside this test.
        Backend.settleTimers();
    }

    @Test
    public void occupiedTableShowsItsOrderAndOpensTheMenuWithThePassword() throws Exception {
        final AllTaiWeiActivity activity = openOverview();
        tapTable(activity, 1);
        // For an occupied table the dialog fills in only after the order request answers, which
        // also sets Text.code.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edt_personNumber_emenu) != null);
        Dialog opened = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> opened.findViewById(R.id.btn_confirm_other_AllTaiWei).getWidth() >= 400);
        // The seeded order on table 1: three persons, served by 王芳.
        assertEquals("2026010501", Text.code);
        assertEquals("3", ((TextView) opened.findViewById(R.id.edt_personNumber_emenu)).getText().toString());
        assertEquals("王芳", ((TextView) opened.findViewById(R.id.tv_waiter_emenu)).getText().toString());
        ((EditText) opened.findViewById(R.id.edt_password_openedDialog_AllTaiWei)).setText("000000");
        allowTap();
        opened.findViewById(R.id.btn_confirm_other_AllTaiWei).performClick();
        assertEquals(app.getString(R.string.jiaohao_setting_exit_dialog_password_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) opened.findViewById(R.id.edt_password_openedDialog_AllTaiWei)).setText("123456");
        allowTap();
        opened.findViewById(R.id.btn_confirm_other_AllTaiWei).performClick();
        // Unlike a free table, no request is made here: the screen finishes at once, with the
        // count and waiter copied into Text.
        assertTrue(activity.isFinishing());
        assertEquals(ShopInfoActivtiy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", Text.count);
        assertEquals("王芳", Text.wariter);

        // An order placed by QR code shows the first waiter instead of the marker.
        final AllTaiWeiActivity again = openOverview();
        // Table index 2 carries the QR-code order 2026010502.
        tapTable(again, 2);
        Backend.idleUntil(() -> "2026010502".equals(Text.code));
        assertEquals("王芳", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_waiter_emenu)).getText().toString());
        Backend.settleTimers();
    }

    @Test
    public void restaurantWithoutTablesKeepsAnEmptyGridWhenAFloorIsTapped() throws Exception {
        // With no tables at all, the grid must stay empty even after a floor is tapped.
        server.db.put("tables", new JSONArray());
        final AllTaiWeiActivity activity = openOverview();
        assertEquals(0, grid(activity).getAdapter().getCount());
        allowTap();
        floors(activity).performItemClick(floors(activity).getChildAt(0), 0, 0);
        final Dialog loading = ShadowDialog.getLatestDialog();
        // A floor tap shows a loading dialog; waiting for it to close checks the count only after
        // the request has finished.
        Backend.idleUntil(() -> !loading.isShowing());
        assertEquals(0, grid(activity).getAdapter().getCount());
    }

    @Test
    public void qrOrderKeepsItsMarkerWhileThereAreNoWaiters() throws Exception {
        // With an empty waiter list there is no first waiter to show, so the QR marker text stays.
        server.db.put("waiters", new JSONArray());
        AllTaiWeiActivity activity = openOverview();
        tapTable(activity, 2);
        Backend.idleUntil(() -> "2026010502".equals(Text.code));
        assertEquals("扫码点餐", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_waiter_emenu)).getText().toString());
        Backend.settleTimers();
    }

    @Test
    public void waiterListPicksTheWaiterOfTheOpenDialog() throws Exception {
        AllTaiWeiActivity activity = openOverview();
        // Calls the dialog methods directly instead of going through a table tap; the waiter list
        // dialog writes its pick into the open dialog's waiter field.
        activity.showOpenDialog();
        Dialog open = ShadowDialog.getLatestDialog();
        activity.showWaiterDialog();
        ListView waiters = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.waiterListView);
        // Waits for the list to be laid out before binding and clicking its rows.
        Backend.idleUntil(() -> waiters.getWidth() == 240);
        assertEquals("李强", ((TextView) waiters.getAdapter().getView(1, null, waiters).findViewById(R.id.tv_waiter_item)).getText().toString());
        waiters.performItemClick(null, 1, 1);
        assertEquals("李强", ((TextView) open.findViewById(R.id.tv_waiter_other)).getText().toString());
    }

    @Test
    public void callServiceShowsItsNoticeAndSettingsOpensCustomerSettings() throws Exception {
        AllTaiWeiActivity activity = openOverview();
        touch(activity.findViewById(R.id.layout_hujiaofuwu_taiWei));
        // Calling service before any table is open only shows the no-open-table notice.
        assertEquals(app.getString(R.string.alltaiwei_no_opentable), message(ShadowDialog.getLatestDialog()));
        touch(activity.findViewById(R.id.layout_setting_taiWei));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeHuSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings intent names its origin in the "from" extra, and the overview finishes when
        // it opens settings.
        assertEquals("allTaiWeiActivity", settings.getStringExtra("from"));
        assertTrue(activity.isFinishing());
        Backend.settleTimers();
    }

    @Test
    public void backButtonAndBackKeyReturnToTheStartScreen() throws Exception {
        AllTaiWeiActivity activity = openOverview();
        // The back button is taken by position, as the first child of the layout root, so
        // reordering the layout would change which view is clicked.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AllTaiWeiActivity other = openOverview();
        // onKeyDown is called directly with a back key event instead of going through the window.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
