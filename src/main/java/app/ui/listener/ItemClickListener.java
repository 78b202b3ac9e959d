/*
 * Callback for list item taps, with separate methods for complaint items and activity items.
 */
package app.ui.listener;

import com.valletia.kpinspection.model_entities.kpi_models.activities.Activity;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;

public interface ItemClickListener {
    void onComplaintClicked(Complaint complaint);
    void onActivityClicked(Activity act);
}
