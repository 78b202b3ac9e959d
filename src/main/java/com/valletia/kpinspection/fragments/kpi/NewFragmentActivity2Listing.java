/*
 * Fetches the admin's ARC inspection records from the server and lists them with a search box.
 * initializeData reads the admin from the stored login and calls apiCalling, which posts a request
 * with code 104. onPostExecution parses the reply, saves the file directory that the detail screen
 * uses to build image paths, keeps the full list and builds the adapter. Typing narrows the shown
 * rows by ARC id. Tapping a row opens NewFragmentActivity2Detail with that record in its
 * arguments, and the add button opens NewFragmentActivity2.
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
import app.net.ssl.ApiTask;
import app.net.ssl.NetworkUtils;
import app.adapters.ArcListAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list.Iarc;
import com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list.InspectionARCLlistResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.Fruit;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.login.Vegetable;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivity2Listing extends BaseFragment implements DialogClickCallback, ArcListAdapter.ArcCallback {


    private TextView noRecordFound;
    public EditText etsearch;
    private Button btnAdd;
    public RecyclerView rvIds;
    public ArcListAdapter iDsListAdapter;
    private User userObject = new User();
    private List<Fruit> fruits = new ArrayList<>();
    private List<Vegetable> vegetables = new ArrayList<>();

    public PriceRequestInfo postObject;
    /**
     * Holds the full list from the last successful reply, and filter always searches this, not the
     * rows on screen.
     */
    private List<Iarc> complaintArrayList = new ArrayList<>();

    /**
     * Refilled in place by filter and handed to the adapter as the rows to show.
     */
    private ArrayList<Iarc> filteredComplaint = new ArrayList<>();


    private List<Iarc> lisdata = new ArrayList<>();

    public static NewFragmentActivity2Listing getInstance(Bundle bundle, String title, int fragmentIconId) {
        NewFragmentActivity2Listing fragment = new NewFragmentActivity2Listing();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(fragmentIconId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_activitynew2_listing;
    }

    @Override
    public void initializationBundle(Bundle extras) {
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

        LoginResponseInfo loginResponseInfo = new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (loginResponseInfo != null && !loginResponseInfo.getError() && loginResponseInfo.getData() != null) {
            userObject = loginResponseInfo.getData().getUser();

        }
        // Must follow the login read because saveDateinModel takes the admin id from userObject.
        // Without a stored login, the id comes from a default User.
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
                // Runs after every edit, so each keystroke re-filters the full list.
                filter(editable.toString());
            }
        });


        btnAdd.setOnClickListener(this);
    }

    /**
     * Case-insensitive substring match on the ARC id; empty text matches every record. When
     * nothing matches, no rows are shown.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        java.util.ArrayList<Iarc> filterdNames = new java.util.ArrayList<>();

        //looping through existing elements
        for (Iarc s : complaintArrayList) {
            //if the existing elements contains the search input
            if (s.getIarcArcId().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        // Example: text "ab" against ids "AB12" and "X9" keeps only "AB12".
        this.filteredComplaint.clear();
        this.filteredComplaint.addAll(filterdNames);


        // iDsListAdapter exists only after a non-empty list has been loaded. A search that
        // matches nothing empties the rows shown.
        if (this.iDsListAdapter != null) {
            this.iDsListAdapter.updateComplaint(filteredComplaint);
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        switch (requestCode) {


        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {
        switch (requestCode) {

            case 0:
                break;
        }
    }

    /**
     * The request model is rebuilt before each call because createJsonObject serializes
     * postObject. Without a network, a dialog is shown and no request is sent.
     */
    public void apiCalling() {


        saveDateinModel();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Code 104 is the only code onPostExecution handles, so it must match the check there.
            callPostMethod(Keys.getUrl(), 104, createJsonObject(postObject));
        } else {
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
        }
    }

    @Override
    public void onPostExecution(String result, int requestCode) {
        super.onPostExecution(result, requestCode);

        // A null or empty reply is ignored silently.
        if (result == null || result.length() <= 0)
            return;

        // A reply starting with "<" is not JSON, for example an HTML error page, and it is shown
        // raw in a dialog.
        if (result.startsWith("<")) {
            HttpUtils.showDialog((result), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
        } else {
            if (104 == requestCode) {

                try {

                    InspectionARCLlistResponseInfo inspectionARCLlistResponseInfo = new Gson().fromJson(result, InspectionARCLlistResponseInfo.class);


                    if (inspectionARCLlistResponseInfo != null) {
                        // Success needs both no error flag and status 200. An error with status
                        // 201 sends the user back to login. Every other combination shows the
                        // server message.
                        if (!inspectionARCLlistResponseInfo.getError() && inspectionARCLlistResponseInfo.getStatus() == 200) {


                            // The detail screen reads this directory back with AppUtils.getFileDir
                            // and prefixes it to each picture name.
                            AppUtils.setFileDir(inspectionARCLlistResponseInfo.getData().getFileDir(), getActivity());
                            complaintArrayList = inspectionARCLlistResponseInfo.getData().getIarcs();
                            loadLicenseInList(complaintArrayList);
                        } else if (inspectionARCLlistResponseInfo.getError() && inspectionARCLlistResponseInfo.getStatus() == 201) {
                            AppUtils.showMessageAndRedirectToLogin(getActivity(), inspectionARCLlistResponseInfo.getMessage());
                        } else {
                            HttpUtils.showDialog((inspectionARCLlistResponseInfo.getMessage()), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    }
                } catch (Exception ex) {
                    // Any parse failure lands here, and so does a null data block or a null record
                    // list, since loadLicenseInList calls size on it. In every such case the user
                    // sees the same fixed message.
                    HttpUtils.showDialog((("No Record found.")), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                }
            }
        }
    }


    @Override
    public void onViewClick(View v, int position) {
        int pos = position;


        Log.e(getClass().getName(), "position =" + pos);

        try {

            // The position indexes the rows shown. An out-of-range position is swallowed and
            // nothing opens.
            Iarc iarc = iDsListAdapter.items.get(pos);

            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.BUNDLE_KEY, iarc);
            // The detail screen reads the record back from BUNDLE_KEY in its initializationBundle.
            replaceFragment(NewFragmentActivity2Detail.getInstance(bundle, getString(R.string.header), -1), true, false, true, "");
        } catch (Exception ex) {
        }


    }


    /**
     * Goes through a Gson JSON string to get an org.json object. Gson leaves out null fields by
     * default, so unset fields are not sent. If parsing fails, an empty object is returned.
     */
    private JSONObject createJsonObject(PriceRequestInfo obj) {
        Gson gson = new Gson();
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson = new JSONObject(gson.toJson(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramsJson;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();

        // Opens the entry form with an empty bundle, so no record is passed to it.
        if (id == R.id.btnAdd) {
            Bundle b = new Bundle();
            replaceFragment(NewFragmentActivity2.getInstance(b, getString(R.string.header), -1), false, false, true, "");
        }
    }

    /**
     * Builds an ApiTask with an empty JSON body and the given request code, then starts it at
     * once.
     */
    @Override
    public void callGetMethod(String url, int responseStatus_CODE) {
        JSONObject jsonObject_request = new JSONObject();
        ApiTask apiTask = new ApiTask(getActivity(), responseStatus_CODE, url, 1, jsonObject_request, "", false, this, true);
        apiTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        setNavigationTitle(getResources().getString(R.string.Listing));

        if (myLocation != null) {
            String date = getDateFromLocation();
            Log.d("Location Time", date);


        } else {
            String date = getSystemDate();
            Log.d("System Time", date);

        }

        hideToolBarSync();
    }


    /**
     * Each non-empty load creates a fresh adapter over the given list. An empty list leaves the
     * previous adapter field as it was and shows the no-record text instead. INVISIBLE keeps the
     * hidden view's space in the layout.
     */
    private void loadLicenseInList(List<Iarc> lisdata) {
        if (lisdata.size() > 0) {

            rvIds.setVisibility(View.VISIBLE);
            noRecordFound.setVisibility(View.INVISIBLE);

            iDsListAdapter = new ArcListAdapter(getActivity(), lisdata, this);

            rvIds.setAdapter(iDsListAdapter);

        } else {
            rvIds.setVisibility(View.INVISIBLE);
            noRecordFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates a new request each call, holding the server method name and the logged-in admin's
     * id.
     */
    private void saveDateinModel() {


        postObject = new PriceRequestInfo();
        postObject.setMethod("inspection_arc_list_security");
        postObject.setAdminId(userObject.getAdminId());


    }


}
