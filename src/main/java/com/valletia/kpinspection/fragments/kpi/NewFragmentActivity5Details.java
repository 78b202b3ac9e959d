/*
 * Shows one land revenue collection record as read-only text, handed in through the fragment
 * arguments by the listing screen. Three recovery/target pairs are filled in, and each balance is
 * derived from its pair. initializeData uses the stored login to default the targets and build the
 * agreement sentence, then overwrites the fields from the record. A submit path also exists:
 * onClick posts with task id 103, onPostExecution matches that id, and the success dialog's
 * positive button (type 1) leaves the screen. The submit button is hidden in initializeData, so
 * that path runs only if the button is shown again.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import app.net.HttpUtils;
import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity1PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection.Lrcs;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements radio-group, dialog, view-click and picture-grid callbacks, so the base class
 * can route those events here.
 */
public class NewFragmentActivity5Details extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {
    private Button btnSubmit;
    /**
     * Built fresh by saveDateinModel on each submit and serialized by createJsonObject.
     */
    public NewActivity1PostObject postObject;
    private LinearLayout llauth;
    private TextView tvAuth;
    private CheckBox cbAuth;
    private User userObject = new User();
    /**
     * Stays null when the arguments carry no record, and then initializeData skips every
     * record-filling step.
     */
    public Lrcs info = null;
    private EditText edtLRR_recovery,edtLRR_target,edtLAITR_recovery,edtAITR_target,edtAWR_recovery,edtAWR_target,edtLRR_balance,edtAITR_balance,edtAWR_balance;

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void attachListeners() {
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activty5_new_layout;
    }
    @Override
    public void initializationBundle(Bundle bundle) {
        // Reads getArguments() rather than the bundle parameter, so arguments must be set, as
        // getInstance does. A missing key leaves info null, and a value of another type under
        // BUNDLE_KEY throws ClassCastException.
        info = (Lrcs) getArguments().getSerializable(AppConstants.BUNDLE_KEY);
    }

    @Override
    public void initializeControls(View baseView) {
        // All views are looked up here, and initializeData and attachListeners dereference them,
        // so this must have run before either is called.
        llauth = baseView.findViewById(R.id.llauth);
        tvAuth = baseView.findViewById(R.id.tvAuth);
        cbAuth = baseView.findViewById(R.id.cbAuth);
        btnSubmit = baseView.findViewById(R.id.btnSubmit);
        edtLRR_recovery = baseView.findViewById(R.id.edtLRR_recovery);
        edtLRR_target = baseView.findViewById(R.id.edtLRR_target);
        edtLAITR_recovery = baseView.findViewById(R.id.edtLAITR_recovery);
        edtAITR_target = baseView.findViewById(R.id.edtAITR_target);
        edtAWR_recovery = baseView.findViewById(R.id.edtAWR_recovery);
        edtAWR_target = baseView.findViewById(R.id.edtAWR_target);
        edtLRR_balance = baseView.findViewById(R.id.edtLRR_balance);
        edtAITR_balance = baseView.findViewById(R.id.edtAITR_balance);
        edtAWR_balance = baseView.findViewById(R.id.edtAWR_balance);
    }

