/*
 * Fills the form's fields from one Pcp record passed in the fragment arguments, next to the
 * current user's region names. initializationBundle stores the record in info, initializeControls
 * binds the fields, and initializeData writes the login's division, district and tehsil plus the
 * seven complaint counts into them. initializeData reads both info and the bound fields, so it
 * needs initializationBundle and initializeControls to have run first. The fragment sends no
 * requests and saves nothing, so onPostExecution, the click callbacks and the radio callback do no
 * work here.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.citizen.Pcp;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;

/**
 * Read-only view of one submitted Pcp record, shown in the same fields as the entry form.
 */
public class NewFragmentActivity6Details extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {


    /**
     * Starts as a default User. initializeData replaces it with the login's user only when the
     * stored login parses, has no error flag and has data.
     */
    private User userObject = new User();
    private EditText etDivision, etDistrict, etTehsil;
    private TextView tvAuth;
    private EditText edtTotalComplaints, edtInprocessComplaints, edtResolvedComplaints, edtEsclatedComplaints, edtSuperEsclatedComplaints, edtPublic_Response_Satisfied, edtRe_pened_Complaints;
    /**
     * Set once, in initializationBundle, from the Serializable stored under
     * AppConstants.BUNDLE_KEY. The fields are filled from it and never written back to it.
     */
    public Pcp info = null;

    /*
  GET INSTANCE
   */
    public static NewFragmentActivity6Details getInstance(Bundle args, String title, int iconResourceId) {

        NewFragmentActivity6Details fragment = new NewFragmentActivity6Details();
        fragment.setArguments(args);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconResourceId);

        return fragment;
    }


    @Override
    public int getLayoutResourceId() {
        // Uses a details layout, not the entry form's layout. initializeControls looks up the same
        // division, district, tehsil, count and consent text ids in it.
        return R.layout.fragment_kpi_activity6_new_details;
    }

    @Override
    public void initializationBundle(Bundle arguments) {

        try {
            // Any failure reading the argument is swallowed and leaves info null. initializeData
            // then dereferences info, so callers must pass a Pcp under AppConstants.BUNDLE_KEY.
            info = (Pcp) getArguments().getSerializable(AppConstants.BUNDLE_KEY);
        } catch (Exception e) {
        }


    }

    @Override
    public void initializeControls(View rootView) {
        etDivision = rootView.findViewById(R.id.etDivision);
        etDistrict = rootView.findViewById(R.id.etDistrict);
        etTehsil = rootView.findViewById(R.id.etTehsil);

        edtTotalComplaints = rootView.findViewById(R.id.edtTotalComplaints);
        edtInprocessComplaints = rootView.findViewById(R.id.edtInprocessComplaints);
        edtResolvedComplaints = rootView.findViewById(R.id.edtResolvedComplaints);
        edtEsclatedComplaints = rootView.findViewById(R.id.edtEsclatedComplaints);
        edtSuperEsclatedComplaints = rootView.findViewById(R.id.edtSuperEsclatedComplaints);
        edtPublic_Response_Satisfied = rootView.findViewById(R.id.edtPublic_Response_Satisfied);
        edtRe_pened_Complaints = rootView.findViewById(R.id.edtRe_pened_Complaints);
        tvAuth = rootView.findViewById(R.id.tvAuth);


    }

    @Override
    public void initializeData() {

        // When the stored login cannot be parsed into a LoginResponseInfo, the null check below
        // skips only the region fields. The record's counts are still filled in afterwards.
        LoginResponseInfo userLoginObject = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);

        // Region names come from the stored login, not from the record, so they show the current
        // user's division, district and tehsil.
        if (userLoginObject != null && !userLoginObject.getError()) {
            if (userLoginObject.getData() != null) {
                userObject = userLoginObject.getData().getUser();
                etDistrict.setText(userLoginObject.getData().getDistrictName());
                etDivision.setText(userLoginObject.getData().getDivisionName());
                etTehsil.setText(userLoginObject.getData().getTehsilName());
            }
        }

        // The record's values go into the same fields the entry form uses, one per Pcp getter.
        edtTotalComplaints.setText(info.getPcpTotalComplaints());
        // Each count is passed to setText exactly as the record holds it, with no parsing or
        // formatting. A record value of "12" therefore shows as 12.
        edtInprocessComplaints.setText(info.getPcpInProcessComplaints());
        edtResolvedComplaints.setText(info.getPcpResolvedComplaints());
        edtEsclatedComplaints.setText(info.getPcpEsclatedComplaints());
        edtSuperEsclatedComplaints.setText(info.getPcpSuperEsclatedComplaints());
        edtPublic_Response_Satisfied.setText(info.getPcpPublicResponse());
        edtRe_pened_Complaints.setText(info.getPcpReOpenedComplaints());

    }

    /**
     * No listeners are attached, so onClick and onCheckedChanged are not triggered by this
     * screen's own views.
     */
    @Override
    public void attachListeners() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The leading space and the Details string follow the same title pattern the entry form
        // uses with its inspection string.
        setNavigationTitle(" " + getString(R.string.Details));
        String date;
        String dateTime;
        // A location fix, when present, supplies the time. Otherwise the system clock does. Either
        // way the result is only written to the log under a tag naming its source.
        if (myLocation != null) {
            date = getDateFromLocation();
            dateTime = "Location Time";
        } else {
            date = getSystemDate();
            dateTime = "System Time";
        }
        Log.d(dateTime, date);
        // The same toolbar sequence as the entry form, so both screens leave the toolbar in the
        // same state.
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onViewClick(View v, int position) {

    }


    //============================================for post========================================
    @Override
    public void onPostExecution(String resultCallBack, int methodType) {
    }

    /**
     * Only logs. This screen does nothing with the tag or the list.
     */
    @Override
    public void onMultipleClick(String tag, ArrayList<SpinnerObject> mList) {

        Log.d("Multi click 2", "2");


    }

    /****************************************
     * BACK BUTTON PRESSED WILL DESTROY THE PREVIOUS FRAGMENT HERE
     * *********************************************************** OK Button CallBack
     *********************************************************/
    @Override
    public void onDialogPositiveButtonClick(int dialogId) {
        // Dialog id 1 closes the screen, matching the entry form's convention.
        if (dialogId == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int dialogId) {
    }


    @Override
    public void onViewClick(String method_tag, int position) {
    }



    /**
     * The checked state is read into a local variable that nothing uses. No radio group here has
     * this listener attached, so the method does nothing for this screen's own views.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        RadioButton rb = group.findViewById(checkId);
        boolean checked = rb.isChecked();


    }


}
