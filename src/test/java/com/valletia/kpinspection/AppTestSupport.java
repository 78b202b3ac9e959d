package com.valletia.kpinspection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import app.prefs.PrefsManager;
import app.storage.local.LocalRecordStore;

import com.valletia.kpinspection.application.AppDB;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.JsonServer;

/**
 * Shared by the tests: the server stand-in started in-process (once) with the Keys settings
 * pointing at it, and helpers to wait for the app's background work.
 */
public final class AppTestSupport {

    private static JsonServer server;

    private AppTestSupport() {
    }

    /** Starts the server stand-in on a free port and clears the app's singletons. */
    public static JsonServer startServer() throws IOException {
        if (server == null) {
            server = new JsonServer(0, new File("stubs/server/seed.json"));
        }
        System.setProperty("keys.url", "http://localhost:" + server.port() + "/api/");
        System.setProperty("keys.image.url", "http://localhost:" + server.port() + "/");
        // An installed app is signed; the host signs the package the way a device would.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        PrefsManager.instance = null;
        LocalRecordStore.instance = null;
        AppDB.instance = null;
        return server;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
