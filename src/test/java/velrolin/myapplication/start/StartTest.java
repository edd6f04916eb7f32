/*
 * Robolectric tests check that launching opens OpenActivity, which finishes and hands over to
 * StartActivity, and that StartActivity takes its language from the language preference, with zh
 * when none is saved.
 */
package velrolin.myapplication.start;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrolin.myapplication.app.Text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StartActivity launch() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        assertTrue(open.isFinishing());
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // StartActivity is built from the exact intent OpenActivity started, so any extras it
        // carries arrive as on a device.
        return Robolectric.buildActivity(StartActivity.class, next).setup().get();
    }

    @Test
    public void launcherLandsOnStartWithSavedLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE)
                .edit().putString("language", "fr").commit();
        // A different value is set first, so the assertions prove that launch overwrote it.
        Text.language = "zh";
        launch();
        assertEquals("fr", StartActivity.language);
        assertEquals("fr", Text.language);
    }

    @Test
    public void launcherTakesChineseWhenNothingSaved() {
        StartActivity.language = "it";
        launch();
        assertEquals("zh", StartActivity.language);
    }
}
