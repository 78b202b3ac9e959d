/*
 * Shows Rsl state land retrieval records in a RecyclerView, one retrival_row per record. The
 * constructor loads the district and tehsil names once from the stored login response.
 * onBindViewHolder writes those names with the record's location area and date into each row. Each
 * bound row gets a RetrievalClickListener, which sends clicks to the RetrievalCallback. setModels
 * replaces the list without redrawing.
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
import com.valletia.kpinspection.model_entities.kpi_models.login.InspectionItem;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list.Rsl;

import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RetrievalAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null; replaced by
     * setModels.
     */
    public List<Rsl> items;
    public RetrievalCallback callback;
    /**
     * Shared by all rows; null when the login response is missing, an error, or has no data.
     */
    public String districtName, tehsilName;

    /**
     * Gets the clicked view and the adapter position read at click time, NO_POSITION (-1) while
     * the row is being removed.
     */
    public interface RetrievalCallback {
        void onViewClick(View v, int position);
    }

    public RetrievalAdapter(Context context, List<Rsl> items, RetrievalCallback retrievalCallback) {
        this.context = context;
        this.items = items;
        this.callback = retrievalCallback;

        // Parses the stored login response; the nested checks keep a null result or null data from
        // failing and just leave the names unset.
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
                inflate(R.layout.retrival_row, parent, false);
        return new RetrievalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetrievalViewHolder vHolder = (RetrievalViewHolder) holder;

        vHolder.districtText.setText(districtName);
        vHolder.tehsilText.setText(tehsilName);
        vHolder.locationText.setText(items.get(position).getRslLocaitonArea());
        vHolder.dateText.setText(items.get(position).getRslDateTime());
        // Sets a new listener on every bind, replacing the one from the holder's earlier row.
        vHolder.itemView.setOnClickListener(new RetrievalClickListener (this, vHolder));

        // divider drawable checks, as DividerItemDecoration does them
        Drawable mDivider;
        Rect mBounds = new Rect();
        // Checks the theme's listDivider only to log a warning when it is missing, then recycles
        // the TypedArray as required.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        attrs.recycle();

        // Binding throws IllegalArgumentException whenever the separator_line drawable cannot be
        // loaded.
        if (ContextCompat.getDrawable(context, R.drawable.separator_line) == null)
            throw new IllegalArgumentException("Drawable cannot be null.");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the four text views once when the row is inflated.
     */
    public class RetrievalViewHolder extends RecyclerView.ViewHolder {

        public TextView districtText, tehsilText, locationText, dateText;

        public RetrievalViewHolder(View v) {
            super(v);
            districtText = v.findViewById(R.id.textViewdistrictName);
            tehsilText = v.findViewById(R.id.textViewtehsil);
            locationText = v.findViewById(R.id.txtLocation);
            dateText = v.findViewById(R.id.txtDate);
        }
    }

    /**
     * Holds the given list in place of the current one; the caller refreshes the rows.
     */
    public void setModels(ArrayList<Rsl> list) {
        items = list;
    }
}
