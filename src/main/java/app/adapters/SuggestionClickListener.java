/*
 * Forwards a click on a suggestion row to the adapter's listener with the complaint bound here;
 * the listener is read at click time, so a later reassignment is honoured.
 */
package app.adapters;

import android.view.View;

import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;

public class SuggestionClickListener implements View.OnClickListener {

    public final ComplaintSuggestionAdapter adapter;
    public final Complaint complaint;

    public SuggestionClickListener(final ComplaintSuggestionAdapter adapter, Complaint complaint) {
        this.adapter = adapter;
        this.complaint = complaint;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onComplaintClicked(complaint);
    }
}
