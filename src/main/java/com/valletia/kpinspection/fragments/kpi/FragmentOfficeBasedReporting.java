/*
 * Runs a form screen that either records a new office-mode inspection report or shows a saved one
 * with its submit button hidden. Cached type and sub-type lists from preferences fill the activity
 * spinners, while districts and tehsils come from the local database on background tasks, each
 * preselected from the logged-in user's admin area or from the saved report. Up to three camera
 * thumbnails are kept per slot as Base64 and posted as JSON, together with the chosen values, the
 * current location and the time; a success dialog then moves to the listing screen. When a saved
 * report is passed in, its detail is requested under type 505, and onPostExecution swaps in the
 * returned report and reruns updateData so that the spinners, inputs and pictures reflect it.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.net.HttpUtils;
import app.adapters.ActivitySubTypeArrayAdapter;
import app.adapters.ActivityTypeArrayAdapter;
import app.adapters.DistrictArrayAdapter;
import app.adapters.TehsilArrayAdapter;
import app.config.AppConstants;
import app.location.dao.LocationDao;
import app.location.dao.LocationDaoImpl;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.dialog.LoadingDialog;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.application.AppDB;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Picture;
import com.valletia.kpinspection.model_entities.kpi_models.login.ActivityStatus;
import com.valletia.kpinspection.model_entities.kpi_models.login.ActivitySubTypes;
import com.valletia.kpinspection.model_entities.kpi_models.login.ActivityTypes;
import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.Division;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all form state in fields shared by the spinner listeners, the background tasks and the
 * submit handler. The listeners index the same lists their adapters were built from, so each list
 * and its adapter must stay in step.
 */
public class FragmentOfficeBasedReporting extends BaseFragment {

    /**
     * The report being shown, or null when a new report is being filled in. It decides whether
     * submit stays visible, whether spinners are preselected from the user's admin area or from
     * the report, and whether the detail request is sent.
     */
    public Activity activity;

    public User user;
    public View view;
    public ArrayList<Division> divisionList = new ArrayList<>();
    public ArrayList<District> districtList = new ArrayList<>();
    public ArrayList<Tehsil> circleList = new ArrayList<>();
    /**
     * Holds the same office-mode sub-types, in the same order, as the sub-type spinner's adapter.
     * The sub-type listener indexes it by spinner position, so it is refilled whenever that
     * adapter is replaced.
     */
    public ArrayList<ActivitySubTypes> shortlistedSubTypes = new ArrayList<>();
    /**
     * Holds the Base64 pictures ready to send, rebuilt from picturesBySlot after each capture.
     * Submit requires at least one entry.
     */
    public ArrayList<String> listImages = new ArrayList<>();
    /**
     * Keyed by the camera request code, with 2000, 2001 and 2002 for slots one to three. Because
     * the map is sorted, its values come out in slot order whatever order the pictures were taken
     * in.
     */
    public TreeMap<Integer, String> picturesBySlot = new TreeMap<>();
    public ArrayList<ActivityStatus> listStatus;
    public ArrayList<ActivitySubTypes> listSubTypes;
    public ArrayList<ActivityTypes> listTypes;
    public Spinner spinnerDivisions, spinnerDistricts, spinnerCircles, spinnerActivityType, spinnerActivitySubType,
            spinnerYesNo;
    public TextView tvDivisionLabel, tvDistrictLabel, tvTehsilLabel, tvAddressLabel, tvActivityTypeLabel, tvActivitySubTypeLabel,
            tvValueOneLabel, tvValueTwoLabel, tvPicturesOfInspectionLabel, radioLabel;
    public RelativeLayout layoutPicOne, layoutPicTwo, layoutPicThree;
    public LinearLayout layoutInputValues, layoutInputRadio;
    /**
     * Null while the chosen type has no office sub-types; submit refuses to send in that case.
     */
    public ActivitySubTypes selectedActivitySubType;
    public ActivityTypes selectedActivityType;
    public EditText editValueOne, editValueTwo;
    public ImageView imgPicOne, imgPicTwo, imgPicThree;
    public Boolean isLocationSet = false;
    public Location myLocation = null;
    public Button btnSubmit;
    /**
     * The loading dialog shown by postData while a submission is in flight. showDialog and
     * cancelable are not reassigned in this class, so the dialog is always shown and the user
     * cannot dismiss it.
     */
    private LoadingDialog mProgress;
    private boolean cancelable;
    private boolean showDialog = true;
    /**
     * Set by the spinner listeners; prepareJson reads the district and tehsil ids from these
     * fields.
     */
    public Tehsil selectedCircle;
    public District selectedDistrict;
    public Division selectedDivision;
    /**
     * Time of the last accepted submit tap, taken from SystemClock.elapsedRealtime, which
     * wall-clock changes do not affect. Taps less than 500 ms after it are dropped.
     */
    private long lastClickTime = 0;

