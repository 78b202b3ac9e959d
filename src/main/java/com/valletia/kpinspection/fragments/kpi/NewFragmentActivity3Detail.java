/*
 * Shows the stored details of one retrieved state land record, passed in as a serializable Rsl
 * argument, by copying its values into the screen's text fields and listing its pictures.
 * District, division and tehsil come from the login response saved on the device, and the
 * signed-in user's name goes into the agreement text beside the checkbox. Target, total and
 * per-category areas and rates are each split into acre, kanal and marla boxes, and each land
 * category fills its own set of boxes. initializeData reads info and the views, so it relies on
 * initializationBundle and initializeControls having already run.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity3PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list.Iarc;
import com.valletia.kpinspection.model_entities.kpi_models.login.AraziRecordCenter;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list.RetrievedLand;
import com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list.Rsl;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the callback methods it implements, only the positive dialog button for request code 1, the
 * multiple-choice callback's log line and onResume do any work; the rest have empty bodies.
 */
public class NewFragmentActivity3Detail extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {
    public EditText etDistrict, etDivision, etTehsil;
    public ImageView ivInspection;
    public FrameLayout flInspection;
    public LinearLayout llActionTyp, llHoarding, llInspectionImages;
    public Button btnSubmit;
    public String strInspection = "";
    public RecyclerView rvRecords;
    public CheckBox cbAuth;
    /**
     * The record being displayed; it stays null until initializationBundle reads it from the
     * arguments, and initializeData dereferences it without a check.
     */
    public Rsl info;
    private EditText et_rsl_locaiton_area;
    private List<Rsl> complaintArrayList = new ArrayList<>();
    private ArrayList<Rsl> filteredComplaint = new ArrayList<>();
    private TextView tvAuth;
    /**
     * Starts as an empty User and is replaced by the logged-in user only when the saved login
     * response parses and reports no error.
     */
    private User userObject = new User();
    private EditText edt_target_land_a;
    private EditText edt_target_land_k;
    private EditText edt_target_land_m;
    private EditText edt_agri_land_area_a;
    private EditText edt_agri_land_area_k;
    private EditText edt_agri_land_area_m;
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
    private EditText edt_retrieved_land_a;
    private EditText edt_retrieved_land_k;
    private EditText edt_retrieved_land_m;
    private EditText et_rsl_detais, et_other_detail;
    private EditText etDetails;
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

    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();
    private List<MarketsOfTehsil> markets_of_tehsils = new ArrayList<>();
    private List<AraziRecordCenter> araziRecordCenters = new ArrayList<>();
    private List<Iarc> iarcs = new ArrayList<>();

    public NewActivity3PostObject postObject;
    public String actions_Ids = "";
    public int market_Id = -1;
    public int arazi_Id = -1;
    public int qanungoi_Id = -1;
    public int item_Id = -1;
    public int bagid = -1;
    /**
     * Prefix joined to every picture path in addRow; if the directory lookup throws it keeps its
     * initial value, and each path is then loaded exactly as stored in the record.
     */
    public String fileDir = "";

    public NewFragmentActivity3Detail() {
    }

    /**
     * Callers must put a Serializable Rsl in args under AppConstants.BUNDLE_KEY, because
     * initializationBundle casts whatever is stored there and initializeData reads its fields
     * straight away.
     */
    public static NewFragmentActivity3Detail getInstance(Bundle args, String title, int IconId) {
        NewFragmentActivity3Detail chemicalFragment = new NewFragmentActivity3Detail();
        chemicalFragment.setArguments(args);
        chemicalFragment.setFragmentTitle(title);
        chemicalFragment.setFragmentIconId(IconId);
        return chemicalFragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity3_new_layout_detail;
    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // The cast throws ClassCastException if the key holds some other Serializable type, and
        // getArguments is only set when the fragment is built through getInstance.
        info = (Rsl) getArguments().getSerializable(AppConstants.BUNDLE_KEY);
    }

