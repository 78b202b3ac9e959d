/*
 * Collects a field activity report and posts it to the server as JSON. Districts and tehsils come
 * from the local database, activity types and subtypes come from JSON lists kept in preferences,
 * and up to three camera photos are held as base64 strings keyed by slot. Spinner listeners write
 * the selected* fields, and the submit handler reads them to build the payload after checking the
 * address, the detail text, the first picture and the current location. onCreate must load the
 * user before onCreateView runs, because the async callbacks read its admin district, tehsil and
 * id. A successful response shows a confirmation dialog and pops this fragment off the back stack.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapters.ActivitySubTypeArrayAdapter;
import app.adapters.ActivityTypeArrayAdapter;
import app.adapters.DistrictArrayAdapter;
import app.adapters.TehsilArrayAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.dialog.LoadingDialog;
import app.location.dao.LocationDao;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;

import com.PITB.kpinspection.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.application.AppDB;
import com.valletia.kpinspection.base.BaseActivity;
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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements DialogClickCallback so that a dialog built by showPositiveAlert can pass its request
 * code back to onDialogPositiveButtonClick here.
 */
public class FragmentFieldBasedActivity extends Fragment implements DialogClickCallback {

    /**
     * Root of the inflated layout, assigned in onCreateView; initGUI looks up every child view
     * through it, so it must be set first.
     */
    public View view;
    public Spinner spinnerDistricts, spinnerCircles, spinnerActivityType, spinnerActivitySubType;
    public TextView tvDistrictLabel, tvTehsilLabel, tvAddressLabel, tvActivityTypeLabel, tvActivitySubTypeLabel, tvDetailLabel , tvPicturesOfInspectionLabel;
    public EditText edtAddress, edtDetail;
    public Button btnSubmit;
    public RelativeLayout layoutPicOne, layoutPicTwo, layoutPicThree;
    public ImageView imgPicOne, imgPicTwo, imgPicThree;
    /**
     * Set only by the spinner listeners and read by prepareJson; each stays null until its spinner
     * reports a first selection.
     */
    public District selectedDistrict;
    public Tehsil selectedCircle;
    public ActivityTypes selectedActivityType;
    public ActivitySubTypes selectedActivitySubType;

    /**
     * Read from preferences in onCreate; its admin district and tehsil ids decide which spinners
     * are preselected and locked, and its admin id goes into the payload.
     */
    public User user;
    /**
     * Reassigned on a background thread by loadAdministrativeDataFromDB; the district listener
     * indexes it by spinner position, so it must remain the same list the district adapter was
     * built from.
     */
    public ArrayList<District> districtList = new ArrayList<>();
    public ArrayList<Tehsil> circleList = new ArrayList<>();
    /**
     * Base64 photos, one a slot in slot order; retaking a photo replaces that slot's string.
     */
    public ArrayList<String> listImages = new ArrayList<>();
    /**
     * Keys are the camera request codes 2000, 2001 and 2002, and the TreeMap keeps values in
     * ascending key order; taking slot 2002 and then slot 2000 makes listImages hold the 2000
     * picture first and the 2002 picture second.
     */
    public TreeMap<Integer, String> picturesBySlot = new TreeMap<>();
    public ArrayList<ActivityTypes> listTypes;
    public ArrayList<ActivitySubTypes> listSubTypes;
    /**
     * Controls whether postData shows a loading dialog; cancelable keeps the boolean default of
     * false unless assigned, and mProgress is created anew for each post.
     */
    private boolean showDialog = true;
    private boolean cancelable;
    private LoadingDialog mProgress;

    /**
     * Holds SystemClock.elapsedRealtime milliseconds of the last accepted submit click; starting
     * at 0 lets the first click through.
     */
    private long lastClickTime = 0;



