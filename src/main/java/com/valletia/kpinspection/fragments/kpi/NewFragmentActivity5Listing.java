/*
 * Fetches the logged-in admin's land revenue collection records and lists them, with a search box
 * that narrows the rows by record id. initializeData reads the stored login, and apiCalling then
 * posts a request naming the list method and the admin id. onPostExecution parses the reply under
 * task id 103, saves the file directory and builds the adapter. Tapping a row opens
 * NewFragmentActivity5Details with that record, and the add button opens NewFragmentActivity5.
 * listData holds the full server list, filteredListData holds the current search matches, and the
 * adapter's items are what row positions index.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.net.HttpUtils;
import app.adapters.LandRevenueAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection.Lrcs;
import com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection.NewActivity5ResponsePostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity5Listing extends BaseFragment implements DialogClickCallback, LandRevenueAdapter.LandRevenueCallback {


    /**
     * Every text change re-runs filter with the whole field contents.
     */
    public EditText etsearch;
    public RecyclerView rvIds;
    public PriceRequestInfo postObject;
    public LandRevenueAdapter iDsListAdapter;
    private TextView noRecordFound;
    private User userObject = new User();
    /**
     * Replaced by the server list on each successful load. filter always searches this full list,
     * so deleting characters widens the results again.
     */
    private List<Lrcs> listData = new ArrayList<>();
    private Button btnAdd;

    /**
     * Matches are case-insensitive substrings of the record id. For example, typing "ab" keeps an
     * id "LRC-AB12" but drops "LRC-XY34".
     */
    private void filter(String text) {
        ArrayList<Lrcs> temp = new ArrayList();
        for (Lrcs d : listData) {
            if (d.getLrc_id().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        // The same list instance is cleared and refilled, so matches are gathered in temp first.
        filteredListData.clear();
        filteredListData.addAll(temp);
        if (filteredListData.size() > 0) {
            iDsListAdapter.updateList(filteredListData);
        }

    }


    private ArrayList<Lrcs> filteredListData = new ArrayList<>();

    @Override
    public void attachListeners() {
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                filter(text);
            }
        });
        // Clicks are handled by the onClick override below, which calls the base class first.
        btnAdd.setOnClickListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew5_listing;
    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    @Override
    public void initializeControls(View baseView) {
        etsearch = baseView.findViewById(R.id.etsearch);
        rvIds = baseView.findViewById(R.id.rvIds);
        // A RecyclerView shows no rows without a layout manager, so one is set before any adapter
        // is attached.
        rvIds.setLayoutManager(new LinearLayoutManager(getActivity()));
        noRecordFound = baseView.findViewById(R.id.noRecordFound);
        btnAdd = baseView.findViewById(R.id.btnAdd);
    }

    @Override
    public void initializeData() {
        // If the login is missing or reports an error, userObject stays a default User, and the
        // request is built from its admin id.
        LoginResponseInfo response = new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (response != null) {
            if (!response.getError() && response.getData() != null) {
                userObject = response.getData().getUser();
            }
        }
        // Must come after userObject is set, because saveDateinModel copies the admin id from it.
        apiCalling();
    }

    public static NewFragmentActivity5Listing getInstance(Bundle args, String title, int iconId) {
        NewFragmentActivity5Listing frag = new NewFragmentActivity5Listing();
        frag.setArguments(args);
        frag.setFragmentTitle(title);
        frag.setFragmentIconId(iconId);
        return frag;
    }

    /**
     * Rebuilds the request each time, so calling it again reloads the list. Offline, a dialog is
     * shown and nothing is sent.
     */
    public void apiCalling() {
        saveDateinModel();
        if (NetworkUtils.isNetworkAvailable(getActivity()))
            callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
        else
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btnAdd:
                // The add screen starts with an empty bundle and no record.
                replaceFragment(NewFragmentActivity5.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            default:
                break;

        }


    }
    private JSONObject createJsonObject(PriceRequestInfo mObject) {
        Gson mapper = new Gson();
        JSONObject obj = new JSONObject();
        String jsonData = null;
        try {
            jsonData = mapper.toJson(mObject);
            obj = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * Sends a GET with an empty JSON body through ApiTask, which reports back to this fragment
     * under the given task id.
     */
    @Override
    public void callGetMethod(String requestURL, int taskId) {
        // 1 selects the GET request method
        ApiTask mApiTask = new ApiTask(getActivity(), taskId, requestURL, 1, new JSONObject(), "", false, this, true);
        mApiTask.execute();
    }

    @Override
    public void onDialogPositiveButtonClick(int type) {

    }

    @Override
    public void onDialogNegativeButtonClick(int type) {

    }

    @Override
    public void onPostExecution(String response, int task_id) {
        // The base class handles the reply first, then this screen handles its own task.
        super.onPostExecution(response, task_id);
        if (response != null && response.length() > 0) {
            if (response.startsWith("<"))
                HttpUtils.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            else {
                switch (task_id) {
                    case 103:
                        try {
                            NewActivity5ResponsePostObject locationInfoDO = new Gson().fromJson(response, NewActivity5ResponsePostObject.class);
                            if (locationInfoDO != null) {
                                if (!locationInfoDO.getError() && locationInfoDO.getStatus() == 200) {
                                    // The file directory from the reply is stored before the rows
                                    // are shown.
                                    AppUtils.setFileDir(locationInfoDO.getData().getFileDir(),getActivity());
                                    listData = locationInfoDO.getData().getLrcs();
                                    loadLicenseInList(listData);
                                } else if (locationInfoDO.getError() && locationInfoDO.getStatus() == 201) {
                                    AppUtils.showMessageAndRedirectToLogin(getActivity(), locationInfoDO.getMessage());
                                } else
                                    HttpUtils.showDialog(locationInfoDO.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }
                        } catch (Exception e) {
                            HttpUtils.showDialog("No Record found.", getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                        break;

                }
            }


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.Listing));
        Log.d(myLocation != null ? "Location Time" : "System Time", myLocation != null ? getDateFromLocation() : getSystemDate());
        hideToolBarSync();
    }

    @Override
    public void onViewClick(View view, int position) {
        Log.e(getClass().getName(), "position =" + position);
        try {
            // The position indexes the rows shown. The record is passed under BUNDLE_KEY, which
            // the details screen reads in initializationBundle. An out-of-range position is
            // swallowed and nothing opens.
            Lrcs collection = iDsListAdapter.items.get(position);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable(AppConstants.BUNDLE_KEY, collection);

            replaceFragment(NewFragmentActivity5Details.getInstance(mbundle, getString(R.string.header), -1), true, false, true, "");


        } catch (Exception e) {
        }
    }

    /**
     * A new adapter is built on every load, so filter and onViewClick always act on the latest
     * one. An empty list hides the rows and shows the no-record label.
     */
    private void loadLicenseInList(List<Lrcs> data) {
        if (data.size() > 0) {
            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);
            iDsListAdapter = new LandRevenueAdapter(getActivity(), data, this);
            rvIds.setAdapter(iDsListAdapter);
        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }
    }

    private void saveDateinModel() {
        postObject = new PriceRequestInfo();
        // The method name tells the shared endpoint which list to return, and the admin id limits
        // it to that user's records.
        postObject.setMethod("land_revenue_collection_list_security");
        postObject.setAdminId(userObject.getAdminId());

    }
}
