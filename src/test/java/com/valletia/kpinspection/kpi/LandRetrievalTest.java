/*
 * Robolectric tests of the state land retrieval form, reached from the dashboard by btnActivity3
 * and then btnAdd. setUp fills the fields every test shares, including a target of 2 in
 * edt_target_land_a, and ticks the authorisation box. Each test then only types areas and rates
 * before submitting. The tests cover a full report shown back through the listing and detail
 * screens, and the offline queue. They also cover three refusals: an area with no rate, a rate
 * emptied after a refused submit, and retrieved land above the target.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity3;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity3Detail;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity3Listing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandRetrievalTest {

    private ActivityMain main;
    private View form;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.dashboard(R.id.btnActivity3, R.id.btnAdd);
        assertTrue(shown(main) instanceof NewFragmentActivity3);
        form = shown(main).getView();
        type(R.id.et_rsl_locaiton_area, "Mouza Palosi, Khasra 112");
        // retrievedLandAboveTheTargetIsRefused exceeds this target of 2 with an area of 3, while
        // the area of 1 used in the other tests stays within it.
        type(R.id.edt_target_land_a, "2");
        type(R.id.et_rsl_detais, "Boundary wall removed, land handed to the revenue staff");
        click(form, R.id.cbAuth);
    }

    /**
     * Sets a field's text directly, with no click or focus first. The id must name a TextView on
     * the form.
     */
    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void reportIsListedAndShownBack() throws Exception {
        // Areas of 1 (a), 3 (k) and 10 (residential m), each with its rate. The detail screen must
        // show them as retrieved land 1, 3 and 10.
        type(R.id.edt_agri_land_area_a, "1");
        type(R.id.edt_agri_land_area_k, "3");
        type(R.id.edt_agri_land_rate_a, "500000");
        type(R.id.edt_agri_land_rate_k, "60000");
        type(R.id.edt_residential_land_area_m, "10");
        type(R.id.edt_residential_land_rate_m, "90000");
        click(form, R.id.flInspection);
        takePhoto(main, Color.GREEN);
        click(form, R.id.btnSubmit);
        AlertDialog saved = alert();
        assertEquals("Retrieval of state land saved.", message(saved));
        ok(saved);

        NewFragmentActivity3Listing listing = (NewFragmentActivity3Listing) shown(main);
        waitUntil(() -> listing.iDsListAdapter != null);
        RecyclerView rows = listing.getView().findViewById(R.id.rvIds);
        assertEquals("Mouza Palosi, Khasra 112", text(rows.getChildAt(0), R.id.txtLocation));
        clickRow(rows, 0);

        assertTrue(shown(main) instanceof NewFragmentActivity3Detail);
        View detail = shown(main).getView();
        // The retrieved land fields on the detail screen are the areas typed above: a and k from
        // the agriculture areas, m from the residential area.
        assertEquals("1", text(detail, R.id.edt_retrieved_land_a));
        assertEquals("3", text(detail, R.id.edt_retrieved_land_k));
        assertEquals("10", text(detail, R.id.edt_retrieved_land_m));
        assertEquals("500000", text(detail, R.id.edt_agri_land_rate_a));
        assertEquals("10", text(detail, R.id.edt_residential_land_area_m));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.llInspectionImages)).getChildCount());
    }

    @Test
    public void offlineReportIsKeptOnTheDevice() {
        type(R.id.edt_agri_land_area_a, "1");
        type(R.id.edt_agri_land_rate_a, "500000");
        assertEquals(main.getString(R.string.record_has_been_saved_on_device) + " / kept: 1", submitOffline(main, form));
    }

    @Test
    public void areaWithoutRateIsRefused() {
        // An area of 1 is within the target, so only the acre rate is missing. The toast must name
        // it, and the form stays open.
        type(R.id.edt_agri_land_area_a, "1");
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.please_enter_agriculture_acre_rate), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof NewFragmentActivity3);
    }

    @Test
    public void rateClearedAfterARefusedSubmitIsMissedAgain() {
        // The first submit is refused by the target check, since 3 is over 2. The rate is then
        // emptied and the area brought down to 1, so the second submit must read the rate field
        // again and catch it missing.
        type(R.id.edt_agri_land_area_a, "3");
        type(R.id.edt_agri_land_rate_a, "500000");
        click(form, R.id.btnSubmit);
        type(R.id.edt_agri_land_area_a, "1");
        type(R.id.edt_agri_land_rate_a, "");
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.please_enter_agriculture_acre_rate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retrievedLandAboveTheTargetIsRefused() {
        type(R.id.edt_agri_land_area_a, "3");
        type(R.id.edt_agri_land_rate_a, "500000");
        click(form, R.id.btnSubmit);
        // With a rate given, an area of 3 against the target of 2 must raise the Land_Error alert,
        // not a toast, and the form stays.
        assertEquals(main.getString(R.string.Land_Error), message(alert()));
        assertTrue(shown(main) instanceof NewFragmentActivity3);
    }
}
