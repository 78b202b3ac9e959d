/*
 * Runs the one-time-code check after login. initializeData reads the expected code and admin id
 * from shared preferences, disables the regenerate button for 30 seconds and shows a seconds
 * countdown. Verify compares the typed code with the stored one and, only on a match, posts an
 * otp_verification request tagged 121. onPostExecution opens the home screen on success, returns
 * to login on status 201, and otherwise shows the server message. Regenerate only restarts the
 * 30-second wait and countdown; no request is sent from it.
 */
package com.valletia.kpinspection.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.google.gson.Gson;

import com.PITB.kpinspection.R;
import com.mukesh.OtpView;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.PostObjectOTP;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOPTView extends BaseActivity implements DialogClickCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    public OtpView otpView;
    public Button btnVerify, btnRegenerate;
    public PostObjectOTP postObject;
    public TextView tvTime;
    /**
     * Expected code, loaded in initializeData from the preferences file named by
     * AppConstants.rescueUsername.
     */
    public String otp = "";
    public String adminId = "";

    /**
     * Number shown in tvTime; every countdown started here decrements this one field, and only the
     * delayed runnable in the regenerate branch sets it back to 0.
     */
    public int remainingSeconds = 30;

    @Override
    public void attachListeners() {
        btnVerify.setOnClickListener(this);
        btnRegenerate.setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        otpView.setText("");
        otp = getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("Loginotp", "");
        adminId = getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("Loginadminid", "");
        btnRegenerate.setEnabled(false);
        btnRegenerate.setAlpha(0.5f);
        // Re-enables regenerate after 30 seconds, the same length as the countdown below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnRegenerate.setEnabled(true);
                btnRegenerate.setAlpha(1.0f);
            }
        }, 30000);
        // Ticks every 1000 ms for 30000 ms; each tick shows the current value and then decrements
        // it, so the display reads 30, 29, 28 and so on.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                tvTime.setText(String.valueOf(remainingSeconds));
                remainingSeconds--;
            }

            public void onFinish() {

            }

        }.start();
    }

    @Override
    public void initializeControls() {
        tvTime = findViewById(R.id.tv_time);
        btnVerify = findViewById(R.id.btn_varify);
        otpView = findViewById(R.id.optview);
        btnRegenerate = findViewById(R.id.btn_regenerate);

    }

    @Override
    public void onDialogPositiveButtonClick(int methodId) {

    }

    @Override
    public void onDialogNegativeButtonClick(int methodId) {

    }
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_otpview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_varify: {
                boolean cancel = false;


                if (otpView.getText().toString().isEmpty()) {
                    otpView.setError(getResources().getString(R.string.please_fill));
                    cancel = true;
                }
                // The match is case-insensitive, and a mismatch blocks the request, so the server
                // only confirms a code that already matches the stored one.
                if (!otpView.getText().toString().equalsIgnoreCase(otp)) {
                    otpView.setError(getResources().getString(R.string.error_otp));
                    cancel = true;
                }
                if (!cancel) {
                    postObject = new PostObjectOTP();
                    postObject.setMethod("otp_verification");
                    postObject.setOtp(otpView.getText().toString());
                    postObject.setAdmin_id(adminId);
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        // The id 121 lets onPostExecution recognise the reply to this request.
                        callPostMethod(Keys.getUrl(), 121, toJsonObject(postObject));
                    } else {
                        String msg = getResources().getString(R.string.no_internet_connect);
                        String tag = getString(R.string.app_name);
                        HttpUtils.showDialog(msg, tag, this, true, false, getString(R.string.ok), "", true);
                    }

                }
            }
            break;
            case R.id.btn_regenerate: {
                btnRegenerate.setEnabled(false);
                btnRegenerate.setAlpha(0.5f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRegenerate.setEnabled(true);
                        btnRegenerate.setAlpha(1.0f);
                        // After the 30-second wait the shared counter is set to 0.
                        remainingSeconds=0;
                    }
                }, 30000);
                new CountDownTimer(30000, 1000) {

                    public void onTick(long millisUntilFinished) {

                        tvTime.setText(String.valueOf(remainingSeconds));
                        remainingSeconds--;
                    }

                    public void onFinish() {

                    }

                }.start();

            }
            break;
        }
    }

    /**
     * Converts the request through Gson into an org.json object; if that parse fails, an empty
     * JSONObject is returned and posted.
     */
    public final JSONObject toJsonObject(PostObjectOTP object) {
        Gson gson = new Gson();
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;

    }

    @Override
    public void onPostExecution(String result, int methodId) {
        if (result != null) {

            if (result.length() > 0) {
                // A reply starting with "<" is markup, so it is shown as-is in a dialog rather
                // than parsed.
                if (result.startsWith("<")) {
                    String title = getString(R.string.app_name);
                    HttpUtils.showDialog(result, title, this, true, false, getString(R.string.ok), "", false);

                } else {
                    if (121 == methodId) {

                        FormResponseObject responseObject = JsonUtils.fromJson(result, FormResponseObject.class);
                        if (responseObject != null) {
                            // On success an info dialog is shown, the home screen is opened, and
                            // finish removes this screen so Back does not return to it.
                            if (!responseObject.isError() && responseObject.getStatus() == 200) {
                                int id = 1;
                                String msg = responseObject.getMessage();
                                String title = "Ok";
                                HttpUtils.showInfoDialog(this, msg, title, this, id);
                                Intent intent = new Intent(this, ActivityMain.class);
                                startActivity(intent);

                                finish();

                            } else if (responseObject.isError() && responseObject.getStatus() == 201) {
                                String msg = responseObject.getMessage();
                                // Status 201 with the error flag means the session is no longer
                                // valid, so the user is sent back to login.
                                AppUtils.showMessageAndRedirectToLogin(ActivityOPTView.this, msg);
                            } else {
                                String msg = responseObject.getMessage();
                                String tag = getString(R.string.app_name);
                                        HttpUtils.showDialog(msg, tag, this, true, false, getString(R.string.ok), "", false);
                            }
                        } else {
                            // When the reply cannot be parsed, its raw text is shown in the
                            // dialog.
                            String msg = result;
                            String tag = getString(R.string.app_name);
                                HttpUtils.showDialog(msg, tag, this, true, false, getString(R.string.ok), "", false);
                        }


                    }

                }
            }
        }
    }
}
