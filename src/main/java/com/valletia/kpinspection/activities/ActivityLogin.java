/*
 * Login screen that requires both fields and posts them, with a fixed method name and app code, to
 * Keys.getUrl() as action id 103. onPostExecution handles the reply. An error reply with status
 * 209 opens a dialog whose request code 35 leads to the app's store listing. A successful login
 * saves the token, credentials, targets and lookup lists to preferences. An AsyncTask then
 * replaces the district, division and tehsil tables before opening ActivityOPTView. When the
 * keep-login flag is set, initializeData refills both fields and decrypts the stored password with
 * the key from AppUtils.getAesKey.
 */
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

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.JsonUtils;
import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.location.dao.LocationDaoImpl;
import app.net.ssl.NetworkUtils;
import app.prefs.PrefsManager;
import app.ui.dialog.AppUtils;
import app.net.HttpUtils;

import com.google.gson.Gson;
import com.tozny.crypto.android.AesCbcWithIntegrity;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends BaseActivity implements DialogClickCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public EditText userNameInput;
    public EditText passwordInput;
    public CheckBox rememberCheckBox;
    public Button loginButton;
    /**
     * Mirrors the checkbox via onCheckedChanged. It is written as the keep-login flag only after a
     * successful login, so toggling it has no lasting effect until then.
     */
    public boolean rememberMe = false;
    /**
     * Reused request object; username, password, method and app code are overwritten on every
     * valid click.
     */
    public LoginObject loginRequest = new LoginObject();

    @Override
    public int getLayoutResourceId() {

        return R.layout.activity_login;
    }

    @Override
    public void initializeControls() {
        rememberCheckBox = findViewById(R.id.cbLogin);
        loginButton = findViewById(R.id.btnLogin);
        userNameInput = findViewById(R.id.etUserName);
        passwordInput = findViewById(R.id.etPassword);

    }

    @Override
    public void attachListeners() {
        loginButton.setOnClickListener(this);
        rememberCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void initializeData() {
        // Both values come from the same private preferences file that onPostExecution writes
        // after a successful login.
        if (AppUtils.isKeepLogin(this)) {
            rememberCheckBox.setChecked(true);
            userNameInput.setText((getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("LoginGmail", "")));
            // The stored text is parsed back into a cipher-text/IV/MAC object and decrypted. Any
            // failure, such as a bad MAC or an unparsable value, is printed and leaves the
            // password field unfilled.
            try {
                passwordInput.setText(AesCbcWithIntegrity.decryptString(new AesCbcWithIntegrity.CipherTextIvMac(getSharedPreferences(AppConstants.rescueUsername, MODE_PRIVATE).getString("LoginPassword", "")), AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))));
            } catch (Exception e) {
                e.printStackTrace();
            }
          }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

        switch (requestCode) {
            // Request code 35 comes from the status-209 dialog in onPostExecution and opens this
            // app's store listing.
            case 35:
                final String appPackageName = getPackageName();

                try {
                    // The market: scheme needs a store app to handle it; if none does,
                    // ActivityNotFoundException triggers the fallback to the web listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finish();

                break;
            default:
                // Any other request code opens the system location settings.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                break;
        }

        // Runs after every branch, so accepting any dialog whose click reaches this method closes
        // the login screen.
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
                // Both fields are checked before deciding, so both errors can appear at once.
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
                    // Login appends no path to Keys.getUrl(), so these fixed method and app code
                    // values, along with the credentials, are all that distinguish the request
                    // body.
                    loginRequest.setMethod("api_login_security_new");
                    loginRequest.setApp_code("20");

                    if (NetworkUtils.isNetworkAvailable(this)) {
                        callPostMethod(Keys.getUrl(), 103, toJsonObject(loginRequest));
                    } else {
                        // Offline, nothing is sent and only a dialog is shown.
                        HttpUtils.showDialog(getResources().getString(R.string.no_internet_connect),
                                this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", true);
                    }
                }
                break;
            // Both screens are started without finishing this one, so going back returns to login.
            case R.id.tvForgotPassword:
                startActivity(new Intent(this, ActivityForgetPass.class));
                break;
            case R.id.tvRegister:
                startActivity(new Intent(this, ActivityRegisterYourSelf.class));
                break;

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.cbLogin:
                // Only records the choice; see rememberMe for when it takes effect.
                rememberMe = isChecked;

                break;

        }
    }

    @Override
    public void onPostExecution(String json, final int actionId) {
        // Null or empty replies are ignored without any message.
        if (json == null || json.length() <= 0)
            return;
        // A body starting with '<' is markup rather than JSON, so it is shown as raw text and not
        // parsed.
        if (json.startsWith("<")) {
            HttpUtils.showDialog(json, this.getString(R.string.app_name), this, true, false, this.getString(R.string.ok), "", false);
            return;
        }
        if (103 == actionId) {

            // First probes the reply as SyncResponseInfo. An error with status 209, for example,
            // shows an info dialog with request code 35 and stops here. Any exception in this
            // probe, such as a null parse result, is swallowed and handling continues.
            SyncResponseInfo info = null;
            try {
                info = new Gson()
                        .fromJson(json, SyncResponseInfo.class);
                if (info.getError()) {
                    if (info.getStatus() == 209) {
                        HttpUtils.showInfoDialog(this, info.getMessage(), "Ok", this, 35);
                        return;
                    }
                }
            } catch (Exception ignored) {
            }

            // The same json is parsed again as a login response; a null result ends handling
            // silently.
            final LoginResponseInfo loginResponse = JsonUtils.fromJson(json, LoginResponseInfo.class);
            if (loginResponse == null)
                return;
            if (!loginResponse.getError()) {
                try {

                    // The keep-login flag is saved only here, after the server accepts the
                    // credentials.
                    AppUtils.setKeepLogin(rememberMe, this);

                    SharedPreferences.Editor editor = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    // The whole raw response is kept in the same preferences file as the other
                    // login values.
                    editor.putString("LoginResponse", json);
                    // commit() writes synchronously on the main thread, so each value is on disk
                    // before the next step runs.
                    editor.commit();

                    AppUtils.setLogin(true, this);

                    SharedPreferences.Editor editor1 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    // If getData() or getUser() returns null, this throws. The catch at the end
                    // logs it, and the screen stays open without navigating.
                    editor1.putString("token", loginResponse.getData().getUser().getSessionId());
                    editor1.commit();

                    SharedPreferences.Editor editor2 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor2.putString("LoginGmail", userNameInput.getText().toString());
                    editor2.commit();

                    SharedPreferences.Editor editor3 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    // The password is encrypted with the key from AppUtils.getAesKey and stored as
                    // the text form of the cipher-text object, the form initializeData parses
                    // back.
                    editor3.putString("LoginPassword", AesCbcWithIntegrity.encrypt(passwordInput.getText().toString(), AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))).toString());
                    editor3.commit();
                    String otp = loginResponse.getData().getOtp();
                    String adminid = loginResponse.getData().getUser().getAdminId();
                    SharedPreferences.Editor editor4 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor4.putString("LoginPassword", AesCbcWithIntegrity.encrypt(passwordInput.getText().toString(), AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))).toString());
                    editor4.commit();
                    // The four targets are stored under keys read from string resources, so
                    // renaming those resources changes where the values live.
                    AppUtils.savePreference(getString(R.string.land_revenue_target), loginResponse.getData().getLand_revenue_target(), this);
                    AppUtils.savePreference(getString(R.string.stamp_duty_target), loginResponse.getData().getStamp_duty_target(), this);
                    AppUtils.savePreference(getString(R.string.agri_income_tax_target), loginResponse.getData().getAgri_income_tax_target(), this);
                    AppUtils.savePreference(getString(R.string.water_rate_target), loginResponse.getData().getWater_rate_target(), this);

                    SharedPreferences.Editor editor5 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor5.putString("Loginotp", otp);
                    editor5.commit();

                    SharedPreferences.Editor editor6 = this.getSharedPreferences(AppConstants.rescueUsername,
                            MODE_PRIVATE).edit();
                    editor6.putString("Loginadminid", adminid);
                    editor6.commit();

                    Data lookupsData = loginResponse.getData();
                    User user = lookupsData.getUser();

                    // The user and lookup lists are saved as Gson JSON under AppConstants keys;
                    // readers must deserialize them into the same types.
                    PrefsManager.getInstance(this).putString(AppConstants.USER_LOGIN_RESPONSE_KEY, new Gson().toJson(user));
                    PrefsManager.getInstance(this).putString(AppConstants.ACTIVITY_STATUS_LIST_KEY, new Gson().toJson(lookupsData.getActivityStatuses()));
                    PrefsManager.getInstance(this).putString(AppConstants.ACTIVITY_TYPES_LIST_KEY, new Gson().toJson(lookupsData.getActivityTypes()));
                    PrefsManager.getInstance(this).putString(AppConstants.ACTIVITY_SUBTYPES_LIST_KEY, new Gson().toJson(lookupsData.getActivitySubTypes()));
                    PrefsManager.getInstance(this).putString(AppConstants.COMPLAINTS_STATUS_LIST_KEY, new Gson().toJson(lookupsData.getComplaintStatuses()));

                    // The location tables are rewritten off the main thread. Navigation happens
                    // only in onPostExecute, after every delete, insert and read-back has
                    // finished.
                    new AsyncTask<Data, Void, Void>() {
                        @Override
                        public Void doInBackground(Data... params) {
                            // These casts require the getters to return ArrayList instances.
                            List<District> districtList = (ArrayList<District>) params[0].getDistricts();
                            List<Division> divisionList = (ArrayList<Division>) params[0].getDivisions();
                            List<Tehsil> tehsilList = (ArrayList<Tehsil>) params[0].getTehsils();
                            // Works with the DAO's database, prepared statements and insertion
                            // adapters directly rather than through its query methods.
                            LocationDaoImpl dao = (LocationDaoImpl) AppDB.getInstance(ActivityLogin.this).getRecordDao();

                            // Clear the stored districts, divisions and tehsils, each in its own transaction
                            dao.__db.assertNotSuspendingTransaction();
                            // The shared prepared statement is acquired here and released on both
                            // paths so Room can reuse it. On failure, the transaction ends without
                            // being marked successful, which rolls it back, and the error is
                            // rethrown.
                            SupportSQLiteStatement districtClear = dao.__preparedStmtOfDeleteDistrict.acquire();
                            dao.__db.beginTransaction();
                            try {
                                districtClear.executeUpdateDelete();
                                dao.__db.setTransactionSuccessful();
                            } catch (Throwable t) {
                                dao.__db.endTransaction();
                                dao.__preparedStmtOfDeleteDistrict.release(districtClear);
                                throw t;
                            }
                            dao.__db.endTransaction();
                            SharedSQLiteStatement districtStatement = dao.__preparedStmtOfDeleteDistrict;
                            districtStatement.release(districtClear);

                            dao.__db.assertNotSuspendingTransaction();
                            // Each table commits on its own, so a failure here leaves the
                            // districts already cleared and the later steps unrun.
                            SupportSQLiteStatement divisionClear = dao.__preparedStmtOfDeleteDivision.acquire();
                            dao.__db.beginTransaction();
                            try {
                                divisionClear.executeUpdateDelete();
                                dao.__db.setTransactionSuccessful();
                            } catch (Throwable t) {
                                dao.__db.endTransaction();
                                dao.__preparedStmtOfDeleteDivision.release(divisionClear);
                                throw t;
                            }
                            dao.__db.endTransaction();
                            SharedSQLiteStatement divisionStatement = dao.__preparedStmtOfDeleteDivision;
                            divisionStatement.release(divisionClear);

                            dao.__db.assertNotSuspendingTransaction();
                            // Last of the three clears; inserts below start only once all three
                            // tables are empty.
                            SupportSQLiteStatement tehsilClear = dao.__preparedStmtOfDeleteTehsil.acquire();
                            dao.__db.beginTransaction();
                            try {
                                tehsilClear.executeUpdateDelete();
                                dao.__db.setTransactionSuccessful();
                            } catch (Throwable t) {
                                dao.__db.endTransaction();
                                dao.__preparedStmtOfDeleteTehsil.release(tehsilClear);
                                throw t;
                            }
                            dao.__db.endTransaction();
                            SharedSQLiteStatement tehsilStatement = dao.__preparedStmtOfDeleteTehsil;
                            tehsilStatement.release(tehsilClear);

                            // Insert the new lists
                            dao.__db.assertNotSuspendingTransaction();
                            // Because all deletes ran first, each table ends up holding only rows
                            // from this response. If an insert throws, endTransaction in finally
                            // rolls back that table's insert, and the later inserts are skipped.
                            dao.__db.beginTransaction();
                            try {
                                dao.__insertionAdapterOfDistrict.insert(districtList);
                                dao.__db.setTransactionSuccessful();
                            } finally {
                                dao.__db.endTransaction();
                            }
                            dao.__db.assertNotSuspendingTransaction();
                            dao.__db.beginTransaction();
                            try {
                                dao.__insertionAdapterOfDivision.insert(divisionList);
                                dao.__db.setTransactionSuccessful();
                            } finally {
                                dao.__db.endTransaction();
                            }
                            dao.__db.assertNotSuspendingTransaction();
                            dao.__db.beginTransaction();
                            try {
                                dao.__insertionAdapterOfTehsil.insert(tehsilList);
                                dao.__db.setTransactionSuccessful();
                            } finally {
                                dao.__db.endTransaction();
                            }

                            // Read back the stored rows to log their counts
                            int districtCount = ((ArrayList) dao.getAllDistricts()).size();
                            // Divisions and tehsils are read back with raw queries.
                            // getColumnIndexOrThrow fails if a named column is missing, so
                            // renaming an entity field must be mirrored in these strings.
                            RoomSQLiteQuery divisionQuery = RoomSQLiteQuery.acquire("SELECT * FROM Division_Table", 0);
                            dao.__db.assertNotSuspendingTransaction();
                            // Runs the query directly, with no cursor copy and no cancellation
                            // signal.
                            Cursor divisionCursor = DBUtil.query(dao.__db, divisionQuery, false, null);
                            ArrayList<Division> divisions;
                            try {
                                int idIndex = CursorUtil.getColumnIndexOrThrow(divisionCursor, "id");
                                int divisionIdIndex = CursorUtil.getColumnIndexOrThrow(divisionCursor, "divisionId");
                                int divisionNameIndex = CursorUtil.getColumnIndexOrThrow(divisionCursor, "divisionName");
                                int divisionProvinceIdIndex = CursorUtil.getColumnIndexOrThrow(divisionCursor, "divisionProvinceId");
                                int divisionStatusIndex = CursorUtil.getColumnIndexOrThrow(divisionCursor, "divisionStatus");
                                // Sized to the row count. The cursor and the pooled query are
                                // released in finally, even when a column lookup throws.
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
                                divisionQuery.release();
                            }
                            // Only these sizes are used, for the log lines below.
                            int divisionCount = divisions.size();

                            RoomSQLiteQuery tehsilQuery = RoomSQLiteQuery.acquire("SELECT * FROM Tehsil_Table", 0);
                            dao.__db.assertNotSuspendingTransaction();
                            Cursor tehsilCursor = DBUtil.query(dao.__db, tehsilQuery, false, null);
                            ArrayList<Tehsil> tehsils;
                            try {
                                int idIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "id");
                                int tehsilIdIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "tehsilId");
                                int tehsilNameIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "tehsilName");
                                int tehsilIsThqIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "tehsilIsThq");
                                int isPermittedLocalIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "isPermittedLocal");
                                int isExcludedLocalIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "isExcludedLocal");
                                int districtIdIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "districtId");
                                int provinceIdIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "provinceId");
                                int tehsilStatusIndex = CursorUtil.getColumnIndexOrThrow(tehsilCursor, "tehsilStatus");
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
                                tehsilQuery.release();
                            }
                            int tehsilCount = tehsils.size();

                            // Logs the three row counts read back; for example, an empty district
                            // list in the response logs 0 here.
                            Log.d("----------------->", "createJsonObject: " + districtCount);
                            Log.d("----------------->", "createJsonObject: " + divisionCount);
                            Log.d("----------------->", "createJsonObject: " + tehsilCount);

                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            startActivity(new Intent(ActivityLogin.this, ActivityOPTView.class));
                            finish();
                        }
                    }.execute(loginResponse.getData());
                } catch (Exception e) {
                    // Catches failures from the preference writes and from starting the task.
                    // Exceptions inside doInBackground occur on the worker thread and do not reach
                    // this catch.
                    Log.d("----------------->", "onPostExecution: " + e.toString());
                }

            } else {


                // When the server flags an error, only its message is shown and nothing is stored.
                HttpUtils.showDialog(loginResponse.getMessage(), this.getString(R.string.app_name), this, true,
                        false, this.getString(R.string.ok), "", false);

            }
        }
    }

    /**
     * Serializes with Gson to a string and reparses it as an org.json JSONObject for
     * callPostMethod; if reparsing throws, the empty object created first is returned.
     */
    public final JSONObject toJsonObject(LoginObject loginObject) {
        Gson mapper = new Gson();
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(mapper.toJson(loginObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
