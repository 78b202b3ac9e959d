/*
 * Shows one public complaint's details and lets the user record the action taken, a status and up
 * to three camera pictures, then posts that update to the server. initializationBundle reads the
 * stored user and the complaint passed in the arguments. initializeData draws the screen from that
 * complaint through updateData, then requests the full complaint detail under request code 508;
 * onPostExecution parses the reply and redraws with the fresh complaint. Camera results fill
 * picturesBySlot and listImages, which the submit handler checks and packs, with status, location
 * and detail text, through prepareJson before postData sends them on a background task. A success
 * reply offers a dialog that leads to the suggestion listing.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.ComplaintStatusArrayAdapter;
import app.config.AppConstants;
import app.dialog.LoadingDialog;
import app.location.dao.LocationDao;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.application.AppDB;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Assignment;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;
import com.valletia.kpinspection.model_entities.kpi_models.activities.EvidencePictures;
import com.valletia.kpinspection.model_entities.kpi_models.login.ActivitySubTypes;
import com.valletia.kpinspection.model_entities.kpi_models.login.ActivityTypes;
import com.valletia.kpinspection.model_entities.kpi_models.login.ComplaintStatus;
import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseFragment decides when the hooks run. Views must be bound in initGUI before populateValues or
 * setupClickListeners, because both dereference the view fields without null checks.
 */
public class FragmentPublicSuggestion extends BaseFragment {

    public User                               user;
    public View                               view;
    public Complaint                          complaint;
    public TextView                           tvDivision;
    public TextView                           tvAddress;
    public TextView                           tvSubmissionDateTime;
    public TextView                           tvComplaintType;
    public TextView                           tvSubType;
    public TextView                           tvTehsilLabel;
    public TextView                           tvAddressLabel;
    public TextView                           tvDetailLabel;
    public TextView                           tvStatusLabel;
    public TextView                           tvDistrictLabel;
    public TextView                           tvDistrict;
    public TextView                           tvCircle;
    public TextView                           tvSubmissionDateTimeLabel;
    public TextView                           tvUserDetailsComments;
    public RelativeLayout                     layoutBeforePicOne;
    public RelativeLayout                     layoutBeforePicTwo;
    public RelativeLayout                     layoutBeforePicThree;
    public RelativeLayout                     layoutAfterPicOne;
    public RelativeLayout                     layoutAfterPicTwo;
    public RelativeLayout                     layoutAfterPicThree;
    public ImageView                          imgAfterPicOne;
    public ImageView                          imgAfterPicTwo;
    public ImageView                          imgAfterPicThree;
    public ImageView                          imgBeforePicOne;
    public ImageView                          imgBeforePicTwo;
    public ImageView                          imgBeforePicThree;
    public Spinner                            spinnerStatus;
    public EditText                           editDetail;
    public Button                             btnSubmit;
    public Button                             btnTakeMeThere;
    /**
     * Set only by the spinner listener in populateValues. prepareJson reads its id, so it stays
     * null until the spinner reports a selection.
     */
    public ComplaintStatus                    selectedComplaintStatus;
    /**
     * Read from the stored login response in populateValues. The same list backs the spinner
     * adapter, so a spinner position indexes straight into it.
     */
    public ArrayList<ComplaintStatus>         listStatus;
    public ArrayList<ActivityTypes>           listTypes;
    public ArrayList<ActivitySubTypes>        listSubTypes;
    /**
     * Read by postData's onPreExecute; when true, a loading dialog is shown for the length of the
     * request.
     */
    private boolean         showDialog = true;
    /**
     * Created afresh for each postData call and dismissed in onPostExecute before the reply is
     * handled.
     */
    private LoadingDialog   mProgress;
    /**
     * Passed to the loading dialog. Its cancel listener cancels the task without interrupting the
     * running request.
     */
    private boolean         cancelable = false;
    /**
     * Base64 picture strings in slot order, rebuilt from picturesBySlot after every capture.
     * Submit needs at least one, and prepareJson reads up to three.
     */
    public  ArrayList<String> listImages = new ArrayList<>();
    /**
     * Keyed by camera request code 2000 to 2002. TreeMap keeps the keys sorted, so capturing slot
     * 2002 and then slot 2000 still gives listImages the order [slot 2000, slot 2002].
     */
    public TreeMap<Integer, String> picturesBySlot = new TreeMap<>();
    /**
     * Set once from an exact, case-sensitive match of the complaint status with "Resolved"; when
     * true, populateValues hides the submit button.
     */
    public boolean is_complaint_resolved= false;

