/*
 * Loads a list of Rsl records from the server for the logged-in admin and shows them in a
 * RecyclerView that can be narrowed by typing part of a record id. initializeData reads the stored
 * login response to get the user. apiCalling then builds a PriceRequestInfo carrying a method name
 * and that admin id, turns it into JSON with Gson and posts it with request code 104.
 * onPostExecution parses the reply for that code, keeps the full list in complaintArrayList and
 * builds a RetrievalAdapter over it; each edit of etsearch re-filters that list. Tapping a row
 * opens a detail fragment with the chosen Rsl, and the add button opens a separate entry fragment.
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

import app.adapters.RetrievalAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.util.JsonUtils;
import app.net.HttpUtils;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.google.gson.Gson;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.login.Fruit;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.login.Vegetable;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;
import com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list.RetrievalOfStateLandListResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list.Rsl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity3Listing extends BaseFragment implements DialogClickCallback, RetrievalAdapter.RetrievalCallback {
    private TextView noRecordFound;
    private Button btnAdd;
    /**
     * Starts as an empty User so saveDateinModel has an object to read even when the stored login
     * response is missing or reports an error.
     */
    private User userObject = new User();

    public PriceRequestInfo postObject;
    private List<Fruit> fruits = new ArrayList<>();
    private List<Vegetable> vegetables = new ArrayList<>();
    public EditText etsearch;


    /**
     * Builds the fragment with its arguments, title and icon id already set, ready to be handed to
     * a fragment transaction.
     */
    public static NewFragmentActivity3Listing getInstance(Bundle bundle, String title, int resId) {
        NewFragmentActivity3Listing fragment = new NewFragmentActivity3Listing();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(resId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew3_listing;
    }

    /**
     * complaintArrayList is the full server list and the source of every filter pass;
     * filteredComplaint is the one list object reused to hold each pass's matches.
     */
    private List<Rsl> complaintArrayList = new ArrayList<>();
    private ArrayList<Rsl> filteredComplaint = new ArrayList<>();


    /**
     * Keeps rows whose id contains the text, ignoring case, so "ab" matches "XAB12". An empty
     * string matches every row, so clearing the box restores the full list. When nothing matches,
     * the adapter is left untouched and the rows from the previous pass stay on screen.
     */
    private void filter(String filter) {
        ArrayList<Rsl> filterdList = new ArrayList<Rsl>();
        for (Rsl model :
                complaintArrayList) {
            if (model.getRslId().toLowerCase().contains(filter.toLowerCase())) {
                filterdList.add(model);
            }
        }
        // Clearing and refilling, rather than assigning a new list, keeps the same list object
        // that earlier passes gave to the adapter.
        filteredComplaint.clear();
        filteredComplaint.addAll(filterdList);
        if (filteredComplaint.size() > 0) {
            iDsListAdapter.setModels(filteredComplaint);
            iDsListAdapter.notifyDataSetChanged();
        }


    }


    /**
     * The user must be read before apiCalling runs, because saveDateinModel copies the admin id
     * out of userObject.
     */
    @Override
    public void initializeData() {
        String responseString = AppUtils.getLoginResponse(getActivity());
        LoginResponseInfo responseInfo = JsonUtils.fromJson(responseString, LoginResponseInfo.class);
        if (responseInfo != null) {
            if (!responseInfo.getError()) {
                if (responseInfo.getData() != null) {
                    userObject = responseInfo.getData().getUser();
                }
            }

        }
        apiCalling();
    }

    /**
     * postObject is rebuilt on every call. Without a network no request is made, only a dialog is
     * shown, so the list stays empty.
     */
    public void apiCalling() {
        saveDateinModel();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Request code 104 is the value onPostExecution checks to route this reply to the list
            // parser.
            callPostMethod(Keys.getUrl(), 104, createJsonObject(postObject));
        } else {
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

        }
    }

    private void saveDateinModel() {
        postObject = new PriceRequestInfo();
        postObject.setMethod("retrieval_of_state_land_list_security");
        postObject.setAdminId(userObject.getAdminId());

    }


    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.Listing));

        // Only the date is logged: it comes from the location when myLocation is set and from the
        // system clock otherwise.
        if (myLocation != null) {
            String currentDate = getDateFromLocation();
            Log.d("Location Time", currentDate);
        } else {
            String currentDate = getSystemDate();
            Log.d("System Time", currentDate);
        }

        hideToolBarSync();
    }

    /**
     * Gson turns the object into a JSON tree, and its text is parsed again into an org.json
     * JSONObject. If that parse fails, the empty object made before the try is returned, so the
     * request goes out with an empty body.
     */
    private JSONObject createJsonObject(PriceRequestInfo object) {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(gson.toJsonTree(object).toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    @Override
    public void callGetMethod(String url, int requestCode) {
        // Sends the request through ApiTask with an empty JSONObject body, with this fragment
        // receiving the result.
        new ApiTask(getActivity(), requestCode, url, 1, new JSONObject(), "", false, this, true).execute();

    }


    @Override
    public void onPostExecution(String url, int callfor) {
        super.onPostExecution(url, callfor);
        if (url != null && url.length() > 0) {
            if (url.startsWith("<")) {
                HttpUtils.showDialog(url, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                if (104 == callfor) {
                    try {
                        RetrievalOfStateLandListResponseInfo retrievalOfStateLandListResponseInfo = new Gson().fromJson(url, RetrievalOfStateLandListResponseInfo.class);
                        if (retrievalOfStateLandListResponseInfo != null) {
                            // Three outcomes: no error with status 200 shows the list; an error
                            // with status 201 shows the message and sends the user to login;
                            // anything else shows the server message. Any exception while parsing
                            // or handling the reply, such as missing data, ends in the "No Record
                            // found." dialog.
                            if (!retrievalOfStateLandListResponseInfo.getError() && retrievalOfStateLandListResponseInfo.getStatus() == 200) {

                                // The file directory is stored through AppUtils;
                                // NewFragmentActivity4Detail reads it back as the prefix for
                                // picture paths.
                                AppUtils.setFileDir(retrievalOfStateLandListResponseInfo.getData().getFileDir(), getActivity());
                                complaintArrayList = retrievalOfStateLandListResponseInfo.getData().getRsls();
                                loadLicenseInList(complaintArrayList);

                            } else if (retrievalOfStateLandListResponseInfo.getError() && retrievalOfStateLandListResponseInfo.getStatus() == 201) {
                                AppUtils.showMessageAndRedirectToLogin(getActivity(), retrievalOfStateLandListResponseInfo.getMessage());
                            } else {
                                HttpUtils.showDialog(retrievalOfStateLandListResponseInfo.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }
                        }
                    } catch (Exception e) {
                        HttpUtils.showDialog("No Record found.", getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }
            }
        }
    }

    /**
     * A new adapter is made on every load. INVISIBLE rather than GONE keeps each view's space in
     * the layout while it is hidden.
     */
    private void loadLicenseInList(List<Rsl> complaintArrayList) {
        if (complaintArrayList.size() > 0) {
            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);
            iDsListAdapter = new RetrievalAdapter(getActivity(), complaintArrayList, this);
            rvIds.setAdapter(iDsListAdapter);
        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Both dialog callbacks do nothing on this screen.
     */
    @Override
    public void onDialogPositiveButtonClick(int value) {

    }

    @Override
    public void onDialogNegativeButtonClick(int value) {

    }

    /**
     * filter, attachListeners and loadLicenseInList all use the views found here, so they must be
     * bound before those run.
     */
    @Override
    public void initializeControls(View view) {
        etsearch = view.findViewById(R.id.etsearch);
        rvIds = view.findViewById(R.id.rvIds);
        rvIds.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        noRecordFound = view.findViewById(R.id.noRecordFound);
        btnAdd = view.findViewById(R.id.btnAdd);


    }

    @Override
    public void initializationBundle(Bundle bundle) {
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
                // Filtering runs after every single edit, so each keystroke rebuilds the filtered
                // list.
                filter(editable.toString());
            }
        });
        // The fragment itself handles the click, and onClick routes it by view id.
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the add button then opens NewFragmentActivity3 with an
        // empty bundle.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btnAdd:
                NewFragmentActivity3 newFragmentActivity3 = NewFragmentActivity3.getInstance(new Bundle(), getString(R.string.header), -1);
                replaceFragment(newFragmentActivity3, false, false, true, "");
                break;

        }
    }

    /**
     * iDsListAdapter stays null until the first load that returns rows, and each later load
     * replaces it.
     */
    public RecyclerView rvIds;
    public RetrievalAdapter iDsListAdapter;

    /**
     * The position is looked up in the rows shown. Any exception, such as an out-of-range
     * position, is swallowed and nothing opens.
     */
    @Override
    public void onViewClick(View view, int position) {
        try {

            Rsl model = iDsListAdapter.items.get(position);
            Bundle bundle = new Bundle();
            // The record travels to the detail screen as a Serializable under
            // AppConstants.BUNDLE_KEY.
            bundle.putSerializable(AppConstants.BUNDLE_KEY, model);
            NewFragmentActivity3Detail newFragmentActivity3Detail = NewFragmentActivity3Detail.getInstance(bundle, getString(R.string.header), -1);
            replaceFragment(newFragmentActivity3Detail, true, false, true, "");


        } catch (Exception ex) {

        }

    }
}
