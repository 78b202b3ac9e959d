/*
 * Shows one auction record read-only: the area names from the stored login response, the market
 * name looked up by id, one row per fruit, vegetable and livestock item with unit and price, and
 * the auction pictures. initializationBundle takes the record from the fragment's arguments.
 * initializeData then fills the fields, adds the item rows to llChildern and loads each picture
 * with Glide into llInspectionImages, using the stored file directory as a path prefix. The
 * listener and network callbacks are empty apart from going back when dialog value 1 is chosen.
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

import com.bumptech.glide.Glide;

import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.util.JsonUtils;
import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MandiMarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.pece.FruitsDatum;
import com.valletia.kpinspection.model_entities.kpi_models.pece.LivestocksDatum;
import com.valletia.kpinspection.model_entities.kpi_models.pece.PcecAuctions;
import com.valletia.kpinspection.model_entities.kpi_models.pece.VegetablesDatum;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentActivity4Detail extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, View.OnClickListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {

    /**
     * Null until initializationBundle runs; initializeData reads it without a check, so the bundle
     * must be handled first.
     */
    public PcecAuctions info = null;

    public static NewFragmentActivity4Detail getInstance(Bundle bundle, String title, int resId) {
        NewFragmentActivity4Detail fragment = new NewFragmentActivity4Detail();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(resId);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activity4_new_layout_detail;
    }

    @Override
    public void initializeControls(View view) {
        etDivision = view.findViewById(R.id.etDivision);
        etDistrict = view.findViewById(R.id.etDistrict);
        etTehsil = view.findViewById(R.id.etTehsil);
        tvAuth = view.findViewById(R.id.tvAuth);
        cbAuth = view.findViewById(R.id.cbAuth);
        llInspectionImages = view.findViewById(R.id.llInspectionImages);
        llChildern = view.findViewById(R.id.llChildern);
        et_Markets = view.findViewById(R.id.et_Markets);

    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // Reads from getArguments() rather than the bundle parameter; if a different type is
        // stored under the key, the cast throws.
        info = (PcecAuctions) getArguments().getSerializable(AppConstants.BUNDLE_KEY);
    }

    @Override
    public void attachListeners() {
    }

    private TextView tvAuth;
    public CheckBox cbAuth;
    /**
     * Empty until initializeData copies the markets from the login response; getMarketName
     * searches this list.
     */
    private List<MandiMarketsOfTehsil> mandiMarketsOfTehsils = new ArrayList<>();
    public EditText etDistrict;
    public EditText etTehsil;
    public EditText etDivision;
    private EditText et_Markets;
    private User userObject = new User();

    @Override
    public void initializeData() {
        String responseString = AppUtils.getLoginResponse(getActivity());
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(responseString, LoginResponseInfo.class);
        if (loginResponseInfo != null) {
            if (!loginResponseInfo.getError()) {
                if (loginResponseInfo.getData() != null) {
                    mandiMarketsOfTehsils = loginResponseInfo.getData().getMandiMarketsOfTehsils();
                    etDistrict.setText(loginResponseInfo.getData().getDistrictName());
                    etDivision.setText(loginResponseInfo.getData().getDivisionName());
                    etTehsil.setText(loginResponseInfo.getData().getTehsilName());

                    userObject = loginResponseInfo.getData().getUser();
                    // The consent line reads "I", the admin name, the tehsil name and the
                    // agreement text, joined by single spaces.
                    tvAuth.setText(new StringBuilder("I ").append(userObject.getAdminName()).append(" ").append(loginResponseInfo.getData().getTehsilName()).append(" ").append(getString(R.string.correct_information_agreement_by_admin)).toString());
                }
            }
        }

        // Runs even when the login response could not be read; the market list is then empty and
        // the field gets "".
        et_Markets.setText(getMarketName(info.getPceca_mmot_id()));
        try {
            // If reading the directory throws, fileDir stays "" and each picture is loaded by its
            // bare file name.
            fileDir = AppUtils.getFileDir(getActivity());
        } catch (Exception ex) {

        }
        // Item rows are built before the pictures; both read from info.
        showItemsList();
        showImages(info.getAuctionPictures());

    }

    /**
     * Scans every market and compares ids ignoring case. It does not stop at the first hit, so
     * with ids "3", "7", "7" a search for "7" returns the last market's name. No match gives "",
     * and an exception during the scan returns whatever was found so far.
     */
    public String getMarketName(String market_id) {
        String marketName = "";
        try {
            for (int i = 0; i < mandiMarketsOfTehsils.size(); i++) {
                if (mandiMarketsOfTehsils.get(i).getMmotId().equalsIgnoreCase(market_id)) {
                    marketName = mandiMarketsOfTehsils.get(i).getMmotName();
                }
            }
        } catch (Exception ex) {

        }
        return marketName;

    }

    @Override
    public void onDialogPositiveButtonClick(int value) {
        // Only value 1 acts: it goes back as if the back button were pressed. Other values are
        // ignored.
        switch (value) {
            case 1:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int value) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton selectedbutton = group.findViewById(checkedId);
        boolean isChecked = selectedbutton.isChecked();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Network replies are not handled on this screen.
     */
    @Override
    public void onPostExecution(String url, int callfor) {

    }

    public String fileDir = "";

    /**
     * Clears the container first, so a repeat call replaces the pictures instead of adding to
     * them. The list itself must not be null, since its size is read outside any try.
     */
    public void showImages(List<String> imageinfo) {
        try { llInspectionImages.removeAllViews(); } catch (Exception ex) { }
        for (int i = 0; i < imageinfo.size(); i++) {
            addRow(imageinfo.get(i));
        }

    }

    public LinearLayout llInspectionImages;

    /**
     * The path is a plain join of fileDir and the file name with no separator added, so "uploads/"
     * and "a.jpg" give "uploads/a.jpg". The 5-pixel top and bottom margins space the rows apart.
     * Any failure skips that one picture silently.
     */
    public void addRow(String filenameURL) {
        try {
            LayoutInflater vi = LayoutInflater.from(getContext());

            View view = vi.inflate(R.layout.uploaded_image_row, null, false);
            String filePath = this.fileDir + filenameURL;

            Glide.with(this).load(filePath).into(((ImageView) view.findViewById(R.id.imgUploadedImage)));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 0, 5);
            view.setLayoutParams(layoutParams);
            llInspectionImages.addView(view);

        } catch (Exception ex) {

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(new StringBuilder(" ").append(getString(R.string.Details)).toString());

        if (myLocation != null) {
            String currentDate = getDateFromLocation();
            Log.d("Location Time", currentDate);
        } else {
            String currentDate = getSystemDate();
            Log.d("System Time", currentDate);
        }


        showToolbarSync();

        hideToolBarCloudRefresh();
        hideToolBarSync();
    }

    @Override
    public void onMultipleClick(String fieldtitle, ArrayList<SpinnerObject> spinnerObjectArrayList) {
        Log.d("Multi click 2", "2");
        if (fieldtitle.equalsIgnoreCase(getResources().getString(R.string.nature_of_violation))) {

        }

    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onViewClick(String value, int position) {

    }

    public LinearLayout llChildern;

    /**
     * The four values go into the row's txtSr, txtName, unit and price views in that order;
     * callers put the item type label in the first one.
     */
    public void addChildernRow(String typename, String item, String unit, String unitprice) {
        try {
            LayoutInflater vi = LayoutInflater.from(getContext());

            View view = vi.inflate(R.layout.childern_row, null, false);
            ((TextView) view.findViewById(R.id.txtSr)).setText(typename);
            ((TextView) view.findViewById(R.id.txtName)).setText(item);
            ((TextView) view.findViewById(R.id.unit)).setText(unit);
            ((TextView) view.findViewById(R.id.price)).setText(unitprice);
            llChildern.addView(view);

        } catch (Exception ex) {

        }
    }

    /**
     * Each list runs in its own try, so a failure in one still lets the others show. Null or empty
     * lists are skipped, and rows appear in the order fruits, vegetables, livestock. llChildern is
     * never cleared, so a second call adds the rows again.
     */
    public void showItemsList() {
        List<FruitsDatum> fruits = info.getFruitsData();
        List<VegetablesDatum> vegetables = info.getVegetablesData();
        List<LivestocksDatum> vegetables2 = info.getLivestocksData();

        try {
            if (fruits != null && fruits.size() > 0) {
                for (int i = 0; i < fruits.size(); i++) {

                    addChildernRow(getString(R.string.Fruit), fruits.get(i).getFruitVegetableName(), fruits.get(i).getPcecAfvUnit(), fruits.get(i).getPcecAfvPrice());

                }
            }
        } catch (Exception ex) {

        }

        try {
            if (vegetables != null && vegetables.size() > 0) {
                for (int i = 0; i < vegetables.size(); i++) {
                    addChildernRow(getString(R.string.Vegetable), vegetables.get(i).getFruitVegetableName(), vegetables.get(i).getPcecAfvUnit(), vegetables.get(i).getPcecAfvPrice());

                }
            }
        } catch (Exception ex) {

        }


        try {
            if (vegetables2 != null && vegetables2.size() > 0) {
                for (int i = 0; i < vegetables2.size(); i++) {
                    // Livestock entries use their own getters for name, unit and price but share
                    // the same row layout.
                    addChildernRow(getString(R.string.LiveStock), vegetables2.get(i).getLivestockName(), vegetables2.get(i).getPcecalsUnit(), vegetables2.get(i).getPcecalsPrice());

                }
            }
        } catch (Exception ex) {

        }


    }
}
