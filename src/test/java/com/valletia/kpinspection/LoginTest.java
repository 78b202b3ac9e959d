/*
 * Robolectric tests that drive login end to end against a stub server that is started before each
 * test. Credentials are typed on the login screen, and the OTP screen is started from the intent
 * that login fires. The code the app saved in the "rescue" preferences is then typed back to reach
 * the dashboard. The two public static helpers chain in that order, logIn first and then
 * logInToDashboard. The tests check role-based tile states, remember-me storage, location
 * permission handling, serializability of reply models, field validation, server messages, a
 * forced update, logout and a session the server rejects.
 */
package com.valletia.kpinspection;

import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.nextActivity;
import static com.valletia.kpinspection.AppTestSupport.start;
import static com.valletia.kpinspection.AppTestSupport.type;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ui.dialog.AppUtils;

import com.google.gson.Gson;
import com.PITB.kpinspection.R;
import com.valletia.kpinspection.activities.ActivityLogin;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.activities.ActivityOPTView;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Every test gets a running stub server, so each login call has a backend that answers;
        // the forced-update test starts it again with a changed seed.
        AppTestSupport.startServer();
    }

    /** Logs in through the login screen and returns the OTP screen it opens. */
    public static ActivityOPTView logIn(String user, String password) {
        ActivityLogin login = start(ActivityLogin.class, null);
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassword, password);
        // The click starts from the window's decor view, so the button is found by its id anywhere
        // in the screen.
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        // The captured intent's target is checked before the intent is reused to start the OTP
        // screen, so any extras that login put in it reach ActivityOPTView.
        Intent next = nextActivity(login);
        assertEquals(ActivityOPTView.class.getName(), next.getComponent().getClassName());
        return start(ActivityOPTView.class, next);
    }

    /** Logs in, enters the issued code and returns the dashboard screen it opens. */
    public static ActivityMain logInToDashboard(String user, String password) {
        ActivityOPTView otp = logIn(user, password);
        // The issued code is read back from the same "rescue" preferences under "Loginotp", which
        // is where the app keeps it after login.
        String code = otp.getSharedPreferences("rescue", Context.MODE_PRIVATE).getString("Loginotp", "");
        type(otp, R.id.optview, code);
        click(otp.getWindow().getDecorView(), R.id.btn_varify);
        Intent next = nextActivity(otp);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        return start(ActivityMain.class, next);
    }

    @Test
    public void assistantCommissionerReachesDashboardWithSixTilesEnabled() {
        // An assistant-commissioner account must see all six activity tiles and the Khidmat
        // Dehleez tile enabled; the loop checks those seven ids.
        ActivityMain main = logInToDashboard("ac.peshawar", "ac@1234");
        for (int id : new int[]{R.id.btnActivity1, R.id.btnActivity2, R.id.btnActivity3, R.id.btnActivity4,
                R.id.btnActivity5, R.id.btnActivity6, R.id.btnKhidmatDehleez}) {
            assertTrue(main.findViewById(id).isEnabled());
        }
    }

    @Test
    public void rememberMeRefillsTheLoginWithoutAPlainPasswordAndUntickingForgetsIt() {
        ActivityLogin login = start(ActivityLogin.class, null);
        type(login, R.id.etUserName, "ac.peshawar");
        type(login, R.id.etPassword, "ac@1234");
        ((CheckBox) login.findViewById(R.id.cbLogin)).setChecked(true);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        nextActivity(login);
        // Remember-me was ticked, yet no stored preference value may equal the typed password, so
        // the password must be kept in some other form.
        assertFalse(login.getSharedPreferences("rescue", Context.MODE_PRIVATE).getAll().containsValue("ac@1234"));

        ActivityLogin again = start(ActivityLogin.class, null);
        // A fresh login screen still refills the plain password, which shows it is recovered from
        // that stored form.
        assertEquals("ac@1234", ((EditText) again.findViewById(R.id.etPassword)).getText().toString());
        ((CheckBox) again.findViewById(R.id.cbLogin)).setChecked(false);
        click(again.getWindow().getDecorView(), R.id.btnLogin);
        nextActivity(again);
        // Logging in with the box unticked must clear the keep-login flag that AppUtils reads.
        assertFalse(AppUtils.isKeepLogin(again));
    }

    @Test
    public void dashboardTakesADenialOfLocationAndLetsGoOfItsGpsListener() {
        ActivityMain main = logInToDashboard("ac.peshawar", "ac@1234");
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The count of registered GPS listeners is taken before the first tile is opened and
        // compared after it, so the tile screen must not leave an extra listener behind.
        int listening = shadowOf(locations).getRequestLocationUpdateListeners().size();
        click(main.getWindow().getDecorView(), R.id.btnActivity1);
        assertEquals(listening, shadowOf(locations).getRequestLocationUpdateListeners().size());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location denied, the permission result is delivered by hand to the shown
        // fragment with request code 4, and no new permission request may follow.
        AppTestSupport.shown(main).onRequestPermissionsResult(4, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void loginLookupsAndReportListsCanBeHandedBetweenScreens() throws Exception {
        ActivityOPTView otp = logIn("ac.peshawar", "ac@1234");
        String reply = otp.getSharedPreferences("rescue", Context.MODE_PRIVATE).getString("LoginResponse", "");
        // Each model is written with Java serialization, and the test passes only if none throws
        // NotSerializableException, which passing them between screens as Serializable extras
        // requires.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(new Gson().fromJson(reply, LoginResponseInfo.class).getData());
            // Each list holds one empty element, so the element classes are serialized as well as
            // the containers.
            out.writeObject(new Gson().fromJson("{\"iarcs\":[{}]}", com.valletia.kpinspection.model_entities.kpi_models.inspection.Data.class));
            out.writeObject(new Gson().fromJson("{\"rsls\":[{}]}", com.valletia.kpinspection.model_entities.kpi_models.retrieval.Data.class));
        }
    }

    @Test
    public void otherRoleSeesTheSixTilesDisabled() {
        // A district-commissioner account gets tiles one and six disabled and tile three dimmed to
        // half alpha, while Khidmat Dehleez stays enabled.
        ActivityMain main = logInToDashboard("dc.mardan", "dc@1234");
        assertFalse(main.findViewById(R.id.btnActivity1).isEnabled());
        assertFalse(main.findViewById(R.id.btnActivity6).isEnabled());
        assertEquals(0.5f, main.findViewById(R.id.btnActivity3).getAlpha(), 0.001f);
        assertTrue(main.findViewById(R.id.btnKhidmatDehleez).isEnabled());
    }

    @Test
    public void emptyFieldsShowPleaseFill() {
        ActivityLogin login = start(ActivityLogin.class, null);
        // Clicking login with both fields empty must put the please_fill error on each field and
        // start no screen.
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        String pleaseFill = login.getString(R.string.please_fill);
        assertEquals(pleaseFill, String.valueOf(((EditText) login.findViewById(R.id.etUserName)).getError()));
        assertEquals(pleaseFill, String.valueOf(((EditText) login.findViewById(R.id.etPassword)).getError()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ActivityLogin login = start(ActivityLogin.class, null);
        type(login, R.id.etUserName, "ac.peshawar");
        type(login, R.id.etPassword, "wrong");
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        // The server's reply arrives asynchronously, so the test waits until a dialog exists
        // before it reads the message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid user name or password.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void appOlderThanTheServerAcceptsOpensTheUpdate() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        // The seed is copied to a temp file with min_app_code raised from 20 to 21, so the server
        // demands a newer app than this build; the server restarts on that copy.
        Files.writeString(seed.toPath(), Files.readString(new File("stubs/server/seed.json").toPath())
                .replace("\"min_app_code\": \"20\"", "\"min_app_code\": \"21\""));
        AppTestSupport.startServer(seed);
        ActivityLogin login = start(ActivityLogin.class, null);
        type(login, R.id.etUserName, "ac.peshawar");
        type(login, R.id.etPassword, "ac@1234");
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        AlertDialog update = AppTestSupport.alert();
        assertEquals("A newer version of the app is needed. Please update it.", AppTestSupport.message(update));
        // Confirming the update dialog must fire an ACTION_VIEW intent and finish the login
        // screen.
        AppTestSupport.ok(update);
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).getNextStartedActivity().getAction());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsErrorOtp() {
        ActivityOPTView otp = logIn("ac.peshawar", "ac@1234");
        // A five-character code containing a letter must be refused with error_otp, and no screen
        // may start.
        type(otp, R.id.optview, "0000x");
        click(otp.getWindow().getDecorView(), R.id.btn_varify);
        assertEquals(otp.getString(R.string.error_otp), String.valueOf(((EditText) otp.findViewById(R.id.optview)).getError()));
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void codeReplyThatIsNotJsonIsShown() {
        ActivityOPTView otp = logIn("ac.peshawar", "ac@1234");
        // The reply callback is called directly with a body that is not JSON; the raw text must be
        // shown in an alert.
        otp.onPostExecution("Service Unavailable", 121);
        assertEquals("Service Unavailable", AppTestSupport.message(AppTestSupport.alert()));
    }

    @Test
    public void logOutReturnsToLogin() {
        ActivityMain main = logInToDashboard("ac.peshawar", "ac@1234");
        // Keep-login is set first, so the test can show that logout clears it.
        AppUtils.setKeepLogin(true, main);
        click(main.getWindow().getDecorView(), R.id.ivLogout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.logout_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the confirm button queued before the started
        // intent is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AppUtils.isKeepLogin(main));
    }

    @Test
    public void sessionTheServerDoesNotKnowEndsInLogin() {
        ActivityOPTView otp = logIn("ac.peshawar", "ac@1234");
        // The stored token is overwritten with a value the stub server does not know, so the
        // verify call is rejected and must send the user back to login.
        otp.getSharedPreferences("rescue", Context.MODE_PRIVATE).edit().putString("token", "ended").commit();
        type(otp, R.id.optview, otp.getSharedPreferences("rescue", Context.MODE_PRIVATE).getString("Loginotp", ""));
        click(otp.getWindow().getDecorView(), R.id.btn_varify);
        assertEquals(ActivityLogin.class.getName(), nextActivity(otp).getComponent().getClassName());
    }
}
