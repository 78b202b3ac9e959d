package com.valletia.kpinspection.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import b.r.h;
import b.r.j;
import b.t.a.f.f;

import app.common.util.json.JsonUtils;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.location.dao.LocationDaoImpl;
import app.inspection.core.network.NetworkUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.net.HttpUtils;

import c.c.b.e;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.application.AppDB;
import com.valletia.kpinspection.base.BaseActivity;
import com.valletia.kpinspection.model_entities.kpi_models.LoginObject;
import com.valletia.kpinspection.model_entities.kpi_models.login.Data;
import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.Division;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;
import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends BaseActivity implements DialogClickCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public EditText userNameInput;
    public EditText passwordInput;
    public CheckBox rememberCheckBox;
    public Button loginButton;
    public boolean rememberMe = false;
    public LoginObject loginRequest = new LoginObject();

    @Override
    public int getLayoutResourceId() {

        return R.layout.activity_login;
    }

    @Override
    public void initializeControls() {
        rememberCheckBox = (CheckBox) findViewById(R.id.cbLogin);
        loginButton = (Button) findViewById(R.id.btnLogin);
        userNameInput=(EditText) findViewById(R.id.etUserName);
        passwordInput=(EditText) findViewById(R.id.etPassword);

    }

    @Override
    public void attachListeners() {
        loginButton.setOnClickListener(this);
        rememberCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void initializeData() {
        if (AppUtils.isKeepLogin(this)) {
            rememberCheckBox.setChecked(true);
            userNameInput.setText((getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("LoginGmail", "")));
            passwordInput.setText((getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("LoginPassword", "")));
          }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

        switch (requestCode) {
            case 35:
                final String appPackageName = getPackageName();

                final File emptyFile = AppConstants.emptyFile;

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finish();

                break;
            default:
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                break;
        }

        finish();

    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnLogin:

                boolean error = false;
                if (JsonUtils.isEmpty(userNameInput)) {
                    error = true;
                    userNameInput.setError(getResources().getString(R.string.please_fill));
                }
                if (JsonUtils.isEmpty(passwordInput)) {
                    error = true;
                    passwordInput.setError(getResources().getString(R.string.please_fill));
                }

                if (!error) {
                    loginRequest.setUsername(userNameInput.getText().toString());
                    loginRequest.setPassword(passwordInput.getText().toString());
                    loginRequest.setMethod("api_login_security_new");
                    loginRequest.setApp_code("20");

                    toJsonObject(loginRequest);
                    if (NetworkUtils.isConnected(this)) {
                        callPostMethod(Keys.getUrl(), 103, toJsonObject(loginRequest));
                    } else {
                        HttpUtils.showAlertDialog(getResources().getString(R.string.no_internet_connect),
                                this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", true);
                    }
                }
                break;

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.cbLogin:
                rememberMe = isChecked;

                break;

        }
    }

    @Override
    public void onPostExecution(String json, final int actionId) {
        if (json == null || json.length() <= 0)
            return;
        if (json.startsWith("<")) {
            HttpUtils.showAlertDialog(json, this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", false);
            return;
        }
        if (103 == actionId) {

            SyncResponseInfo info = null;
            try {
                info = new e()
                        .b(json, SyncResponseInfo.class);
                if (info.getError()) {
                    if (info.getStatus() == 209) {
                        HttpUtils.showPositiveDialog(this, info.getMessage(), "Ok", this, 35);
                        return;
                    }
                }
            } catch (Exception alone) {
            }

            final LoginResponseInfo info1 = (LoginResponseInfo) JsonUtils.fromJson(json, LoginResponseInfo.class);
            if (info1 == null)
                return;
            if (!info1.getError()) {
                try {

                    if (rememberMe) {
                        AppUtils.setKeepLogin(rememberMe, this);
                    }

                    SharedPreferences.Editor editor = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor.putString("LoginResponse", json);
                    editor.commit();

                    AppUtils.setLogin(true, this);

                    SharedPreferences.Editor editor1 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor1.putString("token", info1.getData().getUser().getSessionId());
                    editor1.commit();

                    SharedPreferences.Editor editor2 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor2.putString("LoginGmail", userNameInput.getText().toString());
                    editor2.commit();

                    SharedPreferences.Editor editor3 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor3.putString("LoginPassword", passwordInput.getText().toString());
                    editor3.commit();
                    String otp = info1.getData().getOtp();
                    String adminid = info1.getData().getUser().getAdminId();
                    SharedPreferences.Editor editor4 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor4.putString("LoginPassword", passwordInput.getText().toString());
                    editor4.commit();
                    AppUtils.savePreference(getString(R.string.land_revenue_target), info1.getData().getLand_revenue_target(), this);
                    AppUtils.savePreference(getString(R.string.stamp_duty_target), info1.getData().getStamp_duty_target(), this);
                    AppUtils.savePreference(getString(R.string.agri_income_tax_target), info1.getData().getAgri_income_tax_target(), this);
                    AppUtils.savePreference(getString(R.string.water_rate_target), info1.getData().getWater_rate_target(), this);

                    SharedPreferences.Editor editor5 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor5.putString("Loginotp", otp);
                    editor5.commit();

                    SharedPreferences.Editor editor6 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor6.putString("Loginadminid", adminid);
                    editor6.commit();

                    Data lookupsData = info1.getData();
                    User user = lookupsData.getUser();

                    PrefsManager.getInstance(this).putString2(AppConstants.USER_LOGIN_RESPONSE_KEY, new e().g(user));
                    PrefsManager.getInstance(this).putString2(AppConstants.ACTIVITY_STATUS_LIST_KEY, new e().g(lookupsData.getActivityStatuses()));
                    PrefsManager.getInstance(this).putString2(AppConstants.ACTIVITY_TYPES_LIST_KEY, new e().g(lookupsData.getActivityTypes()));
                    PrefsManager.getInstance(this).putString2(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY, new e().g(lookupsData.getActivitySubTypes()));
                    PrefsManager.getInstance(this).putString2(AppConstants.COMPLAINTS_STATUS_LIST_KEY, new e().g(lookupsData.getComplaintStatuses()));

                    new AsyncTask<Data, Void, Void>() {
                        @Override
                        public Void doInBackground(Data... params) {
                            List<District> districtList = (ArrayList<District>) params[0].getDistricts();
                            List<Division> divisionList = (ArrayList<Division>) params[0].getDivisions();
                            List<Tehsil> tehsilList = (ArrayList<Tehsil>) params[0].getTehsils();
                            LocationDaoImpl dao = (LocationDaoImpl) AppDB.getInstance(ActivityLogin.this).getRecordDao();

                            // Clear the stored districts, divisions and tehsils, each in its own transaction
                            dao.database.b();
                            f districtClear = dao.clearDistrictsStatement.a();
                            dao.database.c();
                            try {
                                districtClear.a();
                                dao.database.j();
                            } catch (Throwable t) {
                                dao.database.f();
                                dao.clearDistrictsStatement.d(districtClear);
                                throw t;
                            }
                            dao.database.f();
                            j districtStatement = dao.clearDistrictsStatement;
                            if (districtClear == districtStatement.c) {
                                districtStatement.a.set(false);
                            }

                            dao.database.b();
                            f divisionClear = dao.clearDivisionsStatement.a();
                            dao.database.c();
                            try {
                                divisionClear.a();
                                dao.database.j();
                            } catch (Throwable t) {
                                dao.database.f();
                                dao.clearDivisionsStatement.d(divisionClear);
                                throw t;
                            }
                            dao.database.f();
                            j divisionStatement = dao.clearDivisionsStatement;
                            if (divisionClear == divisionStatement.c) {
                                divisionStatement.a.set(false);
                            }

                            dao.database.b();
                            f tehsilClear = dao.clearTehsilsStatement.a();
                            dao.database.c();
                            try {
                                tehsilClear.a();
                                dao.database.j();
                            } catch (Throwable t) {
                                dao.database.f();
                                dao.clearTehsilsStatement.d(tehsilClear);
                                throw t;
                            }
                            dao.database.f();
                            j tehsilStatement = dao.clearTehsilsStatement;
                            if (tehsilClear == tehsilStatement.c) {
                                tehsilStatement.a.set(false);
                            }

                            // Insert the new lists
                            dao.database.b();
                            dao.database.c();
                            try {
                                dao.districtInsertAdapter.f(districtList);
                                dao.database.j();
                            } finally {
                                dao.database.f();
                            }
                            dao.database.b();
                            dao.database.c();
                            try {
                                dao.divisionInsertAdapter.f(divisionList);
                                dao.database.j();
                            } finally {
                                dao.database.f();
                            }
                            dao.database.b();
                            dao.database.c();
                            try {
                                dao.tehsilInsertAdapter.f(tehsilList);
                                dao.database.j();
                            } finally {
                                dao.database.f();
                            }

                            // Read back the stored rows to log their counts
                            int districtCount = ((ArrayList) dao.getAllDistricts()).size();
                            h divisionQuery = h.c("SELECT * FROM Division_Table", 0);
                            dao.database.b();
                            Cursor divisionCursor = b.r.l.b_2.a(dao.database, divisionQuery, false, null);
                            ArrayList<Division> divisions;
                            try {
                                int idIndex = b.g.b.f.A(divisionCursor, "id");
                                int divisionIdIndex = b.g.b.f.A(divisionCursor, "divisionId");
                                int divisionNameIndex = b.g.b.f.A(divisionCursor, "divisionName");
                                int divisionProvinceIdIndex = b.g.b.f.A(divisionCursor, "divisionProvinceId");
                                int divisionStatusIndex = b.g.b.f.A(divisionCursor, "divisionStatus");
                                divisions = new ArrayList<>(divisionCursor.getCount());
                                while (divisionCursor.moveToNext()) {
                                    Division division = new Division();
                                    division.setId(divisionCursor.getInt(idIndex));
                                    division.setDivisionId(divisionCursor.getString(divisionIdIndex));
                                    division.setDivisionName(divisionCursor.getString(divisionNameIndex));
                                    division.setDivisionProvinceId(divisionCursor.getString(divisionProvinceIdIndex));
                                    division.setDivisionStatus(divisionCursor.getString(divisionStatusIndex));
                                    divisions.add(division);
                                }
                            } finally {
                                divisionCursor.close();
                                divisionQuery.f();
                            }
                            int divisionCount = divisions.size();

                            h tehsilQuery = h.c("SELECT * FROM Tehsil_Table", 0);
                            dao.database.b();
                            Cursor tehsilCursor = b.r.l.b_2.a(dao.database, tehsilQuery, false, null);
                            ArrayList<Tehsil> tehsils;
                            try {
                                int idIndex = b.g.b.f.A(tehsilCursor, "id");
                                int tehsilIdIndex = b.g.b.f.A(tehsilCursor, "tehsilId");
                                int tehsilNameIndex = b.g.b.f.A(tehsilCursor, "tehsilName");
                                int tehsilIsThqIndex = b.g.b.f.A(tehsilCursor, "tehsilIsThq");
                                int isPermittedLocalIndex = b.g.b.f.A(tehsilCursor, "isPermittedLocal");
                                int isExcludedLocalIndex = b.g.b.f.A(tehsilCursor, "isExcludedLocal");
                                int districtIdIndex = b.g.b.f.A(tehsilCursor, "districtId");
                                int provinceIdIndex = b.g.b.f.A(tehsilCursor, "provinceId");
                                int tehsilStatusIndex = b.g.b.f.A(tehsilCursor, "tehsilStatus");
                                tehsils = new ArrayList<>(tehsilCursor.getCount());
                                while (tehsilCursor.moveToNext()) {
                                    Tehsil tehsil = new Tehsil();
                                    tehsil.setId(tehsilCursor.getInt(idIndex));
                                    tehsil.setTehsilId(tehsilCursor.getString(tehsilIdIndex));
                                    tehsil.setTehsilName(tehsilCursor.getString(tehsilNameIndex));
                                    tehsil.setTehsilIsThq(tehsilCursor.getString(tehsilIsThqIndex));
                                    tehsil.setIsPermittedLocal(tehsilCursor.getString(isPermittedLocalIndex));
                                    tehsil.setIsExcludedLocal(tehsilCursor.getString(isExcludedLocalIndex));
                                    tehsil.setDistrictId(tehsilCursor.getString(districtIdIndex));
                                    tehsil.setProvinceId(tehsilCursor.getString(provinceIdIndex));
                                    tehsil.setTehsilStatus(tehsilCursor.getString(tehsilStatusIndex));
                                    tehsils.add(tehsil);
                                }
                            } finally {
                                tehsilCursor.close();
                                tehsilQuery.f();
                            }
                            int tehsilCount = tehsils.size();

                            File emptyFile = AppConstants.emptyFile;
                            Log.d("----------------->", "createJsonObject: " + districtCount);
                            Log.d("----------------->", "createJsonObject: " + divisionCount);
                            Log.d("----------------->", "createJsonObject: " + tehsilCount);

                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            startActivity(new Intent(ActivityLogin.this, ActivityMain.class));
                            finish();
                        }
                    }.execute(info1.getData());
                } catch (Exception e) {
                    File emptyFile = AppConstants.emptyFile;
                    Log.d("----------------->", "onPostExecution: " + e.toString());
                }

            } else {


                HttpUtils.showAlertDialog(info1.getMessage(), this.getString(R.string.app_name), this, true,
                        false, this.getString(R.string.ok), "", false);

            }
        }
    }

    public final JSONObject toJsonObject(LoginObject loginObject) {
        e mapper = new e();
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(mapper.g(loginObject).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        return obj;
    }

}
