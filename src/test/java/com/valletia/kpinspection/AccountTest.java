/*
 * Robolectric tests for the forgot-password and registration screens, each reached by tapping its
 * link on the login screen. A new local JSON server is started before every test. Helpers clear
 * and restore the shadow ConnectivityManager's active network to simulate going offline and back.
 * Assertions check alert messages, field errors, the register button's enabled state and which
 * picker fragments are open.
 */
package com.valletia.kpinspection;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pick;
import static com.valletia.kpinspection.AppTestSupport.start;
import static com.valletia.kpinspection.AppTestSupport.type;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.widget.EditText;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.activities.ActivityForgetPass;
import com.valletia.kpinspection.activities.ActivityLogin;
import com.valletia.kpinspection.activities.ActivityRegisterYourSelf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 17 and 18: forgot password and register yourself, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * setUp replaces this before each test, and one test stops it so that its next request gets no
     * answer.
     */
    private server.JsonServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also clears the app's singletons, so no test sees prefs, stored records or a
        // database left by another.
        server = AppTestSupport.startServer();
    }

    /** Takes the device off the network; returns the network to give back. */
    private static NetworkInfo goOffline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept before clearing so goOnline can put the same object back.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, isNetworkAvailable returns false, which is how the screens see
        // the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return network;
    }

    private static void goOnline(Context context, NetworkInfo network) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    private static <T extends android.app.Activity> T openFromLogin(int control, Class<T> screen) {
        ActivityLogin login = start(ActivityLogin.class, null);
        click(login.getWindow().getDecorView(), control);
        // The login screen only records the intent it starts; the assertion checks it names the
        // expected screen, and that same intent is used to build the screen so its extras carry
        // over.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    @Test
    public void resetIsAskedForAKnownEmailAndRefusedForAnInvalidOne() {
        ActivityForgetPass forgot = openFromLogin(R.id.tvForgotPassword, ActivityForgetPass.class);
        type(forgot, R.id.etEmail, "not-an-email");
        click(forgot.getWindow().getDecorView(), R.id.btnSubmit);
        // A malformed address gets the please_fill error on the email field instead of a reply
        // alert.
        assertEquals(forgot.getString(R.string.please_fill), String.valueOf(((EditText) forgot.findViewById(R.id.etEmail)).getError()));

        type(forgot, R.id.etEmail, "ac.peshawar@example.org");
        click(forgot.getWindow().getDecorView(), R.id.btnSubmit);
        // The alert text must match this exact sentence, address included.
        assertEquals("A password reset link has been sent to ac.peshawar@example.org.", message(alert()));
    }

    @Test
    public void resetAskedOfflineSaysSoAndCanBeAskedAgainOnline() {
        ActivityForgetPass forgot = openFromLogin(R.id.tvForgotPassword, ActivityForgetPass.class);
        type(forgot, R.id.etEmail, "ac.peshawar@example.org");
        // The network goes after the email is typed, so the second submit sends the same address
        // unchanged.
        NetworkInfo network = goOffline(forgot);
        click(forgot.getWindow().getDecorView(), R.id.btnSubmit);
        assertEquals(forgot.getString(R.string.no_internet_connect), message(alert()));
        // The same submit button works again once the saved network is restored, which shows the
        // offline refusal left the screen usable.
        goOnline(forgot, network);
        click(forgot.getWindow().getDecorView(), R.id.btnSubmit);
        assertEquals("A password reset link has been sent to ac.peshawar@example.org.", message(alert()));
    }

    /** Opens the registration screen and accepts its opening dialog. */
    private static ActivityRegisterYourSelf openRegistration() {
        ActivityRegisterYourSelf register = openFromLogin(R.id.tvRegister, ActivityRegisterYourSelf.class);
        // The screen opens with an alert dialog of its own, which must be accepted before any
        // field can be filled.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ok(alert());
        return register;
    }

    /** Opens the registration screen and fills every field, the pickers from the master lists. */
    private static ActivityRegisterYourSelf fillRegistration() {
        ActivityRegisterYourSelf register = openRegistration();
        type(register, R.id.etName, "Ayesha Khan");
        type(register, R.id.etFatherName, "Imran Khan");
        // Each pair is a field id and the row to pick in its picker. District comes before tehsil
        // because choosing a district clears the tehsil, as
        // pickersWaitForTheMasterListsAndANewDistrictClearsTheTehsil shows.
        int[][] pickers = {{R.id.etGender, 1}, {R.id.etEducation, 2}, {R.id.etDistrict, 0}, {R.id.etTehsil, 1},
                {R.id.etOccupation, 0}, {R.id.etRelation, 0}};
        for (int[] picker : pickers) {
            click(register.getWindow().getDecorView(), picker[0]);
            pick(register, picker[1]);
        }
        click(register.getWindow().getDecorView(), R.id.etDob);
        DatePickerDialog dateOfBirth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the field later reads 1995-05-10.
        dateOfBirth.updateDate(1995, 4, 10);
        dateOfBirth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callback posted by the positive button, so the date field is filled before the
        // next field is typed.
        ShadowLooper.idleMainLooper();
        type(register, R.id.etCNIC, "17301-1234567-1");
        type(register, R.id.etEmailID, "ayesha@example.org");
        type(register, R.id.etContact, "0300-1234567");
        type(register, R.id.etAddress, "House 4, Street 9, Hayatabad");
        type(register, R.id.etEmergencyName, "Imran Khan");
        type(register, R.id.etEmergencyContact, "0301-7654321");
        type(register, R.id.etEmergencyAddress, "House 4, Street 9, Hayatabad");
        click(register.getWindow().getDecorView(), R.id.rbTrainingNo);
        click(register.getWindow().getDecorView(), R.id.rbDisabilityNo);
        type(register, R.id.etPassword, "secret12");
        type(register, R.id.etRetypePassword, "secret12");
        return register;
    }

    @Test
    public void registrationFilledThroughThePickersIsAccepted() {
        ActivityRegisterYourSelf register = fillRegistration();
        // Row 1 of the tehsil list for district row 0 must be the name asserted here.
        assertEquals("Shah Alam", ((EditText) register.findViewById(R.id.etTehsil)).getText().toString());
        assertEquals("1995-05-10", ((EditText) register.findViewById(R.id.etDob)).getText().toString());
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        assertEquals("Thank you for registering, Ayesha Khan.", message(alert()));
    }

    @Test
    public void emptyRegistrationFlagsTheNumberFieldsAndSendsNothing() {
        ActivityRegisterYourSelf register = openRegistration();
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        // With nothing filled in, each of the two contact fields and the CNIC field must carry the
        // please_fill error.
        for (int field : new int[]{R.id.etContact, R.id.etEmergencyContact, R.id.etCNIC}) {
            assertEquals(register.getString(R.string.please_fill), String.valueOf(((EditText) register.findViewById(field)).getError()));
        }
        // The button is disabled just before a registration is sent.
        assertTrue(register.findViewById(R.id.btnRegister).isEnabled());
        // The refused submit leaves the screen open.
        assertTrue(!register.isFinishing());
    }

    @Test
    public void registrationSentOfflineOrUnansweredCanBeSentAgain() {
        ActivityRegisterYourSelf register = fillRegistration();
        NetworkInfo network = goOffline(register);
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        assertEquals(register.getString(R.string.no_internet_connect), message(alert()));
        // An offline refusal must not leave the button disabled.
        assertTrue(register.findViewById(R.id.btnRegister).isEnabled());
        goOnline(register, network);
        // With the server stopped, the next send gets no answer, so the button has to come back on
        // after the failed request.
        server.stop();
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        // Waits up to ten seconds for the button to be enabled again.
        waitUntil(() -> register.findViewById(R.id.btnRegister).isEnabled());
    }

    @Test
    public void pickersWaitForTheMasterListsAndANewDistrictClearsTheTehsil() {
        // Going offline on the application before the screen opens stops the master lists from
        // loading.
        NetworkInfo network = goOffline(RuntimeEnvironment.getApplication());
        ActivityRegisterYourSelf offline = openFromLogin(R.id.tvRegister, ActivityRegisterYourSelf.class);
        click(offline.getWindow().getDecorView(), R.id.etEducation);
        // With no lists loaded, tapping a picker field opens no fragment.
        assertTrue(offline.getSupportFragmentManager().getFragments().isEmpty());
        goOnline(RuntimeEnvironment.getApplication(), network);

        // Back online, a new screen loads the lists and is filled in completely.
        ActivityRegisterYourSelf register = fillRegistration();
        click(register.getWindow().getDecorView(), R.id.etDistrict);
        pick(register, 1);
        // Choosing a different district empties the tehsil field.
        assertEquals("", ((EditText) register.findViewById(R.id.etTehsil)).getText().toString());
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        // The emptied tehsil then blocks the submit with please_fill on that field.
        assertEquals(register.getString(R.string.please_fill), String.valueOf(((EditText) register.findViewById(R.id.etTehsil)).getError()));
    }

    @Test
    public void pickerOpenWhenTheScreenIsMadeAgainCloses() {
        // setup takes the screen through create, start and resume, so the click reaches a visible
        // view.
        ActivityController<ActivityRegisterYourSelf> screen = Robolectric.buildActivity(ActivityRegisterYourSelf.class).setup();
        click(screen.get().getWindow().getDecorView(), R.id.etGender);
        // Recreating the screen while the gender picker is open must not bring the picker back on
        // the new instance.
        screen.recreate();
        // Lets the recreation finish on the main looper before the fragments are counted.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        ActivityRegisterYourSelf register = fillRegistration();
        // Only the retyped password differs from the filled form, so it is the only cause of the
        // refusal.
        type(register, R.id.etRetypePassword, "secret13");
        click(register.getWindow().getDecorView(), R.id.btnRegister);
        // A password mismatch is reported in an alert, not as an error on a field.
        assertEquals(register.getString(R.string.Password_and_Retype_Password), message(alert()));
        assertTrue(!register.isFinishing());
    }
}
