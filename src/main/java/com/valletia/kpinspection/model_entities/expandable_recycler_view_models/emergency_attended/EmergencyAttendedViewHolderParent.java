/*
 * Binds one group header row: bind puts the group's title in the text view, and the library's
 * expand and collapse callbacks turn the arrow image half a turn about its centre over 300 ms, to
 * 180 degrees on expand and back to 360 on collapse.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.emergency_attended;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.PITB.kpinspection.R;

public class EmergencyAttendedViewHolderParent extends GroupViewHolder {
    private Context context;
    private TextView mtextView;
    private ImageView arrow;

    public EmergencyAttendedViewHolderParent(View itemView, final Context context) {
        super(itemView);
        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        arrow = itemView.findViewById(R.id.arrow);
    }

    /**
     * Pivots of 0.5 relative to the view turn the arrow about its own centre; fill-after keeps it
     * at 360 degrees, its unrotated pose, once the animation ends.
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
     * Fill-after holds the arrow at 180 degrees, flipped, for as long as the group stays open.
     */
    private void animateExpand() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    public void bind(EmergencyAttendedParent emergencyAttendedParent) {
        mtextView.setText(emergencyAttendedParent.getTitle());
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