    /**
     * Builds a non-cancelable dialog with a single button whose click hands requestCode to the
     * listener before the dialog is dismissed, so the listener runs while the dialog is still
     * showing.
     */
    public static void showPositiveAlert(Context context, String msg, String positiveButtonLabel, final DialogClickCallback dialogListener, final int requestCode) {

        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positiveButtonLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialogListener.onDialogPositiveButtonClick(requestCode);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        switch (requestCode) {

            case 1:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Each call turns the last character of a label red, so it has to run after initGUI has bound
     * the labels.
     */
    public void highlightMendatoryFields() {
        setspannableColor(tvDistrictLabel);
        setspannableColor(tvTehsilLabel);
        setspannableColor(tvAddressLabel);
        setspannableColor(tvActivityTypeLabel);
        setspannableColor(tvActivitySubTypeLabel);
        setspannableColor(tvDetailLabel);
        setspannableColor(tvPicturesOfInspectionLabel);
    }

    /**
     * Binds every view field from the inflated root; all later setup reads these fields, so a
     * missing id would leave a field null.
     */
    public void initGUI() {
        spinnerDistricts = view.findViewById(R.id.spinnerDistricts);
        spinnerCircles = view.findViewById(R.id.spinnerCircles);
        tvDistrictLabel = view.findViewById(R.id.tvDistrictLabel);
        tvTehsilLabel = view.findViewById(R.id.tvTehsilLabel);
        tvAddressLabel = view.findViewById(R.id.tvAddressLabel);
        tvDetailLabel = view.findViewById(R.id.tvDetailLabel);
        tvActivityTypeLabel = view.findViewById(R.id.tvActivityTypeLabel);
        tvActivitySubTypeLabel = view.findViewById(R.id.tvActivitySubTypeLabel);
        tvPicturesOfInspectionLabel = view.findViewById(R.id.tvPicturesOfInspectionLabel);
        spinnerActivityType = view.findViewById(R.id.spinnerActivityType);
        spinnerActivitySubType = view.findViewById(R.id.spinnerActivitySubType);
        edtAddress = view.findViewById(R.id.edtAddress);
        edtDetail = view.findViewById(R.id.edtDetail);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        layoutPicOne = view.findViewById(R.id.layoutPicOne);
        layoutPicTwo = view.findViewById(R.id.layoutPicTwo);
        layoutPicThree = view.findViewById(R.id.layoutPicThree);
        imgPicOne = view.findViewById(R.id.imgPicOne);
        imgPicTwo = view.findViewById(R.id.imgPicTwo);
        imgPicThree = view.findViewById(R.id.imgPicThree);
    }


    /**
     * Loads every district off the main thread, then builds the district adapter on the main
     * thread. A non-zero admin district id selects the matching district and disables the spinner,
     * so the user cannot change it; if no district matches, position 0 is selected and the spinner
     * is still disabled. An id that fails to parse stays 0, which selects position 0 and leaves
     * the spinner enabled.
     */
    public void loadAdministrativeDataFromDB() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                LocationDao recordDao = AppDB.getInstance(getActivity()).getRecordDao();
                districtList.clear();
                districtList = (ArrayList<District>) recordDao.getAllDistricts();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                DistrictArrayAdapter adpater = new DistrictArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, districtList);

                spinnerDistricts.setAdapter(adpater);
                int districtId = 0;
                // A null or non-numeric admin district id throws here and is swallowed, leaving
                // districtId at 0.
                try {
                    districtId = Integer.parseInt(user.getAdminDistrictId());

                } catch (Exception e) {

                }
                if (districtId != 0) {
                    int posDistrict = 0;
                    for (int i = 0; i < districtList.size(); i++) {
                        // Compares as strings: an admin district id of "7" becomes the int 7 and
                        // then "7", matching a district whose id is "7" but not one stored as
                        // "07".
                        if (districtList.get(i).getDistrictId().equalsIgnoreCase(districtId + "")) {
                            posDistrict = i;
                            break;
                        }
                    }
                    // Setting the selection fires the district listener, which in turn loads that
                    // district's tehsils.
                    spinnerDistricts.setSelection(posDistrict);
                    spinnerDistricts.setEnabled(false);
                } else {
                    spinnerDistricts.setSelection(0);
                }
            }
        }.execute();
    }

    /**
     * Handles the camera result for one picture slot. On RESULT_OK with extras, the thumbnail
     * bitmap is encoded to base64, stored under its request code, and listImages is rebuilt from
     * the map so both stay in slot order. The bitmap is then shown in the slot's ImageView. A
     * non-OK result, or an OK result without extras, only shows a toast. If encoding throws, the
     * exception is swallowed before the map is touched, so that slot keeps its previous picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                try {
                    if (data.getExtras() != null) {
                        // The capture intent is started without an output URI, so the camera
                        // returns a small thumbnail bitmap in the "data" extra.
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                        String base64 = ImageHelper.getInstance().encodeToBase64(imageBitmap);
                        Log.e(getClass().getName(), "onActivityResult base64 = " + base64);
                        // One picture a slot, in slot order: a retaken slot replaces its earlier
                        // picture.
                        picturesBySlot.put(requestCode, base64);
                        listImages.clear();
                        listImages.addAll(picturesBySlot.values());

                        // The request code decides which preview shows the new picture; codes
                        // other than 2000 to 2002 are stored in the map but shown nowhere.
                        switch (requestCode) {

                            case 2000:
                                imgPicOne.setImageBitmap(imageBitmap);
                                break;


                            case 2001:
                                imgPicTwo.setImageBitmap(imageBitmap);
                                break;


                            case 2002:
                                imgPicThree.setImageBitmap(imageBitmap);
                                break;

                        }
                        Log.d("----------------->", "onActivityResult: " + base64);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is loaded here, before the view exists, so the async database callbacks started
        // from onCreateView can already read its admin ids.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_field_based_activity, container, false);
        // initGUI must come first because every later call dereferences the bound views; the
        // district data load then runs asynchronously.
        initGUI();
        highlightMendatoryFields();
        populateValues();
        setupClickListeners();
        loadAdministrativeDataFromDB();

        // The district adapter is set only in the later onPostExecute, so this listener is already
        // attached when the first selection event arrives.
        spinnerDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The position indexes districtList directly, which works because the adapter was
                // built from that same list.
                selectedDistrict = (District) districtList.get(pos);
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    public Void doInBackground(Void... voids) {
                        LocationDao recordDao = AppDB.getInstance(getActivity()).getRecordDao();
                        // The list is replaced, not emptied: the spinner may still show the old one.
                        circleList = (ArrayList<Tehsil>) recordDao.getTehsilsByDistrictId(selectedDistrict.getDistrictId());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // A new tehsil adapter replaces the old one on each district change. The
                        // admin tehsil id locks the spinner in the same way the district id does,
                        // and a parse failure leaves it at 0 so position 0 is selected and the
                        // spinner stays enabled.
                        TehsilArrayAdapter adpater = new TehsilArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, circleList);
                        spinnerCircles.setAdapter(adpater);
                        int tehsilId = 0;
                        try {
                            tehsilId = Integer.parseInt(user.getAdminTehsilId());
                        } catch (Exception e) {
                        }

                        if (tehsilId != 0) {
                            int posTehsil = 0;
                            for (int i = 0; i < circleList.size(); i++) {
                                if (circleList.get(i).getTehsilId().equalsIgnoreCase(tehsilId + "")) {
                                    posTehsil = i;
                                    break;
                                }
                            }

                            // Setting the selection fires the tehsil listener, which records
                            // selectedCircle.
                            spinnerCircles.setSelection(posTehsil);
                            spinnerCircles.setEnabled(false);
                        } else {
                            spinnerCircles.setSelection(0);
                        }
                    }
                }.execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerCircles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The tehsil is read from the adapter rather than circleList, so it always matches
                // the list the spinner is currently showing.
                selectedCircle = (Tehsil) adapterView.getAdapter().getItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    /**
     * Parses the activity type and subtype lists from preference JSON and fills the type spinner.
     * Choosing a type rebuilds the subtype spinner with only the subtypes whose type id equals the
     * chosen type's id and whose mode is "Field". For example, choosing type "3" keeps a subtype
     * with type id "3" and mode "Field" but drops one with type id "3" and another mode.
     */
    public void populateValues() {
        Type listTypeStatus = new TypeToken<ArrayList<ActivityStatus>>() {
        }.getType();
        Type listTypeActivities = new TypeToken<ArrayList<ActivityTypes>>() {
        }.getType();
        Type listTypeSubActivities = new TypeToken<ArrayList<ActivitySubTypes>>() {
        }.getType();

        // TypeToken carries the full generic list type to Gson, which a plain class literal could
        // not do because of erasure.
        listTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_TYPES_LIST_KEY), listTypeActivities);
        listSubTypes = new Gson().fromJson(PrefsManager.getInstance(getActivity()).getString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY), listTypeSubActivities);

        ActivityTypeArrayAdapter adapter = new ActivityTypeArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listTypes);
        spinnerActivityType.setAdapter(adapter);
        spinnerActivityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedActivityType = listTypes.get(position);
                ArrayList<ActivitySubTypes> listLocalActivities = new ArrayList<>();

                for (ActivitySubTypes activityObj : listSubTypes) {
                    // Both values are compared with equals, so a null subtype type id or mode
                    // would throw here.
                    if (activityObj.getActivitySubtypeTypeId().equals(selectedActivityType.getActivityTypeId()) &&
                            activityObj.getActivitySubtypeMode().equals("Field")) {
                        listLocalActivities.add(activityObj);
                    }
                }
                // Each type change installs a fresh subtype adapter and listener, replacing the
                // previous ones.
                setActivitySubTypeAdapter(listLocalActivities);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The listener captures the filtered list it was given, so a position maps into that list and
     * not into listSubTypes. Only onItemSelected updates selectedActivitySubType, so an empty
     * filtered list leaves the field as it was.
     */
    public void setActivitySubTypeAdapter(final ArrayList<ActivitySubTypes> listLocalActivities) {
        ActivitySubTypeArrayAdapter adapter = new ActivitySubTypeArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listLocalActivities);
        spinnerActivitySubType.setAdapter(adapter);
        spinnerActivitySubType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedActivitySubType = listLocalActivities.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Trims the label and colours only its final character opaque red; for "Address *" the span
     * covers index 8 to 9. The label text must not be empty, because the start index would then be
     * -1 and setSpan would throw.
     */
    public void setspannableColor(TextView textView) {
        String text = textView.getText().toString().trim();
        Spannable WordtoSpan = new SpannableString(text);

        WordtoSpan.setSpan(new ForegroundColorSpan(0XFFFF0000), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wires the submit button, which debounces, validates and posts, and wires the three picture
     * areas, each of which launches the camera with its own request code.
     */
    public void setupClickListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preventing double, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }


                // The timestamp is stored before validation, so even a rejected click blocks the
                // next one: a click at 5000 ms blocks one at 5600 ms, while one at 6100 ms goes
                // through.
                lastClickTime = SystemClock.elapsedRealtime();


                try {
                    // Checks run in order and only the first failure's message is shown; an empty
                    // msg means every check passed.
                    String msg = "";
                    if (edtAddress.getText().toString().trim().equalsIgnoreCase("")) {
                        msg = getString(R.string.please_enter_address);
                    } else if (edtDetail.getText().toString().trim().equalsIgnoreCase("")){
                        msg = getString(R.string.please_enter_details);
                    } else if (listImages == null || listImages.size() == 0 || listImages.get(0) == null || listImages.get(0).length() < 100) {
                        msg = getString(R.string.please_select_pic_one);
                    } else if (BaseActivity.myLocation == null || BaseActivity.myLocation.getLatitude() == BaseActivity.myLocation.getLongitude()) {
                        msg = getString(R.string.Please_while_updating_your_location);
                    }

                    if (msg.equals("")) {
                        // The spinner selections are not checked above; if any selected* field is
                        // still null, the dereference inside prepareJson throws and is caught
                        // there, so the method returns null.
                        JSONObject jsonObject = prepareJson();
                        Log.e(getTag(), "json params = " + jsonObject);
                        // A payload that could not be built is not sent.
                        if (jsonObject != null)
                            postData(jsonObject);
                    } else {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){

                }
            }

            // Adds each of up to three listImages entries to the picture array, each inside its
            // own try, so a missing index skips only that picture. Because listImages is
            // compacted, the array holds the taken pictures in slot order without gaps. It then
            // adds the form fields and returns the object, or null if any step threw.
            public JSONObject prepareJson() {
                try {
                    JSONArray jsonArr = new JSONArray();
                    JSONObject pic1 = new JSONObject();
                    try {
                        String pic1Base64 = listImages.get(0);
                        if (pic1Base64 != null && !pic1Base64.equalsIgnoreCase("")) {
                            pic1.put("image", pic1Base64);
                            jsonArr.put(pic1);
                        }

                    } catch (Exception e) {

                    }


                    JSONObject pic2 = new JSONObject();
                    try {
                        String pic2Base64 = listImages.get(1);
                        if (pic2Base64 != null && !pic2Base64.equalsIgnoreCase("")) {
                            pic2.put("image", pic2Base64);
                            jsonArr.put(pic2);
                        }
                    } catch (Exception e) {

                    }


                    JSONObject pic3 = new JSONObject();
                    try {
                        String pic3Base64 = listImages.get(2);
                        if (pic3Base64 != null && !pic3Base64.equalsIgnoreCase("")) {
                            pic3.put("image", pic3Base64);
                            jsonArr.put(pic3);
                        }
                    } catch (Exception e) {

                    }

                    JSONObject jObj = new JSONObject();
                    jObj.put("method","activity_form");
                    jObj.put("admin_id",user.getAdminId());
                    jObj.put("activity_type_id",selectedActivityType.getActivityTypeId());
                    jObj.put("activity_subtype_id",selectedActivitySubType.getActivitySubtypeId());
                    jObj.put("activity_district_id",selectedDistrict.getDistrictId());
                    jObj.put("activity_tehsil_id",selectedCircle.getTehsilId());
                    jObj.put("activity_location",edtAddress.getText().toString());
                    jObj.put("activity_detail",edtDetail.getText().toString());
                    // The start time is the moment of submit. The end coordinates repeat the
                    // current location, the end time and status detail are empty, and the status
                    // id is fixed at "1".
                    jObj.put("activity_start_date_time", AppUtils.formatDate(System.currentTimeMillis(), AppConstants.DATE_TIME_SPACED_FORMAT));
                    jObj.put("activity_start_lat_long",BaseActivity.myLocation.getLatitude()+","+BaseActivity.myLocation.getLongitude());
                    jObj.put("activity_status_id","1");
                    jObj.put("activity_end_date_time","");
                    jObj.put("activity_end_lat_long",BaseActivity.myLocation.getLatitude()+","+BaseActivity.myLocation.getLongitude());
                    jObj.put("activity_status_detail","");
                    jObj.put("activity_before_pictures",jsonArr);
                    Log.d("----------------->", "prepareJson: " + jObj.toString());
                    return jObj;
                } catch (Exception e) {

                }
                return null;
            }
        });


        // These request codes must match the cases in onActivityResult that choose the preview and
        // the map key.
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
     * Posts params on a background task. onPreExecute may show a loading dialog, doInBackground
     * sends the JSON and returns the response body, and onPostExecute dismisses the dialog and
     * acts on the reply. A new task is created for each call.
     */
    public void postData(final JSONObject params) {


        class UpdateAsyncTask extends AsyncTask<Void, Void, String> {

            /**
             * Sets a 40 s connect timeout and a 41 s read timeout; doOutput must be true so the
             * JSON body can be written.
             */
            public HttpURLConnection getConnectionWithBasicSetup(URL url, String method) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(40000); //milliseconds
                connection.setReadTimeout(41000); //milliseconds
                connection.setDoInput(true);
                connection.setDoOutput(true);
                return connection;
            }

            @Override
            public void onPostExecute(String s) {
                super.onPostExecute(s);
                // The dialog is dismissed before any parsing, so it closes on every outcome,
                // including a null response.
                if (mProgress != null && mProgress.isShowing())
                    mProgress.dismiss();

                try {
                    // A reply with error true and status 201 redirects to login and stops there. A
                    // null or unparseable reply throws, the exception is swallowed, and control
                    // falls through to the second parse.
                    SyncResponseInfo syncResponseInfo = new Gson().fromJson(s, SyncResponseInfo.class);
                    if (syncResponseInfo.getError() && syncResponseInfo.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), syncResponseInfo.getMessage());
                        return;
                    }
                } catch (Exception e) {

                }


                try {
                    // Only error false with status 200 shows the confirmation dialog, whose button
                    // shows a toast and pops the back stack; any other reply shows nothing.
                    // Missing keys throw JSONException, which is swallowed.
                    JSONObject jObj = new JSONObject(s);
                    boolean error = jObj.getBoolean("error");
                    int status = jObj.getInt("status");
                    String message = jObj.getString("message");

                    if (!error && status == 200) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // cancel(false) marks the task cancelled without interrupting the network call,
                // and AsyncTask then calls onCancelled instead of onPostExecute, so a cancelled
                // post's reply is never handled.
                if (showDialog) {
                    mProgress = new LoadingDialog(getActivity());
                    mProgress.setCancelable(cancelable);
                    mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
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
                    urlConnection = getConnectionWithBasicSetup(new URL(Keys.getUrl()), "POST");
                    if (AppUtils.isLogin(getActivity())) {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                        urlConnection.setRequestProperty("token", AppUtils.getToken(getActivity()));
                    } else {
                        urlConnection.setRequestProperty("Content-Type", "application/json");
                        urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                    }
                    writeStream(urlConnection, params);
                    response = readStream((urlConnection));
                    // The status code is read only after the body, so it is used here just to
                    // decide between disconnecting and logging.
                    int httpResult = urlConnection
                            .getResponseCode();
                    if (httpResult == HttpURLConnection.HTTP_OK || httpResult == HttpURLConnection.HTTP_ACCEPTED) {
                        urlConnection.disconnect();
                    } else {
                        Log.d("----------------->", "exception: " );
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        int response_status = 0;
                        StringBuilder sb = null;
                        if (urlConnection != null)
                            response_status = urlConnection.getResponseCode();

                        if (urlConnection != null && urlConnection.getErrorStream() != null) {
                            // The status message assigned first is overwritten by the error body
                            // below; when there is no error stream, response keeps its earlier
                            // value, which is null if the read never completed.
                            response = urlConnection
                                    .getResponseMessage();
                            BufferedReader br = new BufferedReader(
                                    new InputStreamReader((urlConnection.getErrorStream())));
                            sb = new StringBuilder();
                            String output;
                            while ((output = br.readLine()) != null) {
                                sb.append(output);
                            }
                            Log.d("Response_sb", sb.toString());
                            response = sb.toString();
                        }

                        Log.d("Response", response_status + "" + response);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return response;
            }

            /**
             * Joins the lines with no separators, which is enough for a JSON reply but drops any
             * line breaks in the body.
             */
            public String readStream(HttpURLConnection con) throws IOException {
                BufferedInputStream in = new BufferedInputStream(con.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder result = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                Log.d("TAG", "Response : " + result.toString());
                return result.toString();
            }

            /**
             * Writes the body as UTF-8 bytes; an IOException is logged and swallowed, so
             * doInBackground still goes on to read the response.
             */
            public void writeStream(HttpURLConnection con, String data) {
                OutputStream out = null;
                try {
                    Log.d("TAG", "Data ==> 1" + data);
                    out = con.getOutputStream();
                    out.write(data.getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            /**
             * Serialises the JSON object to a string and writes it through the String overload.
             */
            public void writeStream(HttpURLConnection con, JSONObject data) {
                String p = data.toString();
                Log.d("TAG", "Data ==> " + p);

                writeStream(con, p);
            }
        }
        UpdateAsyncTask runner = new UpdateAsyncTask();
        runner.execute();
    }


    /**
     * Uses the fragment's startActivityForResult, so the result comes back to this fragment's
     * onActivityResult with which as its request code.
     */
    public void takePicture(int which) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, which);
    }
}
