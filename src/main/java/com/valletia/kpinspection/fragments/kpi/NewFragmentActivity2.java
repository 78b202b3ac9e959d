/*
 * Runs an inspection form for an Arazi_Center or Qanungoi target. District, division, tehsil, the
 * two target lists and the action list are filled from the login response stored on the device.
 * The user picks one target, several actions and up to three photos, then submits. On submit the
 * form is validated and copied into a NewActivity2PostObject, which is turned into JSON through
 * Gson. The JSON is then either posted with request code 106 or, with no network, stored as an
 * unsent record under the URL plus "106". The three pick-list builders share one spinnerObjects
 * list that onViewClick later indexes by position, and one photo list is shared by the grid
 * adapter, the delete callback and the post object.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity2PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.Action;
import com.valletia.kpinspection.model_entities.kpi_models.login.AraziRecordCenter;
import com.valletia.kpinspection.model_entities.kpi_models.login.ArcQanungoi;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, radio changes, dialog buttons, single and multiple
 * pick-list choices and photo deletion from the grid.
 */
public class NewFragmentActivity2 extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {
    public PicGridAdapter recordsListAdapter;
    /**
     * Sent as the action ids unless onMultipleClick replaces it, so a submit made without opening
     * the action picker posts "1,2" as is.
     */
    public String actions_Ids = "1,2";
    public Button btnSubmit;
    public CheckBox cbAuth;
    public EditText etDistrict;
    public EditText etDivision;
    public EditText etTehsil;
    public FrameLayout flInspection;
    public ImageView ivInspection;
    public RecyclerView rvRecords;
    public String strInspection = "";
    private User userObject = new User();
    private List<AraziRecordCenter> araziRecordCenters = new ArrayList<>();
    /**
     * -1 means no arazi center picked. onViewClick sets one of arazi_Id and qanungoi_Id and resets
     * the other to -1, and both are sent as strings, so the unpicked one posts "-1".
     */
    public int arazi_Id = -1;
    private List<ArcQanungoi> arcQanungois = new ArrayList<>();
    public int qanungoi_Id = -1;
    private List<Action> actions = new ArrayList<>();

