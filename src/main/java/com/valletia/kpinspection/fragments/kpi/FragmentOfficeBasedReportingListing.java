/*
 * Loads the full, unpaged list of office-based activities once when the view is created and shows
 * it, with a button that opens the reporting screen for a new activity. onCreateView builds the
 * request from the admin id that onCreate read from preferences and passes it to loadListing.
 * loadListing's AsyncTask posts the request as JSON on a background thread and hands the response
 * text to onPostExecute on the main thread. There the reply is checked for an expired session,
 * parsed into activitiesList and bound to a newly created adapter whose click listener opens the
 * chosen activity for reporting.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.ActivityListAdapter;
import app.config.AppConstants;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.ui.listener.ItemClickListener;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentOfficeBasedReportingListing extends Fragment {

    public View view;
    public Button btnAdd;
    public ArrayList<Activity> activitiesList = new ArrayList<Activity>();
    public RecyclerView recyclerView;
    public User user;
    public RelativeLayout layoutLoadingContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so user is ready when the
        // request is built.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_office_based_reporting_listing,
                container, false);
        // Any failure while setting up, such as a null user, is only logged, and the inflated view
        // is still returned without a request being sent.
        try {
            initGUI();
            setupClickListeners();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("method", "office_based_activities_list");
            jsonObject.put("admin_id", user.getAdminId());

            loadListing(jsonObject);


        } catch (Exception e) {
            Log.d("----------------->", "onCreateView: " + e.toString());
        }

        return view;
    }

    public void initGUI() {
        this.btnAdd = view.findViewById(R.id.btnAdd);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.layoutLoadingContent = view.findViewById(R.id.layoutLoadingContent);
    }


    public void replaceFragment(Fragment fragment, boolean removePrev, boolean addScreen, boolean isInSamePlace, String tag) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.replaceFragment(fragment, removePrev, addScreen, isInSamePlace, tag);
    }

    public void setupClickListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putSerializable(AppConstants.ACTIVITY_KEY, null);
                FragmentOfficeBasedReporting fragmentOfficeBasedReporting = new FragmentOfficeBasedReporting();
                fragmentOfficeBasedReporting.setArguments(b);
                replaceFragment(fragmentOfficeBasedReporting, true, false, false, "");
            }
        });


    }


    /**
     * Sends the request once and fills the list from the reply. Nothing here pages, retries or
     * refreshes.
     */
    public void loadListing(JSONObject requestParams) {
        new AsyncTask<Void, Void, String>() {

            @Override
            public String doInBackground(Void... voids) {
                HttpURLConnection urlConnection = null;
                // Stays null when neither the response body nor an error body can be read, and is
                // returned that way.
                String result = null;


                try {


                    URL url = new URL(
                            Keys.getUrl());
                    urlConnection = getConnectionWithBasicSetup(url,
                            "POST");


                    // Content-Type, hashkey and apikey are sent either way. The token header is
                    // added only for a logged-in user.
                    if (AppUtils.isLogin(getActivity())) {
                        urlConnection.setRequestProperty("Content-Type",
                                "application/json");
                        urlConnection.setRequestProperty("hashkey",
                                AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey",
                                Keys.getApiKey());
                        urlConnection.setRequestProperty("token",
                                AppUtils.getToken(getActivity()));
                    } else {
                        urlConnection.setRequestProperty("Content-Type",
                                "application/json");
                        urlConnection.setRequestProperty("hashkey",
                                AppUtils.getSignatureHash(getActivity()));
                        urlConnection.setRequestProperty("apikey",
                                Keys.getApiKey());
                    }


                    // The body is written before readStream, because getInputStream is what sends
                    // the request and fetches the reply.
                    writeStream(urlConnection, requestParams);

                    // Throws IOException on an error response; the error body is then read in the catch block.
                    result = readStream(urlConnection);
                    // A status other than 200 or 202 that still produced a readable body is only
                    // logged, and that body is returned for parsing.
                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode != 200
                            && responseCode != 202) {

                        Log.d("----------------->", "exception: ");

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        // Stays 0 when no connection was opened, so the log below still prints a
                        // number.
                        int rspCode = 0;
                        if (urlConnection != null) {
                            rspCode = urlConnection.getResponseCode();
                        }
                        if (urlConnection != null && urlConnection.getErrorStream() != null) {


                            // The status message is kept only in case reading the error body
                            // fails. Otherwise the body replaces it.
                            result = urlConnection.getResponseMessage();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
                            StringBuilder response_sb = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response_sb.append(line);
                            }

                            Log.d("Response_sb", response_sb.toString());
                            result = response_sb.toString();
                        }

                        Log.d("Response", rspCode + result);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        // Runs on every path, including failures, and releases the connection once
                        // the text has been read.
                        urlConnection.disconnect();
                    }
                }

                return result;

            }

            public HttpURLConnection getConnectionWithBasicSetup(
                    URL url, String method) throws IOException {
                HttpURLConnection httpUrlConnection = (HttpURLConnection) url
                        .openConnection();
                httpUrlConnection.setRequestMethod(method);
                // The connect timeout is 40 seconds and the read timeout 41 seconds, and a timeout
                // goes through the IOException branch above.
                httpUrlConnection.setConnectTimeout(40000);
                httpUrlConnection.setReadTimeout(41000);

                httpUrlConnection.setDoInput(true);
                // Output must be enabled for writeStream to obtain the connection's output stream.
                httpUrlConnection.setDoOutput(true);
                return httpUrlConnection;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // An error reply with status 201 sends the user to login and stops. Any other
                    // reply, or one that can't be parsed, continues below.
                    SyncResponseInfo syncResponseInfo = new Gson().fromJson(
                            result, SyncResponseInfo.class);
                    if (syncResponseInfo.getError()) {
                        if (syncResponseInfo.getStatus() == 201) {
                            AppUtils.showMessageAndRedirectToLogin(getActivity(),
                                    syncResponseInfo.getMessage());
                            return;
                        }
                    }

                } catch (Exception e) {

                }


                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean error = jsonObject.getBoolean("error");
                    int status = jsonObject.getInt("status");
                    // The activities array is read before error is checked, so the adapter is
                    // attached only when data.activities exists in the reply. Otherwise the
                    // exception ends this block and the loading layout stays visible.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("activities");
                    if (!error && status == 200) {
                        // An empty array on a successful reply shows the noRecordFound text, and
                        // the adapter below is still attached to an empty list.
                        if (jsonArray.length() > 0) {
                            setupActivities(result);
                        } else {
                            TextView noRecord = view.findViewById(R.id.noRecordFound);
                            noRecord.setVisibility(View.VISIBLE);
                        }


                    }


                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onActivityClicked(Activity activity) {
                            Bundle b = new Bundle();
                            b.putSerializable(AppConstants.ACTIVITY_KEY, activity);
                            FragmentOfficeBasedReporting fragmentOfficeBasedReporting = new FragmentOfficeBasedReporting();
                            fragmentOfficeBasedReporting.setArguments(b);
                            replaceFragment(fragmentOfficeBasedReporting, true, false, false, "");
                        }

                        @Override
                        public void onComplaintClicked(Complaint complaint) {

                        }
                    };
                    // A new adapter is created over activitiesList on every reply that reaches
                    // here, so the listener set up above handles taps.
                    ActivityListAdapter adapter = new ActivityListAdapter(getActivity(), activitiesList, listener);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                    // The loading layout is hidden only on this path, after the adapter is
                    // attached.
                    layoutLoadingContent.setVisibility(View.GONE);
                } catch (Exception e) {

                }

            }

            // Serializes the request object and sends it through the String overload.
            public void writeStream(HttpURLConnection connection, JSONObject jsonObject) {
                String data = jsonObject.toString();
                Log.d("TAG", "Data ==> " + data);
                writeStream(connection, data);
            }

            public void writeStream(HttpURLConnection connection, String data) {
                try {
                    Log.d("TAG", "Data ==> 1" + data);
                    OutputStream out = connection.getOutputStream();
                    // The request body is sent as UTF-8 bytes. A write failure is only printed,
                    // and the task goes on to read a reply.
                    out.write(data.getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Reads the whole success body as UTF-8 and joins its lines without separators. For
            // example, lines "{\"a\":" and "1}" become "{\"a\":1}", which leaves JSON unchanged.
            public String readStream(HttpURLConnection connection)
                    throws IOException {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(
                        connection.getInputStream());
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(bufferedInputStream, "UTF-8"));
                String inputLine;
                StringBuilder response = new StringBuilder();
                while ((inputLine = in.readLine()) != null)
                    response.append(inputLine);
                Log.d("TAG",
                        "Response : " + response.toString());
                return response.toString();

            }

            // Parses the reply again and appends its activities to activitiesList. The list is
            // never cleared here, so its contents depend on what the field already held.
            public void setupActivities(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    boolean error = json.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = json.getJSONObject("data").getJSONArray("activities");
                        Type listType = new TypeToken<ArrayList<Activity>>() {
                        }.getType();
                        ArrayList<Activity> activitiesLi = new Gson().fromJson(jsonArray.toString(), listType);
                        activitiesList.addAll(activitiesLi);
                        Log.d("----------------->", "onPostExecute: " + activitiesList.size());
                    }


                } catch (Exception e) {
                    Log.d("----------------->", "onPostExecute: " + e.toString());
                }
            }
        }.execute();
    }

}
