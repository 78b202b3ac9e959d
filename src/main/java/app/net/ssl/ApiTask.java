package app.net.ssl;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import app.dialog.LoadingDialog;
import app.net.HttpUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Runs one request off the UI thread and hands the reply body back, with the caller's id, on the
 * UI thread. Type 1 is a GET, type 2 a JSON POST with the session token. The loading dialog shows
 * while the request runs when showProgress is set; the short constructor shows it too.
 */
public class ApiTask extends AsyncTask<Void, Void, String> {

    public interface ApiCallback {
        void onPostExecution(String result, int id);
    }

    private final Context context;
    private final int id;
    private final String url;
    private final int requestType;
    private final JSONObject body;
    private final ApiCallback callback;
    private final boolean showProgress;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;

    public ApiTask(Context context, int id, String url, int requestType, JSONObject body, String filePath,
                   boolean multipart, ApiCallback callback) {
        this(context, id, url, requestType, body, filePath, multipart, callback, true);
    }

    public ApiTask(Context context, int id, String url, int requestType, JSONObject body, String filePath,
                   boolean multipart, ApiCallback callback, boolean showProgress) {
        this.context = context;
        this.id = id;
        this.url = url;
        this.requestType = requestType;
        this.body = body;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    /**
     * A GET with Basic authentication from the given user name and password.
     */
    public ApiTask(Context context, int id, String url, int requestType, JSONObject body, String filePath,
                   boolean multipart, boolean showProgress, ApiCallback callback, String username, String password) {
        this(context, id, url, requestType, body, filePath, multipart, callback, showProgress);
        this.username = username;
        this.password = password;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (requestType == 2) {
                return HttpUtils.postJsonWithToken(body, url, context);
            }
            if (username != null) {
                return HttpUtils.getWithAuth(url, new ArrayList(), username, password);
            }
            return HttpUtils.get(context, url);
        } catch (CertificateTrustException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (callback != null) {
            callback.onPostExecution(result, id);
        }
    }
}
