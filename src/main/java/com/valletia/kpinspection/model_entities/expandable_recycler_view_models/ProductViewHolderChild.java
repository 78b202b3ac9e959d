/*
 * Binds a product child row that switches between a requirement section and a confirmation
 * section. At first the requirement section shows and the confirmation section is hidden. Register
 * swaps them, No swaps them back, and Yes changes no layout. Each of the three buttons also shows
 * a "Button click" toast.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import com.PITB.kpinspection.R;

public class ProductViewHolderChild extends ChildViewHolder implements View.OnClickListener {

    private Context context;
    private LinearLayout llConfirmationSection;
    private LinearLayout llRequirmentSection;
    private TextView mtextView;
    private Button btnRegister, btnYes, btnNo;

    public ProductViewHolderChild(View itemView, Context context) {
        super(itemView);

        this.context = context;
        mtextView = itemView.findViewById(R.id.textView);
        btnRegister = itemView.findViewById(R.id.btnRegister);
        btnYes = itemView.findViewById(R.id.btnYes);
        btnNo = itemView.findViewById(R.id.btnNo);
        llRequirmentSection = itemView.findViewById(R.id.llRequirmentSection);
        llConfirmationSection = itemView.findViewById(R.id.llConfirmationSection);
        // Hidden at construction so a new row starts on the requirement section; bind does not
        // reset this, so a recycled holder keeps whatever section it last showed.
        llConfirmationSection.setVisibility(View.GONE);

    }

    public void bind(ProductChild product) {
        mtextView.setText(product.name);
        // The holder itself is the listener for all three buttons, so onClick tells them apart by
        // view id.
        btnRegister.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                llRequirmentSection.setVisibility(View.GONE);
                llConfirmationSection.setVisibility(View.VISIBLE);
                break;

            case R.id.btnYes:
                break;

            case R.id.btnNo:
                llConfirmationSection.setVisibility(View.GONE);
                llRequirmentSection.setVisibility(View.VISIBLE);
                break;

            default:
                // Any other view returns here, so it skips the toast that the three known buttons
                // reach after break.
                return;
        }
        Toast.makeText(context, "Button click", Toast.LENGTH_LONG).show();
    }
}
