/*
 * Collects complaint-count figures for one inspection form, up to three camera pictures and the
 * device location, then submits them as JSON with method type 103. On submit, isValidateForm must
 * pass before saveDateinModel fills postObject, and createJsonObject turns that object into the
 * request body. When the network is up the body is posted and the server reply comes back through
 * onPostExecution. Otherwise the body is queued in the local database under the URL with 103
 * appended. Pictures come back through onActivityResult, are Base64-encoded into
 * inspectionPicObjects, and are shown by a PicGridAdapter over that same list.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.net.HttpUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity6PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces, but only the click, dialog, activity-result and
 * post-execution callbacks do real work; the radio-group and view-click callbacks take no action
 * beyond reading or logging.
 */
public class NewFragmentActivity6 extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {


    /**
     * Starts as an empty User so saveDateinModel can still call getAdminId when initializeData
     * finds no usable login response.
     */
    private User userObject = new User();
    private EditText etDivision, etDistrict, etTehsil;
    private TextView tvAuth;
    private CheckBox cbAuth;
    private EditText edtTotalComplaints, edtInprocessComplaints, edtResolvedComplaints, edtEsclatedComplaints, edtSuperEsclatedComplaints, edtPublic_Response_Satisfied, edtRe_pened_Complaints;

    public FrameLayout flInspection;
    private Button btnSubmit;
    public RecyclerView rvRecords;
    public PicGridAdapter recordsListAdapter;
    /**
     * Holds the captured pictures in capture order; onClick stops adding after three, and the
     * adapter is given this same list, so changes to it appear in the grid once it rebinds.
     */
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();

    public int market_Id = -1;


    /*
  GET INSTANCE
   */
    public static NewFragmentActivity6 getInstance(Bundle args, String title, int iconResourceId) {

        // Arguments, title and icon are set on the new instance before it is handed back, so they
        // are in place before the fragment is attached.
        NewFragmentActivity6 fragment = new NewFragmentActivity6();
        fragment.setArguments(args);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconResourceId);

