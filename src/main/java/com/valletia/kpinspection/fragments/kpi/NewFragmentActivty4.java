/*
 * Shows an auction-security inspection form in which the user picks a market, adds fruit,
 * vegetable or livestock price rows, takes up to five photos and ticks an agreement before
 * submitting. initializeData fills the market and item lists from the cached login response. The
 * spinner builders turn those lists into SpinnerObject entries in the shared spinnerObjects
 * buffer, and onViewClick(String,int) reads the chosen server id back from that same buffer. On
 * submit the form is validated, packed into a NewActivity4PostObject and turned into JSON through
 * Gson. That JSON is then posted with method code 106 or, when offline, stored on the device, and
 * onPostExecution handles the server reply.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import app.net.ssl.NetworkUtils;
import app.adapters.PicGridAdapter;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.ui.dialog.AppUtils;
import app.ui.dialog.ImageHelper;

import com.PITB.kpinspection.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.kpi_models.FormResponseObject;
import com.valletia.kpinspection.model_entities.kpi_models.FruitInfo;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;
import com.valletia.kpinspection.model_entities.kpi_models.LivestockInfo;
import com.valletia.kpinspection.model_entities.kpi_models.NewActivity4PostObject;
import com.valletia.kpinspection.model_entities.kpi_models.VegetableInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.Fruit;
import com.valletia.kpinspection.model_entities.kpi_models.login.Livestock;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MandiMarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.login.Vegetable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFragmentActivty4 extends BaseFragment implements DialogClickCallback, RadioGroup.OnCheckedChangeListener, BaseFragment.OnViewClickListener, PicGridAdapter.PicCallback {

    public TextInputLayout fv_Markets;
    public Button btnSubmit, btn_add;
    public FrameLayout flInspection;
    public ImageView ivInspection;
    public RecyclerView rvRecords;
    public PicGridAdapter recordsListAdapter;
    public String strInspection = "";
    public LinearLayout llChildern, llChildernMain;
    public LinearLayout _list;
    public RadioButton rbFruit, rbVegetable, rbLiveStock, rbkg, rbdozen;
    public CheckBox cbAuth;
    private User userObject = new User();
    private EditText et_Markets, et_item_list, edtprice, etinspection_at_market, etauction_supervised;
    private RadioGroup rg_fruit_vegetable, rg_waight;
    /**
     * These lists start empty and are replaced in initializeData from the login response. If that
     * response is missing or reports an error they stay empty, and the spinners open with no
     * entries.
     */
    private List<MandiMarketsOfTehsil> mandimarkets_of_tehsils = new ArrayList<>();
    private List<FruitInfo> fruitsModels = new ArrayList<>();
    private List<VegetableInfo> vegetableModels = new ArrayList<>();
    private List<LivestockInfo> livestockModels = new ArrayList<>();
    private List<Vegetable> vegetables = new ArrayList<>();
    private List<Fruit> fruits = new ArrayList<>();
    private List<Livestock> livestocks = new ArrayList<>();
    /**
     * Shared buffer that every spinner builder clears and refills. onViewClick(String,int) indexes
     * into it, so it must still hold the list of the spinner the user just picked from.
     */
    private ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
    /**
     * Captured photos in Base64 form. onActivityResult appends to this list, the photo click stops
     * adding at five, and onViewClick(View,int) removes entries by adapter position.
     */
    private ArrayList<InspectionPicObject> inspectionPicObjects = new ArrayList<>();
    private TextView tvAuth;

    /**
     * A value of -1 means nothing has been picked yet. onViewClick(String,int) overwrites these
     * with the server id of the picked entry.
     */
    public int market_Id = -1, fruit_Id = -1, livestock_Id = -1, vegetabel_Id = -1;
    /**
     * Rebuilt from scratch by saveDateinModel on every submit.
     */
    public NewActivity4PostObject Object;

    /**
     * Each entry stores its list position as ID, the market name as title and the market id as
     * text in titleAr. For example, a market with id 12 at position 0 gives ID 0 and titleAr "12",
     * which onViewClick later parses back into market_Id = 12.
     */
    private ArrayList<SpinnerObject> marketSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < mandimarkets_of_tehsils.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(mandimarkets_of_tehsils.get(i).getMmotName());
            spinnerObject.setTitleAr(String.valueOf(mandimarkets_of_tehsils.get(i).getMmotId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Builds the same list as marketSpinner, in the same shared buffer.
     */
    private ArrayList<SpinnerObject> MarketSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < mandimarkets_of_tehsils.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(mandimarkets_of_tehsils.get(i).getMmotName());
            spinnerObject.setTitleAr(String.valueOf(mandimarkets_of_tehsils.get(i).getMmotId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Same layout as the market list: the position is the ID, the name is the title and the fruit
     * id is held as text in titleAr.
     */
    private ArrayList<SpinnerObject> FruitSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < fruits.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(fruits.get(i).getFruitVegetableName());
            spinnerObject.setTitleAr(String.valueOf(fruits.get(i).getFruitVegetableId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Same layout as FruitSpinner, built from the vegetables list.
     */
    private ArrayList<SpinnerObject> VegetableSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < vegetables.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(vegetables.get(i).getFruitVegetableName());
            spinnerObject.setTitleAr(String.valueOf(vegetables.get(i).getFruitVegetableId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Same layout, but it reads the livestock name and livestock id getters.
     */
    private ArrayList<SpinnerObject> LiveStockSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < livestocks.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(livestocks.get(i).getLivestockName());
            spinnerObject.setTitleAr(String.valueOf(livestocks.get(i).getLivestockId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_Markets:
                // The title string passed here is also matched in onViewClick(String,int) to
                // decide which id field to set, so the two must use the same resource.
                loadSpinner(getResources().getString(R.string.mandimarkets_of_tehsils), marketSpinner(), et_Markets, market_Id, this);
                break;
            case R.id.et_item_list:
                // The checked category radio decides which list opens. initializeControls checks
                // rbFruit at start, so one of the three is selected from the beginning.
                if (rbFruit.isChecked()) {
                    loadSpinner(getResources().getString(R.string.Fruits), FruitSpinner(), et_item_list, fruit_Id, this);
                } else if (rbVegetable.isChecked()) {
                    loadSpinner(getResources().getString(R.string.Vegetables), VegetableSpinner(), et_item_list, vegetabel_Id, this);
                } else if (rbLiveStock.isChecked()) {
                    loadSpinner(getResources().getString(R.string.LiveStocks), LiveStockSpinner(), et_item_list, livestock_Id, this);
                }
                break;

            case R.id.btn_add:
                addChildernRow();
                break;
            case R.id.flInspection:
                // With four photos another capture is allowed, and with five only the toast
                // appears. The captured image is added later in onActivityResult, and only for
                // request code 3.
                if (inspectionPicObjects.size() <5){
                    takePictures(flInspection);
                }else {
                    Toast.makeText(getActivity(), "no more pics allow", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnSubmit:
                if (isValidateForm()) {
                    saveDateinModel();
                    JSONObject jsonObject = createJsonObject(Object);
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Method code 106 is passed along so that onPostExecution can tell this
                        // reply apart and parse it as a FormResponseObject.
                        callPostMethod(Keys.getUrl(), 106, createJsonObject(Object));
                    } else {
                        // Offline: keep the request on the device for a later upload
                        String url = Keys.getUrl() + 106;
                        // The stored URL is the base URL with the text "106" appended, so the
                        // later upload can recover the method code.
                        long id = pushUnsentDataInDB(createJsonObject(Object).toString(), url);
                        // A positive row id means the insert succeeded. Dialog id 1 makes
                        // onDialogPositiveButtonClick leave the screen.
                        if (id > 0) {
                            HttpUtils.showInfoDialog(getActivity(), getResources().getString(R.string.record_has_been_saved_on_device), "Ok", this, 1);

                        } else {
                            HttpUtils.showDialog(getResources().getString(R.string.issue_saving_on_device), getResources().getString(R.string.app_name), getActivity(), true, false, getResources().getString(R.string.ok), "", false);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Gson first writes the object to a JSON string, and org.json then parses that string. If
     * parsing throws, the empty JSONObject created first is returned, so the caller would post or
     * store "{}".
     */
    private JSONObject createJsonObject(NewActivity4PostObject object) {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(gson.toJson(object));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the fragment and sets its arguments, title and icon before it is attached.
     */
    public static NewFragmentActivty4 getInstance(Bundle bundle, String title, int iconId) {
        NewFragmentActivty4 fragment = new NewFragmentActivty4();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconId);
        return fragment;
    }

    /**
     * Every check always runs. When several fail, the last message (location, then market)
     * replaces the earlier ones, so only one toast appears. The market field's error marker is
     * still set.
     */
    private boolean isValidateForm() {
        boolean isInvalid = false;
        String message = "";
        if (!cbAuth.isChecked()) {
            message = "Please, select " + getString(R.string.correct_information_agreement);
            isInvalid = true;
        }

        if (et_Markets.getText().toString().trim().isEmpty()) {
            et_Markets.setError(getResources().getString(R.string.please_fill));
            message = getString(R.string.please_select_market);
            isInvalid = true;
        }
        // myLocation is inherited from BaseFragment. Because this check runs last, the location
        // message wins over every other message.
        if (myLocation == null) {
            message = getString(R.string.Please_while_updating_your_location);
            isInvalid = true;
        }

        if (!message.equals("")) {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        if (isInvalid)
            return false;

        return true;
    }

    /**
     * Builds the same entries as FruitSpinner from the fruits list.
     */
    private ArrayList<SpinnerObject> itemSpinner() {
        spinnerObjects.clear();
        for (int i = 0; i < fruits.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(i);
            spinnerObject.setTitle(fruits.get(i).getFruitVegetableName());
            spinnerObject.setTitleAr(String.valueOf(fruits.get(i).getFruitVegetableId()));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * Returns the row id that mDbManager gives back. onClick treats any value above zero as a
     * successful save.
     */
    private long pushUnsentDataInDB(String param, String url) {
        return mDbManager.insertUnsentRecord(param, url);
    }

    private void saveDateinModel() {

        // The method code "pcec_auction_security" names the server action inside the JSON body.
        // The URL itself only carries 106.
        Object = new NewActivity4PostObject();
        Object.setMethod("pcec_auction_security");
        Object.setAdminId(userObject.getAdminId());
        // The id is sent as text, so a market id of 12 is sent as "12".
        Object.setPcecaMmotId(String.valueOf(market_Id));
        // myLocation is non-null here because isValidateForm refuses to pass without it.
        // The geotag is "latitude, longitude", for example "31.52, 74.35".
        Object.setPcecaGeotag(myLocation.getLatitude() + ", " + myLocation.getLongitude());
        for (InspectionPicObject inspectionPicObject : inspectionPicObjects) {
            // The data URI prefix is added only once, also when the form is submitted again
            String image = inspectionPicObject.getImage();
            if (image == null || !image.startsWith("data:image/png;base64,")) {
                inspectionPicObject.setImage("data:image/png;base64," + image);
            }
        }

        // Photos and the three row lists are attached as they stand, so any rows added before
        // submitting are included.
        Object.setPcecaAuctionPicture(inspectionPicObjects);
        Object.setFruitInfos(fruitsModels);
        Object.setVegetables(vegetableModels);
        Object.setLivestockModels(livestockModels);
    }

    /**
     * A new adapter is created around the same list after each capture. onViewClick(View,int)
     * therefore notifies whichever adapter was set last.
     */
    private void setPicAdapter(ArrayList<InspectionPicObject> list) {
        recordsListAdapter = new PicGridAdapter(getActivity(), list, this);
        rvRecords.setAdapter(recordsListAdapter);
    }

    @Override
    public void onViewClick(View view, int position) {
        // The adapter shows this same list, so removing here and notifying is enough to redraw the
        // grid. The position must come from that adapter.
        inspectionPicObjects.remove(position);
        recordsListAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one price row for the checked category, both as a view in llChildern and as a model in
     * the matching list. Only the first missing field is reported: a missing item name is checked
     * before a missing price. Any exception ends the method without adding a row or showing a
     * message.
     */
    public void addChildernRow() {
        try {
            String unit;
            // Only KG is tested, so any other state of the unit group counts as "Dozen".
            if (rbkg.isChecked()) {
                unit = "KG";
            } else {
                unit = "Dozen";
            }
            String et_item = et_item_list.getText().toString();
            String edprice = edtprice.getText().toString();
            String message="";
            if (et_item==null|| et_item.equalsIgnoreCase("")){
                message= getString(R.string.Select_name);
            }else if (edprice==null|| edprice.equalsIgnoreCase("")){
                message=getString(R.string.Please_enter_fixed_price);
            }
            if (message.equalsIgnoreCase("")) {
                View child = LayoutInflater.from(getContext()).inflate(R.layout.childern_row, null, false);
                TextView txtname = child.findViewById(R.id.txtName);
                txtname.setText(et_item);
                ((TextView) child.findViewById(R.id.unit)).setText(unit);
                ((TextView) child.findViewById(R.id.price)).setText(edprice);
                // The category is read when Add is pressed, and the id comes from the last pick in
                // that category. For example, fruit_Id 7 with a price of 150 in KG adds a
                // FruitInfo with id "7", unit "KG" and price "150".
                if (rbFruit.isChecked()) {
                    TextView txtsr = child.findViewById(R.id.txtSr);
                    txtsr.setText(getString(R.string.Fruits));
                    FruitInfo model = new FruitInfo();
                    model.setFruitId("" + fruit_Id);
                    model.setUnit(unit);
                    model.setPrice(edprice);
                    fruitsModels.add(model);
                } else if (rbVegetable.isChecked()) {
                    TextView txtsr = child.findViewById(R.id.txtSr);
                    txtsr.setText(getString(R.string.Vegetables));
                    VegetableInfo vegetableInfo = new VegetableInfo();
                    vegetableInfo.setVegetableId("" + vegetabel_Id);
                    vegetableInfo.setUnit(unit);
                    vegetableInfo.setPrice(edprice);
                    vegetableModels.add(vegetableInfo);
                } else if (rbLiveStock.isChecked()) {
                    TextView txtsr = child.findViewById(R.id.txtSr);
                    txtsr.setText(getString(R.string.LiveStocks));
                    LivestockInfo livestockInfo = new LivestockInfo();
                    livestockInfo.setLivestockId("" + livestock_Id);
                    livestockInfo.setUnit(unit);
                    livestockInfo.setPrice(edprice);
                    livestockModels.add(livestockInfo);
                }
                llChildern.addView(child);
                // Both inputs are cleared after a successful add so the next row starts empty. The
                // picked id fields keep their values.
                et_item_list.setText("");
                edtprice.setText("");
            }else {
                Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The unit group gets no listener because addChildernRow reads rbkg only at the moment a row
     * is added.
     */
    @Override
    public void attachListeners() {
        flInspection.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        et_Markets.setOnClickListener(this);
        et_item_list.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        rg_fruit_vegetable.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_kpi_activty4_new_layout;
    }

    @Override
    public void initializationBundle(Bundle bundle) {

    }

    @Override
    public void initializeControls(View rootView) {
        fv_Markets = rootView.findViewById(R.id.fv_Markets);
        et_Markets = rootView.findViewById(R.id.et_Markets);
        llChildern = rootView.findViewById(R.id.llChildern);
        rbFruit = rootView.findViewById(R.id.rbFruit);
        rbVegetable = rootView.findViewById(R.id.rbVegetable);
        rbLiveStock = rootView.findViewById(R.id.rbLiveStock);
        tvAuth = rootView.findViewById(R.id.tvAuth);
        rbdozen = rootView.findViewById(R.id.rbdozen);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        llChildernMain = rootView.findViewById(R.id.llChildernMain);
        rg_fruit_vegetable = rootView.findViewById(R.id.rg_fruit_vegetable);
        rg_waight = rootView.findViewById(R.id.rg_waight);
        edtprice = rootView.findViewById(R.id.edtprice);
        rbLiveStock = rootView.findViewById(R.id.rbLiveStock);
        ivInspection = rootView.findViewById(R.id.ivInspection);
        et_item_list = rootView.findViewById(R.id.et_item_list);
        flInspection = rootView.findViewById(R.id.flInspection);
        rbkg = rootView.findViewById(R.id.rbkg);
        rvRecords = rootView.findViewById(R.id.rvRecords);
        // Photos are shown three per row.
        rvRecords.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        btn_add = rootView.findViewById(R.id.btn_add);
        // The fruit and KG defaults make sure the item spinner and the unit both have a choice
        // before the user touches them.
        rbFruit.setChecked(true);
        rbkg.setChecked(true);
        cbAuth = rootView.findViewById(R.id.cbAuth);

    }

    /**
     * Parses the login response cached by AppUtils. Lists and the user are replaced only when the
     * response parses, has no error flag and carries data. The agreement label then reads "I", the
     * admin name, the tehsil name and the agreement text, joined by spaces.
     */
    @Override
    public void initializeData() {
        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), LoginResponseInfo.class);
        if (loginResponseInfo != null && !loginResponseInfo.getError()) {
            if (loginResponseInfo.getData() != null) {
                userObject = loginResponseInfo.getData().getUser();
                mandimarkets_of_tehsils = loginResponseInfo.getData().getMandiMarketsOfTehsils();
                fruits = loginResponseInfo.getData().getFruits();
                vegetables = loginResponseInfo.getData().getVegetables();
                livestocks = loginResponseInfo.getData().getLivestocks();
                tvAuth.setText("I " + userObject.getAdminName() + " " + loginResponseInfo.getData().getTehsilName() + " " + getString(R.string.correct_information_agreement_by_admin));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // The camera writes to the shared AppConstants.emptyFile, and a file of zero length is
        // ignored. The image is decoded, its orientation is fixed, and it is resized to 279 by 243
        // before Base64 encoding.
        if (resultCode == Activity.RESULT_OK && AppConstants.emptyFile.length() > 0) {
            String imagePath = AppConstants.emptyFile.toString();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            bitmap = ImageHelper.getInstance().fixOrientation(bitmap, AppConstants.emptyFile);
            bitmap = ImageHelper.getInstance().resizeBitmap(getResources(), bitmap, 279, 243);
            switch (requestCode) {
                case 3:
                    InspectionPicObject inspectionPicObject = new InspectionPicObject();
                    inspectionPicObject.setImage(ImageHelper.getInstance().encodeToBase64(bitmap));
                    inspectionPicObjects.add(inspectionPicObject);
                    setPicAdapter(inspectionPicObjects);
                    break;
            }
            // The file is deleted for any request code once it has been read, so the next capture
            // starts with an empty file.
            AppConstants.emptyFile.delete();
        }
    }

    /**
     * Switching the category clears the item text, because the shown name belongs to the previous
     * category's list. The stored ids are not reset.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbLiveStock:
            case R.id.rbFruit:
            case R.id.rbVegetable:
                et_item_list.setText("");
                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int id) {

    }

    @Override
    public void onDialogPositiveButtonClick(int id) {
        // Id 1 is used by both the offline-save dialog and the success dialog, so confirming
        // either leaves the form.
        if (id == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onPostExecution(String result, int methodName) {
        if (result != null && result.length() > 0) {
            // A reply that starts with "<" is treated as markup rather than JSON and is shown as
            // raw text.
            if (result.startsWith("<")) {
                HttpUtils.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                switch (methodName) {
                    case 106:
                        FormResponseObject formResponseObject = (FormResponseObject) new Gson().fromJson(result, FormResponseObject.class);
                        if (formResponseObject != null) {

                            // Status 200 without the error flag means success. The error flag with
                            // status 201 sends the user back to login, and any other mix shows the
                            // server message. A reply that Gson parses to null shows nothing.
                            if (!formResponseObject.isError() && formResponseObject.getStatus() == 200) {
                                HttpUtils.showInfoDialog(getActivity(), formResponseObject.getMessage(), "Ok", this, 1);
                            } else if (formResponseObject.isError() && formResponseObject.getStatus() == 201) {
                                AppUtils.showMessageAndRedirectToLogin(getActivity(), formResponseObject.getMessage());
                            } else {
                                HttpUtils.showDialog(formResponseObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }

                        }
                        break;
                }
            }
        }
    }


    /**
     * The dialog title decides which id to set, and position indexes spinnerObjects as the last
     * builder filled it. For example, a fruit at position 2 whose titleAr is "15" sets fruit_Id to
     * 15. The titles are checked in turn, but only one can match.
     */
    @Override
    public void onViewClick(String title, int position) {
        if (title.equalsIgnoreCase(getString(R.string.Fruits))) {
            fruit_Id = Integer.parseInt(spinnerObjects.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getString(R.string.Vegetables))) {
            vegetabel_Id = Integer.parseInt(spinnerObjects.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getString(R.string.LiveStocks))) {
            livestock_Id = Integer.parseInt(spinnerObjects.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getString(R.string.mandimarkets_of_tehsils))) {
            market_Id = Integer.parseInt(spinnerObjects.get(position).getTitleAr());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(" " + getString(R.string.inspection));
        // The log shows the location's own time when a location is known and the system time
        // otherwise, with a tag that says which one was used.
        String locationTime = "";
        String tag = "";
        if (myLocation != null) {
            locationTime = getDateFromLocation();
            tag = "Location Time";

        } else {
            locationTime = getSystemDate();
            tag = "System Time";
        }
        Log.d(tag, locationTime);
        // The sync toolbar item is shown and then hidden again in the same call, so it ends up
        // hidden, along with the cloud refresh item.
        showToolbarSync();
        hideToolBarCloudRefresh();
        hideToolBarSync();
    }
}