    /**
     * Builds the fragment with its arguments, toolbar title and icon already set, so callers need
     * not set them separately.
     */
    public static NewFragmentActivity2 getInstance(Bundle bundle,
                                                   String fragmentTitle, int fragmentIconId) {
        NewFragmentActivity2 fragment = new NewFragmentActivity2();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(fragmentTitle);
        fragment.setFragmentIconId(fragmentIconId);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, and only when the shared capture file is non-empty.
        // The photo is turned upright, scaled through resizeBitmap with 279 and 243, and stored as
        // bare base64; the data-URI prefix is added later, at submit time.
        if (resultCode == Activity.RESULT_OK) {
            if (AppConstants.emptyFile.length() > 0) {
                Bitmap rotatedBitmap, resizedBitmap;
                Bitmap bitmap = BitmapFactory.decodeFile(AppConstants.emptyFile.toString());
                rotatedBitmap = ImageHelper.getInstance().fixOrientation(bitmap, AppConstants.emptyFile);
                resizedBitmap = ImageHelper.getInstance().resizeBitmap(getResources(), rotatedBitmap, 279, 243);
                // request code 3 is the inspection picture capture
                if (requestCode == 3) {
                    InspectionPicObject picture = new InspectionPicObject();
                    picture.setImage(ImageHelper.getInstance().encodeToBase64(resizedBitmap));
                    inspectionPicObjects.add(picture);
                    setPicAdapter(inspectionPicObjects);
                }
                // The capture file is deleted after decoding for any request code. Its length()
                // then reads 0, so a later result with no new capture is skipped.
                AppConstants.emptyFile.delete();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The checked radio button decides which list the target field opens; an unknown id
        // returns early and leaves araziType and the field text unchanged.
        switch (id) {
            case R.id.rbArazi:
                araziType = getString(R.string.Arazi_Center);
                break;
            case R.id.rbQanungoi:
                araziType = getString(R.string.Qanungoi);
                break;
            default:
                return;
        }
        // The shown name is cleared because it came from the other list.
        et_arazi_center.setText("");
    }

    @Override
    public void onPostExecution(String apiResponse, int reqCode) {
        if (apiResponse != null && apiResponse.length() > 0) {
            // A reply starting with "<" is taken as a markup page: its raw text is shown in a
            // dialog and it is never parsed as JSON.
            if (apiResponse.startsWith("<")) {
                String msg = apiResponse;
                HttpUtils.showDialog(msg,
                        getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok),
                        "", false);

            } else if (106 == reqCode) {
                FormResponseObject formResponse = JsonUtils.fromJson(apiResponse, FormResponseObject.class);

                if (formResponse != null) {
                    // Status 200 with no error flag is success, and its info dialog uses request
                    // code 1, so the positive button leaves the screen. Status 201 with the error
                    // flag sends the user back to login. Any other combination only shows the
                    // server message; a null parse result shows nothing.
                    if (!formResponse.isError() && formResponse.getStatus() == 200) {
                        HttpUtils.showInfoDialog(getActivity(), formResponse.getMessage(), "Ok",
                                this, 1);


                    } else if (formResponse.isError() && formResponse.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), formResponse.getMessage());
                    } else {
                        String msg = formResponse.getMessage();
                        HttpUtils.showDialog(msg,
                                getString(R.string.app_name),
                                getActivity(), true, false, getString(R.string.ok), "",
                                false);
                    }
                }
            }
        }

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity2_new_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        String strTitle = "";
        setNavigationTitle(strTitle + getString(R.string.inspection));
        String date;
        String msg;
        // The logged date comes from the location fix when one exists, and from the system clock
        // otherwise; the log tag tells which source was used.
        if (myLocation != null) {
            date = getDateFromLocation();
            msg = "Location Time";
        } else {
            date = getSystemDate();
            msg = "System Time";
        }
        Log.d(msg, date);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();

    }

    @Override
    public void attachListeners() {
        // Every click goes to onClick and the radio group's changes go to onCheckedChanged; the
        // target and action fields open pick lists when tapped.
        flInspection.setOnClickListener(this);
        et_arazi_center.setOnClickListener(this);
        et_action_taken.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rgIsArazi_qanungoi.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.flInspection:
                // At most three photos. With three already held, a tap only shows a toast;
                // deleting one from the grid frees a slot.
                if(inspectionPicObjects.size()<3){
                    takePictures(flInspection);
                }else{
                    Toast.makeText(getActivity(),"no more pics allow",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnSubmit:
                // Validation must pass before saveDateinModel, because that method reads
                // myLocation without a null check.
                if (isValidateForm()) {
                    saveDateinModel();
                    JSONObject jsonObject = createJsonObject(postObject);
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        String postUrl = Keys.getUrl();
                        int activityCode = 106;
                        callPostMethod(postUrl, activityCode,
                                createJsonObject(postObject));
                    } else {
                        // offline: keep the request on the device to be sent later
                        String methodName = Keys.getUrl() + "106";
                        try {
                            // A row id above 0 counts as saved and reuses dialog request code 1,
                            // so the form closes just as it does after a successful post.
                            // Otherwise an error dialog is shown and the form stays open.
                            long id = pushUnsentDataInDB(createJsonObject(postObject).toString(), methodName);
                            if (id > 0) {
                                HttpUtils.showInfoDialog(getActivity(), getResources().getString(R.string.record_has_been_saved_on_device), "Ok", this, 1);
                            } else {
                                HttpUtils.showDialog(getResources().getString(R.string.issue_saving_on_device),
                                        getResources().getString(R.string.app_name), getActivity(), true,
                                        false, getResources().getString(R.string.ok), "", false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case R.id.et_arazi_center:
                // Until a radio button is picked araziType is empty, so the field opens the
                // Arazi_Center list by default. This matches the center type saveDateinModel sends
                // in that case.
                if (araziType.equals(getString(R.string.Qanungoi))) {
                    loadSpinner(araziType, arcQanungoisSpinner(), et_arazi_center, qanungoi_Id, this);
                } else {
                    loadSpinner(getResources().getString(R.string.Arazi_Center),
                            araziRecordCentersSpinner(), et_arazi_center, arazi_Id, this);
                }
                break;
            case R.id.et_action_taken:
                // filter_actions is passed in as the current selection; the user's choice comes
                // back through onMultipleClick.
                loadSpinner(ActionTakenSpinner(), filter_actions, getResources().getString(R.string.ActionTaken), getResources().getString(R.string.ActionTaken));
                break;
        }
    }

    /**
     * Serialises the post object with Gson and re-parses the text as a JSONObject. If the parse
     * fails, the error is only printed and an empty JSONObject is returned.
     */
    private JSONObject createJsonObject(NewActivity2PostObject postObject) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(gson.toJson(postObject));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void initializationBundle(Bundle bundle) {
    }

    @Override
    public void initializeControls(View view) {
        etDivision = view.findViewById(R.id.etDivision);
        etDistrict = view.findViewById(R.id.etDistrict);
        etTehsil = view.findViewById(R.id.etTehsil);
        tvAuth = view.findViewById(R.id.tvAuth);
        et_arazi_center = view.findViewById(R.id.et_arazi_center);
        etnumber_of_KhewatMutation = view.findViewById(R.id.etnumber_of_KhewatMutation);
        etnumber_of_pending_mutation = view.findViewById(R.id.etnumber_of_pending_mutation);
        etnumber_of_missung_mutation = view.findViewById(R.id.etnumber_of_missung_mutation);
        et_action_taken = view.findViewById(R.id.et_action_taken);
        ivInspection = view.findViewById(R.id.ivInspection);
        flInspection = view.findViewById(R.id.flInspection);
        cbAuth = view.findViewById(R.id.cbAuth);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        rvRecords = view.findViewById(R.id.rvRecords);
        // Photos in the grid are laid out three to a row.
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rgIsArazi_qanungoi = view.findViewById(R.id.rgIsArazi_qanungoi);
    }

    @Override
    public void initializeData() {
        // Everything below comes from the stored login response. If it fails to parse, carries the
        // error flag or has no data, the user stays an empty User and the three pick lists stay
        // empty.
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);

        if (loginResponseInfo != null) {
            if (!loginResponseInfo.getError() && loginResponseInfo.getData() != null) {
                userObject = loginResponseInfo.getData().getUser();
                etDistrict.setText(loginResponseInfo.getData().getDistrictName());
                etDivision.setText(loginResponseInfo.getData().getDivisionName());
                etTehsil.setText(loginResponseInfo.getData().getTehsilName());
                actions = loginResponseInfo.getData().getActions();

                // The agreement text joins "I", the admin name, the tehsil name and the agreement
                // string, separated by spaces.
                tvAuth.setText("I " + userObject.getAdminName() + " " + loginResponseInfo.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin));

                araziRecordCenters = loginResponseInfo.getData().getAraziRecordCenters();
                arcQanungois = loginResponseInfo.getData().getArcQanungois();

            }
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Request code 1 is used by both the server-success dialog and the saved-on-device dialog,
        // so confirming either one goes back from this form.
        if (requestCode == 1) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Every check runs, so each failing field is flagged, but each later failure overwrites strMsg
     * and only the last message is shown. For example, with the box unchecked and no location yet,
     * the toast shows only the location message. Returns false if any check failed.
     */
    private boolean isValidateForm() {
        String strMsg = "";
        boolean flag = true;
        if (!cbAuth.isChecked()) {
            strMsg = "Please, select " + getString(R.string.correct_information_agreement);
            flag = false;
        }
        if (JsonUtils.isEmpty(et_arazi_center)) {
            et_arazi_center.setError(getResources().getString(R.string.please_fill));
            strMsg = getString(R.string.Please_select_arazi_center_qanungoi);
            flag = false;
        }
        if (myLocation == null) {
            strMsg = getString(R.string.Please_while_updating_your_location);
            flag = false;
        }
        if (!strMsg.equals("")) {
            Toast toast = Toast.makeText(getContext(), strMsg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return flag;
    }

    private long pushUnsentDataInDB(String methodJson, String methodName) throws JSONException {
        // Returns the id from insertUnsentRecord; the caller treats any value above 0 as a
        // successful save.
        return mDbManager.insertUnsentRecord(methodJson, methodName);
    }

    @Override
    public void onMultipleClick(String viewTag, ArrayList<SpinnerObject> selectedlist) {
        Log.d("Multi click 2", "2");
        if (viewTag.equalsIgnoreCase(getResources().getString(R.string.ActionTaken))) {
            // The previous selection list is emptied and replaced by the picked list. The field is
            // cleared first, so the titles are rebuilt from scratch rather than appended to old
            // text.
            filter_actions.clear();
            filter_actions = selectedlist;
            et_action_taken.setText("");
            String actionIds = "";
            String actionTitles = et_action_taken.getText().toString();
            // Titles are joined with ", " and ids with ",": titles A, B with ids 1, 2 give "A, B"
            // and "1,2". An empty selection sends no ids.
            for (SpinnerObject spinnerObject : filter_actions) {
                actionTitles = actionTitles.isEmpty() ? spinnerObject.getTitle() : actionTitles + ", " + spinnerObject.getTitle();
                actionIds = actionIds.isEmpty() ? spinnerObject.getTitleAr() : actionIds + "," + spinnerObject.getTitleAr();
            }
            et_action_taken.setText(actionTitles);
            actions_Ids = actionIds;
        }
    }

    @Override
    public void onViewClick(String viewTag, int pos) {
        // pos indexes spinnerObjects, which holds whichever list a builder filled last, so this
        // relies on the shown list being the one last built. titleAr holds the id as text, so
        // parseInt reverses the String.valueOf done by the builders.
        if (viewTag.equalsIgnoreCase(getString(R.string.Arazi_Center))) {
            arazi_Id = Integer.parseInt(spinnerObjects.get(pos).getTitleAr());
            qanungoi_Id = -1;
        }
        if (viewTag.equalsIgnoreCase(getString(R.string.Qanungoi))) {
            qanungoi_Id = Integer.parseInt(spinnerObjects.get(pos).getTitleAr());
            arazi_Id = -1;
        }
    }

    public NewActivity2PostObject postObject;
    public String araziType = "";
    private EditText et_arazi_center ;
    private EditText etnumber_of_KhewatMutation ;
    private EditText etnumber_of_pending_mutation ;
    private EditText etnumber_of_missung_mutation ;
    private EditText et_action_taken ;
    private RadioGroup rgIsArazi_qanungoi;
    private TextView tvAuth;


    /**
     * A fresh post object is made on every submit, so nothing from an earlier attempt carries over
     * except the picture list, which is reused.
     */
    private void saveDateinModel() {
        postObject = new NewActivity2PostObject();
        postObject.setMethod("inspection_arc_security");
        postObject.setAdmin_id(userObject.getAdminId());
        // With no radio button picked, the type falls back to Arazi_Center.
        postObject.setIarc_center_type(araziType.isEmpty() ? getString(R.string.Arazi_Center) : araziType);
        postObject.setIarc_arc_id(String.valueOf(arazi_Id));
        postObject.setIarc_qanungoi_id(String.valueOf(qanungoi_Id));
        postObject.setAction_id(actions_Ids);
        postObject.setIarc_number_of_pending_khewat_mutation_issues(etnumber_of_KhewatMutation.getText().toString());
        postObject.setIarc_number_of_pending_mutations(etnumber_of_pending_mutation.getText().toString());
        postObject.setIarc_number_of_missing_mutation(etnumber_of_missung_mutation.getText().toString());
        // The geotag is latitude and longitude joined by ", ", for example "31.5, 74.3".
        postObject.setIarc_geotag(myLocation.getLatitude() + ", " + myLocation.getLongitude());
        // send the pictures as data URIs
        for (InspectionPicObject picture : inspectionPicObjects){
            // This rewrites the image of each object held in inspectionPicObjects, the same list
            // the grid adapter shows and the post object carries. Captured images are kept as bare
            // base64 and gain the data-URI prefix here, once: a second submit leaves it.
            if (!picture.getImage().startsWith("data:image/png;base64,"))
                picture.setImage("data:image/png;base64," + picture.getImage());
        }

        postObject.setIarc_picture(inspectionPicObjects);
        // The creation time always comes from the system date, even when the location-based date
        // logged in onResume is available.
        postObject.setIarc_creation_datetime(getSystemDate());
    }


    private ArrayList<SpinnerObject> ActionTakenSpinner() {
        // All three builders clear and refill the same spinnerObjects list and return it, so
        // building one list discards the previous one. Each entry's title is the display text and
        // its titleAr is the id as a string.
        spinnerObjects.clear();
        for (int i = 0; i < actions.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(actions.get(i).getName());
            spinnerObject.setTitleAr(String.valueOf(actions.get(i).getId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    private ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();


    private ArrayList<SpinnerObject> araziRecordCentersSpinner() {
        // The shown text is the center address and the id is the arc id.
        spinnerObjects.clear();
        for (int i = 0; i < araziRecordCenters.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(araziRecordCenters.get(i).getArcAddress());
            spinnerObject.setTitleAr(String.valueOf(araziRecordCenters.get(i).getArcId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    private ArrayList<SpinnerObject> arcQanungoisSpinner() {
        // The shown text is the qanungoi address and the id is the qanungoi id.
        spinnerObjects.clear();
        for (int i = 0; i < arcQanungois.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(arcQanungois.get(i).getArcQanungoiAddress());
            spinnerObject.setTitleAr(String.valueOf(arcQanungois.get(i).getArcQanungoiId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    private ArrayList<SpinnerObject> filter_actions = new ArrayList<>();

    private void setPicAdapter(ArrayList<InspectionPicObject> picObjects) {
        // A new adapter is made each time a photo is added. It holds the same list object that
        // onViewClick(View, int) edits.
        recordsListAdapter = new PicGridAdapter(getActivity(), picObjects, this);
        rvRecords.setAdapter(recordsListAdapter);
    }

    @Override
    public void onViewClick(View view, int pos) {
        // Removal edits the list the adapter holds, so notifyDataSetChanged is enough to redraw
        // the grid; it also frees a slot under the three-photo limit.
        inspectionPicObjects.remove(pos);
        recordsListAdapter.notifyDataSetChanged();
    }
}
