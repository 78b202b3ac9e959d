/*
 * Spinner adapter listing tehsil names. ArrayAdapter is given no items, so getCount and getItem
 * are overridden to use the tehsils list. Each closed or dropdown row is the superclass's inflated
 * text view, recoloured black and given the trimmed tehsil name in place of whatever the
 * superclass set.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;

import java.util.ArrayList;

public class TehsilArrayAdapter extends ArrayAdapter {

    public ArrayList<Tehsil> tehsils;

    public TehsilArrayAdapter(Activity context, int textViewResourceId, ArrayList<Tehsil> arry) {
        super(context, textViewResourceId);
        tehsils = arry;

    }

    @Override
    public int getCount() {
        // A null list means no entries, not an error.
        if (tehsils == null) return 0;
        return tehsils.size();
    }

    @Override
    public Object getItem(int pos) {
        return tehsils.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is simply the position, so it is not stable across list changes.
        return pos;
    }


    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getDropDownView(position, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(tehsils.get(position).getTehsilName().trim());
        return view;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        TextView view = (TextView) super.getView(pos, cnvtView, prnt);
        view.setTextColor(Color.BLACK);
        view.setText(tehsils.get(pos).getTehsilName().trim());
        return view;
    }

}
