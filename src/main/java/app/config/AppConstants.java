/*
 * Holds app-wide static values: the external-storage image folder, login names and values, the
 * string keys used to pass objects and lists between screens, and the date patterns used to format
 * and parse dates.
 */
package app.config;

import android.os.Environment;

import java.io.File;

public class AppConstants {
    public static File emptyFile = new File("");
    /**
     * Resolved once, when the class loads, from the external storage root; Java's File(parent,
     * child) puts the child under that root despite its leading slash.
     */
    public static File APP_DIR = new File(Environment.getExternalStorageDirectory(), "/com.valletia.kpi/images/");
    public static String defaultUsername = "admin";
    public static String defaultPassword="YOUR_DEFAULT_PASSWORD";
    public static String rescueUsername = "rescue";
    public static String encryptedValue = "6mfH3trF6YwX6RvckgXk0A==:L7jRw+vxwNowl/6eu0oz/1JbaemHsgary49wDrL1nN4=";
    /**
     * Keys under which objects and lists travel in bundles; a sender and its receiver must use the
     * same constant to find the value.
     */
    public static String BUNDLE_KEY = "BUNDLE_OBJECT";

    public static String USER_LOGIN_RESPONSE_KEY = "KEY_USER_LOGIN_RESPONSE_OBJECT";
    public static String ACTIVITY_STATUS_LIST_KEY = "KEY_ACTIVITY_STATUS_LIST";
    public static String COMPLAINTS_STATUS_LIST_KEY = "KEY_COMPLAINTS_STATUS_LIST";
    public static String ACTIVITY_TYPES_LIST_KEY = "KEY_ACTIVITY_TYPES_LIST";
    public static String ACTIVITY_SUBTYPES_LIST_KEY = "KEY_ACTIVITY_SUBTYPES_LIST";
    public static String ACTIVITY_KEY = "KEY_ACTIVITY";
    public static String COMPLAINT_KEY = "KEY_COMPLAINT";

    public static String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The quoted 'T' matches a literal T between the date and the time; the spaced pattern below
     * uses a blank there instead.
     */
    public static String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static String DATE_TIME_SPACED_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The lock the local record stores take around their database calls. Created once, when
     * AppConstants is first initialized.
     */
    public static final Object DATABASE_LOCK = new Object();
}
