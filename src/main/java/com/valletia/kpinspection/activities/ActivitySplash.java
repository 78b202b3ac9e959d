/*
 * Runs the launch screen: it shows the version label, walks through the camera and storage
 * permission requests, and prepares the image folder and placeholder file. It then opens the local
 * stores and, after a two second delay, routes to the main or login screen. The route depends on
 * AppUtils.isKeepLogin and network state, and a user who is not kept logged in and has no network
 * gets an alert instead. ApiTask results come back through onPostExecution: a host lookup failure
 * on code 501 re-runs the routing, and other codes delete matching rows from the Lat_Lng_Rec
 * table.
 */
package com.valletia.kpinspection.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.ui.dialog.PermissionUtils;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.net.model.ApiResponse;
import app.storage.preloaded.LatLngStore;
import app.storage.local.LocalRecordStore;
import app.util.JsonUtils;
import app.net.HttpUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.UnSentRecordObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ActivitySplash extends BaseActivity implements DialogClickCallback {

    public PackageInfo packageInfo;
    public TextView appVersionView;

    /**
     * Records matched against API request codes in onPostExecution; a response whose apiCode
     * equals a record id deletes that row. Starts empty.
     */
    public ArrayList<UnSentRecordObject> unSentRecords = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initializeControls() {
        appVersionView = findViewById(R.id.tvAppVersion);
    }

    @Override
    public void initializeData() {
        try {
            // Kept for the store link built in onDialogPositiveButtonClick; on
            // NameNotFoundException it stays null.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersionView.setText(getResources().getString(R.string.app_version) + " 1.4.0");
        // May already schedule navigation through startUp, but the screen change is posted with a
        // delay, so the preference update below still runs first.
        checkMyPermissions();

        // A missing key reads as 0, so the first launch stores 1 in the preferences file named by
        // AppConstants.rescueUsername; a stored non-zero value is left untouched.
        if (getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getInt("checkIn_checkOut", 0) == 0) {
            SharedPreferences.Editor editor = getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).edit();
            editor.putInt("checkIn_checkOut", 1);
            editor.apply();
        }
    }


    /**
     * Permissions are requested one at a time: camera first (request code 2), then storage
     * (request code 5). onRequestPermissionsResult calls this method again for either code once
     * granted, so each grant leads to the next check. startUp runs only when both are granted, or
     * when the platform has no runtime permissions.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void checkMyPermissions() {
        if (PermissionUtils.getInstance().isRuntimePermissionRequired()) {
            if (!PermissionUtils.getInstance().isPermissionGranted(Manifest.permission.CAMERA, this)) {
                requestPermissions(PermissionUtils.cameraPermissions, 2);
            } else if (!PermissionUtils.getInstance().isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                requestPermissions(PermissionUtils.storagePermissions, 5);
            } else {
                createDir();
                startUp();
            }

        } else {
            createDir();
            startUp();
        }
    }


    public final void startUp() {
        // mDbOperation must be set here before onPostExecution deletes records through it.
        mDbOperation = new LatLngStore(this);
        mDbManager = LocalRecordStore.getInstance(this);
        // An existing folder and file are left as they are, so a second call after
        // checkMyPermissions changes nothing.
        createDir();

        navigateNext();
    }

    public final void navigateNext() {
        // Both network branches for a kept login open ActivityMain after 2000 ms. Only a user
        // without a kept login depends on connectivity, going to ActivityLogin when online or
        // seeing an alert when offline.
        if (AppUtils.isKeepLogin(this)) {
            if (NetworkUtils.isNetworkAvailable(this)) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
                        // finish removes the splash from the back stack, so Back does not return
                        // to it.
                        finish();
                    }
                }, 2000L);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
                        finish();
                    }
                }, 2000L);
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(ActivitySplash.this, ActivityLogin.class));
                        finish();
                    }
                }, 2000L);
            } else {
                String msg = getResources().getString(R.string.no_internet_connect_available);
                String title = getString(R.string.app_name);
                // No navigation is scheduled in this case, so the splash stays on screen behind
                // the alert.
                HttpUtils.showAlert(msg, title, this, true, false, getString(R.string.ok), "", false);
            }
        }
    }

    @Override
    public void onPostExecution(String data, int apiCode) {
        // Null or empty data is treated as a network error and shows an alert.
        if (data != null && data.length() > 0) {

            if (apiCode == 501) {

                // A host resolution failure does not block startup: routing runs again.
                if (data.contains("Unable to resolve host")) {
                    navigateNext();
                } else {
                    ApiResponse apiResponse = JsonUtils.fromJson(data, ApiResponse.class);
                }
            } else {

                if (data.length() > 0)

                    for (UnSentRecordObject record : unSentRecords) {
                        // The apiCode doubles as the record id. For example, a response tagged 7
                        // deletes row id=7 from Lat_Lng_Rec, and the database is opened and closed
                        // around each delete.
                        if (apiCode == record.getId()) {

                            mDbOperation.openDatabase();
                            mDbOperation.deleteValidRecord("Lat_Lng_Rec", "id=" + record.getId());
                            mDbOperation.closeDatabase();

                        }
                    }
            }
        } else {
            String msg = getResources().getString(R.string.toast_network_error);
            String title = getString(R.string.app_name);
            HttpUtils.showAlert(msg, title, this, true, false, getString(R.string.ok), "", true);
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Opens the Play Store page for this app's package and closes the splash.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageInfo.packageName));
        startActivity(viewIntent);
        finish();
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void attachListeners() {

    }

    @Override
    public void callGetMethod(String url, int apiId) {
        new ApiTask(this, apiId, url, 1, new JSONObject(), "", false, this, true).execute();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two request codes sent by checkMyPermissions re-run the permission chain, and
        // only once the permission is granted: a denial is not asked again at once.
        if ((requestCode == 2 || requestCode == 5) && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkMyPermissions();
        }
    }

    public final void createDir() {
        // Both paths are stored in shared fields before any file work, so later code can read them
        // even if creation fails; mkdirs also creates missing parent folders.
        STORAGE_PATH = Environment.getExternalStorageDirectory() + "/com.valletia.kpi/images/";
        AppConstants.emptyFile = ImageHelper.getInstance().buildFilePath("/com.valletia.kpi/images/", "/temp.jpg");

        File folder = new File(STORAGE_PATH);
        if (!folder.exists())
            folder.mkdirs();

        File emptyFile = new File(AppConstants.emptyFile.toString());
        // createNewFile returns false if the file already appeared; the result is only logged, and
        // an IOException is printed and ignored.
        if (!emptyFile.exists())
            try {
                Log.v("KPI", "File created =" + emptyFile.createNewFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
}
