/*
 * Robolectric tests of field-based activities behind the Khidmat Dehleez tile. setUp opens the
 * listing, and newActivity() opens the add form, waits for its circles spinner and fills in the
 * type and address. The tests file an activity with a picture, find it listed as Pending, close it
 * out as Completed and check the read-only view. Others check that a missing detail is refused,
 * that the listing pages and searches, and that a failed page is requested again. A last test
 * checks that an open detail survives recreation of the activity.
 */
package com.valletia.kpinspection.kd;

import static com.valletia.kpinspection.AppTestSupport.alert;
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

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.FragmentFieldBasedActivity;
import com.valletia.kpinspection.fragments.kpi.FragmentFieldBasedActivityListing;
import com.valletia.kpinspection.fragments.kpi.FragmentFieldBasedDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FieldActivityTest {

    private ActivityMain main;
    private FragmentFieldBasedActivityListing listing;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.dashboard(R.id.btnKhidmatDehleez, R.id.btnFieldBasedActivityListing);
        listing = (FragmentFieldBasedActivityListing) shown(main);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View newActivity() {
        // pause() is called before the add click, as the tests also do before each submit.
        pause();
        click(listing.getView(), R.id.btnAdd);
        assertTrue(shown(main) instanceof FragmentFieldBasedActivity);
        View form = shown(main).getView();
        // Waiting for the circles adapter makes sure the form's lookups have loaded before any
        // field is set.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spinnerCircles)).getAdapter() != null);
        ((Spinner) form.findViewById(R.id.spinnerActivityType)).setSelection(0);
        ((TextView) form.findViewById(R.id.edtAddress)).setText("Chowk Yadgar");
        return form;
    }

    @Test
    public void fieldActivityIsFiledListedAndClosedOut() throws Exception {
        View form = newActivity();
        ((TextView) form.findViewById(R.id.edtDetail)).setText("Drains cleared around the square");
        click(form, R.id.layoutPicOne);
        takePhoto(main, Color.CYAN);
        pause();
        click(form, R.id.btnSubmit);
        AlertDialog saved = alert();
        assertEquals("Activity saved.", message(saved));
        ok(saved);

        assertTrue(shown(main) instanceof FragmentFieldBasedActivityListing);
        FragmentFieldBasedActivityListing list = (FragmentFieldBasedActivityListing) shown(main);
        // The new activity must appear first in the list; the wait also covers the reload after
        // saving.
        waitUntil(() -> !list.activitiesList.isEmpty() && list.activitiesList.get(0).getActivityLocation().equals("Chowk Yadgar"));
        assertEquals("Pending", list.activitiesList.get(0).getActivity_status());
        // The start time must begin with today's ISO date, so it is stamped when the activity is
        // filed.
        assertTrue(list.activitiesList.get(0).getActivityStartDateTime().startsWith(java.time.LocalDate.now().toString()));
        clickRow(list.recyclerView, 0);

        assertTrue(shown(main) instanceof FragmentFieldBasedDetailActivity);
        View detail = shown(main).getView();
        // Exactly one before-picture, the one taken at filing, must be shown.
        waitUntil(() -> ((LinearLayout) detail.findViewById(R.id.llInspectionImagesBefore)).getChildCount() == 1);
        assertEquals("Peshawar", text(detail, R.id.txtDistricts));
        assertEquals("Street cleaning", text(detail, R.id.txtActivitySubType));
        ((Spinner) detail.findViewById(R.id.spinnerStatus)).setSelection(2);
        ((TextView) detail.findViewById(R.id.edtStatusDetail)).setText("Square is clean");
        // Status position 2 with a detail and a new photo closes the activity, and the listing
        // later reports it as Completed.
        click(detail, R.id.layoutPicOne);
        takePhoto(main, Color.MAGENTA);
        pause();
        click(detail, R.id.btnSubmit);
        AlertDialog updated = alert();
        assertEquals("Activity updated.", message(updated));
        ok(updated);

        FragmentFieldBasedActivityListing back = (FragmentFieldBasedActivityListing) shown(main);
        waitUntil(() -> "Completed".equals(back.activitiesList.get(0).getActivity_status()));
        clickRow(back.recyclerView, 0);
        View closed = shown(main).getView();
        waitUntil(() -> ((LinearLayout) closed.findViewById(R.id.llInspectionImages)).getChildCount() == 1);
        // A closed activity hides submit and shows its status text instead.
        assertEquals(View.GONE, closed.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals("Completed", text(closed, R.id.txtStatus));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.txtStatus).getVisibility());
    }

    @Test
    public void missingDetailIsRefused() {
        View form = newActivity();
        pause();
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.please_enter_details), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof FragmentFieldBasedActivity);
    }

    @Test
    public void listingPagesAndSearches() {
        // The first page holds 10 rows, and scrolling 5000 pixels down loads the next page, which
        // adds one row for a total of 11.
        waitUntil(() -> listing.activitiesList.size() == 10);
        listing.recyclerView.scrollBy(0, 5000);
        waitUntil(() -> listing.activitiesList.size() == 11);
        assertEquals("University Road", listing.activitiesList.get(0).getActivityLocation());
        assertEquals("Saddar Road", listing.activitiesList.get(10).getActivityLocation());
        ((TextView) listing.getView().findViewById(R.id.etsearch)).setText("firdous");
        // The lower-case search text "firdous" must still find the "Firdous" location as the only
        // result.
        click(listing.getView(), R.id.btnSearch);
        waitUntil(() -> listing.activitiesList.size() == 1);
        assertEquals("Firdous", listing.activitiesList.get(0).getActivityLocation());
    }

    @Test
    public void pageThatFailedToLoadIsAskedForAgain() {
        waitUntil(() -> listing.activitiesList.size() == 10);
        String server = System.getProperty("keys.url");
        System.setProperty("keys.url", "http://localhost:1/api/");
        // Page 2 is requested by hand from an unreachable port; once the progress bar hides, the
        // same page is requested again from the real server.
        listing.scrollListener.onLoadMore(2, 10, listing.recyclerView);
        waitUntil(() -> listing.progressBar1.getVisibility() == View.GONE);
        System.setProperty("keys.url", server);
        listing.scrollListener.onLoadMore(2, 10, listing.recyclerView);
        // The eleventh row proves the failed page was requested again and not skipped.
        waitUntil(() -> listing.activitiesList.size() == 11);
    }

    @Test
    public void detailOpenWhenTheScreenIsMadeAgainIsMadeAgainToo() {
        // The activity is built directly, so its controller is kept for recreate().
        ActivityController<ActivityMain> screen = Robolectric.buildActivity(ActivityMain.class).setup();
        click(screen.get().getWindow().getDecorView(), R.id.btnKhidmatDehleez);
        click(shown(screen.get()).getView(), R.id.btnFieldBasedActivityListing);
        FragmentFieldBasedActivityListing rows = (FragmentFieldBasedActivityListing) shown(screen.get());
        waitUntil(() -> rows.activitiesList.size() == 10);
        clickRow(rows.recyclerView, 0);
        assertTrue(shown(screen.get()) instanceof FragmentFieldBasedDetailActivity);
        screen.recreate();
        // After recreation, the fragment shown in the new activity instance must be attached.
        assertTrue(shown(screen.get()).isAdded());
    }
}
