/*
 * Shows a searchable list of Pcp records fetched from the server and lets the user open a record's
 * details or go to an add screen. initializeData reads the stored login to get the user, then
 * calls apiCalling. apiCalling builds a request with saveDateinModel, converts it to JSON and
 * posts it with caller ID 103. onPostExecution parses the reply, and loadLicenseInList puts the
 * records into the RecyclerView. After that, typing in etsearch narrows the rows shown through
 * filter, and tapping a row opens NewFragmentActivity6Details.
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

import app.adapters.PcpListAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.google.gson.Gson;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.citizen.CitizenListResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.citizen.Pcp;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity6Listing extends BaseFragment implements DialogClickCallback, PcpListAdapter.ViewClickListener {
    /**
     * Starts as a blank User so the admin ID lookup in saveDateinModel still has an object when no
     * usable login is stored.
     */
    private User userObject = new User();
    public PriceRequestInfo postObject;
    private TextView noRecordFound;
    /**
     * Holds the full list from the last successful reply; filter always searches this list, not
     * the filtered one.
     */
    private List<Pcp> listData = new ArrayList<>();
    /**
     * Reused on each search: it is cleared and refilled rather than replaced.
     */
    private List<Pcp> filteredListData = new ArrayList<>();
    public RecyclerView rvIds;
    public PcpListAdapter iDsListAdapter;
    private Button btnAdd;
    public EditText etsearch;


    public NewFragmentActivity6Listing() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew6_listing;
    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    @Override
    public void initializeControls(View v) {
        etsearch = v.findViewById(R.id.etsearch);
        rvIds = v.findViewById(R.id.rvIds);
        rvIds.setLayoutManager(new LinearLayoutManager(getActivity()));
        noRecordFound = v.findViewById(R.id.noRecordFound);
        btnAdd = v.findViewById(R.id.btnAdd);
    }

    @Override
    public void initializeData() {

        // The user is taken only when the stored login parses, has no error flag and carries data;
        // otherwise userObject keeps its earlier value.
        LoginResponseInfo loginInfo = JsonUtils.fromJson(
                AppUtils.getLoginResponse(getActivity()),
                LoginResponseInfo.class);
        if (loginInfo != null) {
            if (!loginInfo.getError()) {
                // Check for data
                if (loginInfo.getData() != null) {
                    // Save user object
                    userObject = loginInfo.getData().getUser();
                }
            }
        }


        // Runs after the user is read, because the request needs the user's admin ID.
        apiCalling();

    }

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
                // Filters again after every edit, so deleting text widens the match again.
                filter(editable.toString());
            }
        });
        btnAdd.setOnClickListener(this);
    }

    /**
     * Keeps the items whose PCP ID contains the text, ignoring case. For example, "ab" matches
     * "XAB12" but not "X1B2". An empty string matches every item.
     */
    private void filter(String text) {
        List<Pcp> filteredList = new ArrayList<>();
        for (Pcp item : listData) {
            if (item.getPcpId().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        filteredListData.clear();
        filteredListData.addAll(filteredList);
        // A match can only exist when listData is non-empty. In that case loadLicenseInList has
        // already created iDsListAdapter.
        if (filteredListData.size() > 0) {
            iDsListAdapter.filterList(filteredListData);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btnAdd:
                Bundle bundle = new Bundle();
                // The empty bundle opens NewFragmentActivity6 with no record preset, as an add
                // rather than an edit.
                replaceFragment(NewFragmentActivity6.getInstance(bundle, getString(R.string.header), -1), true, false, true, "");
                break;
        }
    }

    /**
     * Without a network, no request is sent; the user sees a dialog and the list stays as it was.
     */
    public void apiCalling() {
        saveDateinModel();

        JSONObject jsonObj = createJsonObject(postObject);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Caller ID 103 is what onPostExecution checks to route this reply to the list parser.
            callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
        } else {
            String alertMessage = getResources().getString(R.string.no_internet_connect);
            HttpUtils.showDialog(alertMessage, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
        }
    }

    private void saveDateinModel() {

        // Creates a new request object on each call, with the server method name and the current
        // user's admin ID.
        postObject = new PriceRequestInfo();
        postObject.setMethod("pakistan_citizen_portal_list_security");
        postObject.setAdminId(userObject.getAdminId());

    }

    /**
     * Serializes the request with Gson and rebuilds it as a JSONObject. If parsing fails, the
     * stack trace is printed and an empty JSONObject is returned.
     */
    private JSONObject createJsonObject(PriceRequestInfo postObject) {
        Gson gson = new Gson();
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(gson.toJson(postObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void callGetMethod(String url, int callerID) {
        // Sends a request with an empty JSON body to the given URL, reporting back to this
        // fragment under callerID.
        ApiTask asyncLearning = new ApiTask(getActivity(), callerID, url,
                1, new JSONObject(), "", false, this, true);
        asyncLearning.execute();
    }

    @Override
    public void onPostExecution(String result, int callerID) {
        super.onPostExecution(result, callerID);
        if (result != null && result.length() > 0) {
            // A reply that starts with "<" is treated as markup rather than JSON and is shown
            // as-is in a dialog.
            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {

                if (103 == callerID) {

                    try {
                        Gson g = new Gson();
                        CitizenListResponseInfo responseInfo = g.fromJson(result, CitizenListResponseInfo.class);
                        if (responseInfo != null) {
                            // Success requires both no error flag and status 200. Only then are
                            // the file directory saved and the list rebuilt.
                            if (!responseInfo.getError() && responseInfo.getStatus() == 200) {
                                AppUtils.setFileDir(responseInfo.getData().getFileDir(), getActivity());
                                listData = responseInfo.getData().getPcps();
                                loadLicenseInList(listData);

                            } else {
                                // An error with status 201 sends the user back to login with the
                                // server message. Any other failure just shows that message.
                                if (responseInfo.getError() && responseInfo.getStatus() == 201)
                                    AppUtils.showMessageAndRedirectToLogin(getActivity(), responseInfo.getMessage());
                                else
                                    HttpUtils.showDialog(responseInfo.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                            }


                        }
                    } catch (Exception e) {
                        // Any exception while parsing or showing the reply ends here, including a
                        // reply whose data or list is absent.
                        HttpUtils.showDialog("No Record found.", getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                    }
                }

            }

        }
    }

    private void loadLicenseInList(List<Pcp> listData) {
        // An empty list hides the RecyclerView and shows the no-record text instead. The old
        // adapter is left in place.
        if (listData.size() > 0) {
            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);
            iDsListAdapter = new PcpListAdapter(getActivity(), listData, this);
            rvIds.setAdapter(iDsListAdapter);
        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int callerID) {

    }

    @Override
    public void onDialogNegativeButtonClick(int callerID) {

    }

    @Override
    public void onResume() {
        super.onResume();


        setNavigationTitle(getResources().getString(R.string.Listing));

        // Logs the location-based date when myLocation is set, and the system date otherwise, with
        // the tag naming which source was used.
        Log.d(myLocation != null ? "Location Time" : "System Time", myLocation != null ? getDateFromLocation() : getSystemDate());
        hideToolBarSync();
    }

    /**
     * Creates the fragment and sets its arguments, header title and icon ID before it is shown.
     */
    public static NewFragmentActivity6Listing getInstance(Bundle bundle, String title, int iconId) {
        NewFragmentActivity6Listing dialogFragment = new NewFragmentActivity6Listing();
        dialogFragment.setArguments(bundle);
        dialogFragment.setFragmentTitle(title);
        dialogFragment.setFragmentIconId(iconId);
        return dialogFragment;
    }

    /**
     * The position is looked up in the rows shown, and the chosen item is passed to the details
     * screen under AppConstants.BUNDLE_KEY.
     */
    @Override
    public void onViewClick(View view, int position) {
        Log.e(getClass().getName(), "position =" + position);
        try {

            // Reads from the adapter's own list, since the index refers to the adapter's rows
            // rather than to listData.
            Pcp listResponseData = iDsListAdapter.pcps.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.BUNDLE_KEY, listResponseData);
            replaceFragment(NewFragmentActivity6Details.getInstance(
                    bundle, getString(R.string.header), -1), true, false, true, "");

        } catch (Exception ex) {

        }
    }
}
