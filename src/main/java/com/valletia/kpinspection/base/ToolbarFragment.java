/*
 * Base for fragments whose own layout includes a toolbar. initializeControls finds the toolbar and
 * throws if it is absent. It then puts the title resource into the title view, sends sync-icon
 * taps to the overridable btnSearchClicked hook, and finally runs animateViews.
 */
package com.valletia.kpinspection.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.PITB.kpinspection.R;

public abstract class ToolbarFragment extends BaseFragment{

    public static final String tag = ToolbarFragment.class.getSimpleName();

    public Toolbar mToolbar;
    public TextView mTxtTitle;
    public ImageButton mMenuSearch, mMenuButton, btnMenuCall;
    public ImageView ivSync;

    /**
     * String resource id shown in the action_bar_title view.
     */
    public abstract int getToolbarTitle();

    public ScrollView mScrollView;

    @Override
    public void initializeControls(View view) {

        mToolbar = view.findViewById(R.id.tool_bar);
        if (mToolbar == null) {
            throw new IllegalArgumentException("ToolbarFragment| toolbar with layout id "
                    + "tool_bar is missing from the layout");
        }

        mTxtTitle = mToolbar.findViewById(R.id.action_bar_title);

        ivSync = mToolbar.findViewById(R.id.ivSync);

        // ivSync must exist inside the toolbar layout, or this line throws a NullPointerException.
        ivSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnSearchClicked();
            }
        });

        mTxtTitle.setText(getToolbarTitle());
        animateViews();
    }

    private void convertToolbarToGray() {
        Drawable actionBarDrawable = mToolbar.getBackground();
        if (actionBarDrawable != null) {
            if (actionBarDrawable instanceof ColorDrawable) {
                ((ColorDrawable) actionBarDrawable).getColor();
            }
        }
    }

    /**
     * Does nothing unless a subclass has set mMenuButton. The listener removes itself on its first
     * layout pass, so it runs only once.
     */
    private void animateViews() {

        if (mMenuButton != null) {
            mMenuButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    removeOnGlobalLayoutListener(mMenuButton, this);
                }
            });
        }
    }



    public void btnSearchClicked() {

    }



    /**
     * mMenuSearch is never assigned in this class, so a subclass must set it before calling this
     * method.
     */
    public void updateSearchButtonResource(int resource) {
        mMenuSearch.setImageResource(resource);
    }

    public void callToSCCI(){
        // ACTION_DIAL only opens the dialer with the number filled in. The user places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
        startActivity(intent);
    }

}
