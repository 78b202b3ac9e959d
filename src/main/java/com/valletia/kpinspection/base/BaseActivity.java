/*
 * Base activity that gives each screen a fixed startup order, portrait lock and status bar
 * styling, then shared helpers for fragments, network calls, pick lists, date picking, photo
 * capture, encrypting queued records and location tracking. onCreate styles the status bar, sets
 * the subclass layout, and then calls the subclass hooks for controls, listeners and data, in that
 * order. Location flows from startLocationUpdates through a permission dialog or request, then a
 * provider check, and then listener registration, which writes fixes into the static myLocation.
 * Date picking stores its request code and callback in fields that the one shared date listener
 * reads later.
 */
package com.valletia.kpinspection.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.net.HttpUtils;
import app.callback.DateSetCallback;
import app.config.AppConstants;
import app.net.ssl.ApiTask;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.ui.dialog.PermissionUtils;
import app.ui.dialog.StatusBarHelper;
import app.storage.local.LocalRecordStore;
import app.storage.preloaded.LatLngStore;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.fragments.SpinnerFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.UnSentRecordObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONObject;

/**
 * Its acts as base activity class.
 * Initializes common controls which are present in all the activities.
 */

public abstract class BaseActivity extends AppCompatActivity implements ApiTask.ApiCallback {


    /*********
     * My data members region
     ************/
    public LocationManager locationManager;
    /**
     * Static, so the latest fix is shared by every activity built on this class. Only the
     * listeners registered in getCellulerNetworkLoc and checkLocationSetting write it.
     */
    public static Location myLocation;
    /**
     * Holds an empty string until createDir sets it to the external image directory.
     */
    public String STORAGE_PATH = "";
    public static TelephonyManager mTelephonyManager;
    public LocalRecordStore mDbManager;
    public LatLngStore mDbOperation;

    /**
     * Collects every listener that getCellulerNetworkLoc registers, so that stopLocationUpdates
     * can unregister all of them.
     */
    public ArrayList<LocationListener> locationListeners =
            new ArrayList<>();

    /**
     * Callback from loadSpinner that receives the list's title as the key and the ID of the chosen
     * item.
     */
    public interface OnViewClickListener {

        public void onViewClick(String key, int id);
    }

    /**
     * Replaced by the listener given to each loadSpinner call.
     */
    public OnViewClickListener onViewClickListener;

    /**
     * Abstract methods declaration
     */
    public abstract void initializeControls();

    /**
     * Runs after initializeControls and before initializeData, so it can use views that were
     * looked up first.
     */
    public abstract void attachListeners();

    public abstract void initializeData();

    /**
     * Used by onCreate as the content view, so controls can only be found after it has been set.
     */
    public abstract int getLayoutResourceId();

