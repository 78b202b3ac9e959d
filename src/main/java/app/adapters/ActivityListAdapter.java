/*
 * Feeds a RecyclerView with activity rows. onCreateViewHolder inflates the row layout into an
 * ActivityViewHolder, which finds its six text views once. onBindViewHolder fills them from the
 * activity at the bound position and attaches an ActivityClickListener that hands taps to the
 * shared ItemClickListener. The list is kept by reference, so changes the caller makes to it
 * appear only after the adapter is notified.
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

public class ActivityListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public ArrayList<Activity> activities;
    /**
     * ActivityClickListener reads this through the adapter on every tap.
     */
    public ItemClickListener listener;

    public ActivityListAdapter(Context context, ArrayList<Activity> activities, ItemClickListener listener) {
        this.context = context;
        this.activities = activities;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_activity_item_row, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;

        // A null text field shows as empty text. Any other exception ends binding at that point;
        // later fields and the click listener are left from the previous use of the holder.
        try {
            final Activity activity = activities.get(position);

            viewHolder.activityName.setText(Objects.toString(activity.getActivityTypeName(), "").trim());
            viewHolder.district.setText(Objects.toString(activity.getTehsilName(), "").trim());
            viewHolder.location.setText(Objects.toString(activity.getActivityLocation(), "").trim());
            viewHolder.startDate.setText(Objects.toString(activity.getActivityStartDateTime(), "").trim());
            // This uses the same type name as the title field above, so both show identical text.
            viewHolder.type.setText(Objects.toString(activity.getActivityTypeName(), "").trim());
            viewHolder.activity.setText(Objects.toString(activity.getActivitySubtypeName(), "").trim());

            // A new listener on each bind ties the tap to this position's activity rather than to
            // whatever the recycled holder showed before.
            viewHolder.itemView.setOnClickListener(new ActivityClickListener(this, activity));


        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        if (activities == null) return 0;
        return activities.size();
    }

    /**
     * Holds the row's text views so each bind skips findViewById.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {

        public TextView activityName;
        public TextView district;
        public TextView location;
        public TextView startDate;
        public TextView type;
        public TextView activity;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            activityName = itemView.findViewById(R.id.tvActivityName);
            district = itemView.findViewById(R.id.tvDistrict);
            location = itemView.findViewById(R.id.tvLocation);
            startDate = itemView.findViewById(R.id.tvStartDate);
            type = itemView.findViewById(R.id.tvType);
            activity = itemView.findViewById(R.id.tvActivity);
        }
    }
}