    public FragmentOfficeBasedReporting() {
    }

    /**
     * Attaches the submit and picture-slot click handlers.
     */
    @Override
    public void attachListeners() {
        setupClickListeners();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_office_based_reporting;
    }

    /**
     * Reads the logged-in user from preferences and the optional report from the arguments.
     * getArguments() must be non-null, and a missing ACTIVITY_KEY leaves activity null, which
     * means a new report.
     */
    @Override
    public void initializationBundle(Bundle bundle) {
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
        activity = (Activity) getArguments().getSerializable(AppConstants.ACTIVITY_KEY);
    }

    @Override
    public void initializeControls(View view) {
        initGUI(view);
    }

    /**
     * Builds the form first and then, only for an existing report, asks the server for its full
     * detail; the reply reruns updateData with the fuller record.
     */
    @Override
    public void initializeData() {
        updateData();

        if (activity != null)
            callApi();
    }

    /**
     * Binds the views the rest of the class uses without null checks, so it has to run before
     * populateValues or any listener touches them.
     */
    public void initGUI(View view) {
        btnSubmit = view.findViewById(R.id.btnSubmit);

        tvValueOneLabel = view.findViewById(R.id.tvValueOneLabel);
        tvValueTwoLabel = view.findViewById(R.id.tvValueTwoLabel);
        editValueOne = view.findViewById(R.id.editValueOne);
        editValueTwo = view.findViewById(R.id.editValueTwo);
        radioLabel = view.findViewById(R.id.radioLabel);
        layoutPicOne = view.findViewById(R.id.layoutPicOne);
        layoutPicTwo = view.findViewById(R.id.layoutPicTwo);
        layoutPicThree = view.findViewById(R.id.layoutPicThree);
        layoutInputValues = view.findViewById(R.id.layoutInputValues);
        layoutInputRadio = view.findViewById(R.id.layoutInputRadio);
        imgPicOne = view.findViewById(R.id.imgPicOne);
        imgPicTwo = view.findViewById(R.id.imgPicTwo);
        imgPicThree = view.findViewById(R.id.imgPicThree);

        spinnerDivisions = view.findViewById(R.id.spinnerDivisions);
        spinnerDistricts = view.findViewById(R.id.spinnerDistricts);
        spinnerCircles = view.findViewById(R.id.spinnerCircles);
        spinnerYesNo = view.findViewById(R.id.spinnerYesNo);
        spinnerActivityType = view.findViewById(R.id.spinnerActivityType);
        spinnerActivitySubType = view.findViewById(R.id.spinnerActivitySubType);
        tvDivisionLabel = view.findViewById(R.id.tvDivisionLabel);
        tvDistrictLabel = view.findViewById(R.id.tvDistrictLabel);
        tvTehsilLabel = view.findViewById(R.id.tvTehsilLabel);
        tvAddressLabel = view.findViewById(R.id.tvAddressLabel);
        tvActivityTypeLabel = view.findViewById(R.id.tvActivityTypeLabel);
        tvActivitySubTypeLabel = view.findViewById(R.id.tvActivitySubTypeLabel);
        tvPicturesOfInspectionLabel = view.findViewById(R.id.tvPicturesOfInspectionLabel);
    }

