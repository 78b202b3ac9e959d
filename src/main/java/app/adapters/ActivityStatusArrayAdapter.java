/*
 * Spinner adapter that shows activity status names. The constructor gives ArrayAdapter no items,
 * so counting and item lookup are overridden to read the statuses list. The superclass is used
 * only to inflate the text row from the given resource id. The text it puts there is then replaced
 * with the trimmed status name in black.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valletia.kpinspection.model_entities.kpi_models.login.ActivityStatus;

import java.util.ArrayList;

public class ActivityStatusArrayAdapter extends ArrayAdapter {

    public ArrayList<ActivityStatus> statuses;

    public ActivityStatusArrayAdapter(Activity context, int textViewResourceId, ArrayList<ActivityStatus> arry) {
        super(context, textViewResourceId);
        statuses = arry;

    }

    @Override
    public int getCount() {
        if (statuses == null) return 0;
        return statuses.size();
    }

    @Override
    public Object getItem(int pos) {
        return statuses.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position serves as the id, so an id names a different status once the list is
        // reordered.
        return pos;
    }


    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getDropDownView(position, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(statuses.get(position).getActivityStatusName().trim());
        return view;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getView(pos, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(statuses.get(pos).getActivityStatusName().trim());
        return view;
    }

}
