/*
 * Robolectric tests of updating a public suggestion. setUp opens the listing and waits for its one
 * suggestion. It then opens that row into its detail form, which each test edits and submits. A
 * successful update confirms with an AppCompat dialog, read through appDialog, and leads back to
 * the listing, where the row shows the new status. An update with no detail ends in a toast, and
 * the detail form stays shown.
 */
package com.valletia.kpinspection.kd;

import static com.valletia.kpinspection.AppTestSupport.appDialog;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pause;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.takePhoto;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.FragmentPublicSuggestion;
import com.valletia.kpinspection.fragments.kpi.FragmentPublicSuggestionListing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    private ActivityMain main;
    private View detail;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and login; the taps lead from the dashboard to the
        // suggestions listing under Khidmat Dehleez.
        main = AppTestSupport.dashboard(R.id.btnKhidmatDehleez, R.id.btnPublicSuggestionsListing);
        FragmentPublicSuggestionListing listing = (FragmentPublicSuggestionListing) shown(main);
        // The listing loads in the background; once it holds exactly one suggestion, row 0 exists
        // to open.
        waitUntil(() -> listing.complaintsList.size() == 1);
        // ComplaintTest's helper opens row 0 of the list and returns the detail view that the
        // tests edit.
        detail = ComplaintTest.open(listing.getView().findViewById(R.id.recyclerView), 0, main);
        assertTrue(shown(main) instanceof FragmentPublicSuggestion);
        // The shown address confirms that the expected suggestion was opened.
        assertEquals("Shahi Bagh, Peshawar City", ((TextView) detail.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void updatedSuggestionIsListedWithItsNewStatus() throws Exception {
        ((Spinner) detail.findViewById(R.id.spinnerStatus)).setSelection(1);
        ((TextView) detail.findViewById(R.id.editDetail)).setText("Forwarded to the parks department");
        // Fills after-picture slot one; takePhoto answers the camera with a green picture.
        click(detail, R.id.layoutAfterPicOne);
        takePhoto(main, Color.GREEN);
        pause();
        click(detail, R.id.btnSubmit);
        // The confirmation is an AppCompat dialog, which the framework-alert helper alert() would
        // not find.
        Dialog updated = appDialog();
        assertEquals("Complaint updated.", message(updated));
        ok(updated);

        FragmentPublicSuggestionListing back = (FragmentPublicSuggestionListing) shown(main);
        waitUntil(() -> back.complaintsList.size() == 1);
        RecyclerView rows = back.getView().findViewById(R.id.recyclerView);
        // clickRow measures and lays out the list, which creates the row views whose status text
        // is read next.
        clickRow(rows, 0);
        assertEquals("In process", ((TextView) rows.getChildAt(0).findViewById(R.id.tvComplaintStatus)).getText().toString());
    }

    @Test
    public void updateWithoutDetailIsRefused() throws Exception {
        ((TextView) detail.findViewById(R.id.editDetail)).setText("");
        click(detail, R.id.layoutAfterPicOne);
        takePhoto(main, Color.GREEN);
        pause();
        click(detail, R.id.btnSubmit);
        // The refusal is a toast, and the detail form stays the shown fragment.
        assertEquals("Please enter detail!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof FragmentPublicSuggestion);
    }
}
