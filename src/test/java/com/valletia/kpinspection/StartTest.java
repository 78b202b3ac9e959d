/*
 * Robolectric tests of how the splash screen routes. With its requested permissions granted, the
 * splash opens login or the dashboard depending on the keep-login flag. Offline with no kept
 * login, it shows an alert and starts nothing. Another test checks that a denied camera request is
 * not asked for again straight away.
 */
package com.valletia.kpinspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.activities.ActivityLogin;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.activities.ActivitySplash;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent afterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting camera and storage keeps the splash from stopping at its permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The main looper is advanced two seconds so the splash's delayed navigation runs; the
        // returned intent is null if nothing was started.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWithoutKeptLogin() {
        assertEquals(ActivityLogin.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void offlineWithoutKeptLoginShowsTheNoInternetAlert() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the splash starts no screen.
        assertEquals(null, afterSplash());
        assertEquals(app.getString(R.string.no_internet_connect_available),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void deniedCameraIsNotAskedForAgainAtOnce() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The splash makes its permission request during setup with request code 2.
        assertEquals(2, asked.requestCode);
        splash.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // After a denial, assertSame shows the last request is still the same object, so no new
        // request was made.
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void splashOpensMainWithKeptLogin() {
        // Keep-login is set on the application context before the splash is built, so it routes to
        // ActivityMain.
        AppUtils.setKeepLogin(true, RuntimeEnvironment.getApplication());
        assertEquals(ActivityMain.class.getName(), afterSplash().getComponent().getClassName());
    }
}
