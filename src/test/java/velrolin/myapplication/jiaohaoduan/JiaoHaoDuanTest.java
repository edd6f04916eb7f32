/*
 * Robolectric tests for the queue screen JiaoHaoDuanActivity and its SettingActivity. openQueue
 * opens the queue from the start screen, and openSettings opens settings from the queue's settings
 * button; both use the intent that was fired. Tests wait for the static waiting-list adapter and
 * the history list to load from the backend. They change the backend's "queue" table and send the
 * QUEUE broadcast to force a refresh. The login and logout flows follow the kitchen ones and reuse
 * KitchenSettingTest.expiredLicence and EPosTablesTest.prompt.
 */
package velrolin.myapplication.jiaohaoduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.KitchenSettingTest;
import velrolin.myapplication.jiaohaoduan.entity.QueueInfo;
import velrolin.myapplication.jiaohaoduan.ui.JiaoHaoDuanActivity;
import velrolin.myapplication.jiaohaoduan.ui.SettingActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.prompt;

@RunWith(RobolectricTestRunner.class)
public class JiaoHaoDuanTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Resets the party-size filter left by an earlier test.
        JiaoHaoDuanActivity.ischeck = 0;
        Text.jiaohao_company_id = "174";
    }

    private JiaoHaoDuanActivity openQueue() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_jiaohaoduan).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(JiaoHaoDuanActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JiaoHaoDuanActivity.class, intent).setup().get();
    }

    /**
     * Joins the queue numbers of all items with spaces. Three items give "A001 A002 A003", and an
     * empty adapter gives "".
     */
    private static String numbers(android.widget.Adapter adapter) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            text.append(((QueueInfo) adapter.getItem(i)).getQueueNumber()).append(' ');
        }
        // trim() drops the space appended after the last number.
        return text.toString().trim();
    }

    @Test
    public void queueScreenShowsWaitingPartiesAndHistory() throws Exception {
        final JiaoHaoDuanActivity activity = openQueue();
        final ListView history = (ListView) activity.findViewById(R.id.lv_history);
        // The waiting list and the history list load separately, so the wait covers both.
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 3 && history.getAdapter().getCount() == 1);
        assertEquals("A001 A002 A003", numbers(JiaoHaoDuanActivity.adapter));
        // Row 1 (A002) shows a party of 4 and a waiting time of 20.
        View row = JiaoHaoDuanActivity.adapter.getView(1, null, null);
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_personNum)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_waitTime)).getText().toString());
        assertEquals("A000", numbers(history.getAdapter()));
    }

    @Test
    public void partySizePickedShowsOnlyThoseParties() throws Exception {
        JiaoHaoDuanActivity activity = openQueue();
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 3);
        ListView sizes = (ListView) activity.findViewById(R.id.lv_personnum);
        // Position 2 in the size list sets queueNum to "2" and turns the filter on, leaving A001
        // and A003. Position 0 restores all three.
        sizes.performItemClick(null, 2, 2);
        assertEquals(1, JiaoHaoDuanActivity.ischeck);
        assertEquals("2", JiaoHaoDuanActivity.queueNum);
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 2);
        assertEquals("A001 A003", numbers(JiaoHaoDuanActivity.adapter));
        sizes.performItemClick(null, 0, 0);
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 3);
    }

    @Test
    public void pushRefreshesQueueAndEmptyQueueShowsNoQueueDialog() throws Exception {
        openQueue();
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 3);
        // A new waiting entry (status "0") shows up only after the push broadcast.
        server.table("queue").put(new JSONObject("{\"company_id\":\"174\",\"queueNumber\":\"A004\",\"personNum\":\"5\",\"waitTime\":\"40\",\"area\":\"大厅\",\"status\":\"0\"}"));
        app.sendBroadcast(new Intent("velrolin.myapplication.action.QUEUE"));
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 4);

        for (int i = 0; i < server.table("queue").length(); i++) {
            // Once every entry has status "1", the waiting list is empty and the no-queue dialog
            // appears.
            server.table("queue").getJSONObject(i).put("status", "1");
        }
        app.sendBroadcast(new Intent("velrolin.myapplication.action.QUEUE"));
        Backend.idleUntil(() -> JiaoHaoDuanActivity.adapter.getCount() == 0 && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message is the first child of its content view.
        TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.jiaohao_nomdata), text.getText().toString());
        Backend.settleTimers();
    }

    private SettingActivity openSettings(JiaoHaoDuanActivity queue) {
        queue.findViewById(R.id.btn_jiaohao_setting).performClick();
        Intent intent = shadowOf(queue).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void loginAsksForBothFieldsAndShowsTheLicenceRefusal() throws Exception {
        SettingActivity settings = openSettings(openQueue());
        settings.findViewById(R.id.licence_btn_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        assertEquals(app.getString(R.string.account_cannot_be_empty), prompt());
        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("queue01");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        assertEquals(app.getString(R.string.password_cannot_be_empty), prompt());
        ((EditText) login.findViewById(R.id.houchuduan_edt_password)).setText("secret");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> "没有有效的许可证\n许可证被拒绝".equals(prompt()));
        // After a refusal, no queue token is stored and the login button stays visible.
        assertEquals("", app.getSharedPreferences("equeu_token", 0).getString("token", ""));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.licence_btn_login).getVisibility());
    }

    @Test
    public void loginThatFailsWithoutALicenceRefusalSaysSo() throws Exception {
        SettingActivity settings = openSettings(openQueue());
        settings.findViewById(R.id.licence_btn_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("queue01");
        ((EditText) login.findViewById(R.id.houchuduan_edt_password)).setText("secret");
        // A 500 from the login route gives the generic login-failed message.
        server.on("api/v2/login", request -> BackendServer.status(500, "down"));
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> app.getString(R.string.login_failed).equals(prompt()));
        // The same non-success licence reply used in the kitchen test shows its reason text here.
        server.on("api/v2/login", request -> KitchenSettingTest.expiredLicence());
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> "许可证已过期".equals(prompt()));
        server.on("api/v2/login", request -> BackendServer.ok("{}"));
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> app.getString(R.string.login_failed).equals(prompt()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.licence_btn_login).getVisibility());
    }

    @Test
    public void logoutWithTablePasswordEndsTheSavedSession() throws Exception {
        // A session token and company 175 are saved before the queue opens.
        app.getSharedPreferences("equeu_token", 0).edit().putString("token", "queue-session-174").commit();
        SharedPreferences odcai = app.getSharedPreferences("odcai", 0);
        odcai.edit().putString("jiaohao_company_id", "175").putString("jiaohao_authcode", "QC-175").commit();
        JiaoHaoDuanActivity queue = openQueue();
        // With company 175 saved, the queue shows only that company's entry B001, not company
        // 174's entries.
        Backend.idleUntil(() -> "B001".equals(numbers(JiaoHaoDuanActivity.adapter)));
        final SettingActivity settings = openSettings(queue);
        // The settings screen shows the saved auth code as the account name.
        assertEquals("QC-175", ((TextView) settings.findViewById(R.id.licence_tv_name)).getText().toString());

        settings.findViewById(R.id.licence_ll_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("000000");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> app.getString(R.string.jiaohao_setting_exit_dialog_password_error).equals(prompt()));
        // A wrong password does not reach logout: the session is still on the server.
        assertTrue(server.table("sessions").toString().contains("queue-session-174"));

        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> settings.findViewById(R.id.licence_btn_login).getVisibility() == View.VISIBLE);
        assertEquals("退出成功", prompt());
        // The correct password ends the session on the server as well as on the device.
        assertFalse(server.table("sessions").toString().contains("queue-session-174"));
        assertEquals("", app.getSharedPreferences("equeu_token", 0).getString("token", "x"));
        // The default "x" proves the company id was overwritten with "", while the static company
        // id goes back to "174".
        assertEquals("", odcai.getString("jiaohao_company_id", "x"));
        assertEquals("174", Text.jiaohao_company_id);
        assertEquals(View.GONE, settings.findViewById(R.id.licence_ll_exit).getVisibility());
    }
}
