/*
 * Shows a paged, searchable list of office-based activities fetched from the server, and opens the
 * reporting screen for a new or tapped activity. callApi builds a request from the stored user's
 * admin id, CURRENTPAGE and searchText. onPostExecution handles the reply under id 506 and parses
 * it through setupActivities into activitiesList, the one list the adapter shows. The search
 * button restarts at page 1, and the endless scroll listener asks for the next page until
 * CURRENTPAGE reaches TOTAL_PAGE. Both page counters are overwritten by each successful reply, so
 * the server's current_page decides whether the list is replaced or appended to.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.ActivityListAdapter;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.ui.dialog.EndlessScrollListener;
import app.ui.listener.ItemClickListener;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOfficeBasedActivityListingNew extends BaseFragment {

    public View view;
    public Button btnAdd;
    public ArrayList<Activity> activitiesList = new ArrayList<Activity>();
    public RecyclerView recyclerView;
    public Button btnSearch;
    public EditText etsearch;
    public User user;
    public RelativeLayout layoutLoadingContent;
    public TextView tvHeading;
    public EndlessScrollListener scrollListener;
    public ProgressBar progressBar1;
    /**
     * Page sent as page_no. After a reply it holds the server's current_page, and onLoadMore
     * raises it only while one request is being built.
     */
    public int CURRENTPAGE = 1;
    /**
     * Last page number reported by the server. It starts at 1, so scrolling asks for no further
     * page until a reply with a larger total_pages arrives.
     */
    public int TOTAL_PAGE = 1;
    /**
     * Search term sent with every request, including scroll loads, so later pages stay filtered by
     * the last search.
     */
    public String searchText = "";
    /**
     * Passed to callPostMethod. It is true for the first load and for searches, and false for
     * scroll loads, which show progressBar1 instead.
     */
    public boolean showLoader = true;
    public ActivityListAdapter mAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_field_based_activity_listing;
    }

    public void initGUI(View view) {
        this.tvHeading = view.findViewById(R.id.tvHeading);
        this.btnAdd = view.findViewById(R.id.btnAdd);
        this.btnSearch = view.findViewById(R.id.btnSearch);
        this.etsearch = view.findViewById(R.id.etsearch);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        progressBar1 = view.findViewById(R.id.progressBar1);
        this.layoutLoadingContent = view.findViewById(R.id.layoutLoadingContent);
        this.tvHeading.setText(getString(R.string.office_reporting_listing));

    }

    @Override
    public void attachListeners() {
        setupClickListeners();
    }

    public void setupClickListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated taps within 500 ms
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;
                if (elapsedTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Bundle b = new Bundle();
                // An explicit null under ACTIVITY_KEY opens the reporting screen with no existing
                // activity, unlike listener, which passes the tapped one.
                b.putSerializable(AppConstants.ACTIVITY_KEY, null);
                FragmentOfficeBasedReporting fragmentOfficeBasedReporting = new FragmentOfficeBasedReporting();
                fragmentOfficeBasedReporting.setArguments(b);
                replaceFragment(fragmentOfficeBasedReporting, true, false, false, "");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = etsearch.getText().toString();
                // Asks for page 1. The old results are cleared only when the reply's current_page
                // is 1, and TOTAL_PAGE keeps its old value until then.
                CURRENTPAGE = 1;
                showLoader= true;
                callApi();
            }
        });
    }

    /**
     * Starts at 0 and is compared with elapsedRealtime, which counts milliseconds since boot, so
     * the first tap always passes the 500 ms check.
     */
    private long lastClickTime = 0;

    @Override
    public void initializeControls(View parent) {
        // initGUI must run first because setUpAdapter attaches to the recyclerView that initGUI
        // looks up.
        initGUI(parent);
        setUpAdapter();
    }



    @Override
    public void initializationBundle(Bundle bundle) {
        // callApi reads the admin id from this user, so it must be set before initializeData sends
        // the first request.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Override
    public void initializeData() {
        callApi();
    }

    public ItemClickListener listener = new ItemClickListener() {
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

    private void callApi(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "office_based_activities_list_pagination");
            jsonObject.put("admin_id", user.getAdminId());
            jsonObject.put("page_no", CURRENTPAGE);
            jsonObject.put("search", searchText);
            // The id 506 is what onPostExecution checks to treat the reply as this list.
            callPostMethod(Keys.getUrl(), 506, jsonObject,showLoader);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecution(String result, int apiId) {
        // Both loading indicators are hidden before any parsing, so they clear on every reply,
        // including errors and empty ones.
        progressBar1.setVisibility(View.GONE);

        layoutLoadingContent.setVisibility(View.GONE);


        try {
            // An error reply with status 201 sends the user back to login. A reply that isn't
            // valid JSON is ignored here so that the checks below still run.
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


        if (result == null || !(result.length() > 0)) {
            return;
        }


        // A reply starting with "<" is markup rather than JSON, so it is shown raw in a dialog and
        // not parsed.
        if (result.startsWith("<")) {
            HttpUtils.showDialog(result,
                    getString(R.string.app_name), getActivity(),
                    true, false, getString(R.string.ok),
                    "", false);

            return;
        }
        if (apiId == 506) {
            try {
                SyncResponseInfo syncResponseInfo = new Gson().fromJson(
                        result, SyncResponseInfo.class);
                if (syncResponseInfo.getError()) {
                    // An error reply with status 209 is shown raw in a dialog, and the list is
                    // left as it was.
                    if (syncResponseInfo.getStatus() == 209) {
                        HttpUtils.showDialog(result,
                                getString(R.string.app_name), getActivity(),
                                true, false, getString(R.string.ok),
                                "", false);
                        return;
                    }
                }

            } catch (Exception e) {

            }

            // setupActivities runs before the page check because it overwrites CURRENTPAGE with
            // the reply's current_page.
            ArrayList<Activity> myList = setupActivities(result);

            // Example: a search reply with current_page "1" clears the old rows and then adds the
            // new ones, while a reply for page 2 only appends.
            if(CURRENTPAGE == 1)
            activitiesList.clear();

            activitiesList.addAll(myList);

            updateAdapter();

        }

    }

    private void updateAdapter() {
        // Hands the adapter the same list instance it was built with, then redraws every row.
        mAdapter.activities = activitiesList;
        mAdapter.notifyDataSetChanged();
    }

    private void setUpAdapter(){
        mAdapter = new ActivityListAdapter(getActivity(), activitiesList, listener);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int i, int i1, RecyclerView recyclerView) {
                Log.d("Chemicl", "Page number " +CURRENTPAGE);

                // Example: with CURRENTPAGE 1 and TOTAL_PAGE 3, the request carries page_no 2 and
                // the counter drops back to 1. Once the reply sets it to 2, the next scroll asks
                // for 3, and at 3 no request is made.
                if (CURRENTPAGE != TOTAL_PAGE) {
                    ++CURRENTPAGE;
                    progressBar1.setVisibility(View.VISIBLE);
                    showLoader = false;
                    callApi();
                    // The page counts as loaded only once its reply sets CURRENTPAGE.
                    CURRENTPAGE = CURRENTPAGE - 1;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }


    /**
     * Unlike the other navigations, this one passes the activity through the constructor and
     * replaces with isInSamePlace true.
     */
    public void gotoFragmentFieldBasedDetailActivity(Activity complaint) {
        FragmentFieldBasedDetailActivity fieldBasedDetailActivity = new FragmentFieldBasedDetailActivity(complaint);
        replaceFragment(fieldBasedDetailActivity, true, false, true, "");
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean removePrev, boolean addScreen, boolean isInSamePlace, String tag) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.replaceFragment(fragment, removePrev, addScreen, isInSamePlace, tag);
    }



    /**
     * Returns the page's activities and updates TOTAL_PAGE and CURRENTPAGE as a side effect. On an
     * error reply or a parse failure it returns an empty list and leaves the counters as they
     * were, unless they were already set before the failure.
     */
    public ArrayList<Activity> setupActivities(String result) {
        ArrayList<Activity> activities = new ArrayList<Activity>();
        try {
            JSONObject json = new JSONObject(result);
            boolean error = json.getBoolean("error");
            if (!error) {
                JSONObject data = json.getJSONObject("data");
                // Both counters arrive as strings and are parsed, for example "3" becomes 3. A
                // non-numeric value throws and ends up in the catch.
                TOTAL_PAGE = Integer.parseInt(data.getString("total_pages"));
                CURRENTPAGE = Integer.parseInt(data.getString("current_page"));
                JSONArray jsonArray = json.getJSONObject("data").getJSONArray("activities");
                Type listType = new TypeToken<ArrayList<Activity>>() {
                }.getType();
                activities = new Gson().fromJson(jsonArray.toString(), listType);
                Log.d("----------------->", "onPostExecute: " + activitiesList.size());
            }
        } catch (Exception e) {
            Log.d("----------------->", "onPostExecute: " + e.toString());
        }
        return activities;
    }

}