    /**
     * Fills the activity type and yes/no spinners from the three JSON lists cached in preferences,
     * then wires the type and sub-type listeners. Positions in listTypes match positions in the
     * type spinner, and the type listener relies on that.
     */
    public void populateValues() {
        Type typeStatus = new TypeToken<ArrayList<ActivityStatus>>() {
        }.getType();
        Type typeTypes = new TypeToken<ArrayList<ActivityTypes>>() {
        }.getType();
        Type typeSubTypes = new TypeToken<ArrayList<ActivitySubTypes>>() {
        }.getType();

        // Each list must already be cached under its key, because the code below uses listTypes
        // and listSubTypes without null checks.
        listStatus = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_STATUS_LIST_KEY), typeStatus);
        listTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_TYPES_LIST_KEY), typeTypes);
        listSubTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY), typeSubTypes);


        ActivityTypeArrayAdapter activityTypeAdapter = new ActivityTypeArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listTypes);

        // Position 0 is "Yes" and position 1 is "No". populateValuesWithPreviousData relies on
        // this order when it restores a saved answer, and submit sends the chosen label text.
        String[] yesno = {"Yes", "No"};
        ArrayAdapter<String> yesnoAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, yesno);

        spinnerActivityType.setAdapter(activityTypeAdapter);


        spinnerYesNo.setAdapter(yesnoAdapter);
        // For a saved report the type spinner is moved to that report's type here, and the type
        // listener registered below then reacts to that selection by building the sub-type list.
        if (activity != null) {
            populateValuesWithPreviousData();
        } else {
            spinnerActivityType.setAdapter(activityTypeAdapter);
            spinnerYesNo.setAdapter(yesnoAdapter);
        }

        // Rebuilds the sub-type spinner for the chosen type. For example, a type with id 4 and
        // sub-types (4, Office), (4, Field) and (5, Office) yields only the first. An empty result
        // clears selectedActivitySubType and hides the two value inputs.
        spinnerActivityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedActivityType = listTypes.get(i);
                // Only office-mode sub types of the chosen type are offered
                ArrayList<ActivitySubTypes> list = new ArrayList<>();
                for (ActivitySubTypes record : listSubTypes) {
                    if (record.getActivitySubtypeTypeId().equals(selectedActivityType.getActivityTypeId()) && record.getActivitySubtypeMode().equals("Office")) {
                        list.add(record);
                    }
                }
                // Cleared and refilled in place, so shortlistedSubTypes holds exactly the entries
                // and order of the adapter built from list below.
                shortlistedSubTypes.clear();
                shortlistedSubTypes.addAll(list);

                // With no sub-types, the radio row keeps whatever visibility the previous sub-type
                // gave it.
                if (list.size() <= 0) {
                    selectedActivitySubType = null;
                    hideLabelControls();
                } else {
                    showLabelControls();
                }

                // Setting a new non-empty adapter makes the spinner report a selection, which runs
                // the sub-type listener and so sets the input layout.
                ActivitySubTypeArrayAdapter activitySubTypeAdapter = new ActivitySubTypeArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, list);
                spinnerActivitySubType.setAdapter(activitySubTypeAdapter);
                // A report opened to view shows its own sub-type.
                for (int index = 0; activity != null && index < list.size(); index++) {
                    if (list.get(index).getActivitySubtypeId().equals(activity.getActivitySubtypeId())) {
                        spinnerActivitySubType.setSelection(index);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Switches the input area by the sub-type's input type: "Text" shows two labelled text
        // fields, and anything else shows the yes/no spinner with the sub-type's radio caption.
        // The value labels are reset from the record before highlightMendatoryFields appends " *",
        // so each change ends with a single red star.
        spinnerActivitySubType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i matches shortlistedSubTypes because that list and the adapter were both
                // filled from the same filtered list.
                selectedActivitySubType = shortlistedSubTypes.get(i);
                if (selectedActivitySubType.getActivitySubtypeInputType().equals("Text")) {
                    layoutInputValues.setVisibility(View.VISIBLE);
                    layoutInputRadio.setVisibility(View.GONE);
                    showLabelControls();
                    tvValueOneLabel.setText(selectedActivitySubType.getActivitySubtypeInputLebel1().trim());
                    tvValueTwoLabel.setText(selectedActivitySubType.getActivitySubtypeInputLebel2().trim());

                    editValueOne.setHint(selectedActivitySubType.getActivitySubtypeInputLebel1().trim());
                    editValueTwo.setHint(selectedActivitySubType.getActivitySubtypeInputLebel2().trim());

                    highlightMendatoryFields();
                } else {
                    layoutInputValues.setVisibility(View.GONE);
                    hideLabelControls();
                    layoutInputRadio.setVisibility(View.VISIBLE);
                    radioLabel.setText(selectedActivitySubType.getActivitySubtypeRadioCaption());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows both value labels and their text fields together; the surrounding layoutInputValues is
     * switched separately by the callers.
     */
    public void showLabelControls() {
        tvValueOneLabel.setVisibility(View.VISIBLE);
        tvValueTwoLabel.setVisibility(View.VISIBLE);

        editValueOne.setVisibility(View.VISIBLE);
        editValueTwo.setVisibility(View.VISIBLE);
    }

    public void hideLabelControls() {
        tvValueOneLabel.setVisibility(View.GONE);
        tvValueTwoLabel.setVisibility(View.GONE);

        editValueOne.setVisibility(View.GONE);
        editValueTwo.setVisibility(View.GONE);
    }

    /**
     * Called from initializeData and again from onPostExecution after a detail reply. Each run
     * re-reads the cached lists, rebinds adapters and listeners and reloads districts, so the form
     * follows the current activity field.
     */
    public void updateData() {

        populateValues();
        highlightMendatoryFields();
        // The district task starts before the district listener is set below. Its onPostExecute
        // runs on the main thread only after this method returns, so the listener is already in
        // place when the adapter arrives.
        loadAdministrativeDataFromDB();

        spinnerDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each district selection starts its own database task for that district's
                // tehsils. selectedDistrict is read inside doInBackground, so the query uses the
                // district that is current when it runs.
                selectedDistrict = districtList.get(i);
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        LocationDao locationDao = AppDB.getInstance(getActivity()).getRecordDao();
                        // The list is replaced, not emptied: the spinner may still show the old one.
                        // getRecordDao must return a LocationDaoImpl, otherwise the cast throws.
                        // circleList is replaced with a new list here, and onPostExecute builds
                        // the adapter from that new reference.
                        circleList = (ArrayList<Tehsil>) ((LocationDaoImpl) locationDao).getTehsilsByDistrictId(selectedDistrict.getDistrictId());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        TehsilArrayAdapter tehsilArrayAdapter = new TehsilArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, circleList);
                        spinnerCircles.setAdapter(tehsilArrayAdapter);

                        // The tehsil to preselect comes from the user's admin area for a new
                        // report and from the report itself otherwise. An empty or "0" id means no
                        // fixed tehsil, so the first entry is chosen and the spinner stays
                        // editable.
                        String adminTehsilId = "";

                        if (activity == null)
                            adminTehsilId = user.getAdminTehsilId();
                        else
                            adminTehsilId = activity.getActivityTehsilId();

                        if (adminTehsilId.equals("") || adminTehsilId.equals("0")) {
                            spinnerCircles.setSelection(0);
                        } else {
                            // For example, tehsil id "12" found at position 3 selects 3 and
                            // disables the spinner. An id that is set but not in the list selects
                            // index 0, and the spinner is still disabled.
                            int selectedIndex = 0;
                            for (int index = 0; index < circleList.size(); index++) {
                                if (adminTehsilId.equals(circleList.get(index).getTehsilId())) {
                                    selectedIndex = index;
                                    break;
                                }
                            }
                            spinnerCircles.setSelection(selectedIndex);
                            spinnerCircles.setEnabled(false);
                        }
                    }
                }.execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the item from the spinner's own adapter rather than from circleList, which a later
        // district task may already have replaced.
        spinnerCircles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCircle = (Tehsil) adapterView.getAdapter().getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Colours the last character of each mandatory label red. Each label needs at least one
     * non-blank character, because an empty text gives a span start of -1, which SpannableString
     * rejects.
     */
    public void highlightMendatoryFields() {
        String displayValue = tvDistrictLabel.getText().toString().trim();
        Spannable stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDistrictLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvTehsilLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTehsilLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvAddressLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddressLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvDivisionLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDivisionLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvActivityTypeLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivityTypeLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvActivitySubTypeLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivitySubTypeLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        displayValue = tvPicturesOfInspectionLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPicturesOfInspectionLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        // Unlike the fixed labels above, the two value labels get " *" appended first, because
        // their text is set at run time from the sub-type. Each call appends to whatever text the
        // label holds at that moment.
        tvValueOneLabel.setText(tvValueOneLabel.getText().toString().trim() + " *");
        displayValue = tvValueOneLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvValueOneLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);

        tvValueTwoLabel.setText(tvValueTwoLabel.getText().toString().trim() + " *");
        displayValue = tvValueTwoLabel.getText().toString().trim();
        stringSpannable = new SpannableString(displayValue);
        stringSpannable.setSpan(new ForegroundColorSpan(Color.RED), displayValue.length() - 1, displayValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvValueTwoLabel.setText(stringSpannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Loads every district on a background thread and then binds them to the district spinner on
     * the main thread; setting the adapter fires the district listener, which loads the tehsils.
     * The preselection follows the tehsil rule: empty or "0" leaves the first entry selectable,
     * and any other id is looked up, selected and locked.
     */
    public void loadAdministrativeDataFromDB() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                LocationDao locationDao = AppDB.getInstance(getActivity()).getRecordDao();
                // The field is reassigned off the main thread. The district listener indexes
                // districtList by spinner position, so it must refer to the list the adapter was
                // built from in onPostExecute.
                districtList = (ArrayList<District>) ((LocationDaoImpl) locationDao).getAllDistricts();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                DistrictArrayAdapter districtArrayAdapter = new DistrictArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, districtList);
                spinnerDistricts.setAdapter(districtArrayAdapter);

                String adminDistrictId = "";

                if (activity == null)
                    adminDistrictId = user.getAdminDistrictId();
                else
                    adminDistrictId = activity.getActivityDistrictId();

                if (adminDistrictId.equals("") || adminDistrictId.equals("0")) {
                    spinnerDistricts.setSelection(0);
                } else {
                    int selectedIndex = 0;
                    for (int index = 0; index < districtList.size(); index++) {
                        if (adminDistrictId.equals(districtList.get(index).getDistrictId())) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    spinnerDistricts.setSelection(selectedIndex);
                    spinnerDistricts.setEnabled(false);
                }
            }
        }.execute();
    }

    /**
     * Wires submit and the three picture slots. Each slot launches the camera with its own request
     * code, which onActivityResult uses to place the result.
     */
    public void setupClickListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                // The time is recorded before validation, so a tap that fails a check also blocks
                // further taps for 500 ms.
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Checks run in order: at least one picture, then a usable location from
                    // BaseActivity's static myLocation, then a sub-type, then both values for text
                    // sub-types. No location, or one whose latitude equals its longitude such as
                    // 0.0, 0.0, counts as unavailable. The first failed check shows a toast and
                    // nothing is sent.
                    if (listImages.size() < 1) {
                        Toast.makeText(getActivity(), "Please attach at least 1 picture.", Toast.LENGTH_LONG).show();
                    } else if (BaseActivity.myLocation != null && BaseActivity.myLocation.getLatitude() != BaseActivity.myLocation.getLongitude()) {
                        if (selectedActivitySubType == null) {
                            Toast.makeText(getActivity(), "Trying to submit wrong activity.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String inputValueOne = "", inputValueTwo = "";
                        String selectedRadio = "";
                        if (selectedActivitySubType.getActivitySubtypeInputType().equals("Text")) {
                            inputValueOne = editValueOne.getText().toString();
                            inputValueTwo = editValueTwo.getText().toString();
                            // Only empty strings are rejected; text made only of spaces passes as
                            // a value.
                            if (inputValueOne.equals("") || inputValueTwo.equals("")) {
                                Toast.makeText(getActivity(), "Please provide both values against selected syb-type.", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            // For radio sub-types the spinner's label, "Yes" or "No", is sent and
                            // the two text values stay empty.
                            selectedRadio = spinnerYesNo.getSelectedItem().toString();
                        }

                        JSONObject object = prepareJson(inputValueOne, inputValueTwo, selectedRadio);

                        // A payload that could not be built is not sent.
                        if (object != null)
                            postData(object);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.Please_while_updating_your_location), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {

                }
            }

            // Builds the submission payload. For one to three captured images, that many {"image":
            // base64} entries go into the array, in slot order.
            public JSONObject prepareJson(String inputValueOne, String inputValueTwo, String selectedRadio) {
                // Any exception makes this return null, so the click ends without a message. That
                // includes a null selectedDistrict or selectedCircle before their spinners have
                // reported a choice.
                try {
                    JSONObject imageOne = new JSONObject();
                    JSONObject imageTwo = new JSONObject();
                    JSONObject imageThree = new JSONObject();
                    JSONArray arrayPictures = new JSONArray();
                    // Sizes other than 1 to 3 leave the array empty. listImages holds at most
                    // three, since picturesBySlot only ever receives the three slot codes, and
                    // submit already refuses zero. For example, pictures in slots one and three
                    // give a two-entry array with slot three's picture second.
                    switch (listImages.size()) {
                        case 1:
                            imageOne.put("image", listImages.get(0));
                            arrayPictures.put(imageOne);
                            break;
                        case 2:
                            imageOne.put("image", listImages.get(0));
                            imageTwo.put("image", listImages.get(1));
                            arrayPictures.put(imageOne);
                            arrayPictures.put(imageTwo);
                            break;
                        case 3:
                            imageOne.put("image", listImages.get(0));
                            imageTwo.put("image", listImages.get(1));
                            imageThree.put("image", listImages.get(2));
                            arrayPictures.put(imageOne);
                            arrayPictures.put(imageTwo);
                            arrayPictures.put(imageThree);
                            break;
                    }

                    JSONObject object = new JSONObject();
                    // method names the server action; callApi uses the same URL with
                    // activity_detail.
                    object.put("method", "office_activity_form");
                    object.put("admin_id", user.getAdminId());
                    object.put("activity_type_id", selectedActivityType.getActivityTypeId());
                    // Sends an empty sub-type id when none is selected, although submit has
                    // already returned early in that case.
                    object.put("activity_subtype_id", (selectedActivitySubType != null) ? selectedActivitySubType.getActivitySubtypeId() : "");
                    object.put("activity_district_id", selectedDistrict.getDistrictId());
                    object.put("activity_tehsil_id", selectedCircle.getTehsilId());
                    object.put("activity_input_value_1", inputValueOne);
                    object.put("activity_input_value_2", inputValueTwo);
                    object.put("activity_input_selected_radio", selectedRadio);
                    // Uses the device clock at submit time, formatted by getSystemDate.
                    object.put("activity_start_date_time", getSystemDate());

                    // Sent as "latitude,longitude" using Java's default double text; for example
                    // 31.52 and 74.35 become "31.52,74.35".
                    object.put("activity_start_lat_long", BaseActivity.myLocation.getLatitude() + "" + "," + BaseActivity.myLocation.getLongitude() + "");
                    object.put("activity_before_pictures", arrayPictures);

                    Log.d("----------------->", "prepareJson: " + object.toString());

                    return object;
                } catch (Exception e) {
                    return null;
                }
            }
        });

        // Request codes 2000 to 2002 double as the picturesBySlot keys, so their numeric order is
        // the order in which pictures are sent.
        layoutPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture(2000);
            }
        });

        layoutPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture(2001);
            }
        });

        layoutPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture(2002);
            }
        });
    }

    /**
     * Asks the server for the saved report's detail, and onPostExecution handles the reply under
     * request type 505. It is only called when activity is non-null, because the activity id
     * lookup needs the report.
     */
    private void callApi() {
        JSONObject object = new JSONObject();
        try {
            object.put("method", "activity_detail");
            object.put("admin_id", user.getAdminId());
            object.put("activity_id", activity.getActivityId());
            callPostMethod(Keys.getUrl(), 505, object, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Restores a saved report into the form: it hides submit, selects and locks the type and
     * sub-type, fills the text values or the yes/no answer, and loads the pictures. It needs
     * listTypes already parsed and both saved input values non-null, since they are trimmed
     * directly.
     */
    public void populateValuesWithPreviousData() {
        btnSubmit.setVisibility(View.GONE);

        String activityTypeId = activity.getActivityTypeId();
        String activitySubTypeId = activity.getActivitySubtypeId();

        // An unknown type id falls back to position 0.
        int positionActivityTypes = 0;
        for (int index = 0; index < listTypes.size(); index++) {
            if (listTypes.get(index).getActivityTypeId().equals(activityTypeId)) {
                positionActivityTypes = index;
                break;
            }
        }

        // On the first pass shortlistedSubTypes is still empty, because the type listener has not
        // run yet, so this gives 0. The type listener's own loop then selects the report's
        // sub-type once the filtered list exists.
        int positionActivitySubTypes = 0;
        for (int index = 0; index < shortlistedSubTypes.size(); index++) {
            if (shortlistedSubTypes.get(index).getActivitySubtypeId().equals(activitySubTypeId)) {
                positionActivitySubTypes = index;
                break;
            }
        }

        spinnerActivityType.setSelection(positionActivityTypes);
        spinnerActivitySubType.setSelection(positionActivitySubTypes);
        spinnerActivityType.setEnabled(false);
        spinnerActivitySubType.setEnabled(false);

        String inputTextValue1 = activity.getActivityInputValue1().trim();
        String inputTextValue2 = activity.getActivityInputValue2().trim();

        // Text mode is inferred from the saved values rather than from the sub-type: both values
        // non-empty means text, and otherwise the radio answer is shown. For example, values "5"
        // and "" show the radio row.
        if (inputTextValue1.length() > 0 && inputTextValue2.length() > 0) {
            layoutInputRadio.setVisibility(View.GONE);
            showLabelControls();
            editValueOne.setText(inputTextValue1);
            editValueTwo.setText(inputTextValue2);
        } else {
            hideLabelControls();
            layoutInputRadio.setVisibility(View.VISIBLE);
            // On the first pass selectedActivitySubType is still null, so the caption comes from
            // the sub-type listener instead.
            if (selectedActivitySubType != null) {
                radioLabel.setText(selectedActivitySubType.getActivitySubtypeRadioCaption());
            }
            // Any saved answer other than "yes", ignoring case and surrounding spaces, selects
            // "No"; that includes an empty answer.
            String selectedValue = activity.getActivityInputSelectedRadio().trim().toLowerCase();
            if (selectedValue.equals("yes")) {
                spinnerYesNo.setSelection(0);
            } else {
                spinnerYesNo.setSelection(1);
            }
        }

        showPictures();
    }

    /**
     * Handles the camera result for one slot: the thumbnail is shown in that slot's image view,
     * and its Base64 form is stored under the slot's request code. RESULT_OK without data returns
     * quietly, while missing extras or any other result code shows a cancelled toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            try {
                if (data.getExtras() == null) {
                    Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
                } else {
                    // The capture intent gives no output file, so the camera returns a small
                    // thumbnail Bitmap in the "data" extra, and that thumbnail is what gets
                    // encoded and sent.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String imageBase64 = AppUtils.bitmapToBase64(bitmap);
                    // One picture a slot, in slot order: a retaken slot replaces its earlier
                    // picture.
                    picturesBySlot.put(requestCode, imageBase64);
                    // listImages is rebuilt from the map rather than appended to. For example,
                    // retaking slot two while slots one and three are filled still gives three
                    // entries, in the order one, two, three.
                    listImages.clear();
                    listImages.addAll(picturesBySlot.values());
                    switch (requestCode) {
                        case 2000:
                            imgPicOne.setImageBitmap(bitmap);
                            break;
                        case 2001:
                            imgPicTwo.setImageBitmap(bitmap);
                            break;
                        case 2002:
                            imgPicThree.setImageBitmap(bitmap);
                            break;
                    }
                    Log.d("----------------->", "onActivityResult: " + imageBase64);
                }
            } catch (Exception ex) {

            }
        } else {
            Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the system camera. Any request code that comes back with a picture is stored in
     * picturesBySlot, but only 2000 to 2002 are shown in a slot.
     */
    public void takePicture(int requestCode) {
        Intent intentPic = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intentPic, requestCode);
    }

    /**
     * Receives replies to requests sent through the base class. Empty replies are ignored, and a
     * body starting with "<", which is markup rather than JSON, is shown in a dialog as it is.
     */
    @Override
    public void onPostExecution(String result, int requestType) {
        if (result == null || !(result.length() > 0)) {
            return;
        }
        if (result.startsWith("<")) {
            HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

        } else if (505 == requestType) {
            // An error reply with status 209 is shown in a dialog and stops processing. Parse
            // failures here are ignored, so the detail parsing below still runs.
            try {
                SyncResponseInfo responseInfo = new Gson().fromJson(result, SyncResponseInfo.class);
                if (responseInfo.getError() && responseInfo.getStatus() == 209) {
                    HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    return;
                }
            } catch (Exception ex) {

            }
            // The local variable shadows the field, hence this.activity below. A parsed report
            // replaces the field and updateData rebuilds the form from it; a null result keeps the
            // current form.
            Activity activity = setupActivities(result);
            if (activity != null) {
                this.activity = activity;
                updateData();
            }
        }
    }

    /**
     * Delegates navigation to the host, which must be a BaseActivity for the cast to succeed.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate, boolean clearStack, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack, animate, clearStack, tag);
    }

    /**
     * Returns the report under data.activities when the reply's error flag is false. An error
     * reply, missing keys or malformed JSON all give null, with the exception logged. For example,
     * {"error":false,"data":{"activities":{...}}} yields an Activity, and {"error":true} yields
     * null.
     */
    public Activity setupActivities(String json) {
        Activity activity = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                jsonObject.getJSONObject("data");
                JSONObject jsonData = jsonObject.getJSONObject("data").getJSONObject("activities");
                Gson gson = new Gson();
                activity = gson.fromJson(jsonData.toString(), Activity.class);

            }
        } catch (Exception ex) {
            Log.d("----------------->", "onPostExecute: " + ex.toString());
        }
        return activity;
    }

    /**
     * Sends the submission on a background thread behind a loading dialog and reacts to the reply.
     * An error with status 201 sends the user to login, error false with status 200 shows a
     * confirmation that leads to the listing screen, and any other reply closes the dialog without
     * a message.
     */
    public void postData(JSONObject jsonObject) {
        new AsyncTask<Void, Void, String>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (showDialog) {
                    mProgress = new LoadingDialog(getActivity());
                    mProgress.setCancelable(cancelable);
                    mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog marks the task cancelled without interrupting
                            // the request, so AsyncTask skips onPostExecute.
                            cancel(false);
                        }
                    });
                    mProgress.show();
                }
            }

            @Override
            public String doInBackground(Void... voids) {
                HttpURLConnection urlConnection = null;
                String response = null;

                try {
                    URL url = new URL(Keys.getUrl());
                    urlConnection = getConnectionWithBasicSetup(url, "POST");
                    // The token header is added only when a user is logged in; both branches send
                    // the same content type, hash and API key.
                    boolean requiresAuthentication = AppUtils.isLogin(getActivity());
                    if (requiresAuthentication) {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                        urlConnection.setRequestProperty("token", AppUtils.getToken(getActivity()));
                    } else {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                    }

                    // The body is written first, because asking for the input stream sends the
                    // request and no body can be written after that.
                    writeStream(urlConnection, jsonObject);

                    // getInputStream throws for error statuses such as 400 or 500, so those
                    // replies reach the catch below instead of the status check that follows.
                    response = readStream(urlConnection);
                    int statusCode = urlConnection.getResponseCode();
                    if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_ACCEPTED) {

                    }

                    else {
                        Log.d("----------------->", "exception: ");
                    }

                } catch (IOException e) {
                    // On failure the server's error body, if there is one, becomes the response,
                    // so onPostExecute can still read its error and status fields. If there is no
                    // connection or no error stream, the response stays null.
                    e.printStackTrace();
                    int statusCode = 0;
                    try {
                        if (urlConnection != null) {
                            statusCode = urlConnection.getResponseCode();
                        }


                        if (urlConnection != null && urlConnection.getErrorStream() != null) {
                            response = urlConnection.getResponseMessage();
                            // The server's error body replaces the plain response message
                            BufferedReader br = new BufferedReader(new InputStreamReader((urlConnection.getErrorStream())));
                            String strCurrentLine;
                            StringBuilder sd = new StringBuilder();
                            while ((strCurrentLine = br.readLine()) != null) {
                                sd.append(strCurrentLine);
                            }
                            Log.d("Response_sb", sd.toString());
                            response = sd.toString();
                        }

                        Log.d("Response", "" + statusCode + response);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null)
                        urlConnection.disconnect();
                }

                return response;
            }

            @Override
            public void onPostExecute(String response) {
                super.onPostExecute(response);
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                try {
                    // Gson returns null for a null response, so this check throws and is skipped;
                    // the JSON parse below then throws as well, and nothing is shown.
                    SyncResponseInfo responseInfo = new Gson().fromJson(response, SyncResponseInfo.class);
                    if (responseInfo.getError() && responseInfo.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), responseInfo.getMessage());
                        return;
                    }
                } catch (Exception ex) {

                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    // Only this exact pair leads on; a reply with error false but any other status
                    // shows nothing.
                    if (error == false && status == 200) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                        // The listing screen is opened with addToBackStack true,
                                        // so going back can return to this form.
                                        FragmentOfficeBasedActivityListingNew fragmentOfficeBasedActivityListingNew = new FragmentOfficeBasedActivityListingNew();
                                        replaceFragment(fragmentOfficeBasedActivityListingNew, true, false, false, "");
                                    }
                                }).show();
                    }
                } catch (Exception ex) {

                }
            }

            // Decodes the body as UTF-8 and joins its lines with the line breaks dropped, which
            // leaves JSON content unchanged.
            public String readStream(HttpURLConnection urlConnection) throws IOException {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                Log.d("TAG", "Response : " + result.toString());
                return result.toString();
            }

            public void writeStream(HttpURLConnection urlConnection, JSONObject content) {
                String jsonObjectString = content.toString();
                Log.d("TAG", "Data ==> " + jsonObjectString);
                writeStream(urlConnection, jsonObjectString);
            }

            // Sends the text as UTF-8 bytes and closes the stream to end the body; a write failure
            // is only printed.
            public void writeStream(HttpURLConnection urlConnection, String content) {
                try {
                    Log.d("TAG", "Data ==> " + "1" + content);
                    OutputStream out = urlConnection.getOutputStream();
                    byte[] bytes = content.getBytes("UTF-8");
                    out.write(bytes);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Prepares a connection with a 40 s connect timeout and a 41 s read timeout and with
            // input and output enabled; setDoOutput is required to send a request body.
            public HttpURLConnection getConnectionWithBasicSetup(URL url, String type) throws IOException {
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod(type);
                urlConnection.setConnectTimeout(40000);
                urlConnection.setReadTimeout(41000);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                return urlConnection;
            }
        }.execute();
    }

    /**
     * Loads the saved report's pictures into the slots in list order with Glide, taking each file
     * from the server's uploads folder. For example, pictures a.jpg and b.jpg load
     * Keys.getImageUrl() + "uploads/a.jpg" into slot one and ".../uploads/b.jpg" into slot two. An
     * empty list leaves the slots as they are, and only lists of one to three pictures are
     * handled.
     */
    public void showPictures() {
        // The cast requires getActivitiesPictures to return an ArrayList.
        ArrayList<Picture> list = (ArrayList<Picture>) activity.getActivitiesPictures();
        if (list.size() > 0) {
            String url = Keys.getImageUrl() + "uploads/";
            switch (list.size()) {
                case 1:
                    String imageUrl1 = url + list.get(0).getPictureName();
                    Glide.with(getActivity())
                            .load(imageUrl1)
                            .into(imgPicOne);
                    break;
                case 2:
                    String imageUrl2Oe = url + list.get(0).getPictureName();
                    String imageUrl2Two = url + list.get(1).getPictureName();
                    Glide.with(getActivity())
                            .load(imageUrl2Oe)
                            .into(imgPicOne);
                    Glide.with(getActivity())
                            .load(imageUrl2Two)
                            .into(imgPicTwo);
                    break;
                case 3:
                    String imageUrl3Oe = url + list.get(0).getPictureName();
                    String imageUrl3Two = url + list.get(1).getPictureName();
                    String imageUrl3Three = url + list.get(2).getPictureName();
                    Glide.with(getActivity())
                            .load(imageUrl3Oe)
                            .into(imgPicOne);
                    Glide.with(getActivity())
                            .load(imageUrl3Two)
                            .into(imgPicTwo);
                    Glide.with(getActivity())
                            .load(imageUrl3Three)
                            .into(imgPicThree);

                    break;
            }
        }
    }

    /**
     * Returns the current time formatted with AppConstants.DATE_TIME_SPACED_FORMAT in the English
     * locale, so the text does not vary with the device language; the Unix milliseconds are only
     * logged.
     */
    @Override
    public String getSystemDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat(AppConstants.DATE_TIME_SPACED_FORMAT, Locale.ENGLISH);
        Date date = new Date();

        long unixTime = date.getTime();
        Log.d("System Date in Unix", Long.toString(unixTime));

        return format.format(c);
    }
}
