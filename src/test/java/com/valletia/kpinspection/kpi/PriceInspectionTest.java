/*
 * Robolectric tests of the price inspection form, reached after logging in against the started
 * test server. openForm and fillReport are package-visible statics so OfflineQueueTest can file
 * the same report. openForm goes through the listing to a new form and sets a location. fillReport
 * fills every field and takes one photo. The tests then check the saved report through the listing
 * and detail screens, a reply that is not JSON, and refusal of a report with no shop address.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.fetch;
import static com.valletia.kpinspection.AppTestSupport.locate;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pick;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.takePhoto;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AppUtils;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.LoginTest;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity1;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity1Details;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity1Listing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceInspectionTest {

    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        main = LoginTest.logInToDashboard("ac.peshawar", "ac@1234");
    }

    /**
     * Shortcut for the static openForm on this test's activity.
     */
    private View openForm() {
        return openForm(main);
    }

    /**
     * Order matters: the listing must be shown before btnAdd is clicked, and each assert fails at
     * once if a click lands elsewhere.
     */
    static View openForm(ActivityMain main) {
        click(main.getWindow().getDecorView(), R.id.btnActivity1);
        assertTrue(shown(main) instanceof NewFragmentActivity1Listing);
        click(shown(main).getView(), R.id.btnAdd);
        assertTrue(shown(main) instanceof NewFragmentActivity1);
        // A location fix is set before the form is handed back. AuctionTest shows that a submit
        // with no fix is held back with a toast.
        locate(main, 34.01, 71.52);
        return shown(main).getView();
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Opens a new report and fills it in as an officer would, with one picture. */
    static View fillReport(ActivityMain main) throws Exception {
        View form = openForm(main);
        click(form, R.id.rbPermanentMarket);
        click(form, R.id.et_Markets);
        // With rbPermanentMarket chosen, market entry 1 must come back as "Qissa Khwani Bazaar"
        // and item entry 0 as "Sugar" on the detail screen.
        pick(main, 1);
        click(form, R.id.et_Items);
        pick(main, 0);
        type(form, R.id.edtShopAddress, "Shop 12, Saddar Road");
        type(form, R.id.edtCellNo, "03001234567");
        click(form, R.id.radioOverCharging);
        click(form, R.id.ChkBoxWarning);
        type(form, R.id.edtRemarks, "Sugar sold above the notified rate");
        click(form, R.id.flInspection);
        takePhoto(main, Color.RED);
        click(form, R.id.cbAuth);
        return form;
    }

    @Test
    public void reportIsListedAndShownBack() throws Exception {
        View form = fillReport(main);
        click(form, R.id.btnSubmit);
        AlertDialog saved = alert();
        assertEquals("Price inspection saved.", message(saved));
        ok(saved);

        NewFragmentActivity1Listing listing = (NewFragmentActivity1Listing) shown(main);
        waitUntil(() -> listing.iDsListAdapter != null);
        RecyclerView rows = listing.getView().findViewById(R.id.rvIds);
        // The listing must hold this one report and nothing more.
        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, 0);

        View detail = shown(main).getView();
        assertTrue(shown(main) instanceof NewFragmentActivity1Details);
        assertEquals("Shop 12, Saddar Road", ((EditText) detail.findViewById(R.id.edtShopAddress)).getText().toString());
        assertEquals("Qissa Khwani Bazaar", ((EditText) detail.findViewById(R.id.et_Markets)).getText().toString());
        assertEquals("Sugar", ((EditText) detail.findViewById(R.id.et_Items)).getText().toString());
        LinearLayout pictures = detail.findViewById(R.id.llInspectionImages);
        assertEquals(1, pictures.getChildCount());
        // Reads back the picture file named in the listed record and checks its first two bytes. A
        // name that points at a missing or different file fails here.
        String name = listing.iDsListAdapter.inspections.get(0).getInspectionPictures().get(0).getPceciPictureName();
        byte[] picture = fetch(AppUtils.getFileDir(main) + name);
        assertEquals((byte) 0xFF, picture[0]);
        assertEquals((byte) 0xD8, picture[1]);
    }

    @Test
    public void replyThatIsNotJsonLeavesTheFormOpen() {
        View form = openForm();
        ((NewFragmentActivity1) shown(main)).onPostExecution("Service Unavailable", 103);
        assertTrue(shown(main) instanceof NewFragmentActivity1);
    }

    @Test
    public void missingShopAddressIsRefused() {
        // Everything but the shop address is filled, and the market is not picked either, with
        // rbOpenMarket chosen. The test expects the error on the shop address field and the form
        // to stay open.
        View form = openForm();
        click(form, R.id.et_Items);
        pick(main, 0);
        click(form, R.id.rbOpenMarket);
        type(form, R.id.edtCellNo, "03001234567");
        type(form, R.id.edtRemarks, "Checked");
        click(form, R.id.radioNoOffence);
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.please_enter_ShopAddress),
                String.valueOf(((EditText) form.findViewById(R.id.edtShopAddress)).getError()));
        assertTrue(shown(main) instanceof NewFragmentActivity1);
    }
}
