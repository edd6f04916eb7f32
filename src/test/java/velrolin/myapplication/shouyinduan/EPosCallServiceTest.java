/*
 * Robolectric tests for the cashier's service-call screen, opened the way a cashier opens it: the
 * overview from EPosTablesTest.openOverview, a touch on its call-service tab, then the activity
 * built by hand from the intent that tab tried to start. The BackendServer returned by
 * Backend.start answers the screen's requests. Tests read its calls and calllabels tables to check
 * what a tap sent, or give one route a failing reply with server.on. Helpers from EPosTablesTest
 * reset the screen's tap guard (allowTap), read message dialogs (message) and send raw touch
 * events (touch).
 */
package velrolin.myapplication.shouyinduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_BillingQueryActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_CallServiceActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_settingActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.allowTap;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.message;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.touch;

@RunWith(RobolectricTestRunner.class)
public class EPosCallServiceTest {

    /**
     * A new server is started for each test, and its tables are read after taps to check what the
     * screen wrote.
     */
    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Text and StartActivity fields are static and are set by the screens, so each test starts
        // them from the same values.
        Text.table_id = "";
        StartActivity.language = "zh";
    }

    /** The service calls as the cashier's overview opens them, once the list is shown. */
    private EPos_CallServiceActivity openCalls() throws Exception {
        EPos_AllTaiWeiActivity overview = EPosTablesTest.openOverview();
        touch(overview.findViewById(R.id.callServiceLayout_allTaiWei));
        // Robolectric records the started activity instead of launching it, so the call screen is
        // built here from the intent the overview tried to start.
        Intent intent = shadowOf(overview).getNextStartedActivity();
        final EPos_CallServiceActivity activity = Robolectric.buildActivity(EPos_CallServiceActivity.class, intent).setup().get();
        // Rows can only be read once the call list has an adapter, and the adapter is set after
        // the calls have been loaded.
        Backend.idleUntil(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static ListView list(EPos_CallServiceActivity activity) {
        return (ListView) activity.findViewById(R.id.serviceListView_callService);
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingCallsAreListedAndServedOnesLeaveTheList() throws Exception {
        final EPos_CallServiceActivity activity = openCalls();
        // The overview alone leaves the static Text.isStop at 13 (see EPosTablesTest), so 15 shows
        // the call screen has set it.
        assertEquals(15, Text.isStop);
        // The backend's data holds two pending calls, and the first row is checked field by field
        // below.
        assertEquals(2, list(activity).getAdapter().getCount());
        View row = list(activity).getAdapter().getView(0, null, list(activity));
        assertEquals("A2", text(row, R.id.tv_tableName_serviceItem));
        assertEquals("大厅", text(row, R.id.tv_floor_serviceItem));
        assertEquals("加水", text(row, R.id.tv_serviceDemand_serviceItem));
        assertEquals("我来服务", text(row, R.id.tv_status_serviceItem));
        // The badge at the top must agree with the two listed rows, so the test waits for it to
        // read "2".
        Backend.idleUntil(() -> "2".equals(((TextView) activity.findViewById(R.id.tv_callServiceNum_callService)).getText().toString()));

        // allowTap resets the screen's click guard so this tap is not dropped for coming soon
        // after an earlier one.
        allowTap(EPos_CallServiceActivity.class);
        // The row built above is not attached to the list, but the click listener bound in getView
        // still serves the call.
        row.findViewById(R.id.tv_status_serviceItem).performClick();
        // Serving one call removes its row and lowers the badge from 2 to 1, and the server's
        // first call now has status "1".
        Backend.idleUntil(() -> list(activity).getAdapter().getCount() == 1
                && "1".equals(((TextView) activity.findViewById(R.id.tv_callServiceNum_callService)).getText().toString()));
        assertEquals("1", server.table("calls").getJSONObject(0).getString("status"));

        allowTap(EPos_CallServiceActivity.class);
        // A fresh row is built because the list's data changed; serving this last call empties the
        // list.
        list(activity).getAdapter().getView(0, null, list(activity)).findViewById(R.id.tv_status_serviceItem).performClick();
        Backend.idleUntil(() -> list(activity).getAdapter().getCount() == 0);
        // With no calls left, the screen says so in a message dialog.
        assertEquals(app.getString(R.string.epos_no_service_calls), message(ShadowDialog.getLatestDialog()));

        // A newly opened overview hides its call badge once no call is pending.
        EPos_AllTaiWeiActivity overview = EPosTablesTest.openOverview();
        assertEquals(View.GONE, overview.findViewById(R.id.callServiceNumLayout_allTaiWei).getVisibility());
        Backend.settleTimers();
        Backend.settleTimers();
    }

    @Test
    public void callsThatCannotBeLoadedCloseTheLoadingDialogWithoutClaimingNone() throws Exception {
        // The failing reply is installed after the overview has loaded but before the call screen
        // is built, so only the call screen's own load fails.
        EPos_AllTaiWeiActivity overview = EPosTablesTest.openOverview();
        touch(overview.findViewById(R.id.callServiceLayout_allTaiWei));
        Intent intent = shadowOf(overview).getNextStartedActivity();
        server.on("Home/user/showservice", request -> BackendServer.status(500, "down"));
        Robolectric.buildActivity(EPos_CallServiceActivity.class, intent).setup();
        // Right after setup, the latest dialog is the call screen's loading dialog.
        final Dialog loading = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !loading.isShowing());
        // No dialog follows the failed load, so the screen does not show the no-calls message
        // after an error.
        assertSame(loading, ShadowDialog.getLatestDialog());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second build leaves no dialog showing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(EPos_CallServiceActivity.class, intent).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void labelsAreListedAddedAndDeletedInTheirPanel() throws Exception {
        final EPos_CallServiceActivity activity = openCalls();
        final GridView labels = (GridView) activity.findViewById(R.id.labelsGridView_callService);
        // Tapping the edit-tag area shows the label panel; its grid fills in once the two stored
        // labels arrive.
        activity.findViewById(R.id.editTagLayout_callService).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.labelLayout_callService).getVisibility());
        Backend.idleUntil(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 2);
        assertEquals("加水", text(labels.getAdapter().getView(0, null, labels), R.id.tv_callName));

        allowTap(EPos_CallServiceActivity.class);
        activity.findViewById(R.id.tv_addNewLabel).performClick();
        // Adding with an empty field is refused with its own message.
        assertEquals(app.getString(R.string.epos_label_empty), message(ShadowDialog.getLatestDialog()));
        ((EditText) activity.findViewById(R.id.edt_newLabel)).setText("纸巾");
        allowTap(EPos_CallServiceActivity.class);
        activity.findViewById(R.id.tv_addNewLabel).performClick();
        // The new label becomes the third of three, both on screen and in the server's calllabels
        // table, and the input field is cleared for the next entry.
        Backend.idleUntil(() -> labels.getAdapter().getCount() == 3);
        assertEquals(app.getString(R.string.epos_label_added), message(ShadowDialog.getLatestDialog()));
        assertEquals("纸巾", server.table("calllabels").getJSONObject(2).getString("name"));
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_newLabel)).getText().toString());

        allowTap(EPos_CallServiceActivity.class);
        // Deleting the first label moves the former second label to the front of the server's
        // table.
        labels.getAdapter().getView(0, null, labels).findViewById(R.id.iv_delete_callLabel).performClick();
        Backend.idleUntil(() -> labels.getAdapter().getCount() == 2);
        assertEquals("结账", server.table("calllabels").getJSONObject(0).getString("name"));

        allowTap(EPos_CallServiceActivity.class);
        activity.findViewById(R.id.iv_close_callService).performClick();
        // The panel is only hidden once the main looper has run 300 ms further, so the looper is
        // idled that long before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.labelLayout_callService).getVisibility());
        Backend.settleTimers();
        Backend.settleTimers();
    }

    @Test
    public void tabsBackArrowAndBackKeyLeadToTheirScreens() throws Exception {
        // Each tab starts another screen, so a fresh call screen is opened before every check.
        EPos_CallServiceActivity activity = openCalls();
        touch(activity.findViewById(R.id.settingLayout_callService));
        assertEquals(EPos_settingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The settings screen learns which screen opened it through this static field.
        assertEquals("callService", Text.isFromWhereToSetting);
        activity = openCalls();
        touch(activity.findViewById(R.id.queryBillsLayout_callService));
        assertEquals(EPos_BillingQueryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = openCalls();
        touch(activity.findViewById(R.id.tableSelectLayout_callService));
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = openCalls();
        activity.findViewById(R.id.iv_goback_callService).performClick();
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = openCalls();
        // With the label panel open, the first Back only closes the panel, and the second Back
        // returns to the overview.
        activity.findViewById(R.id.editTagLayout_callService).performClick();
        allowTap(EPos_CallServiceActivity.class);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.labelLayout_callService).getVisibility());
        allowTap(EPos_CallServiceActivity.class);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
