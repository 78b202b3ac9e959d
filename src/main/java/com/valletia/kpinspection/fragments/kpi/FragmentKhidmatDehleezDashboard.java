/*
 * Sub-dashboard with four buttons, each opening a new listing fragment: field-based activities,
 * office-based reporting, public complaints and public suggestions. It is a plain androidx
 * Fragment, so onCreateView itself inflates the layout, finds the buttons and attaches their
 * listeners, in that order. Each navigation goes through the hosting BaseActivity with back stack
 * on, no animation and the confirm flag set.
 */
package com.valletia.kpinspection.fragments.kpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.base.BaseActivity;

public class FragmentKhidmatDehleezDashboard extends Fragment{
/**
 * Set in onCreateView; initGUI looks the buttons up in it, so it must be inflated before initGUI
 * runs.
 */
public View view;
    private LinearLayout btnFieldBasedActivityListing;
    private LinearLayout btnOfficeBasedReportingListing;
    private LinearLayout btnPublicComplaintsListing;
    private LinearLayout btnPublicSuggestionsListing;

    public FragmentKhidmatDehleezDashboard() {
        }

    public void initGUI() {
    btnFieldBasedActivityListing = view.findViewById(R.id.btnFieldBasedActivityListing);
    btnOfficeBasedReportingListing = view.findViewById(R.id.btnOfficeBasedReportingListing);
    btnPublicComplaintsListing = view.findViewById(R.id.btnPublicComplaintsListing);
    btnPublicSuggestionsListing = view.findViewById(R.id.btnPublicSuggestionsListing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_khidmat_dehleez_dashboard, container, false);
        // The buttons must be found before listeners are attached, or setupClickListeners would
        // call methods on null fields.
        initGUI();
        setupClickListeners();
        return view;
    }

    /**
     * Casts the host to BaseActivity; hosting this fragment in any other activity makes the cast
     * throw ClassCastException.
     */
    public void replaceFragment(Fragment fragment, boolean isAddToBackStack, boolean isAddAnimation, boolean doConfirmRequest, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, isAddToBackStack, isAddAnimation, doConfirmRequest, tag);
    }

    public void setupClickListeners() {
        btnFieldBasedActivityListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new instance on every tap, so the listing starts with an empty list at page 1.
                FragmentFieldBasedActivityListing fieldBasedActivityListing = new FragmentFieldBasedActivityListing();

                replaceFragment(fieldBasedActivityListing, true, false, true, "");
            }
        });
        btnOfficeBasedReportingListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentOfficeBasedActivityListingNew fragmentOfficeBasedActivityListingNew = new FragmentOfficeBasedActivityListingNew();

                replaceFragment(fragmentOfficeBasedActivityListingNew, true, false, true, "");
            }
        });
        btnPublicComplaintsListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentPublicComplaintsListing fragmentPublicComplaintsListing = new FragmentPublicComplaintsListing();
                replaceFragment(fragmentPublicComplaintsListing, true, false, true, "");
            }
        });
        btnPublicSuggestionsListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentPublicSuggestionListing fragmentPublicSuggestionListing = new FragmentPublicSuggestionListing();
                replaceFragment(fragmentPublicSuggestionListing, true, false, true, "");
            }
        });
    }

    }
