/*
 * Fetches a list of auction records for the logged-in user, shows it in a searchable list, and
 * opens a detail or entry screen from it. initializeData takes the user from the stored login
 * response, then apiCalling builds a request carrying a method name and the user's admin id and
 * posts it under id 104. onPostExecution parses the reply, keeps the records in listData and
 * passes them to loadLicenseInList, which fills the RecyclerView or shows the empty message.
 * Typing in the search box filters listData by id into the adapter. Searching relies on
 * iDsListAdapter, which exists only after a non-empty list has loaded.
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

import app.adapters.PcecAdapter;
import app.callback.DialogClickCallback;
import app.net.HttpUtils;
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.google.gson.Gson;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.pece.NewActivity4ResponsePostObject;
import com.valletia.kpinspection.model_entities.kpi_models.pece.PcecAuctions;
import com.valletia.kpinspection.model_entities.kpi_models.price.NewActivity1ResponsePostObject;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity4Listing extends BaseFragment implements DialogClickCallback, PcecAdapter.PcecCallback {

    public EditText etsearch;
    public RecyclerView rvIds;
    public PcecAdapter iDsListAdapter;
    private TextView noRecordFound;
    private Button btnAdd;
    /**
     * Starts as an empty User so saveDateinModel can read an admin id even when the stored login
     * response is missing or marked as an error.
     */
    private User userObject = new User();
    public PriceRequestInfo postObject;
    private NewActivity1ResponsePostObject mainComplaintsData;
    /**
     * Full list from the last successful reply; filter always searches this list, never the
     * filtered one, so widening a search brings rows back.
     */
    private List<PcecAuctions> listData = new ArrayList<>();
    /**
     * Reused between searches: cleared and refilled on each filter call.
     */
    private ArrayList<PcecAuctions> filteredListData = new ArrayList<>();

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
                // Runs after every edit, including clearing the box. An empty string is contained
                // in every id, so clearing matches all rows again.
                String text = s.toString();
                filter(text);
            }
        });
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void callGetMethod(String url, int webserviceId) {
        ApiTask apiTask = new ApiTask(getActivity(), webserviceId, url, 1, new JSONObject(), "", false, this, true);
        apiTask.execute();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew4_listing;
    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    @Override
    public void initializeControls(View view) {
        etsearch = view.findViewById(R.id.etsearch);
        rvIds = view.findViewById(R.id.rvIds);
        rvIds.setLayoutManager(new LinearLayoutManager(getActivity()));
        noRecordFound = view.findViewById(R.id.noRecordFound);
        btnAdd = view.findViewById(R.id.btnAdd);
    }

    @Override
    public void initializeData() {
        // The login response is kept as a JSON string; the user is taken only when it parses, has
        // no error flag and carries data.
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (loginResponseInfo != null
                && !loginResponseInfo.getError()
                && loginResponseInfo.getData() != null) {
            userObject = loginResponseInfo.getData().getUser();
        }

        // A fresh request is sent every time data is initialised.
        apiCalling();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnAdd:
                replaceFragment(NewFragmentActivty4.getInstance(new Bundle(), getString(R.string.header), -1), false, false, true, "");
                break;

        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

    }

    public void apiCalling() {
        // Must run first so postObject is rebuilt with the current user's admin id before it is
        // serialised.
        saveDateinModel();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The id 104 tags this request; onPostExecution handles only replies carrying that id.
            callPostMethod(Keys.getUrl(), 104,
                    createJsonObject(postObject));
        } else {
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
        }

    }

    private void saveDateinModel() {

        postObject = new PriceRequestInfo();
        postObject.setMethod("pcec_auction_list_security");
        postObject.setAdminId(userObject.getAdminId());

    }

    private JSONObject createJsonObject(PriceRequestInfo object) {

        Gson gson = new Gson();
        JSONObject data = new JSONObject();
        try {
            // Gson turns the model into JSON text, which is parsed back into a JSONObject. If
            // parsing fails, the empty object made above is returned.
            data = new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onPostExecution(String s, int url) {
        super.onPostExecution(s, url);

        if (s != null && s.length() > 0) {
            // A reply starting with "<" is treated as markup rather than JSON, such as an HTML
            // error page, and is shown as-is in a dialog.
            if (s.startsWith("<")) {
                HttpUtils.showDialog(s, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

            } else if (104 == url) {
                try {

                    NewActivity4ResponsePostObject namePlateResponse = new Gson().fromJson(s, NewActivity4ResponsePostObject.class);
                    if (namePlateResponse != null) {
                        // Success needs both no error flag and status 200. An error with status
                        // 201 means the session has ended, so the user is sent to login. Any other
                        // pair, for example no error with status 201, shows the server message.
                        if (!namePlateResponse.getError() && namePlateResponse.getStatus() == 200) {
                            // The file directory from the reply is saved before the list is shown.
                            AppUtils.setFileDir(namePlateResponse.getData().getFileDir(), getActivity());
                            listData = namePlateResponse.getData().getPcec_auctions();
                            loadLicenseInList(listData);
                        } else if (namePlateResponse.getError() && namePlateResponse.getStatus() == 201) {
                            AppUtils.showMessageAndRedirectToLogin(getActivity(), namePlateResponse.getMessage());
                        } else {
                            HttpUtils.showDialog(namePlateResponse.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the reply ends here, including a
                    // missing data object or list, so the user sees this message instead.
                    HttpUtils.showDialog("No Record found.", getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                }
            }
        }
    }

    private void loadLicenseInList(List<PcecAuctions> list) {
        // Replaces the adapter on each non-empty reply. An empty list only swaps visibility and
        // leaves any earlier adapter in place.
        if (list.size() > 0) {
            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);
            iDsListAdapter = new PcecAdapter(getActivity(), list, this);
            rvIds.setAdapter(iDsListAdapter);

        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the fragment with its arguments, header title and icon id; callers here pass -1 for
     * the icon.
     */
    public static NewFragmentActivity4Listing getInstance(Bundle saveInstance, String headerTitle, int noIcon) {
        NewFragmentActivity4Listing f = new NewFragmentActivity4Listing();
        f.setArguments(saveInstance);
        f.setFragmentTitle(headerTitle);
        f.setFragmentIconId(noIcon);
        return f;
    }

    /**
     * Case-insensitive substring match on each record's id. For example, "ab" matches "XAB12" but
     * not "X1B2". When nothing matches, the adapter is not updated, so the previously shown rows
     * stay on screen.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        List<PcecAuctions> filterdNames = new ArrayList<>();
        //looping through existing elements
        for (PcecAuctions s : listData) {
            //if the existing elements contains the search input
            if (s.getPceca_id().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        filteredListData.clear();

        filteredListData.addAll(filterdNames);
        if (filteredListData.size() > 0) {
            // replaces the adapter's items with the filtered list and refreshes it
            iDsListAdapter.getItem(filteredListData);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.Listing));
        String dateFormatLoc;
        String label;
        // Logs the location-based time when a location fix exists, otherwise the device time,
        // tagged with which source was used.
        if (BaseFragment.myLocation != null) {
            dateFormatLoc = getDateFromLocation();
            label = "Location Time";
        } else {
            dateFormatLoc = getSystemDate();
            label = "System Time";
        }
        Log.d(label, dateFormatLoc);
        hideToolBarSync();
    }

    @Override
    public void onViewClick(View view, int position) {
        Log.e(getClass().getName(), "position =" + position);
        try {
            // The position is looked up in the rows shown. Any failure is caught, so the tap simply
            // does nothing.
            PcecAuctions pcecAuctions = iDsListAdapter.items.get(position);
            Bundle bundle = new Bundle();
            // The chosen record is passed whole as a Serializable under the shared bundle key, for
            // the detail screen to read.
            bundle.putSerializable(AppConstants.BUNDLE_KEY, pcecAuctions);
            replaceFragment(NewFragmentActivity4Detail.getInstance(bundle, getString(R.string.header), -1), true, false, true, "");

        } catch (Exception e) {

        }

    }
}
