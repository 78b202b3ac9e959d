/*
 * Robolectric tests of the on-device queue of unsent records. The first test files a price report
 * with the network cut through Robolectric's ConnectivityManager shadow. It checks that the record
 * lands in LocalRecordStore and in the dashboard count, then restores the network, syncs, and
 * finds the report in the listing. The second test queues an unreadable record beside a readable
 * one. It checks that a sync still ends with one record left and the loader hidden.
 */
package com.valletia.kpinspection.kpi;

import static com.valletia.kpinspection.AppTestSupport.alert;
import static com.valletia.kpinspection.AppTestSupport.click;
import static com.valletia.kpinspection.AppTestSupport.message;
import static com.valletia.kpinspection.AppTestSupport.ok;
import static com.valletia.kpinspection.AppTestSupport.shown;
import static com.valletia.kpinspection.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import app.storage.local.LocalRecordStore;

import com.PITB.kpinspection.R;
import com.tozny.crypto.android.AesCbcWithIntegrity;
import com.valletia.kpinspection.Keys;
import com.valletia.kpinspection.AppTestSupport;
import com.valletia.kpinspection.LoginTest;
import com.valletia.kpinspection.activities.ActivityMain;
import com.valletia.kpinspection.fragments.kpi.NewFragmentActivity1Listing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a report filed offline is kept on the device and sent when the network is back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueTest {

    @Test
    public void reportKeptOfflineIsSentWhenTheNetworkIsBack() throws Exception {
        AppTestSupport.startServer();
        ActivityMain main = LoginTest.logInToDashboard("ac.peshawar", "ac@1234");
        // Reuses PriceInspectionTest.fillReport, so this report carries the shop address checked
        // at the end.
        View form = PriceInspectionTest.fillReport(main);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept before being cleared, so the same NetworkInfo can be put back
        // for the sync. A null active network is how the app is made to see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(form, R.id.btnSubmit);
        AlertDialog kept = alert();
        assertEquals(main.getString(R.string.record_has_been_saved_on_device), message(kept));
        ok(kept);
        LocalRecordStore store = LocalRecordStore.getInstance(main);
        // Exactly one unsent record after one submit. updateCount is called directly, so the badge
        // is read after the store holds the record.
        assertEquals(1, store.getUnsentRecords().size());
        main.updateCount();
        assertEquals("1", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(main.getWindow().getDecorView(), R.id.ivSync);
        // The wait ends when the queue is empty, and the count is then hidden (GONE) rather than
        // showing 0.
        waitUntil(() -> store.getUnsentRecords().isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.tvCount).getVisibility());

        // Back to the dashboard and into the price listing. The first listed inspection carrying
        // this shop address shows the queued report reached the server.
        main.onBackPressed();
        click(shown(main).getView(), R.id.btnActivity1);
        NewFragmentActivity1Listing listing = (NewFragmentActivity1Listing) shown(main);
        waitUntil(() -> listing.iDsListAdapter != null);
        assertEquals("Shop 12, Saddar Road", listing.iDsListAdapter.inspections.get(0).getShopAddress());
    }

    @Test
    public void recordThatCannotBeReadDoesNotHoldBackTheOthers() throws Exception {
        AppTestSupport.startServer();
        ActivityMain main = LoginTest.logInToDashboard("ac.peshawar", "ac@1234");
        LocalRecordStore store = LocalRecordStore.getInstance(main);
        // Kept under a key the device no longer has, so it decrypts to nothing.
        store.insertUnsentRecord(AesCbcWithIntegrity.encrypt("{}", AesCbcWithIntegrity.generateKey()).toString(), Keys.getUrl());
        // A readable record beside the first, holding only a method name.
        store.insertUnsentRecord("{\"method\":\"price_inspection_list_security\"}", Keys.getUrl());
        click(main.getWindow().getDecorView(), R.id.ivSync);
        // One of the two records must leave the queue and the loader must hide. A sync that
        // stopped at the unreadable record would never meet these waits.
        waitUntil(() -> store.getUnsentRecords().size() == 1);
        waitUntil(() -> main.findViewById(R.id.rlLoader).getVisibility() == View.GONE);
    }
}
