/*
 * Robolectric tests of the public-complaint screens behind the Khidmat Dehleez tile. setUp opens
 * the listing and waits for the stub server's two complaints. open() clicks a row and waits until
 * the detail has both its status spinner adapter and its district text. The tests change a status,
 * attach evidence photos and submit, then check that the listing and the history show the update.
 * Other tests check that a reused row opens the right complaint, that a failed send followed by a
 * retry uploads one picture per slot, and that an update with no picture is refused.
 */
package com.valletia.kpinspection.kd;

import static com.valletia.kpinspection.AppTestSupport.appDialog;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.fetch;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pause;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.takePhoto;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.FragmentPublicComplaints;
import com.valletia.kpinspection.fragments.kpi.FragmentPublicComplaintsListing;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Assignment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private ActivityMain main;
    private FragmentPublicComplaintsListing listing;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.dashboard(R.id.btnKhidmatDehleez, R.id.btnPublicComplaintsListing);
        listing = (FragmentPublicComplaintsListing) shown(main);
        // Waiting for both complaints avoids racing the asynchronous fetch; the tests use rows 0
        // and 1.
        waitUntil(() -> listing.complaintsList.size() == 2);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the complaint in the row at position and waits for its detail. */
    static View open(RecyclerView rows, int position, ActivityMain main) {
        clickRow(rows, position);
        View detail = shown(main).getView();
        // The spinner adapter and the district text are filled by separate loads, so the detail
        // counts as ready only once both are present.
        waitUntil(() -> ((Spinner) detail.findViewById(R.id.spinnerStatus)).getAdapter() != null
                && !text(detail, R.id.tvDistrict).isEmpty());
        return detail;
    }

    @Test
    public void statusUpdateShowsInTheListingAndTheDetail() throws Exception {
        RecyclerView rows = listing.getView().findViewById(R.id.recyclerView);
        assertEquals("KD-2026-0502", text(rows.getChildAt(0), R.id.tvComplaintNo));
        View detail = open(rows, 0, main);
        assertTrue(shown(main) instanceof FragmentPublicComplaints);
        assertEquals("Khyber Bazaar, Peshawar City", text(detail, R.id.tvAddress));
        assertTrue(text(detail, R.id.tvDistrict).contains("Peshawar"));

        ((Spinner) detail.findViewById(R.id.spinnerStatus)).setSelection(2);
        ((TextView) detail.findViewById(R.id.editDetail)).setText("Goods removed, shopkeepers warned");
        // Tapping the first after-picture slot and then supplying a dark-grey photo attaches it as
        // evidence.
        click(detail, R.id.layoutAfterPicOne);
        takePhoto(main, Color.DKGRAY);
        pause();
        click(detail, R.id.btnSubmit);
        Dialog updated = appDialog();
        assertEquals("Complaint updated.", message(updated));
        ok(updated);

        FragmentPublicComplaintsListing back = (FragmentPublicComplaintsListing) shown(main);
        waitUntil(() -> back.complaintsList.size() == 2);
        RecyclerView updatedRows = back.getView().findViewById(R.id.recyclerView);
        // The returned listing's RecyclerView is measured and laid out by hand at 480 pixels wide,
        // so its rows are bound and getChildAt(0) exists.
        updatedRows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        updatedRows.layout(0, 0, 480, updatedRows.getMeasuredHeight());
        assertEquals("Resolved", text(updatedRows.getChildAt(0), R.id.tvComplaintStatus));

        View history = open(updatedRows, 0, main);
        assertEquals("Goods removed, shopkeepers warned", text(history, R.id.editDetail));
        // A resolved complaint opens as history, with the submit button gone.
        assertEquals(View.GONE, history.findViewById(R.id.btnSubmit).getVisibility());
        List<Assignment> assignments = back.complaintsList.get(0).getAssignments();
        // The complaint now has two assignments, and the newest one holds the uploaded picture.
        assertEquals(2, assignments.size());
        String picture = assignments.get(1).getEvidencePictures().get(0).getKcapPictureName();
        // Byte 1 of a PNG file is 'P', so this shows the image file really reached the uploads
        // folder.
        assertEquals('P', fetch(Keys.getImageUrl() + "uploads/" + picture)[1]);
    }

    @Test
    public void rowOfAComplaintWithNoAddressOpensThatComplaint() {
        RecyclerView rows = listing.getView().findViewById(R.id.recyclerView);
        listing.complaintsList.get(1).setComplaintAddress(null);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // One view holder is bound to row 0 and then rebound to row 1, which has a null address;
        // clicking it must open complaint 1 and not row 0's complaint.
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        recycled.itemView.performClick();
        assertSame(listing.complaintsList.get(1), shown(main).getArguments().getSerializable(AppConstants.COMPLAINT_KEY));
    }

    @Test
    public void updateSentWithNoServerSaysSoAndAPictureRetakenInItsSlotIsSentOnce() throws Exception {
        String complaintId = listing.complaintsList.get(1).getComplaintId();
        View detail = open(listing.getView().findViewById(R.id.recyclerView), 1, main);
        ((Spinner) detail.findViewById(R.id.spinnerStatus)).setSelection(2);
        ((TextView) detail.findViewById(R.id.editDetail)).setText("Garbage lifted");
        // Four photos are taken into the same slot, and each replaces the one before.
        for (int shot = 0; shot < 4; shot++) {
            click(detail, R.id.layoutAfterPicOne);
            takePhoto(main, Color.DKGRAY);
        }
        pause();
        String server = System.getProperty("keys.url");
        // Pointing keys.url at port 1 makes the submit fail with the network-error toast; the
        // saved URL is restored before the retry.
        System.setProperty("keys.url", "http://localhost:1/api/");
        click(detail, R.id.btnSubmit);
        waitUntil(() -> main.getString(R.string.toast_network_error).equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("keys.url", server);
        pause();
        click(detail, R.id.btnSubmit);
        ok(appDialog());

        FragmentPublicComplaintsListing back = (FragmentPublicComplaintsListing) shown(main);
        waitUntil(() -> back.complaintsList.size() == 2);
        List<Assignment> assignments = back.complaintsList.stream()
                .filter(complaint -> complaint.getComplaintId().equals(complaintId)).findFirst().get().getAssignments();
        // The newest assignment must carry exactly one picture despite four captures and one
        // failed send.
        assertEquals(1, assignments.get(assignments.size() - 1).getEvidencePictures().size());
    }

    @Test
    public void updateWithoutPictureIsRefused() {
        View detail = open(listing.getView().findViewById(R.id.recyclerView), 1, main);
        ((TextView) detail.findViewById(R.id.editDetail)).setText("Garbage lifted");
        pause();
        click(detail, R.id.btnSubmit);
        // With no picture the submit only shows a toast, and the detail stays on screen.
        assertEquals("Please attach at least 1 picture", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof FragmentPublicComplaints);
    }
}
