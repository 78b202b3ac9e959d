/*
 * Static helpers for image encoding, date formatting and parsing, input validation and
 * login-related state. Most state lives in one shared-preferences file named by
 * AppConstants.rescueUsername. The set methods and savePreference write keys that the matching get
 * and is methods read back, returning an empty string or false when a key is absent. Writes use
 * commit, so they are on disk before the call returns. Login redirection and the item-name lookup
 * swallow failures instead of throwing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.activities.ActivityLogin;
import com.valletia.kpinspection.model_entities.kpi_models.login.InspectionItem;

import app.config.AppConstants;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppUtils {

    /**
     * Encodes the bitmap as PNG, which ignores the quality value of 100. The bytes are returned as
     * Base64 with default flags, so the output contains line breaks.
     */
    public static String bitmapToBase64(Bitmap bm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArrayImage = stream.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    public static String formatTimestamp(long time) {
        // Input is in seconds, unlike formatDate, which takes milliseconds; an input of 1 becomes
        // 1000 ms after the epoch.
        Date date = new Date(time * 1000L);
        SimpleDateFormat format = new SimpleDateFormat(AppConstants.DATE_TIME_SPACED_FORMAT);
        return format.format(date);
    }

    /**
     * Returns the Base64 of a SHA-1 digest of the signing certificate of a fixed package name.
     * With several signatures the last one wins, and if the lookup fails the result is an empty
     * string.
     */
    public static String getSignatureHash(Context context) {
        String hashKey = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.PITB.kpinspection", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Default Base64 output ends with a line break, and it is removed here so the hash is a
        // single line.
        if (hashKey.contains("\n")) {
            hashKey = hashKey.replace("\n", "");
        }
        return hashKey;
    }

    /**
     * Reads a stored string from its own preferences file, separate from the main one, and returns
     * an empty string when the value is absent.
     */
    public static String getAesKey(Context context) {

        SharedPreferences getShared = context.getSharedPreferences("aeskey", Context.MODE_PRIVATE);

        Log.d("here we go!!", "Here");
        return getShared.getString("aescbcwithintegrity", "");
    }

    public static String formatDate(long timeStamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar resultdate = Calendar.getInstance();
        // timeStamp is in milliseconds and is formatted in the default time zone.
        resultdate.setTimeInMillis(timeStamp);
        return formatter.format(resultdate.getTime());
    }

    public static Date parseDate(String strDate, String sdf_pattern) {
        String defaultFormatter = "MM/dd/yyyy";
        // A null pattern falls back to MM/dd/yyyy.
        if (sdf_pattern != null) {
            defaultFormatter = sdf_pattern;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormatter);
        Date date = null;
        try {
            // Text that cannot be parsed leaves date null, so callers must handle a null result.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getFileDir(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getString("FileDir", "");
    }

    public static String getImei(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getString("imei_no", "");
    }


    public static Boolean isLogin(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getBoolean("isLogin", false);
    }

    //function for getting name of item by id
    public static String getItemName(String itemid, List<InspectionItem> inspectionItems) {
        // The match is case-insensitive and the first match wins. A null list, no match, or any
        // exception inside the loop, such as an item with a null id, yields an empty string.
        if (inspectionItems != null) {
            try {
                for (int i = 0; i < inspectionItems.size(); i++) {
                    if (inspectionItems.get(i).getItemId().equalsIgnoreCase(itemid)) {
                        return inspectionItems.get(i).getItemName();
                    }
                }
            } catch (Exception ex) {

            }
        }

        return "";
    }

    public static Boolean isKeepLogin(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getBoolean("keeplogin", false);
    }

    public static String getLoginResponse(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getString("LoginResponse", "");
    }

    public static String getToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        return pref.getString("token", "");
    }

    /**
     * Shows the message as a toast, opens the login screen and finishes the current activity, so
     * the back key does not return to it; any exception is silently dropped.
     */
    public static void showMessageAndRedirectToLogin(Activity activity, String message) {
        try {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            Intent moveToLogin = new Intent(activity, ActivityLogin.class);
            activity.startActivity(moveToLogin);
            activity.finish();
        } catch (Exception ex) {
        }
    }

    public static final boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the pattern check.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Returns an empty string when the number is valid, otherwise a localized error message.
     */
    public static String validateMobile(String mobile, Context context) {
        String error = "";

        if (mobile != null && !mobile.equalsIgnoreCase("")) {
            // A valid number has at least 11 characters and starts with "03". The length test
            // comes first, so short input never reaches charAt; for example "03001234567" passes
            // and "04001234567" gets the invalid message.
            if (mobile.length() < 11 || !(mobile.charAt(0) == '0' && mobile.charAt(1) == '3')) {
                error = context.getString(R.string.please_enter_valid_mobile);
            }
        } else {
            // Null and empty input get a separate prompt asking for a number.
            error = context.getString(R.string.please_enter_mobile);
        }

        return error;
    }

    public static void setLogin(Boolean bool, Context context) {
        SharedPreferences shared = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("isLogin", bool);
        editor.commit();
    }

    public static void setFileDir(String fileDir, Context context) {
        SharedPreferences shared = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("FileDir", fileDir);
        editor.commit();
    }

    public static void setKeepLogin(Boolean bool, Context context) {
        SharedPreferences shared = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("keeplogin", bool);
        editor.commit();
    }

    /**
     * Writes any string key into the same file the getters read, so savePreference("token", t)
     * sets what getToken later returns.
     */
    public static void savePreference(String key, String value, Context context) {
        SharedPreferences shared = context.getSharedPreferences(AppConstants.rescueUsername, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
