/*
 * Every test starts from its own login on the dashboard, opens a form through openForm and fills
 * it by setting text directly. It then submits in one of two ways. Online submission goes through
 * submitAndList, which accepts the confirmation dialog and waits for the listing to fill, and the
 * test then opens the first row to compare the details screen with what was typed. Offline
 * submission goes through submitOffline, whose returned text reports the records kept on the
 * device. The remaining tests check the balance worked out while typing, the warning colour for a
 * negative balance, and how each form refuses a missing figure.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.locate;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.submitOffline;
import static com.valletia.kpinspection.AppTestSupport.takePhoto;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.local.LocalRecordStore;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.LoginTest;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity5;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity5Details;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity5Listing;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity6;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity6Details;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity6Listing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Activities 5 (land revenue collection) and 6 (citizen portal statistics): forms of figures only. */
@RunWith(RobolectricTestRunner.class)
public class RevenueAndCitizenPortalTest {

    /**
     * The dashboard activity reached by logging in; every helper takes it as the host whose
     * currently shown fragment the checks read from.
     */
    private ActivityMain main;

    /**
     * JUnit runs this before each test, so no test depends on records or screens left by another.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        main = LoginTest.logInToDashboard("ac.peshawar", "ac@1234");
    }

    /**
     * Opens a form by clicking the dashboard tile on the activity's window, then btnAdd on the
     * fragment that tile brings up. It sets the location to 34.01, 71.52 and only then returns the
     * view of the fragment now shown, which is the form.
     */
    private View openForm(int tile) {
        click(main.getWindow().getDecorView(), tile);
        click(shown(main).getView(), R.id.btnAdd);
        locate(main, 34.01, 71.52);
        return shown(main).getView();
    }

