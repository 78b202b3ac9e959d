/*
 * Binds a company group row in an expandable list and animates its arrow as the group opens or
 * closes. bind writes the group's title into the row's text view. The expand and collapse
 * overrides each start a 300 ms rotation of the arrow about its own centre.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.PITB.kpinspection.R;

public class CompanyViewHolderParent extends GroupViewHolder {
    private Context context;
    private TextView mtextView;
    private ImageView arrow;

    public CompanyViewHolderParent(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        arrow = itemView.findViewById(R.id.arrow);
    }

    public void bind(CompanyParent companyParent) {
        mtextView.setText(companyParent.getTitle());
    }

    private void animateCollapse() {
        // Turns from 180 to 360 degrees, bringing the arrow back upright, since 360 looks the same
        // as 0.
        RotateAnimation rotateAnimationCollapse = new RotateAnimation(
                180, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationCollapse.setDuration(300);
        // Fill-after keeps the arrow at its end angle once the animation finishes; without it the
        // arrow would snap back to its layout angle.
        rotateAnimationCollapse.setFillAfter(true);
        arrow.setAnimation(rotateAnimationCollapse);
    }

    private void animateExpand() {
        // Turns from 360 down to 180 degrees, so the arrow ends upside down, which is the angle
        // the collapse animation starts from.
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
