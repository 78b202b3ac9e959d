/*
 * Collects a price inspection form, checks it, and sends it as JSON. The pickers and the district
 * and tehsil fields are filled from the stored login response, and checkbox and radio handlers
 * show, hide and uncheck the fields that isValidateForm later reads. On submit, a valid form is
 * copied into a fresh NewActivity1PostObject by saveDateinModel. It is then posted with request
 * code 103 when a network is available, or stored in the local database under the URL with 103
 * appended. Server replies come back in onPostExecution, and photos arrive in onActivityResult as
 * base64 strings kept in fields until submit.
 */
package com.valletia.kpinspection.fragments.kpi;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.HttpUtils;
import com.google.gson.Gson;
import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.ssl.NetworkUtils;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.google.android.material.textfield.TextInputLayout;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity1PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.InspectionItem;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.Pack;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment listens for its own clicks, radio changes, picker selections and picture-grid
 * removals, so every user action in the form lands in one of the callbacks below.
 */
public class NewFragmentActivity1 extends BaseFragment
        implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {
    /**
     * Numeric entries such as fine, arrest and hoarding count are kept as text and parsed only
     * when validating or saving, with unparsable text read as 0.
     */
    private EditText edtShopAddress, edtCellNo, edtHoardingCount, edtRemarks, edtFine, edtFIR, edtArrest;
    private RadioGroup rgMarketType, radioOffences;
    public LinearLayout llActionTyp, llHoarding, llImageReceipt, llImagePremises;
    private RadioButton radioOverCharging, radioPriceRateListNotDisplayed, radioHoarding, radioHoardingInspection, radioAdultrations, radioOtherOffence, radioNoOffence,
            rbPermanentMarket, rbOpenMarket;
    private CheckBox ChkBoxWarning, ChkBoxFine, ChkBoxFIR, ChkBoxArrest, ChkBoxPremisesSealed, cbAuth;
    private EditText etDistrict, etDivision, etTehsil;
    public TextInputLayout til_Markets;
    private TextView tv_Markets;
    private EditText et_Markets, et_Items;
    private EditText et_HoardingQuantityName;//bag name
    private ImageView imageReceipt, imagePremises;
    public ImageView ivPremises;
    public ImageView ivFine, ivInspection;
    public FrameLayout flPremises, flFine, flInspection;
    private Button btnSubmit;
    /**
     * Rebuilt from scratch by saveDateinModel on each submit, so it always reflects the form as it
     * was when Submit was pressed.
     */
    public NewActivity1PostObject postObject;
    /**
     * Base64 text of the latest premises and fine photos; an empty string means no photo, and
     * validation treats anything shorter than 50 characters as missing.
     */
    public String strPremises = "", strFine = "", strInspection = "";
    private User userObject = new User();
    private List<MarketsOfTehsil> markets_of_tehsils = new ArrayList<>();
    private List<InspectionItem> inspectionItems = new ArrayList<>();
    private List<Pack> packs = new ArrayList<>();
    private TextView tvAuth;

    /**
     * One shared buffer for all three pickers: itemSpinner, marketSpinner and packsSpinner each
     * clear and refill it, and onViewClick(String, int) reads the selected id back from it.
     */
    private ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
    /**
     * Inspection photos to be sent; onClick refuses a new capture once it holds 3, and the same
     * list instance is handed to the picture adapter.
     */
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();
    /**
     * Ids chosen in the pickers; -1 means nothing chosen, and it is sent as "-1" if still unset at
     * submit.
     */
    public int market_Id = -1, item_Id = -1, bagid = -1;
    public PicGridAdapter recordsListAdapter;
    public RecyclerView rvRecords;

    /**
     * Builds the fragment and sets its arguments, title and icon before it is attached, which is
     * the only setup the constructor path gets.
     */
    public static NewFragmentActivity1 getInstance(Bundle args, String title, int iconResId) {
        NewFragmentActivity1 fragment = new NewFragmentActivity1();
        fragment.setArguments(args);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconResId);
        return fragment;
    }

    /**
     * Called by the picture grid when a photo is removed; because the adapter was built on this
     * same list, removing the entry and notifying the adapter updates both the grid and what will
     * be submitted.
     */
    @Override
    public void onViewClick(View view, int position) {
        inspectionPicObjects.remove(position);
        recordsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit runs validation first; saveDateinModel reads myLocation unguarded and is only
        // reached after isValidateForm has confirmed it is not null.
        if (id == R.id.btnSubmit) {
            boolean isFormValidated = isValidateForm();
            if (isFormValidated) {
                saveDateinModel();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The request code 103 given here is the one onPostExecution checks to handle
                    // this form's reply.
                    callPostMethod(Keys.getUrl(), 103, createJsonObject(postObject));
                } else {
                    try {
                        String url = Keys.getUrl() + 103;
                        // Offline path: the same JSON is queued with the URL that has 103
                        // appended, and a positive row id means it was stored.
                        long id1 = pushUnsentDataInDB(createJsonObject(postObject).toString(), url);
                        if (id1 > 0) {
                            // Request code 1 on this dialog makes onDialogPositiveButtonClick
                            // leave the screen once the user confirms.
                            HttpUtils.showInfoDialog(getActivity(), getResources().getString(R.string.record_has_been_saved_on_device), "Ok", this, 1);
                        } else {
                            HttpUtils.showDialog(getResources().getString(R.string.issue_saving_on_device), getResources().getString(R.string.app_name), getActivity(), true, false, getResources().getString(R.string.ok), "", false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (id == R.id.et_HoardingQuantityName) {
            // Each picker rebuilds the shared spinnerObjects list just before it opens, so
            // selection positions match the list the user saw.
            loadSpinner(getResources().getString(R.string.HoardingCountName), packsSpinner(), et_HoardingQuantityName, bagid, this);
        } else if (id == R.id.et_Markets) {
            loadSpinner(getResources().getString(R.string.markets_of_tehsils), marketSpinner(), et_Markets, market_Id, this);
        } else if (id == R.id.et_Items) {
            loadSpinner(getResources().getString(R.string.Items), itemSpinner(), et_Items, item_Id, this);
        } else if (id == R.id.ChkBoxWarning) {
            // A checkbox click delivers its new state, which is passed on so the handler can show
            // its fields or uncheck conflicting actions.
            setWarningCheckboxClick(ChkBoxWarning.isChecked());
        } else if (id == R.id.ChkBoxFine) {
            setFineCheckboxClick(ChkBoxFine.isChecked());
        } else if (id == R.id.ChkBoxFIR) {
            setFIRCheckboxClick(ChkBoxFIR.isChecked());
        } else if (id == R.id.ChkBoxArrest) {
            setArrestCheckboxClick(ChkBoxArrest.isChecked());
        } else if (id == R.id.ChkBoxPremisesSealed) {
            setShopSealedCheckboxClick(ChkBoxPremisesSealed.isChecked());
        } else if (id == R.id.flPremises) {
            takePictures(flPremises);
        } else if (id == R.id.flInspection) {
            // At most three inspection photos: with 0, 1 or 2 held a capture starts, and with 3 a
            // toast is shown instead.
            int picSize = inspectionPicObjects.size();
            if (picSize < 3) {
                takePictures(flInspection);
            } else {
                Toast.makeText(getActivity(), "no more pics allow", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.flFine) {
            takePictures(flFine);
        }
    }

    /**
     * Converts the model through Gson's JSON tree into an org.json object. If parsing that text
     * fails, the empty JSONObject created first is returned, so callers never receive null.
     */
    private JSONObject createJsonObject(NewActivity1PostObject postObject) {
        Gson gson = new Gson();
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(gson.toJsonTree(postObject).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    /**
     * Runs every check even after a failure, and each failing check overwrites warningStr. Only
     * the last failing check's message is shown. For example, with empty remarks and no location
     * fix, valid is false and the toast shows the location message, because that check comes last.
     */
    private boolean isValidateForm() {
        String warningStr = "";
        boolean valid = true;
        String edtCellNoS = edtCellNo.getText().toString();
        String edtFIRS = edtFIR.getText().toString();
        int intEdtFineS = 0;
        int intedtArrestS = 0;
        String remarks = edtRemarks.getText().toString();
        long intgQuantity = 0;

        // Empty or non-numeric text leaves these at 0, which the later "<= 0" checks reject when
        // the matching action is ticked.
        try {
            intEdtFineS = Integer.parseInt(edtFine.getText().toString());
        } catch (Exception exp) {

        }
        try {
            intedtArrestS = Integer.parseInt(edtArrest.getText().toString());
        } catch (Exception exp) {

        }
        try {
            intgQuantity = Long.parseLong(edtHoardingCount.getText().toString());
        } catch (Exception exp) {

        }

        if (!cbAuth.isChecked()) {
            valid = false;
            warningStr = "Please, select " + getString(R.string.correct_information_agreement);
        }

        // The hoarding name and the hoarding count are both required only while the hoarding
        // offence is selected.
        if (radioHoarding.isChecked()) {
            if (isEmpty(et_HoardingQuantityName)) {
                valid = false;
                warningStr = getString(R.string.please_enter_hoarding_name);
            }
        }

        if (radioHoarding.isChecked()) {
            if (intgQuantity <= 0) {
                valid = false;
                warningStr = getString(R.string.please_enter_hoarding_count);
            }
        }

        if (remarks == null || remarks.equalsIgnoreCase("")) {
            valid = false;
            warningStr = getString(R.string.please_enter_remarks);
        }

        // Each listed offence needs at least one action type; hoarding, hoarding inspection and no
        // offence are not part of this check.
        if (radioOverCharging.isChecked() || radioPriceRateListNotDisplayed.isChecked() || radioAdultrations.isChecked() || radioOtherOffence.isChecked()) {
            if (!ChkBoxWarning.isChecked() && !ChkBoxFine.isChecked() && !ChkBoxFIR.isChecked() && !ChkBoxArrest.isChecked() && !ChkBoxPremisesSealed.isChecked()) {
                valid = false;
                warningStr = getString(R.string.Action_Type_are_required);
            }
        }

        if (ChkBoxArrest.isChecked()) {
            if (intedtArrestS <= 0) {
                valid = false;
                warningStr = getString(R.string.please_enter_arrest);
            }
        }

        if (ChkBoxFIR.isChecked()) {
            if (edtFIRS.equalsIgnoreCase("")) {
                valid = false;
                warningStr = getString(R.string.please_enter_fir_no);
            }
        }

        if (ChkBoxPremisesSealed.isChecked()) {
            // Null, the empty default, or any string under 50 characters counts as no premises
            // photo; a real encoded picture is far longer.
            if (strPremises == null || strPremises.length() < 50) {
                valid = false;
                warningStr = getString(R.string.please_attach_premises_image);
            }
        }

        if (ChkBoxFine.isChecked()) {
            if (intEdtFineS <= 0) {
                valid = false;
                warningStr = getString(R.string.please_enter_fine);
            }
        }

        if (ChkBoxFine.isChecked()) {
            if (strFine == null || strFine.length() < 50) {
                valid = false;
                warningStr = getString(R.string.please_attach_fine_receipt_image);
            }
        }

        // validateMobile returning anything other than an empty string is treated as the error
        // message, which is both shown on the field and used as the warning.
        if (!AppUtils.validateMobile(edtCellNoS, getContext()).equalsIgnoreCase("")) {
            valid = false;
            warningStr = AppUtils.validateMobile(edtCellNoS, getContext());
            edtCellNo.setError(warningStr);
        }

        if (isEmpty(edtShopAddress)) {
            valid = false;
            edtShopAddress.setError(getResources().getString(R.string.please_enter_ShopAddress));
            warningStr = getString(R.string.please_enter_ShopAddress);
        }

        if (isEmpty(et_Items)) {
            valid = false;
            et_Items.setError(getResources().getString(R.string.please_fill));
            warningStr = getString(R.string.please_select_item);
        }

        // A market is required only for a permanent market; choosing open market hides the field
        // and resets market_Id to -1.
        if (rbPermanentMarket.isChecked()) {
            if (isEmpty(et_Markets)) {
                valid = false;
                et_Markets.setError(getResources().getString(R.string.please_fill));
                warningStr = getString(R.string.please_select_market);
            }
        }

        // Submission needs a location fix because saveDateinModel writes its latitude and
        // longitude into the request.
        if (myLocation == null) {
            valid = false;
            warningStr = getString(R.string.Please_while_updating_your_location);
        }

        if (!warningStr.equals("")) {
            Toast tost = Toast.makeText(getContext(), warningStr, Toast.LENGTH_SHORT);
            tost.setGravity(Gravity.CENTER, 0, 0);
            tost.show();
        }

        return valid;
    }

    /**
     * Each entry shows the item name and carries the item id as a string in titleAr; for example,
     * an item with id 7 at index 2 becomes title name, titleAr "7", later parsed back to item_Id
     * 7.
     */
    private ArrayList<SpinnerObject> itemSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < inspectionItems.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(inspectionItems.get(i).getItemName());
            spinnerObject.setTitleAr(String.valueOf(inspectionItems.get(i).getItemId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Same pattern for markets: the market name is the title and its id is stored as text in
     * titleAr for onViewClick to parse.
     */
    private ArrayList<SpinnerObject> marketSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < markets_of_tehsils.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(markets_of_tehsils.get(i).getMotName());
            spinnerObject.setTitleAr(String.valueOf(markets_of_tehsils.get(i).getMotId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Same pattern for packs: the pack name is the title and its bag id goes into titleAr.
     */
    private ArrayList<SpinnerObject> packsSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < packs.size(); i++) {
            SpinnerObject spinnerObject = JsonUtils.createSpinnerObject(i);
            spinnerObject.setTitle(packs.get(i).getName());
            spinnerObject.setTitleAr(String.valueOf(packs.get(i).getBagid()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Returns the database row id of the queued request; onClick treats values above 0 as a
     * successful save.
     */
    private long pushUnsentDataInDB(String message, String url) throws JSONException {


        long id = mDbManager.insertUnsentRecord(message, url);
        return id;

    }

    /**
     * Builds the request body from the current widget state. It must run after isValidateForm
     * because it reads myLocation directly. Every checkbox and offence radio is sent as "1" or
     * "0", and the picker ids are sent even when still -1.
     */
    private void saveDateinModel() {

        postObject = new NewActivity1PostObject();
        postObject.setMethod("price_inspection_security");
        postObject.setMagistrateid(userObject.getAdminId());
        postObject.setDistrictid(etDistrict.getText().toString());
        postObject.setTehsilid(etTehsil.getText().toString());
        postObject.setItemID(String.valueOf(item_Id));
        String chkBoxWarning = ChkBoxWarning.isChecked() ? "1" : "0";
        String chkBoxFine = ChkBoxFine.isChecked() ? "1" : "0";
        String chkBoxFIR = ChkBoxFIR.isChecked() ? "1" : "0";
        String chkBoxArrest = ChkBoxArrest.isChecked() ? "1" : "0";
        String chkBoxPremisesSealed = ChkBoxPremisesSealed.isChecked() ? "1" : "0";
        postObject.setWarning(chkBoxWarning);
        postObject.setFine(chkBoxFine);
        postObject.setFir(chkBoxFIR);
        postObject.setArrest(chkBoxArrest);
        postObject.setPremisessealed(chkBoxPremisesSealed);
        postObject.setRemarks(edtRemarks.getText().toString());
        postObject.setFirtext(edtFIR.getText().toString());
        postObject.setArresttext(edtArrest.getText().toString());
        postObject.setShopAddress(edtShopAddress.getText().toString());
        postObject.setCellNo(edtCellNo.getText().toString());
        postObject.setLatitude(String.valueOf(myLocation.getLatitude()));
        postObject.setLongitude(String.valueOf(myLocation.getLongitude()));
        postObject.setMarketId(String.valueOf(market_Id));
        String radioButtonOverCharging = radioOverCharging.isChecked() ? "1" : "0";
        String radioButtonPriceRateListNotDisplayed = radioPriceRateListNotDisplayed.isChecked() ? "1" : "0";
        String radioButtonHoarding = radioHoarding.isChecked() ? "1" : "0";
        String radioButtonHoardingInspection = radioHoardingInspection.isChecked() ? "1" : "0";
        String radioButtonAdultrations = radioAdultrations.isChecked() ? "1" : "0";
        String radioButtonOtherOffence = radioOtherOffence.isChecked() ? "1" : "0";
        String radioButtonNoOffence = radioNoOffence.isChecked() ? "1" : "0";

        postObject.setOverCharging(radioButtonOverCharging);
        postObject.setPriceRateListNotDisplayed(radioButtonPriceRateListNotDisplayed);
        postObject.setHoarding(radioButtonHoarding);
        postObject.setHoardingInspection(radioButtonHoardingInspection);
        postObject.setAdultrations(radioButtonAdultrations);
        postObject.setOtherOffence(radioButtonOtherOffence);
        postObject.setNoOffence(radioButtonNoOffence);
        postObject.setBagid(String.valueOf(bagid));
        // Unparsable or empty hoarding count is sent as "0".
        int quantity = 0;
        try {
            quantity = Integer.parseInt(edtHoardingCount.getText().toString());
        } catch (Exception e) {
        }
        postObject.setBagcount(String.valueOf(quantity));
        postObject.setFinetext(edtFine.getText().toString());
        // The photo strings are sent as data URIs; with no fine photo taken this is the prefix
        // followed by an empty string.
        postObject.setImagefine("data:image/png;base64," + strFine);
        postObject.setImageReceipt("");
        postObject.setImageNoAction("");
        postObject.setImagesealed("data:image/png;base64," + strPremises);

        // Photos are stored as bare base64 by onActivityResult and get the data URI prefix only
        // here, checked per picture.
        for (InspectionPicObject pic : inspectionPicObjects) {
            // a repeated submit must not prefix the same picture twice
            String image = pic.getImage();
            if (image == null || !image.startsWith("data:image/png;base64,")) {
                pic.setImage("data:image/png;base64," + image);
            }
        }
        postObject.setInspectionPicture(inspectionPicObjects);
        postObject.setInspection_date_time(getSystemDate());
    }

    /**
     * Creates a new adapter over the given list each time a photo is added, so the grid always
     * shows the list as it now is.
     */
    private void setPicAdapter(ArrayList<InspectionPicObject> arrayList) {
        recordsListAdapter = new PicGridAdapter(getActivity(), arrayList, this);
        rvRecords.setAdapter(recordsListAdapter);
    }

    /**
     * Both radio groups share onCheckedChanged, which tells them apart by the checked button's id.
     */
    @Override
    public void attachListeners() {
        flPremises.setOnClickListener(this);
        flFine.setOnClickListener(this);
        et_Markets.setOnClickListener(this);
        et_Items.setOnClickListener(this);
        et_HoardingQuantityName.setOnClickListener(this);
        ChkBoxWarning.setOnClickListener(this);
        ChkBoxFine.setOnClickListener(this);
        ChkBoxFIR.setOnClickListener(this);
        ChkBoxArrest.setOnClickListener(this);
        ChkBoxPremisesSealed.setOnClickListener(this);
        rgMarketType.setOnCheckedChangeListener(this);
        radioOffences.setOnCheckedChangeListener(this);
        flInspection.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity1_new_layout;
    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    /**
     * Must run before attachListeners and the other methods, since they use these views without
     * null checks; the picture grid is laid out three per row.
     */
    @Override
    public void initializeControls(View view) {
        etDivision = view.findViewById(R.id.etDivision);
        etDistrict = view.findViewById(R.id.etDistrict);
        etTehsil = view.findViewById(R.id.etTehsil);
        til_Markets = view.findViewById(R.id.til_Markets);
        tv_Markets = view.findViewById(R.id.tv_Markets);
        tvAuth = view.findViewById(R.id.tvAuth);
        et_Markets = view.findViewById(R.id.et_Markets);
        et_Items = view.findViewById(R.id.et_Items);
        et_HoardingQuantityName = view.findViewById(R.id.et_HoardingQuantityName);
        edtShopAddress = view.findViewById(R.id.edtShopAddress);
        edtCellNo = view.findViewById(R.id.edtCellNo);
        edtHoardingCount = view.findViewById(R.id.edtHoardingCount);

        edtRemarks = view.findViewById(R.id.edtRemarks);
        edtFine = view.findViewById(R.id.edtFine);
        edtFIR = view.findViewById(R.id.edtFIR);
        edtArrest = view.findViewById(R.id.edtArrest);
        llActionTyp = view.findViewById(R.id.llActionTyp);
        llHoarding = view.findViewById(R.id.llHoarding);
        llImageReceipt = view.findViewById(R.id.llImageReceipt);
        rbPermanentMarket = view.findViewById(R.id.rbPermanentMarket);
        rbOpenMarket = view.findViewById(R.id.rbOpenMarket);
        llImagePremises = view.findViewById(R.id.llImagePremises);
        rgMarketType = view.findViewById(R.id.rgMarketType);
        radioOffences = view.findViewById(R.id.radioOffences);
        radioOverCharging = view.findViewById(R.id.radioOverCharging);
        radioPriceRateListNotDisplayed = view.findViewById(R.id.radioPriceRateListNotDisplayed);
        radioHoarding = view.findViewById(R.id.radioHoarding);
        radioHoardingInspection = view.findViewById(R.id.radioHoardingInspection);
        radioAdultrations = view.findViewById(R.id.radioAdultrations);
        radioOtherOffence = view.findViewById(R.id.radioOtherOffence);
        radioNoOffence = view.findViewById(R.id.radioNoOffence);
        ChkBoxWarning = view.findViewById(R.id.ChkBoxWarning);
        ChkBoxFine = view.findViewById(R.id.ChkBoxFine);
        ChkBoxFIR = view.findViewById(R.id.ChkBoxFIR);
        ChkBoxArrest = view.findViewById(R.id.ChkBoxArrest);
        ChkBoxPremisesSealed = view.findViewById(R.id.ChkBoxPremisesSealed);
        imageReceipt = view.findViewById(R.id.imageReceipt);
        imagePremises = view.findViewById(R.id.imagePremises);
        ivPremises = view.findViewById(R.id.ivPremises);
        flPremises = view.findViewById(R.id.flPremises);
        flFine = view.findViewById(R.id.flFine);
        flInspection = view.findViewById(R.id.flInspection);
        cbAuth = view.findViewById(R.id.cbAuth);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        rvRecords = view.findViewById(R.id.rvRecords);
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * Reads the login response saved at sign-in. If it is missing, reports an error or has no
     * data, the empty default lists and user stay in place, so the pickers open empty.
     */
    @Override
    public void initializeData() {
        String loginResponse = AppUtils.getLoginResponse(getActivity());
        LoginResponseInfo info = new Gson().fromJson(loginResponse, LoginResponseInfo.class);
        if (info != null && !info.getError() && info.getData() != null) {
            userObject = info.getData().getUser();
            etDistrict.setText(info.getData().getDistrictName());
            etDivision.setText(info.getData().getDivisionName());
            etTehsil.setText(info.getData().getTehsilName());
            // The agreement text shown beside cbAuth is built from the admin name, the tehsil name
            // and a string resource.
            String authStr = "I " + userObject.getAdminName() + " " + info.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin);
            tvAuth.setText(authStr);
            // These lists feed the three pickers through itemSpinner, marketSpinner and
            // packsSpinner.
            markets_of_tehsils = info.getData().getMarketsOfTehsils();
            inspectionItems = info.getData().getInspectionItems();
            packs = info.getData().getPack();
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picture is read from the one shared AppConstants.emptyFile. A length of 0 means
        // nothing was written, for example when the camera gave no file, and the result is
        // ignored.
        if (resultCode == getActivity().RESULT_OK) {

            if (AppConstants.emptyFile.length() > 0) {

                // The photo is decoded, rotated to match its orientation data and resized before
                // encoding, so every stored string comes from the resized bitmap.
                Bitmap photoBitmap = BitmapFactory.decodeFile(AppConstants.emptyFile.toString());
                photoBitmap = ImageHelper.getInstance().fixOrientation(photoBitmap, AppConstants.emptyFile);
                Bitmap resizedPhotoBitmapFalse = ImageHelper.getInstance().resizeBitmap(getResources(), photoBitmap, 279, 243);

                // Code 1 fills the premises photo, code 2 the fine receipt photo and code 3
                // appends one inspection photo to the list.
                if (requestCode == 1) {
                    strPremises = ImageHelper.getInstance().encodeToBase64(resizedPhotoBitmapFalse);
                    imagePremises.setVisibility(VISIBLE);
                    imagePremises.setImageBitmap(resizedPhotoBitmapFalse);
                } else if (requestCode == 2) {
                    strFine = ImageHelper.getInstance().encodeToBase64(resizedPhotoBitmapFalse);
                    imageReceipt.setVisibility(VISIBLE);
                    imageReceipt.setImageBitmap(resizedPhotoBitmapFalse);
                } else if (requestCode == 3) {
                    InspectionPicObject pic = new InspectionPicObject();
                    pic.setImage(ImageHelper.getInstance().encodeToBase64(resizedPhotoBitmapFalse));
                    inspectionPicObjects.add(pic);
                    setPicAdapter(inspectionPicObjects);
                }
                // Deleting the file drops its length to 0, so a later result with nothing newly
                // written is ignored instead of reusing this picture.
                AppConstants.emptyFile.delete();
            }
        }
    }

    /**
     * Handles both the offence group and the market type group. For the offence buttons, the
     * button just checked reports true, so its state decides what setNoOffenceRadioButtonClick
     * receives.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        RadioButton checkedRadioButton = group.findViewById(checkedId);
        boolean isChecked = checkedRadioButton.isChecked();

        switch (checkedId) {
            case R.id.radioOverCharging:
            case R.id.radioPriceRateListNotDisplayed:
            case R.id.radioAdultrations:
            case R.id.radioOtherOffence:
                // Negated to false, so setNoOffenceRadioButtonClick shows the action-type section
                // for these offences.
                isChecked = !isChecked;
                setNoOffenceRadioButtonClick(isChecked);
                break;
            case R.id.radioHoarding:
                // Passing false shows the action types, and the hoarding section is shown after
                // that call because setNoOffenceRadioButtonClick always hides it.
                setNoOffenceRadioButtonClick(!isChecked);
                llHoarding.setVisibility(VISIBLE);
                break;
            case R.id.radioHoardingInspection:
                // Passing true clears and hides all action types, as for no offence.
                setNoOffenceRadioButtonClick(isChecked);
                break;
            case R.id.radioNoOffence:
                setNoOffenceRadioButtonClick(isChecked);
                llHoarding.setVisibility(GONE);
                break;
            case R.id.rbPermanentMarket:
                tv_Markets.setVisibility(VISIBLE);
                // Switching market type clears the chosen market text so a market from the earlier
                // choice is not shown.
                et_Markets.setText("");
                til_Markets.setVisibility(VISIBLE);
                break;
            case R.id.rbOpenMarket:
                // Open market sends -1 as the market id, since no market is picked.
                market_Id = -1;
                tv_Markets.setVisibility(GONE);
                et_Markets.setText("");
                til_Markets.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Code 1 is used both for the saved-on-device dialog and for the server success dialog, so
        // either closes this screen.
        if (requestCode == 1) {
            getActivity().onBackPressed();

        }
    }

    @Override
    public void onMultipleClick(String tag, ArrayList<SpinnerObject> selectedFeatures) {
        Log.d("Multi click 2", "2");
        if (tag.equalsIgnoreCase(getResources().getString(R.string.nature_of_violation))) {


        }
    }

    @Override
    public void onPostExecution(String result, int requestCode) {
        // A reply starting with "<" is treated as markup rather than JSON and shown to the user as
        // it is.
        if (result != null && result.length() > 0) {

            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                return;
            }
            if (103 == requestCode) {
                // A reply that is not JSON parses to null and is not shown.
                FormResponseObject responseObject = JsonUtils.fromJson(result, FormResponseObject.class);
                if (responseObject != null) {
                    // Success needs both no error flag and status 200; an error with status 201
                    // sends the user back to login, and every other combination shows the server
                    // message.
                    if (!responseObject.isError() && responseObject.getStatus() == 200) {

                        HttpUtils.showInfoDialog(getActivity(), responseObject.getMessage(), "Ok", this, 1);

                    } else if (responseObject.isError() && responseObject.getStatus() == 201) {
                        AppUtils.showMessageAndRedirectToLogin(getActivity(), responseObject.getMessage());
                    } else {
                        HttpUtils.showDialog(responseObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }
            }
        }
    }

    /**
     * Sets the screen title and logs either the location time or the system time, depending on
     * whether a location fix exists yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        String date;
        String title;
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(" ").append(getString(R.string.inspection));
        setNavigationTitle(stringBuilder.toString());

        if (myLocation != null) {
            date = getDateFromLocation();
            title = "Location Time";
        } else {
            date = getSystemDate();
            title = "System Time";
        }
        Log.d(title, date);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    /**
     * The tag names the picker that produced the selection, and the position indexes the shared
     * spinnerObjects list as the last picker built it; titleAr holds the id as text.
     */
    @Override
    public void onViewClick(String tag, int selectedPosition) {
        if (tag.equalsIgnoreCase(getString(R.string.markets_of_tehsils))) {
            market_Id = Integer.parseInt(spinnerObjects.get(selectedPosition).getTitleAr());
        }
        if (tag.equalsIgnoreCase(getString(R.string.Items))) {
            item_Id = Integer.parseInt(spinnerObjects.get(selectedPosition).getTitleAr());
        }
        if (tag.equalsIgnoreCase(getString(R.string.HoardingCountName))) {
            bagid = Integer.parseInt(spinnerObjects.get(selectedPosition).getTitleAr());
        }
    }

    /**
     * Any firm action (arrest, FIR, fine, sealed) unchecks warning. setChecked does not fire the
     * click listener, so the warning handler does not run here.
     */
    public void setArrestCheckboxClick(boolean isChecked) {
        if (isChecked) {
            ChkBoxWarning.setChecked(false);
            edtArrest.setVisibility(VISIBLE);
        } else {
            edtArrest.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same rule as arrest: ticking FIR unchecks warning, and the FIR number field is shown only
     * while FIR is ticked.
     */
    public void setFIRCheckboxClick(boolean isChecked) {
        if (isChecked) {
            ChkBoxWarning.setChecked(false);
            edtFIR.setVisibility(VISIBLE);
        } else {
            edtFIR.setVisibility(INVISIBLE);
        }
    }

    /**
     * The receipt photo area is shown only while fine is ticked, which matches the fine-photo
     * check in isValidateForm.
     */
    public void setFineCheckboxClick(boolean isChecked) {
        if (isChecked) {
            ChkBoxWarning.setChecked(false);
            edtFine.setVisibility(VISIBLE);
            llImageReceipt.setVisibility(VISIBLE);
            imageReceipt.setVisibility(VISIBLE);
        } else {
            edtFine.setVisibility(INVISIBLE);
            llImageReceipt.setVisibility(GONE);
            imageReceipt.setVisibility(GONE);
        }
    }

    /**
     * Always hides and clears the hoarding inputs and resets bagid to -1, whichever way it is
     * called. With true it also unchecks and empties every action and hides the action-type
     * section; with false it only shows that section.
     */
    public void setNoOffenceRadioButtonClick(boolean isChecked) {
        llHoarding.setVisibility(GONE);
        edtHoardingCount.setText("");
        et_HoardingQuantityName.setText("");
        bagid = -1;
        if (isChecked) {
            ChkBoxWarning.setChecked(false);
            ChkBoxFine.setChecked(false);
            ChkBoxFIR.setChecked(false);
            ChkBoxArrest.setChecked(false);
            ChkBoxPremisesSealed.setChecked(false);
            edtFine.setVisibility(INVISIBLE);
            edtFIR.setVisibility(INVISIBLE);
            edtArrest.setVisibility(INVISIBLE);
            edtFine.setText("");
            edtFIR.setText("");
            edtArrest.setText("");
            llActionTyp.setVisibility(GONE);
            llImageReceipt.setVisibility(GONE);
            imageReceipt.setVisibility(GONE);
            llImagePremises.setVisibility(GONE);
            imagePremises.setVisibility(GONE);
        } else {
            llActionTyp.setVisibility(VISIBLE);
        }
    }

    /**
     * The premises photo area is visible only while sealed is ticked, matching the premises-photo
     * check in isValidateForm.
     */
    public void setShopSealedCheckboxClick(boolean isChecked) {
        if (isChecked) {
            ChkBoxWarning.setChecked(false);
            llImagePremises.setVisibility(VISIBLE);
            imagePremises.setVisibility(VISIBLE);
        } else {
            llImagePremises.setVisibility(GONE);
            imagePremises.setVisibility(GONE);
        }
    }

    /**
     * Warning excludes the other actions. Because setChecked does not fire their click handlers,
     * this method hides their text fields itself.
     */
    public void setWarningCheckboxClick(boolean isChecked) {
        if (isChecked) {
            ChkBoxFine.setChecked(false);
            ChkBoxFIR.setChecked(false);
            ChkBoxArrest.setChecked(false);
            ChkBoxPremisesSealed.setChecked(false);
            edtFine.setVisibility(INVISIBLE);
            edtFIR.setVisibility(INVISIBLE);
            edtArrest.setVisibility(INVISIBLE);
        }
    }
}