        return fragment;
    }


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity6_new_layout;
    }

    @Override
    public void initializationBundle(Bundle arguments) {


    }

    @Override
    public void initializeControls(View rootView) {
        etDivision = rootView.findViewById(R.id.etDivision);
        etDistrict = rootView.findViewById(R.id.etDistrict);
        etTehsil = rootView.findViewById(R.id.etTehsil);
        tvAuth = rootView.findViewById(R.id.tvAuth);
        cbAuth = rootView.findViewById(R.id.cbAuth);
        edtTotalComplaints = rootView.findViewById(R.id.edtTotalComplaints);
        edtInprocessComplaints = rootView.findViewById(R.id.edtInprocessComplaints);
        edtResolvedComplaints = rootView.findViewById(R.id.edtResolvedComplaints);
        edtEsclatedComplaints = rootView.findViewById(R.id.edtEsclatedComplaints);
        edtSuperEsclatedComplaints = rootView.findViewById(R.id.edtSuperEsclatedComplaints);
        edtPublic_Response_Satisfied = rootView.findViewById(R.id.edtPublic_Response_Satisfied);
        edtRe_pened_Complaints = rootView.findViewById(R.id.edtRe_pened_Complaints);

        flInspection = rootView.findViewById(R.id.flInspection);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        rvRecords = rootView.findViewById(R.id.rvRecords);
        // Three columns, so the most pictures the form allows fit in a single row.
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    public void initializeData() {

        // The saved login response is a JSON string; the location fields and the agreement text
        // are filled only when it parses, reports no error and carries data.
        LoginResponseInfo userLoginObject = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);

        if (userLoginObject != null && !userLoginObject.getError()) {
            if (userLoginObject.getData() != null) {
                userObject = userLoginObject.getData().getUser();
                etDistrict.setText(userLoginObject.getData().getDistrictName());
                etDivision.setText(userLoginObject.getData().getDivisionName());
                etTehsil.setText(userLoginObject.getData().getTehsilName());
                // The agreement sentence is the admin name, then the tehsil name, then the
                // agreement string resource, separated by spaces.
                tvAuth.setText("I " + userObject.getAdminName() + " " + userLoginObject.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin));
            }
        }

    }

    @Override
    public void attachListeners() {
        flInspection.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(" " + getString(R.string.inspection));
        String date;
        String dateTime;
        // The date is taken from the location fix when one exists and from the system clock
        // otherwise; here it is only logged, with a tag that names the source.
        if (myLocation != null) {
            date = getDateFromLocation();
            dateTime = "Location Time";
        } else {
            date = getSystemDate();
            dateTime = "System Time";
        }
        Log.d(dateTime, date);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSubmit) {
            // Validation has to come first because saveDateinModel reads myLocation without a null
            // check, and isValidateForm fails whenever myLocation is null.
            if (isValidateForm()) {
                saveDateinModel();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The reply to this post arrives in onPostExecution with methodType 103, which
                    // is the only type that method handles.
                    callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
                } else {
                    // The offline key is the base URL with "103" appended as text, so the queued
                    // record keeps both the endpoint and the method type in one string.
                    String url = Keys.getUrl() + "" + 103;
                    long iSave = pushUnsentDataInDB(createJsonObject(postObject).toString(), url);
                    // insertUnsentRecord returns a row id, and only a positive id counts as saved;
                    // dialog id 1 makes the OK button leave the form.
                    if (iSave > 0) {


                        HttpUtils.showInfoDialog(getActivity(), getResources().getString(R.string.record_has_been_saved_on_device), "Ok", this, 1);
                    } else {
                        HttpUtils.showDialog(getResources().getString(R.string.issue_saving_on_device), getResources().getString(R.string.app_name), getActivity(), true, false, getResources().getString(R.string.ok), "", false);
                    }
                }
            }

        } else if (i == R.id.flInspection) {

            // With the list sizes 0, 1 and 2 another capture is started, so at most three pictures
            // are collected.
            if (inspectionPicObjects.size() < 3) {
                takePictures(flInspection);

            } else {
                Toast.makeText(getActivity(), "no more pics allow", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    CREATE POST OBJECT FOR SUBMIT API
     */
    private JSONObject createJsonObject(NewActivity6PostObject postObject) {
        // Serializes postObject through Gson and re-parses the result; a
        // JSONException is only printed, so the caller then gets an empty JSONObject.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(gson.toJson(postObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void onViewClick(View v, int position) {

    }

    /**
     * Built again on every valid submit by saveDateinModel and read straight afterwards by onClick
     * to make the request body.
     */
    public NewActivity6PostObject postObject;

    /*SAVE DATA IN MODEL */
    private void saveDateinModel() {
        postObject = new NewActivity6PostObject();
        // Fixed method name that goes into the JSON body next to the counts.
        postObject.setMethod("pakistan_citizen_portal_security");
        postObject.setAdmin_id(userObject.getAdminId());
        // Counts are sent as the raw text typed in the fields; validation only checks that each
        // field is not empty.
        postObject.setPcp_total_complaints(edtTotalComplaints.getText().toString());
        postObject.setPcp_in_process_complaints(edtInprocessComplaints.getText().toString());
        postObject.setPcp_resolved_complaints(edtResolvedComplaints.getText().toString());
        postObject.setPcp_esclated_complaints(edtEsclatedComplaints.getText().toString());
        postObject.setPcp_super_esclated_complaints(edtSuperEsclatedComplaints.getText().toString());
        postObject.setPcp_public_response(edtPublic_Response_Satisfied.getText().toString());
        postObject.setPcp_re_opened_complaints(edtRe_pened_Complaints.getText().toString());
        // Geotag format is "latitude, longitude", for example "31.5, 74.3"; myLocation is non-null
        // here because validation has already passed.
        postObject.setPcp_geotag(myLocation.getLatitude()+", "+myLocation.getLongitude());
        for (InspectionPicObject picture : inspectionPicObjects) {
            // The data URI prefix is added only once, also when the form is submitted again
            if (!picture.getImage().startsWith("data:image/png;base64,"))
                picture.setImage("data:image/png;base64," + picture.getImage());
        }
        // The picture list is attached by reference, so the prefixing above also changes the
        // objects shown in the grid.
        postObject.setPcp_picture(inspectionPicObjects);
    }
    /* FORM VALIDATON */
    private boolean isValidateForm() {

        // Every check runs, and each failing one overwrites message, so the toast names only the
        // last failure. Checks run from the bottom field up, so a missing location wins over
        // everything. For example, with total and resolved empty and the box ticked, the toast
        // asks for total complaints.
        boolean cancel = false;
        String message = "";
        String _edtTotalComplaints = "";

        // A failure while reading a field leaves its value as "", which the empty checks below
        // then report as missing.
        try {
            _edtTotalComplaints = edtTotalComplaints.getText().toString();
        } catch (Exception e1) {
        }
        String _edtInprocessComplaints = "";
        try {
            _edtInprocessComplaints = edtInprocessComplaints.getText().toString();
        } catch (Exception e1) {
        }
        String _edtResolvedComplaints = "";
        try {
            _edtResolvedComplaints = edtResolvedComplaints.getText().toString();
        } catch (Exception e1) {
        }

        String _edtEsclatedComplaints = "";
        try {
            _edtEsclatedComplaints = edtEsclatedComplaints.getText().toString();
        } catch (Exception e1) {
        }

        String _edtSuperEsclatedComplaints = "";
        try {
            _edtSuperEsclatedComplaints = edtSuperEsclatedComplaints.getText().toString();
        } catch (Exception e1) {
        }
        String _edtPublic_Response_Satisfied = "";
        try {
            _edtPublic_Response_Satisfied = edtPublic_Response_Satisfied.getText().toString();
        } catch (Exception e1) {
        }

        String _edtRe_pened_Complaints = "";
        try {
            _edtRe_pened_Complaints = edtRe_pened_Complaints.getText().toString();
        } catch (Exception e1) {
        }


        // The agreement checkbox is checked first, so its message shows only when every field is
        // filled and a location exists.
        if (!cbAuth.isChecked()) {

            message = "Please, select " + getString(R.string.correct_information_agreement);
            cancel = true;
        }
        if (_edtRe_pened_Complaints.length() == 0) {
            message = getString(R.string.please_enter_Re_pened_Complaints);
            cancel = true;
        }
        if (_edtPublic_Response_Satisfied.length() == 0) {
            message = getString(R.string.please_enter_Public_Response_Satisfied);
            cancel = true;
        }
        if (_edtSuperEsclatedComplaints.length() == 0) {
            message = getString(R.string.please_enter_SuperEsclatedComplaints);
            cancel = true;
        }
        if (_edtEsclatedComplaints.length() == 0) {
            message = getString(R.string.please_enter_EsclatedComplaints);
            cancel = true;
        }
        if (_edtResolvedComplaints.length() == 0) {
            message = getString(R.string.please_enter_resolved_complaint);
            cancel = true;
        }
        if (_edtInprocessComplaints.length() == 0) {
            message = getString(R.string.please_enter_InprocessComplaints);
            cancel = true;
        }
        if (_edtTotalComplaints.length() == 0) {
            message = getString(R.string.please_enter_total_complaints);
            cancel = true;
        }

        if (myLocation == null) {
            message = getString(R.string.Please_while_updating_your_location);
            cancel = true;
        }
        // message and cancel are always set together, so a toast appears exactly when validation
        // fails.
        if (!message.equals("")) {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return !cancel;

    }

    @Override
    public void onMultipleClick(String tag, ArrayList<SpinnerObject> mList) {
        Log.d("Multi click 2", "2");
        tag.equalsIgnoreCase(getResources().getString(R.string.nature_of_violation));

    }

    //============================================for post========================================
    @Override
    public void onPostExecution(String resultCallBack, int methodType) {
        /*
        AFTER SUBMIT CALLING BACK HERE
         */
        if (resultCallBack != null && resultCallBack.length() > 0) {
            // A reply that starts with "<" is markup rather than JSON and is shown as it is in a
            // dialog.
            if (resultCallBack.startsWith("<")) {
                HttpUtils.showDialog(resultCallBack, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (103 == methodType) {
                // If parsing returns null, no dialog is shown.
                FormResponseObject formResponseObject = JsonUtils.fromJson(resultCallBack, FormResponseObject.class);
                if (formResponseObject != null) {
                    // Success uses dialog id 1, so OK leaves the form. An error with status 201
                    // sends the user back to login. Any other combination shows the server message
                    // and keeps the form open.
                    if (!formResponseObject.isError() && formResponseObject.getStatus() == 200) {
                        HttpUtils.showInfoDialog(getActivity(), formResponseObject.getMessage(), "Ok", this, 1);
                    } else if (formResponseObject.isError() && formResponseObject.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), formResponseObject.getMessage());

                    } else {
                        HttpUtils.showDialog(formResponseObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }

            }
        }
    }

    /****************************************
     * BACK BUTTON PRESSED WILL DESTROY THE PREVIOUS FRAGMENT HERE
     * *********************************************************** OK Button CallBack
     *********************************************************/
    @Override
    public void onDialogPositiveButtonClick(int dialogId) {
        // Id 1 is used both for a successful post and for a successful offline save, so both
        // outcomes close the form with a back press.
        if (dialogId == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int dialogId) {
    }

    /*
    OVERRIDEN METHOD FOR CAMERA IMAGE PREVIEW CALL BACK
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // The camera output is read from the shared AppConstants.emptyFile; an empty or missing
        // file has length 0 and is skipped.
        if (resultCode == activity.RESULT_OK) {
            if (AppConstants.emptyFile.length() > 0) {
                Bitmap bitmapNew = BitmapFactory.decodeFile(AppConstants.emptyFile.toString());
                // Orientation is fixed using the file before resizing, and resizeBitmap is called
                // with the fixed arguments 279 and 243.
                bitmapNew = ImageHelper.getInstance().fixOrientation(bitmapNew, AppConstants.emptyFile);
                bitmapNew = ImageHelper.getInstance().resizeBitmap(getResources(), bitmapNew, 279, 243);
                // Only request code 3 adds a picture, but the file is deleted for any code, so the
                // next capture starts from an empty file.
                if (requestCode == 3) {
                    InspectionPicObject inspectionPicObject = new InspectionPicObject();
                    // Stored as plain Base64; saveDateinModel adds the data URI prefix at submit
                    // time.
                    String base64 = ImageHelper.getInstance().encodeToBase64(bitmapNew);
                    inspectionPicObject.setImage(base64);
                    inspectionPicObjects.add(inspectionPicObject);
                    setPicAdapter(inspectionPicObjects);

                }
                AppConstants.emptyFile.delete();
            }

        }
    }

    //=============================================init recycler view adapter===========================================================//
    private void setPicAdapter(ArrayList<InspectionPicObject> picObjects) {

        // A new adapter is made over the same list after each capture, with this fragment as its
        // PicCallback.
        recordsListAdapter = new PicGridAdapter(getActivity(), picObjects, NewFragmentActivity6.this);
        rvRecords.setAdapter(recordsListAdapter);
    }


    @Override
    public void onViewClick(String method_tag, int position) {
    }

    private long pushUnsentDataInDB(String jsonString, String url) {

        // Returns the id from mDbManager; onClick treats any value above zero as a successful
        // save.
        return mDbManager.insertUnsentRecord(jsonString, url);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        RadioButton rb = group.findViewById(checkId);
        boolean checked = rb.isChecked();


    }


}
