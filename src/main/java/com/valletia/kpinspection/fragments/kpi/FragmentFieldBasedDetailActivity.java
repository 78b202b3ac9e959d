/*
 * Shows one field activity's details, lets the user set its status, write a status note and take
 * up to three camera pictures, and posts that update to the server. The activity comes in through
 * the constructor or the fragment arguments; initializeData draws the screen from it and then
 * requests a fresh copy (request code 505), whose reply replaces the activity and redraws
 * everything. Camera results are stored as Base64 text in picturesBySlot and copied in slot order
 * into listImages, which the submit button checks and prepareJson packs. postData sends the
 * payload on an AsyncTask, and a successful reply ends in a dialog that pops the fragment off the
 * back stack. Activities whose status is "Completed" are shown read-only.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.config.AppConstants;
import app.callback.DialogClickCallback;
import app.ui.dialog.ImageHelper;
import app.ui.dialog.AppUtils;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.dialog.LoadingDialog;
import app.adapters.ActivityStatusArrayAdapter;
import app.location.dao.LocationDao;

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
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogClickCallback so that showPositiveAlert can report a button press back to it
 * along with the request code it was given.
 */
public class FragmentFieldBasedDetailActivity extends BaseFragment implements DialogClickCallback {
    public Spinner spinnerStatus;
    public TextView txtDetail;
    public Button btnSubmit;
    public EditText edtStatusDetail;
    public TextView tvStatusDetailLabel;
    public TextView tvStatusLabel;
    public LinearLayout llInspectionImages;
    public RelativeLayout layoutPicOne;
    public RelativeLayout layoutPicTwo;
    public RelativeLayout layoutPicThree;
    public ImageView imgPicOne;
    public ImageView imgPicTwo;
    public ImageView imgPicThree;
    public TextView txtStatus;
    public TextView txtDistricts;
    public TextView txtTehsil;
    public TextView txtAddress;
    public TextView txtActivityType;
    public TextView txtActivitySubType;
    public TextView tvDistrictLabel;
    public TextView tvTehsilLabel;
    public TextView tvAddressLabel;
    public TextView tvDetailLabel;
    public TextView tvActivityTypeLabel;
    public TextView tvActivitySubTypeLabel;
    public TextView tvPicturesOfInspectionLabel;
    public LinearLayout llInspectionImagesBefore;
    public View view;
    /**
     * Private and never changed in the shown code, so postData always shows the loading dialog
     * before sending.
     */
    private boolean showDialog = true;
    /**
     * Never assigned, so it stays false and the loading dialog cannot be dismissed by the user;
     * its cancel listener therefore only matters if this becomes true.
     */
    private boolean cancelable;
    private LoadingDialog mProgress;
    public Activity activity;
    public User user;
    public ArrayList<District> districtList = new ArrayList<>();
    public ArrayList<Tehsil> circleList = new ArrayList<>();
    /**
     * Filled by populateValues from JSON saved in preferences; setSpinnerStatus and the spinner
     * listener both index into it.
     */
    public ArrayList<ActivityStatus> listStatus;
    public ArrayList<ActivityTypes> listTypes;
    public ArrayList<ActivitySubTypes> listSubTypes;
    /**
     * Base64 pictures in slot order, rebuilt from picturesBySlot after each capture; the submit
     * check reads index 0 and prepareJson reads indexes 0 to 2.
     */
    public ArrayList<String> listImages = new ArrayList<>();
    /**
     * Keys are the camera request codes 2000, 2001 and 2002, one per picture slot; the sorted keys
     * keep the values in slot order whatever order the pictures were taken in.
     */
    public TreeMap<Integer, String> picturesBySlot = new TreeMap<>();
    /**
     * Set only by the spinner's selection listener, so it stays null until the spinner reports a
     * selection; prepareJson reads its id.
     */
    public ActivityStatus selectedActivityStatus;

    /**
     * Time of the last accepted submit tap, on the elapsedRealtime clock, used to drop taps that
     * come too quickly after it.
     */
    private long lastClickTime = 0L;


