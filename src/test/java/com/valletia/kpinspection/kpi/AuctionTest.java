/*
 * Robolectric tests of the auction price form, reached from the dashboard by btnActivity4 and then
 * btnAdd. Each report names a market and carries item rows added through addRow. A row is a
 * category radio, an item from the list that category offers, a unit radio and a price. The main
 * test submits three rows and a photo, then checks the listing row and the detail screen, where
 * rows must come back in the order they were added. Other tests check the wait for a location fix,
 * the offline queue, and refusal of a row with no item or a report with no market.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.clickRow;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.pick;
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
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity4Detail;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity4Listing;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivty4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuctionTest {

    private ActivityMain main;
    private View form;

    @Before
    public void setUp() throws Exception {
        main = AppTestSupport.dashboard(R.id.btnActivity4, R.id.btnAdd);
        assertTrue(shown(main) instanceof NewFragmentActivty4);
        form = shown(main).getView();
    }

    /**
     * Adds one item row in the order the form needs. The category radio comes first, since the
     * expected names depend on it: index 1 under rbVegetable comes back as Tomato and index 0
     * under rbLiveStock as Cow. Then come the item, unit and price, and btn_add last.
     */
    private void addRow(int category, int item, int unit, String price) {
        click(form, category);
        click(form, R.id.et_item_list);
        pick(main, item);
        click(form, unit);
        ((TextView) form.findViewById(R.id.edtprice)).setText(price);
        click(form, R.id.btn_add);
    }

    /**
     * Reads a TextView's text as a String. It throws if the id is missing or names a view of
     * another type.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void reportBeforeALocationFixWaitsForIt() {
        click(form, R.id.et_Markets);
        pick(main, 0);
        click(form, R.id.cbAuth);
        // myLocation is a static field on BaseFragment, so clearing it leaves the form with no
        // fix. No item rows are added, yet the test expects the location toast and the form to
        // stay open.
        BaseFragment.myLocation = null;
        click(form, R.id.btnSubmit);
        assertEquals(main.getString(R.string.Please_while_updating_your_location), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof NewFragmentActivty4);
    }

    @Test
    public void reportIsListedAndShownBack() throws Exception {
        click(form, R.id.et_Markets);
        pick(main, 0);
        // Three rows: Apple per kg at 120, Tomato per dozen at 80 and Cow per kg at 250000, as the
        // detail checks below expect.
        addRow(R.id.rbFruit, 0, R.id.rbkg, "120");
        addRow(R.id.rbVegetable, 1, R.id.rbdozen, "80");
        addRow(R.id.rbLiveStock, 0, R.id.rbkg, "250000");
        click(form, R.id.flInspection);
        takePhoto(main, Color.YELLOW);
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        AlertDialog saved = alert();
        assertEquals("Auction prices saved.", message(saved));
        ok(saved);

        NewFragmentActivity4Listing listing = (NewFragmentActivity4Listing) shown(main);
        waitUntil(() -> listing.iDsListAdapter != null);
        RecyclerView rows = listing.getView().findViewById(R.id.rvIds);
        // Listing row 0 shows the report's fruit and vegetable names in their own columns.
        assertEquals("Apple", text(rows.getChildAt(0), R.id.txtFruits));
        assertEquals("Tomato", text(rows.getChildAt(0), R.id.txtVegetables));
        clickRow(rows, 0);

        assertTrue(shown(main) instanceof NewFragmentActivity4Detail);
        View detail = shown(main).getView();
        assertEquals("Peshawar Fruit and Vegetable Mandi", text(detail, R.id.et_Markets));
        LinearLayout items = detail.findViewById(R.id.llChildern);
        // llChildern keeps the adding order. Child 1 is the second addRow (Tomato, Dozen, 80) and
        // child 2 is the third (Cow).
        assertEquals(3, items.getChildCount());
        assertEquals("Tomato", text(items.getChildAt(1), R.id.txtName));
        assertEquals("Dozen", text(items.getChildAt(1), R.id.unit));
        assertEquals("80", text(items.getChildAt(1), R.id.price));
        assertEquals("Cow", text(items.getChildAt(2), R.id.txtName));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.llInspectionImages)).getChildCount());
    }

    @Test
    public void offlineReportIsKeptOnTheDevice() {
        click(form, R.id.et_Markets);
        pick(main, 0);
        addRow(R.id.rbFruit, 0, R.id.rbkg, "120");
        click(form, R.id.cbAuth);
        // One row is enough for an offline submit, and the kept count must be 1.
        assertEquals(main.getString(R.string.record_has_been_saved_on_device) + " / kept: 1", submitOffline(main, form));
    }

    @Test
    public void rowWithoutItemIsRefused() {
        ((TextView) form.findViewById(R.id.edtprice)).setText("120");
        // A price alone is not enough: btn_add must show the Select_name toast and add no row to
        // llChildern.
        click(form, R.id.btn_add);
        assertEquals(main.getString(R.string.Select_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) form.findViewById(R.id.llChildern)).getChildCount());
    }

    @Test
    public void missingMarketIsRefused() {
        click(form, R.id.cbAuth);
        click(form, R.id.btnSubmit);
        // With no market picked, the error must sit on the market field, and the form stays.
        assertEquals(main.getString(R.string.please_fill), String.valueOf(((TextView) form.findViewById(R.id.et_Markets)).getError()));
        assertTrue(shown(main) instanceof NewFragmentActivty4);
    }
}