    /**
     * elapsedRealtime of the last accepted submit tap, used to ignore taps that come within 500 ms
     * of it.
     */
    private long lastClickTime = 0;

    /**
     * Asks the server for the full detail of the current complaint. user and complaint must
     * already be set by initializationBundle. If building the JSON fails, the error is only logged
     * and nothing is sent.
     */
    private void callApi() {
        JSONObject json = new JSONObject();
        try {
            json.put("method", "complaint_detail");
            json.put("admin_id", user.getAdminId());
            json.put("complaint_id", complaint.getComplaintId());

            // onPostExecution routes replies by this 508 code, so the two values must stay equal.
            callPostMethod(Keys.getUrl(), 508,
                    json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the complaint's own pictures into the before slots and the last assignment's evidence
     * pictures into the after slots, each URL built as the image base plus "uploads/" plus the
     * picture name. Only counts of one to three load anything; zero or more than three leave that
     * row untouched.
     */
    public void showPictures() {
        String url = Keys.getImageUrl() + "uploads/";
        // The complaint's picture list must be non-null here; its size picks how many before slots
        // are filled.
        switch (this.complaint.getComplaintsPictures().size()) {
            case 1:
                // For a picture named "a.jpg", the URL becomes the image base followed by
                // "uploads/a.jpg".
                String url1 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(0).getPictureName())
                        .toString();
                Glide.with(getActivity())
                        .load(url1)
                        .into(imgBeforePicOne);
                break;
            case 2:
                String url2 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(0).getPictureName())
                        .toString();
                String url3 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(1).getPictureName())
                        .toString();
                Glide.with(getActivity())
                        .load(url2)
                        .into(imgBeforePicOne);
                Glide.with(getActivity())
                        .load(url3)
                        .into(imgBeforePicTwo);
                break;
            case 3:
                String url4 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(0).getPictureName())
                        .toString();
                String url5 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(1).getPictureName())
                        .toString();
                String url6 = new StringBuilder(url).append(complaint.getComplaintsPictures().get(2).getPictureName())
                        .toString();
                Glide.with(getActivity())
                        .load(url4)
                        .into(imgBeforePicOne);
                Glide.with(getActivity())
                        .load(url5)
                        .into(imgBeforePicTwo);
                Glide.with(getActivity())
                        .load(url6)
                        .into(imgBeforePicThree);
                break;
            default:
                break;
        }

        // Only the most recent assignment's evidence is shown, the same entry populateValues reads
        // the action text from.
        List<Assignment> mAssignments = this.complaint.getAssignments();
        if (mAssignments != null && mAssignments.size() > 0) {
            List<EvidencePictures> pictures = mAssignments.get(mAssignments.size()-1).getEvidencePictures();
            // The evidence list must be non-null; a count outside one to three matches no case and
            // loads nothing.
            switch (pictures.size())
            {
                case 1:
                    String url1 = new StringBuilder(url).append(pictures.get(0).getKcapPictureName())
                            .toString();
                    Glide.with(getActivity())
                            .load(url1)
                            .into(imgAfterPicOne);
                    break;
                case 2:
                    String url2 = new StringBuilder(url).append(pictures.get(0).getKcapPictureName())
                            .toString();
                    String url3 = new StringBuilder(url).append(pictures.get(1).getKcapPictureName())
                            .toString();
                    Glide.with(getActivity())
                            .load(url2)
                            .into(imgAfterPicOne);
                    Glide.with(getActivity())
                            .load(url3)
                            .into(imgAfterPicTwo);
                    break;
                case 3:
                    String url4 = new StringBuilder(url).append(pictures.get(0).getKcapPictureName())
                            .toString();
                    String url5 = new StringBuilder(url).append(pictures.get(1).getKcapPictureName())
                            .toString();
                    String url6 = new StringBuilder(url).append(pictures.get(2).getKcapPictureName())
                            .toString();
                    Glide.with(getActivity())
                            .load(url4)
                            .into(imgAfterPicOne);
                    Glide.with(getActivity())
                            .load(url5)
                            .into(imgAfterPicTwo);
                    Glide.with(getActivity())
                            .load(url6)
                            .into(imgAfterPicThree);
                    break;
            }
        }


    }

    @Override
    public void attachListeners() {
        setupClickListeners();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_public_suggestion;
    }

    /**
     * Colours the last character of the trimmed detail label red. Trimming first keeps trailing
     * spaces from taking the colour. The label must have at least one character, or the span would
     * start at -1. Rebuilding the span from plain text on each call keeps only that one character
     * coloured when updateData runs again.
     */
    public void highlightMendatoryFields() {
        String textReport = "";
        String before = "";
        textReport = tvTehsilLabel.getText().toString().trim();
        SpannableString another = new SpannableString(before + textReport);

        textReport = tvDetailLabel.getText().toString().trim();
        another = new SpannableString(textReport);
        another.setSpan(new ForegroundColorSpan(Color.RED), textReport.length() - 1,
                textReport.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetailLabel.setText(another, TextView.BufferType.SPANNABLE);
    }

    /**
     * Binds every view field from the inflated layout. It must run before populateValues,
     * showPictures or setupClickListeners, all of which use these fields.
     */
    public void initGUI(View view) {
        tvDivision = view.findViewById(R.id.tvDivision);
        tvDistrict = view.findViewById(R.id.tvDistrict);
        tvCircle = view.findViewById(R.id.tvCircle);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvSubmissionDateTime = view.findViewById(R.id.tvSubmissionDateTime);
        tvComplaintType = view.findViewById(R.id.tvComplaintType);
        tvSubType = view.findViewById(R.id.tvSubType);
        tvTehsilLabel = view.findViewById(R.id.tvTehsilLabel);
        tvAddressLabel = view.findViewById(R.id.tvAddressLabel);
        tvDetailLabel = view.findViewById(R.id.tvDetailLabel);
        tvStatusLabel = view.findViewById(R.id.tvStatusLabel);
        tvDistrictLabel = view.findViewById(R.id.tvDistrictLabel);
        tvUserDetailsComments = view.findViewById(R.id.tvUserDetailsComments);

        layoutBeforePicOne = view.findViewById(R.id.layoutBeforePicOne);
        layoutBeforePicTwo = view.findViewById(R.id.layoutBeforePicTwo);
        layoutBeforePicThree = view.findViewById(R.id.layoutBeforePicThree);
        layoutAfterPicOne = view.findViewById(R.id.layoutAfterPicOne);
        layoutAfterPicTwo = view.findViewById(R.id.layoutAfterPicTwo);
        layoutAfterPicThree = view.findViewById(R.id.layoutAfterPicThree);

        imgAfterPicOne = view.findViewById(R.id.imgAfterPicOne);
        imgAfterPicTwo = view.findViewById(R.id.imgAfterPicTwo);
        imgAfterPicThree = view.findViewById(R.id.imgAfterPicThree);

        imgBeforePicOne = view.findViewById(R.id.imgBeforePicOne);
        imgBeforePicTwo = view.findViewById(R.id.imgBeforePicTwo);
        imgBeforePicThree = view.findViewById(R.id.imgBeforePicThree);

        spinnerStatus = view.findViewById(R.id.spinnerStatus);
        editDetail = view.findViewById(R.id.editDetail);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnTakeMeThere = view.findViewById(R.id.btnTakeMeThere);
    }

    @Override
    public void initializationBundle(Bundle savedInstanceState) {
        user = PrefsManager.getInstance(getActivity())
                .getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
        complaint = (Complaint) getArguments().getSerializable(AppConstants.COMPLAINT_KEY);
        // Case-sensitive comparison; only the exact text "Resolved" hides the submit button.
        is_complaint_resolved = complaint.getComplaintStatus().equals("Resolved");

    }

    @Override
    public void initializeControls(View view) {
        initGUI(view);
    }

    @Override
    public void initializeData() {
        updateData();
        if (complaint != null) {
            callApi();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                try {
                    if (data.getExtras() != null) {
                        // A capture intent with no output URI returns a small bitmap under the
                        // "data" extra.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                        String encodedString = AppUtils.bitmapToBase64(bitmap);
                        // One picture a slot, in slot order: a retaken slot replaces its earlier
                        // picture.
                        picturesBySlot.put(requestCode, encodedString);
                        // Rebuilding from the map, not appending, keeps one string per slot and
                        // keeps slot order.
                        this.listImages.clear();
                        this.listImages.addAll(picturesBySlot.values());
                        // Only the three slot codes get a preview; a picture under any other code
                        // is still stored and sent.
                        switch (requestCode)
                           {
                            case 2000:
                                this.imgAfterPicOne.setImageBitmap(bitmap);
                                break;
                            case 2001:
                                this.imgAfterPicTwo.setImageBitmap(bitmap);
                                break;
                            case 2002:
                                this.imgAfterPicThree.setImageBitmap(bitmap);
                                break;
                        }
                        Log.d("----------------->", "onActivityResult: "+encodedString);

                    } else {
                        Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPostExecution(String result, int requestCode) {
        if (result != null && result.length() > 0) {
            if (result.startsWith("<")){
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false,
                        getString(R.string.ok), "", false);
            }
            else{
                if (508 == requestCode) {
                    try {


                        Gson gson = new Gson();
                        SyncResponseInfo syncResponseInfo = gson.fromJson(result, SyncResponseInfo.class);

                        // A reply Gson cannot parse throws into the ignored catch, and the flow
                        // falls through to setupActivities, which then returns null as well.
                        if (syncResponseInfo.getError() && syncResponseInfo.getStatus() == 209) {
                            HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false,
                                    getString(R.string.ok), "", false);
                            return;
                        }
                    }
                    catch (Exception ignore)
                    {

                    }

                    // Replaces the complaint field and runs updateData again, so populateValues
                    // rebuilds the spinner adapter and its listener and reloads the pictures.
                    Complaint complaintList = setupActivities(result);
                    if (complaintList != null) {
                        this.complaint = complaintList;
                        updateData();
                    }
                }
            }
        }
    }

    /**
     * Appends the stored "lat,long" text as the destination of a maps directions URI and opens it
     * with an ACTION_VIEW intent.
     */
    public void openGoogleMap(String latLong) {
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + latLong); // latitude, longitude
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(mapIntent);
    }

    /**
     * Fills every view from the current complaint. It hides submit for a resolved complaint, loads
     * the type lists and status list from stored data, preselects the spinner, fills the text
     * fields and the action text, loads pictures, resolves district and tehsil names off the main
     * thread, and finally locks editing for a resolved status.
     */
    public void populateValues() {

        if (is_complaint_resolved)
        {
            btnSubmit.setVisibility(View.GONE);
        }

        // TypeToken keeps the generic list types, which erasure would otherwise lose, so Gson can
        // build typed ArrayLists.
        Type listType = new TypeToken<ArrayList<ComplaintStatus>>() {}.getType();
        Type listTypeActivities = new TypeToken<ArrayList<ActivityTypes>>() {}.getType();
        Type listTypeActivitySubTypes = new TypeToken<ArrayList<ActivitySubTypes>>() {}.getType();

        listTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_TYPES_LIST_KEY), listTypeActivities);
        listSubTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY), listTypeActivitySubTypes);

        // If the stored login response is missing or cannot be parsed, the exception is swallowed
        // and listStatus keeps whatever it held before.
        try {
            String loginResponse = AppUtils.getLoginResponse(this.getContext());
            LoginResponseInfo responseInfo = new Gson().fromJson(loginResponse, LoginResponseInfo.class);
            listStatus = responseInfo.getData().getComplaintStatuses();
        }catch (Exception ex){}


        // Preselects the status whose name matches the complaint's and defaults to 0. With
        // statuses [Pending, In Progress, Resolved] and a complaint at "In Progress", the index is
        // 1.
        int complaintStatusIndex = 0;
        for (int i = 0; i < listStatus.size(); i++){
            if (listStatus.get(i).getComplaint_status_name().equals(complaint.getComplaintStatus())){
                complaintStatusIndex = i;
                break;
            }
        }
        ComplaintStatusArrayAdapter adapter = new ComplaintStatusArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, listStatus);
        spinnerStatus.setAdapter(adapter);
        spinnerStatus.setSelection(complaintStatusIndex);
        // The listener stores the chosen status for prepareJson. setSelection above normally leads
        // to a callback, which fills selectedComplaintStatus without any user touch.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedComplaintStatus = listStatus.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvAddress.setText(complaint.getComplaintAddress());
        tvComplaintType.setText(complaint.getCategoryName());
        tvSubType.setText(complaint.getSubcategoryName());
        tvUserDetailsComments.setText(complaint.getComplaintQuestion());

        String en_report;
        // The action text of the latest assignment is prefilled; with no assignments the edit
        // field keeps its current text.
        List<Assignment> mAssignments = this.complaint.getAssignments();
        if (mAssignments!= null && mAssignments.size() > 0) {
                en_report = mAssignments.get(mAssignments.size() - 1).getKcaActionTaken();
                editDetail.setText(en_report);
        }
        showPictures();

        // Looks up the district by id and then the tehsil by that district and the tehsil id on a
        // background thread. Both lookups must return a record. The two names are joined with "##"
        // so one String can carry both to onPostExecute.
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... voids) {
                LocationDao recordDao = AppDB.getInstance(getActivity())
                                                .getRecordDao();
                String district_id = complaint.getComplaintDistrictId();
                final District mDistrict = recordDao.getDistrictById(district_id);
                final Tehsil mTehsil = recordDao.getTehsilByDistrictAndId(mDistrict.getDistrictId(),
                                                                            complaint.getComplaintTehsilId());

                String mStrDistrictTehsil = mDistrict.getDistrictName() + "##" + mTehsil.getTehsilName();
                return mStrDistrictTehsil;
            }

            @Override protected void onPostExecute(String strDistrictTehsil) {
                super.onPostExecute(strDistrictTehsil);
                // The division text is always cleared; no division name is looked up.
                tvDivision.setText("");
                // Splitting "X##Y" gives district X at index 0 and tehsil Y at index 1.
                tvDistrict.setText(strDistrictTehsil.split("##")[0]);
                tvCircle.setText(strDistrictTehsil.split("##")[1]);
                tvAddress.setText(complaint.getComplaintAddress());
                tvSubmissionDateTime.setText(complaint.getComplaintCreatedDatetime());
            }
        }.execute();

        try{

            // Case-insensitive here. A resolved complaint becomes read-only: no detail edits, no
            // status change and no new after pictures.
            if (complaint.getComplaintStatus().equalsIgnoreCase("Resolved")){
                editDetail.setEnabled(false);
                editDetail.setClickable(false);
                spinnerStatus.setEnabled(false);
                spinnerStatus.setClickable(false);
                layoutAfterPicOne.setClickable(false);
                layoutAfterPicTwo.setClickable(false);
                layoutAfterPicThree.setClickable(false);
            }

        }catch (Exception ignored){}
    }

    /**
     * Posts the update JSON on a background task and shows the loading dialog while it runs. A
     * logged-in user's request also carries the token header. On success the reply body is the
     * result; on an IOException the catch block builds the result. onPostExecute then decides
     * between a login redirect, the success dialog and a message toast.
     */
    public  void postData(JSONObject jsonnewData) {
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... voids) {
                String response = null;
                HttpURLConnection conn = null;
                try {
                    // Same endpoint as the detail request; the "method" field in the body tells
                    // the two requests apart.
                    URL url = new URL(Keys.getUrl());
                    conn = getConnectionWithBasicSetup(url, "POST");
                    // add header
                    if(AppUtils.isLogin(getActivity()))
                    {
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        conn.setRequestProperty("apikey", Keys.getApiKey());
                        conn.setRequestProperty("token", AppUtils.getToken(getActivity()));
                    }else{
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        conn.setRequestProperty("apikey", Keys.getApiKey());
                    }


                    // The body is written before anything is read, since reading the input stream
                    // finishes sending the request.
                    writeStream(conn, jsonnewData);
                    // getInputStream throws for HTTP error codes, so error replies take the catch
                    // path instead of returning here.
                    response = readStream(conn);

                    int responseCode;
                    responseCode = conn.getResponseCode();
                    // The status code is read after the body and only logged; the body already
                    // read is returned either way.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == 202) {
                        // all is ok
                    }
                    else
                        Log.d("----------------->", "exception: ");

                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the error stream, where there is one, is read, and its
                    // body, or else the status message, becomes the result. onPostExecute can
                    // therefore receive server error JSON rather than null.
                    int responseCode = 0;
                    // Starts from the value read before the failure, which is null when readStream
                    // threw.
                    String stringBuilder = response;
                    try {
                        if (null != conn) {
                            responseCode = conn.getResponseCode();
                        }
                        if (null != conn && null != conn.getErrorStream()) {
                            stringBuilder = conn.getResponseMessage();
                            BufferedReader _br = new BufferedReader(new InputStreamReader(
                                    (conn.getErrorStream())));
                            StringBuilder sb = new StringBuilder();
                            String line;
                            while ((line = _br.readLine()) != null) {
                                sb.append(line);
                            }

                            Log.d("Response_sb",sb.toString());
                            stringBuilder = sb.toString();
                        }
                        Log.d("Response", responseCode + stringBuilder);
                    } catch (IOException exx) {
                        exx.printStackTrace();
                    }
                    // on failure the error body (or status message) is handed back as the result
                    response = stringBuilder;
                    e.printStackTrace();
                } finally {
                    // The connection is released on every path, after success or failure.
                    if (null != conn) {
                        conn.disconnect();
                    }
                }

                return response;
            }

            // Runs on the main thread before the request starts; a new dialog is built for each
            // call.
            @Override protected void onPreExecute() {
                super.onPreExecute();
                if (showDialog) {
                    mProgress = new LoadingDialog(getActivity());
                    mProgress.setCancelable(cancelable);
                    mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override public void onCancel(DialogInterface dialog) {
                            // cancel(false) lets the running request finish, but a cancelled
                            // AsyncTask gets onCancelled instead of onPostExecute, so the reply is
                            // never shown.
                            cancel(false);
                        }
                    });

                    mProgress.show();
                }
            }

            // The dialog is dismissed first so that every outcome below, including a return or an
            // exception, clears it.
            @Override protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                try
                {

                    Gson gson = new Gson();
                    SyncResponseInfo syncResponseInfo = gson.fromJson(result, SyncResponseInfo.class);

                    // An error reply with status 201 sends the user to login with the server's
                    // message and skips the normal handling.
                    if (syncResponseInfo.getError() && syncResponseInfo.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), syncResponseInfo.getMessage());
                        return;
                    }
                }
                catch (Exception ignore)
                {}

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    boolean error = jsonObj.getBoolean("error");
                    int status = jsonObj.getInt("status");
                    final String message = jsonObj.getString("message");

                    // The success dialog appears only for error false with status 200. Any other
                    // reply shows its message; no reply, or one that is not JSON, a network error.
                    // Confirming the dialog opens the suggestion listing.
                    if (!error && status == 200) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The confirm button shows the message again as a toast, then
                                // moves to the listing, adding this screen to the back stack.
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                Fragment fragment = new FragmentPublicSuggestionListing();
                                replaceFragment(fragment, true, false, false, "");
                            }
                        });
                        alertDialogBuilder.create().show();
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }catch (Exception ignore){
                    Toast.makeText(getActivity(), getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }
            }

            // Opens the connection with a 40 s connect timeout and a 41 s read timeout.
            // setDoOutput(true) is needed for the body written in writeStream.
            public HttpURLConnection getConnectionWithBasicSetup(URL url1, String method)
                    throws IOException {
                HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(40000);
                conn.setReadTimeout(41000);
                conn.setDoInput(true);
                conn.setDoOutput(true);

                return conn;
            }

            // Sends the text as UTF-8 bytes. An IOException here is only logged, so postData still
            // goes on to readStream.
            public  void writeStream(HttpURLConnection conn, String s) {
                try {
                    Log.d("TAG", "Data ==> 1" + s);
                    OutputStream out = conn.getOutputStream();
                    out.write(s.getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Serialises the JSON and delegates to the String overload.
            public  void writeStream(HttpURLConnection conn, JSONObject data) {
                String dataString = data.toString();
                Log.d("TAG", "Data ==> " + dataString);
                writeStream(conn, dataString);
            }

            // Joins lines with no separator. For example "{", "\"a\":1", "}" become {"a":1}, which
            // still parses as JSON.
            public  String readStream(HttpURLConnection _conn) throws IOException {
                BufferedInputStream in = new BufferedInputStream(_conn.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                Log.d("TAG", new StringBuilder("Response : ").append(sb.toString())
                        .toString());
                return sb.toString();
            }


        }.execute();
    }

    /**
     * Delegates to the host activity, which must be a BaseActivity, or the cast throws.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean isAddToBackstack, boolean clearStack, boolean isTopbar, String key) {
        ((BaseActivity)getActivity()).replaceFragment(fragment, isAddToBackstack, clearStack, isTopbar, key);
    }

    /**
     * Parses a detail reply and returns the Complaint found under data.complaints. It returns null
     * when "error" is true, a key is missing or parsing fails. The local complaint hides the
     * field, so the caller decides whether to replace the field.
     */
    public Complaint setupActivities(String result) {
        JSONObject jsonObj;
        Complaint complaint = null;
        try {
            jsonObj = new JSONObject(result);
            boolean error = jsonObj.getBoolean("error");
            if (!error) {
                JSONObject json = jsonObj.getJSONObject("data");
                JSONObject complaintsListJsonObject = jsonObj.getJSONObject("data").getJSONObject("complaints");

                complaint = new Gson().fromJson(complaintsListJsonObject.toString(), Complaint.class);
            }
        } catch (Exception e) {
            Log.d("----------------->", new StringBuilder("onPostExecute: ")
                    .append(e.toString())
                    .toString());
        }
        return complaint;
    }

    /**
     * Wires the submit button, the map button and the three after-picture layouts. The layouts
     * start the camera with codes 2000 to 2002, which onActivityResult maps back to the same
     * slots.
     */
    public void setupClickListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at 10,000 ms followed by one at 10,300 ms is ignored, since 300 is under
                // 500. An ignored tap does not move lastClickTime, so a tap at 10,600 ms is
                // accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    // Checks run in order: at least one picture, non-empty detail, a first picture
                    // string of at least 100 characters, then a known location. The first failure
                    // shows its message and stops.
                    if (listImages.size() < 1) {
                        Toast.makeText(getActivity(), "Please attach at least 1 picture", Toast.LENGTH_LONG).show();
                        return;
                    }

                    String detail = editDetail.getText().toString();
                    if (detail.length() <= 0) {
                        Toast.makeText(getActivity(), "Please enter detail!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    String str_message = "";
                    // Repeats the empty-list check and also rejects a null or short first string
                    // with the picture message.
                    if (listImages == null || listImages.size() == 0 ||
                            (listImages.get(0) == null || listImages.get(0).length() < 100))
                        str_message = getString(R.string.please_select_pic_one);
                    else if (!(BaseActivity.myLocation != null && BaseActivity.myLocation.getLatitude() != BaseActivity.myLocation.getLongitude()))
                        str_message = getString(R.string.Please_while_updating_your_location);

                    if (str_message.equals("")) {
                        JSONObject jsonObject = prepareJson(detail);
                        // A payload that could not be built is not sent.
                        if (jsonObject != null)
                            postData(jsonObject);
                    } else {
                        Toast.makeText(getContext(), str_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }

            // Packs each picture as {"image": base64} in slot order, then adds the ids, action
            // text, selected status id, current location and the picture array. Only list sizes
            // one to three add pictures. Any exception, such as a status not yet selected, makes
            // it return null.
            public JSONObject prepareJson(String detail) {
                try {

                    JSONObject actionPic1 = new JSONObject();
                    JSONObject actionPic2 = new JSONObject();
                    JSONObject actionPic3 = new JSONObject();

                    JSONArray jsonArray_pics = new JSONArray();
                    switch (listImages.size()){
                        case 1:
                            actionPic1.put("image", listImages.get(0));
                            jsonArray_pics.put(actionPic1);
                            break;
                        case 2:
                            actionPic1.put("image", listImages.get(0));
                            actionPic2.put("image", listImages.get(1));
                            jsonArray_pics.put(actionPic1);
                            jsonArray_pics.put(actionPic2);
                            break;
                        case 3:
                            actionPic1.put("image", listImages.get(0));
                            actionPic2.put("image", listImages.get(1));
                            actionPic3.put("image", listImages.get(2));
                            jsonArray_pics.put(actionPic1);
                            jsonArray_pics.put(actionPic2);
                            jsonArray_pics.put(actionPic3);
                            break;
                    }
                    JSONObject json = new JSONObject();

                    json.put("method", "complaint_updation");
                    json.put("admin_id", user.getAdminId());
                    json.put("complaint_id", complaint.getComplaintId());
                    json.put("kca_id", complaint.getKcaId());
                    json.put("kca_action_taken", detail);
                    // Throws if no status has been selected yet; the catch below turns that into a
                    // null payload.
                    json.put("kca_status_id", selectedComplaintStatus.getComplaint_status_id());
                    // Joins the coordinates with a comma; a latitude of 31.5 and a longitude of
                    // 74.3 become "31.5,74.3".
                    json.put("kca_action_lat_long", BaseActivity.myLocation.getLatitude() + "," + BaseActivity.myLocation.getLongitude());
                    json.put("action_pictures", jsonArray_pics);

                    Log.d("----------------->", "prepareJson: "+json.toString());

                    return json;
                } catch (Exception ex) {
                    return null;
                }
            }

        });

        btnTakeMeThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Passes the complaint's stored lat-long text unchanged as the map destination.
            openGoogleMap(complaint.getComplaintLatLong());
        }
        });
        layoutAfterPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   // Code 2000 is the first after-picture slot in onActivityResult and in the
                   // picturesBySlot ordering.
                   takePicture(2000);
            }
        });
        layoutAfterPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePicture(2001);
            }
        });
        layoutAfterPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePicture(2002);
            }
        });
    }

    /**
     * No output URI is supplied, so the camera returns only the small bitmap in the result extras
     * that onActivityResult reads.
     */
    public void takePicture(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs on first display and after each successful detail reply; label styling comes first,
     * then all values are filled again.
     */
    public void updateData() {
        highlightMendatoryFields();
        populateValues();
    }
}
