/*
 * Binds an applied-courses group row in an expandable list and animates its arrow on expand and
 * collapse. bind shows the group's title in the row's text view. Each override starts a 300 ms
 * rotation of the arrow about its centre. Expand turns it to 180 degrees and collapse turns it
 * back, so the arrow's angle matches the group's open or closed state.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.applied_courses;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.PITB.kpinspection.R;

public class AppliedCoursesViewHolderParent extends GroupViewHolder {
    private Context context;
    private TextView mtextView;
    private ImageView arrow;

    public AppliedCoursesViewHolderParent(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        arrow = itemView.findViewById(R.id.arrow);
    }

    public void bind(AppliedCoursesParent appliedCoursesParent) {
        mtextView.setText(appliedCoursesParent.getTitle());
    }

    private void animateCollapse() {
        // Rotates from 180 to 360 degrees, returning the arrow to its upright angle from the point
        // where expand left it.
        RotateAnimation rotateAnimationCollapse = new RotateAnimation(
                180, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationCollapse.setDuration(300);
        // Keeps the final angle after the animation ends; otherwise the arrow would jump back to
        // its layout angle.
        rotateAnimationCollapse.setFillAfter(true);
        arrow.setAnimation(rotateAnimationCollapse);
    }

    private void animateExpand() {
        // Rotates from 360 down to 180 degrees, leaving the arrow flipped while the group stays
        // open.
        RotateAnimation rotateAnimationExpand = new RotateAnimation(
                360, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationExpand.setDuration(300);
        rotateAnimationExpand.setFillAfter(true);
        arrow.setAnimation(rotateAnimationExpand);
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