    /**
     * Abstract methods implementation region
     **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the content view is set, so the window flags and
        // colour are in place before the layout appears.
        setStatusBarColor();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Any view lookups in the hooks below need this layout to be in place first.
        setContentView(getLayoutResourceId());
        // The three subclass hooks run in a fixed order: find controls, attach listeners, then
        // load data.
        initializeControls();
        attachListeners();
        initializeData();
    }

    /**
     * Ensures the image directory and an empty temp.jpg exist, and records the temp file in
     * AppConstants.emptyFile, which takePictures later uses as the capture target.
     */
    private void createDir() {

        /**
         * creates a directory in specified path to store the captured images
         */
        STORAGE_PATH = Environment.getExternalStorageDirectory() + "/com.SAMPLEORG.kpi/images/";

        // Builds the capture target through ImageHelper, separately from STORAGE_PATH above.
        AppConstants.emptyFile = ImageHelper.getInstance().buildFilePath("/com.sampleorg.kpi/images/", "/temp.jpg");
        File extDir = new File(STORAGE_PATH);
        if (!extDir.exists()) {
            extDir.mkdirs();
        }

        // The file is only created when it is missing, so an existing capture is not truncated
        // here. An IOException is logged and otherwise ignored.
        File emptyFile = new File(AppConstants.emptyFile.toString());
        if (!emptyFile.exists()) {

            try {
                boolean result = emptyFile.createNewFile();
                Log.v("KPI", "File created =" + result);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Add fragments
     **/
    public void addFragment(Fragment fragment, boolean manageStack,
                            boolean animations, boolean addToBackStack, String fragmentTitle) {

        // Adds the fragment into R.id.container on top of any fragment already there, so the
        // current layout must contain that container.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // Animations are set only when manageStack is true. In that case, animations=true gives
        // vertical slides and false gives horizontal slides.
        if (manageStack) {
            if (animations)
                transaction.setCustomAnimations(R.anim.slidedown_in, R.anim.slideup_out, R.anim
                        .slideup_in, R.anim.slidedown_out);

            else
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out, R
                        .anim.right_in, R.anim.left_out);
        }
        // Asking for the back stack throws IllegalStateException when the transaction doesn't
        // allow it, before the fragment is added.
        if (addToBackStack) {
            // Puts the transaction on the back stack without a name
            transaction.addToBackStack(null);
        }
        // The tag fragmentTitle lets the fragment be found again by tag through the fragment
        // manager.
        transaction.add(R.id.container, fragment, fragmentTitle);
        // A plain commit, unlike replaceFragment.
        transaction.commit();

    }

    /**
     * Replace fragments
     **/
    public void replaceFragment(Fragment fragment, boolean manageStack,
                                boolean animations, boolean addToBackStack, String fragmentTitle) {

        // This is the same as addFragment except for replace instead of add and the final call
        // (commitAllowingStateLoss instead of commit).
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (manageStack) {
            if (animations)
                transaction.setCustomAnimations(R.anim.slidedown_in, R.anim.slideup_out, R.anim
                        .slideup_in, R.anim.slidedown_out);

            else
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out, R
                        .anim.right_in, R.anim.left_out);
        }
        if (addToBackStack) {
            // Puts the transaction on the back stack without a name
            transaction.addToBackStack(null);
        }
        // Removes whatever fragments are in R.id.container before adding this one.
        transaction.replace(R.id.container, fragment, fragmentTitle);
        // Allows the commit after the activity state has been saved, at the cost that the change
        // may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Make a string post request
     **/

    public void callPostMethod(String apiUrl, int responseType,
                               JSONObject jsonObject) {
        // Passes 2 as the method code, where callGetMethod passes 1. The result comes back through
        // onPostExecution, because this activity is given as the callback.
        new ApiTask(this, responseType, apiUrl,
                2, jsonObject, "", false, this).execute();
    }

    public void callPostMethod(String apiUrl, int responseType,
                               JSONObject jsonObject, boolean shouldShowProgress) {
        new ApiTask(this, responseType, apiUrl,
                2, jsonObject, "", false, this, shouldShowProgress).execute();
    }

    /**
     * Make a string get request
     **/

    public void callGetMethod(String apiUrl, int responseType) {
        // Sends an empty JSON body and always asks for the progress indicator, which is the final
        // true.
        new ApiTask(this, responseType, apiUrl, 1,
                new JSONObject(), "", false, this, true).execute();
    }


    /**
     * Receives every ApiTask result together with the responseType given at call time. It does
     * nothing here, so subclasses override it and switch on the response type.
     */
    @Override
    public void onPostExecution(String result, int ResponseType) {

    }


    /**
     * Shows a single-choice SpinnerFragment over the list, with prevId preselected. A tap copies
     * the item's title into editText and its TitleAr into the tag, then reports the ID to the
     * listener under the key title.
     */
    public void loadSpinner(String title, ArrayList<SpinnerObject> list, final EditText editText, int prevId, final OnViewClickListener onViewClickListener) {

        // A one-element array, so the anonymous click handler can write the chosen ID into a
        // local.
        final int[] id = {prevId};
        this.onViewClickListener = onViewClickListener;


        SpinnerFragment spinnerFragment = new SpinnerFragment(BaseActivity.this,
                title,
                "",
                getString(R.string.ok),
                getString(R.string.cancel),
                true,
                list,
                new SpinnerFragment.onSpinnerClick() {
                    @Override
                    public void onSingleClick(String selectedTitle, SpinnerObject object) {
                        // The visible text gets the title, while the tag carries the TitleAr value
                        // for callers that read getTag.
                        editText.setText(object.getTitle());
                        editText.setTag(object.getTitleAr());
                        id[0] = object.getID();
                        // Reports the list title, not the selected item's title, as the key, so
                        // callers can tell which list fired.
                        onViewClickListener.onViewClick(title, id[0]);
                        // Clears any earlier validation error, since a value is now chosen.
                        editText.setError(null);
                    }

                    @Override
                    public void onMultipleClick(String selectedTitle, ArrayList<SpinnerObject> selectedItems) {

                    }
                });
        // No click has happened yet at this point, so both indexes receive prevId.
        spinnerFragment.savedIndex = id[0];
        spinnerFragment.selectedIndex = id[0];
        spinnerFragment.show(getSupportFragmentManager(), "");

    }

    /**
     * On Lollipop and later, colours the status bar directly. On KitKat, makes it translucent and
     * shows StatusBarHelper's views with a transparent background. Older versions are left
     * unchanged.
     */
    private void setStatusBarColor() {

        /**
         * Enables transparent status bar
         */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // LOLLIPOP+ (v5.0+)

            setStatusBarColorLOLLIPOP();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KITKAT+ (v4.4+)

            setTranslucentStatus(true);

            int color = getResources().getColor(R.color.transparent);

            StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
            // The status bar and navigation bar views are each touched only when StatusBarHelper
            // reports that they exist.
            if (mStatusBarHelper.hasStatusBar) {
                mStatusBarHelper.statusBarView.setVisibility(View.VISIBLE);
            }

            if (mStatusBarHelper.hasNavigationBar) {
                mStatusBarHelper.navigationBarView.setVisibility(View.VISIBLE);
            }
            if (mStatusBarHelper.hasStatusBar) {
                mStatusBarHelper.statusBarView.setBackgroundColor(color);
            }
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColorLOLLIPOP() {
        Window window = getWindow();
        // Needs API 21, which setStatusBarColor's version check guarantees.
        window.setStatusBarColor(getResources().getColor(R.color.chart_value_2));
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS and keeps the other window flags, by OR-ing in
     * the bit or AND-ing with its complement.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Encrypts the record's JSON and URL in place with an AES key from AppUtils, then returns the
     * same object. If encryption throws, the error is logged, and any field already encrypted
     * stays encrypted while the rest stay plain text.
     */
    public UnSentRecordObject insertDataInUnSentTable(UnSentRecordObject unSentRecordObject) {

        try {
            // The id is a number and stays as it is; only the text fields are encrypted.
            unSentRecordObject.setId(unSentRecordObject.getId());
            // Keys are derived from AppUtils.getAesKey on each call. The ciphertext is stored in
            // the string form returned by toString.
            unSentRecordObject.setJsonObject(AesCbcWithIntegrity.encrypt(unSentRecordObject.getJsonObject(),AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))).toString());
            unSentRecordObject.setUrl(AesCbcWithIntegrity.encrypt(unSentRecordObject.getUrl(),AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))).toString());
        } catch (UnsupportedEncodingException | GeneralSecurityException e) {
            e.printStackTrace();
        }

        // Returns the same object that was passed in, not a copy.
        return unSentRecordObject;
    }