    @Override
    public void initializeData() {
        // INVISIBLE keeps the agreement row's space in the layout, while GONE removes the submit
        // button entirely.
        btnSubmit.setVisibility(View.GONE);
        llauth.setVisibility(View.INVISIBLE);
        // The login reply is kept as a JSON string and reparsed here on each call. If it is absent
        // or reports an error, targets and the agreement text are left as the layout defines them.
        LoginResponseInfo response = new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (response != null) {
            if (!response.getError() && response.getData() != null) {
                userObject = response.getData().getUser();
                // Targets default to "0" and are locked. When a record is present, the block below
                // overwrites them with its own target values.
                edtAITR_target.setText("0");
                edtAITR_target.setEnabled(false);
                edtAWR_target.setText("0");
                edtAWR_target.setEnabled(false);
                edtLRR_target.setText("0");
                edtLRR_target.setEnabled(false);
                // Builds "I", admin name, tehsil name and the agreement string, joined by single
                // spaces.
                tvAuth.setText(new StringBuilder("I ").append(userObject.getAdminName()).append(" ").append(response.getData().getTehsilName()).append(" ").append(getString(R.string.correct_information_agreement_by_admin)).toString());
            }
        }

        // Each of the three blocks below disables all of its fields before filling them, so the
        // record can be viewed but not edited.
        if (this.info != null) {
            edtLRR_recovery.setEnabled(false);
            edtLRR_target.setEnabled(false);
            edtLRR_balance.setEnabled(false);
            edtLRR_recovery.setText(info.getLrc_revenue_recovry());
            edtLRR_target.setText(info.getLrc_revenue_target());
            // Balance is target minus recovery, e.g. target "500" and recovery "320" give "180".
            // If recovery is 150 against a target of 100, the balance is -50. A missing amount, or
            // one that is not a number, leaves the balance empty.
            try {
                edtLRR_balance.setText(new BigDecimal(info.getLrc_revenue_target()).subtract(new BigDecimal(info.getLrc_revenue_recovry())).toPlainString());
            } catch (NumberFormatException | NullPointerException e) {
                edtLRR_balance.setText("");
            }

            // Second pair: the recovery field and the target/balance fields use different name
            // prefixes, but they read the same record pair.
            edtLAITR_recovery.setEnabled(false);
            edtAITR_target.setEnabled(false);
            edtAITR_balance.setEnabled(false);
            edtLAITR_recovery.setText(info.getLrc_agri_income_tax_recovery());
            edtAITR_target.setText(info.getLrc_agri_income_tax_target());
            try {
                edtAITR_balance.setText(new BigDecimal(info.getLrc_agri_income_tax_target()).subtract(new BigDecimal(info.getLrc_agri_income_tax_recovery())).toPlainString());
            } catch (NumberFormatException | NullPointerException e) {
                edtAITR_balance.setText("");
            }

            // Third pair, handled exactly like the first two.
            edtAWR_recovery.setEnabled(false);
            edtAWR_target.setEnabled(false);
            edtAWR_balance.setEnabled(false);
            edtAWR_recovery.setText(info.getLrc_abyna_recovery());
            edtAWR_target.setText(info.getLrc_abyna_target());
            try {
                edtAWR_balance.setText(new BigDecimal(info.getLrc_abyna_target()).subtract(new BigDecimal(info.getLrc_abyna_recovery())).toPlainString());
            } catch (NumberFormatException | NullPointerException e) {
                edtAWR_balance.setText("");
            }
        }

    }

    /**
     * The caller supplies the arguments (a record under BUNDLE_KEY for a filled screen), and the
     * base fragment keeps the title and icon id.
     */
    public static NewFragmentActivity5Details getInstance(Bundle args, String title, int iconId) {
        NewFragmentActivity5Details frag = new NewFragmentActivity5Details();
        frag.setArguments(args);
        frag.setFragmentTitle(title);
        frag.setFragmentIconId(iconId);
        return frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Order matters: the model is built before createJsonObject reads postObject, and
                // nothing is sent when validation fails.
                if (isValidateForm()) {
                    saveDateinModel();
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Task id 103 is what onPostExecution switches on to parse the reply.
                        callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
                    } else
                        HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Serializes through Gson and then reparses into org.json. On a parse error, an empty
     * JSONObject is returned.
     */
    private JSONObject createJsonObject(NewActivity1PostObject mObject) {
        Gson mapper = new Gson();
        JSONObject obj = new JSONObject();
        String jsonData = null;
        try {
            // Gson leaves out null fields by default, so unset properties of the post object are
            // absent from the JSON rather than sent as null.
            jsonData = mapper.toJson(mObject);
            obj = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return obj;
    }

    @Override
    public void onDialogPositiveButtonClick(int type) {
        // 1 is the type passed to showInfoDialog after a successful submit, so confirming that
        // dialog goes back to the previous screen.
        if (type == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int type) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton selectedButton = radioGroup.findViewById(i);
        boolean isChecked = selectedButton.isChecked();
    }

    private boolean isValidateForm() {


        return true;
    }

    private void saveDateinModel() {
        postObject = new NewActivity1PostObject();


    }


    @Override
    public void onResume() {
        super.onResume();
        // The title gets a leading space before the details text.
        setNavigationTitle(new StringBuilder(" ").append(getString(R.string.details)).toString());
        // Logs the base fragment's location-derived time when a location is known, otherwise the
        // device time.
        Log.d(myLocation != null ? "Location Time" : "System Time", myLocation != null ? getDateFromLocation() : getSystemDate());
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    @Override
    public void onPostExecution(String response, int task_id) {
        // A null or empty reply is ignored without any message.
        if (response != null && response.length() > 0) {
            // A reply starting with "<" is treated as markup, not JSON, and is shown raw in a
            // dialog.
            if (response.startsWith("<"))
                HttpUtils.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            else {
                switch (task_id) {
                    case 103:
                        FormResponseObject uploadimg = new Gson().fromJson(response, FormResponseObject.class);
                        if (uploadimg != null) {
                            // Success needs both the error flag false and status 200. Anything
                            // else shows the server's message in a plain dialog.
                            if (!uploadimg.isError() && uploadimg.getStatus() == 200) {
                                HttpUtils.showInfoDialog(getActivity(), uploadimg.getMessage(), "Ok", this, 1);
                            } else
                                HttpUtils.showDialog(uploadimg.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                        break;

                }
            }


        }
    }

    @Override
    public void onViewClick(String view, int position) {

    }
}
