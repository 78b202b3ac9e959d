/*
 * Shows one ARC inspection record passed in by the listing screen, with almost every field
 * disabled. initializationBundle takes the Iarc from the fragment arguments. initializeControls
 * binds the views. initializeData then fills them from two sources: the login response stored on
 * the device, which supplies the location names, the agreement text and the two center lists, and
 * the record itself. It looks up the center address in those lists. It then adds one row per
 * picture, with each path built from the file directory the listing screen saved.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.ui.dialog.AppUtils;
import app.config.AppConstants;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity1PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list.Iarc;
import com.valletia.kpinspection.model_entities.kpi_models.login.AraziRecordCenter;
import com.valletia.kpinspection.model_entities.kpi_models.login.ArcQanungoi;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentActivity2Detail extends BaseFragment implements DialogClickCallback, View.OnClickListener, RadioGroup.OnCheckedChangeListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {


    /**
     * Only one of this pair is checked, chosen by the record's center type in initializeData.
     */
    public RadioButton rbArazi;
    public RadioButton rbQanungoi;
    public RecyclerView rvRecords;
    public EditText etDivision, etDistrict, etTehsil;


    public CheckBox cbAuth;
    public ImageView ivInspection;
    public int qanungoi_Id = -1;

    public LinearLayout llHoarding, llActionTyp, llInspectionImages;

    public String actions_Ids = "";
    public int market_Id = -1;

    public int item_Id = -1;
    public int bagid = -1;

    private User userObject = new User();

    private List<MarketsOfTehsil> markets_of_tehsils = new ArrayList<>();
    private List<AraziRecordCenter> araziRecordCenters = new ArrayList<>();
    private List<ArcQanungoi> arcQanungois = new ArrayList<>();


    private EditText et_arazi_center,etnumber_of_KhewatMutation,etnumber_of_pending_mutation,etnumber_of_missung_mutation;
    private EditText et_action_taken;


    private RadioGroup rgIsArazi_qanungoi;


    public NewActivity1PostObject postObject;

    private List<Iarc> iarcs = new ArrayList<>();
    public Iarc info = null;
    public int arazi_Id = -1;

    public String fileDir = "";

    private TextView tvAuth;

    public static NewFragmentActivity2Detail getInstance(Bundle bundle, String title, int fragmentIconId) {
        NewFragmentActivity2Detail fragment = new NewFragmentActivity2Detail();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(fragmentIconId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity2_new_layout_detail;
    }

    @Override
    public void initializationBundle(Bundle extras) {
        Bundle bundle = getArguments();
        // Reads the record the listing stored under BUNDLE_KEY and ignores the extras parameter.
        // initializeData dereferences info without a null check, so a record must be present under
        // this key.
        info = (Iarc) bundle.getSerializable(AppConstants.BUNDLE_KEY);
    }

    @Override
    public void initializeControls(View v) {

        // Views are looked up once here. initializeData and showImages write into them, so they
        // need this binding first.
        rbArazi = v.findViewById(R.id.rbArazi);
        rbQanungoi = v.findViewById(R.id.rbQanungoi);

        etDivision = v.findViewById(R.id.etDivision);
        etDivision.setEnabled(false);

        etDistrict = v.findViewById(R.id.etDistrict);
        etDistrict.setEnabled(false);

        etTehsil = v.findViewById(R.id.etTehsil);
        etTehsil.setEnabled(false);

        tvAuth = v.findViewById(R.id.tvAuth);
        tvAuth.setEnabled(false);

        llInspectionImages = v.findViewById(R.id.llInspectionImages);

        et_arazi_center = v.findViewById(R.id.et_arazi_center);
        et_arazi_center.setEnabled(false);

        etnumber_of_KhewatMutation = v.findViewById(R.id.etnumber_of_KhewatMutation);
        etnumber_of_KhewatMutation.setEnabled(false);

        etnumber_of_pending_mutation = v.findViewById(R.id.etnumber_of_pending_mutation);
        etnumber_of_pending_mutation.setEnabled(false);

        etnumber_of_missung_mutation = v.findViewById(R.id.etnumber_of_missung_mutation);
        etnumber_of_missung_mutation.setEnabled(false);

        et_action_taken = v.findViewById(R.id.et_action_taken);

        ivInspection = v.findViewById(R.id.ivInspection);
        cbAuth = v.findViewById(R.id.cbAuth);


        rvRecords = v.findViewById(R.id.rvRecords);
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        rgIsArazi_qanungoi = v.findViewById(R.id.rgIsArazi_qanungoi);

        cbAuth = v.findViewById(R.id.cbAuth);


    }

    @Override
    public void initializeData() {


        // If the stored login is missing, flagged as an error or has no data, the location fields
        // and agreement text stay blank. The center lists also keep their initial empty lists, so
        // every lookup below yields an empty address.
        LoginResponseInfo loginResponseInfo = new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);


        if (loginResponseInfo != null && !loginResponseInfo.getError() && loginResponseInfo.getData() != null) {


            etDistrict.setText(loginResponseInfo.getData().getDistrictName());
            etDivision.setText(loginResponseInfo.getData().getDivisionName());
            etTehsil.setText(loginResponseInfo.getData().getTehsilName());


            userObject = loginResponseInfo.getData().getUser();
            // For admin name A and tehsil T the text reads "I A T " followed by the agreement
            // string resource.
            String strAgreeByAdmin = "I " + userObject.getAdminName() + " " + loginResponseInfo.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin);
            tvAuth.setText(strAgreeByAdmin);

            araziRecordCenters = loginResponseInfo.getData().getAraziRecordCenters();
            arcQanungois = loginResponseInfo.getData().getArcQanungois();
        }

        // The three counts are copied straight from the record into disabled fields, so they can't
        // be edited here.
        etnumber_of_KhewatMutation.setText(info.getIarcNumberOfPendingKhewatMutationIssues());
        etnumber_of_pending_mutation.setText(info.getIarcNumberOfPendingMutations());
        etnumber_of_missung_mutation.setText(info.getIarcNumberOfMissingMutation());

        // address of the first record center whose id matches the center type, empty if none
        String centerType = info.getIarcCenterType();
        String arcAddress = "";
        if (araziRecordCenters != null) {
            try {
                for (int i = 0; i < araziRecordCenters.size(); i++) {
                    // A null id in the list throws inside the try and is swallowed, which leaves
                    // arcAddress empty.
                    if (araziRecordCenters.get(i).getArcId().equalsIgnoreCase(centerType)) {
                        arcAddress = araziRecordCenters.get(i).getArcAddress();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        et_arazi_center.setText(arcAddress);
        et_action_taken.setText(info.getIarcActions());


        // Both branches overwrite the address set just above. The exact text "Arazi Center",
        // compared ignoring case, selects the record-center list keyed by the record's ARC id. Any
        // other type selects the qanungoi list keyed by the qanungoi id.
        if (info.getIarcCenterType().equalsIgnoreCase("Arazi Center")) {
            rbArazi.setChecked(true);
            et_arazi_center.setText(getCenter(true, info.getIarcArcId()));
        } else {
            rbQanungoi.setChecked(true);
            et_arazi_center.setText(getCenter(false, info.getIarcQanungoiId()));
        }



        // If the directory can't be read, fileDir stays empty and image paths become bare file
        // names.
        try {
            fileDir = AppUtils.getFileDir(getActivity());
        } catch (Exception e) {
        }
        showImages(info.getIarcPictures());
    }

    @Override
    public void attachListeners() {


    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Request code 1 closes this screen through the activity's back handling. Code 0 and any
        // other code do nothing.
        switch (requestCode) {
            case 1:
                getActivity().onBackPressed();
                break;
            case 0:
                break;

        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {
        switch (requestCode) {

            case 0:
                break;
        }
    }


    @Override
    public void onPostExecution(String result, int requestCode) {

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {


        RadioButton radioButton = radioGroup.findViewById(i);
        radioButton.isChecked();

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        }

    }

    @Override
    public void onMultipleClick(String id, final ArrayList<SpinnerObject> multiSelect_objectslist) {
        Log.d("Multi click 2", "2");
        id.equalsIgnoreCase(getResources().getString(R.string.nature_of_violation));

    }

    /**
     * Scans the chosen list linearly and compares ids ignoring case. There is no break, so when
     * ids repeat the last match wins: with two entries of id "5", the second one's address is
     * returned. Returns an empty string when nothing matches.
     */
    public String getCenter(boolean isArazi, String id) {

        String str = "";
        if (isArazi) {
            for (int i = 0; i < araziRecordCenters.size(); i++) {
                if (araziRecordCenters.get(i).getArcId().equalsIgnoreCase(id))
                    str = araziRecordCenters.get(i).getArcAddress();
            }
        } else {

            for (int i = 0; i < arcQanungois.size(); i++) {
                if (arcQanungois.get(i).getArcQanungoiId().equalsIgnoreCase(id))
                    str = arcQanungois.get(i).getArcQanungoiAddress();
            }

        }
        return str;
    }

    @Override
    public void onResume() {
        super.onResume();

        setNavigationTitle(" " + getString(R.string.Details));

        // Only logs the current date, taken from the location fix when one exists and from the
        // system clock otherwise. Nothing on screen depends on it.
        if (myLocation != null) {
            String date = getDateFromLocation();
            Log.d("Location Time", date);


        } else {
            String date = getSystemDate();
            Log.d("System Time", date);

        }


        // The sync item is shown and then hidden again in the same pass, and the cloud refresh
        // item is hidden too.
        showToolbarSync();

        hideToolBarCloudRefresh();
        hideToolBarSync();

    }


    @Override
    public void onViewClick(View v, int position) {

    }

    @Override
    public void onViewClick(String imageName, int pos) {


    }

    /**
     * Builds one image row and appends it below the existing rows. Any failure while inflating or
     * loading is swallowed, so that picture is simply skipped.
     */
    public void addRow(String filename) {


        try {
            // The row is inflated with no parent, so it gets no layout params from a container.
            // That is why they are set explicitly below.
            View row = LayoutInflater.from(getContext())
                    .inflate(R.layout.uploaded_image_row, null, false);


            // The directory and the name are joined with no separator added: fileDir "d/" and
            // "a.jpg" give "d/a.jpg".
            String path = fileDir + filename;

            ImageView imgUploadedImage = row.findViewById(R.id.imgUploadedImage);
            // Passing the fragment to Glide ties the image load to this fragment's lifecycle.
            Glide.with(NewFragmentActivity2Detail.this).load(path).into(imgUploadedImage);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, giving 5 px above and below each row.
            params.setMargins(0, 5, 0, 5);

            row.setLayoutParams(params);
            llInspectionImages.addView(row);
        } catch (Exception ex) {

        }

    }


    /**
     * Clears the container first so that repeated calls replace the rows rather than add
     * duplicates. Rows then follow the order of the list.
     */
    public void showImages(List<String> files) {


        try {
            llInspectionImages.removeAllViews();
        } catch (Exception ex) {

        }


        for (int i = 0; i < files.size(); i++) {


            addRow(files.get(i));

        }

    }


}