    /**
     * Wraps plain strings as SpinnerObjects whose IDs are their zero-based positions. For example,
     * a list of A and B gives IDs 0 and 1, and an empty list gives an empty result.
     */
    public ArrayList<SpinnerObject> getListData(List<String> list) {
        ArrayList<SpinnerObject> spinnerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setTitle(list.get(i));
            spinnerObject.setID(i);
            spinnerList.add(spinnerObject);
        }
        return spinnerList;
    }

    /**
     * Answers true (not filled in) when the input lacks one of its three dash-separated segments,
     * or when a segment contains a space.
     */
    public boolean isCNICEmpty(String cnic) {
        boolean isEmpty = false;
        // Java's split drops trailing empty parts. For example, 12345-1234567- splits into only
        // two parts, so it counts as empty. cnic must not be null.
        String[] cnicArray = cnic.split("-");
        // Parts after the third are not checked.
        if (cnicArray.length < 3)
            return true;
        isEmpty = cnicArray[0].contains(" ");
        if (isEmpty)
            return true;
        isEmpty = cnicArray[1].contains(" ");
        if (isEmpty)
            return true;
        isEmpty = cnicArray[2].contains(" ");
        if (isEmpty)
            return true;

        return isEmpty;

    }

    /**
     * Answers true (not filled in) when the text lacks one of its first two dash-separated segments,
     * or when one of them contains a space. Only the first two segments are checked.
     */
    public boolean isMobileEmpty(EditText mobile) {
        boolean isEmpty = false;
        // A mobile value of 0300- splits into one part, so it counts as empty, while 0300-1234567
        // passes.
        String[] cnicArray = mobile.getText().toString().split("-");
        // Any part after the second is ignored.
        if (cnicArray.length < 2)
            return true;
        isEmpty = cnicArray[0].contains(" ");
        if (isEmpty)
            return true;
        isEmpty = cnicArray[1].contains(" ");
        if (isEmpty)
            return true;

        return isEmpty;

    }

    /**
     * Re-reads the LocationManager. If neither GPS nor the network provider is on, it sends the
     * user to the location settings screen. Otherwise it starts updates through getMyLocation.
     */
    public void checkLocationSetting() {
        boolean gps_enable = false;
        boolean network_enable = false;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Each provider is checked in its own try, so a failure on one counts as disabled
            // without skipping the other.
            gps_enable = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            network_enable = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The settings screen opens only when both providers are off.
        if (!gps_enable && !network_enable) {

            try {
                Toast.makeText(BaseActivity.this, getString(R.string.enable_location_for_rescue_cadet_corps), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
            // Request code 0 marks the return from the settings screen in onActivityResult.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);

        } else {
            // This may store the previous fix or null, since new fixes arrive later through the
            // listener.
            myLocation = getMyLocation();
        }
    }

    /**
     * Entry point for location. Without fine location permission, it shows the explanation dialog
     * first, and the dialog's OK button continues the same path.
     */
    public void startLocationUpdates() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
            return;

        }
        checkMyPermissions();
    }

    /**
     * A full-screen, non-dimmed dialog that cannot be cancelled. The only way out is its OK
     * button, which goes on to the permission check.
     */
    public void showPermissionDialog() {

        final Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.setContentView(R.layout.dialog_show_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back and outside taps are ignored, so the user must press OK.
        dialog.setCancelable(false);
        dialog.show();

        View btnOkDialog = dialog.findViewById(R.id.btnOk);
        btnOkDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the permission check before dismissing the dialog.
                checkMyPermissions();
                dialog.dismiss();
            }
        });

    }

    /**
     * Measures the activity's content view, not the physical screen. Before layout has run, this
     * returns 0.
     */
    public int getScreenHeight() {
        return findViewById(android.R.id.content).getHeight();
    }

    public int getScreenWidth() {
        return findViewById(android.R.id.content).getWidth();
    }

    /**
     * Asks for PermissionUtils.REQUIRED_PERMISSIONS with request code 4 when runtime permissions
     * apply and fine location is not granted. Otherwise it goes straight to checkLocationSetting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkMyPermissions() {

        // When runtime permissions do not apply, the check is skipped and flow continues as if
        // permission were granted.
        if (PermissionUtils.getInstance().isRuntimePermissionRequired() &&
                !PermissionUtils.getInstance().isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION, this)) {
            requestPermissions(
                    PermissionUtils.REQUIRED_PERMISSIONS,
                    4);
        } else {

            checkLocationSetting();
        }
    }

    /**
     * Registers a new listener and returns the current static fix straight away. Callers may get
     * the previous fix, or null before the first one arrives.
     */
    public Location getMyLocation() {

        getCellulerNetworkLoc();
        // The listener registered just above updates this value only in a later callback.
        return myLocation;
    }

    /**
     * Each call registers one new listener with both GPS and network providers, with 0 ms and 0 m
     * thresholds so every update is delivered. Repeated calls add more listeners to
     * locationListeners.
     */
    public void getCellulerNetworkLoc() {

        Activity activity = this;
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);

        // The same listener serves both providers, so the fix that arrived most recently wins,
        // whichever provider sent it.
        LocationListener locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {

                Log.e(getClass().getName(), "onLocationChanged");
                if (location != null) {
                    // Fixes whose latitude equals their longitude, such as 0,0, are dropped and
                    // leave myLocation unchanged.
                    if (location.getLatitude() != location.getLongitude()) {
                        myLocation = location;

                        Log.e(getClass().getName(), "onLocationChanged location.getLongitude() = " + location.getLatitude());
                        Log.e(getClass().getName(), "onLocationChanged location.getLongitude() = " + location.getLongitude());
                    }
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // Register the listener with the Location Manager to receive location
        // updates

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, no listener is registered or stored.
            return;
        }
        // Both providers feed the same listener object, which is then stored once for later
        // removal.
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0, locationListener);

        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);

        // Kept so that stopLocationUpdates can remove it from the manager.
        locationListeners.add(locationListener);

    }

    /**
     * Formats the current device time with AppConstants.DATE_TIME_FORMAT.
     */
    public String getSystemDate() {

        // Locale.ENGLISH keeps the digits and month names in English whatever the device locale
        // is.
        SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_FORMAT, Locale.ENGLISH);
        Date date = new Date();
        return dateFormat.format(date);

    }

    /**
     * Formats the time recorded on the last stored fix in DATE_TIME_FORMAT, and returns an empty
     * string when there is no fix yet.
     */
    public String getDateFromLocation() {

        String mDate = "";
        if (myLocation != null) {
            long time = myLocation.getTime();
            java.util.Date date = new Date(time);
            mDate = new SimpleDateFormat(AppConstants.DATE_TIME_FORMAT, Locale.ENGLISH).format(date);

            return mDate;
        }
        return mDate;

    }

    /**
     * Unregisters every stored listener from locationManager. Any exception, such as when
     * locationManager was never set, is logged and swallowed.
     */
    public void stopLocationUpdates() {

        try {
            // The listeners stay in the list after removal.
            if (locationListeners != null && locationListeners.size() > 0) {
                for (LocationListener mLocationListener : locationListeners) {
                    locationManager.removeUpdates(mLocationListener);
                }
            }


        } catch (Exception e) {

            Log.e(getClass().getName(), "stopLocationUpdates = " + "error ");

        }
    }

    /**
     * Switches the hide-navigation, fullscreen and sticky-immersive flags on or off together.
     */
    public void toggleHideyBar() {
        // Get the current system UI state.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // OR-ing in the sticky flag leaves the value unchanged only when that flag is already set,
        // which means immersive mode is on.
        boolean isImmersiveModeEnabled =
                ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);

        if (isImmersiveModeEnabled) {
            Log.i("KPI", "Turning immersive mode mode off. ");
        } else {
            Log.i("KPI", "Turning immersive mode mode on.");
        }

        // Toggle navigation bar, fullscreen and sticky immersive flags
        uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // XOR flips each flag, so calling this twice restores the original state.
        uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * The clicked view's tag must hold an integer, because it becomes the request code that tells
     * onActivityResult which image slot was captured. A missing tag or non-numeric text throws.
     */
    public void takePictures(View v) {

        // A tag of 2, for example, makes the result arrive with request code 2.
        int mImageIndex = Integer.parseInt(v.getTag().toString());

        // The camera writes to the file held in AppConstants.emptyFile.
        startActivityForResult(ImageHelper.getInstance().createImageCaptureIntent(AppConstants.emptyFile), mImageIndex);

    }

    /**
     * Set by the date listener to the accepted date in DATE_TIME_SPACED_FORMAT.
     */
    public String strDateOfVaccinate;

    /**
     * Builds today's date as year-MM-dd into currentDate. Calendar months start at 0, hence the
     * +1, and both month and day are zero-padded.
     */
    public void dateCalculation() {

        Calendar mCalendar = Calendar.getInstance();
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int year = mCalendar.get(Calendar.YEAR);

        // The date listener compares the picked date against this string, so this method should
        // run before a date is confirmed.
        currentDate = year + "-" + String.format(Locale.ENGLISH, "%02d", (month + 1)) + "-" + String.format(Locale.ENGLISH, "%02d", day);
    }


    /**
     * Stored so the shared date listener can hand the caller's code back in its callback.
     */
    public int mRequestCode;

    private String currentDate;

    /**
     * Stores the request code and callback for the shared date listener, then opens a light Holo
     * date picker.
     */
    public void showDatePickerDialog(int requestCode, DateSetCallback listener) {

        mRequestCode = requestCode;
        mOnDateSet = listener;
        // Opens at the date in myCalendar, which the listener does not change.
        new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, mDateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))
                .show();

    }

    private StringBuilder dateString;

    public DateSetCallback mOnDateSet;
    /**
     * Created when the activity is built, so the picker's initial date stays fixed unless a
     * subclass changes this field.
     */
    public Calendar myCalendar = Calendar.getInstance();

    /**
     * Builds the picked date as year-MM-dd and compares it with currentDate. A date on or before
     * today is accepted and passed to the callback together with the whole years between the two
     * dates. A future date shows an alert instead.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // DatePicker months start at 0, so a picked month of 0 becomes 1 and is formatted as
            // 01.
            month = month + 1;
            dateString = new StringBuilder();
            dateString.append(String.format(Locale.ENGLISH, "%02d", year))
                    .append("-").append(String.format(Locale.ENGLISH, "%02d", month))
                    .append("-").append(String.format(Locale.ENGLISH, "%02d", dayOfMonth));

            // Compare the selected date with the current date
            Date currrentDate = AppUtils.parseDate(BaseActivity.this.currentDate, AppConstants.DATE_FORMAT);
            // Both dates are parsed with the same DATE_FORMAT, so the comparison ignores the time
            // of day.
            Date startDate = AppUtils.parseDate(dateString.toString(), AppConstants.DATE_FORMAT);

            // The day-first string is rebuilt here, but the callback below is given a value
            // formatted from cal instead.
            dateString = new StringBuilder();
            dateString.append(String.format(Locale.ENGLISH, "%02d", dayOfMonth))
                    .append("-").append(String.format(Locale.ENGLISH, "%02d", month))
                    .append("-").append(String.format(Locale.ENGLISH, "%02d", year));

            // The date is accepted only when it parses and is equal to or before today. If it
            // fails to parse, it falls through to the alert.
            if (startDate != null && startDate.equals(currrentDate) || startDate != null && startDate.before(currrentDate)) {

                Calendar cal = Calendar.getInstance();

                cal.set(year, (month - 1), dayOfMonth);
                strDateOfVaccinate = AppUtils.formatDate(cal.getTimeInMillis(), AppConstants.DATE_TIME_SPACED_FORMAT);

                Calendar birthday = Calendar.getInstance();
                birthday.setTime(startDate);
                Calendar today = Calendar.getInstance();
                today.setTime(currrentDate);
                DateTime birthdate = new DateTime(birthday);
                DateTime now = new DateTime(today);
                // Splits the interval into years, months and days. For example, a date 3 years, 2
                // months and 5 days back gives strYears 3.
                Period p = new Period(birthdate, now, PeriodType.yearMonthDayTime());
                String strYears = String.valueOf(p.getYears());
                String strMonths = String.valueOf(p.getMonths());
                String strDays = String.valueOf(p.getDays());

                // Passes the picked date in DATE_FORMAT, the stored request code, and only the
                // years count.
                mOnDateSet.onDateSet(AppUtils.formatDate(cal.getTimeInMillis(), AppConstants.DATE_FORMAT), mRequestCode, strYears);

            } else {

                // Reached for future dates or dates that fail to parse, and shows the
                // date-must-not-be-in-the-future message in an alert.
                String msg = getResources().getString(R.string.dob_les_than_tomorrow);
                HttpUtils.showAlert(msg, getString(R.string.app_name), BaseActivity.this, true, false, getString(R.string.ok), "", false);

            }
        }
    };


}
