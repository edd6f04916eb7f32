/*
 * Robolectric tests for the kitchen display's settings screen, each run against the in-process
 * backend that setUp starts. openSettings follows the real path: it opens the kitchen display
 * through KitchenTest.openKitchen, taps its settings button and builds the settings activity from
 * the intent that tap fired. Login state is seeded into shared preferences before the screen
 * opens, and tests then click buttons and dialog controls. They poll with Backend.idleUntil until
 * the prompt text or a server table reaches the expected state. Static fields on ChuFangDuan, Text
 * and StartActivity are reset before each test so values left by an earlier test do not leak into
 * the next.
 */
package velrolin.myapplication.houchuduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.ChuFangDuan;
import velrolin.myapplication.houchuduan.ui.KitchenSettingActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.prompt;

@RunWith(RobolectricTestRunner.class)
public class KitchenSettingTest {

    /**
     * Tests read its recorded tables ("logins", "orderlines") and swap route handlers with
     * server.on to force replies.
     */
    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // These statics hold the category filter, company id and language, and are read by the
        // activities when they load.
        ChuFangDuan.isCheckedAll = 0;
        Text.houchu_company_id = "174";
        Text.language = "zh";
        StartActivity.language = "zh";
        // ButterKnife lets a click through only once the one before it has been posted back.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static. Forcing it to true before each test lets
        // the first click through even if a previous test's last click left it closed.
        enabled.setBoolean(null, true);
    }

    /** The kitchen settings as the kitchen display opens them. */
    private KitchenSettingActivity openSettings() throws Exception {
        ChuFangDuan kitchen = KitchenTest.openKitchen();
        kitchen.findViewById(R.id.btn_setting_chufang).performClick();
        // getNextStartedActivity only returns the intent the kitchen display fired, so the
        // settings activity is built by hand from that same intent, extras included.
        Intent intent = shadowOf(kitchen).getNextStartedActivity();
        assertEquals(KitchenSettingActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start and resume, so the views exist when the caller looks them
        // up.
        return Robolectric.buildActivity(KitchenSettingActivity.class, intent).setup().get();
    }

    /**
     * Reads back the drawable resource id the image view was set from, so a language button can be
     * compared with its normal or selected image.
     */
    private static int flag(KitchenSettingActivity settings, int id) {
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void loggedIn(String token) {
        // commit() rather than apply(), so the values are written before the settings activity
        // reads them on creation.
        app.getSharedPreferences("houchutoken", 0).edit().putString("token", token).commit();
        app.getSharedPreferences("odcai", 0).edit().putString("username", "kitchen01").putString("pass", "secret").commit();
        // The same account is stored under "odcai" (username/pass) and "username"
        // (username/password/role_id).
        app.getSharedPreferences("username", 0).edit().putString("username", "kitchen01").putString("password", "secret").putString("role_id", "7").commit();
    }

    @Test
    public void settingsShowTheSavedLoginAndLanguageAndLeadBack() throws Exception {
        loggedIn("kitchen-session-174");
        // The saved "en" preference does not decide the flags: with "zh" set in setUp, the Chinese
        // flag is the selected one and the English flag is normal.
        app.getSharedPreferences("language", 0).edit().putString("language", "en").commit();
        KitchenSettingActivity settings = openSettings();
        assertEquals("kitchen01", ((TextView) settings.findViewById(R.id.houchuduan_tv_name)).getText().toString());
        // With a token saved, the login button is hidden and the exit row is shown instead.
        assertEquals(View.GONE, settings.findViewById(R.id.kitchen_setting_btn_login).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_exit).getVisibility());
        assertEquals(R.drawable.english_normal, flag(settings, R.id.btn_en));
        assertEquals(R.drawable.chinese_selected, flag(settings, R.id.btn_zh));
        settings.findViewById(R.id.hc_iv_back).performClick();
        // Back starts the kitchen display again and finishes this screen rather than leaving it on
        // the stack.
        assertEquals(ChuFangDuan.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageTappedIsSwitchedSavedAndShown() throws Exception {
        KitchenSettingActivity settings = openSettings();
        // One tap updates both static language fields and the "language" preference together.
        settings.findViewById(R.id.btn_fr).performClick();
        assertEquals("fr", Text.language);
        assertEquals("fr", StartActivity.language);
        assertEquals("fr", app.getSharedPreferences("language", 0).getString("language", ""));
        assertEquals(R.drawable.france_normal, flag(settings, R.id.btn_fr));
        assertEquals(R.drawable.chinese_selected, flag(settings, R.id.btn_zh));
        // The switch starts a new settings activity. This instance keeps the flag images it was
        // created with, so French still shows its normal image.
        assertEquals(KitchenSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAsksForBothFieldsAndShowsTheLicenceRefusalFromTheFixedHost() throws Exception {
        KitchenSettingActivity settings = openSettings();
        settings.findViewById(R.id.kitchen_setting_btn_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // Submitting with both fields empty reports the account first. The password check only
        // runs once an account is filled in.
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        assertEquals(app.getString(R.string.account_cannot_be_empty), prompt());
        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("kitchen01");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        assertEquals(app.getString(R.string.password_cannot_be_empty), prompt());
        ((EditText) login.findViewById(R.id.houchuduan_edt_password)).setText("secret");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        // The backend refuses the licence, so the refusal text becomes the prompt and no token is
        // stored.
        Backend.idleUntil(() -> "没有有效的许可证\n许可证被拒绝".equals(prompt()));
        // The host saved for later requests follows the account name. The second login below, as
        // sushi01, saves a different host.
        assertEquals("http://www.diningapp.example/", app.getSharedPreferences("Text.URL", 0).getString("Text.URL", ""));
        // The backend records each login request, so the test can check what the screen sent,
        // including the role id.
        assertEquals("kitchen01", server.table("logins").getJSONObject(0).getString("username"));
        assertEquals("7", server.table("logins").getJSONObject(0).getString("role_id"));
        assertEquals("", app.getSharedPreferences("houchutoken", 0).getString("token", ""));

        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("sushi01");
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        // This waits on the row count rather than the prompt, because the prompt still shows the
        // refusal from the first attempt and would end the wait at once.
        Backend.idleUntil(() -> server.table("logins").length() == 2);
        assertEquals("http://emenu.diningapp.example/", app.getSharedPreferences("Text.URL", 0).getString("Text.URL", ""));
    }

    @Test
    public void loginThatFailsWithoutALicenceRefusalSaysSo() throws Exception {
        KitchenSettingActivity settings = openSettings();
        settings.findViewById(R.id.kitchen_setting_btn_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.houchuduann_edt_jiaoHao_id)).setText("kitchen01");
        ((EditText) login.findViewById(R.id.houchuduan_edt_password)).setText("secret");
        // A port is bound and then released at the end of the try, so nothing listens on it.
        // Pointing http.proxyPort there makes the next request fail to connect instead of getting
        // an HTTP error.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> app.getString(R.string.login_failed).equals(prompt()));
        // Requests go back through the backend's own port so the route overrides below are
        // reached.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // A reply whose reasonCode is not success shows the server's own reason text as the
        // prompt.
        server.on("api/v2/login", request -> expiredLicence());
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> "许可证已过期".equals(prompt()));
        // An empty object carries neither a licence nor a reason, so the screen falls back to the
        // generic login-failed message.
        server.on("api/v2/login", request -> BackendServer.ok("{}"));
        login.findViewById(R.id.houchuduan_btn_login).performClick();
        Backend.idleUntil(() -> app.getString(R.string.login_failed).equals(prompt()));
    }

    /** A login reply that carries a licence with a reason code other than success. */
    public static BackendServer.Reply expiredLicence() throws Exception {
        // The token is empty and the licence status is "0". meta carries the reasonCode and the
        // reason text the screens are expected to show. The method is public static because
        // JiaoHaoDuanTest reuses it.
        return BackendServer.ok(new JSONObject().put("token", "")
                .put("data", new JSONObject().put("license", new JSONObject().put("company_id", "174").put("status", "0").put("auth_code", "A1")))
                .put("meta", new JSONObject().put("reasonCode", "LOGIN_LICENSE_EXPIRED").put("reason", "许可证已过期")));
    }

    @Test
    public void logoutThatTheServerFailsSaysSo() throws Exception {
        loggedIn("kitchen-session-174");
        KitchenSettingActivity settings = openSettings();
        // The exit row opens a dialog that asks for a password before the logout request is sent.
        settings.findViewById(R.id.ll_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        // A 500 from the logout route is reported as a logout failure.
        server.on("api/v2/logout", request -> BackendServer.status(500, "down"));
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> app.getString(R.string.logout_failed).equals(prompt()));
    }

    @Test
    public void logoutWithTablePasswordEndsTheSavedSession() throws Exception {
        loggedIn("kitchen-session-174");
        final KitchenSettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("000000");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        // A password other than the table password "123456" is refused with the password-error
        // prompt.
        Backend.idleUntil(() -> app.getString(R.string.jiaohao_setting_exit_dialog_password_error).equals(prompt()));
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        // The login button coming back is the sign that the session ended, so the test waits on it
        // before reading the prompt.
        Backend.idleUntil(() -> settings.findViewById(R.id.kitchen_setting_btn_login).getVisibility() == View.VISIBLE);
        assertEquals("退出成功", prompt());
        // The default "x" proves the values were overwritten with "" rather than removed.
        assertEquals("", app.getSharedPreferences("odcai", 0).getString("username", "x"));
        assertEquals("", app.getSharedPreferences("houchutoken", 0).getString("token", "x"));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_exit).getVisibility());
    }

    @Test
    public void expiredTokenLogsInAgainWithTheSavedAccount() throws Exception {
        // With this token saved, logging out triggers a fresh login. The saved username and
        // password from the seeded preferences are what reach the server.
        loggedIn("kitchen-expired-174");
        KitchenSettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        ((EditText) logout.findViewById(R.id.houchu_ed_pass)).setText("123456");
        logout.findViewById(R.id.houchu_btn_qd).performClick();
        Backend.idleUntil(() -> server.table("logins").length() == 1);
        assertEquals("kitchen01", server.table("logins").getJSONObject(0).getString("username"));
        assertEquals("secret", server.table("logins").getJSONObject(0).getString("password"));
        // That automatic login meets the same licence refusal as a manual one.
        Backend.idleUntil(() -> "没有有效的许可证\n许可证被拒绝".equals(prompt()));
    }

    @Test
    public void serveAllMarksThePendingDishesDone() throws Exception {
        app.getSharedPreferences("merchant", 0).edit().putString("ekitchen_company_id", "174").commit();
        KitchenSettingActivity settings = openSettings();
        // Each serve-all tap needs its confirmation dialog before anything is sent.
        settings.findViewById(R.id.btn_houchu_yijianchucai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_hc).performClick();
        Backend.idleUntil(() -> "已全部出菜".equals(prompt()));
        // Every pending line is set to statu "4", the same value KitchenTest uses to mark a dish
        // as made.
        assertEquals("4", server.table("orderlines").getJSONObject(0).getString("statu"));
        assertEquals("4", server.table("orderlines").getJSONObject(2).getString("statu"));
        settings.findViewById(R.id.btn_houchu_yijianchucai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_hc).performClick();
        // A second run finds nothing left and reports that there are no dishes to serve.
        Backend.idleUntil(() -> "没有待出的菜".equals(prompt()));
    }
}
