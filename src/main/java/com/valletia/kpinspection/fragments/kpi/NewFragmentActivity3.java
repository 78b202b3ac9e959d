/*
 * Collects a form about retrieved state land: location and occupation text, a target area, area
 * and rate per category in acre, kanal and marla, up to three photos and an agreement checkbox.
 * The setup overrides bind the views, fill division, district and tehsil from the stored login
 * response, and attach a watcher to every category area field so the per-unit totals are re-summed
 * as the user types. On submit, isValidateForm parses rates and targets into the int fields, and
 * saveDateinModel copies those fields into a new post object. The resulting JSON is posted with
 * request code 106 when a network is available, or stored in the local unsent table otherwise. The
 * server reply comes back through onPostExecution, and dialogs with reference 1 close the screen.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtils;
import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.net.HttpUtils;

import com.google.gson.Gson;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity3PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.StateLandRetrieved;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the callbacks implemented here, the radio-group handler, both onViewClick overloads and the
 * negative dialog button have empty bodies. The behaviour sits in onClick,
 * onDialogPositiveButtonClick, onPostExecution and onActivityResult.
 */
public class NewFragmentActivity3 extends BaseFragment implements DialogClickCallback,
        RadioGroup.OnCheckedChangeListener,
        BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {


    /**
     * Per-category records that saveDateinModel rebuilds on each submit. Each one keeps its
     * previous value, null at first, when its category has no area.
     */
    public StateLandRetrieved residential;
    public StateLandRetrieved commertial;
    public StateLandRetrieved other;

    /**
     * Filled from the login response in initializeData. None of the three is read when the form is
     * posted.
     */
    public EditText etDivision;
    public EditText etDistrict;
    public EditText etTehsil;
    private EditText et_rsl_locaiton_area;
    private EditText et_other_detail;
    private EditText et_rsl_detais;
    /**
     * Target area. setAreaAndRates parses it into target_land_*, and isValidateForm separately
     * re-reads the text to convert the target to marla.
     */
    private EditText edt_target_land_a;
    private EditText edt_target_land_k;
    private EditText edt_target_land_m;
    /**
     * The category area fields carry the watcher from attachListeners, so every edit re-runs
     * addArea.
     */
    private EditText edt_agri_land_area_a;
    private EditText edt_agri_land_area_k;
    private EditText edt_agri_land_area_m;
    /**
     * Rate fields have no watcher. Their text is parsed only when setAreaAndRates runs during
     * validation.
     */
    private EditText edt_agri_land_rate_a;
    private EditText edt_agri_land_rate_k;
    private EditText edt_agri_land_rate_m;
    private EditText edt_residential_land_area_a;
    private EditText edt_residential_land_area_k;
    private EditText edt_residential_land_area_m;
    private EditText edt_residential_land_rate_a;
    private EditText edt_residential_land_rate_k;
    private EditText edt_residential_land_rate_m;
    private EditText edt_commertial_land_area_a;
    private EditText edt_commertial_land_area_k;
    private EditText edt_commertial_land_area_m;
    private EditText edt_commertial_land_rate_a;
    private EditText edt_commertial_land_rate_k;
    private EditText edt_commertial_land_rate_m;
    private EditText edt_other_land_area_a;
    private EditText edt_other_land_area_k;
    private EditText edt_other_land_area_m;
    private EditText edt_other_land_rate_a;
    private EditText edt_other_land_rate_k;
    private EditText edt_other_land_rate_m;
    /**
     * addArea writes the per-unit sums here. These fields get no watcher, so setting their text
     * does not re-enter addArea.
     */
    private EditText edt_retrieved_land_a;
    private EditText edt_retrieved_land_k;
    private EditText edt_retrieved_land_m;
    public FrameLayout flInspection;
    public ImageView ivInspection;
    public String strInspection = "";
    private EditText etDetails;
    public CheckBox cbAuth;
    private TextView tvAuth;
    public Button btnSubmit;

    /**
     * Replaced by a new adapter over the same list each time a photo is added.
     */
    public PicGridAdapter recordsListAdapter;
    public RecyclerView rvRecords;
    public StateLandRetrieved agriculture;
    /**
     * Starts as an empty User, so saveDateinModel can still ask for an admin id when the login
     * data was unusable.
     */
    private User userObject = new User();
    /**
     * Rebuilt on each submit. The online and offline paths both serialize this instance.
     */
    public NewActivity3PostObject postObject;
    /**
     * Photos taken on this screen, capped at three by onClick. The same list is handed to the grid
     * adapter and to the post object.
     */
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<InspectionPicObject>();

    /**
     * Factory that stores the arguments, title and icon on a new instance. The arguments are not
     * read by this class, since initializationBundle is empty.
     */
    public static NewFragmentActivity3 getInstance(Bundle data, String title, int iconId) {
        NewFragmentActivity3 fragment = new NewFragmentActivity3();
        fragment.setArguments(data);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity3_new_layout;

    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    /**
     * Binds every widget from the inflated view. attachListeners and addArea dereference these
     * fields, so this has to run before them.
     */
    @Override
    public void initializeControls(View v) {
        etDivision = v.findViewById(R.id.etDivision);
        etDistrict = v.findViewById(R.id.etDistrict);
        etTehsil = v.findViewById(R.id.etTehsil);
        et_rsl_locaiton_area = v.findViewById(R.id.et_rsl_locaiton_area);
        et_other_detail = v.findViewById(R.id.et_other_detail);

        et_rsl_detais = v.findViewById(R.id.et_rsl_detais);

        edt_target_land_a = v.findViewById(R.id.edt_target_land_a);
        edt_target_land_k = v.findViewById(R.id.edt_target_land_k);
        edt_target_land_m = v.findViewById(R.id.edt_target_land_m);

        edt_agri_land_area_a = v.findViewById(R.id.edt_agri_land_area_a);
        edt_agri_land_area_k = v.findViewById(R.id.edt_agri_land_area_k);
        edt_agri_land_area_m = v.findViewById(R.id.edt_agri_land_area_m);

        edt_agri_land_rate_a = v.findViewById(R.id.edt_agri_land_rate_a);
        edt_agri_land_rate_k = v.findViewById(R.id.edt_agri_land_rate_k);
        edt_agri_land_rate_m = v.findViewById(R.id.edt_agri_land_rate_m);


        edt_residential_land_area_a = v.findViewById(R.id.edt_residential_land_area_a);
        edt_residential_land_area_k = v.findViewById(R.id.edt_residential_land_area_k);
        edt_residential_land_area_m = v.findViewById(R.id.edt_residential_land_area_m);

        edt_residential_land_rate_a = v.findViewById(R.id.edt_residential_land_rate_a);
        edt_residential_land_rate_k = v.findViewById(R.id.edt_residential_land_rate_k);
        edt_residential_land_rate_m = v.findViewById(R.id.edt_residential_land_rate_m);

        edt_commertial_land_area_a = v.findViewById(R.id.edt_commertial_land_area_a);
        edt_commertial_land_area_k = v.findViewById(R.id.edt_commertial_land_area_k);
        edt_commertial_land_area_m = v.findViewById(R.id.edt_commertial_land_area_m);

        edt_commertial_land_rate_a = v.findViewById(R.id.edt_commertial_land_rate_a);
        edt_commertial_land_rate_k = v.findViewById(R.id.edt_commertial_land_rate_k);
        edt_commertial_land_rate_m = v.findViewById(R.id.edt_commertial_land_rate_m);

        edt_other_land_area_a = v.findViewById(R.id.edt_other_land_area_a);
        edt_other_land_area_k = v.findViewById(R.id.edt_other_land_area_k);
        edt_other_land_area_m = v.findViewById(R.id.edt_other_land_area_m);

        edt_other_land_rate_a = v.findViewById(R.id.edt_other_land_rate_a);
        edt_other_land_rate_k = v.findViewById(R.id.edt_other_land_rate_k);
        edt_other_land_rate_m = v.findViewById(R.id.edt_other_land_rate_m);

        edt_retrieved_land_a = v.findViewById(R.id.edt_retrieved_land_a);
        edt_retrieved_land_k = v.findViewById(R.id.edt_retrieved_land_k);
        edt_retrieved_land_m = v.findViewById(R.id.edt_retrieved_land_m);

        ivInspection = v.findViewById(R.id.ivInspection);
        flInspection = v.findViewById(R.id.flInspection);
        cbAuth = v.findViewById(R.id.cbAuth);
        tvAuth = v.findViewById(R.id.tvAuth);
        btnSubmit = v.findViewById(R.id.btnSubmit);

        rvRecords = v.findViewById(R.id.rvRecords);
        // Three-column grid for the photo thumbnails.
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));

    }

    @Override
    public void initializeData() {
        String response = AppUtils.getLoginResponse(getActivity());
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(response, LoginResponseInfo.class);

        // When the parsed response is null, flagged as an error or has no data, the location
        // fields and agreement label stay blank and userObject keeps its empty default.
        if (loginResponseInfo != null && !loginResponseInfo.getError() && loginResponseInfo.getData() != null) {
            userObject = loginResponseInfo.getData().getUser();
            etDistrict.setText(loginResponseInfo.getData().getDistrictName());
            etDivision.setText(loginResponseInfo.getData().getDivisionName());
            etTehsil.setText(loginResponseInfo.getData().getTehsilName());
            // The agreement sentence is built from the admin name and tehsil name, followed by the
            // fixed agreement string.
            tvAuth.setText("I " + userObject.getAdminName() + " " + loginResponseInfo.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin));
        }
    }

    /**
     * Only the twelve category area fields (four categories by three units) get a watcher. Target,
     * rate and retrieved fields do not. The photo frame and the submit button route to onClick.
     */
    @Override
    public void attachListeners() {

        addListerner(edt_agri_land_area_a);
        addListerner(edt_agri_land_area_k);
        addListerner(edt_agri_land_area_m);

        addListerner(edt_residential_land_area_a);
        addListerner(edt_residential_land_area_k);
        addListerner(edt_residential_land_area_m);

        addListerner(edt_commertial_land_area_a);
        addListerner(edt_commertial_land_area_k);
        addListerner(edt_commertial_land_area_m);

        addListerner(edt_other_land_area_a);
        addListerner(edt_other_land_area_k);
        addListerner(edt_other_land_area_m);

        flInspection.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Adds a watcher that recomputes the totals on every change to the given field. The before and
     * after hooks are left empty.
     */
    public void addListerner(EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // onTextChanged fires on each edit, so the retrieved totals follow the fields as
                // the user types.
                addArea();
            }
        });
    }

    /**
     * Parsed values shared by addArea, setAreaAndRates and saveDateinModel. addArea refreshes the
     * area values, but only setAreaAndRates refreshes the targets. saveDateinModel therefore sees
     * current targets only because validation runs just before it.
     */
    public int target_land_a = 0;
    public int target_land_k = 0;
    public int target_land_m = 0;
    public int agri_land_area_a = 0;
    public int agri_land_area_k = 0;
    public int agri_land_area_m = 0;
    public int residential_land_area_a = 0;
    public int residential_land_area_k = 0;
    public int residential_land_area_m = 0;
    public int commertial_land_area_a = 0;
    public int commertial_land_area_k = 0;
    public int commertial_land_area_m = 0;
    public int other_land_area_a = 0;
    public int other_land_area_k = 0;
    public int other_land_area_m = 0;
    public int retrieved_land_a = 0;
    public int retrieved_land_k = 0;
    public int retrieved_land_m = 0;


    /**
     * Rate values, filled by setAreaAndRates when the form is validated. They stay 0 until the
     * first submit attempt.
     */
    public int agri_land_rate_a = 0;
    public int agri_land_rate_k = 0;
    public int agri_land_rate_m = 0;
    public int residential_land_rate_a = 0;
    public int residential_land_rate_k = 0;
    public int residential_land_rate_m = 0;
    public int commertial_land_rate_a = 0;
    public int commertial_land_rate_k = 0;
    public int commertial_land_rate_m = 0;
    public int other_land_rate_a = 0;
    public int other_land_rate_k = 0;
    public int other_land_rate_m = 0;

    /**
     * Parses all twelve area fields, using 0 for an empty or non-numeric entry, since
     * Integer.parseInt throws NumberFormatException for both. It then sums each unit across the
     * four categories without carrying between units. Example: agriculture 0 acre 5 kanal 15 marla
     * plus residential 0 acre 4 kanal 10 marla gives 0, 9 and 25, and the 25 marla is not folded
     * into a kanal.
     */
    public void addArea() {
        try {
            agri_land_area_a = Integer.parseInt(edt_agri_land_area_a.getText().toString());
        } catch (Exception ex) {
            agri_land_area_a = 0;
        }

        try {
            agri_land_area_k = Integer.parseInt(edt_agri_land_area_k.getText().toString());
        } catch (Exception ex) {
            agri_land_area_k = 0;
        }

        try {
            agri_land_area_m = Integer.parseInt(edt_agri_land_area_m.getText().toString());
        } catch (Exception ex) {
            agri_land_area_m = 0;
        }

        try {
            residential_land_area_a = Integer.parseInt(edt_residential_land_area_a.getText().toString());
        } catch (Exception ex) {
            residential_land_area_a = 0;
        }

        try {
            residential_land_area_k = Integer.parseInt(edt_residential_land_area_k.getText().toString());
        } catch (Exception ex) {
            residential_land_area_k = 0;
        }

        try {
            residential_land_area_m = Integer.parseInt(edt_residential_land_area_m.getText().toString());
        } catch (Exception ex) {
            residential_land_area_m = 0;
        }

        try {
            commertial_land_area_a = Integer.parseInt(edt_commertial_land_area_a.getText().toString());
        } catch (Exception ex) {
            commertial_land_area_a = 0;
        }

        try {
            commertial_land_area_k = Integer.parseInt(edt_commertial_land_area_k.getText().toString());
        } catch (Exception ex) {
            commertial_land_area_k = 0;
        }

        try {
            commertial_land_area_m = Integer.parseInt(edt_commertial_land_area_m.getText().toString());
        } catch (Exception ex) {
            commertial_land_area_m = 0;
        }

        try {
            other_land_area_a = Integer.parseInt(edt_other_land_area_a.getText().toString());
        } catch (Exception ex) {
            other_land_area_a = 0;
        }

        try {
            other_land_area_k = Integer.parseInt(edt_other_land_area_k.getText().toString());
        } catch (Exception ex) {
            other_land_area_k = 0;
        }

        try {
            other_land_area_m = Integer.parseInt(edt_other_land_area_m.getText().toString());
        } catch (Exception ex) {
            other_land_area_m = 0;
        }

        // Each unit is summed on its own. The marla conversion happens later in isValidateForm,
        // which reads these totals back from the text fields.
        retrieved_land_a = agri_land_area_a + residential_land_area_a + commertial_land_area_a + other_land_area_a;
        retrieved_land_k = agri_land_area_k + residential_land_area_k + commertial_land_area_k + other_land_area_k;
        retrieved_land_m = agri_land_area_m + residential_land_area_m + commertial_land_area_m + other_land_area_m;
        // Writing the totals to the retrieved fields is what lets isValidateForm compare them with
        // the target, because it parses the text rather than these ints.
        edt_retrieved_land_a.setText(String.valueOf(retrieved_land_a));
        edt_retrieved_land_k.setText(String.valueOf(retrieved_land_k));
        edt_retrieved_land_m.setText(String.valueOf(retrieved_land_m));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.flInspection:
                // A capture is allowed while fewer than three pictures exist, so at most three are
                // kept. takePictures receives the frame view.
                if (inspectionPicObjects.size() < 3)
                    takePictures(flInspection);
                else
                    Toast.makeText(getActivity(), "no more pics allow", Toast.LENGTH_LONG).show();

                break;

            case R.id.btnSubmit:

                // Validation fills the rate and target fields that saveDateinModel copies, and it
                // rejects a null location before saveDateinModel reads it, so this order must
                // stay.
                if (isValidateForm()) {

                    saveDateinModel();
                    // 106 is the request code that onPostExecution matches to decode the reply.
                    if (NetworkUtils.isNetworkAvailable(getActivity()))
                        callPostMethod(Keys.getUrl(), 106, createJsonObject(postObject));
                    else {

                        // Offline, the request code is appended to the base URL to form the stored
                        // address, and the JSON is rebuilt for storage. An insert result above
                        // zero counts as saved and shows an info dialog whose reference 1 closes
                        // the screen; otherwise an error dialog is shown.
                        String postUrl = Keys.getUrl() + 106;
                        if (pushUnsentDataInDB(createJsonObject(postObject).toString(), postUrl) > 0)
                            HttpUtils.showInfoDialog(getActivity(), getResources().getString(R.string.record_has_been_saved_on_device), "Ok", this, 1);
                        else

                            HttpUtils.showDialog
                                    (getResources().getString(R.string.issue_saving_on_device), getResources().getString(R.string.app_name),
                                            getActivity(), true, false, getResources().getString(R.string.ok)
                                            , "", false);
                    }
                }
                break;

        }
    }

    /**
     * Serializes with Gson and reparses the string into an org.json object. If parsing throws, the
     * stack trace is printed and the empty object created first is returned, so the caller still
     * posts or stores an object.
     */
    private JSONObject createJsonObject(NewActivity3PostObject postObject) {
        Gson gson = new Gson();
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(gson.toJson(postObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns true when nothing set cancel. The else-if chain reports only the first failing field
     * check, in this order: location text, each category's acre, kanal and marla rate, other-land
     * details, a non-zero total, occupation details and the agreement box. The target comparison
     * and the location check then run apart from the chain, so they can cancel a form whose fields
     * all passed.
     */
    private boolean isValidateForm() {
        boolean cancel = false;
        String message = "";

        // Must come first, because the rate checks below compare against fields that only this
        // call refreshes. The area values instead rely on addArea having run from the watchers.
        setAreaAndRates();

        Log.e(getClass().getName(), "other_land_area_a = " + other_land_area_a);
        Log.e(getClass().getName(), "other_land_area_k = " + other_land_area_k);
        Log.e(getClass().getName(), "other_land_area_m = " + other_land_area_m);


        if (JsonUtils.isEmpty(et_rsl_locaiton_area)) {
            et_rsl_locaiton_area.setError(getResources().getString(R.string.please_fill));
            cancel = true;
            message = getString(R.string.Please_enter_Location_AreaofStateLandunderIllegalOccupation);
        } else if (agri_land_area_a > 0 && agri_land_rate_a == 0) {
            // Each rate check pairs one category with one unit. Area above 0 with rate 0 fails,
            // while a rate typed without an area is accepted. An unparsable rate counts as 0 and
            // fails too.
            cancel = true;
            message = getString(R.string.please_enter_agriculture_acre_rate);
        } else if (agri_land_area_k > 0 && agri_land_rate_k == 0) {
            cancel = true;
            message = getString(R.string.please_enter_agriculture_kanal_rate);
        } else if (agri_land_area_m > 0 && agri_land_rate_m == 0) {
            cancel = true;
            message = getString(R.string.please_enter_agriculture_marla_rate);
        } else if (residential_land_area_a > 0 && residential_land_rate_a == 0) {
            cancel = true;
            message = getString(R.string.please_enter_residential_acre_rate);
        } else if (residential_land_area_k > 0 && residential_land_rate_k == 0) {
            cancel = true;
            message = getString(R.string.please_enter_residential_kanal_rate);
        } else if (residential_land_area_m > 0 && residential_land_rate_m == 0) {
            cancel = true;
            message = getString(R.string.please_enter_residential_marla_rate);
        } else if (commertial_land_area_a > 0 && commertial_land_rate_a == 0) {
            cancel = true;
            message = getString(R.string.please_enter_commercial_acre_rate);
        } else if (commertial_land_area_k > 0 && commertial_land_rate_k == 0) {
            cancel = true;
            message = getString(R.string.please_enter_commercial_kanal_rate);
        } else if (commertial_land_area_m > 0 && commertial_land_rate_m == 0) {
            cancel = true;
            message = getString(R.string.please_enter_commercial_marla_rate);
        } else if (other_land_area_a > 0 && other_land_rate_a == 0) {
            cancel = true;
            message = getString(R.string.please_enter_other_acre_rate);
        } else if (other_land_area_k > 0 && other_land_rate_k == 0) {
            cancel = true;
            message = getString(R.string.please_enter_other_kanal_rate);
        } else if (other_land_area_m > 0 && other_land_rate_m == 0) {
            cancel = true;
            message = getString(R.string.please_enter_other_marla_rate);
        } else if ((other_land_area_a > 0 || other_land_area_k > 0 || other_land_area_m > 0)
                && et_other_detail.getText().toString().equalsIgnoreCase("")) {
            // Other-land details are required only when at least one other-land unit is above
            // zero.
            cancel = true;
            message = getString(R.string.please_enter_other_land_details);
        } else if (retrieved_land_a == 0 && retrieved_land_k == 0 && retrieved_land_m == 0) {
            // All three retrieved totals at zero means no category has any area.
            cancel = true;
            message = getString(R.string.Please_enter_at_least_one_land_acre_kanal_marla_values);
        } else if (JsonUtils.isEmpty(et_rsl_detais)) {
            et_rsl_detais.setError(getResources().getString(R.string.please_fill));
            cancel = true;
            message = getString(R.string.Please_enter_DetailsofIllegalOccupationOperations);
        } else if (!cbAuth.isChecked()) {
            cancel = true;
            message = "Please, select " + getString(R.string.correct_information_agreement);
        }

        // totals in marla: 1 acre = 8 kanal, 1 kanal = 20 marla
        int total_target_land = 0;
        // Acre and kanal are scaled up before marla is added. Example: a target of 1 acre 2 kanal
        // 5 marla gives (1 × 8 + 2) × 20 + 5 = 205 marla. An unparsable part adds nothing.
        try {
            total_target_land += Integer.valueOf(edt_target_land_a.getText().toString());
        } catch (Exception ex) {

        }
        total_target_land *= 8;
        try {
            total_target_land += Integer.valueOf(edt_target_land_k.getText().toString());
        } catch (Exception ex) {

        }
        total_target_land *= 20;
        try {
            total_target_land += Integer.valueOf(edt_target_land_m.getText().toString());
        } catch (Exception ex) {

        }

        int total_retrieved_land = 0;
        try {
            // Retrieved totals are read back from the text that addArea wrote. Example: 0 acre 10
            // kanal 15 marla gives (0 × 8 + 10) × 20 + 15 = 215 marla. The unnormalized 15 marla
            // is counted in full.
            total_retrieved_land += Integer.valueOf(edt_retrieved_land_a.getText().toString());
        } catch (Exception ex) {

        }

        total_retrieved_land *= 8;
        try {
            total_retrieved_land += Integer.valueOf(edt_retrieved_land_k.getText().toString());
        } catch (Exception ex) {

        }
        total_retrieved_land *= 20;
        try {
            total_retrieved_land += Integer.valueOf(edt_retrieved_land_m.getText().toString());
        } catch (Exception ex) {

        }

        // With the two examples above, 215 exceeds 205, so the form is cancelled and a dialog
        // carries the land error instead of the toast. Equal totals pass, and an empty target
        // counts as 0 marla.
        if (total_retrieved_land > total_target_land) {
            cancel = true;
            String msg = getString(R.string.Land_Error);
            HttpUtils.showDialog(msg, getString(R.string.app_name),
                    getActivity(), true, false, getString(R.string.ok)
                    , "", false);
        }
        // saveDateinModel reads myLocation without a null check, so a null location has to stop
        // submission here. This message replaces any message chosen earlier.
        if (myLocation == null) {
            cancel = true;
            message = getString(R.string.Please_while_updating_your_location);
        }

        // A single centred toast shows the chosen message. When only the land check cancelled, the
        // message is empty and no toast appears.
        if (!message.equals("")) {

            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return !cancel;
    }

    /**
     * Stores the JSON and post URL for later sending. onClick compares the returned value with
     * zero to decide which dialog to show.
     */
    private long pushUnsentDataInDB(String data, String postUrl) {
        return mDbManager.insertUnsentRecord(data, postUrl);
    }

    /**
     * Builds a fresh post object from the cached ints and the current text. Areas, rates and
     * targets travel as parsed ints, not raw text, so an unparsable entry is sent as 0.
     */
    private void saveDateinModel() {
        postObject = new NewActivity3PostObject();
        postObject.setMethod("retrieval_of_state_land_security");
        postObject.setAdminId(userObject.getAdminId());
        postObject.setRslLocaitonArea(et_rsl_locaiton_area.getText().toString());
        postObject.setRslDetais(et_rsl_detais.getText().toString());


        // Targets come from setAreaAndRates. The "" + prefix turns each int into its decimal
        // string, so 0 is sent as "0".
        postObject.setLandTargetAcre("" + target_land_a);
        postObject.setLandTargetKanal("" + target_land_k);
        postObject.setLandTargetMarla("" + target_land_m);

        // The totals are the per-unit sums from addArea, without carrying between units.
        postObject.setLandTotalAcre("" + retrieved_land_a);
        postObject.setLandTotalKanal("" + retrieved_land_k);
        postObject.setLandTotalMarla("" + retrieved_land_m);

        // A category joins the list when any of its units is above zero. All three of its rates go
        // with it, including zeros for units without area.
        if (agri_land_area_a > 0 || agri_land_area_k > 0 || agri_land_area_m > 0) {
            agriculture = new StateLandRetrieved(getString(R.string.Agriculture), agri_land_area_a, agri_land_area_k, agri_land_area_m, agri_land_rate_a, agri_land_rate_k, agri_land_rate_m);
            postObject.getStateLandRetrieved().add(agriculture);
        }

        if (residential_land_area_a > 0 || residential_land_area_k > 0 || residential_land_area_m > 0) {
            residential = new StateLandRetrieved(getString(R.string.Residential), residential_land_area_a, residential_land_area_k, residential_land_area_m, residential_land_rate_a, residential_land_rate_k, residential_land_rate_m);
            postObject.getStateLandRetrieved().add(residential);
        }

        if (commertial_land_area_a > 0 || commertial_land_area_k > 0 || commertial_land_area_m > 0) {
            commertial = new StateLandRetrieved(getString(R.string.Commercial), commertial_land_area_a, commertial_land_area_k, commertial_land_area_m, commertial_land_rate_a, commertial_land_rate_k, commertial_land_rate_m);
            postObject.getStateLandRetrieved().add(commertial);
        }

        if (other_land_area_a > 0 || other_land_area_k > 0 || other_land_area_m > 0) {
            // Only the other category carries the free-text details, through the extra constructor
            // argument.
            other = new StateLandRetrieved(getString(R.string.Other), other_land_area_a, other_land_area_k, other_land_area_m, other_land_rate_a, other_land_rate_k, other_land_rate_m, et_other_detail.getText().toString());
            postObject.getStateLandRetrieved().add(other);
        }

        // Latitude and longitude are joined by a comma and a space. Validation has already
        // rejected a null location.
        postObject.setRslGeotag(myLocation.getLatitude() + ", " + myLocation.getLongitude());

        // Changes the picture objects in place. These are the same instances held by the list the
        // grid adapter shows, so the data-URI prefix is written into that shared list, once: a
        // second submit leaves it.
        for (InspectionPicObject o : inspectionPicObjects
        ) {
            if (!o.getImage().startsWith("data:image/png;base64,"))
                o.setImage("data:image/png;base64," + o.getImage());
        }
        postObject.setRslPicture(inspectionPicObjects);
        // The timestamp comes from getSystemDate, while onResume may prefer location time for its
        // log line.
        postObject.setRsl_date_time(getSystemDate());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * A new adapter over the same list is set after each capture, so the grid redraws with every
     * picture. Its callback is this fragment, whose picture handlers are empty.
     */
    private void setPicAdapter(ArrayList<InspectionPicObject> recordings) {
        recordsListAdapter = new PicGridAdapter(getActivity(), recordings, this);
        rvRecords.setAdapter(recordsListAdapter);
    }

    @Override
    public void onViewClick(View view, int pos) {

    }


    /**
     * Reference 1 is used by both success dialogs, the offline save and the server reply, and
     * backs out of the screen. Other references do nothing.
     */
    @Override
    public void onDialogPositiveButtonClick(int reference) {

        switch (reference) {

            case 1:
                getActivity().onBackPressed();
                break;

        }
    }

    @Override
    public void onViewClick(String picPosition, int pos) {

    }

    /**
     * Ignores a null or empty result. A reply starting with '<' is treated as markup and shown raw
     * in a dialog instead of being parsed. Request codes other than 106 are ignored.
     */
    @Override
    public void onPostExecution(String result, int requestCode) {
        if (result != null && result.length() > 0) {
            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name),
                        getActivity(), true, false, getString(R.string.ok)
                        , "", false);
            } else {
                switch (requestCode) {

                    case 106:
                        // No error with status 200 shows the server message and closes the screen
                        // through reference 1. An error with status 201 sends the user back to
                        // login. Every other pair shows the message in a plain dialog, and a null
                        // parse shows nothing.
                        FormResponseObject serviceResponse = (FormResponseObject) JsonUtils.fromJson
                                (result, FormResponseObject.class);
                        if (serviceResponse != null) {
                            if (!serviceResponse.isError() && serviceResponse.getStatus() == 200) {
                                HttpUtils.showInfoDialog(getActivity(), serviceResponse.getMessage(),
                                        "Ok", this, 1);
                            } else if (serviceResponse.isError() && serviceResponse.getStatus() == 201) {
                                AppUtils.showMessageAndRedirectToLogin(getActivity(), serviceResponse.getMessage());
                            } else {
                                HttpUtils.showDialog(serviceResponse.getMessage(), getString(R.string.app_name),
                                        getActivity(), true, false, getString(R.string.ok)
                                        , "", false);
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int reference) {

    }

    /**
     * Sets the title and toolbar state. The date is chosen only for logging: location time when a
     * fix exists, otherwise system time.
     */
    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle("" + getString(R.string.inspection));
        String date, dateSource;
        if (myLocation != null) {
            date = getDateFromLocation();
            dateSource = "Location Time";
        } else {
            date = getSystemDate();
            dateSource = "System Time";
        }
        Log.d(dateSource, date);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    /**
     * Reads the capture from the shared temporary file, corrects its orientation and scales it
     * with the 279 and 243 arguments. For request code 3 it appends the image as Base64 and
     * refreshes the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or an empty temporary file returns early and leaves the file in
        // place.
        if (resultCode != Activity.RESULT_OK || AppConstants.emptyFile.length() <= 0L)
            return;


        Bitmap fixedImage = ImageHelper.getInstance().fixOrientation
                (BitmapFactory.decodeFile(AppConstants.emptyFile.toString()), AppConstants.emptyFile);
        Bitmap image = ImageHelper.getInstance().resizeBitmap(getResources(),
                fixedImage, 279, 243);


        // Any other request code still decodes and scales the image, but nothing keeps it.
        if (requestCode == 3) {
            InspectionPicObject picture = new InspectionPicObject();
            picture.setImage(ImageHelper.getInstance().encodeToBase64(image));
            inspectionPicObjects.add(picture);
            setPicAdapter(inspectionPicObjects);
        }

        // The temporary file is deleted after every successful capture, whether or not a picture
        // was kept.
        AppConstants.emptyFile.delete();
    }

    /**
     * Parses rates and target parts into the cached fields. As in addArea, a field that is empty
     * or non-numeric resets the value to 0.
     */
    public void setAreaAndRates() {
        try {
            agri_land_rate_a = Integer.parseInt(edt_agri_land_rate_a.getText().toString());
        } catch (Exception ex) {
            agri_land_rate_a = 0;
        }
        try {
            agri_land_rate_k = Integer.parseInt(edt_agri_land_rate_k.getText().toString());
        } catch (Exception ex) {
            agri_land_rate_k = 0;
        }
        try {
            agri_land_rate_m = Integer.parseInt(edt_agri_land_rate_m.getText().toString());
        } catch (Exception ex) {
            agri_land_rate_m = 0;
        }
        try {
            residential_land_rate_a = Integer.parseInt(edt_residential_land_rate_a.getText().toString());
        } catch (Exception ex) {
            residential_land_rate_a = 0;
        }

        try {
            residential_land_rate_k = Integer.parseInt(edt_residential_land_rate_k.getText().toString());
        } catch (Exception ex) {
            residential_land_rate_k = 0;
        }

        try {
            residential_land_rate_m = Integer.parseInt(edt_residential_land_rate_m.getText().toString());
        } catch (Exception ex) {
            residential_land_rate_m = 0;
        }
        try {
            commertial_land_rate_a = Integer.parseInt(edt_commertial_land_rate_a.getText().toString());
        } catch (Exception ex) {
            commertial_land_rate_a = 0;
        }
        try {
            commertial_land_rate_k = Integer.parseInt(edt_commertial_land_rate_k.getText().toString());
        } catch (Exception ex) {
            commertial_land_rate_k = 0;
        }
        try {
            commertial_land_rate_m = Integer.parseInt(edt_commertial_land_rate_m.getText().toString());
        } catch (Exception ex) {
            commertial_land_rate_m = 0;
        }
        try {
            other_land_rate_a = Integer.parseInt(edt_other_land_rate_a.getText().toString());
        } catch (Exception ex) {
            other_land_rate_a = 0;
        }
        try {
            other_land_rate_k = Integer.parseInt(edt_other_land_rate_k.getText().toString());
        } catch (Exception ex) {
            other_land_rate_k = 0;
        }
        try {
            other_land_rate_m = Integer.parseInt(edt_other_land_rate_m.getText().toString());
        } catch (Exception ex) {
            other_land_rate_m = 0;
        }

        // Targets are parsed here and not in addArea, so target_land_* change only when validation
        // runs.
        try {
            target_land_a = Integer.parseInt(edt_target_land_a.getText().toString());
        } catch (Exception ex) {
            target_land_a = 0;
        }

        try {
            target_land_k = Integer.parseInt(edt_target_land_k.getText().toString());
        } catch (Exception ex) {
            target_land_k = 0;
        }

        try {
            target_land_m = Integer.parseInt(edt_target_land_m.getText().toString());
        } catch (Exception ex) {
            target_land_m = 0;
        }

    }
}
