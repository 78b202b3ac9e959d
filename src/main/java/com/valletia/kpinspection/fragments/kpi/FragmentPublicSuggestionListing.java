/*
 * Shows a paged, searchable list of suggestions for the logged-in admin, and opens
 * FragmentPublicSuggestion for a tapped suggestion or for a new one. The BaseFragment hooks load
 * the saved User, bind the views, build a ComplaintSuggestionAdapter over complaintsList, request
 * the first page and wire up the buttons. callApi posts a JSON request tagged 509, and the reply
 * returns through onPostExecution. There, setupActivities parses the suggestion rows into
 * Complaint objects and takes CURRENTPAGE and TOTAL_PAGE from the server. A page-1 reply replaces
 * the list and later pages are appended, while the endless scroll listener requests pages until
 * CURRENTPAGE reaches TOTAL_PAGE.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ComplaintSuggestionAdapter;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.ui.dialog.EndlessScrollListener;
import app.ui.listener.ItemClickListener;

import com.PITB.kpinspection.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class FragmentPublicSuggestionListing extends BaseFragment {
    public View view;

    /*
     * widgets
     * */
    public Button btnAdd, btnSearch;
    public EditText etsearch;
    public RecyclerView recyclerView;
    public ComplaintSuggestionAdapter mAdapter;
    public EndlessScrollListener scrollListener;
    /**
     * Holds the suggestion rows as Complaint objects and is shared by reference with the adapter.
     * A page-1 reply clears it, and every other page is appended.
     */
    public ArrayList<Complaint> complaintsList = new ArrayList<>();
    /**
     * Page the server last reported through current_page. onLoadMore raises it only for the
     * duration of callApi.
     */
    public int CURRENTPAGE = 1;
    /**
     * Taken from total_pages. Starting at 1, equal to CURRENTPAGE, means scrolling loads nothing
     * until a reply reports more pages.
     */
    public int TOTAL_PAGE = 1;
    /**
     * Included in every page request, so further pages stay within the current search. It is
     * updated only by the search button.
     */
    public String searchText = "";
    /**
     * Last argument to callPostMethod. It is true for the first load and for searches, and false
     * for scroll loads, which use progressBar1.
     */
    public boolean showLoader = true;
    /**
     * Loaded from PrefsManager before any request. callApi reads its admin id and needs it
     * non-null.
     */
    public User user;
    public RelativeLayout layoutLoadingContent;
    public ProgressBar progressBar1;

    // interface on item click callbacks
    public ItemClickListener listener = new ItemClickListener() {


        // Activity taps are ignored; only suggestion rows open the detail screen.
        @Override
        public void onActivityClicked(Activity activity) {


        }

        @Override
        public void onComplaintClicked(Complaint activity) {
            // Passes the tapped row under COMPLAINT_KEY to FragmentPublicSuggestion, added to the
            // back stack. The add button opens the same fragment with no arguments.
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.COMPLAINT_KEY, activity);
            Fragment frag = new FragmentPublicSuggestion();
            frag.setArguments(bundle);
            replaceFragment(frag, true, false, false, "");
        }

    };




    @Override
    public void initializationBundle(Bundle bundle) {
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Override
    public void initializeControls(View view) {
        // setUpAdapter needs recyclerView, so the views must be found before it runs.
        initGUI(view);


        //Setting up adapter initially with empty list
        setUpAdapter();
    }

    @Override
    public void initializeData() {
        // Requests page 1 with an empty search on first creation.
        callApi();
    }

    @Override
    public void attachListeners() {
        setupClickListeners();

    }


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_public_suggestion_listing;
    }

    /***
     * @description Call this method in order to initialize graphical user interfaces
     */
    public void initGUI(View v) {
        btnAdd = v.findViewById(R.id.btnAdd);
        etsearch = v.findViewById(R.id.etsearch);
        btnSearch = v.findViewById(R.id.btnSearch);
        btnAdd = v.findViewById(R.id.btnAdd);
        recyclerView = v.findViewById(R.id.recyclerView);
        layoutLoadingContent = v.findViewById(R.id.layoutLoadingContent);
        progressBar1 = v.findViewById(R.id.progressBar1);
    }

    /**
     * @description Call this method to implements click listeners
     */
    public void setupClickListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentPublicSuggestion fragmentPublicSuggestion = new FragmentPublicSuggestion();
                replaceFragment(fragmentPublicSuggestion,true,false,false,"");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = etsearch.getText().toString();
                // With CURRENTPAGE back at 1, a reply reporting page 1 replaces the old rows
                // instead of adding to them.
                CURRENTPAGE = 1;
                showLoader = true;
                callApi();
            }
        });
    }

    /**
     * @description Requests the current page of suggestions from the server
     */
    private void callApi() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "suggestion_list_pagination");
            // Only JSONException is caught here, so user must already be set.
            jsonObject.put("admin_id", this.user.getAdminId());
            // The page number is stored in the JSON immediately, so the decrement in onLoadMore
            // after callApi returns does not change the page sent.
            jsonObject.put("page_no", CURRENTPAGE);
            jsonObject.put("search", searchText);

            // The id 509 lets onPostExecution recognise a suggestions page reply.
            callPostMethod(Keys.getUrl(), 509, jsonObject, showLoader);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onPostExecution(String result, int apiId) {
        // Both indicators are hidden first, so they disappear even when a branch below returns
        // early.
        layoutLoadingContent.setVisibility(View.GONE);
        progressBar1.setVisibility(View.GONE);
        //Checking if it is error part
        try {
            // This first pass checks only for error with status 201, which redirects to login.
            // Unparseable or null replies are swallowed by the empty catch and handled below.
            SyncResponseInfo info = new Gson().fromJson(result, SyncResponseInfo.class);

            if (info.getError() && info.getStatus() == 201) {
                AppUtils.showMessageAndRedirectToLogin(getActivity(), info.getMessage());
                return;
            }
        } catch (Exception ex) {

        }


        //if there is no error
        if (result != null && result.length() > 0) {
            // Replies beginning with '<' are markup rather than JSON, so they are shown raw in a
            // dialog.
            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                if (509 == apiId) {
                    try {
                        SyncResponseInfo info = new Gson().fromJson(result, SyncResponseInfo.class);
                        // Error status 209 shows the raw reply and returns, so the list stays as
                        // it was.
                        if (info.getError() && info.getStatus() == 209) {
                            HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            return;
                        }
                    } catch (Exception ex) {

                    }
                    //creating the list out of the string by parsing it through GSON
                    ArrayList<Complaint> tempList = setupActivities(result);

                    //If its very first time
                    if (CURRENTPAGE == 1) {
                        // CURRENTPAGE now holds the reply's current_page, set by setupActivities.
                        // A failed parse leaves it unchanged and appends nothing.
                        complaintsList.clear();
                    }
                    complaintsList.addAll(tempList);
                    //Notifying adapter about list being changed
                    updateAdapter();
                }

            }
        }
    }


    /**
     * The host must be a BaseActivity, or this cast throws ClassCastException.
     */
    @Override
    public void replaceFragment(Fragment myFrag, boolean addToBackStack, boolean clearAtBack, boolean refreshFlag, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(myFrag, addToBackStack, clearAtBack, refreshFlag, tag);
    }


    /**
     * creates a list by converting string to java objects using GSON Library
     *
     * @param result String containing json list
     * @return ArrayList<T> of java objects created using GSON Library
     */
    public ArrayList<Complaint> setupActivities(String result) {
        ArrayList<Complaint> activities = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            // Returns an empty list when error is true or any step throws.
            if (!object.getBoolean("error")) {


                JSONObject dataObject = object.getJSONObject("data");
                // Both values are parsed from strings with Integer.parseInt. If current_page fails
                // after total_pages succeeded, only TOTAL_PAGE is updated.
                TOTAL_PAGE = Integer.parseInt(dataObject.getString("total_pages"));
                CURRENTPAGE = Integer.parseInt(dataObject.getString("current_page"));
                // Rows come from data.suggestions but are mapped to Complaint through the
                // TypeToken, which carries the generic list type to Gson.
                JSONArray getData = object.getJSONObject("data").getJSONArray("suggestions");
                Type type = new TypeToken<ArrayList<Complaint>>() {
                }.getType();
                activities = new Gson().fromJson(getData.toString(), type);
                Log.d("----------------->", "onPostExecute: " + complaintsList.size());
            }
        } catch (Exception e) {
            Log.d("----------------->", "onPostExecute: " + e.toString());
        }
        return activities;
    }


    /***
     * method to create instance of adapter and set on RecycleView
     */
    private void setUpAdapter() {
        /*
         * Instance of adapter and passing the data source i.e complaintsList and pass the interface of onClick callbacks
         * */
        mAdapter = new ComplaintSuggestionAdapter(getActivity(), complaintsList, this.listener);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //setting layout manger on recycleView
        recyclerView.setLayoutManager(linearLayoutManager);
        //setting adapter on recycleView
        recyclerView.setAdapter(mAdapter);
        //setting scroll listener on recycleView in order to show load more indicator

        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Handle data loading...
                Log.d("", "Page number " + CURRENTPAGE);
                // For example, with current_page 4 and total_pages 4 nothing is requested, while
                // with 1 and 3 page 2 is requested.
                if (CURRENTPAGE != TOTAL_PAGE) {
                    CURRENTPAGE = CURRENTPAGE + 1;
                    // progressBar1 with showLoader false marks a scroll load, and onPostExecution
                    // hides the bar when the reply arrives.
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


    /***
     * this will notify RecycleView in order to perform UI changes on complaintsList being changed
     */
    private void updateAdapter() {
        // Passes the same list object the adapter was built with, after it has been changed in
        // place.
        mAdapter.setData(this.complaintsList);
    }


}
