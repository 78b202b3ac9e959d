/*
 * Robolectric tests of the report form opened from the dashboard by btnActivity2 and then btnAdd.
 * Each test starts on a fresh form from setUp, fills it through the AppTestSupport helpers and
 * then checks what the app shows. The main test submits a full report and expects the saved
 * dialog. It then follows the listing row into the detail screen and compares each field and the
 * stored picture with what was entered. Other tests cover a resend after a first attempt that got
 * no reply, the search filter, the offline queue, which list the centre picker offers, and refusal
 * of a report with no centre.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.fetch;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pause;
import static com.valletia.kpinspection.AppTestSupport.pick;
import static com.valletia.kpinspection.AppTestSupport.pickAll;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.submitOffline;
import static com.valletia.kpinspection.AppTestSupport.takePhoto;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity2;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity2Detail;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity2Listing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArcInspectionTest {

    /**
     * The activity every helper acts on, built anew before each test.
     */
    private ActivityMain main;
    /**
     * Root view of the form fragment shown after setUp. The form tests click and type into it,
     * while listing and detail views are looked up afresh through shown(main).
     */
    private View form;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.dashboard(R.id.btnActivity2, R.id.btnAdd);
        // Fails at once if the dashboard buttons led to some other fragment, so no test runs
        // against the wrong form.
        assertTrue(shown(main) instanceof NewFragmentActivity2);
        form = shown(main).getView();
    }

    /**
     * Reads a TextView's text as a plain String. It throws if the id is missing from the view or
     * names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void reportIsListedAndShownBack() throws Exception {
        // With rbArazi chosen, entry 0 of the centre picker must come back as "Civil Secretariat
        // Road" on the detail screen. qanungoiPickerOffersTheQanungois shows that the other radio
        // gives a different list.
        click(form, R.id.rbArazi);
        click(form, R.id.et_arazi_center);
        pick(main, 0);
        ((TextView) form.findViewById(R.id.etnumber_of_KhewatMutation)).setText("3");
        ((TextView) form.findViewById(R.id.etnumber_of_pending_mutation)).setText("5");
        ((TextView) form.findViewById(R.id.etnumber_of_missung_mutation)).setText("1");
        click(form, R.id.et_action_taken);
        // Entries 0 and 2 of the action list are chosen together. The next line expects their
        // texts joined with ", " into "Warning issued, Show cause notice".
        pickAll(main, 0, 2);
        assertEquals("Warning issued, Show cause notice", text(form, R.id.et_action_taken));
        click(form, R.id.flInspection);
        // One photo is taken here, matching the single image the detail screen must show later.
        takePhoto(main, Color.BLUE);
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        // The message must read exactly "Inspection saved.", and pressing OK is what leads on to
        // the listing cast below.
        AlertDialog saved = alert();
        assertEquals("Inspection saved.", message(saved));
        ok(saved);

        NewFragmentActivity2Listing listing = (NewFragmentActivity2Listing) shown(main);
        // The listing's adapter may still be null just after the dialog closes, so rows are read
        // only once it is set.
        waitUntil(() -> listing.iDsListAdapter != null);
        RecyclerView rows = listing.getView().findViewById(R.id.rvIds);
        // Row 0 of the listing must be this report, showing the same joined action text as the
        // form.
        assertEquals("Warning issued, Show cause notice", text(rows.getChildAt(0), R.id.textActionTaken));
        clickRow(rows, 0);

        assertTrue(shown(main) instanceof NewFragmentActivity2Detail);
        View detail = shown(main).getView();
        assertEquals("Civil Secretariat Road", text(detail, R.id.et_arazi_center));
        assertEquals("3", text(detail, R.id.etnumber_of_KhewatMutation));
        assertEquals("5", text(detail, R.id.etnumber_of_pending_mutation));
        assertEquals("1", text(detail, R.id.etnumber_of_missung_mutation));
        assertEquals("Warning issued, Show cause notice", text(detail, R.id.et_action_taken));
        // One child in the image strip, for the single photo taken above.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.llInspectionImages)).getChildCount());
        // Takes the picture name from the listed record, reads that file from the app's file
        // folder and checks its first byte. A record that names a missing or different file fails
        // here.
        String name = listing.iDsListAdapter.items.get(0).getIarcPictures().get(0);
        assertEquals((byte) 0xFF, fetch(AppUtils.getFileDir(main) + name)[0]);
    }

    @Test
    public void reportSentAgainAfterNoReplyKeepsItsPictureAndASearchMatchingNothingShowsNoRows() throws Exception {
        click(form, R.id.et_arazi_center);
        pick(main, 0);
        click(form, R.id.flInspection);
        takePhoto(main, Color.BLUE);
        click(form, R.id.cbAuth);
        // Saves the server address and points keys.url at port 1 on localhost, so the first submit
        // gets no reply. The test relies on that property deciding where the submit goes.
        String server = System.getProperty("keys.url");
        System.setProperty("keys.url", "http://localhost:1/api/");
        click(form, R.id.btnSubmit);
        // The latest dialog closing marks the end of the failed attempt. Only then is the address
        // put back, so the second submit reaches the test server.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("keys.url", server);
        pause();
        // The same form is submitted again without being refilled. OK on its dialog leads to the
        // listing.
        click(form, R.id.btnSubmit);
        ok(alert());

        NewFragmentActivity2Listing listing = (NewFragmentActivity2Listing) shown(main);
        waitUntil(() -> listing.iDsListAdapter != null);
        // The resend must still carry the picture: the listed record names a file whose first byte
        // is checked as in reportIsListedAndShownBack.
        String name = listing.iDsListAdapter.items.get(0).getIarcPictures().get(0);
        assertEquals((byte) 0xFF, fetch(AppUtils.getFileDir(main) + name)[0]);
        ((TextView) listing.getView().findViewById(R.id.etsearch)).setText("no such centre");
        // Counted straight after typing, with no wait, so the filter must act as the search text
        // changes. A text found in no record leaves zero rows.
        assertEquals(0, ((RecyclerView) listing.getView().findViewById(R.id.rvIds)).getAdapter().getItemCount());
    }

    @Test
    public void offlineReportIsKeptOnTheDevice() {
        click(form, R.id.et_arazi_center);
        pick(main, 0);
        click(form, R.id.cbAuth);
        // Expects the device-saved message with a kept count of 1, so this single submit queues
        // exactly one record.
        assertEquals(main.getString(R.string.record_has_been_saved_on_device) + " / kept: 1", submitOffline(main, form));
    }

    @Test
    public void qanungoiPickerOffersTheQanungois() {
        click(form, R.id.rbQanungoi);
        click(form, R.id.et_arazi_center);
        pick(main, 0);
        // With rbQanungoi chosen, entry 0 of the same picker is a Qanungoi Halqa, unlike the
        // centre offered after rbArazi.
        assertEquals("Shah Alam Qanungoi Halqa", text(form, R.id.et_arazi_center));
    }

    @Test
    public void missingCenterIsRefused() {
        // Only the authorisation box is ticked. The error must sit on the centre field, and the
        // form must stay shown.
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.please_fill),
                String.valueOf(((TextView) form.findViewById(R.id.et_arazi_center)).getError()));
        assertTrue(shown(main) instanceof NewFragmentActivity2);
    }
}
