/*
 * Robolectric tests of office-based reporting under Khidmat Dehleez, each against a fresh server
 * with the Assistant Commissioner logged in. A test opens a new report with newReport, fills it,
 * and passes it to submit, in that order. newReport waits for the form's pickers to load in the
 * background before choosing a type and sub-type. submit attaches a photo, confirms the saved
 * alert and waits for the listing to fill again. The listing is then checked, and a listed report
 * is reopened for viewing.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.FragmentOfficeBasedActivityListingNew;
import com.valletia.kpinspection.fragments.kpi.FragmentOfficeBasedReporting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfficeActivityTest {

    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and login; these two taps lead from the dashboard to the
        // office report listing.
        main = AppTestSupport.dashboard(R.id.btnKhidmatDehleez, R.id.btnOfficeBasedReportingListing);
        assertTrue(shown(main) instanceof FragmentOfficeBasedActivityListingNew);
    }

    /** Opens a new office report of the Office inspection type with the sub-type at that position. */
    private View newReport(int subtype) {
        // Lets a second pass so the add tap is not ignored as too close to an earlier tap.
        pause();
        click(shown(main).getView(), R.id.btnAdd);
        assertTrue(shown(main) instanceof FragmentOfficeBasedReporting);
        View form = shown(main).getView();
        // The circles list arrives in the background; waiting for it means the form has loaded
        // before any choice is made.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spinnerCircles)).getAdapter() != null);
        ((Spinner) form.findViewById(R.id.spinnerActivityType)).setSelection(1);
        Spinner subtypes = form.findViewById(R.id.spinnerActivitySubType);
        // Choosing type position 1 loads its sub-types; the wait needs both of them, so sub-type
        // position 0 or 1 is valid.
        waitUntil(() -> subtypes.getAdapter() != null && subtypes.getAdapter().getCount() == 2);
        pause();
        subtypes.setSelection(subtype);
        // Waits until the fragment's chosen sub-type is the picked item, so the input layouts
        // checked by callers match that sub-type.
        waitUntil(() -> ((FragmentOfficeBasedReporting) shown(main)).selectedActivitySubType == subtypes.getAdapter().getItem(subtype));
        return form;
    }

    private FragmentOfficeBasedActivityListingNew submit(View form) throws Exception {
        // Tapping the first picture slot asks for the camera; takePhoto answers with a grey
        // picture, meeting the one-picture rule.
        click(form, R.id.layoutPicOne);
        takePhoto(main, Color.LTGRAY);
        // Keeps the submit tap a second after the picture slot tap, so it is not ignored.
        pause();
        click(form, R.id.btnSubmit);
        AlertDialog saved = alert();
        assertEquals("Activity saved.", message(saved));
        ok(saved);
        FragmentOfficeBasedActivityListingNew listing = (FragmentOfficeBasedActivityListingNew) shown(main);
        // The listing fills in the background after the alert closes; waiting for a non-empty list
        // keeps callers from reading it early.
        waitUntil(() -> !listing.activitiesList.isEmpty());
        return listing;
    }

    @Test
    public void reportsOfEachKindAreListedAndShownBack() throws Exception {
        // Sub-type 0 takes two number inputs, so the value fields show and the yes/no radio layout
        // stays hidden.
        View values = newReport(0);
        assertEquals(View.VISIBLE, values.findViewById(R.id.layoutInputValues).getVisibility());
        assertEquals(View.GONE, values.findViewById(R.id.layoutInputRadio).getVisibility());
        ((TextView) values.findViewById(R.id.editValueOne)).setText("12");
        ((TextView) values.findViewById(R.id.editValueTwo)).setText("9");
        FragmentOfficeBasedActivityListingNew listing = submit(values);
        // The single saved report is listed by its sub-type name.
        assertEquals("Files disposal", listing.activitiesList.get(0).getActivitySubtypeName());

        // Sub-type 1 is the yes/no kind: the layouts swap and the question label comes from that
        // sub-type.
        View yesNo = newReport(1);
        assertEquals(View.GONE, yesNo.findViewById(R.id.layoutInputValues).getVisibility());
        assertEquals(View.VISIBLE, yesNo.findViewById(R.id.layoutInputRadio).getVisibility());
        assertEquals("Was the record room in order?", ((TextView) yesNo.findViewById(R.id.radioLabel)).getText().toString());
        ((Spinner) yesNo.findViewById(R.id.spinnerYesNo)).setSelection(0);
        listing = submit(yesNo);
        // Two entries after the second submit, and the newer report is at position 0.
        assertEquals(2, listing.activitiesList.size());
        assertEquals("Record room inspection", listing.activitiesList.get(0).getActivitySubtypeName());

        // Tapping the top row opens that report for viewing with its stored sub-type (id 4) and
        // answer, and without a submit button.
        clickRow(listing.recyclerView, 0);
        FragmentOfficeBasedReporting report = (FragmentOfficeBasedReporting) shown(main);
        View shownReport = report.getView();
        waitUntil(() -> report.selectedActivitySubType != null && "4".equals(report.selectedActivitySubType.getActivitySubtypeId()));
        assertEquals(View.GONE, shownReport.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.VISIBLE, shownReport.findViewById(R.id.layoutInputRadio).getVisibility());
        // Yes sits at position 0 of the yes/no picker, which is the answer chosen before
        // submitting.
        assertEquals("Yes", ((Spinner) shownReport.findViewById(R.id.spinnerYesNo)).getSelectedItem());
    }

    @Test
    public void reportWithoutPictureIsRefused() {
        View form = newReport(0);
        ((TextView) form.findViewById(R.id.editValueOne)).setText("12");
        ((TextView) form.findViewById(R.id.editValueTwo)).setText("9");
        pause();
        // The values are filled but no picture was taken, so submit shows a toast and the form
        // stays on screen.
        click(form, R.id.btnSubmit);
        assertEquals("Please attach at least 1 picture.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof FragmentOfficeBasedReporting);
    }
}
