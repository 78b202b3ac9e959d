/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and returns the response body as a
 * String. It also holds stateless helpers for AlertDialogs, Material reveal animations, tint-mode
 * parsing and choosing a cache directory. Each request method follows one path: spaces in the
 * address become %20, headers and any JSON body are written, readResponse drains the input stream,
 * and then the status code is checked, with a CertificateTrustException for a status it does not
 * accept. Most request methods try to return the server's error body after an IOException, and
 * every request method disconnects in a finally block. The class has no fields, so calls share no
 * state and need no particular order.
 */
package app.net;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.webkit.URLUtil;

import app.net.ssl.CertificateTrustException;
import app.config.AppConstants;
import app.callback.DialogClickCallback;
import app.ui.dialog.AppUtils;
import app.ui.dialog.FinishActivityListener;
import app.ui.dialog.NegativeClickListener;
import app.ui.dialog.PositiveClickListener;
import app.ui.dialog.PositiveDismissListener;
import app.dialog.FinishOnClickListener;
import app.dialog.NoOpClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.valletia.kpinspection.Keys;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpUtils {
    /**
     * Chooses the HTTPS or plain HTTP branch by URLUtil.isHttpsUrl. Both branches send a Basic
     * Authorization header taken from Keys. Only the HTTPS branch adds the hashkey and apikey
     * headers and allows 15000 ms to connect rather than 3000. The result is the body on status
     * 200, otherwise the error body, or null when neither can be read.
     */
    public static String get(Context context, String url) throws CertificateTrustException {
        String output = null;
        if (URLUtil.isHttpsUrl(url)) {
            HttpsURLConnection urlConnection = null;
            try {
                // Only spaces are escaped; every other character goes to URL unchanged. A
                // MalformedURLException is an IOException, so it lands in the catch block with
                // urlConnection still null, and null is returned.
                URL urls = new URL(url.replaceAll(" ", "%20"));
                urlConnection = (HttpsURLConnection) urls.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(15000);
                String auth = Keys.getHeader();
                urlConnection.setRequestProperty("Authorization", "Basic " + auth);
                urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(context));
                urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                // The body is read before the status is checked. HttpURLConnection.getInputStream
                // throws IOException for statuses of 400 and up, so those responses go to the
                // catch block. Only other non-200 statuses, such as 201 or 204, reach the throw
                // below.
                output = readResponse(urlConnection);
                int response = urlConnection.getResponseCode();
                if (response != 200) {
                    throw new CertificateTrustException();
                }
            } catch (IOException e) {
                // The status is fetched first so the response message and error stream come from a
                // completed response. If this throws again, or there is no error stream (an error
                // status with no body), output keeps whatever value it already had.
                try {
                    if (urlConnection != null) {
                        urlConnection.getResponseCode();
                    }
                    if (urlConnection != null && urlConnection.getErrorStream() != null) {
                        output = urlConnection.getResponseMessage();
                        BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        output = sb.toString();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return output;
        } else {
            HttpURLConnection urlConnection = null;
            try {
                URL urls = new URL(url.replaceAll(" ", "%20"));
                urlConnection = (HttpURLConnection) urls.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(3000);
                String auth = Keys.getHeader();
                urlConnection.setRequestProperty("Authorization", "Basic " + auth);
                output = readResponse(urlConnection);
                int response = urlConnection.getResponseCode();
                if (response != 200) {
                    throw new CertificateTrustException();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Recovers the error body the same way as the HTTPS branch, except that the
                // original exception is printed before the recovery rather than after it.
                try {
                    if (urlConnection != null) {
                        urlConnection.getResponseCode();
                    }
                    if (urlConnection != null && urlConnection.getErrorStream() != null) {
                        output = urlConnection.getResponseMessage();
                        BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        output = sb.toString();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return output;
        }
    }
    /**
     * Delegates to Universal Image Loader's DefaultConfigurationFactory, so the pool size, thread
     * priority and queue processing order are applied exactly as that library builds its own
     * executors.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
    }

    public static String postSoap(Context context, String url, String sach, String methodName, String namespace) {
        // namespace and methodName are joined with no separator, so the namespace must already end
        // with its delimiter: "urn:svc/" plus "Login" gives "urn:svc/Login".
        String soapAction = namespace + methodName;
        HttpURLConnection urlConnection = null;
        String output = null;
        try {
            // Only a MalformedURLException or a failure to open the connection reaches the
            // IOException catch, and then null is returned. The NullPointerException thrown below
            // is not an IOException, so it leaves the method once finally has disconnected.
            URL urls = new URL(url.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(3000);

            urlConnection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", soapAction);
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            // Once the connection is open, this always ends with a NullPointerException.
            throw new NullPointerException();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Encodes the payload as UTF-8 and writes it as the whole request body; an empty string writes
     * zero bytes. An IOException is printed and swallowed, so callers carry on to readResponse and
     * meet any failure there. A null payload throws NullPointerException from getBytes, which is
     * not caught.
     */
    public static void writeBody(HttpURLConnection urlConnection, String payLoad) {
        try {
            OutputStream out = urlConnection.getOutputStream();
            out.write(payLoad.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the cache directory in three steps. First it tries the external
     * Android/data/<package>/cache folder, used only when preferExternal is set, media is mounted
     * and WRITE_EXTERNAL_STORAGE is granted. Next it falls back to Context.getCacheDir(). If that
     * is also null, it builds a path by hand under /data/data. Only the external folder is created
     * here; the hand-built path is returned without being created.
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        // A NullPointerException from getExternalStorageState is swallowed and leaves the state
        // empty. An empty state fails the MEDIA_MOUNTED test, so external storage is skipped.
        String extStorageState = "";
        try {
            extStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }
        File appCacheDir;
        // The && chain short-circuits, so with preferExternal false neither the storage state nor
        // the permission is consulted.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(extStorageState)
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // A directory that already exists is used as it is, without checking for .nomedia or
            // for writability.
            if (!appCacheDir.exists()) {
                if (appCacheDir.mkdirs()) {
                    try {
                        // The empty .nomedia file keeps the media scanner from indexing cached
                        // files. Failing to create it is only logged, and the directory is still
                        // returned.
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        L.i(
                                "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    L.w( "Unable to create external cache directory");
                    // A failed mkdirs clears the choice so the internal cache fallback below takes
                    // over.
                    appCacheDir = null;
                }
            }
        } else {
            appCacheDir = null;
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // For package a.b this gives "/data/data/a.b/cache/".
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            L.w( "Can't define system cache directory! '%s' will be used.",
                    cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Throws an IllegalArgumentException with no message when expression is false; a true value
     * returns silently.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds only the value that follows "Basic " in an Authorization header; callers add the
     * prefix themselves. getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    public static String basicAuthHeader(String username, String password) {
        String credentials = username + ":" + password;
        // Base64.DEFAULT wraps its output into lines and ends it with a newline, so every \n is
        // removed to leave one header value. "u:p" encodes to "dTpw\n" and comes back as "dTpw".
        return Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    /**
     * Works like the HTTP branch of get, but the Basic credentials come from the caller's username
     * and password rather than from Keys. Only 200 is accepted, and the error body is recovered in
     * the same way.
     */
    public static String getWithAuth(String url, ArrayList entries, String username, String password)
            throws CertificateTrustException {
        String output = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urls = new URL(url.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(3000);
            String auth = basicAuthHeader(username, password);
            urlConnection.setRequestProperty("Authorization", "Basic " + auth);
            output = readResponse(urlConnection);
            int response = urlConnection.getResponseCode();
            if (response != 200) {
                throw new CertificateTrustException();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (urlConnection != null) {
                    urlConnection.getResponseCode();
                }
                if (urlConnection != null && urlConnection.getErrorStream() != null) {
                    output = urlConnection.getResponseMessage();
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    output = sb.toString();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Sends a POST with an empty body and no headers of its own, and accepts only 200. After an
     * IOException it does not read the error stream, so output stays null unless the body was
     * already read.
     */
    public static String postEmpty(ArrayList<?> getParam, String url, List<?> entries) throws CertificateTrustException {
        String output = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urls = new URL(url.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(3000);
            writeBody(urlConnection, "");
            output = readResponse(urlConnection);
            int response = urlConnection.getResponseCode();
            if (response != 200) {
                throw new CertificateTrustException();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Posts mainJson.toString() with Basic credentials from the arguments plus the hashkey and
     * apikey headers. Statuses 200 and 202 both count as success. No Content-Type is set here, so
     * the connection's default applies.
     */
    public static String postJson(Context context, JSONObject mainJson, String address, String username, String password)
            throws CertificateTrustException {
        String output = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urls = new URL(address.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(3000);
            String auth = basicAuthHeader(username, password);
            urlConnection.setRequestProperty("Authorization", "Basic " + auth);
            urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(context));
            urlConnection.setRequestProperty("apikey", Keys.getApiKey());

            // setDoOutput(true) has to come before writeBody, because getOutputStream refuses a
            // connection that was not opened for output.
            urlConnection.setDoOutput(true);
            writeBody(urlConnection, mainJson.toString());
            output = readResponse(urlConnection);
            int response = urlConnection.getResponseCode();
            if (response != 200 && response != 202) {
                throw new CertificateTrustException();
            }
        } catch (IOException e) {
            try {
                if (urlConnection != null) {
                    urlConnection.getResponseCode();
                }
                if (urlConnection != null && urlConnection.getErrorStream() != null) {
                    output = urlConnection.getResponseMessage();
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    output = sb.toString();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Posts JSON as application/json with the hashkey and apikey headers and no Authorization
     * header. It accepts 200 or 202 and recovers the error body after an IOException, as get does.
     */
    public static String postJsonWithToken(JSONObject mainJson, String address, Context context)
            throws CertificateTrustException {
        String output = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urls = new URL(address.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(3000);

            // The two branches differ only by the token header from AppUtils.getToken; the other
            // three headers are identical.
            if (AppUtils.isLogin(context)) {
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(context));
                urlConnection.setRequestProperty("apikey", Keys.getApiKey());
                urlConnection.setRequestProperty("token", AppUtils.getToken(context));
            } else {
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(context));
                urlConnection.setRequestProperty("apikey", Keys.getApiKey());
            }
            urlConnection.setDoOutput(true);
            writeBody(urlConnection, mainJson.toString());
            output = readResponse(urlConnection);
            int response = urlConnection.getResponseCode();
            if (response != 200 && response != 202) {
                throw new CertificateTrustException();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (urlConnection != null) {
                    urlConnection.getResponseCode();
                }
                if (urlConnection != null && urlConnection.getErrorStream() != null) {
                    output = urlConnection.getResponseMessage();
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    output = sb.toString();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * PUTs paramsJson with Basic credentials built from AppConstants.defaultUsername and
     * defaultPassword, not from Keys or the arguments. Only 200 is accepted. After an IOException
     * the error body is not read, so null is returned unless the body was already read.
     */
    public static String put(Context context, JSONObject paramsJson, String address) throws CertificateTrustException {
        String credentials = AppConstants.defaultUsername + ":" + AppConstants.defaultPassword;
        // NO_WRAP produces a single line directly, so the newline stripping done in
        // basicAuthHeader is not needed here.
        String auth = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        String output = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urls = new URL(address.replaceAll(" ", "%20"));
            urlConnection = (HttpURLConnection) urls.openConnection();
            urlConnection.setRequestMethod("PUT");
            urlConnection.setConnectTimeout(3000);
            urlConnection.setRequestProperty("Authorization", "Basic " + auth);
            urlConnection.setRequestProperty("hashkey", AppUtils.getSignatureHash(context));
            urlConnection.setRequestProperty("apikey", Keys.getApiKey());
            urlConnection.setDoOutput(true);
            writeBody(urlConnection, paramsJson.toString());
            output = readResponse(urlConnection);
            int response = urlConnection.getResponseCode();
            if (response != 200) {
                throw new CertificateTrustException();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return output;
    }

    /**
     * Decodes the whole body as UTF-8 and holds it in memory. readLine drops line breaks, so a
     * body of "a\nb\n" comes back as "ab". Error statuses surface as an IOException from
     * getInputStream.
     */
    public static String readResponse(HttpURLConnection urlConnection) throws IOException {
        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Both listeners get the same callback and request code. Cancelling the dialog with back runs
     * neither listener.
     */
    public static void showConfirmDialog(Context context, String message, String positiveText, String negativeText, DialogClickCallback callback, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveText, new PositiveClickListener(callback, requestCode));
        builder.setNegativeButton(negativeText, new NegativeClickListener(callback, requestCode));
        builder.show();
    }

    /**
     * Builds a dialog that cannot be cancelled. The positive button uses FinishActivityListener
     * with finishOnClick and the activity, and the negative button uses NoOpClickListener. The
     * Boolean flags are unboxed, so a null autoFinish or showCancelButton throws
     * NullPointerException.
     */
    public static void showDialog(String message, String title, Activity activity, Boolean autoFinish, Boolean showCancelButton, String positiveText, String negativeText, Boolean finishOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);

        // autoFinish only decides whether the positive button exists; what a click does with
        // finishOnClick is left to FinishActivityListener.
        if (autoFinish) {
            builder.setPositiveButton(positiveText, new FinishActivityListener(finishOnClick, activity));

        }
        if (showCancelButton) {
            builder.setNegativeButton(negativeText, new NoOpClickListener());
        }
        // With autoFinish and showCancelButton both false the dialog has no buttons, and
        // setCancelable(false) stops back or an outside touch from closing it.
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same layout as showDialog, but uses FinishOnClickListener.
     */
    public static void showAlert(String message, String title, Activity activity, Boolean autoFinish, Boolean showCancelButton, String positiveText, String negativeText, Boolean finishOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);

        if (autoFinish) {
            builder.setPositiveButton(positiveText, new FinishOnClickListener(finishOnClick, activity));

        }
        if (showCancelButton) {
            builder.setNegativeButton(negativeText, new NoOpClickListener());
        }
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a dialog with a single button that cannot be cancelled. Back does not close it, so
     * the positive button's PositiveDismissListener, which receives callback and requestCode, is
     * the path the user has.
     */
    public static void showInfoDialog(Context context, String message, String positiveText, DialogClickCallback callback, int requestCode) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveText, new PositiveDismissListener(callback, requestCode)).show();
    }

    /**
     * Linear interpolation: a fraction of 0 gives startValue, 1 gives endValue, and values outside
     * 0 to 1 extrapolate. From 10 to 20 at 0.25 it gives 0.25*20 + 0.75*10 = 12.5.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return fraction * endValue + (1.0f - fraction) * startValue;
    }

    /**
     * Computes the Euclidean distance with Math.hypot, which avoids overflow in the intermediate
     * squares; from (0,0) to (3,4) it gives 5.
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /**
     * When the attribute holds a resource id, the color state list is first loaded through
     * AppCompatResources. If there is no id, or that lookup returns null, it falls back to
     * TypedArray.getColorStateList, which can return null when the attribute has no value.
     */
    public static ColorStateList getColorStateList(
            Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            // A resource id of 0 means the attribute is an inline color rather than a reference,
            // so it is read straight from the TypedArray below.
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attrs.getColorStateList(index);
    }

    /**
     * Returns an animator that moves the widget's reveal info to the given center and endRadius.
     * On API 21 and up it also plays the platform circular reveal on the same object at the same
     * time, so target must be a View whose reveal info is already set. Below 21 only the property
     * animation runs.
     */
    public static Animator createRevealAnimator(
            CircularRevealWidget target, float centerX, float centerY, float endRadius) {

        Animator revealInfoAnimator =
                ObjectAnimator.ofObject(
                        target,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = target.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException(
                        "Caller must set a non-null RevealInfo before calling this.");
            }
            // The platform reveal starts from the radius in the current reveal info. Its center is
            // cast to int, so 10.7 becomes 10.
            float startRadius = revealInfo.radius;
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(
                    (View) target, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(revealInfoAnimator, revealAnimator);
            return set;
        } else {

            return revealInfoAnimator;
        }
    }

    /**
     * Maps a tint-mode attribute value to a PorterDuff.Mode. Only 3, 5, 9, 14, 15 and 16 are
     * recognised; every other value, including 0 and negatives, returns defaultMode, which is null
     * if the caller passes null.
     */
    public static PorterDuff.Mode parsePorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {
        switch (tintMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Adds a ValueAnimator running from 0 to 0 for the longest startDelay + duration among the
     * items, then plays everything together. For items with delay/duration 100/300 and 0/500, the
     * spans are 400 and 500, so the added animator lasts 500. items must be mutable, because the
     * extra animator is inserted at index 0 of the caller's list and stays there. An empty list
     * produces a single animator of zero length.
     */
    public static void playTogetherSafe(AnimatorSet animatorSet, List<Animator> items) {
        long totalDuration = 0;
        final int itemCount = items.size();

        for (int i = 0; i < itemCount; i++) {
            Animator animator = items.get(i);
            long startDelay = animator.getStartDelay();
            long duration = animator.getDuration();
            totalDuration = Math.max(totalDuration, startDelay + duration);
        }

        Animator animatorHack = ValueAnimator.ofInt(0, 0);
        animatorHack.setDuration(totalDuration);
        items.add(0, animatorHack);

        animatorSet.playTogether(items);
    }
}