    /**
     * Used when the system rebuilds the fragment; the activity is then read back from the
     * arguments in initializationBundle.
     */
    public FragmentFieldBasedDetailActivity() {
    }

    public FragmentFieldBasedDetailActivity(Activity activity) {
        this.activity = activity;
        // Kept in the arguments too, so the system can make the fragment again.
        Bundle arguments = new Bundle();
        arguments.putSerializable(AppConstants.ACTIVITY_KEY, activity);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_field_based_detail_activity;
    }

    @Override
    public void attachListeners() {
        setupClickListeners();
    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // The logged-in user is read from preferences here; callApi and prepareJson both need its
        // admin id, so this must run before either of them.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
        // Only fills the field when the constructor did not, which is the case after the system
        // re-creates the fragment through the empty constructor.
        if (activity == null && getArguments() != null)
            activity = (Activity) getArguments().getSerializable(AppConstants.ACTIVITY_KEY);

    }

    @Override
    public void initializeControls(View view) {
        initGUI(view);
        highlightMendatoryFields();
    }

    @Override
    public void initializeData() {
        // Draws the screen from the activity already held, then callApi asks for fresh detail;
        // when that reply arrives, onPostExecution runs updateValues a second time.
        updateValues();
        if (activity != null)
            callApi();


    }

    /**
     * Sends the "activity_detail" request for the current activity; the reply comes back through
     * onPostExecution, and a JSON error while building the request only logs and sends nothing.
     */
    private void callApi(){
        JSONObject jObj=new JSONObject();
        try {
            jObj.put("method","activity_detail");
            jObj.put("admin_id",user.getAdminId());
            jObj.put("activity_id",activity.getActivityId());
            // Request code 505 is the value onPostExecution checks before it treats the reply as
            // activity detail.
            callPostMethod(Keys.getUrl(),505,jObj,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs both from initializeControls and from updateValues; repeating it gives the same result,
     * because each call rebuilds the span from the label's plain text.
     */
    public void highlightMendatoryFields() {
        setspannableColor(tvDistrictLabel);
        setspannableColor(tvTehsilLabel);
        setspannableColor(tvAddressLabel);
        setspannableColor(tvActivityTypeLabel);
        setspannableColor(tvActivitySubTypeLabel);
        setspannableColor(tvDetailLabel);
        setspannableColor(tvPicturesOfInspectionLabel);
        setspannableColor(tvStatusDetailLabel);
        setspannableColor(tvStatusLabel);
    }


    // Colours the last character of the label (the mandatory marker) red
    public void setspannableColor(TextView temp) {

        // The text is trimmed first so that a trailing space is not what gets coloured. For
        // "Status*" the span covers only the "*". The label must not be empty: a length of 0 gives
        // a span start of -1, which the span rejects with an exception.
        String name = temp.getText().toString().trim();


        SpannableString spannable = new SpannableString(name);

        spannable.setSpan(new ForegroundColorSpan(Color.RED), name.length() - 1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        temp.setText(spannable, TextView.BufferType.SPANNABLE);
    }


    public void initGUI(View view) {
        spinnerStatus = view.findViewById(R.id.spinnerStatus);


        txtDistricts = view.findViewById(R.id.txtDistricts);
        txtTehsil = view.findViewById(R.id.txtTehsil);
        txtActivityType = view.findViewById(R.id.txtActivityType);
        txtActivitySubType = view.findViewById(R.id.txtActivitySubType);

        tvDistrictLabel = view.findViewById(R.id.tvDistrictLabel);
        tvTehsilLabel = view.findViewById(R.id.tvTehsilLabel);
        tvAddressLabel = view.findViewById(R.id.tvAddressLabel);
        tvDetailLabel = view.findViewById(R.id.tvDetailLabel);
        tvActivityTypeLabel = view.findViewById(R.id.tvActivityTypeLabel);
        tvActivitySubTypeLabel = view.findViewById(R.id.tvActivitySubTypeLabel);
        tvPicturesOfInspectionLabel = view.findViewById(R.id.tvPicturesOfInspectionLabel);
        tvStatusDetailLabel = view.findViewById(R.id.tvStatusDetailLabel);
        tvStatusLabel = view.findViewById(R.id.tvStatusLabel);


        txtAddress = view.findViewById(R.id.txtAddress);
        txtDetail = view.findViewById(R.id.txtDetail);
        edtStatusDetail = view.findViewById(R.id.edtStatusDetail);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        layoutPicOne = view.findViewById(R.id.layoutPicOne);
        layoutPicTwo = view.findViewById(R.id.layoutPicTwo);
        layoutPicThree = view.findViewById(R.id.layoutPicThree);
        llInspectionImages = view.findViewById(R.id.llInspectionImages);
        llInspectionImagesBefore = view.findViewById(R.id.llInspectionImagesBefore);
        txtStatus = view.findViewById(R.id.txtStatus);
        imgPicOne = view.findViewById(R.id.imgPicOne);
        imgPicTwo = view.findViewById(R.id.imgPicTwo);
        imgPicThree = view.findViewById(R.id.imgPicThree);


    }


    /**
     * Reads districts and tehsils from the local database and the type lists from preferences on a
     * background thread, then writes the names into the views on the main thread in onPostExecute.
     */
    public void loadAdministrativeDataFromDB() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LocationDao recordDao = AppDB.getInstance(getActivity()).getRecordDao();
                districtList.clear();
                districtList = (ArrayList<District>) recordDao.getAllDistricts();

                circleList.clear();
                // Only the tehsils of the activity's own district are loaded, so the lookup in
                // onPostExecute searches that shorter list.
                circleList = (ArrayList<Tehsil>) recordDao.getTehsilsByDistrictId(activity.getActivityDistrictId());
                Type type = new TypeToken<ArrayList<ActivityStatus>>() {
                }.getType();


                Type typeTypes = new TypeToken<ArrayList<ActivityTypes>>() {
                }.getType();

                Type typeSubTypes = new TypeToken<ArrayList<ActivitySubTypes>>() {
                }.getType();


                // Both lists are stored as JSON strings in preferences; Gson needs the TypeToken
                // types to rebuild them as typed lists.
                listTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_TYPES_LIST_KEY), typeTypes);
                listSubTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY), typeSubTypes);


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Ids are matched without regard to case and the first match wins; if no district
                // matches, the label is set to an empty string.
                String districtId = activity.getActivityDistrictId();
                String districtName = "";
                for (int i = 0; i < districtList.size(); i++) {
                    if (districtList.get(i).getDistrictId().equalsIgnoreCase(districtId)) {
                        districtName = districtList.get(i).getDistrictName();
                        break;
                    }
                }
                txtDistricts.setText(districtName);

