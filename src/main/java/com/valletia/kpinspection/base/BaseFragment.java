/*
 * Base for the app's screens: it fixes the order in which a subclass builds its view and gives it
 * shared helpers for network calls, picker dialogs, toolbar controls, dates and location. onCreate
 * hands the fragment arguments to initializationBundle. onCreateView then inflates
 * getLayoutResourceId, opens the local stores, starts a GPS request and calls initializeControls,
 * initializationBundle, initializeData and attachListeners in that order. Location passes through
 * a static field: a GPS listener writes the first usable fix into myLocation and unregisters the
 * listeners, and the date and logging helpers read it later. The permission path runs from an
 * explanatory dialog through a runtime request to a check that a location provider is on.
 */
package com.valletia.kpinspection.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.AppConstants;
import app.net.HttpUtils;
import app.storage.preloaded.LatLngStore;
import app.net.ssl.ApiTask;
import app.storage.local.LocalRecordStore;
import app.ui.dialog.ImageHelper;
import app.ui.dialog.PermissionUtils;

import com.PITB.kpinspection.R;
import com.google.android.material.snackbar.Snackbar;
import com.valletia.kpinspection.fragments.SpinnerFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.UnSentRecordObject;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Subclasses implement the five abstract hooks and override onPostExecution, onSingleClick,
 * onMultipleClick or onClick to receive results. replaceFragment and the screen-size getters cast
 * the host to BaseActivity and throw if it is another kind of activity.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ApiTask.ApiCallback, SpinnerFragment.onSpinnerClick {

    /**
     * Static, so one fix is shared by every fragment of this type in the process; it stays null
     * until a GPS listener accepts a fix, and the other assignments in this class only write back
     * its current value.
     */
    public static Location myLocation;
    /**
     * Both stores are created in onCreateView, so they are null before the view exists.
     */
    public LatLngStore mDbOperation;
    public LocationManager locationManagerGPS;
    public Activity mActivity;
    public Calendar calendar;
    public LocalRecordStore mDbManager;
    /**
     * Set by the single-choice loadSpinner; that picker's callback reports to the listener passed
     * into the call, not to this field.
     */
    public OnViewClickListener onViewClickListener;

    public String fragmentTitle;
    public int fragmentIconId;
    public String STORAGE_PATH = "" ;
    public int hours = 0;
    public int min = 0;
    public int sec = 0;


    /**
     * Called from onCreateView with the freshly inflated view, before initializationBundle and
     * initializeData, so view lookups belong here.
     */
    public abstract void initializeControls(View view);

    /**
     * Called twice: from onCreate with the fragment arguments and again from onCreateView with the
     * saved state. That second bundle is null on a first creation, and the second call may
     * overwrite what the first set.
     */
    public abstract void initializationBundle(Bundle args);

    /**
     * Runs after the controls and bundle values are in place and before attachListeners, so values
     * set here are applied before any listener from attachListeners exists.
     */
    public abstract void initializeData();

    public abstract void attachListeners();

    /**
     * The layout is inflated without attaching it to the container; the fragment framework adds
     * the returned view.
     */
    public abstract int getLayoutResourceId();

    /**
     * Each call starts a new ApiTask with this fragment as its callback; onPostExecution receives
     * a result together with a tag, which lets subclasses tell their requests apart.
     */
    public void callGetMethod(String url, int tag) {

        new ApiTask(getActivity(), tag,
                url,
                1,
                new JSONObject(),
                "", false, this).execute();
    }

    /**
     * Same request, with a user name and password handed to the task along with the callback.
     */
    public void callGetMethod(String url, int tag, String userName, String password) {
        new ApiTask(getActivity(), tag,
                url,
                1,
                new JSONObject(),
                "", false, true, this, userName, password).execute();
    }

    public void callGetMethod(String url, int tag, boolean isLoaded) {
        new ApiTask(getActivity(), tag,
                url,
                1,
                new JSONObject(),
                "", false, this, isLoaded).execute();
    }


    /**
     * The body goes to the task as given; the two-argument overload below sends an empty
     * JSONObject instead.
     */
    public void callPostMethod(String url, int tag, JSONObject body) {

        new ApiTask(getActivity(), tag,
                url,
                2,
                body,
                "", false, this).execute();
    }

    public void callPostMethod(String url, int tag) {

        new ApiTask(getActivity(), tag,
                url,
                2,
                new JSONObject(),
                "", false, this).execute();
    }

    /**
     * isDialog is passed through to the task unchanged.
     */
    public void callPostMethod(String url, int tag, JSONObject body, boolean isDialog) {

        new ApiTask(getActivity(), tag,
                url,
                2,
                body,
                "", false, this, isDialog).execute();
    }

    public void loadSpinner(String title, ArrayList<SpinnerObject> data, final EditText editText, final int selectedId, final OnViewClickListener onViewClickListener) {
        // A one-element array lets the anonymous callback store the chosen ID, since a plain local
        // captured by it would have to stay effectively final.
        final int[] id = {selectedId};
        this.onViewClickListener = onViewClickListener;
        String ok = getString(R.string.ok);
        String cancel = getString(R.string.cancel);
        // Single-choice mode. A pick writes the item title into editText, clears its error and
        // reports the picker title with the item ID, e.g. picking ID 3 in a "District" picker
        // calls onViewClick("District", 3).
        SpinnerFragment newFragment = new SpinnerFragment(getActivity(), title, "", ok, cancel, true, data, new SpinnerFragment.onSpinnerClick() {
            @Override
            public void onSingleClick(String type, SpinnerObject item) {
                editText.setText(item.getTitle());
                id[0] = item.getID();
                onViewClickListener.onViewClick(title, id[0]);
                editText.setError(null);
            }

            @Override
            public void onMultipleClick(String type, ArrayList<SpinnerObject> list) {

            }
        });
        // selectedId is used here as a list position. Lists from getListData make ID and position
        // equal, so the picker opens with that entry as the current choice.
        newFragment.selectedIndex = id[0];
        newFragment.savedIndex = newFragment.selectedIndex;

        FragmentManager fragmentManager = getFragmentManager();
        newFragment.show(fragmentManager, "");
    }

    /**
     * Each title gets its list position as ID, e.g. ["Yes", "No"] gives Yes = 0 and No = 1; an
     * empty list yields an empty result, and reordering the titles changes the IDs.
     */
    public ArrayList<SpinnerObject> getListData(List<String> titles) {
        ArrayList<SpinnerObject> arrayList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            SpinnerObject obj = new SpinnerObject();
            obj.setTitle(titles.get(i));
            obj.setID(i);
            arrayList.add(obj);

        }
        return arrayList;
    }

    public UnSentRecordObject insertDataInUnSentTable(UnSentRecordObject unSentRecordObject) {

        int nReportId = unSentRecordObject.getId();

        unSentRecordObject.setId(nReportId);
        unSentRecordObject.setJsonObject(unSentRecordObject.getJsonObject());
        unSentRecordObject.setUrl(unSentRecordObject.getUrl());
        return unSentRecordObject;
    }

    /**
     * Multi-choice mode with this fragment as the callback, so confirmed choices arrive in its
     * onMultipleClick.
     */
    public void loadSpinner(ArrayList<SpinnerObject> data, final ArrayList<SpinnerObject> selectedListId, String title, String hint) {
        String ok = getResources().getString(R.string.ok);
        String cancel = getResources().getString(R.string.cancel);
        SpinnerFragment newFragment = new SpinnerFragment(getActivity(), title, hint, ok, cancel, false, data, this);
        // Earlier choices are matched to positions by title, ignoring case, and the first match is
        // taken: with data [North, South] and a chosen "south", position 1 is preselected. A
        // chosen title missing from data adds nothing, and an empty selection leaves the picker's
        // own default positions.
        if (selectedListId.size() > 0) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < selectedListId.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (selectedListId.get(i).getTitle().equalsIgnoreCase(data.get(j).getTitle())) {
                        list.add(j);
                        break;
                    }
                }
            }
            newFragment.selectedPositions = list;
        }
        FragmentManager fragmentManager = getFragmentManager();
        newFragment.show(fragmentManager, "Cluster");
    }

    private void createDir() {
        STORAGE_PATH = Environment.getExternalStorageDirectory() + "/com.valletia.kpi/images/";
        AppConstants.emptyFile = ImageHelper.getInstance().buildFilePath("/com.valletia.kpi/images/", "/temp.jpg");
        File dir = new File(STORAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = new File(AppConstants.emptyFile.toString());
        if (!imageFile.exists()) {
            try {
                Log.v("KPI", "File created =" + imageFile.createNewFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * By default every result is ignored; subclasses that start requests override this and branch
     * on tag.
     */
    @Override
    public void onPostExecution(String result, int tag) {

    }

    @Override
    public void onSingleClick(String type, SpinnerObject item) {

    }

    @Override
    public void onMultipleClick(String type, ArrayList<SpinnerObject> list) {

    }

    /**
     * The toolbar helpers do nothing when the host is not a ToolbarActivity, including when the
     * fragment is detached, since getActivity then returns null and instanceof is false.
     */
    public void hideToolBarCloudRefresh() {
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            toolbarActivity.hideCloudRefresh();
        }
    }

    public void showToolbarCloudRefresh() {
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            toolbarActivity.showCloudRefresh();
        }
    }

    public void hideToolBarSync() {
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            toolbarActivity.hideSync();
        }
    }

    public void showToolbarSync() {
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            toolbarActivity.showSync();
        }
    }

    /**
     * The OK action always dismisses the bar. It opens the system date settings first only when
     * message equals the date-and-time prompt string, ignoring case.
     */
    public void showSnackBar(View root, String message, int duration) {
        Snackbar snackbar = Snackbar.make(root, message, duration);
        String buttonText = getResources().getString(R.string.ok);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (message.equalsIgnoreCase(getResources().getString(R.string.please_set_your_date_and_time))) {
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
                snackbar.dismiss();
            }
        };
        snackbar.setAction(buttonText, onClickListener);
        snackbar.show();
    }

    /**
     * A null tag throws on toString and a non-integer tag throws on parsing, both before the
     * camera is launched.
     */
    public void takePictures(View view) {
        // the view's tag holds the request code of the capture
        int requestCode = Integer.parseInt(view.getTag().toString());
        // The camera writes into the shared AppConstants.emptyFile, so it must be set before this
        // call.
        Intent intent = ImageHelper.getInstance().createImageCaptureIntent(AppConstants.emptyFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Log.e("Utils", "seVmPolicyForFileBrowsing b");
        // Installs a process-wide VM policy with no detections, replacing any policy set earlier,
        // before the capture intent leaves the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Log.e("Utils", "seVmPolicyForFileBrowsing a");
        // The result comes back to this fragment's onActivityResult with the request code read
        // from the view's tag.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the text in the shared HTTP dialog titled with the app name, with OK as the button
     * text.
     */
    public void setErrorToDialog(String text) {
        HttpUtils.showDialog(text, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
    }

    /**
     * Delegates to the host, which must be a BaseActivity.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean isSetTitle, boolean isChangedIcon, String title) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack, isSetTitle, isChangedIcon, title);
    }

    /**
     * A host that is not a toolbar activity gets "".
     */
    public String getIMEI() {
        // The IMEI comes from the toolbar host.
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            return toolbarActivity.getIMEINO();
        }

        return "";
    }

    @Override
    public void onClick(View v) {


    }

    public void setCursorPosition(EditText editText) {
        editText.requestFocus();
    }


    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public int getFragmentIconId() {
        return fragmentIconId;
    }

    public void setFragmentIconId(int fragmentIconId) {
        this.fragmentIconId = fragmentIconId;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onAttach(Activity activity) {
        // mActivity keeps the attached activity for subclasses; onDetach leaves it set.
        super.onAttach(activity);
        if (activity != null) {
            this.mActivity = activity;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResourceId(), container, false);

        mDbManager = LocalRecordStore.getInstance(getActivity());
        mDbOperation = new LatLngStore(getActivity());

        // Starts a GPS request and stores the fix already known, which is null until a listener
        // has accepted one; the new fix arrives later through the listener.
        myLocation = getMyLocation();

        initializeControls(view);

        // This is the second initializationBundle call, now with the saved state.
        initializationBundle(savedInstanceState);

        initializeData();

        attachListeners();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // calendar is captured once at creation and holds that moment unless a subclass changes
        // it.
        calendar = Calendar.getInstance();
        // This is the first initializationBundle call, made before any view exists.
        initializationBundle(getArguments());
    }

    public int getScreenHeight() {
        return ((BaseActivity) getActivity()).getScreenHeight();
    }

    public int getScreenWidth() {
        return ((BaseActivity) getActivity()).getScreenWidth();
    }

    public void updateCount() {
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).updateCount();
        }
    }

    public String getSystemDate() {

        Date date = Calendar.getInstance().getTime();
        // The device clock is formatted in the device time zone; the English locale keeps month
        // and day names in English whatever the device language.
        DateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_SPACED_FORMAT, Locale.ENGLISH);
        Log.d("System Date in Unix", Long.toString(new Date().getTime()));

        return dateFormat.format(date);
    }

    /**
     * Formats the time stamped on the last shared fix, in milliseconds since the epoch, with the
     * same pattern as getSystemDate. It returns "" when there is no fix yet.
     */
    public String getDateFromLocation() {

        String dateString = "";
        Location location = myLocation;

        if (location != null) {

            long unixTime = location.getTime();
            Date date = new Date(unixTime);
            DateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_SPACED_FORMAT, Locale.ENGLISH);
            dateString = dateFormat.format(date);
        }

        Log.d("Location date in Unix", dateString);

        return dateString;
    }

    public void EnableLocationPermission() {

        // The "isdialoag" flag lives in preferences named by AppConstants.rescueUsername and is
        // false until checkLocationSetting first runs.
        SharedPreferences appPref = getActivity().getSharedPreferences(AppConstants.rescueUsername, Context.MODE_PRIVATE);
        Boolean isdialog = appPref.getBoolean("isdialoag", false);
        {

            // Until that first settings check, the explanatory dialog is shown. After it, the
            // permission path is resumed only if fine location is already granted; otherwise
            // nothing happens here.
            if (!isdialog) {
                showPermissionDialog();
            } else {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

                    checkMyPermissions();
                }
            }
        }
    }

    /**
     * The flag is committed before the provider checks, so later calls to EnableLocationPermission
     * skip the dialog even if the rest of this method fails.
     */
    public void checkLocationSetting() {

        SharedPreferences appPref = getActivity().getSharedPreferences(AppConstants.rescueUsername, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPref.edit();
        editor.putBoolean("isdialoag", true);
        editor.commit();


        LocationManager lm = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);

        // getting GPS status
        boolean isGPSEnabled = false;
        // A provider whose status check throws is treated as off.
        try {
            isGPSEnabled = lm
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            isGPSEnabled = false;
            e.printStackTrace();
        }
        // getting network status
        boolean isNetworkEnabled = false;
        try {
            isNetworkEnabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            isNetworkEnabled = false;
            e.printStackTrace();
        }

        // With both providers off, the system location settings open and the host activity is
        // finished. With at least one on, a GPS request starts, even when only the network
        // provider is enabled.
        if (!isGPSEnabled && !isNetworkEnabled) {
            startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
            getActivity().finish();
        } else {

            myLocation = getMyLocation();
        }

    }

    @TargetApi(23)
    private void checkMyPermissions() {


        // When runtime permissions apply and fine location is missing, the request goes out with
        // code 4 and the flow resumes in onRequestPermissionsResult. In every other case it goes
        // straight to the provider check.
        if (PermissionUtils.getInstance().isRuntimePermissionRequired()) {

            if (!PermissionUtils.getInstance().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, getActivity())) {
                requestPermissions(PermissionUtils.REQUIRED_PERMISSIONS,
                        4);

            } else {

                checkLocationSetting();

            }
        } else {


            checkLocationSetting();

        }
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 pairs with the request in checkMyPermissions. Once granted, the check
        // runs again and goes on to the settings check; a denial is not asked again at once.
        if (requestCode == 4 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkMyPermissions();
        }
    }

    @Override
    public void onDestroyView() {
        // A fix that never came leaves the GPS listeners registered; they go with the view, and
        // onCreateView asks again.
        stopGPSLocationListner();
        super.onDestroyView();
    }

    public boolean isGreyScale = false;

    @Override
    public void onResume() {

        super.onResume();
        // Logs the shared fix, if any, on each resume.
        Location myLoc = myLocation;
        if (myLoc != null) {

            Log.e(getClass().getName(), "Latitude = " + myLoc.getLatitude());
            Log.e(getClass().getName(), "Longitude = " + myLoc.getLongitude());

        }
        setFragmentTitle(fragmentTitle);

    }

    public void setNavigationTitle(String title) {
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            toolbarActivity.updateTitle(title);
        }
    }

    public Boolean mThisActivityIsGrayScale = null;

    public void NewLocationMethod() {
    }

    /**
     * Registers a fresh listener and returns the current shared fix at once without waiting for
     * it, so the result is null when no fix has been accepted yet.
     */
    public Location getMyLocation() {
        getCellulerNetworkLoc();
        return myLocation;
    }


    public interface OnViewClickListener {
        void onViewClick(String tag, int clickId);
    }


    /**
     * Reads the automatic-time setting from Settings.Global on API 17 and later and from
     * Settings.System before that. A missing setting reads as 0, so the method returns false.
     */
    public static boolean isTimeAutomatic(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getInt(
                    context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return android.provider.Settings.System.getInt(
                    context.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    public static boolean isSpanishAvailable = false;

    /**
     * Same lookup for the automatic time zone setting.
     */
    public static boolean isTimeZoneAutomatic(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getInt(
                    context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
        } else {
            return android.provider.Settings.System.getInt(
                    context.getContentResolver(), Settings.System.AUTO_TIME_ZONE, 0) == 1;
        }
    }

    public void showToast() {

        // Any exception, such as a missing context, is swallowed, so the toast is only shown when
        // it can be.
        try {
            Toast.makeText(getContext(), "Location updated, can perform inspection", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }

    }

    /**
     * Each getCellulerNetworkLoc call that gets as far as registering appends one listener.
     * stopGPSLocationListner unregisters every entry but leaves them in the list, so a later stop
     * removes them again.
     */
    public ArrayList<LocationListener> locationListeners = new ArrayList<LocationListener>();


    public void getCellulerNetworkLoc() {
        // Any exception, for example when getActivity is null after detaching, ends the attempt
        // silently with nothing registered.
        try {

            locationManagerGPS = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            LocationListener mLocTrack = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                    // Rejects null and any fix whose longitude equals its latitude, e.g. 0.0, 0.0;
                    // such updates leave the listener waiting for the next one.
                    if (location == null || location.getLongitude() == location.getLatitude()) {
                        return;
                    }

                    Log.e("KPI", "Loncation Set By GPS BaseFragment with Lat = " + location.getLatitude() + " Longitude = " + location.getLongitude());

                    // The first accepted fix replaces the shared one, and all listeners are then
                    // removed, so no further fix overwrites it until another request starts.
                    myLocation = location;
                    stopGPSLocationListner();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {


                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            // Without fine location permission the listener is built but neither registered nor
            // added to the list.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // With a minimum time and distance of 0, every GPS update is delivered until one is
            // accepted.
            locationManagerGPS.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocTrack);

            locationListeners.add(mLocTrack);
        } catch (Exception e) {

        }
    }

    private void stopGPSLocationListner() {

        try {

            // The list only gains entries after locationManagerGPS has been set, so the loop never
            // runs with a null manager.
            if (locationListeners != null && locationListeners.size() > 0) {

                Log.e(getClass().getName(), "locationListeners.size() = " + locationListeners.size());
                for (LocationListener locationListener : locationListeners) {
                    locationManagerGPS.removeUpdates(locationListener);
                }
            }
        } catch (Exception e) {

            Log.e(getClass().getName(), "stopLocationUpdates = " + "error ");
        }
    }


    public void showPermissionDialog() {

        Activity activity = getActivity();

        // Uses the app theme, a transparent background and no dimming behind it. The permission
        // check starts only when OK is pressed, and the dialog is dismissed afterwards.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setContentView(R.layout.dialog_show_permission);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();

        View btnOK = dialog.findViewById(R.id.btnOk);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkMyPermissions();
                dialog.dismiss();
            }
        });
    }


    public void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
