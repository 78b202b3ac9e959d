/*
 * Lists field-based activities page by page from the server, and lets the user search, open one or
 * add one. Every request goes through callApi with call id 504, using the fields CURRENTPAGE,
 * searchText and showLoader. The reply arrives in onPostExecution, where setupActivities parses it
 * and overwrites CURRENTPAGE and TOTAL_PAGE with the server's values. A first-page reply replaces
 * activitiesList and later pages append to it; the adapter holds that same list and is then
 * redrawn. Scrolling near the end requests the next page, and the search button restarts from page
 * one with the typed text.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FieldActivityAdapter;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.ui.dialog.EndlessScrollListener;
import app.ui.listener.ItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class FragmentFieldBasedActivityListing extends BaseFragment{

    public Button btnAdd;
    public User user;
    public Button btnSearch;
    public FieldActivityAdapter mAdapter;
    /**
     * Shared with the adapter from setUpAdapter onward, so it is cleared and refilled in place
     * rather than replaced.
     */
    public ArrayList<Activity> activitiesList=new ArrayList<>();
    public EndlessScrollListener scrollListener;
    public RecyclerView recyclerView;
    public View view;
    /**
     * CURRENTPAGE is the last page the server reported and TOTAL_PAGE the page count it sent; both
     * start at 1 until the first reply.
     */
    public int CURRENTPAGE=1,TOTAL_PAGE=1;
    public EditText etsearch;
    public String searchText="";
    public ProgressBar progressBar1;
    public RelativeLayout layoutLoadingContent;
    /**
     * True asks callPostMethod for its full loader. A scroll load sets it false, and only the
     * search button sets it back, so initializeData reuses whatever value was last set.
     */
    public boolean showLoader=true;
    /**
     * Elapsed-realtime stamp of the last accepted add tap, used for the 500 ms debounce.
     */
    private long lastClickTime;

    @Override
    public void attachListeners() {
        setupClickListeners();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_field_based_activity_listing;
    }

    public void gotoFragmentFieldBasedDetailActivity(final Activity activity1) {

        replaceFragment(new FragmentFieldBasedDetailActivity(activity1), true, false, true, "");

    }

    public void initGUI(View v) {
        btnAdd = v.findViewById(R.id.btnAdd);
        btnSearch=v.findViewById(R.id.btnSearch);
        etsearch=v.findViewById(R.id.etsearch);
        recyclerView = v.findViewById(R.id.recyclerView);
        progressBar1 = v.findViewById(R.id.progressBar1);
        layoutLoadingContent = v.findViewById(R.id.layoutLoadingContent);
    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // callApi reads the admin id from this user, so it must be loaded before initializeData
        // sends the first request.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Override
    public void initializeControls(View view) {
        initGUI(view);
        setUpAdapter();
    }

    @Override
    public void initializeData() {
        // A rebuilt view (back from a detail or a new activity) shows the first page again, with
        // its search box empty.
        CURRENTPAGE = 1;
        searchText = "";
        callApi();
    }

    @Override
    public void onPostExecution(String result, int callId) {

        // Both loaders are hidden for every reply, including failed or error replies.
        progressBar1.setVisibility(View.GONE);
        layoutLoadingContent.setVisibility(View.GONE);

        // A reply with error true and status 201 shows its message and sends the user to login. A
        // null or non-JSON reply throws here, and the exception is swallowed so the checks below
        // still run.
        try {
        SyncResponseInfo syncResponseInfo = new Gson().fromJson(result, SyncResponseInfo.class);
            if (syncResponseInfo.getError() && syncResponseInfo.getStatus() == 201) {
                AppUtils.showMessageAndRedirectToLogin(getActivity(), syncResponseInfo.getMessage());
                return;
            }
        } catch (Exception ex){}

        if (result != null && result.length() > 0) {

            // A reply starting with "<" is treated as markup rather than JSON and is shown raw in
            // a dialog.
            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok),"", false);
            } else if (504 == callId) {

                try{
                   SyncResponseInfo syncResponseInfo2 = new Gson().fromJson(result, SyncResponseInfo.class);
                   // An error reply with status 209 is shown raw in a dialog, and the current list
                   // is left untouched.
                   if (syncResponseInfo2.getError() && syncResponseInfo2.getStatus() == 209) {
                       HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                       return;
                   }
               } catch (Exception ex){}

                ArrayList<Activity> activitiesList2 = setupActivities(result);

                // setupActivities has already set CURRENTPAGE from the reply, so this tests the
                // server's current_page. A page 1 reply to a search drops the old rows; a page 2
                // reply keeps them and appends.
                if(CURRENTPAGE==1){
                    activitiesList.clear();
                }

                activitiesList.addAll(activitiesList2);

                updateAdapter();
            }
        }
    }

    private void updateAdapter() {

        // Reassigns the same list the adapter was built with, then redraws every row.
        mAdapter.activities = activitiesList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean isAddToBackStack, boolean isAddAnimation, boolean doConfirmRequest, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, isAddToBackStack, isAddAnimation, doConfirmRequest, tag);
    }

    /**
     * Returns an empty list when error is true or any field is missing or not numeric. On success
     * it also sets the page fields from the strings total_pages and current_page: "3" and "2" give
     * TOTAL_PAGE 3 and CURRENTPAGE 2.
     */
    public ArrayList<Activity> setupActivities(String result) {
        ArrayList<Activity> activities = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            final boolean error = jsonObject.getBoolean("error");

            if(!error) {
                    final JSONObject object = jsonObject.getJSONObject("data");
                    TOTAL_PAGE = Integer.parseInt(object.getString("total_pages"));
                    CURRENTPAGE = Integer.parseInt(object.getString("current_page"));
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("activities");

                    Type listType = new TypeToken<ArrayList<Activity>>() {
                    }.getType();
                    activities = new Gson().fromJson(array.toString(), listType);
                    Log.d("----------------->", "onPostExecute: " + activitiesList.size());
            }
        } catch (Exception ex) {
            Log.d("----------------->", "onPostExecute: " + ex.toString());
        }
        return activities;
    }

    public void setupClickListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {
                // A tap within 500 ms of the last accepted tap is ignored, so two taps 300 ms
                // apart open only one add form.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                FragmentFieldBasedActivity fragmentActivity2 = new FragmentFieldBasedActivity();

                replaceFragment(fragmentActivity2, true, false, true, "");

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the box text as typed and restarts at page 1 with the full loader; the
                // reply then replaces the whole list.
                searchText = etsearch.getText().toString();
                CURRENTPAGE=1;
                showLoader=true;
                callApi();
            }
        });
    }

    private void setUpAdapter() {


        mAdapter = new FieldActivityAdapter(getActivity(), activitiesList, listener);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // The page and totalItemsCount passed in are ignored; paging follows CURRENTPAGE instead.
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d("",
                        "Page number " + CURRENTPAGE);

                // With CURRENTPAGE 1 and TOTAL_PAGE 3, page_no 2 is sent and only the small bottom
                // progress bar shows. Once CURRENTPAGE equals TOTAL_PAGE, no request is sent.
                if (CURRENTPAGE != TOTAL_PAGE) {
                    CURRENTPAGE = CURRENTPAGE + 1;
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
     * A row tap opens the detail screen for that activity; a complaint tap does nothing here.
     */
    public ItemClickListener listener = new ItemClickListener() {

        @Override
        public void onActivityClicked(Activity activity) {
            gotoFragmentFieldBasedDetailActivity(activity);
        }

        @Override
        public void onComplaintClicked(Complaint activity) {

        }
    };

    /**
     * Builds the body from the current page, the search text and the user's admin id, then posts
     * it to the configured URL with call id 504, which onPostExecution checks. A JSON build error
     * is only printed, and then no request is sent.
     */
    private void callApi(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("method", "field_based_activities_list_pagination");
            jsonObject.put("admin_id", user.getAdminId());
            jsonObject.put("page_no",CURRENTPAGE);
            jsonObject.put("search",searchText);
            callPostMethod(Keys.getUrl(), 504, jsonObject, showLoader);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
