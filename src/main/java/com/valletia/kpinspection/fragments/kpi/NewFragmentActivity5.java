/*
 * Shows a recovery form for three heads (LRR, AITR, AWR). Each head has a read-only target taken
 * from the cached login response, a recovery the user types, and a balance worked out live.
 * initializeData fills the targets, the user and the agreement text, and attachListeners sets
 * balance = target − recovery on every edit. On submit, a valid form is copied into a post object
 * with the current location. It is then posted under request code 103, or queued in the local
 * database when there is no network. onPostExecution turns the 103 reply into a dialog, and
 * clicking positive on dialog code 1 leaves the screen.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.net.HttpUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity5PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, dialog and radio-group callback, so results from helpers and dialogs come
 * back into this fragment.
 */
public class NewFragmentActivity5 extends BaseFragment
        implements
        DialogClickCallback,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener
        , BaseFragment.OnViewClickListener,
        PicGridAdapter.PicCallback {
    /**
     * Starts as an empty User so the name and id lookups have an object. initializeData replaces
     * it only when the stored login response has data.
     */
    private User userObject = new User();
    //bindView
    private TextView tvAuth;
    private CheckBox cbAuth;
    private EditText edtLRR_recovery, edtLRR_target, edtLRR_balance;
    private EditText edtLAITR_recovery, edtAITR_target, edtAITR_balance;
    private EditText edtAWR_recovery, edtAWR_target, edtAWR_balance;
    /**
     * Rebuilt from scratch by saveDateinModel on each valid submit, then serialised by
     * createJsonObject.
     */
    public NewActivity5PostObject postObject;
    private Button btnSubmit;
    /**
     * Holds the last LRR balance as plain text. Only the LRR watcher writes it.
     */
    public String val;

    public static NewFragmentActivity5 getInstance(Bundle arguments, String title, int iconId) {
        NewFragmentActivity5 fragment = new NewFragmentActivity5();
        fragment.setArguments(arguments);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activty5_new_layout;
    }

    @Override
    public void initializationBundle(Bundle arguments) {

    }

    /**
     * The other methods read these view fields, so they stay null until this has run on the
     * inflated layout.
     */
    @Override
    public void initializeControls(View parent) {
        tvAuth = parent.findViewById(R.id.tvAuth);
        cbAuth = parent.findViewById(R.id.cbAuth);
        btnSubmit = parent.findViewById(R.id.btnSubmit);

        edtLRR_recovery = parent.findViewById(R.id.edtLRR_recovery);
        edtLRR_target = parent.findViewById(R.id.edtLRR_target);

        edtLAITR_recovery = parent.findViewById(R.id.edtLAITR_recovery);
        edtAITR_target = parent.findViewById(R.id.edtAITR_target);

        edtAWR_recovery = parent.findViewById(R.id.edtAWR_recovery);
        edtAWR_target = parent.findViewById(R.id.edtAWR_target);

        edtLRR_balance = parent.findViewById(R.id.edtLRR_balance);
        edtAITR_balance = parent.findViewById(R.id.edtAITR_balance);
        edtAWR_balance = parent.findViewById(R.id.edtAWR_balance);

    }

    @Override
    public void initializeData() {

        // If the cached login JSON fails to parse or carries the error flag, nothing below runs.
        // The targets and balances then keep their layout state and stay editable, and userObject
        // stays the empty User.
        LoginResponseInfo responseInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (responseInfo != null && !responseInfo.getError()) {
            if (responseInfo.getData() != null) {
                userObject = responseInfo.getData().getUser();

                // A null or empty target becomes "0". A later recovery of 250 then gives a balance
                // of -250.
                if (responseInfo.getData() != null && responseInfo.getData().getLand_revenue_target() != null && !responseInfo.getData().getLand_revenue_target().isEmpty()) {
                    edtLRR_target.setText(responseInfo.getData().getLand_revenue_target());
                } else {
                    edtLRR_target.setText("0");
                }
                // Targets and balances are locked so the user edits only the recovery fields.
                // Balances are written only by the watchers.
                edtLRR_target.setEnabled(false);
                edtLRR_balance.setEnabled(false);

                if (responseInfo.getData() != null && responseInfo.getData().getAgri_income_tax_target() != null && !responseInfo.getData().getAgri_income_tax_target().isEmpty()) {
                    edtAITR_target.setText(responseInfo.getData().getAgri_income_tax_target());
                } else {
                    edtAITR_target.setText("0");
                }
                edtAITR_target.setEnabled(false);
                edtAITR_balance.setEnabled(false);

                if (responseInfo.getData() != null && responseInfo.getData().getWater_rate_target() != null && !responseInfo.getData().getWater_rate_target().isEmpty()) {
                    edtAWR_target.setText(responseInfo.getData().getWater_rate_target());
                } else {
                    edtAWR_target.setText("0");
                }
                edtAWR_target.setEnabled(false);
                edtAWR_balance.setEnabled(false);

                // Builds "I <admin name> <tehsil name>" followed by the agreement string. It is
                // shown beside the checkbox that validation requires.
                String from = "I " + this.userObject.getAdminName() + " " + responseInfo.getData().getTehsilName();
                String to = getString(R.string.correct_information_agreement_by_admin);
                String authorize = from + " " + to;
                tvAuth.setText(authorize);
            }
        }
    }

    @Override
    public void attachListeners() {
        btnSubmit.setOnClickListener(this);

        edtLRR_recovery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty recovery blanks the balance instead of showing the whole target.
                if (edtLRR_recovery.getText().toString().isEmpty()) {
                    edtLRR_balance.setText("");
                } else {
                    // Balance = target - recovery. For example, a target of 5000 with a recovery
                    // of 6200 gives -1200, shown in the warning colour. A target or recovery that
                    // is not a number gives no balance.
                    try {
                        val = new BigDecimal(edtLRR_target.getText().toString()).subtract(new BigDecimal(edtLRR_recovery.getText().toString())).toPlainString();
                        edtLRR_balance.setText(val);
                        // The sign is read back from val. Zero or positive shows black, negative
                        // shows the warning colour.
                        edtLRR_balance.setTextColor(new BigDecimal(val).signum() < 0 ? getResources().getColor(R.color.warning_color) : getResources().getColor(R.color.color_black));
                    } catch (NumberFormatException e) {
                        edtLRR_balance.setText("");
                    }
                }

            }
        });

        edtLAITR_recovery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the LRR watcher, with edtAITR_target minus edtLAITR_recovery. For
                // example, 1000 − 1000.50 gives -0.50 in the warning colour.
                if (edtLAITR_recovery.getText().toString().isEmpty()) {
                    edtAITR_balance.setText("");
                } else {

                    try {
                        // BigDecimal keeps the decimals exactly, so typed amounts are not rounded
                        // the way a double might round them.
                        BigDecimal value = new BigDecimal(edtAITR_target.getText().toString()).subtract(new BigDecimal(edtLAITR_recovery.getText().toString()));
                        edtAITR_balance.setText(value.toPlainString());
                        edtAITR_balance.setTextColor(value.signum() < 0 ? getResources().getColor(R.color.warning_color) : getResources().getColor(R.color.color_black));
                    } catch (NumberFormatException e) {
                        edtAITR_balance.setText("");
                    }
                }
            }
        });

        edtAWR_recovery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule for the AWR pair. Input such as "." or "-" makes BigDecimal throw
                // NumberFormatException, so the balance is left blank.
                if (edtAWR_recovery.getText().toString().isEmpty()) {
                    edtAWR_balance.setText("");
                } else {
                    try {
                        BigDecimal value = new BigDecimal(edtAWR_target.getText().toString()).subtract(new BigDecimal(edtAWR_recovery.getText().toString()));
                        edtAWR_balance.setText(value.toPlainString());
                        edtAWR_balance.setTextColor(value.signum() < 0 ? getResources().getColor(R.color.warning_color) : getResources().getColor(R.color.color_black));
                    } catch (NumberFormatException e) {
                        edtAWR_balance.setText("");
                    }
                    }
                }
        });
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onViewClick(String url, int position) {

    }

    /**
     * Sets the title and picks a time source. It uses the location-based date when a location fix
     * exists and the system date otherwise. The date is only logged here.
     */
    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(" " + getString(R.string.inspection));
        String date = "";
        String title = "";
        if (myLocation != null) {
            title = "Location Time";
            date = getDateFromLocation();
        } else {
            title = "System Time";
            date = getSystemDate();
        }
        Log.d(title, date);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    /**
     * Request code 1 is used both by the saved-on-device dialog and by the server-success dialog,
     * so confirming either one returns to the previous screen.
     */
    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

        if (requestCode == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:

                // Validation must come first, because saveDateinModel reads myLocation, which
                // isValidateForm requires to be non-null.
                if (isValidateForm()) {
                    saveDateinModel();

                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        String url = Keys.getUrl();
                        // Request code 103 is the only code onPostExecution handles, so the reply
                        // to this post is routed there.
                        callPostMethod(url, 103, createJsonObject(postObject));
                    } else {
                        JSONObject jsonObject = createJsonObject(postObject);
                        // The request code is appended to the base URL as text. The queued record
                        // stores this URL next to the JSON body.
                        String url = Keys.getUrl() + 106;
                        long dbCount = pushUnsentDataInDB(jsonObject.toString(), url);
                        // A count above zero means the insert succeeded. Otherwise an error dialog
                        // is shown with no callback, and the user stays on the form with the data
                        // still entered.
                        if (dbCount > 0) {
                            String message = getResources().getString(R.string.record_has_been_saved_on_device);
                            HttpUtils.showInfoDialog(getActivity(), message, "Ok", this, 1);
                        } else {
                            String message = getResources().getString(R.string.issue_saving_on_device);
                            String awwError = getResources().getString(R.string.app_name);
                            String ok = getResources().getString(R.string.ok);
                            HttpUtils.showDialog(message, awwError, getActivity(), true, false, ok, "", false);
                        }

                    }
                }
                break;
        }
    }

    /**
     * Gson turns the post object into JSON text, which is parsed again into an org.json object. If
     * that parse fails, the empty JSONObject made above is returned, so "{}" would be sent or
     * queued.
     */
    private JSONObject createJsonObject(NewActivity5PostObject postObject) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(gson.toJson(postObject));
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject;
    }

    /**
     * Every check runs with no early return, so each empty recovery field gets its own error
     * marker. The toast shows only the last failing message, because each check overwrites
     * errorMessage. The order is agreement, LRR, AITR, AWR, then location. For example, an
     * unchecked box plus a missing location shows only the location message. The method returns
     * true only when no check set focusView.
     */
    private boolean isValidateForm() {

        boolean focusView = false;
        String errorMessage = "";


        if (!cbAuth.isChecked()) {
            focusView = true;
            errorMessage = new StringBuilder("Please, select ").append(getString(R.string.correct_information_agreement)).toString();
        }

        if (JsonUtils.isEmpty(edtLRR_recovery)) {
            edtLRR_recovery.setError(getResources().getString(R.string.please_enter_lan_revenue_recovery));
            focusView = true;
            errorMessage = getString(R.string.please_enter_lan_revenue_recovery);
        }
        if (JsonUtils.isEmpty(edtLAITR_recovery)) {
            edtLAITR_recovery.setError(getResources().getString(R.string.please_enter_agriculture_income_tax_recovery));
            focusView = true;
            errorMessage = getString(R.string.please_enter_agriculture_income_tax_recovery);
        }
        if (JsonUtils.isEmpty(edtAWR_recovery)) {
            edtAWR_recovery.setError(getResources().getString(R.string.please_enter_abyana_water_rate));
            focusView = true;
            errorMessage = getString(R.string.please_enter_abyana_water_rate);
        }
            // A missing location fails validation, because the geotag is built from it.
            if (BaseFragment.myLocation == null) {
            errorMessage = getString(R.string.Please_while_updating_your_location);
            focusView = true;
        }
        // The message stays empty only when every check passed, so a successful validation shows
        // no toast.
        if (!errorMessage.equals("")) {
            Toast toast = Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0); // display in middle of the screen
            toast.show();
        }

        return !focusView;
    }
    /**
     * Returns the database manager's result unchanged. onClick treats a value above zero as saved.
     */
    private long pushUnsentDataInDB(String jsonObject, String api) {
        return mDbManager.insertUnsentRecord(jsonObject, api);
    }

    /**
     * Values are sent as the raw field text, not as numbers. Balances are not sent because the
     * server gets targets and recoveries. The geotag is "latitude, longitude", for example "31.5,
     * 74.3".
     */
    private void saveDateinModel() {

        postObject = new NewActivity5PostObject();
        // The method name travels in the body, so the online post and the queued record name the
        // same operation.
        postObject.setMethod("land_revenue_collection_security");
        postObject.setAdmin_id(userObject.getAdminId());

        postObject.setLrc_revenue_recovry(edtLRR_recovery.getText().toString());
        postObject.setLrc_revenue_target(edtLRR_target.getText().toString());

        postObject.setLrc_agri_income_tax_recovery(edtLAITR_recovery.getText().toString());
        postObject.setLrc_agri_income_tax_target(edtAITR_target.getText().toString());

        postObject.setLrc_abyna_recovery(edtAWR_recovery.getText().toString());
        postObject.setLrc_abyna_target(edtAWR_target.getText().toString());

        postObject.setLrc_geotag(BaseFragment.myLocation.getLatitude() + ", " + BaseFragment.myLocation.getLongitude());

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        boolean isChecked = radioButton.isChecked();

    }

    /**
     * A null or empty result shows nothing. A result that does not parse into FormResponseObject
     * also shows nothing.
     */
    @Override
    public void onPostExecution(String result, int requestCode) {

        if (result != null && result.length() > 0) {
            // A reply starting with "<" is markup rather than JSON, so it is shown raw in an error
            // dialog and not parsed.
            if (result.startsWith("<")) {
                String message = result;
                String awwError = getString(R.string.app_name);
                String ok = getString(R.string.ok);
                String empty = "";
                Boolean isSuccess = false;
                HttpUtils.showDialog(message, awwError, getActivity(), true, isSuccess, ok, empty, false);
            } else {
                if (103 == requestCode) {
                    FormResponseObject formResponse = JsonUtils.fromJson(result, FormResponseObject.class);

                    if (formResponse != null) {
                        // Success needs both no error flag and status 200. The info dialog uses
                        // callback code 1, so confirming it leaves the screen.
                        if (!formResponse.isError() && formResponse.getStatus() == 200) {
                            HttpUtils.showInfoDialog(getActivity(), formResponse.getMessage(), "Ok", this, 1);
                        } else if (formResponse.isError() && formResponse.getStatus() == 201) {
                            AppUtils.showMessageAndRedirectToLogin(getActivity(), formResponse.getMessage());
                        } else {
                            // Any other combination, such as error with status 200, shows the
                            // server message in an error dialog and keeps the form open.
                            String message = formResponse.getMessage();
                            String awwError = getString(R.string.app_name);
                            String ok = getString(R.string.ok);
                            String empty = "";
                            HttpUtils.showDialog(message, awwError, getActivity(), true, false, ok, empty, false);
                        }
                    }
                }
            }

        }
    }
}
