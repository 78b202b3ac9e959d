/*
 * Shows the main dashboard and gates its six activity buttons by role, using the login user saved
 * in prefs. initializationBundle loads that user, and initializeControls then reads the user's
 * admin authority, so that order is needed. Only "Assistant Commissioner" gets the buttons
 * enabled; every other role, or no user, gets them disabled at half opacity. One onClick switch
 * pushes the matching listing fragment, or the Khidmat Dehleez sub-dashboard, onto the back stack.
 * Each resume retitles the screen, shows the toolbar sync control and refreshes counts.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.callback.DialogClickCallback;
import app.config.AppConstants;
import app.prefs.PrefsManager;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseFragment;
import com.valletia.kpinspection.fragments.FragmentLoginDialog;
import com.valletia.kpinspection.model_entities.kpi_models.login.User;

public class FragmentDashboard extends BaseFragment implements View.OnClickListener, DialogClickCallback {

    private LinearLayout btnActivity1;
    private LinearLayout btnActivity2;
    private LinearLayout btnActivity3;
    private LinearLayout btnActivity4;
    private LinearLayout btnActivity5;
    private LinearLayout btnActivity6;

    /**
     * Filled from user in initializeControls; it stays null when no user is saved, which leads to
     * the disabled branch.
     */
    public String adminAuthority = null;
    public User user = null;
    private LinearLayout btnKhidmatDehleez;

    public FragmentDashboard() {
    }

    /**
     * Opens the login dialog through the platform fragment manager, passing type as the int
     * argument "title". The dialog's static listener is set to this fragment before show(), and
     * its two button callbacks below do nothing.
     */
    public void OpenDialod(int type) {

        android.app.DialogFragment newFragment = new FragmentLoginDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("title", type);
        newFragment.setArguments(bundle);
        FragmentLoginDialog.listener  = this;
        newFragment.show(getActivity().getFragmentManager(),
                "");
    }

    /**
     * Factory that attaches args and stores the title and icon id on the base fragment before the
     * fragment is shown.
     */
    public static FragmentDashboard getInstance(Bundle args, String Title, int iconID) {
        FragmentDashboard _fragment = new FragmentDashboard();
        _fragment.setArguments(args);
        _fragment.setFragmentTitle(Title);
        _fragment.setFragmentIconId(iconID);
        return _fragment;
    }

    @Override
    public void attachListeners() {
        btnActivity1.setOnClickListener(this);
        btnActivity2.setOnClickListener(this);
        btnActivity3.setOnClickListener(this);
        btnActivity4.setOnClickListener(this);
        btnActivity5.setOnClickListener(this);
        btnActivity6.setOnClickListener(this);
        btnKhidmatDehleez.setOnClickListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_dashboard_layout;
    }

    @Override
    public void initializationBundle(Bundle bundle) {
        // initializeControls reads this user, so this must run first, or every activity button
        // ends up disabled.
        user = PrefsManager.getInstance(getActivity()).getObject(AppConstants.USER_LOGIN_RESPONSE_KEY, User.class);
    }

    @Override
    public void initializeControls(View v) {
        btnActivity1 = v.findViewById(R.id.btnActivity1);
        btnActivity2 = v.findViewById(R.id.btnActivity2);
        btnActivity3 = v.findViewById(R.id.btnActivity3);
        btnActivity4 = v.findViewById(R.id.btnActivity4);
        btnActivity5 = v.findViewById(R.id.btnActivity5);
        btnActivity6 = v.findViewById(R.id.btnActivity6);
        btnKhidmatDehleez = v.findViewById(R.id.btnKhidmatDehleez);


        if(user != null) {
            adminAuthority = user.getAdminAuthority();
        }
        float alpha = 0f;

        // The match ignores case; any other authority, including an empty one, disables the six
        // buttons. btnKhidmatDehleez is never changed here, so it stays enabled and undimmed for
        // every role.
        if(adminAuthority != null && adminAuthority.equalsIgnoreCase("Assistant Commissioner")) {
            btnActivity1.setEnabled(true);
            btnActivity2.setEnabled(true);
            btnActivity3.setEnabled(true);
            btnActivity4.setEnabled(true);
            btnActivity5.setEnabled(true);
            btnActivity6.setEnabled(true);
            alpha = 1f;
        } else {
            btnActivity1.setEnabled(false);
            btnActivity2.setEnabled(false);
            btnActivity3.setEnabled(false);
            btnActivity4.setEnabled(false);
            btnActivity5.setEnabled(false);
            btnActivity6.setEnabled(false);
            alpha = 0.5f;
        }

        // A single alpha covers all six buttons: 1 when they are enabled and 0.5 when they are
        // disabled.
        btnActivity1.setAlpha(alpha);
        btnActivity2.setAlpha(alpha);
        btnActivity3.setAlpha(alpha);
        btnActivity4.setAlpha(alpha);
        btnActivity5.setAlpha(alpha);
        btnActivity6.setAlpha(alpha);
    }

    @Override
    public void initializeData() {
        EnableLocationPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActivity1:
                // Each listing gets a fresh empty Bundle, the header string as its title and icon
                // id -1. It is pushed with back stack on, no animation and the confirm flag set.
                replaceFragment(NewFragmentActivity1Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnActivity2:
                replaceFragment(NewFragmentActivity2Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnActivity3:
                replaceFragment(NewFragmentActivity3Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnActivity4:
                replaceFragment(NewFragmentActivity4Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnActivity5:
                replaceFragment(NewFragmentActivity5Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnActivity6:
                replaceFragment(NewFragmentActivity6Listing.getInstance(new Bundle(), getString(R.string.header), -1), true, false, true, "");
                break;
            case R.id.btnKhidmatDehleez:
                // Built with its plain constructor rather than a factory, so no title or icon is
                // stored for it.
                replaceFragment(new FragmentKhidmatDehleezDashboard(), true, false, true, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogPositiveButtonClick(final int whichPicker) {

    }

    @Override
    public void onDialogNegativeButtonClick(final int whichPicker) {

    }

    @Override
    public void onResume() {
        super.onResume();

        setNavigationTitle("" + getString(R.string.dashboard_title));

        String time;
        // The time comes from the last known location when there is one, else from the device
        // clock, and here it is only logged.
        if (myLocation != null) {
            time = getDateFromLocation();
            Log.d("Location Time", time);
        } else {
            time = getSystemDate();
            Log.d("System Time", time);
        }

        showToolbarSync();

        updateCount();

    }

    /**
     * Bounce curve 1 - e^(-t/amplitude)·cos(frequency·t). It is 0 at t = 0 and swings toward 1
     * with shrinking overshoots. For amplitude 0.2 and frequency 20 at t = 1: e^-5 ≈ 0.0067 and
     * cos 20 ≈ 0.408, so the result is ≈ 0.997. As an inner class it needs a dashboard instance to
     * construct.
     */
    public class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        public MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
