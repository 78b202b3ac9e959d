/*
 * Shows one saved price inspection in a detail form. `getInstance` puts the record's bundle into
 * the fragment's arguments. `initializationBundle` reads a `PriceInspection` from them into
 * `info`, and `initializeControls` binds the views. `initializeData` then merges the stored login
 * response (district, division, tehsil, markets, items) with the fields of `info`. It ticks a
 * radio button or checkbox for each flag equal to "1" and loads the fine-receipt and
 * sealed-premises pictures with Glide. It ends by adding one row per inspection picture to
 * `llInspectionImages`. `initializeData` dereferences both `info` and the bound views, so it
 * depends on the two earlier steps having run first.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import com.PITB.kpinspection.R;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity1PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.InspectionItem;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.Pack;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.price.InspectionPicture;
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceInspection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewFragmentActivity1Details extends BaseFragment implements
        DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {

    public NewActivity1PostObject postObject;
    public PicGridAdapter recordsListAdapter;
    public LinearLayout llActionTyp;
    public LinearLayout llHoarding;
    public LinearLayout llInspectionImages;
    public String strPremises = "";
    public String strFine = "";
    public TextInputLayout til_Markets;
    /**
     * The three ids start at -1, meaning nothing picked; `onViewClick(String, int)` replaces them
     * with the parsed title of the chosen spinner entry.
     */
    public int market_Id = -1;
    public int item_Id = -1;
    public int bagid = -1;
    public PriceInspection info = null;
    /**
     * Prefix joined to every stored picture file name before loading; it stays "" when
     * `getFileDir` throws, and the bare names are then passed to Glide.
     */
    public String fileDir = "";
    private EditText etDistrict, etDivision, etTehsil,
            edtShopAddress, edtCellNo, edtFine, edtFIR, edtArrest,
            edtHoardingCount, edtRemarks, edtHoardingQuanty, et_Items;
    private EditText et_Markets, et_HoardingQuantityName;
    private TextView tv_Markets, tvAuth, txtFine, txtPremises;
    private RadioButton rbPermanentMarket, rbOpenMarket;
    private RadioGroup rgMarketType;
    private User userObject = new User();
    private List<MarketsOfTehsil> markets_of_tehsils = new ArrayList<>();
    private List<InspectionItem> inspectionItems = new ArrayList<>();
    private List<Pack> packs = new ArrayList<>();
    private ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();
    private RadioButton radioOverCharging, radioPriceRateListNotDisplayed, radioHoarding, radioHoardingInspection,
            radioAdultrations, radioOtherOffence, radioNoOffence;
    private RadioGroup radioOffences;
    private CheckBox ChkBoxWarning, ChkBoxFine, ChkBoxFIR, ChkBoxArrest,
            ChkBoxPremisesSealed;
    private CheckBox cbAuth;
    private ImageView imageReceipt, imagePremises;

    /**
     * The bundle must carry a `PriceInspection` under `AppConstants.BUNDLE_KEY`, because
     * `initializationBundle` casts that entry and calls `getRemarks` on it.
     */
    public static NewFragmentActivity1Details getInstance(Bundle bundle, String title, int iconId) {
        NewFragmentActivity1Details frag = new NewFragmentActivity1Details();
        frag.setArguments(bundle);
        frag.setFragmentTitle(title);
        frag.setFragmentIconId(iconId);
        return frag;
    }

    @Override
    public void initializeControls(View rootView) {
        etDivision = rootView.findViewById(R.id.etDivision);
        etDistrict = rootView.findViewById(R.id.etDistrict);
        etTehsil = rootView.findViewById(R.id.etTehsil);
        til_Markets = rootView.findViewById(R.id.til_Markets);
        tv_Markets = rootView.findViewById(R.id.tv_Markets);
        txtPremises = rootView.findViewById(R.id.txtPremises);
        txtFine = rootView.findViewById(R.id.txtFine);
        tvAuth = rootView.findViewById(R.id.tvAuth);

        et_Markets = rootView.findViewById(R.id.et_Markets);
        et_Items = rootView.findViewById(R.id.et_Items);
        et_HoardingQuantityName = rootView.findViewById(R.id.et_HoardingQuantityName);

        edtShopAddress = rootView.findViewById(R.id.edtShopAddress);
        edtCellNo = rootView.findViewById(R.id.edtCellNo);
        edtHoardingCount = rootView.findViewById(R.id.edtHoardingCount);
        edtRemarks = rootView.findViewById(R.id.edtRemarks);
        edtFine = rootView.findViewById(R.id.edtFine);
        edtFIR = rootView.findViewById(R.id.edtFIR);
        edtArrest = rootView.findViewById(R.id.edtArrest);
        llActionTyp = rootView.findViewById(R.id.llActionTyp);
        llHoarding = rootView.findViewById(R.id.llHoarding);
        llInspectionImages = rootView.findViewById(R.id.llInspectionImages);

        rbPermanentMarket = rootView.findViewById(R.id.rbPermanentMarket);
        rbOpenMarket = rootView.findViewById(R.id.rbOpenMarket);
        rgMarketType = rootView.findViewById(R.id.rgMarketType);

        radioOffences = rootView.findViewById(R.id.radioOffences);
        radioOverCharging = rootView.findViewById(R.id.radioOverCharging);
        radioPriceRateListNotDisplayed = rootView
                .findViewById(R.id.radioPriceRateListNotDisplayed);
        radioHoarding = rootView.findViewById(R.id.radioHoarding);
        radioHoardingInspection = rootView.findViewById(R.id.radioHoardingInspection);
        radioAdultrations = rootView.findViewById(R.id.radioAdultrations);
        radioOtherOffence = rootView.findViewById(R.id.radioOtherOffence);
        radioNoOffence = rootView.findViewById(R.id.radioNoOffence);

        ChkBoxWarning = rootView.findViewById(R.id.ChkBoxWarning);
        ChkBoxFine = rootView.findViewById(R.id.ChkBoxFine);
        ChkBoxFIR = rootView.findViewById(R.id.ChkBoxFIR);
        ChkBoxArrest = rootView.findViewById(R.id.ChkBoxArrest);
        ChkBoxPremisesSealed = rootView.findViewById(R.id.ChkBoxPremisesSealed);

        imageReceipt = rootView.findViewById(R.id.imageReceipt);
        imagePremises = rootView.findViewById(R.id.imagePremises);
        cbAuth = rootView.findViewById(R.id.cbAuth);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity1_new_details;
    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // With no entry under the key, `info` is null and the log line below throws a
        // `NullPointerException`; a value of another type fails the cast with a
        // `ClassCastException`.
        this.info = (PriceInspection) getArguments().getSerializable(
                AppConstants.BUNDLE_KEY);
        Log.e(getClass().getName(), "info = " + info.getRemarks());
    }

    @Override
    public void attachListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(" " + getString(R.string.Details));
        String dateFromLocation;
        String timeSource;
        // The date is only logged: location time is used when `myLocation` is set, otherwise
        // system time, and the tag names which source was used.
        if (myLocation != null) {
            dateFromLocation = getDateFromLocation();
            timeSource = "Location Time";
        } else {
            dateFromLocation = getSystemDate();
            timeSource = "System Time";
        }
        Log.d(timeSource, dateFromLocation);
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    @Override
    public void initializeData() {
        // The login response is kept as JSON and parsed on each call. It is used only when it
        // parses, reports no error and carries data. Otherwise `userObject` stays a blank `User`
        // and the three lists stay empty, so the market name below resolves to "" and the item
        // lookup searches an empty list.
        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) JsonUtils
                .fromJson(AppUtils.getLoginResponse(getActivity()),
                        LoginResponseInfo.class);
        if (loginResponseInfo != null && !loginResponseInfo.getError()
                && (loginResponseInfo.getData() != null)) {
            userObject = loginResponseInfo.getData().getUser();
            etDistrict.setText(loginResponseInfo.getData().getDistrictName());
            etDivision.setText(loginResponseInfo.getData().getDivisionName());
            etTehsil.setText(loginResponseInfo.getData().getTehsilName());
            // The consent line reads "I", the admin name, the tehsil name, then the agreement
            // string, joined with single spaces.
            tvAuth.setText("I " + userObject.getAdminName() + " "
                    + loginResponseInfo.getData().getTehsilName() + " "
                    + getString(R.string.correct_information_agreement_by_admin));

            markets_of_tehsils = loginResponseInfo.getData()
                    .getMarketsOfTehsils();
            inspectionItems = loginResponseInfo.getData().getInspectionItems();
            packs = loginResponseInfo.getData().getPack();
        }

        // Look up the market's name by its id; empty when not found
        String marketId = info.getMarketId();
        String marketName = "";
        if (markets_of_tehsils != null) {
            try {
                for (int i = 0; i < markets_of_tehsils.size(); i++) {
                    if (markets_of_tehsils.get(i).getMotId().equalsIgnoreCase(marketId)) {
                        marketName = markets_of_tehsils.get(i).getMotName();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        et_Markets.setText(marketName);
        // The item name is resolved by `AppUtils.getItemName` from the item id against the item
        // list taken from the login response.
        et_Items.setText(AppUtils.getItemName(info.getItemID(), inspectionItems));
        edtShopAddress.setText(info.getShopAddress());
        edtCellNo.setText(info.getCellNo());
        // When the directory lookup fails, the error is ignored and `fileDir` keeps its earlier
        // value.
        try {
            fileDir = AppUtils.getFileDir(getActivity());
        } catch (Exception e) {
        }

        // Each offence flag is a string. Only "1" (case-insensitive) sets the control; null, "0"
        // or anything else leaves the control in its layout state.
        if (info.getOverCharging() != null && info.getOverCharging().equalsIgnoreCase("1"))
            radioOverCharging.setChecked(true);
        if (info.getPriceRateListNotDisplayed() != null && info.getPriceRateListNotDisplayed().equalsIgnoreCase("1"))
            radioPriceRateListNotDisplayed.setChecked(true);
        if (info.getHoarding() != null && info.getHoarding().equalsIgnoreCase("1"))
            radioHoarding.setChecked(true);
        if (info.getHoardingInspection() != null && info.getHoardingInspection().equalsIgnoreCase("1"))
            radioHoardingInspection.setChecked(true);
        if (info.getAdultrations() != null && info.getAdultrations().equalsIgnoreCase("1"))
            radioAdultrations.setChecked(true);
        if (info.getOtherOffence() != null && info.getOtherOffence().equalsIgnoreCase("1"))
            radioOtherOffence.setChecked(true);
        if (info.getNoOffence() != null && info.getNoOffence().equalsIgnoreCase("1"))
            radioNoOffence.setChecked(true);
        if (info.getWarning() != null && info.getWarning().equalsIgnoreCase("1"))
            ChkBoxWarning.setChecked(true);
        // Fine, FIR and arrest also reveal their detail fields with the saved text. When the flag
        // is not "1", those fields keep the visibility given by the layout.
        if (info.getFine() != null && info.getFine().equalsIgnoreCase("1")) {
            ChkBoxFine.setChecked(true);
            edtFine.setText(info.getFinetext());
            edtFine.setVisibility(View.VISIBLE);
        }
        if (info.getFir() != null && info.getFir().equalsIgnoreCase("1")) {
            ChkBoxFIR.setChecked(true);
            edtFIR.setText(info.getFirtext());
            edtFIR.setVisibility(View.VISIBLE);
        }
        if (info.getArrest() != null && info.getArrest().equalsIgnoreCase("1")) {
            ChkBoxArrest.setChecked(true);
            edtArrest.setText(info.getArresttext());
            edtArrest.setVisibility(View.VISIBLE);
        }
        if (info.getPremisessealed() != null && info.getPremisessealed().equalsIgnoreCase("1"))
            ChkBoxPremisesSealed.setChecked(true);

        edtRemarks.setText(info.getRemarks());

        try {
            // The receipt picture is shown only for a non-empty file name. Its path is `fileDir`
            // joined directly with that name, so `fileDir` must end with a separator, e.g.
            // ".../files/" + "fine_1.jpg". Any failure is swallowed and leaves the view as laid
            // out.
            if (info.getImagefine() != null
                    && !info.getImagefine()
                    .equalsIgnoreCase("")) {
                imageReceipt.setVisibility(View.VISIBLE);
                txtFine.setVisibility(View.VISIBLE);
                String fileName = fileDir + info.getImagefine();
                File file = AppConstants.APP_DIR;
                // The placeholder shows until the picture is loaded, which may be at once.
                imageReceipt.setImageResource(R.drawable.placeholder);
                Glide.with(this).load(fileName).into(imageReceipt);
            }
        } catch (Exception e) {
        }
        try {
            // The sealed-premises picture follows the same rule as the receipt: a non-empty name,
            // `fileDir` joined with the name, and errors ignored.
            if (info.getImagesealed() != null
                    && !info.getImagesealed()
                    .equalsIgnoreCase("")) {
                imagePremises.setVisibility(View.VISIBLE);
                txtPremises.setVisibility(View.VISIBLE);
                String fileName = fileDir + info.getImagesealed();
                File file = AppConstants.APP_DIR;
                // The placeholder shows until the picture is loaded, which may be at once.
                imagePremises.setImageResource(R.drawable.placeholder);
                Glide.with(this).load(fileName).into(imagePremises);
            }
        } catch (Exception e) {
        }

        // Only `removeAllViews` is guarded inside `showImages`. A null picture list therefore
        // throws from its loop, and the exception leaves this method.
        showImages(info.getInspectionPictures());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up inside the group that raised the change, and its state is read
        // without acting on it.
        RadioButton radioButton = group.findViewById(checkedId);
        boolean isChecked = radioButton.isChecked();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDialogPositiveButtonClick(int tag) {
        // Tag 1 leaves the screen through the activity's back handling; any other tag is ignored.
        switch (tag) {
            case 1:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onViewClick(String strData, int position) {
        // The picker is recognised by its title text matching a string resource. The chosen
        // entry's `getTitleAr` is parsed as the id, so a non-numeric title throws
        // `NumberFormatException` and a position outside `spinnerObjects` throws
        // `IndexOutOfBoundsException`.
        if (strData.equalsIgnoreCase(getString(R.string.markets_of_tehsils)))
            market_Id = Integer.parseInt(spinnerObjects.get(position)
                    .getTitleAr());
        if (strData.equalsIgnoreCase(getString(R.string.Items)))
            item_Id = Integer.parseInt(spinnerObjects.get(position)
                    .getTitleAr());
        if (strData.equalsIgnoreCase(getString(R.string.HoardingCountName)))
            bagid = Integer.parseInt(spinnerObjects.get(position)
                    .getTitleAr());
    }

    @Override
    public void onViewClick(View view, int position) {
        inspectionPicObjects.remove(position);
        recordsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMultipleClick(String strData,
                                ArrayList<SpinnerObject> spinnerObjects) {
        Log.d("Multi click 2", "2");
        // Only the nature-of-violation picker is recognised here, and its branch does nothing with
        // the selected entries.
        if (strData
                .equalsIgnoreCase(getResources().getString(R.string.nature_of_violation))) {

        }
    }

    @Override
    public void onDialogNegativeButtonClick(int tag) {

    }

    @Override
    public void onPostExecution(String response, int dataType) {

    }

    /**
     * Existing rows are cleared first, so calling this again rebuilds the list instead of
     * appending duplicate rows.
     */
    public void showImages(List<InspectionPicture> data) {
        try {
            llInspectionImages.removeAllViews();
        } catch (Exception e) {

        }
        // Rows are added in list order. Each `addRow` catches its own errors, so one failed
        // picture does not stop the rest.
        for (int i = 0; i < data.size(); i++) {
            addRow(data.get(i));
        }
    }

    /**
     * One picture is shown per inflated row. The row's image view receives the file loaded from
     * `fileDir` plus `getPceciPictureName`. Failures are swallowed, so a broken entry simply
     * produces no row.
     */
    public void addRow(InspectionPicture inspectionPicture) {
        try {

            // Inflating with a null parent drops any layout params from the row's root, which is
            // why they are set explicitly below.
            View inflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.uploaded_image_row, null, false);

            /*Load the picture file into the row's image view*/
            String filePath = fileDir + inspectionPicture.getPceciPictureName();
            File file = AppConstants.APP_DIR;
            Glide.with(this).load(filePath).into((ImageView) inflatedLayout.findViewById(R.id.imgUploadedImage));
            imageReceipt.setImageResource(R.drawable.placeholder);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // `setMargins` takes pixels, so each row gets 5 px above and below, regardless of
            // screen density.
            lp.setMargins(0, 5, 0, 5);
            inflatedLayout.setLayoutParams(lp);
            llInspectionImages.addView(inflatedLayout);
        } catch (Exception e) {

        }
    }

}
