/*
 * Shows Iarc records in a RecyclerView, one inspection_arc_list_row per record. The constructor
 * reads the district and tehsil names once from the stored login response. onBindViewHolder then
 * puts those names on every row beside the record's center type, actions and creation time. Each
 * bound row gets an ArcClickListener, which reports clicks to the ArcCallback given at
 * construction. updateComplaint swaps in a new list and redraws the rows.
 */
package app.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list.Iarc;
import com.valletia.kpinspection.model_entities.kpi_models.login.InspectionItem;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;

import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ArcListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Iarc> items;
    /**
     * These names are the same for every row. They stay null, leaving those cells blank, when the
     * login response is missing, flagged as an error or has no data.
     */
    public String districtName, tehsilName;
    public ArcCallback callback;

    /**
     * Gets the clicked view and the adapter position at click time. RecyclerView reports
     * NO_POSITION (-1) for a row that is being removed or still awaits layout.
     */
    public interface ArcCallback {
        void onViewClick(View v, int position);
    }

    public ArcListAdapter(Context context, List<Iarc> items, ArcCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;

        // Parses the login response kept by AppUtils into LoginResponseInfo. The nested checks
        // below mean a null result, an error flag or null data just leaves the names unset.
        LoginResponseInfo loginResponseResult = JsonUtils.fromJson(AppUtils.getLoginResponse(context), LoginResponseInfo.class);

        if (loginResponseResult != null && !loginResponseResult.getError()) {
            if (loginResponseResult.getData() != null) {
                List<InspectionItem> inspectionItems = loginResponseResult.getData().getInspectionItems();
                districtName = loginResponseResult.getData().getDistrictName();
                tehsilName = loginResponseResult.getData().getTehsilName();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.inspection_arc_list_row, parent, false);
        return new ArcViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArcViewHolder vHolder = (ArcViewHolder) holder;

        vHolder.typeText.setText(items.get(position).getIarcCenterType());
        vHolder.districtText.setText(districtName);
        vHolder.tehsilText.setText(tehsilName);
        vHolder.actionsText.setText(items.get(position).getIarcActions());
        vHolder.dateText.setText(items.get(position).getIarcCreationDatetime());
        // Sets a new listener on every bind, replacing the one left from the holder's earlier use.
        vHolder.itemView.setOnClickListener(new ArcClickListener(this, vHolder));

        // divider drawable checks, as DividerItemDecoration does them
        Drawable mDivider;
        Rect mBounds = new Rect();
        // Reads the theme's listDivider only to warn when it is absent. The TypedArray must be
        // recycled once per obtainStyledAttributes call.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        attrs.recycle();

        // Binding throws IllegalArgumentException when the separator_line drawable cannot be
        // loaded, so no row can show without that resource.
        if (ContextCompat.getDrawable(context, R.drawable.separator_line) == null)
            throw new IllegalArgumentException("Drawable cannot be null.");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner class tied to its adapter. It finds the five text views once at inflation
     * so that binds skip findViewById.
     */
    public class ArcViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText, districtText, tehsilText, actionsText, dateText;

        public ArcViewHolder(View v) {
            super(v);
            typeText = v.findViewById(R.id.txtType);
            districtText = v.findViewById(R.id.textViewdistrictName);
            tehsilText = v.findViewById(R.id.textViewtehsil);
            actionsText = v.findViewById(R.id.textActionTaken);
            dateText = v.findViewById(R.id.txtDate);
        }
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void updateComplaint(ArrayList<Iarc> list) {
        items = list;
        // Rebinds all visible rows and recounts the items. No per-item change is reported, so no
        // item animations run.
        notifyDataSetChanged();
    }
}
