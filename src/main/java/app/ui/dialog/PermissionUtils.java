/*
 * Gives callers static arrays of permission names to request, plus one lazily made shared
 * instance. Its two methods tell whether this platform grants permissions at run time and whether
 * one permission is held now.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and the permission sets the screens request.
 */
public class PermissionUtils {

    /**
     * A one-element array, so callers can pass it wherever a permission array is expected.
     */
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] REQUIRED_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static PermissionUtils instance;

    /**
     * The instance is made on the first call and the same one is returned after that.
     */
    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * Permissions are granted at run time from Android 6.0 (API 23) on.
     */
    public boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isPermissionGranted(String permission, Activity activity) {
        // Any answer other than PERMISSION_GRANTED, a denial included, gives false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
