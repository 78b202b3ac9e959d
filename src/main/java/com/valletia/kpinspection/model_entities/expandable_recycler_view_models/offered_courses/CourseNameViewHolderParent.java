/*
 * Draws the header for one group of offered courses: bind sets the title text, and the library's
 * expand and collapse calls rotate the arrow image half a turn about its centre over 300 ms.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.offered_courses;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.PITB.kpinspection.R;

public class CourseNameViewHolderParent extends GroupViewHolder {
    private Context context;
    private TextView mtextView;
    private ImageView arrow;

    public CourseNameViewHolderParent(View itemView, final Context context) {
        super(itemView);
        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        arrow = itemView.findViewById(R.id.arrow);
    }

    /**
     * Rotates from 180 back to 360 degrees; the 0.5 relative pivots keep the turn centred, and
     * fill-after leaves the arrow unrotated afterwards.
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
     * Going from 360 down to 180 degrees flips the arrow, and fill-after keeps it flipped until
     * collapse runs.
     */
    private void animateExpand() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    public void bind(CourseNameParent courseNameParent) {
        mtextView.setText(courseNameParent.getTitle());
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
