/*
 * Runs the home screen: it shows the dashboard fragment and uploads stored unsent records one at a
 * time. btnMenuClicked loads the pending rows from the database through getUnSentRec, which
 * decrypts them where needed, and syncUnsent posts the first one. onPostExecution deletes the row
 * whose id matches methodId when the server reports success, reloads the list, updates the counter
 * and calls syncUnsent again. The chain stops when the list is empty, the device is offline, or a
 * response is not a success. onResume starts a sync, so each return to this screen resends what is
 * still pending.
 */
package com.valletia.kpinspection.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.callback.ConfirmDialogCallback;
import app.dialog.CancelClickListener;
import app.dialog.OkClickListener;
import app.net.HttpUtils;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;

import com.google.gson.Gson;

import com.PITB.kpinspection.R;
import com.tozny.crypto.android.AesCbcWithIntegrity;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.ToolbarActivity;
import com.valletia.kpinspection.fragments.kpi.FragmentDashboard;
import com.valletia.kpinspection.model_entities.UnSentRecordObject;
import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link ToolbarActivity} class to handle end-end logic for Home Screen activity.
 * <p>
 * <br> Project KP-Inspection App
 * Components are initialized in this class, for this view.
 */
public class ActivityMain extends ToolbarActivity implements ConfirmDialogCallback {

    /**
     * Records waiting for upload, each holding plaintext JSON and the target URL; index 0 is the
     * record being posted, and after a successful upload the list is rebuilt from the database
     * rather than edited.
     */
    public ArrayList<UnSentRecordObject> unSentRecords;
    /**
     * Full-screen loader shown during a sync chain; it is assigned in initializeControls, which
     * must have run before syncUnsent or onPostExecution touch it.
     */
    public RelativeLayout loader;

    public ActivityMain() {
        unSentRecords = new ArrayList<>();
    }

