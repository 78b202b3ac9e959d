/*
 * Screen that takes an email, checks its format and posts a password-reset request to the
 * forgot_password/ path under Keys.getUrl(). The request carries the app version, location and
 * timestamp. The submit click fills the shared ForgetPasswordObject, disables the button and sends
 * it with action id 102. onPostExecution re-enables the button and parses the reply. A successful
 * status shows a confirm dialog with request code 1, whose positive click closes the screen; a
 * failed status shows the server message in a plain dialog.
 */
package com.valletia.kpinspection.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.util.JsonUtils;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.net.HttpUtils;

import com.google.gson.Gson;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.rvms_models.ForgetPasswordObject;
import com.valletia.kpinspection.model_entities.rvms_models.MessageMainObject;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityForgetPass extends BaseActivity implements DialogClickCallback, View.OnClickListener {

    public EditText emailInput;
    public Button submitButton;

    /**
     * Reused across submits; each field set in onClick is overwritten on every valid click, so
     * values from an earlier attempt do not carry over.
     */
    public ForgetPasswordObject forgetPasswordRequest = new ForgetPasswordObject();

    @Override
    public int getLayoutResourceId() {

        return R.layout.activity_forget_password_layout;
    }

    @Override
    public void initializeControls() {

        emailInput = findViewById(R.id.etEmail);
        submitButton = findViewById(R.id.btnSubmit);

    }

    @Override
    public void attachListeners() {

        submitButton.setOnClickListener(this);
    }

    @Override
    public void initializeData() {

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

        switch (requestCode) {

            // Request code 1 comes only from the success dialog in onPostExecution, so accepting
            // it ends the screen; other codes do nothing.
            case 1:

                finish();

                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSubmit:

                boolean error = false;

                // Only the email format is checked; an invalid address marks the field with an
                // error and no request is built or sent.
                if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
                    error = true;
                    emailInput.setError(getResources().getString(R.string.please_fill));
                }

                if (!error) {
                    Calendar calendar = Calendar.getInstance();
                    forgetPasswordRequest.setEmail(emailInput.getText().toString());
                    forgetPasswordRequest.setApp_Version("1.4.0");
                    // Without a known location the coordinates are sent as empty strings rather
                    // than left out.
                    if (myLocation != null) {
                        forgetPasswordRequest.setLat(Double.toString(myLocation.getLatitude()));
                        forgetPasswordRequest.setLng(Double.toString(myLocation.getLongitude()));
                    } else {
                        forgetPasswordRequest.setLat("");
                        forgetPasswordRequest.setLng("");
                    }

                    forgetPasswordRequest.setDate_created(AppUtils.formatDate(calendar.getTimeInMillis(), AppConstants.DATE_TIME_SPACED_FORMAT));

                    if (NetworkUtils.isNetworkAvailable(this)) {
                        // Disabled to block duplicate submits while the request is out;
                        // onPostExecution turns it back on before any other check, even for an
                        // empty reply.
                        submitButton.setEnabled(false);
                        callPostMethod(Keys.getUrl() + "forgot_password/", 102, toJsonObject(forgetPasswordRequest));
                    } else {
                        // Offline, only a dialog is shown and nothing is sent, so the button stays
                        // enabled.
                        HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect),
                                this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", false);
                    }
                }
                break;
        }

    }

    @Override
    public void onPostExecution(String json, int actionId) {

        submitButton.setEnabled(true);
        if (json == null || json.length() <= 0)
            return;

        // A body starting with '<' is markup rather than JSON, so it is shown as raw text instead
        // of being parsed.
        if (json.startsWith("<")) {
            HttpUtils.showDialog(json, this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", false);
            return;
        }
        if (102 == actionId) {

            MessageMainObject responseObject = JsonUtils.fromJson(json, MessageMainObject.class);
            // A reply that does not parse into MessageMainObject is dropped without any message to
            // the user.
            if (responseObject == null)
                return;
            if (responseObject.isStatus()) {
                HttpUtils.showConfirmDialog(this, responseObject.getMessage(), this.getString(R.string.ok), "", this, 1);
            } else {
                HttpUtils.showDialog(responseObject.getMessage(), this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", false);
            }
        }

    }

    /**
     * Serializes with Gson to a string and reparses it as an org.json JSONObject for
     * callPostMethod; if reparsing throws, the empty object created first is returned.
     */
    public final JSONObject toJsonObject(ForgetPasswordObject forgetPasswordObject) {
        Gson mapper = new Gson();
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(mapper.toJson(forgetPasswordObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
