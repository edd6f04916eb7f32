/*
 * Robolectric tests for the kitchen display ChuFangDuan: how it loads tables and categories from
 * the backend, filters by category and reacts to broadcast pushes. openKitchen opens it from the
 * start screen and waits until both lists have loaded, and KitchenSettingTest reuses it. Tests
 * change rows in the backend's "orderlines" table and then send a broadcast so the display fetches
 * again. They read the result through the static ChuFangDuan.adapter.
 */
package velrolin.myapplication.houchuduan;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.houchuduan.ui.ChuFangDuan;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.message;

@RunWith(RobolectricTestRunner.class)
public class KitchenTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        ChuFangDuan.isCheckedAll = 0;
        Text.houchu_company_id = "174";
        StartActivity.language = "zh";
        // Cleared so index 0 of the spoken list is this test's own speech.
        SpeechSynthesizer.spoken.clear();
        // The device plays the alert sound for a tenth of a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The kitchen display as the start screen opens it, once its tables are shown. */
    static ChuFangDuan openKitchen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_houchuduan).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ChuFangDuan.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent the start screen fired, not from a bare intent.
        final ChuFangDuan kitchen = Robolectric.buildActivity(ChuFangDuan.class, intent).setup().get();
        final ListView categories = (ListView) kitchen.findViewById(R.id.lv_category_chufang);
        // The tables and the four-entry category list arrive separately from the backend, so the
        // wait is on both.
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() > 0 && categories.getAdapter().getCount() == 4);
        return kitchen;
    }

    private static String table(int position) {
        // A fresh row is rendered with no convertView or parent, so it reflects the adapter's
        // current data.
        View row = ChuFangDuan.adapter.getView(position, null, null);
        // Number and dishes are joined as "number: dishes" so a whole row is compared in one
        // string.
        return ((TextView) row.findViewById(R.id.tv_number_zhuoItem)).getText() + ": "
                + ((TextView) row.findViewById(R.id.tv_dishes_zhuoItem)).getText();
    }

    @Test
    public void displayShowsTheTablesWithDishesToMakeAndFiltersByCategory() throws Exception {
        ChuFangDuan kitchen = openKitchen();
        assertEquals(3, Text.isStop);
        assertEquals(2, ChuFangDuan.adapter.getCount());
        assertEquals("A2: ● 麻婆豆腐 x2  加辣\n    + 米饭 x2\n○ 水煮鱼 x1", table(0));
        assertEquals("A3: ● 龙井 x1", table(1));

        ListView categories = (ListView) kitchen.findViewById(R.id.lv_category_chufang);
        assertEquals("茶", categories.getAdapter().getItem(3));
        // Tapping position 3 ("茶") turns on category filtering with that category's id. The
        // refetch then leaves only table A3. Position 0 brings both tables back.
        categories.performItemClick(null, 3, 3);
        assertEquals(1, ChuFangDuan.isCheckedAll);
        assertEquals("5", ChuFangDuan.category_id);
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() == 1);
        assertEquals("A3: ● 龙井 x1", table(0));
        categories.performItemClick(null, 0, 0);
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() == 2);
    }

    @Test
    public void pushRefreshesTheDisplayAndShowsNoOrdersWhenAllAreMade() throws Exception {
        openKitchen();
        server.table("orderlines").getJSONObject(0).put("statu", "4");
        app.sendBroadcast(new Intent("velrolin.myapplication.action.KITCHEN"));
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() == 1);
        assertTrue(table(0).startsWith("A3"));

        server.table("orderlines").getJSONObject(2).put("statu", "4");
        app.sendBroadcast(new Intent("velrolin.myapplication.action.KITCHEN"));
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() == 0);
        assertEquals(app.getString(R.string.houchu_no_orders), message(ShadowDialog.getLatestDialog()));
        // Timers started by the refresh or the dialog run out here, before the test ends.
        Backend.settleTimers();
    }

    @Test
    public void pushMessageIsShownPostedSoundedAndSpoken() throws Exception {
        openKitchen();
        server.table("orderlines").getJSONObject(2).put("statu", "4");
        app.sendBroadcast(new Intent("velrolin.myapplication.action.MESSAGE").putExtra("title", "新订单").putExtra("content", "A2 加菜"));
        // Idling the main looper delivers the broadcast and shows the popup.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("A2 加菜", ((TextView) popup.findViewById(R.id.tv_content_message_dialog)).getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("新订单", shadowOf(notifications).getNotification(3).extras.getString("android.title"));
        // 200 ms is longer than the 100 ms alert sound set in setUp. The title and content, joined
        // with no separator, are spoken only after the sound has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("新订单A2 加菜", SpeechSynthesizer.spoken.get(0));
        Backend.idleUntil(() -> ChuFangDuan.adapter.getCount() == 1);
        Backend.settleTimers();
    }
}