    /**
     * Handles the reply to a post from syncUnsent, where methodId carries the database id of the
     * record that was sent; the loader is hidden first and shown again only if another record
     * follows.
     */
    @Override
    public void onPostExecution(String result, int methodId) {
        loader.setVisibility(View.GONE);
        if (result != null) {

            if (result.length() > 0) {
                SyncResponseInfo responseInfo = null;
                // If Gson cannot parse the reply, responseInfo stays null and the reply is ignored
                // without continuing the chain.
                try {
                    responseInfo = new Gson().fromJson(result, SyncResponseInfo.class);
                } catch (Exception e) {

                }
                try {
                    // A reply starting with "<" is markup rather than JSON, so it is dropped; the
                    // record stays in the database and is retried on the next refresh.
                    if (!result.startsWith("<") && responseInfo != null) {
                            // An error flag with status 201 sends the user back to login with the
                            // server's message instead of continuing uploads.
                            if (responseInfo.getError() && responseInfo.getStatus() == 201) {
                                AppUtils.showMessageAndRedirectToLogin(ActivityMain.this, responseInfo.getMessage());
                            } else if (!responseInfo.getError() && responseInfo.getStatus() == 200) {

                                // For example, with methodId 7 only the unsent_data row with id 7
                                // is deleted; the list is then reloaded, so it holds only the rows
                                // still stored.
                                for (UnSentRecordObject record : unSentRecords) {
                                    if (methodId == record.getId()) {
                                        mDbManager.database.delete("unsent_data", "id=" + String.valueOf(record.getId()), null);
                                        unSentRecords = getUnSentRec(mDbManager.getUnsentRecords());
                                        if (unSentRecords.size() > 0) {
                                            tvCount.setText(String.valueOf(unSentRecords.size()));
                                        } else {
                                            tvCount.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Continues with the new first record; when nothing is left,
                                // syncUnsent just hides the loader.
                                syncUnsent();

                            }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void attachListeners() {

    }

    @Override
    public void btnCloudRefresh() {
        // The cloud refresh button runs the same full reload and resync as the menu button.
        btnMenuClicked();
    }

    @Override
    public void initializeData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_main_layout;
    }

    //  Initialize components in this method
    @Override
    public void initializeControls() {
        super.initializeControls();
        loader = findViewById(R.id.rlLoader);
        // The dashboard fragment is placed on creation and titled with the app header string.
        replaceFragment(FragmentDashboard.getInstance(new Bundle(), getString(R.string.header), -1), false, false, false, "");

    }


    //  Set toolbar title
    @Override
    public int getToolbarTitle() {
        return R.string.header;
    }

    @Override
    public void btnMenuClicked() {
        // Clearing and reloading from the database restores any record that an earlier pass
        // removed from memory after a JSON parse failure.
        unSentRecords.clear();
        unSentRecords = getUnSentRec(mDbManager.getUnsentRecords());
        syncUnsent();
    }

    @Override
    public void onPause() {
        // Location updates run only while this screen is in the foreground; onResume starts them
        // again.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers a sync, so records saved while this screen was paused are uploaded
        // once it is visible again.
        btnMenuClicked();
        startLocationUpdates();


    }

    @Override
    public void btnLogout() {
        String msg = getResources().getString(R.string.logout_message);
        String title = getString(R.string.app_name);
        String okString = getString(R.string.ok);
        String cancelString = getString(R.string.cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        // The OK and Cancel listeners are given this activity and the logout icon view.
        builder.setPositiveButton(okString, new OkClickListener(this, ivLogout));
        builder.setNegativeButton(cancelString, new CancelClickListener(this, ivLogout));
        builder.show();
    }

    @Override
    public void okay(View v) {

        // user will be logout
        if (v != null) {
            // Both login flags are cleared before opening the login screen, and finish removes the
            // home screen so Back does not return to it.
            AppUtils.setLogin(false, ActivityMain.this);
            AppUtils.setKeepLogin(false, ActivityMain.this);
            Intent intent = new Intent(this, ActivityLogin.class);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void cancel(View v) {

    }

    /**
     * Builds sendable records from stored rows: text starting with "{" is used as plain JSON, and
     * anything else is decrypted with the app's AES key. Every record gets the endpoint from
     * Keys.getUrl, and the input list is not modified.
     */
    public final ArrayList<UnSentRecordObject> getUnSentRec(ArrayList<UnSentRecordObject> result) {

        String decryptedData = "";
        ArrayList<UnSentRecordObject> sentRecords = new ArrayList<>();
        for (UnSentRecordObject record : result) {
            UnSentRecordObject sentRecordObject = new UnSentRecordObject();
            sentRecordObject.setId(record.getId());
            if (record.getJsonObject().startsWith("{")) {
                decryptedData = record.getJsonObject();
            } else {
                // Stored records that are not plain JSON are encrypted
                AesCbcWithIntegrity.CipherTextIvMac payload = new AesCbcWithIntegrity.CipherTextIvMac(record.getJsonObject());

                try {
                    decryptedData = AesCbcWithIntegrity.decryptString(payload, AesCbcWithIntegrity.keys(AppUtils.getAesKey(ActivityMain.this)));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // An empty result later fails the JSONObject parse in syncUnsent, so that
                    // record is skipped for this pass but kept in the database.
                    decryptedData = "";
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    decryptedData = "";
                }
            }
            sentRecordObject.setJsonObject(decryptedData);
            sentRecordObject.setUrl(Keys.getUrl());
            sentRecords.add(sentRecordObject);
        }
        return sentRecords;
    }

    /**
     * Posts only the first pending record; the next post starts from onPostExecution, so at most
     * one upload from this chain is in flight.
     */
    public final void syncUnsent() {
        if (unSentRecords.size() > 0) {
            loader.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkAvailable(ActivityMain.this)) {
                try {
                    JSONObject obj = new JSONObject(unSentRecords.get(0).getJsonObject());
                    callPostMethod(unSentRecords.get(0).getUrl(), unSentRecords.get(0).getId(), obj, false);
                    // Returning here keeps the loader visible until onPostExecution handles the
                    // reply.
                    return;

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Kept on the device; the records after it are still sent.
                    unSentRecords.remove(0);
                    // For example, with three records where the first is not valid JSON, the first
                    // is dropped from memory and the second is posted.
                    syncUnsent();
                    return;
                }
            } else {
                String msg = getResources().getString(R.string.no_internet_connect_available);
                String title = getString(R.string.app_name);
                // When offline, an alert is shown and the loader is hidden; all records remain
                // stored for the next refresh.
                HttpUtils.showAlert(msg, title, this, true, false, getString(R.string.ok), "", false);
            }
        }
        loader.setVisibility(View.GONE);
    }

    public interface PendingLogsCommunicator{

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
