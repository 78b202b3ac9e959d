/*
 * Feeds a RecyclerView with field activity rows. onCreateViewHolder inflates the field-activity
 * row layout into a FieldActivityViewHolder holding seven text views. onBindViewHolder fills them
 * from the activity at the bound position. It also attaches a FieldActivityClickListener that
 * reports taps through the same onActivityClicked callback the activity list uses.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;

import app.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class FieldActivityAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null is allowed; getItemCount then returns zero.
     */
    public ArrayList<Activity> activities;
    /**
     * FieldActivityClickListener reaches this through the adapter on each tap.
     */
    public ItemClickListener listener;

    public FieldActivityAdapter(Context context, ArrayList<Activity> activities, ItemClickListener listener) {
        this.context = context;
        this.activities = activities;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_field_basedactivity_item_row, parent, false);
        return new FieldActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FieldActivityViewHolder viewHolder = (FieldActivityViewHolder) holder;

        // A null text field shows as empty text. Any other exception ends binding at that point;
        // later fields and the click listener are left from the previous use of the holder.
        try {
            // A position past the list end throws here; the catch then leaves the whole row as it
            // was from its previous use.
            final Activity activity = activities.get(position);

            viewHolder.tehsil.setText(Objects.toString(activity.getTehsilName(), "").trim());
            // This field skips the null-to-empty conversion and trim used for the others. A null
            // location still shows as empty text, but surrounding spaces in the location stay
            // visible.
            viewHolder.address.setText(activity.getActivityLocation());
            viewHolder.type.setText(Objects.toString(activity.getActivityTypeName(), "").trim());
            viewHolder.subType.setText(Objects.toString(activity.getActivitySubtypeName(), "").trim());
            viewHolder.submissionDate.setText(Objects.toString(activity.getActivityStartDateTime(), "").trim());
            // The action-taken column shows the activity's status, and the action time below is
            // its end time.
            viewHolder.actionTaken.setText(Objects.toString(activity.getActivity_status(), "").trim());
            viewHolder.actionDateTime.setText(Objects.toString(activity.getActivityEndDateTime(), "").trim());

            // Bound per position so a recycled holder reports the activity it now shows.
            viewHolder.itemView.setOnClickListener(new FieldActivityClickListener(this, activity));


        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        if (activities == null) return 0;
        return activities.size();
    }

    /**
     * Looks up the seven text views once per inflated row.
     */
    public class FieldActivityViewHolder extends RecyclerView.ViewHolder {

        public TextView tehsil;
        public TextView address;
        public TextView type;
        public TextView subType;
        public TextView submissionDate;
        public TextView actionTaken;
        public TextView actionDateTime;

        public FieldActivityViewHolder(View itemView) {
            super(itemView);
            tehsil = itemView.findViewById(R.id.tvTehsil);
            address = itemView.findViewById(R.id.tvAddress);
            type = itemView.findViewById(R.id.tvType);
            subType = itemView.findViewById(R.id.tvSubType);
            submissionDate = itemView.findViewById(R.id.tvSubmissionDate);
            actionTaken = itemView.findViewById(R.id.tvActionTaken);
            actionDateTime = itemView.findViewById(R.id.tvActionDateTime);
        }
    }
}