    /**
     * Setting the text directly still fires the field's TextWatchers, so figures the form works
     * out from this field, such as a balance, are updated as if typed.
     */
    private static void type(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Ticks cbAuth, submits, checks that the dialog's message equals saved and presses OK. The
     * RecyclerView is looked up again through shown(main) on each check because the listing
     * fragment replaces the form after OK. Waiting for its adapter matters, since before that the
     * list has no rows for getChildAt(0).
     */
    private RecyclerView submitAndList(View form, String saved) {
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        AlertDialog dialog = alert();
        assertEquals(saved, message(dialog));
        ok(dialog);
        waitUntil(() -> ((RecyclerView) shown(main).getView().findViewById(R.id.rvIds)).getAdapter() != null);
        return shown(main).getView().findViewById(R.id.rvIds);
    }

    @Test
    public void revenueCollectionIsListedAndShownBack() {
        View form = openForm(R.id.btnActivity5);
        assertTrue(shown(main) instanceof NewFragmentActivity5);
        // The target comes filled in, and the balance is the target less the recovery: 5000000 -
        // 1200000 = 3800000.
        assertEquals("5000000", text(form, R.id.edtLRR_target));
        type(form, R.id.edtLRR_recovery, "1200000");
        type(form, R.id.edtLAITR_recovery, "300000");
        type(form, R.id.edtAWR_recovery, "100000");
        assertEquals("3800000", text(form, R.id.edtLRR_balance));
        RecyclerView rows = submitAndList(form, "Land revenue collection saved.");
        assertTrue(shown(main) instanceof NewFragmentActivity5Listing);
        // On this listing row, txtLocation holds the LAITR recovery figure, 300000.
        assertEquals("300000", text(rows.getChildAt(0), R.id.txtLocation));
        clickRow(rows, 0);

        assertTrue(shown(main) instanceof NewFragmentActivity5Details);
        View detail = shown(main).getView();
        assertEquals("1200000", text(detail, R.id.edtLRR_recovery));
        // The balances shown back are target less recovery: 700000 = 1000000 - 300000 and 650000 =
        // 750000 - 100000, so these two targets are 1000000 and 750000.
        assertEquals("700000", text(detail, R.id.edtAITR_balance));
        assertEquals("650000", text(detail, R.id.edtAWR_balance));
    }

    @Test
    public void recoveryAboveTheTargetShowsANegativeBalanceInTheWarningColour() {
        View form = openForm(R.id.btnActivity5);
        // With the 750000 target, 750000 - 800000 = -50000; the sign is kept and the field turns
        // the warning colour.
        type(form, R.id.edtAWR_recovery, "800000");
        assertEquals("-50000", text(form, R.id.edtAWR_balance));
        assertEquals(main.getResources().getColor(R.color.warning_color),
                ((TextView) form.findViewById(R.id.edtAWR_balance)).getCurrentTextColor());
    }

    @Test
    public void offlineRevenueCollectionIsKeptOnTheDevice() {
        View form = openForm(R.id.btnActivity5);
        type(form, R.id.edtLRR_recovery, "1200000");
        type(form, R.id.edtLAITR_recovery, "300000");
        type(form, R.id.edtAWR_recovery, "100000");
        click(form, R.id.cbAuth);
        // The expected text is the app's saved-on-device string followed by the count of kept
        // records, here 1 after this one submission.
        assertEquals(main.getString(R.string.record_has_been_saved_on_device) + " / kept: 1", submitOffline(main, form));
    }

    @Test
    public void offlineCitizenPortalFiguresAreKeptOnTheDevice() throws Exception {
        View form = openForm(R.id.btnActivity6);
        for (int id : new int[]{R.id.edtTotalComplaints, R.id.edtInprocessComplaints, R.id.edtResolvedComplaints,
                R.id.edtEsclatedComplaints, R.id.edtSuperEsclatedComplaints, R.id.edtPublic_Response_Satisfied,
                R.id.edtRe_pened_Complaints}) {
            type(form, id, "1");
        }
        // A photo is attached through flInspection before submitting; the online test for this
        // form files without one.
        click(form, R.id.flInspection);
        takePhoto(main, Color.GREEN);
        click(form, R.id.cbAuth);
        assertEquals(main.getString(R.string.record_has_been_saved_on_device) + " / kept: 1", submitOffline(main, form));
        // Reads the first unsent record's JSON and checks that the photo was kept inline as a
        // data: URI under pcp_picture.
        String kept = LocalRecordStore.getInstance(main).getUnsentRecords().get(0).getJsonObject();
        assertTrue(kept.contains("\"pcp_picture\":[{\"image\":\"data:image"));
    }

    @Test
    public void targetThatIsMissingOrNotWholeStillLetsTheFormBeFiled() {
        View form = openForm(R.id.btnActivity5);
        // An empty target leaves the balance empty instead of showing a number or failing.
        type(form, R.id.edtLRR_target, "");
        type(form, R.id.edtLRR_recovery, "1200000");
        assertEquals("", text(form, R.id.edtLRR_balance));
        // A target with a fraction keeps it: 5000000.50 - 1200000 = 3800000.50, and the details
        // screen shows the same after saving.
        type(form, R.id.edtLRR_target, "5000000.50");
        type(form, R.id.edtLRR_recovery, "1200000");
        assertEquals("3800000.50", text(form, R.id.edtLRR_balance));
        type(form, R.id.edtLAITR_recovery, "300000");
        type(form, R.id.edtAWR_recovery, "100000");
        RecyclerView rows = submitAndList(form, "Land revenue collection saved.");
        clickRow(rows, 0);
        assertEquals("3800000.50", text(shown(main).getView(), R.id.edtLRR_balance));
    }

    @Test
    public void missingRecoveryIsRefused() {
        View form = openForm(R.id.btnActivity5);
        type(form, R.id.edtLAITR_recovery, "300000");
        type(form, R.id.edtAWR_recovery, "100000");
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        // Activity 5 marks a missing recovery as an error on the field itself. String.valueOf
        // turns the CharSequence (or null) into text to compare, and the form stays shown.
        assertEquals(main.getString(R.string.please_enter_lan_revenue_recovery),
                String.valueOf(((TextView) form.findViewById(R.id.edtLRR_recovery)).getError()));
        assertTrue(shown(main) instanceof NewFragmentActivity5);
    }

    @Test
    public void citizenPortalFiguresAreListedAndShownBack() {
        View form = openForm(R.id.btnActivity6);
        assertTrue(shown(main) instanceof NewFragmentActivity6);
        int[] ids = {R.id.edtTotalComplaints, R.id.edtInprocessComplaints, R.id.edtResolvedComplaints,
                R.id.edtEsclatedComplaints, R.id.edtSuperEsclatedComplaints, R.id.edtPublic_Response_Satisfied,
                R.id.edtRe_pened_Complaints};
        // Seven figures, one per field in ids, in the same order; the loop pairs them by index.
        String[] values = {"140", "35", "90", "10", "3", "70", "2"};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], values[i]);
        }
        RecyclerView rows = submitAndList(form, "Citizen portal statistics saved.");
        assertTrue(shown(main) instanceof NewFragmentActivity6Listing);
        // The listing row shows the total, 140.
        assertEquals("140", text(rows.getChildAt(0), R.id.txtTotalComplaints));
        clickRow(rows, 0);

        assertTrue(shown(main) instanceof NewFragmentActivity6Details);
        View detail = shown(main).getView();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(detail, ids[i]));
        }
    }

    @Test
    public void missingTotalIsRefused() {
        View form = openForm(R.id.btnActivity6);
        type(form, R.id.edtInprocessComplaints, "35");
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        // Activity 6 reports a missing total as a toast, not a field error. The in-process figure
        // is filled so that only the total is missing.
        assertEquals(main.getString(R.string.please_enter_total_complaints), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof NewFragmentActivity6);
    }
}
