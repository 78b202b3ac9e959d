/*
 * Runs a volunteer self-registration form. On start it fetches master lists from volunteer_master/
 * and keeps them in masterData. Tapping a picker field builds spinnerItems from those lists and
 * opens a chooser, and onViewClick then stores the chosen item's id in the matching index field;
 * picking a district narrows the tehsil list. The two radio groups set Y/N flags, which also
 * decide whether the two details fields are required. Register validates the fields, copies text
 * and chosen ids into registrationForm, serializes it with Gson and posts it to
 * volunteer_registration/. onPostExecution treats request code 101 as the registration reply and
 * reads any other code as the master lists, then shows the server's message.
 */
package com.valletia.kpinspection.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import app.callback.DialogClickCallback;
import app.ui.dialog.DismissClickListener;
import app.ui.dialog.AppUtils;
import app.config.AppConstants;
import app.net.HttpUtils;
import app.net.ssl.NetworkUtils;
import app.util.JsonUtils;
import app.callback.DateSetCallback;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.SpinnerObject;
import com.valletia.kpinspection.model_entities.rvms_models.MessageMainObject;
import com.valletia.kpinspection.model_entities.rvms_models.RegistrationFormObject;
import com.valletia.kpinspection.model_entities.rvms_models.TehsilObject;
import com.valletia.kpinspection.model_entities.rvms_models.VolunteerMasterObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegisterYourSelf extends BaseActivity implements DialogClickCallback,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        BaseActivity.OnViewClickListener, DateSetCallback {

    /**
     * Form inputs found in initializeControls. The picker fields (gender, education, district and
     * the like) react to taps rather than typing, and their text shows the chosen item's title.
     */
    public EditText name, gender, bloodGroup, education, dateOfBirth, cnic, email, contact, address,
            district, tehsil, occupation, emergencyName, relation, emergencyContact,
            emergencyAddress, trainingDetails, disabilityDetails, fatherName, password,
            retypePassword;
    /**
     * Master lists from the volunteer_master/ reply. This stays null until a reply with status
     * true arrives, and each picker case that reads it breaks out early while it is null.
     */
    public VolunteerMasterObject masterData;
    /**
     * Despite the names, onViewClick stores the picked item's id here, parsed from its titleAr,
     * not its list position; -1 means nothing has been picked. Gender is sent as the field's text,
     * and onViewClick has no gender branch.
     */
    public int genderIndex = -1, districtIndex = -1, tehsilIndex = -1, educationIndex = -1,
            bloodGroupIndex = -1, occupationIndex =-1, relationIndex = -1;
    /**
     * Y/N flags sent with the form. onCheckedChanged keeps them in step with disabilityYes and
     * trainingYes. Both start at N, which matches no radio being checked.
     */
    public String haveAnyDisability = "N";
    /**
     * While true, the matching details field becomes required at submit.
     */
    public boolean disabilityYes = false, trainingYes = false;
    public String previousTraining = "N";

    /**
     * Tehsils of the district picked most recently. The list is empty until a district is chosen,
     * so before that the tehsil chooser opens with no items.
     */
    public ArrayList<TehsilObject> tehsils = new ArrayList<>();
    /**
     * One shared list that each picker case in onClick rebuilds before its chooser opens.
     * onViewClick indexes into it by position, so it must still hold the items of the chooser that
     * reported the pick.
     */
    public ArrayList<SpinnerObject> spinnerItems = new ArrayList<>();


    public RadioGroup trainingGroup, disabilityGroup;
    public Button registerButton;
    /**
     * Reused across submissions. Each valid submit calls every setter again, including the
     * empty-string branches for blood group and location, so values from an earlier attempt are
     * overwritten.
     */
    public RegistrationFormObject registrationForm = new RegistrationFormObject();

    @Override
    public void initializeData() {

        // Loads the master lists with request code 100, whose reply goes to onPostExecution. With
        // no network only a dialog appears and masterData stays null, so the master-list pickers
        // do nothing.
        dateCalculation();
        if (NetworkUtils.isNetworkAvailable(this))
            callGetMethod(Keys.getUrl() + "volunteer_master/", 100);
        else
            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect),
                    getString(R.string.app_name), this, true, false,
                    getString(R.string.ok), "", true);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnRegister:

                    // Every check runs instead of stopping at the first failure, so all empty or
                    // invalid fields get their error marks in one pass. isError only records
                    // whether any check failed.
                    boolean isError = false;
                    if (JsonUtils.isEmpty(this.name)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.name);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.fatherName)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.fatherName);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.gender)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.gender);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.education)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.education);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.emergencyName)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.emergencyName);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.emergencyAddress)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.emergencyAddress);
                        isError = true;
                    }
                    // isMobileEmpty and isCNICEmpty decide these cases instead of
                    // JsonUtils.isEmpty. The CNIC check is given the raw text of the field.
                    if (isMobileEmpty(this.contact)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.contact);
                        isError = true;
                    }
                    if (isMobileEmpty(this.emergencyContact)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.emergencyContact);
                        isError = true;
                    }
                    if (isCNICEmpty(this.cnic.getText().toString())) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.cnic);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.dateOfBirth)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.dateOfBirth);
                        isError = true;
                    }
                    // Email must pass AppUtils.isValidEmail, otherwise the same required-field
                    // error marks it.
                    if (!AppUtils.isValidEmail(this.email.getText().toString())) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.email);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.password)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.password);
                        isError = true;
                    }

                    // The two passwords are compared only when the retype field is filled. An
                    // empty retype gets a field error, and a mismatch gets a dialog instead.
                    if (JsonUtils.isEmpty(this.retypePassword)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.retypePassword);
                        isError = true;
                    } else if (!this.password.getText().toString().equals(this.retypePassword.getText().toString())) {
                        HttpUtils.showDialog(getResources().getString(R.string.Password_and_Retype_Password),
                                getString(R.string.app_name), this, true, false,
                                getString(R.string.ok), "", false);
                        isError = true;
                    }

                    if (JsonUtils.isEmpty(this.address)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.address);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.district)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.district);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.district)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.district);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.tehsil)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.tehsil);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.occupation)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.occupation);
                        isError = true;
                    }
                    if (JsonUtils.isEmpty(this.relation)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.relation);
                        isError = true;
                    }
                    // Details are required only while the matching Yes radio is checked. With No
                    // checked, any text left in the field is still sent with the form.
                    if (trainingYes && JsonUtils.isEmpty(this.trainingDetails)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.trainingDetails);
                        isError = true;
                    }
                    if (disabilityYes && JsonUtils.isEmpty(this.disabilityDetails)) {
                        JsonUtils.showRequiredError(this, R.string.please_fill, this.disabilityDetails);
                        isError = true;
                    }
                    if (!isError) {
                        Calendar calendar = Calendar.getInstance();
                        registrationForm.setName(this.name.getText().toString());
                        registrationForm.setFatherName(this.fatherName.getText().toString());
                        registrationForm.setGender(this.gender.getText().toString());
                        // Education, district, tehsil, occupation and relation go out as ids
                        // rather than the titles shown. For example, a district whose titleAr was
                        // "7" is sent as "7".
                        registrationForm.setEducation(String.valueOf(educationIndex));
                        registrationForm.setDateOfBirth(this.dateOfBirth.getText().toString());
                        registrationForm.setCNIC(this.cnic.getText().toString());
                        registrationForm.setEmail(this.email.getText().toString());
                        registrationForm.setPassword(this.password.getText().toString());
                        registrationForm.setContactNo(this.contact.getText().toString());
                        registrationForm.setAddress(this.address.getText().toString());
                        registrationForm.setDistrict(String.valueOf(districtIndex));
                        registrationForm.setTehsil(String.valueOf(tehsilIndex));
                        // Blood group is the one picker that is not validated. When none is picked
                        // (-1) it is sent as an empty string rather than "-1".
                        if (bloodGroupIndex == -1)
                            registrationForm.setBlood_group("");
                        else
                            registrationForm.setBlood_group(String.valueOf(bloodGroupIndex));
                        registrationForm.setOccupation(String.valueOf(occupationIndex));
                        registrationForm.setEmergencyName(emergencyName.getText().toString());
                        registrationForm.setEmergencyRelation(String.valueOf(relationIndex));
                        registrationForm.setEmergencyRelation(String.valueOf(relationIndex));
                        registrationForm.setEmergencyContact(emergencyContact.getText().toString());
                        registrationForm.setEmergencyAddress(emergencyAddress.getText().toString());
                        registrationForm.setPreviousTraining(previousTraining);
                        registrationForm.setPreviousTrainingDetails(trainingDetails.getText().toString());
                        registrationForm.setHaveAnyDisability(haveAnyDisability);
                        registrationForm.setHaveAnyDisabilityDetails(disabilityDetails.getText().toString());
                        registrationForm.setApp_Version("1.4.0");
                        // myLocation comes from the base activity. With no location yet, lat and
                        // lng are sent as empty strings.
                        if (myLocation != null){
                            registrationForm.setLat(Double.toString(myLocation.getLatitude()));
                            registrationForm.setLng(Double.toString(myLocation.getLongitude()));
                        } else {
                            registrationForm.setLat("");
                            registrationForm.setLng("");
                        }
                        // The creation time is the device clock at submit, formatted with
                        // AppConstants.DATE_TIME_SPACED_FORMAT.
                        registrationForm.setDate_created(AppUtils.formatDate(calendar.getTimeInMillis(), AppConstants.DATE_TIME_SPACED_FORMAT));
                        buildRequestJson(registrationForm);

                        if (NetworkUtils.isNetworkAvailable(this)){
                            // The button stays disabled until a reply arrives. This blocks
                            // duplicate submissions while a request is pending.
                            registerButton.setEnabled(false);
                            // Request code 101 sends the reply to the registration branch of
                            // onPostExecution.
                            callPostMethod(Keys.getUrl() + "volunteer_registration/", 101, buildRequestJson(registrationForm));
                        } else {
                            HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect),
                                    getString(R.string.app_name), this, true, false,
                                    getString(R.string.ok), "", false);
                        }

                    }
                break;
            case R.id.etGender:
                String genderTitle = getResources().getString(R.string.gender);
                // Gender comes from a fixed string array rather than masterData, so this picker
                // works even before the master reply arrives.
                loadSpinner(genderTitle, getListData(Arrays.asList(getResources().getStringArray(R.array.GENDER))), gender, genderIndex, this);
                break;
            case R.id.etDob:
                // onDateSet matches request code 503 and fills the date of birth.
                showDatePickerDialog(503, this);
                break;
            case R.id.etEducation:
                String educationTitle = getResources().getString(R.string.education);
                spinnerItems.clear();
                // masterData is only set once the volunteer_master/ response succeeds. These
                // pickers open only once that response has arrived.
                if (masterData == null)
                    break;
                // Each item's title is the name shown to the user, and its titleAr carries the
                // server id as text, which onViewClick parses back. Position i is only the row
                // number.
                for (int i = 0; i < masterData.getEducation().size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(masterData.getEducation().get(i).getName());
                    item.setTitleAr(String.valueOf(masterData.getEducation().get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(educationTitle, spinnerItems, education, educationIndex, this);

                break;
            case R.id.etOccupation:
                String occupationTitle = getResources().getString(R.string.occupation);
                spinnerItems.clear();
                if (masterData == null)
                    break;
                for (int i = 0; i < masterData.getOccupation().size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(masterData.getOccupation().get(i).getName());
                    item.setTitleAr(String.valueOf(masterData.getOccupation().get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(occupationTitle, spinnerItems, occupation, occupationIndex, this);
                break;
            case R.id.etBloodGroup:
                String bloodGroupTitle = getResources().getString(R.string.blood_group);
                spinnerItems.clear();
                if (masterData == null)
                    break;
                for (int i = 0; i < masterData.getBlood_group().size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(masterData.getBlood_group().get(i).getName());
                    item.setTitleAr(String.valueOf(masterData.getBlood_group().get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(bloodGroupTitle, spinnerItems, bloodGroup, bloodGroupIndex, this);
                break;
            case R.id.etTehsil:
                String tehsilTitle = getResources().getString(R.string.tehsil);
                spinnerItems.clear();
                // This picker reads tehsils rather than masterData, which is why it has no null
                // check. The list is only filled after a district pick in onViewClick.
                for (int i = 0; i < tehsils.size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(tehsils.get(i).getTehsil_name());
                    item.setTitleAr(String.valueOf(tehsils.get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(tehsilTitle, spinnerItems, tehsil, tehsilIndex, this);
                break;
            case R.id.etDistrict:
                String districtTitle = getResources().getString(R.string.district);
                spinnerItems.clear();
                if (masterData == null)
                    break;
                for (int i = 0; i < masterData.getDistrict().size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(masterData.getDistrict().get(i).getDistrict_name());
                    item.setTitleAr(String.valueOf(masterData.getDistrict().get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(districtTitle, spinnerItems, district, districtIndex, this);
                break;
            case R.id.etRelation:
                String relationTitle = getResources().getString(R.string.relation);
                spinnerItems.clear();
                if (masterData == null)
                    break;
                for (int i = 0; i < masterData.getRelation().size(); i++) {
                    SpinnerObject item = JsonUtils.createSpinnerObject(i);
                    item.setTitle(masterData.getRelation().get(i).getName());
                    item.setTitleAr(String.valueOf(masterData.getRelation().get(i).getId()));
                    spinnerItems.add(item);
                }
                loadSpinner(relationTitle, spinnerItems, relation, relationIndex, this);
                break;
        }
    }


    @Override
    public void onPostExecution(String result, int reqCode) {

        // Whatever the reply, even none, the user can submit again.
        registerButton.setEnabled(true);
        // A null or empty result does nothing beyond re-enabling the button.
        if (result != null && result.length() > 0) {

            // A reply starting with '<' is taken as markup rather than JSON, for example a server
            // error page. It is shown raw in a dialog whatever the request code.
            if (result.startsWith("<")) {

                registerButton.setEnabled(true);

                HttpUtils.showDialog(result, getString(R.string.app_name), this, true, false,
                        getString(R.string.ok), "", false);

            } else if (101 == reqCode) {
                // On status true, a confirm dialog with code 1 appears, and its OK closes the
                // screen through onDialogPositiveButtonClick. On status false, the message is
                // shown and the form stays open for correction.
                MessageMainObject messageObject = JsonUtils.fromJson(result, MessageMainObject.class);
                if (messageObject != null){

                    if (messageObject.isStatus())
                        HttpUtils.showConfirmDialog(this, messageObject.getMessage(), getString(R.string.ok), "", this, 1);
                    else {
                        registerButton.setEnabled(true);
                        HttpUtils.showDialog(messageObject.getMessage(), getString(R.string.app_name), this, true, false,
                                getString(R.string.ok), "", false);
                    }

                } else {
                    return;
                }

            }else {
                // Any request code other than 101, in practice 100 from initializeData, is parsed
                // as the master lists.
                VolunteerMasterObject model = JsonUtils.fromJson(result, VolunteerMasterObject.class);
                if (model != null && model.isStatus()) {
                    masterData = model;
                    ImageView image = new ImageView(this);
                    image.setImageResource(R.drawable.amu_bubble_shadow);
                    // 500 dp converted to pixels for the current screen. For example, at density
                    // 2.0 this gives 1000 px.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());

                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
                    image.setLayoutParams(parms);
                    // This dialog opens only after masterData has been stored, so the pickers
                    // already have their lists behind it.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = li.inflate(R.layout.list_layout, null);
                    alertDialog.setView(view);
                    alertDialog.setPositiveButton("Accept", new DismissClickListener());
                    alertDialog.show();


                } else if (model != null) {
                    // A master reply with status false also uses confirm code 1, so OK closes the
                    // screen here as well.
                    HttpUtils.showConfirmDialog(ActivityRegisterYourSelf.this,model.getMessage(),
                            getString(R.string.ok), "",this,1);
                }
            }

        }
    }

    /**
     * Routes a selection by comparing the chooser's title with the same string resources that
     * onClick used to open it. The position indexes spinnerItems, whose titleAr holds the id.
     */
    @Override
    public void onViewClick(String title, int position) {
        // Picking a district whose titleAr is "7" sets districtIndex to 7 and keeps only tehsils
        // whose district_id equals "7", ignoring case. The old tehsil id and text are cleared
        // because they belonged to the earlier district's list.
        if (title.equalsIgnoreCase(getResources().getString(R.string.district))) {
            districtIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
            ArrayList<TehsilObject> tehsilList = new ArrayList<>();
            // masterData is non-null here, because the district chooser opens only after the null
            // check in onClick.
            for (TehsilObject item : masterData.getTehsil()) {
                if (item.getDistrict_id().equalsIgnoreCase(String.valueOf(districtIndex))) {
                    tehsilList.add(item);
                }
            }
            tehsils = tehsilList;
            tehsilIndex = -1;
            tehsil.setText("");
        }
        if (title.equalsIgnoreCase(getResources().getString(R.string.tehsil))) {
            tehsilIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getResources().getString(R.string.education))) {
            educationIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getResources().getString(R.string.occupation))) {
            occupationIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getResources().getString(R.string.blood_group))) {
            bloodGroupIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
        }
        if (title.equalsIgnoreCase(getResources().getString(R.string.relation))) {
            relationIndex = Integer.parseInt(spinnerItems.get(position).getTitleAr());
        }
    }

    /**
     * Serializes the model with Gson, then parses the text back as an org.json JSONObject, so the
     * keys follow Gson's naming of RegistrationFormObject's fields. If parsing throws
     * JSONException, the trace is printed and an empty JSONObject is returned.
     */
    public final JSONObject buildRequestJson(RegistrationFormObject model) {

        Gson gson = new Gson();

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject = new JSONObject(gson.toJson(model));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    @Override
    public void attachListeners() {
        // Every view used here must already be found by initializeControls, or these calls hit
        // null. Typed fields get no listener; only pickers, radio groups and the button react to
        // taps.
        gender.setOnClickListener(this);
        bloodGroup.setOnClickListener(this);
        education.setOnClickListener(this);
        dateOfBirth.setOnClickListener(this);
        district.setOnClickListener(this);
        tehsil.setOnClickListener(this);
        occupation.setOnClickListener(this);
        relation.setOnClickListener(this);
        trainingGroup.setOnCheckedChangeListener(this);
        disabilityGroup.setOnCheckedChangeListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_register_your_self_layout;
    }

    @Override
    public void initializeControls() {

        // Each id must exist in fragment_register_your_self_layout, otherwise findViewById leaves
        // the field null.
        name = findViewById(R.id.etName);
        fatherName = findViewById(R.id.etFatherName);
        gender = findViewById(R.id.etGender);
        bloodGroup = findViewById(R.id.etBloodGroup);
        education = findViewById(R.id.etEducation);
        dateOfBirth = findViewById(R.id.etDob);
        cnic = findViewById(R.id.etCNIC);
        email = findViewById(R.id.etEmailID);
        contact = findViewById(R.id.etContact);
        address = findViewById(R.id.etAddress);
        district = findViewById(R.id.etDistrict);
        tehsil = findViewById(R.id.etTehsil);
        occupation = findViewById(R.id.etOccupation);
        emergencyName = findViewById(R.id.etEmergencyName);
        relation = findViewById(R.id.etRelation);
        emergencyContact = findViewById(R.id.etEmergencyContact);
        emergencyAddress = findViewById(R.id.etEmergencyAddress);
        trainingDetails = findViewById(R.id.etTrainingProvideDetails);
        disabilityDetails = findViewById(R.id.etDisabilityProvideDetails);
        trainingGroup = findViewById(R.id.rgTraining);
        disabilityGroup = findViewById(R.id.rgDisability);
        registerButton = findViewById(R.id.btnRegister);
        password = findViewById(R.id.etPassword);
        retypePassword = findViewById(R.id.etRetypePassword);


    }

    @Override
    public void onDialogPositiveButtonClick(int ReqCode) {

        // Code 1 comes from both the registration-success dialog and the master-failure dialog, so
        // OK on either one closes the screen.
        if (ReqCode == 1)
            finish();

    }

    @Override
    public void onDialogNegativeButtonClick(int ReqCode) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // One listener serves both radio groups, and the checked button's id alone tells which
        // flag pair to set. Any other id, such as -1 when a group is cleared, changes nothing.
        switch (i) {
            case R.id.rbTrainingYes:
                trainingYes = true;
                previousTraining = "Y";
                break;
            case R.id.rbTrainingNo:
                trainingYes = false;
                previousTraining = "N";
                break;
            case R.id.rbDisabilityYes:
                disabilityYes = true;
                haveAnyDisability = "Y";
                break;
            case R.id.rbDisabilityNo:
                disabilityYes = false;
                haveAnyDisability = "N";
                break;
        }

    }

    /**
     * The date of birth picked for request 503 fills its field.
     */
    @Override
    public void onDateSet(String date, int requestCode, String years) {
        if (requestCode == 503) {
            dateOfBirth.setText(date);
            // Clearing the error removes any required mark that an earlier failed submit put on
            // this field.
            dateOfBirth.setError(null);
        }
    }
}
