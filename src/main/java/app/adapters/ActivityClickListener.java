/*
 * Forwards a tap on one activity row to the owning adapter's ItemClickListener, passing the
 * activity captured when the row was bound.
 */
package app.adapters;

import android.view.View;

import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;

public class ActivityClickListener implements View.OnClickListener {

    public final ActivityListAdapter adapter;
    public final Activity activity;

    public ActivityClickListener(final ActivityListAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onActivityClicked(activity);
    }
}
