/*
 * Shows the header of one campaign group: bind copies the group title into the row's text view,
 * while expand and collapse, called by the library on toggle, spin the arrow half a turn around
 * its middle in 300 ms.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.emergency_campaigns;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.PITB.kpinspection.R;

public class EmergencyCampaigViewHolderParent extends GroupViewHolder {
    private Context context;
    private TextView mtextView;
    private ImageView arrow;

    public EmergencyCampaigViewHolderParent(View itemView, final Context context) {
        super(itemView);
        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        arrow = itemView.findViewById(R.id.arrow);
    }

    /**
     * Runs from 180 to 360 degrees, returning the arrow to its unrotated pose, and setFillAfter
     * keeps that pose once the animation stops.
     */
    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    /**
     * The reverse sweep, 360 to 180, leaves the arrow flipped while the group is open because
     * fill-after holds the end frame.
     */
    private void animateExpand() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    public void bind(EmergencyCampaigParent emergencyCampaigParent) {
        mtextView.setText(emergencyCampaigParent.getTitle());
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

}
