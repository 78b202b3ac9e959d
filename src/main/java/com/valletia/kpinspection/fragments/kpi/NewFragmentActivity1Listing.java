/*
 * Shows a searchable list of price inspections fetched from the server for the logged-in admin.
 * initializeData reads the stored login response to get the user, then apiCalling builds a request
 * object, converts it to JSON with Gson and posts it under request code 103. onPostExecution
 * parses the reply, saves the returned file directory and hands the inspections to a new
 * InspectionAdapter, or shows the empty label. Typing in the search box filters the loaded list by
 * item ID, the Add button opens the entry form, and tapping a row opens the details screen with
 * that inspection in a bundle.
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

import app.adapters.InspectionAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import com.google.gson.Gson;
import app.util.JsonUtils;
import app.net.HttpUtils;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.price.NewActivity1ResponsePostObject;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceInspection;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity1Listing  extends BaseFragment implements DialogClickCallback, InspectionAdapter.InspectionCallback {
    /**
     * Rebuilt on every apiCalling call, so each request carries the current user's admin id.
     */
    public PriceRequestInfo postObject;
    /**
     * Starts as an empty User and is replaced only when a valid stored login response is found.
     */
    private User userObject = new User();
    public EditText etsearch;
    public RecyclerView rvIds;
    private TextView noRecordFound;
    /**
     * Full list from the last successful response; filtering always starts from this, never from
     * the filtered copy.
     */
    private List<PriceInspection> listData = new ArrayList();
    private ArrayList<PriceInspection> filteredListData = new ArrayList();
    public InspectionAdapter iDsListAdapter;
    private Button btnAdd;

    /*Filter Search List*/
    private void filter(String text) {
        // Case-insensitive substring match on the item ID, so "ab" matches "XAB12" and empty text
        // matches every item.
        ArrayList<PriceInspection> licensesFilteredList = new ArrayList<>();

        for (PriceInspection item : listData) {
            if (item.getItemID().toLowerCase().contains(text.toLowerCase())) {
                licensesFilteredList.add(item);
            }
        }

        filteredListData.clear();
        filteredListData.addAll(licensesFilteredList);
        // When nothing matches, the adapter is not updated and keeps showing the rows it had
        // before.
        if (filteredListData.size() > 0) {
            iDsListAdapter.updateRecord(filteredListData);
        }
    }

    public void apiCalling() {
        // The request object is built first because createJsonObject serializes postObject.
        saveDateinModel();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // 103 is the request code that onPostExecution checks to recognise this listing reply.
            callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
        } else {
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect),
                    getString(R.string.app_name), getActivity(), true, false,
                    getString(R.string.ok), "", false);
        }
    }


    /**
     * Gson writes the object to a string, which is then parsed into a JSONObject; if that parse
     * fails, an empty JSONObject is returned and sent.
     */
    private JSONObject createJsonObject(PriceRequestInfo obj) {
        Gson jsonConverter = new Gson();
        JSONObject returnObj = new JSONObject();
        try {
            returnObj = new JSONObject(jsonConverter.toJson(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return returnObj;
    }


    public static NewFragmentActivity1Listing getInstance(Bundle bundle, String title, int iconId) {
        NewFragmentActivity1Listing fragment = new NewFragmentActivity1Listing();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconId);
        return fragment;
    }


    /**
     * A new adapter is created on every load, and it is only ever created here for a non-empty
     * list. The filter relies on this, because it only touches the adapter when the loaded list
     * has items.
     */
    private void loadLicenseInList(List<PriceInspection> data) {
        if (data.size() > 0) {
            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);
            iDsListAdapter = new InspectionAdapter(getActivity(), data, this);
            rvIds.setAdapter(iDsListAdapter);
        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the server method name and the admin id of the logged-in user.
     */
    private void saveDateinModel() {
        postObject = new PriceRequestInfo();
        postObject.setMethod("price_inspection_list_security");
        postObject.setAdminId(userObject.getAdminId());

    }

    @Override
    public void attachListeners() {
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, so each keystroke rescans the whole list.
                filter(s.toString());
            }
        });

        // The click is routed to this fragment's onClick, which checks for the btnAdd id.
        btnAdd.setOnClickListener(this);

    }


    @Override
    public void callGetMethod(String apiUrl, int requestCode) {
        // Sends a request with an empty JSON body and passes this fragment to the task.
        new ApiTask(getActivity(), requestCode, apiUrl, 1,
                new JSONObject(), "", false,
                this, true).execute();

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew1_listing;
    }

    @Override
    public void initializationBundle(Bundle args) {

    }

    @Override
    public void initializeControls(View v) {

        etsearch = v.findViewById(R.id.etsearch);
        rvIds = v.findViewById(R.id.rvIds);
        // The RecyclerView needs a layout manager before an adapter set later can show rows.
        rvIds.setLayoutManager(new LinearLayoutManager(getActivity()));
        noRecordFound = v.findViewById(R.id.noRecordFound);
        btnAdd = v.findViewById(R.id.btnAdd);

    }


    @Override
    public void initializeData() {

        // If the stored login is missing, holds an error or has no data, userObject stays as the
        // default User and its admin id is used as-is.
        LoginResponseInfo loginInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (loginInfo != null && !loginInfo.getError() && loginInfo.getData() != null) {
            userObject = loginInfo.getData().getUser();
        }

        // The list is fetched each time data is initialized, not only once.
        apiCalling();

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btnAdd) {
            Bundle bundle = new Bundle();
            // Opens the entry form with an empty bundle.
            replaceFragment(NewFragmentActivity1.getInstance(bundle, getString(R.string.header), -1), true, false, true, "");

        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

    }


    @Override
    public void onPostExecution(String jsonResult, int reqCode) {
        super.onPostExecution(jsonResult, reqCode);
        if (jsonResult != null && jsonResult.length() > 0) {

            // A reply starting with "<" is treated as markup rather than JSON and shown raw in a
            // dialog.
            if (jsonResult.startsWith("<")) {
                HttpUtils.showDialog(jsonResult, getString(R.string.app_name),
                        getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (103 == reqCode) {
                // Any exception while parsing or loading, such as missing data in the reply, ends
                // in the "No Record found." dialog.
                try {
                    Gson jsonConverter = new Gson();
                    NewActivity1ResponsePostObject userObj = (NewActivity1ResponsePostObject) jsonConverter
                            .fromJson(jsonResult, NewActivity1ResponsePostObject.class);

                    // A null parse result is ignored and nothing is shown.
                    if (userObj != null) {
                        // Success needs both no error flag and status 200. Error with 201 sends
                        // the user back to login, and every other combination shows the server
                        // message.
                        if (!userObj.getError() && userObj.getStatus() == 200) {
                            AppUtils.setFileDir(userObj.getData().getFileDir(), getActivity());
                            listData = userObj.getData().getPriceInspections();
                            loadLicenseInList(listData);

                        } else if (userObj.getError() && userObj.getStatus() == 201) {
                            AppUtils.showMessageAndRedirectToLogin(getActivity(), userObj.getMessage());
                        } else {
                            HttpUtils.showDialog(userObj.getMessage(),
                                    getString(R.string.app_name), getActivity(), true, false,
                                    getString(R.string.ok), "", false);

                        }
                    }
                } catch (Exception e) {
                    HttpUtils.showDialog("No Record found.", getString(R.string.app_name),
                            getActivity(), true, false, getString(R.string.ok), "", false);

                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.Listing));

        // Logs the location fix time when a location is known, and otherwise the device time.
        if (myLocation != null) {
            Log.d("Location Time", getDateFromLocation());
        } else {
            Log.d("System Time", getSystemDate());
        }

        hideToolBarSync();


    }


    @Override
    public void onViewClick(View view, int insId) {
        // insId is logged as a position because it is used as a list index below.
        Log.e(getClass().getName(), "position =" + insId);
        try {

            // insId is used as an index into the rows shown. If the lookup or the navigation throws, the
            // exception is swallowed and no details screen opens.
            PriceInspection data = iDsListAdapter.inspections.get(insId);

            Bundle bundle = new Bundle();
            // The selected inspection travels to the details screen as a Serializable under the
            // shared bundle key.
            bundle.putSerializable(AppConstants.BUNDLE_KEY, data);
            replaceFragment(NewFragmentActivity1Details.getInstance(bundle, getString(R.string.header), -1), true, false, true, "");

        } catch (Exception e) {

        }

    }
}
