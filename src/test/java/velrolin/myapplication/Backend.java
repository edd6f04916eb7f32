package velrolin.myapplication;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;

/**
 * Test helper: the backend stand-in, started once per class loader on a loopback port (HttpContacts
 * reads the address once), and the wait for xUtils' callbacks on the main looper.
 */
public class Backend {

    private static BackendServer server;

    /**
     * Starts the stand-in or brings back its seed data, and points the "Text.URL" setting and the
     * JVM's proxy setting at it.
     */
    public static BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        } else {
            server.reset();
        }
        // Hosts the code names itself reach the stand-in as a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        RuntimeEnvironment.getApplication().getSharedPreferences("Text.URL", Context.MODE_PRIVATE)
                .edit().putString("Text.URL", server.url()).commit();
        return server;
    }

    /**
     * Lets the screens' one- and two-second timers (dialogs closed from a Timer thread) run out inside the
     * test that started them.
     */
    public static void settleTimers() throws Exception {
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }
}
