/*
 * Base for activities whose layout carries a toolbar with a title, sync, cloud-refresh and logout
 * icons, and a counter of unsent records. initializeControls must run first: it finds those views,
 * throws if the toolbar is absent, wires each icon to an overridable hook, and assigns the record
 * store that updateCount reads. updateCount copies the store's unsent records into latLongData and
 * shows how many there are. onBackPressed replaces plain back navigation. A hidden toolbar is
 * shown again first, and a screen other than the dashboard leads back to the dashboard. Two form
 * fragments, matched by class name, return to their listings.
 */
package com.valletia.kpinspection.base;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.config.AppConstants;
import app.storage.local.LocalRecordStore;
import app.ui.dialog.AppUtils;


import com.PITB.kpinspection.R;
import com.tozny.crypto.android.AesCbcWithIntegrity;
import com.valletia.kpinspection.fragments.kpi.FragmentDashboard;
import com.valletia.kpinspection.fragments.kpi.FragmentOfficeBasedActivityListingNew;
import com.valletia.kpinspection.fragments.kpi.FragmentPublicComplaintsListing;
import com.valletia.kpinspection.model_entities.UnSentRecordObject;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ToolbarActivity extends BaseActivity {

    private static final String tag = ToolbarActivity.class.getSimpleName();

    public Toolbar mToolbar;
    public TextView tvPageTitle;
    public ImageView ivCloudRefresh,ivSync, ivLogout, ivSubmit;

    public TextView tvCount;

    /**
     * Replaced on every updateCount call with new record objects built from the store's unsent
     * records.
     */
    public ArrayList<UnSentRecordObject> latLongData = new ArrayList<>();

    /**
     * String resource id, used both as the toolbar title and as the text of tvPageTitle.
     */
    public abstract int getToolbarTitle();

    /**
     * Encrypts str with keys derived from AppUtils.getAesKey and returns the string form of the
     * result. If encoding or encryption fails, it prints the trace and returns the empty initial
     * value.
     */
    private String getConvertedString(String str) {
        String key = "";

        try {
            key = AesCbcWithIntegrity.encrypt(str, AesCbcWithIntegrity.keys(AppUtils.getAesKey(this))).toString();
        } catch (UnsupportedEncodingException | GeneralSecurityException e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Builds a new list of new records that carry only the id, JSON body and URL of each input
     * record. Other fields are not copied, and an empty input gives an empty list.
     */
    private ArrayList<UnSentRecordObject> getUnSentRec(ArrayList<UnSentRecordObject> list){
        ArrayList<UnSentRecordObject> dataList = new ArrayList<>();
        for (UnSentRecordObject data : list) {
            UnSentRecordObject u = new UnSentRecordObject();
            u.setId(data.getId());
            u.setJsonObject(data.getJsonObject());
            u.setUrl(data.getUrl());
            dataList.add(u);
        }
        return dataList;
    }

    @Override
    public int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void attachListeners() {

    }

    @Override
    public void initializeData() {

    }

    @Override
    public void initializeControls() {

        mToolbar = findViewById(R.id.tool_bar);
        // Fails at once with a clear message, instead of a later null dereference, when a subclass
        // layout lacks R.id.tool_bar.
        if (mToolbar == null) {
            throw new IllegalArgumentException("ToolbarActivity| toolbar with layout id "
                    + "tool_bar is missing from the layout");
        }
        mToolbar.setTitle(getToolbarTitle());
        setSupportActionBar(mToolbar);

        // These lookups search only inside the toolbar, so each view must be a child of it. A
        // missing icon or title throws a NullPointerException where its listener or text is set
        // below.
        tvPageTitle = mToolbar.findViewById(R.id.tvPageTitle);
        ivSync = mToolbar.findViewById(R.id.ivSync);
        ivCloudRefresh = mToolbar.findViewById(R.id.ivCloudRefresh);
        ivLogout = mToolbar.findViewById(R.id.ivLogout);
        tvCount = mToolbar.findViewById(R.id.tvCount);


        ivSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnMenuClicked();
            }
        });

        ivCloudRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnCloudRefresh();
            }
        });

        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnLogout();
            }
        });
        tvPageTitle.setText(getToolbarTitle());

        // updateCount reads this store through mDbManager.
        mDbManager = LocalRecordStore.getInstance(this);


    }

    @Override
    public String getSystemDate() {
        // Locale.ENGLISH keeps digits and month names in Latin form whatever the device language
        // is, so the timestamp text is the same on every device.
        SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_FORMAT, Locale.ENGLISH);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public String getIMEINO() {
        return AppUtils.getImei(this);
    }

    public Location getLocation() {
        return myLocation;
    }

    public void showCloudRefresh() {
        ivCloudRefresh.setVisibility(View.VISIBLE);
    }

    public void hideCloudRefresh() {
        // INVISIBLE rather than GONE keeps the icon's space, so the other toolbar items do not
        // shift.
        ivCloudRefresh.setVisibility(View.INVISIBLE);
    }

    public void showSync() {
        tvCount.setVisibility(View.VISIBLE);
        ivSync.setVisibility(View.VISIBLE);
    }

    public void hideSync() {
        tvCount.setVisibility(View.INVISIBLE);
        ivSync.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the unsent records afresh on each call. For example, 3 records set tvCount to "3",
     * while 0 records hide it with GONE; showSync can make it visible again.
     */
    public void updateCount() {
        ArrayList<UnSentRecordObject> unsentRecords = mDbManager.getUnsentRecords();
        latLongData = getUnSentRec(unsentRecords);

        if (latLongData.size()>0) {
            tvCount.setText(String.valueOf(latLongData.size()));
        }
        else{
            tvCount.setVisibility(View.GONE);
        }
    }

    public void updateTitle(String title) {
        tvPageTitle.setText(title);
    }


    @Override
    public void onBackPressed() {


        // A press while the toolbar is hidden (GONE or INVISIBLE) only brings the toolbar back and
        // does nothing else.
        if (mToolbar != null && mToolbar.getVisibility() == View.GONE) {
            mToolbar.setVisibility(View.VISIBLE);
        } else if (mToolbar != null && mToolbar.getVisibility() == View.INVISIBLE) {
            mToolbar.setVisibility(View.VISIBLE);
        } else {
            // With an empty back stack, a screen other than the dashboard is replaced by a new
            // dashboard instead of closing the activity. Only from the dashboard does the default
            // back action run.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Fragment fragCurrent = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(fragCurrent instanceof FragmentDashboard)) {
                    Fragment dashboardFrag = FragmentDashboard.getInstance(new Bundle(), getString(R.string.app_name), -1);
                    replaceFragment(dashboardFrag, false, false, false, "");
                } else {
                    super.onBackPressed();
                }
            }
            else {

                // Takes the last fragment in the manager's list and matches it by simple class
                // name. Renaming either form class therefore changes which branch runs.
                final List<Fragment> fragments = getSupportFragmentManager().getFragments();
                final Fragment fragment = fragments.get(fragments.size() - 1);
                String className = fragment.getClass().getSimpleName();




                if (className.equals("FragmentOfficeBasedReporting")) {
                    FragmentOfficeBasedActivityListingNew listing = new FragmentOfficeBasedActivityListingNew();
                    replaceFragment(listing, true, false, false, "");
                }
                else if (className.equals("FragmentPublicComplaints")) {
                    FragmentPublicComplaintsListing listing = new FragmentPublicComplaintsListing();
                    replaceFragment(listing, true, false, false, "");
                }
                else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentDashboard) {
                    finish();
                }
                else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Hooks for the toolbar icons; they are empty here, so a subclass overrides the ones it needs.
     */
    public void btnMenuClicked() {
    }

    public void btnCloudRefresh() {

    }

    public void btnLogout() {

    }

}