                String tehsilId = activity.getActivityTehsilId();
                String tehsilName = "";
                for (int i = 0; i < circleList.size(); i++) {
                    if (circleList.get(i).getTehsilId().equalsIgnoreCase(tehsilId)) {
                        tehsilName = circleList.get(i).getTehsilName();
                        break;
                    }
                }
                txtTehsil.setText(tehsilName);
                txtActivityType.setText(activity.getActivityTypeName());
                txtActivitySubType.setText(activity.getActivitySubtypeName());
                txtAddress.setText(activity.getActivityLocation());
                txtDetail.setText(activity.getActivityDetail());
                edtStatusDetail.setText(activity.getActivityStatusDetail());
            }
        }.execute();
    }


    /**
     * Loads the status choices before setSpinnerStatus needs them, then draws the activity's
     * stored pictures.
     */
    public void populateValues() {
        Type type = new TypeToken<ArrayList<ActivityStatus>>() {
        }.getType();
        listStatus = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_STATUS_LIST_KEY), type);

        // The picture list must not be null: showImages calls size() on it directly.
        showImages(activity.getActivitiesPictures());
    }


    /**
     * Rebuilds both picture lists from scratch, so calling it again after a server refresh does
     * not add duplicate rows.
     */
    public void showImages(List<Picture> listPicture) {
        try {
            // Each removeAllViews call is wrapped so that a failure on one list does not stop the
            // other list from being cleared.
            llInspectionImages.removeAllViews();

        } catch (Exception e) {

        }
        try {
            llInspectionImagesBefore.removeAllViews();

        } catch (Exception e) {

        }

        // A picture whose before/after value is "Before", in any case, goes to the before list;
        // every other value, including an empty one, goes to the inspection list.
        for (int i = 0; i < listPicture.size(); i++) {
            Picture picture = listPicture.get(i);
            addRow(picture, picture.getPictureBeforeAfter().equalsIgnoreCase("Before") ? true : false);
        }
    }


    /**
     * Inflates one row per picture and has Glide load the server image into it in the background;
     * any failure drops just that row.
     */
    public void addRow(Picture imageName, boolean isBefore) {

        try {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.uploaded_image_row, null, false);
            // The address is the image base from Keys, then "uploads/", then the stored file name.
            String imageurl = Keys.getImageUrl()+"uploads/" + imageName.getPictureName();

            Glide.with(this).load(imageurl).into((ImageView) v.findViewById(R.id.imgUploadedImage));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap above and below each row is 5 px whatever the
            // screen density.
            layoutParams.setMargins(0, 5, 0, 5);
            v.setLayoutParams(layoutParams);
            if (isBefore) {
                llInspectionImagesBefore.addView(v);

            } else {
                llInspectionImages.addView(v);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Binds the status list to the spinner and preselects the activity's current status; the
     * listener then records whichever entry the spinner reports, so a selection always comes from
     * listStatus.
     */
    public void setSpinnerStatus() {

        ActivityStatusArrayAdapter a_act_status = new ActivityStatusArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listStatus);
        spinnerStatus.setAdapter(a_act_status);
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedActivityStatus = listStatus.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        int currentSpinnerPosition = 0;
        for (int i = 0; i < listStatus.size(); i++) {
            ActivityStatus status = listStatus.get(i);
            // The activity's status id is turned into a string and compared without regard to
            // case. If no entry matches, position 0 stays selected; for example, with ids
            // "1","2","3" and a current id of 2, position 1 is chosen.
            if (status.getActivityStatusId().equalsIgnoreCase("" + activity.getActivityStatusId())) {
                currentSpinnerPosition = i;
                break;
            }
        }

        spinnerStatus.setSelection(currentSpinnerPosition);
    }


    /**
     * The order matters: populateValues must fill listStatus before setSpinnerStatus uses it.
     * loadAdministrativeDataFromDB is asynchronous, so its text views are filled only after
     * setSpinnerStatus and setReaOnly have already run.
     */
    public void updateValues() {
        highlightMendatoryFields();
        populateValues();
        loadAdministrativeDataFromDB();

        setSpinnerStatus();
        setReaOnly();
    }

    public void setupClickListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 100 ms after the last accepted tap are ignored, so a double tap
                // cannot send two updates.
                if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    String errorMessage = "";

                    // The checks run in order and only the first failure is shown: a blank note,
                    // then the first picture, then the location.
                    if (edtStatusDetail.getText().toString().trim().equalsIgnoreCase("")) {
                        errorMessage = getString(R.string.please_enter_Statusdetails);
                    } else if (!(listImages != null && listImages.size() != 0 && listImages.get(0) != null && listImages.get(0).length() >= 100)) {

                        errorMessage = getString(R.string.please_select_pic_one);
                    } else if (!(BaseActivity.myLocation == null || BaseActivity.myLocation.getLatitude() == BaseActivity.myLocation.getLongitude())) {
                        errorMessage = "";
                    } else {
                        errorMessage = getString(R.string.Please_while_updating_your_location);
                    }



                    // An empty message means every check passed.
                    if (errorMessage.equals("")) {
                        JSONObject jsonObject = prepareJson();

                        Log.e(getTag(), "json params = " + jsonObject);
                        // A payload that could not be built is not sent.
                        if (jsonObject != null)
                            postData(jsonObject);
                    } else {
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            // Builds the update payload; any exception while building it makes the method return
            // null, and the click handler then sends nothing.
            public JSONObject prepareJson() {
                try {
                    JSONArray files = new JSONArray();

                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        // Each slot is read in its own try block, so a list shorter than three
                        // only drops the missing entries; empty strings are skipped as well.
                        String img = listImages.get(0);
                        if (img != null && !img.equalsIgnoreCase("")) {
                            jsonObject1.put("image", img);
                            files.put(jsonObject1);
                        }
                    } catch (Exception e) {
                    }


                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        String img = listImages.get(1);
                        if (img != null && !img.equalsIgnoreCase("")) {
                            jsonObject2.put("image", img);

                            files.put(jsonObject2);
                        }
                    } catch (Exception e) {
                    }


                    JSONObject jsonObject3 = new JSONObject();
                    try {

                        String img = listImages.get(2);
                        if (img != null && !img.equalsIgnoreCase("")) {
                            jsonObject3.put("image", img);
                            files.put(jsonObject3);
                        }
                    } catch (Exception e) {
                    }


                    // If the location or selectedActivityStatus is null here, the exception is
                    // caught below and the method returns null.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("method", "activity_update_form");
                    jsonObject.put("admin_id", user.getAdminId());
                    jsonObject.put("activity_id", activity.getActivityId());
                    jsonObject.put("activity_end_date_time", getSystemDate());
                    // Sent as one "latitude,longitude" string.
                    jsonObject.put("activity_end_lat_long", BaseActivity.myLocation.getLatitude() + "," + BaseActivity.myLocation.getLongitude());
                    jsonObject.put("activity_status_detail", edtStatusDetail.getText().toString());
                    jsonObject.put("activity_status_id", selectedActivityStatus.getActivityStatusId());
                    Log.d("----------------->", "prepareJson: "+jsonObject.toString());

                    // The pictures are added last, after the log line above, so that line prints
                    // the payload without the Base64 data.
                    jsonObject.put("activity_after_pictures", files);
                    return jsonObject;


                } catch (Exception e) {
                }

                return null;
            }
        });

        // Each slot opens the camera with its own request code, and onActivityResult uses that
        // code to decide where the picture goes.
        layoutPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture(2000);
            }
        });

        layoutPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture(2001);
            }
        });

        layoutPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture(2002);
            }
        });


    }


    /**
     * When the status is "Completed", the status spinner is replaced by plain text and the note,
     * picture slots and submit button are locked or hidden. A null status throws here, which is
     * caught, and the screen then stays editable.
     */
    public void setReaOnly() {

        try {
            if (activity.getActivity_status().equalsIgnoreCase("Completed")) {
                txtStatus.setVisibility(View.VISIBLE);
                spinnerStatus.setVisibility(View.GONE);
                edtStatusDetail.setEnabled(false);
                layoutPicOne.setVisibility(View.GONE);
                layoutPicTwo.setVisibility(View.GONE);
                layoutPicThree.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                txtStatus.setText(activity.getActivity_status());
                edtStatusDetail.setText(activity.getActivityStatusDetail());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Without an output file, the camera app returns only a small bitmap in the "data" extra,
     * which is what onActivityResult reads.
     */
    public void takePicture(int requestcode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, requestcode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including the user backing out of the camera, shows the
        // cancelled message.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (data != null) {

                try {
                    if (data.getExtras() != null) {
                        // The picture is read as a Bitmap from the "data" extra and turned into
                        // Base64 text for the JSON payload.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");

                        String base64 = ImageHelper.getInstance().encodeToBase64(photo);
                        // One picture a slot, in slot order: a retaken slot replaces its earlier
                        // picture.
                        picturesBySlot.put(requestCode, base64);
                        // Rebuilt from the map each time. For example, taking slot three and then
                        // slot one gives keys 2000 and 2002, so listImages is [slot one, slot
                        // three], and prepareJson sends them in that order.
                        listImages.clear();
                        listImages.addAll(picturesBySlot.values());
                        // Only the three slot codes show a preview; the map entry is still written
                        // for whatever request code came in.
                        switch (requestCode) {
                            case 2000:
                                imgPicOne.setImageBitmap(photo);

                                break;
                            case 2001:
                                imgPicTwo.setImageBitmap(photo);
                                break;
                            case 2002:
                                imgPicThree.setImageBitmap(photo);
                                break;
                        }

                        Log.d("----------------->", "onActivityResult: "+base64);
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

    /**
     * Posts the payload on a background thread, shows the loading dialog while it waits, and
     * handles the reply on the main thread in onPostExecute.
     */
    public void postData(JSONObject jsonObject) {

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String response = null;

                HttpURLConnection urlConnection = null;
                try {
                    URL url = new URL(Keys.getUrl());
                    // The connection allows both input and output and has a 40 s connect and 41 s
                    // read timeout, set in getConnectionWithBasicSetup.
                    urlConnection = getConnectionWithBasicSetup(url, "POST");


                    // Both branches send the content type, signature hash and API key; the token
                    // header is added only when AppUtils.isLogin returns true.
                    if (!AppUtils.isLogin(getActivity())) {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                    } else {
                        urlConnection.setRequestProperty("Content-Type", "application/json");

                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                        urlConnection.setRequestProperty("token", AppUtils.getToken(getActivity()));

                    }


                    // The body must be written before the response is read; reading first would
                    // send the request with no body.
                    writeStream(urlConnection, jsonObject);
                    response = readStream(urlConnection);
                    // The code is read after the body, and both success and failure pass the body
                    // on; onPostExecute decides the outcome from its error and status fields.
                    int statusCode = urlConnection.getResponseCode();


                    if (statusCode == 200 || statusCode == 202) {

                    } else {
                        Log.d("----------------->", "exception: ");
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    // For an error status, getInputStream throws an IOException, so the server's
                    // error body is read from the error stream here and returned in place of a
                    // normal response.
                    int responseCodegetResponseCode = 0;
                    try {
                        if (urlConnection != null) {
                            responseCodegetResponseCode = urlConnection.getResponseCode();
                        }
                        if (urlConnection != null && urlConnection.getErrorStream() != null) {
                            response = urlConnection.getResponseMessage();

                            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                            StringBuilder sb = new StringBuilder();
                            String output;
                            while ((output = br.readLine()) != null) {
                                sb.append(output);
                            }
                            Log.d("Response_sb", sb.toString());
                            response=sb.toString();

                        }

                        Log.d("Response", responseCodegetResponseCode + response);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();

                } finally {
                    // Disconnecting in finally releases the connection on success and on every
                    // error path.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }

                }
                return response;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The dialog is dismissed before parsing, so it closes even when the reply cannot
                // be read.
                if (mProgress != null && mProgress.isShowing())
                    mProgress.dismiss();

                try {
                    // A reply with error true and status 201 sends the user back to login and
                    // skips the rest. A null reply makes Gson return null, and the exception that
                    // follows is caught.
                    SyncResponseInfo moduleData = new Gson().fromJson(s, SyncResponseInfo.class);
                    if (moduleData.getError() && moduleData.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), moduleData.getMessage());
                        return;
                    }

                } catch (Exception e) {
                }

                try {
                    JSONObject parentObject = new JSONObject(s);
                    boolean error = parentObject.getBoolean("error");
                    int status = parentObject.getInt("status");
                    String message = parentObject.getString("message");
                    // Only error false together with status 200 counts as success; any other reply
                    // closes the dialog and shows nothing else.
                    if (error || status != 200) {

                    } else {
                        // The dialog cannot be dismissed without its button, so leaving the screen
                        // always goes through the handler below.
                        new AlertDialog.Builder(getActivity())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                                        // Popping the back stack returns to the previous screen
                                        // once the update has been accepted.
                                        getActivity().getSupportFragmentManager().popBackStack();

                                    }
                                })
                                .show();


                    }


                } catch (Exception e) {
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before doInBackground, so the dialog is up before the
                // request starts.
                if (showDialog) {
                    mProgress = new LoadingDialog(getActivity());
                    mProgress.setCancelable(cancelable);
                    mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // cancel(false) lets a running request finish but stops onPostExecute
                            // from running for it.
                            cancel(false);
                        }
                    });
                    mProgress.show();
                }
            }


            // Joins the lines without newlines, which is enough for a JSON body, and decodes them
            // as UTF-8.
            public String readStream(HttpURLConnection con) throws IOException {
                InputStream in = new BufferedInputStream(con.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                Log.d("TAG", "Response : " + result.toString());
                return result.toString();
            }


            // Opens the connection and sets the method, the timeouts and input/output; the caller
            // adds the headers.
            public HttpURLConnection getConnectionWithBasicSetup(URL url, String method) throws IOException {
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod(method);
                urlConnection.setConnectTimeout(40000);
                urlConnection.setReadTimeout(41000);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                return urlConnection;
            }


            // Writes the body as UTF-8 bytes; an IOException here is only logged, and the later
            // read reports the failure.
            public void writeStream(HttpURLConnection con, String requestBody) {
                OutputStream outputStream;
                try {
                    Log.d("TAG", "Data ==> 1" + requestBody);

                    outputStream = con.getOutputStream();
                    outputStream.write(requestBody.getBytes("UTF-8"));

                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Converts the JSON object to its text form and passes it to the string overload.
            public void writeStream(HttpURLConnection con, JSONObject postData) {
                String params = postData.toString();
                Log.d("TAG", "Data ==> " + params);
                writeStream(con, params);
            }

        };
        task.execute();
    }


    @Override
    public String getSystemDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(AppConstants.DATE_TIME_SPACED_FORMAT, Locale.ENGLISH);
        Log.d("System Date in Unix", Long.toString(new Date().getTime()));
        return df.format(c);
    }


    @Override
    public void onPostExecution(String result, int requestCode) {

        if (result != null) {
            try {
                SyncResponseInfo moduleData = new Gson().fromJson(result, SyncResponseInfo.class);
                if (moduleData.getError() && moduleData.getStatus() == 201) {
                    AppUtils.showMessageAndRedirectToLogin(getActivity(), moduleData.getMessage());
                    return;
                }

            } catch (Exception e) {
            }


            if (result.length() > 0) {
                // A reply starting with "<" is treated as markup, not JSON, and is shown to the
                // user in a dialog as it is.
                if (result.startsWith("<")) {
                    HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), Boolean.TRUE, Boolean.FALSE, getString(R.string.ok), "", Boolean.FALSE);
                } else {

                    if (505 == requestCode) {

                        try {
                            SyncResponseInfo moduleData = new Gson().fromJson(result, SyncResponseInfo.class);
                            // An error reply with status 209 shows the raw reply in a dialog and
                            // leaves the current activity in place.
                            if (moduleData.getError() && moduleData.getStatus() == 209) {

                                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), Boolean.TRUE, Boolean.FALSE, getString(R.string.ok), "", Boolean.FALSE);
                                return;
                            }

                        } catch (Exception e) {
                        }
                        // A parsed activity replaces the current one and redraws the whole screen;
                        // a null result leaves the screen as it is.
                        Activity responseActivity = setupActivities(result);
                        if (responseActivity != null) {
                            activity = responseActivity;
                            updateValues();
                        }

                    }

                }
            }


        }
    }

    /**
     * Expects {"error":false,"data":{"activities":{...}}} and maps the inner object onto Activity
     * with Gson; error true, a missing key or bad JSON all return null.
     */
    public Activity setupActivities(String response) {

        Activity responseActivity = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject activitiesObject = dataObject.getJSONObject("activities");

                responseActivity = new Gson().fromJson(activitiesObject.toString(), Activity.class);
            }

        } catch (Exception ex) {
            Log.d("----------------->", "onPostExecute: " + ex.toString());
        }

        return responseActivity;
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        if (requestCode == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {


    }

    /**
     * Shows a message that can only be closed with its single button; the button reports the given
     * request code to the listener before the dialog is dismissed.
     */
    public static void showPositiveAlert(Context context, String msg, String btnText, final DialogClickCallback dialogListener, final int requestCode) {
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onDialogPositiveButtonClick(requestCode);
                        dialog.dismiss();
                    }
                }).show();
    }

}
