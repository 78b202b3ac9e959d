/*
 * Shows one public complaint with its details, its before and after pictures and its district and
 * tehsil, and lets the user record an action with a status, a detail text, up to three camera
 * pictures and the current location. The user is read from preferences and the complaint from the
 * fragment arguments. initializeData fills the controls through updateData and then sends a
 * complaint_detail request tagged 508; onPostExecution handles replies of that type by replacing
 * complaint and calling updateData again. The three after-picture slots start the camera with
 * request codes 2000 to 2002, and onActivityResult keeps one base64 image per slot in
 * picturesBySlot, mirrored into listImages. Submit validates the input, builds the payload in
 * prepareJson and sends it with postData on a background task, which on success returns to the
 * complaints listing.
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

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.adapters.ComplaintStatusArrayAdapter;
import app.ui.dialog.AppUtils;
import app.config.AppConstants;
import app.dialog.LoadingDialog;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.location.dao.LocationDao;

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
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPublicComplaints extends BaseFragment {

    /**
     * Base64 images sent on submit, in slot order. It is rebuilt from picturesBySlot after every
     * capture, so it holds at most three entries and no two for the same slot.
     */
    public ArrayList<String> listImages = new ArrayList<>();
    /**
     * Captured images keyed by camera request code (2000 to 2002). The TreeMap orders values by
     * key, so taking slot three and then slot one still yields [slot one, slot three].
     */
    public TreeMap<Integer, String> picturesBySlot = new TreeMap<>();
    public View view;
    public ArrayList<ActivityTypes> listTypes;
    public ArrayList<ActivitySubTypes> listSubTypes;
    public TextView tvDivision;
    public TextView tvDistrict;
    public TextView tvCircle;
    public TextView tvAddress;
    public TextView tvSubmissionDateTime;
    public TextView tvComplaintType;
    public TextView tvSubType;
    public TextView tvDetailLabel;
    public TextView tvStatusLabel;
    public TextView tvSubmissionDateTimeLabel;
    public TextView tvAddressLabel;
    public TextView tvUserDetailsComments;
    public ImageView imgBeforePicOne;
    public ImageView imgBeforePicTwo;
    public ImageView imgBeforePicThree;
    public ImageView imgAfterPicOne;
    public ImageView imgAfterPicTwo;
    public ImageView imgAfterPicThree;
    public Spinner spinnerStatus;
    public EditText editDetail;
    public Button btnTakeMeThere;
    public Button btnSubmit;
    /**
     * Starts as the complaint passed in the arguments and is replaced by the complaint parsed from
     * the detail reply.
     */
    public Complaint complaint;
    public RelativeLayout layoutBeforePicOne;
    public RelativeLayout layoutBeforePicTwo;
    public RelativeLayout layoutBeforePicThree;
    public RelativeLayout layoutAfterPicOne;
    public RelativeLayout layoutAfterPicTwo;
    public RelativeLayout layoutAfterPicThree;
    public TextView tvDistrictLabel;
    public TextView tvTehsilLabel;
    /**
     * Status choices for the spinner, read from the stored login response in populateValues.
     */
    public ArrayList<ComplaintStatus> listStatus;
    /**
     * Set only by the spinner listener and read by prepareJson for kca_status_id. While it is
     * null, prepareJson throws inside its try and returns null, so nothing is posted.
     */
    public ComplaintStatus selectedComplaintStatus;
    public User user;
    /**
     * Set once in initializationBundle by an exact, case-sensitive match on "Resolved"; it is not
     * recomputed when the detail reply replaces complaint.
     */
    public boolean is_complaint_resolved = false;
    /**
     * showDialog is always true here and cancelable is never assigned, so postData always shows a
     * loading dialog that cannot be cancelled.
     */
    private boolean showDialog = true;
    private boolean cancelable;
    private LoadingDialog mProgress;
    /**
     * Time of the last accepted submit tap, on the elapsedRealtime clock, used to ignore repeated
     * taps.
     */
    private long lastClickTime = 0;

    /**
     * Builds {"method":"complaint_detail","admin_id":...,"complaint_id":...} and posts it with
     * type 508, the type onPostExecution matches. A JSONException only prints its trace and sends
     * nothing.
     */
    private void callApi() {
        JSONObject json = new JSONObject();
        try {
            json.put("method", "complaint_detail");
            json.put("admin_id", user.getAdminId());
            json.put("complaint_id", complaint.getComplaintId());
            callPostMethod(Keys.getUrl(), 508, json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each picture URL is the image base, then "uploads/", then the stored file name; for example
     * a complaint with the two pictures a.jpg and b.jpg loads base + "uploads/a.jpg" and base +
     * "uploads/b.jpg" into the first two before views.
     */
    public void showPictures() {
        String imagesUrl = Keys.getImageUrl() + "uploads/";


        //preparing complaints image url to be loaded into imageview
        switch (complaint.getComplaintsPictures().size()) {
            case 1:
                String picUrBeforelOne = imagesUrl + complaint.getComplaintsPictures().get(0).getPictureName();
                Glide.with(getActivity()).load(picUrBeforelOne).into(imgBeforePicOne);

                break;
            case 2:
                String picUrBeforelTwo = imagesUrl + complaint.getComplaintsPictures().get(0).getPictureName();
                String picUrlTwo = imagesUrl + complaint.getComplaintsPictures().get(1).getPictureName();

                Glide.with(getActivity()).load(picUrBeforelTwo).into(imgBeforePicOne);
                Glide.with(getActivity()).load(picUrlTwo).into(imgBeforePicTwo);

                break;
            case 3:
                String picBeforeUrlOne = imagesUrl + complaint.getComplaintsPictures().get(0).getPictureName();
                String picBeforeUrlTwo = imagesUrl + complaint.getComplaintsPictures().get(1).getPictureName();
                String picBeforeUrlThree = imagesUrl + complaint.getComplaintsPictures().get(2).getPictureName();

                Glide.with(getActivity()).load(picBeforeUrlOne).into(imgBeforePicOne);
                Glide.with(getActivity()).load(picBeforeUrlTwo).into(imgBeforePicTwo);
                Glide.with(getActivity()).load(picBeforeUrlThree).into(imgBeforePicThree);

                break;
        }

        //preparing evidences images url to be loaded into imageview
        ArrayList<Assignment> listActivities = (ArrayList<Assignment>) complaint.getAssignments();
        if (listActivities != null && listActivities.size() > 0) {

            // The after pictures come from the last assignment in the list, which is treated as
            // the latest action; earlier assignments are not shown.
            ArrayList<EvidencePictures> listEvidences = (ArrayList<EvidencePictures>) listActivities.get((listActivities.size() - 1)).getEvidencePictures();
            switch (listEvidences.size()) {
                case 1:
                    String picUrAfterlOne = imagesUrl + listEvidences.get(0).getKcapPictureName();
                    Glide.with(getActivity()).load(picUrAfterlOne).into(imgAfterPicOne);
                    break;
                case 2:
                    String picUrlAfterOne = imagesUrl + listEvidences.get(0).getKcapPictureName();
                    String picUrlAfterTwo = imagesUrl + listEvidences.get(1).getKcapPictureName();

                    Glide.with(getActivity()).load(picUrlAfterOne).into(imgAfterPicOne);
                    Glide.with(getActivity()).load(picUrlAfterTwo).into(imgAfterPicTwo);
                    break;
                case 3:
                    String picUrOne = imagesUrl + listEvidences.get(0).getKcapPictureName();
                    String picUrlTwo = imagesUrl + listEvidences.get(1).getKcapPictureName();
                    String picUrlThree = imagesUrl + listEvidences.get(2).getKcapPictureName();

                    Glide.with(getActivity()).load(picUrOne).into(imgAfterPicOne);
                    Glide.with(getActivity()).load(picUrlTwo).into(imgAfterPicTwo);
                    Glide.with(getActivity()).load(picUrlThree).into(imgAfterPicThree);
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
        return R.layout.fragment_public_complaints;
    }

    /**
     * Only tvDetailLabel is changed; fieldStatus is built from tvTehsilLabel but is never set on
     * any view.
     */
    public void highlightMendatoryFields() {
        String tempStr = tvTehsilLabel.getText().toString().trim();

        SpannableString fieldStatus = new SpannableString(tempStr);
        tempStr = tvDetailLabel.getText().toString().trim();

        // colour the trailing mandatory marker red
        SpannableString fieldDetail = new SpannableString(tempStr);
        // The span covers just the final character of the trimmed label, so "Detail*" colours the
        // range 6 to 7 and leaves the rest in its normal colour.
        fieldDetail.setSpan(new ForegroundColorSpan(Color.RED), tempStr.length() - 1, tempStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetailLabel.setText(fieldDetail, TextView.BufferType.SPANNABLE);
    }

    /**
     * Binds every view field from the inflated layout. It has to run before updateData,
     * populateValues or setupClickListeners, since all of them use these fields.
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

        // The logged-in user is read from preferences; its admin id goes into both the detail
        // request and the update payload.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
        // The complaint is expected in the arguments under COMPLAINT_KEY; its status string is
        // read at once to set is_complaint_resolved.
        complaint = (Complaint) getArguments().getSerializable(AppConstants.COMPLAINT_KEY);
        is_complaint_resolved = complaint.getComplaintStatus().equals("Resolved");

    }

    @Override
    public void initializeControls(View view) {
        initGUI(view);
    }

    @Override
    public void initializeData() {

        // Fills the screen from the complaint passed in, so its fields show before the detail
        // reply arrives.
        updateData();

        //call api if complaint is available
        if (complaint != null) {
            callApi();
        }
    }


    /**
     * Handles the camera result for one after-picture slot. The request code is both the key in
     * picturesBySlot and the choice of ImageView. Any exception in this handling is swallowed, so
     * a failed capture leaves the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Any result other than RESULT_OK, for example the user backing out of the camera,
            // only shows a cancelled toast.
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {

                    if (data.getExtras() != null) {

                        // ACTION_IMAGE_CAPTURE launched without an output URI returns its small
                        // thumbnail bitmap in the "data" extra, and that thumbnail is what gets
                        // encoded and uploaded.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        String base64Image = AppUtils.bitmapToBase64(bitmap);
                        // One picture a slot, in slot order: a retaken slot replaces its earlier
                        // picture.
                        picturesBySlot.put(requestCode, base64Image);
                        // listImages is cleared and rebuilt rather than appended to, so a retaken
                        // slot replaces its old image and the list order follows the slot order.
                        listImages.clear();
                        listImages.addAll(picturesBySlot.values());
                        switch (requestCode) {
                            case 2000:
                                imgAfterPicOne.setImageBitmap(bitmap);
                                break;
                            case 2001:
                                imgAfterPicTwo.setImageBitmap(bitmap);
                                break;
                            case 2002:
                                imgAfterPicThree.setImageBitmap(bitmap);
                                break;
                        }
                        Log.d("----------------->", "onActivityResult: " + base64Image);

                    } else {
                        Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Action cancelled !", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles replies to posts made through callPostMethod. Only type 508, the complaint detail,
     * is processed; a reply of any other type is ignored unless it starts with "<".
     */
    @Override
    public void onPostExecution(String result, int type) {

        //a response starting with '<' is not JSON, so it is shown as an error
        if (result != null && result.length() > 0) {
            // A reply starting with "<", such as an HTML error page, is shown as it is in an alert
            // and is not parsed.
            boolean isErrorMessage = result.startsWith("<");
            if (isErrorMessage) {
                HttpUtils.showAlert(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

            } else {

                //checking if error is returned in the object
                if (508 == type) {
                    try {
                        // A reply with error true and status 209 is shown as an alert and stops
                        // here. Failing to parse it as SyncResponseInfo is ignored, and processing
                        // goes on to setupActivities.
                        SyncResponseInfo data = new Gson().fromJson(result, SyncResponseInfo.class);
                        if (data.getError() && data.getStatus() == 209) {
                            HttpUtils.showAlert(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            return;
                        }
                    } catch (Exception e) {

                    }


                    // A null from setupActivities, whether from an error reply or bad JSON, keeps
                    // the current complaint and leaves the screen as it is.
                    Complaint complaintResponse = setupActivities(result);
                    if (complaintResponse != null) {

                        complaint = complaintResponse;

                        //populating data into the controls when complaint detail is received
                        updateData();
                    }
                }

            }
        }

    }

    /**
     * The destination is appended to the maps URL as the daddr parameter without encoding, and
     * ACTION_VIEW lets the system choose which installed app opens it.
     */
    public void openGoogleMap(String destinationAddress) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + destinationAddress));
        startActivity(intent);
    }

    /**
     * Fills every control from complaint and loads the status list; it runs again each time a
     * detail reply arrives, rebuilding the adapter and listener and starting a new location
     * lookup.
     */
    public void populateValues() {

        if (is_complaint_resolved) {
            btnSubmit.setVisibility(View.GONE);
        }


        // TypeTokens carry the generic list types, which Gson needs because a plain ArrayList
        // class loses its element type.
        Type typeStatus = new TypeToken<ArrayList<ComplaintStatus>>() {
        }.getType();
        Type typeListTypes = new TypeToken<ArrayList<ActivityTypes>>() {
        }.getType();
        Type typeListSubTypes = new TypeToken<ArrayList<ActivitySubTypes>>() {
        }.getType();


        // Both lists are parsed from JSON strings stored in preferences under their keys.
        listTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_TYPES_LIST_KEY), typeListTypes);
        listSubTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY), typeListSubTypes);

        // Any failure while reading or parsing the login response is ignored, and listStatus keeps
        // its previous value.
        try {
            String responseLogin = AppUtils.getLoginResponse(getContext());
            LoginResponseInfo loginResponseInfo = new Gson().fromJson(responseLogin, LoginResponseInfo.class);

            listStatus = loginResponseInfo.getData().getComplaintStatuses();
        } catch (Exception e) {

        }

        // Finds the first status whose name exactly equals the complaint's status, for example
        // [Pending, In Progress, Resolved] with "In Progress" gives 1. If nothing matches, the
        // spinner stays at position 0.
        int statusPosition = 0;
        for (int i = 0; i < listStatus.size(); i++) {
            if (listStatus.get(i).getComplaint_status_name().equals(complaint.getComplaintStatus())) {
                statusPosition = i;
                break;
            }
        }


        ComplaintStatusArrayAdapter adapterStatus = new ComplaintStatusArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listStatus);
        spinnerStatus.setAdapter(adapterStatus);
        spinnerStatus.setSelection(statusPosition);
        // Keeps selectedComplaintStatus in step with the spinner, so the status that is posted is
        // whatever the spinner currently shows.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedComplaintStatus = listStatus.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        //setting data into their corresponding text views
        tvAddress.setText(complaint.getComplaintAddress());
        tvComplaintType.setText(complaint.getCategoryName());
        tvSubType.setText(complaint.getSubcategoryName());
        tvUserDetailsComments.setText(complaint.getComplaintQuestion());




        //getting assignments list from complaint object
        ArrayList<Assignment> listActivities = (ArrayList<Assignment>) complaint.getAssignments();

        //if the complaint has assignments, show the action taken in the latest one
        if (listActivities != null && listActivities.size() > 0) {
            // The detail box is pre-filled with the action text of the latest assignment, so a
            // resubmission starts from the last recorded action.
            String complaintStatus = listActivities.get((listActivities.size() - 1)).getKcaActionTaken();
            editDetail.setText(complaintStatus);
        }

        showPictures();

        //loading district and tehsil names from the local db
        new AsyncTask<Void, Void, String>() {

            @Override
            public String doInBackground(Void... voids) {
                AppDB db = AppDB.getInstance(getActivity());
                LocationDao locationDaoImpl = db.getRecordDao();
                String categoryid = complaint.getComplaintDistrictId();
                District district = locationDaoImpl.getDistrictById(categoryid);
                // The tehsil is looked up by both the found district's id and the complaint's
                // tehsil id, so the district lookup has to succeed first.
                Tehsil tehsil = locationDaoImpl.getTehsilByDistrictAndId(district.getDistrictId(), complaint.getComplaintTehsilId());

                return district.getDistrictName() + "##" + tehsil.getTehsilName();
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                // The division view is always cleared; nothing in this fragment supplies a
                // division name.
                tvDivision.setText("");

                tvDistrict.setText(result.split("##")[0]);
                tvCircle.setText(result.split("##")[1]);
                tvAddress.setText(complaint.getComplaintAddress());
                tvSubmissionDateTime.setText(complaint.getComplaintCreatedDatetime());
            }
        }.execute();

        try {
            //disable all fields if complaint has been marked as resolved
            if (complaint.getComplaintStatus().equalsIgnoreCase("Resolved")) {

                editDetail.setEnabled(false);
                editDetail.setClickable(false);
                spinnerStatus.setEnabled(false);
                spinnerStatus.setClickable(false);
                layoutAfterPicOne.setClickable(false);
                layoutAfterPicTwo.setClickable(false);
                layoutAfterPicThree.setClickable(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the update payload on an AsyncTask. onPreExecute shows the loading dialog,
     * doInBackground does the POST and returns either the body or the error body, and
     * onPostExecute dismisses the dialog and reacts to error, status and message.
     */
    public void postData(JSONObject postdata) {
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
                            // cancel(false) does not interrupt a request that is already running,
                            // but once cancelled AsyncTask skips onPostExecute, so no result
                            // dialog or toast appears.
                            cancel(false);
                        }
                    });
                    mProgress.show();
                }
            }

            @Override
            public String doInBackground(Void... voids) {

                String result = null;
                HttpURLConnection urlConnection = null;

                try {

                    URL url = new URL(Keys.getUrl());

                    //setting up http connection
                    urlConnection = getConnectionWithBasicSetup(url, "POST");
                    //checking login status
                    boolean isLogin = AppUtils.isLogin(getActivity());

                    // Both branches send the content type, hashkey and apikey headers; only a
                    // logged-in session adds the token header.
                    if (isLogin) {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                        urlConnection.setRequestProperty("token", AppUtils.getToken(getActivity()));
                    } else {
                        urlConnection.setRequestProperty("Content-Type", "application/json");

                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                    }

                    //writing json post data into stream
                    writeStream(urlConnection, postdata);

                    // The body is read before the response code is checked. For a 4xx or 5xx reply
                    // getInputStream throws IOException, which moves control to the catch block
                    // below.
                    result = readStream(urlConnection);
                    int responseCode = urlConnection.getResponseCode();

                    // The response code is only logged here; whatever body was read is returned
                    // unchanged.
                    if (responseCode == 200 || responseCode == 202) {
                    } else {
                        Log.d("----------------->", "exception: ");
                    }
                } catch (IOException e) {
                    BufferedReader br;
                    String response = result;
                    e.printStackTrace();
                    try {

                        int responseCode = 0;
                        if (urlConnection != null) {
                            responseCode = urlConnection.getResponseCode();
                        }
                        // When the server sent an error body, that body becomes the result so
                        // onPostExecute can show its message. Without an error stream, the result
                        // stays at what was read before the failure, which is null if reading
                        // failed.
                        if (urlConnection != null && urlConnection.getErrorStream() != null) {
                            response = urlConnection.getResponseMessage();
                            br = new BufferedReader(
                                    new InputStreamReader((urlConnection.getErrorStream())));
                            String strCurrentLine;
                            StringBuilder sb = new StringBuilder();
                            while ((strCurrentLine = br.readLine()) != null) {
                                sb.append(strCurrentLine);
                            }

                            Log.d("Response_sb", sb.toString());
                            response = sb.toString();
                        }
                        Log.d("Response", responseCode + response);

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                    result = response;

                } finally {
                    // The connection is disconnected on every path, including after a failure.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

                return result;
            }

            // Uses a 40 second connect timeout and a 41 second read timeout. setDoOutput(true) is
            // what allows writeStream to send a request body.
            public HttpURLConnection getConnectionWithBasicSetup(URL url, String method) throws IOException {
                HttpURLConnection urlConnection = null;
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod(method);
                urlConnection.setConnectTimeout(40000);
                urlConnection.setReadTimeout(41000);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                return urlConnection;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);

                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }

                try {
                    //checking if error is returned in the object

                    Gson gson = new Gson();
                    // Error true with status 201 is handled as an ended session: its message is
                    // shown and the user is sent to the login screen. Any parse failure here falls
                    // through to the general handling below.
                    SyncResponseInfo data = gson.fromJson(result, SyncResponseInfo.class);
                    if (data.getError() && data.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), data.getMessage());
                        return;
                    }
                } catch (Exception e) {

                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean error = jsonObject.getBoolean("error");
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    // The confirmation appears only for error false with status 200. Any other
                    // reply shows its message; no reply, or one that is not JSON, a network error.
                    if (!error && status == 200) {
                        // The confirmation cannot be dismissed by tapping outside it; its only
                        // button toasts the message and replaces this screen with the complaints
                        // listing, added to the back stack.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setCancelable(false);
                        DialogInterface.OnClickListener yesButton = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                FragmentPublicComplaintsListing screen = new FragmentPublicComplaintsListing();
                                replaceFragment(screen, true, false, false, "");
                            }
                        };

                        alertDialogBuilder.setPositiveButton(android.R.string.yes, yesButton);


                        alertDialogBuilder.create().show();
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }
            }

            // Sends the string as UTF-8 bytes. An IOException here is only printed, so
            // doInBackground goes on to read a response anyway.
            public void writeStream(HttpURLConnection conn, String data) {
                try {
                    Log.d("TAG", "Data ==> 1" + data);

                    OutputStream os = conn.getOutputStream();
                    os.write(data.getBytes("UTF-8")); // Write data;
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Serialises the JSON payload and sends it through the string overload.
            public void writeStream(HttpURLConnection conn, JSONObject postData) {
                String data = postData.toString();
                Log.d("TAG", "Data ==> " + data);
                writeStream(conn, data);
            }

            // Lines are joined without separators, which keeps a JSON body intact but drops any
            // line breaks from multi-line text.
            public String readStream(HttpURLConnection conn) throws IOException {
                BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                Log.d("TAG", "Response : " + stringBuilder.toString());

                return stringBuilder.toString();
            }

        }.execute();
    }

    /**
     * Delegates to the hosting activity, which has to be a BaseActivity for the cast to work.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean reverseAnimation
            , boolean animate, String shareName) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack, reverseAnimation, animate, shareName);

    }


    /**
     * Returns the complaint under data.complaints when the reply has error false. An error reply,
     * a missing key or malformed JSON all return null, which onPostExecution treats as nothing to
     * apply.
     */
    public Complaint setupActivities(String result) {

        Complaint complaintResposne = null;

        try {
            JSONObject mainObject = new JSONObject(result);
            boolean isError = mainObject.getBoolean("error");
            if (!isError) {
                JSONObject object = mainObject.getJSONObject("data");

                JSONObject userObject = mainObject.getJSONObject("data").getJSONObject("complaints");
                complaintResposne = new Gson().fromJson(userObject.toString(), Complaint.class);

            }
        } catch (Exception e) {
            Log.d("----------------->", "onPostExecute: " + e.toString());
        }


        return complaintResposne;

    }

    /**
     * Binds submit, the map button and the three after-picture slots. It uses the views from
     * initGUI, so those have to be bound first.
     */
    public void setupClickListeners() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps within 500 ms of the last accepted tap are ignored, for example taps at
                // 10000 ms and 10300 ms send only once.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    // The checks run in order: at least one picture, then non-empty detail text,
                    // then a first image of at least 100 base64 characters, then a known location.
                    // The first failing check shows its message and stops the submit.
                    if (listImages.size() < 1) {
                        Toast.makeText(getActivity(), "Please attach at least 1 picture", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String editDetailValue = editDetail.getText().toString();
                    if (editDetailValue.length() <= 0) {
                        Toast.makeText(getActivity(), "Please enter detail!", Toast.LENGTH_LONG).show();
                        return;
                    }


                    String errorMsg = "";

                    if (listImages == null || listImages.size() == 0 || listImages.get(0) == null || listImages.get(0).length() < 100) {
                        errorMsg = getString(R.string.please_select_pic_one);
                    } else if (BaseActivity.myLocation == null || (BaseActivity.myLocation != null && BaseActivity.myLocation.getLatitude() == BaseActivity.myLocation.getLongitude())) {
                        errorMsg = getString(R.string.Please_while_updating_your_location);
                    }

                    if (errorMsg.equals("")) {
                        JSONObject obj = prepareJson(editDetailValue);
                        // A payload that could not be built is not sent.
                        if (obj != null)
                            postData(obj);
                    } else {
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

            }

            // Builds the update payload with the 1 to 3 captured images, one a slot. The location
            // is sent as "lat,long", for example 31.52 and 74.35 become "31.52,74.35".
            public JSONObject prepareJson(String editDetailValue) {
                JSONObject jsonObectOutter = null;

                try {

                    JSONObject jsonObjectOne = new JSONObject();
                    JSONObject jsonObjectTwo = new JSONObject();
                    JSONObject jsonObjectThree = new JSONObject();

                    JSONArray jsonArray = new JSONArray();

                    // The size is 1 to 3, since listImages has one entry a slot and submit blocks
                    // an empty list; each image goes into its own {"image": ...} object in the
                    // array.
                    switch (listImages.size()) {

                        case 1:

                            jsonObjectOne.put("image", listImages.get(0));

                            jsonArray.put(jsonObjectOne);
                            break;
                        case 2:

                            jsonObjectOne.put("image", listImages.get(0));
                            jsonObjectTwo.put("image", listImages.get(1));

                            jsonArray.put(jsonObjectOne);
                            jsonArray.put(jsonObjectTwo);
                            break;
                        case 3:

                            jsonObjectOne.put("image", listImages.get(0));
                            jsonObjectTwo.put("image", listImages.get(1));
                            jsonObjectThree.put("image", listImages.get(2));

                            jsonArray.put(jsonObjectOne);
                            jsonArray.put(jsonObjectTwo);
                            jsonArray.put(jsonObjectThree);
                            break;
                    }

                    //final json object that will be used for post request
                    jsonObectOutter = new JSONObject();
                    // The update carries the complaint and kca ids from complaint, the typed
                    // detail, the chosen status id, the location and the picture array, under
                    // method "complaint_updation".
                    jsonObectOutter.put("method", "complaint_updation");
                    jsonObectOutter.put("admin_id", user.getAdminId());
                    jsonObectOutter.put("complaint_id", complaint.getComplaintId());
                    jsonObectOutter.put("kca_id", complaint.getKcaId());
                    jsonObectOutter.put("kca_action_taken", editDetailValue);
                    jsonObectOutter.put("kca_status_id", selectedComplaintStatus.getComplaint_status_id());
                    jsonObectOutter.put("kca_action_lat_long", BaseActivity.myLocation.getLatitude() + "," + BaseActivity.myLocation.getLongitude());
                    jsonObectOutter.put("action_pictures", jsonArray);
                    Log.d("----------------->", "prepareJson: " + jsonObectOutter.toString());
                } catch (Exception e) {
                    return null;
                }


                return jsonObectOutter;

            }

        });

        btnTakeMeThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complaint's stored lat-long string is used as the navigation destination.
                openGoogleMap(complaint.getComplaintLatLong());
            }
        });
        layoutAfterPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slots one to three use request codes 2000, 2001 and 2002, which onActivityResult
                // uses to store each image and pick its ImageView.
                takePicture(2000);
            }
        });
        layoutAfterPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture(2001);
            }
        });
        layoutAfterPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture(2002);
            }
        });

    }

    /**
     * No output URI is given, so the camera returns only a thumbnail in the result extras, and
     * onActivityResult works with that thumbnail.
     */
    public void takePicture(int request_code) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, request_code);
    }

    /**
     * Marks the mandatory detail label and then fills the controls. It runs once from
     * initializeData and again after each complaint detail reply.
     */
    public void updateData() {
        highlightMendatoryFields();
        populateValues();
    }

}
