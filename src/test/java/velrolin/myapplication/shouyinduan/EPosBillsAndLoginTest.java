/*
 * Covers the two screens the table overview opens besides checkout: the bill list with its
 * sorting, and the settings screen with cashier login and logout against the test backend.
 * openFromOverview opens the overview, taps a tab, checks which screen the resulting intent
 * targets and builds that screen from it. Bill order is read through codes as the list adapter's
 * order codes. Login and logout results are read from the prompt shown, the saved preferences and
 * the backend's tables.
 */
package velrolin.myapplication.shouyinduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.entity.billquery.BillInfo;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_BillingQueryActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_settingActivity;
import velrolin.myapplication.shouyinduan.ui.epos_querybillactivity.presenter.Epos_QueuePreImp;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.prompt;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.touch;

@RunWith(RobolectricTestRunner.class)
public class EPosBillsAndLoginTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Text.table_id = "";
        Text.language = "zh";
        StartActivity.language = "zh";
    }

    private static <T extends android.app.Activity> T openFromOverview(int tab, Class<T> screen) throws Exception {
        EPos_AllTaiWeiActivity overview = EPosTablesTest.openOverview();
        // touch taps the tab; the overview then queues an intent for the chosen screen.
        touch(overview.findViewById(tab));
        Intent intent = shadowOf(overview).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the overview's own intent, so any extras it passes are kept.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String codes(ListAdapter bills) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < bills.getCount(); i++) {
            // Order codes joined by single spaces in adapter order; trim drops the trailing space,
            // so four bills give a string of four codes.
            codes.append(((BillInfo) bills.getItem(i)).getOrder_code()).append(' ');
        }
        return codes.toString().trim();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void billsAreListedAndSortedByTheKeyChosen() throws Exception {
        EPos_BillingQueryActivity activity = openFromOverview(R.id.queryBillsLayout_allTaiWei, EPos_BillingQueryActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.billListView_billQuery);
        // The bills come in asynchronously; all four must be listed before their order is checked.
        Backend.idleUntil(() -> list.getAdapter().getCount() == 4);
        // The two bills of 2026-01-05 come before the two of 2026-01-04.
        assertEquals("2026010501 2026010502 2026010401 2026010402", codes(list.getAdapter()));
        View unpaid = list.getAdapter().getView(0, null, list);
        assertEquals("A2", text(unpaid, R.id.tv_taiWei_canteenBillItem));
        assertEquals("王芳", text(unpaid, R.id.tv_waiter_canteenBillItem));
        assertEquals("122.00", text(unpaid, R.id.tv_totalPrice_canteenBillItem));
        // An unpaid bill on a table shows the pay label, the second one the clear-table label, and
        // a paid one its time and the paid label.
        assertEquals("买单", text(unpaid, R.id.tv_billType_canteenBillItem));
        assertEquals("清台", text(list.getAdapter().getView(1, null, list), R.id.tv_billType_canteenBillItem));
        View paid = list.getAdapter().getView(2, null, list);
        assertEquals("2026-01-04 20:15:00", text(paid, R.id.tv_time_canteenBillItem));
        assertEquals("已买单", text(paid, R.id.tv_billType_canteenBillItem));

        activity.findViewById(R.id.btn_sortPrice_billQuery).performClick();
        // Sorting by price reorders the list once the server replies.
        Backend.idleUntil(() -> "2026010501 2026010402 2026010401 2026010502".equals(codes(list.getAdapter())));
        activity.findViewById(R.id.btn_sortTime_billQuery).performClick();
        Backend.idleUntil(() -> codes(list.getAdapter()).startsWith("2026010401 2026010402"));

        // Sorting by a key the server refuses shows its reply text as a toast.
        new Epos_QueuePreImp(activity).sendSort("waiter");
        Backend.idleUntil(() -> "Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        // Back starts the table overview.
        EPosTablesTest.pressBack(activity);
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginShowsTheLicenceRefusal() throws Exception {
        EPos_settingActivity settings = openFromOverview(R.id.settingLayout_allTaiWei, EPos_settingActivity.class);
        settings.findViewById(R.id.licence_btn_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("cashier01");
        ((EditText) login.findViewById(R.id.houchuduan_edt_password)).setText("secret");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        // The refusal is shown with both server messages, one per line.
        Backend.idleUntil(() -> "没有有效的许可证\n许可证被拒绝".equals(prompt()));
        // A refused login saves no username, and the login button stays visible.
        assertEquals("", app.getSharedPreferences("username", 0).getString("username", ""));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.licence_btn_login).getVisibility());
    }

    @Test
    public void logoutWithTablePasswordEndsTheSavedSessionAndBackReturns() throws Exception {
        // A saved token and cashier login, as a previous login would have left them.
        app.getSharedPreferences("epos_token", 0).edit().putString("token", "cashier-session-174").commit();
        app.getSharedPreferences("username", 0).edit().putString("username", "cashier01").putString("password", "secret")
                .putString("role_id", "5").commit();
        final EPos_settingActivity settings = openFromOverview(R.id.settingLayout_allTaiWei, EPos_settingActivity.class);
        // The screen shows the saved cashier's name.
        assertEquals("cashier01", ((TextView) settings.findViewById(R.id.licence_tv_name)).getText().toString());
        settings.findViewById(R.id.licence_ll_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> settings.findViewById(R.id.licence_btn_login).getVisibility() == View.VISIBLE);
        assertEquals("退出成功", prompt());
        // Both preference files have their entries emptied, and the server no longer holds the
        // session.
        assertEquals("", app.getSharedPreferences("epos_token", 0).getString("token", "x"));
        assertEquals("", app.getSharedPreferences("username", 0).getString("username", "x"));
        assertFalse(server.table("sessions").toString().contains("cashier-session-174"));

        // A token the server does not know is refused, and the refusal is shown.
        app.getSharedPreferences("epos_token", 0).edit().putString("token", "stale").commit();
        app.getSharedPreferences("username", 0).edit().putString("username", "cashier01").commit();
        final EPos_settingActivity again = openFromOverview(R.id.settingLayout_allTaiWei, EPos_settingActivity.class);
        again.findViewById(R.id.licence_ll_exit).performClick();
        logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> "无效的令牌\n未登录".equals(prompt()));
        // The refused logout keeps the exit option visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.licence_ll_exit).getVisibility());

        // The back icon and the system back key each start the table overview.
        again.findViewById(R.id.licence_iv_back).performClick();
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        EPosTablesTest.pressBack(settings);
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