    @Override
    public void initializeControls(View v) {
        // Every EditText bound here is later filled in initializeData, so a missing id in the
        // layout makes that setText call throw a NullPointerException.
        etDivision = v.findViewById(R.id.etDivision);
        etDistrict = v.findViewById(R.id.etDistrict);
        etTehsil = v.findViewById(R.id.etTehsil);
        et_rsl_locaiton_area = v.findViewById(R.id.et_rsl_locaiton_area);
        et_other_detail = v.findViewById(R.id.et_other_detail);
        et_rsl_detais = v.findViewById(R.id.et_rsl_detais);
        llInspectionImages = v.findViewById(R.id.llInspectionImages);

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
        // The grid shows three cells per row; nothing in this class gives the RecyclerView an
        // adapter.
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    public void initializeData() {

        // The login response is stored as JSON and parsed again on each call; if parsing gives
        // null, error is true or data is absent, the location fields stay empty and userObject
        // stays blank.
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (loginResponseInfo != null && !loginResponseInfo.getError() && loginResponseInfo.getData() != null) {
            etDistrict.setText(loginResponseInfo.getData().getDistrictName());
            etDivision.setText(loginResponseInfo.getData().getDivisionName());
            etTehsil.setText(loginResponseInfo.getData().getTehsilName());
            userObject = loginResponseInfo.getData().getUser();
            // Builds "I", the admin name, the tehsil name and the agreement string, each separated
            // by one space; an admin named "Ali" in tehsil "Kohat" gives "I Ali Kohat " followed
            // by the agreement text.
            tvAuth.setText(new StringBuilder().append("I ").append(userObject.getAdminName()).append(" ").append(loginResponseInfo.getData().getTehsilName()).append(" ").append(getString(R.string.correct_information_agreement_by_admin)).toString());
        }


        // Record-level values are shown as stored, with no parsing, so the text boxes hold exactly
        // what the record contains.
        et_rsl_locaiton_area.setText(info.getRslLocaitonArea());
        edt_target_land_a.setText(info.getLandTargetAcre());
        edt_target_land_k.setText(info.getLandTargetKanal());
        edt_target_land_m.setText(info.getLandTargetMarla());
        edt_retrieved_land_a.setText(info.getLandTotalAcre());
        edt_retrieved_land_k.setText(info.getLandTotalKanal());
        edt_retrieved_land_m.setText(info.getLandTotalMarla());
        et_rsl_detais.setText(info.getRslDetais());

        // Each retrieved land entry is matched against four fixed category names, ignoring case,
        // so "AGRICULTURE" and "agriculture" both fill the agriculture boxes; entries with any
        // other category are skipped, and a later entry in the same category overwrites the
        // earlier one's values.
        for (int i = 0; i < info.getRetrievedLands().size(); i++) {
            RetrievedLand retrievedLand = info.getRetrievedLands().get(i);


            // getLandCategory is called without a null check, so an entry with no category throws
            // here and stops the remaining entries from being shown.
            if (retrievedLand.getLandCategory().equalsIgnoreCase("Agriculture")) {
                edt_agri_land_area_k.setText(retrievedLand.getLandKanal());
                edt_agri_land_area_a.setText(retrievedLand.getLandAcre());
                edt_agri_land_area_m.setText(retrievedLand.getLandMarla());

                edt_agri_land_rate_k.setText(retrievedLand.getLandRatePerKanal());
                edt_agri_land_rate_a.setText(retrievedLand.getLandRatePerAcre());
                edt_agri_land_rate_m.setText(retrievedLand.getLandRatePerMarla());


            } else if (retrievedLand.getLandCategory().equalsIgnoreCase("Residential")) {
                edt_residential_land_area_a.setText(retrievedLand.getLandAcre());
                edt_residential_land_area_k.setText(retrievedLand.getLandKanal());
                edt_residential_land_area_m.setText(retrievedLand.getLandMarla());


                edt_residential_land_rate_a.setText(retrievedLand.getLandRatePerAcre());
                edt_residential_land_rate_k.setText(retrievedLand.getLandRatePerKanal());
                edt_residential_land_rate_m.setText(retrievedLand.getLandRatePerMarla());


            } else if (retrievedLand.getLandCategory().equalsIgnoreCase("Commercial")) {
                edt_commertial_land_area_a.setText(retrievedLand.getLandAcre());
                edt_commertial_land_area_k.setText(retrievedLand.getLandKanal());
                edt_commertial_land_area_m.setText(retrievedLand.getLandMarla());


                edt_commertial_land_rate_a.setText(retrievedLand.getLandRatePerAcre());
                edt_commertial_land_rate_k.setText(retrievedLand.getLandRatePerKanal());
                edt_commertial_land_rate_m.setText(retrievedLand.getLandRatePerMarla());


            } else if (retrievedLand.getLandCategory().equalsIgnoreCase("Other")) {
                edt_other_land_area_a.setText(retrievedLand.getLandAcre());
                edt_other_land_area_k.setText(retrievedLand.getLandKanal());
                edt_other_land_area_m.setText(retrievedLand.getLandMarla());


                edt_other_land_rate_a.setText(retrievedLand.getLandRatePerAcre());
                edt_other_land_rate_k.setText(retrievedLand.getLandRatePerKanal());
                edt_other_land_rate_m.setText(retrievedLand.getLandRatePerMarla());

                // Only the Other category carries a free-text detail, so et_other_detail stays
                // empty unless an entry with that category is present.
                et_other_detail.setText(retrievedLand.getOtherDetail());

            }
        }

        // Any failure in resolving the file directory is swallowed so the screen still opens;
        // pictures are then loaded using their bare stored paths.
        try {
            fileDir = AppUtils.getFileDir(getActivity());
        } catch (Exception e) {

        }
        // This must run after fileDir is set, because addRow prefixes each picture path with it at
        // the moment the row is built.
        showImages(info.getRslPictures());

    }

    @Override
    public void attachListeners() {
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title is set again each time the fragment returns to the
        // foreground.
        super.onResume();
        setNavigationTitle(new StringBuilder().append(" ").append(getString(R.string.Details)).toString());
        // The date is taken from the last known location when one exists, otherwise from the
        // device clock; it is only written to the log.
        String dateTime = "";
        if (myLocation != null) {
            dateTime = getDateFromLocation();
            Log.d("Location Time", dateTime);
        } else {
            dateTime = getSystemDate();
            Log.d("System Time", dateTime);
        }

        // The three toolbar calls run in this order on each resume, so the sync hide comes after
        // the sync show.
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Request code 1 closes the screen through the activity's back handling; every other
        // request code is ignored.
        if (requestCode == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onPostExecution(String result, int requestCode) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb.isChecked()) {

        }
    }

    @Override
    public void onMultipleClick(String requestFor, final ArrayList<SpinnerObject> list) {
        Log.d("Multi click 2", "2");
        // The request is matched against a localized string resource, so the comparison depends on
        // the text of the current locale.
        if (requestFor.equalsIgnoreCase(getResources().getString(R.string.nature_of_violation))) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onViewClick(View view, int position) {
    }

    @Override
    public void onViewClick(String requestFor, int position) {
    }


    /**
     * Builds one picture row: it inflates the row layout, loads the file at fileDir plus path into
     * its image view, and appends the row to llInspectionImages.
     */
    public void addRow(String path) {
        try {

            LayoutInflater mInflater = LayoutInflater.from(getContext());
            // The row is inflated without a parent, so it gets no layout params from the
            // container; they are set explicitly below before it is added.
            final View mAddingLayout = mInflater.inflate(R.layout.uploaded_image_row, null, false);

            String imagePath = fileDir + path;
            ImageView inspectionImage = mAddingLayout.findViewById(R.id.imgUploadedImage);

            // Glide loads the image asynchronously and ties the request to this fragment's
            // lifecycle, so the row is added straight away and the picture appears once loaded.
            Glide.with(this).load(imagePath).into(inspectionImage);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 5 top and 5 bottom are raw pixels and not
            // density-scaled.
            layoutparams.setMargins(0, 5, 0, 5);
            mAddingLayout.setLayoutParams(layoutparams);
            // Any exception while building the row is swallowed, so a single failing picture is
            // left out and the rows for the other paths are still added.
            llInspectionImages.addView(mAddingLayout);
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the picture list from scratch: it removes all existing rows, then adds one row per
     * path in list order through addRow.
     */
    public void showImages(List<String> path) {
        try {

            // Clearing first keeps repeated calls from stacking duplicate rows; a failure while
            // clearing is swallowed and the new rows are still appended.
            llInspectionImages.removeAllViews();
        } catch (Exception e) {

        }
        // An empty list leaves the container empty, while a null list throws on size().
        for (int x = 0; x < path.size(); x++
        ) {
            addRow(path.get(x));
        }
    }
}
