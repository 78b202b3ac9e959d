/*
 * Forwards a tap on a complaint row to the ItemClickListener held by the owning adapter, passing
 * the complaint that was captured when the row was bound.
 */
package app.adapters;

import android.view.View;

import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;

public class ComplaintClickListener implements View.OnClickListener {

    public final ComplaintAdapter adapter;
    public final Complaint complaint;

    public ComplaintClickListener(final ComplaintAdapter adapter, Complaint complaint) {
        this.adapter = adapter;
        this.complaint = complaint;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onComplaintClicked(complaint);
    }
}
