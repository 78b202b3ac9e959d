package com.valletia.kpinspection;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsManager;
import app.storage.local.LocalRecordStore;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.application.AppDB;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.fragments.SpinnerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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

    /** Starts a fresh server stand-in on a free port and clears the app's singletons. */
    public static JsonServer startServer() throws IOException {
        return startServer(new File("stubs/server/seed.json"));
    }

    /** Starts a fresh server stand-in seeded from that file. */
    public static JsonServer startServer(File seed) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new JsonServer(0, seed);
        System.setProperty("keys.url", "http://localhost:" + server.port() + "/api/");
        System.setProperty("keys.image.url", "http://localhost:" + server.port() + "/");
        // An installed app is signed; the host signs the package the way a device would.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BaseFragment.myLocation = null;
        BaseActivity.myLocation = null;
        PrefsManager.instance = null;
        LocalRecordStore.instance = null;
        AppDB.instance = null;
        return server;
    }

    /**
     * The device's media scanner, which the framework asks to index a camera's output file (apps
     * targeting API 29): it answers with the file itself.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A fresh server, the Assistant Commissioner logged in through the app and located, and the
     * screen reached by tapping these tiles (or buttons) in turn from the dashboard.
     */
    public static ActivityMain dashboard(int... taps) throws IOException {
        startServer();
        ActivityMain main = LoginTest.logInToDashboard("ac.peshawar", "ac@1234");
        locate(main, 34.01, 71.52);
        for (int tap : taps) {
            click(shown(main).getView(), tap);
        }
        return main;
    }

    /**
     * Runs the main looper, the device's clock going on with it, until the condition holds, for
     * ten seconds at most.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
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

    /** The fragment the activity's container shows. */
    public static Fragment shown(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The device's location provider reports a fix (Robolectric's location manager). */
    public static void locate(Activity activity, double latitude, double longitude) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row at position in the picker dialog that is open. */
    public static void pick(FragmentActivity activity, int position) {
        clickRow(picker(activity).getDialog().findViewById(R.id.recyclerView), position);
    }

    /** Ticks the rows at these positions in the multiple-choice picker that is open, then confirms. */
    public static void pickAll(FragmentActivity activity, int... positions) {
        SpinnerFragment picker = picker(activity);
        for (int position : positions) {
            clickRow(picker.getDialog().findViewById(R.id.recyclerView), position);
        }
        picker.getDialog().findViewById(R.id.tvUpdate).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static SpinnerFragment picker(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        SpinnerFragment picker = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpinnerFragment) {
                picker = (SpinnerFragment) fragment;
            }
        }
        return picker;
    }

    /** Clicks the row at position of a list. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The camera: writes a picture where the app asked for it, or hands it back as the thumbnail
     * when the app named no file, and answers "OK".
     */
    public static void takePhoto(Activity activity, int color) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        Intent result = new Intent();
        if (output == null) {
            result.putExtra("data", Bitmap.createScaledBitmap(picture, 160, 120, false));
        } else {
            try (FileOutputStream out = new FileOutputStream(output.getPath())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass on the device's clock (taps closer together than a second are ignored). */
    public static void pause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits for an alert and returns it. */
    public static AlertDialog alert() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a dialog of the AppCompat kind and returns it. */
    public static Dialog appDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of an AppCompat dialog. */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses an AppCompat dialog's positive button. */
    public static void ok(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Presses the alert's positive button. */
    public static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Submits the form with no network: returns the message shown and the records the device now
     * keeps to send.
     */
    public static String submitOffline(FragmentActivity activity, View form) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(form, R.id.btnSubmit);
        return message(alert()) + " / kept: " + LocalRecordStore.getInstance(activity).getUnsentRecords().size();
    }

    /** Reads a picture the server serves, as a browser would. */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view; an alert shown after it is a new one. */
    public static void click(View root, int id) {
        ShadowAlertDialog.reset();
        ShadowDialog.reset();
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
