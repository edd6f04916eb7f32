/*
 * Robolectric tests for the cashier's table overview, reached from the start screen's cashier
 * button. The file also provides helpers that the other cashier tests use: openOverview, message,
 * prompt, allowTap and touch. A BackendServer from Backend.start answers the screens' requests;
 * tests edit its db before opening the overview, give one route a chosen reply with server.on, or
 * read its tables afterwards to check what a tap sent. Many results land in static fields of Text
 * and EPos_AllTaiWeiActivity, which setUp resets. Each next screen is built by hand from the
 * intent the previous one tried to start.
 */
package velrolin.myapplication.shouyinduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import velrolin.myapplication.app.Text;
import velrolin.myapplication.currency.presenter.CurrencyPreImp;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_BillingQueryActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_CallServiceActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_settingActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.gukeduan.AllTaiWeiTest.assertTileLinesApart;

@RunWith(RobolectricTestRunner.class)
public class EPosTablesTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // These static fields are set by the screens and asserted on by the tests, so each test
        // starts them from the same values. The currency is set to the full-width "￥" so that
        // openOverview can tell when the overview has replaced it.
        Text.table_id = "";
        Text.code = "";
        Text.isNeedTablePass = 0;
        Text.currencyText = "￥";
        StartActivity.language = "zh";
    }

    /** The cashier's overview as the start screen opens it, once its tables and policy are in. */
    static EPos_AllTaiWeiActivity openOverview() throws Exception {
        // The overview is opened through the start screen's cashier button, so it gets the same
        // intent as in use; the assertion fails early if that button leads elsewhere.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_shouyinduan).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), intent.getComponent().getClassName());
        final EPos_AllTaiWeiActivity activity = Robolectric.buildActivity(EPos_AllTaiWeiActivity.class, intent).setup().get();
        // The wait ends only when the grid has an adapter, the floor list shows two rows, the
        // static password is filled in, and the currency differs from the "￥" set in setUp. At
        // that point the loads the tests rely on have come back.
        Backend.idleUntil(() -> grid(activity).getAdapter() != null && floors(activity).getChildCount() == 2
                && !"".equals(EPos_AllTaiWeiActivity.password) && !"￥".equals(Text.currencyText));
        return activity;
    }

    static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.tablesGridView);
    }

    private static ListView floors(Activity activity) {
        return (ListView) activity.findViewById(R.id.floorsListView_allTaiWei);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a message-only dialog; "" for any other dialog. */
    public static String message(Dialog dialog) {
        // The first child of the dialog's content frame is the dialog's own layout, which is a
        // bare TextView only for a plain message dialog.
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof TextView ? ((TextView) content).getText().toString() : "";
    }

    /** The text of the prompt dialog shown last; "" while another dialog is the latest. */
    public static String prompt() {
        // findViewById returns null when the latest dialog has no tv_prompt, which produces the
        // empty result.
        TextView prompt = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt);
        return prompt == null ? "" : prompt.getText().toString();
    }

    /** The screens let a second tap through only a while after the first. */
    static void allowTap(Class<?> screen) throws Exception {
        // lastClickTime must be a static long on the given class: setLong with a null target fails
        // on an instance field, and a class without the field throws NoSuchFieldException. Setting
        // it to 0 makes the next tap look long after the previous one.
        Field last = screen.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void touch(View view) {
        // A down event and an up event at (0, 0) are sent for views that react to touch events,
        // because performClick would not run a touch listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void tapTable(Activity activity, int position) throws Exception {
        allowTap(EPos_AllTaiWeiActivity.class);
        // No row view is passed, and the position also serves as the item id.
        grid(activity).performItemClick(null, position, position);
    }

    /** The Back key pressed and released on the screen. */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertOpened(Activity activity, Class<?> screen) throws Exception {
        // The overview finishes itself when it moves on, so waiting for isFinishing makes sure the
        // next activity has been requested before it is read.
        Backend.idleUntil(activity::isFinishing);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overviewShowsTablesBadgesCurrencyAndPolicy() throws Exception {
        final EPos_AllTaiWeiActivity activity = openOverview();
        // The backend's data holds four tables.
        assertEquals(4, grid(activity).getAdapter().getCount());
        assertTileLinesApart(grid(activity));
        // Both badges appear only after their counts have loaded, so the test waits for them; each
        // then shows 2.
        Backend.idleUntil(() -> activity.findViewById(R.id.callServiceNumLayout_allTaiWei).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.billNumberLayout_allTaiWei).getVisibility() == View.VISIBLE);
        assertEquals("2", text(activity, R.id.tv_callServiceNum_allTaiWei));
        assertEquals("2", text(activity, R.id.tv_billNumber_allTaiWei));
        // The overview replaces the setUp currency with "¥" and also stores it in the
        // epos_currency preferences under "currency".
        assertEquals("¥", Text.currencyText);
        assertEquals("¥", app.getSharedPreferences("epos_currency", 0).getString("currency", ""));
        // With the default company data the table-password flag comes out as 1, while tablepass
        // "1" gives 0 in freeTableWithoutPasswordPolicyOpensAtOnce.
        assertEquals(1, Text.isNeedTablePass);
        assertEquals("收银员", Text.wariter);
        assertEquals(13, Text.isStop);
        assertNotNull(EPos_AllTaiWeiActivity.mSpeechSynthesizer);
    }

    @Test
    public void savedMoneyTypeIsTheOneReadNext() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        // Saving money type "3" writes it to company "174" on the server, and the next overview
        // reads it back as "€".
        new CurrencyPreImp(activity).sendparameter("3");
        Backend.idleUntil(() -> "3".equals(server.db.getJSONObject("companies").getJSONObject("174").getString("money_type")));
        openOverview();
        assertEquals("€", Text.currencyText);
    }

    @Test
    public void lastTableWithoutAnOrderOfTodayIsSetFree() throws Exception {
        // With "12" recorded as the last table, opening the overview leaves the server's second
        // table with status "0".
        Text.table_id = "12";
        openOverview();
        assertEquals("0", server.table("tables").getJSONObject(1).getString("status"));
    }

    @Test
    public void restaurantWithoutTablesShowsItsNoticeInsteadOfTheSearch() throws Exception {
        server.db.put("tables", new JSONArray());
        EPos_AllTaiWeiActivity activity = openOverview();
        assertEquals(0, grid(activity).getAdapter().getCount());
        // No dialog holding tv_waitingTextOne may still be showing, and the latest dialog must be
        // the no-tables message.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.findViewById(R.id.tv_waitingTextOne) != null && shown.isShowing());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.epos_no_tables), message(ShadowDialog.getLatestDialog()));
        Backend.settleTimers();
    }

    @Test
    public void floorShowsItsTablesAndAllTablesShowsAllAgainAndRefreshReloads() throws Exception {
        final EPos_AllTaiWeiActivity activity = openOverview();
        allowTap(EPos_AllTaiWeiActivity.class);
        // Clicking the second floor narrows the grid to that floor's single table.
        floors(activity).getChildAt(1).findViewById(R.id.tv_floor_item).performClick();
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 1);
        // A table added on the server under category "2" appears only after the refresh tab is
        // touched: the floor goes from 1 table to 2, and all tables goes from 4 to 5.
        server.table("tables").put(new JSONObject("{\"table_id\":\"22\",\"company_id\":\"174\",\"table_category_id\":\"2\",\"number\":\"B2\",\"status\":\"0\",\"personnum\":\"6\"}"));
        allowTap(EPos_AllTaiWeiActivity.class);
        touch(activity.findViewById(R.id.refreshLayout_allTaiWei));
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 2);
        activity.findViewById(R.id.tv_allTable).performClick();
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 5);
        Backend.settleTimers();
    }

    @Test
    public void freeTableWithPasswordPolicyOpensThroughTheDialogWithTheTypedGuestCount() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        // Table 0 is free and the default policy asks for a password, so tapping it brings up the
        // open dialog.
        tapTable(activity, 0);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_other) != null);
        Dialog open = ShadowDialog.getLatestDialog();
        View confirm = open.findViewById(R.id.btn_confirm_other);
        // Confirm checks the fields in a fixed order, and each failure shows its own message:
        // guest count, then waiter, then an empty password, then a wrong one.
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_pernumber_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) open.findViewById(R.id.edt_personNumber_other)).setText("2");
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_waiter_error), message(ShadowDialog.getLatestDialog()));
        // Tapping the waiter field shows a gallery, and selecting position 0 picks the waiter that
        // is later saved on the table.
        open.findViewById(R.id.tv_waiter_other).performClick();
        Gallery gallery = (Gallery) open.findViewById(R.id.waiterGallery);
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 0, 0);
        confirm.performClick();
        assertEquals(app.getString(R.string.alltaiwei_pass_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) open.findViewById(R.id.edt_password_openDialog)).setText("654321");
        confirm.performClick();
        assertEquals(app.getString(R.string.jiaohao_setting_exit_dialog_password_error), message(ShadowDialog.getLatestDialog()));
        ((EditText) open.findViewById(R.id.edt_password_openDialog)).setText("123456");
        // With the accepted password the overview finishes and opens the shop-info screen. The
        // server's first table is marked "1" with the typed count "2" and the chosen waiter, and
        // both values are also kept in Text.
        confirm.performClick();
        assertOpened(activity, EPos_ShopInfoActivity.class);
        JSONObject table = server.table("tables").getJSONObject(0);
        assertEquals("1", table.getString("status"));
        assertEquals("2", table.getString("count"));
        assertEquals("王芳", table.getString("waiter"));
        assertEquals("2", Text.count);
        assertEquals("王芳", Text.wariter);
        Backend.settleTimers();
    }

    @Test
    public void freeTableWithoutPasswordPolicyOpensAtOnce() throws Exception {
        // Setting tablepass to "1" turns the password step off, so a tap on the fourth table opens
        // it at once and Text.count ends as "10".
        server.db.getJSONObject("companies").getJSONObject("174").put("tablepass", "1");
        EPos_AllTaiWeiActivity activity = openOverview();
        assertEquals(0, Text.isNeedTablePass);
        tapTable(activity, 3);
        assertOpened(activity, EPos_ShopInfoActivity.class);
        assertEquals("1", server.table("tables").getJSONObject(3).getString("status"));
        assertEquals("10", Text.count);
    }

    @Test
    public void tableWithABillOpensAtOnceWithItsOrder() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        // Tables 1 and 2 already have orders, so they open without a dialog and fill Text.code,
        // Text.count and Text.wariter from their order. The second table's waiter equals the value
        // the overview itself set.
        tapTable(activity, 1);
        assertOpened(activity, EPos_ShopInfoActivity.class);
        assertEquals("2026010501", Text.code);
        assertEquals("3", Text.count);
        assertEquals("王芳", Text.wariter);

        EPos_AllTaiWeiActivity again = openOverview();
        tapTable(again, 2);
        assertOpened(again, EPos_ShopInfoActivity.class);
        assertEquals("2026010502", Text.code);
        assertEquals("收银员", Text.wariter);
    }

    @Test
    public void tableThatCannotBeOpenedClosesItsWaitingDialogAndStays() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        // While the count request fails, the waiting dialog closes and no screen is started.
        server.on("Home/user/getcount", request -> BackendServer.status(500, "down"));
        tapTable(activity, 1);
        final Dialog counting = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !counting.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The status route then replies with msg "0", and that tap also closes its dialog and
        // stays on the overview.
        server.on("Home/user/tablestatus", request -> BackendServer.ok(new JSONObject().put("msg", "0")));
        tapTable(activity, 1);
        final Dialog opening = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !opening.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadingDialogTimerClosesOnlyItsOwnDialog() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        // The timer started by lodingDialog must close the dialog it showed, not whichever dialog
        // is latest, so the later one from showLoadDialog stays open.
        activity.lodingDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        activity.showLoadDialog();
        Dialog later = ShadowDialog.getLatestDialog();
        Backend.settleTimers();
        assertFalse(loading.isShowing());
        assertTrue(later.isShowing());
    }

    @Test
    public void tabsAndBackLeadToTheirScreens() throws Exception {
        EPos_AllTaiWeiActivity activity = openOverview();
        touch(activity.findViewById(R.id.settingLayout_allTaiWei));
        assertOpened(activity, EPos_settingActivity.class);
        assertEquals("allTaiWei", Text.isFromWhereToSetting);
        activity = openOverview();
        touch(activity.findViewById(R.id.callServiceLayout_allTaiWei));
        assertOpened(activity, EPos_CallServiceActivity.class);
        activity = openOverview();
        touch(activity.findViewById(R.id.queryBillsLayout_allTaiWei));
        assertOpened(activity, EPos_BillingQueryActivity.class);
        activity = openOverview();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertOpened(activity, StartActivity.class);
        activity = openOverview();
        // The Back key also leads to the start screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpened(activity, StartActivity.class);
    }
}
