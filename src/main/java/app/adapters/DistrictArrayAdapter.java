/*
 * Spinner adapter that shows district names. It bypasses ArrayAdapter's item store: the superclass
 * gets no items, and getCount and getItem use the districts list. getView and getDropDownView take
 * the text row the superclass inflates from the resource id and overwrite its text with the
 * trimmed district name in black.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valletia.kpinspection.model_entities.kpi_models.login.District;

import java.util.ArrayList;

public class DistrictArrayAdapter extends ArrayAdapter {

    public ArrayList<District> districts;

    public DistrictArrayAdapter(Activity context, int textViewResourceId, ArrayList<District> arry) {
        super(context, textViewResourceId);
        districts = arry;

    }

    @Override
    public int getCount() {
        // An empty list and a null list both give a spinner with no entries.
        if (districts == null) return 0;
        return districts.size();
    }

    @Override
    public Object getItem(int pos) {
        return districts.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position is used as the id.
        return pos;
    }


    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getDropDownView(position, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(districts.get(position).getDistrictName().trim());
        return view;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getView(pos, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(districts.get(pos).getDistrictName().trim());
        return view;
    }

}
