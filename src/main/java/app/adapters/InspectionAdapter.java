/*
 * Shows PriceInspection records in a RecyclerView, one inspection_row per record. The constructor
 * reads the district name, tehsil name and inspection item list from the stored login response.
 * onBindViewHolder uses that item list to turn each record's item id into a name, and it places
 * the shared names beside the record's shop address, remarks and date. Each bound row gets an
 * InspectionClickListener, which reports clicks to the InspectionCallback. updateRecord swaps in a
 * new list and redraws the rows.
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
import com.valletia.kpinspection.model_entities.kpi_models.price.PriceInspection;

import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must be non-null before the RecyclerView asks for a count, because getItemCount and
     * onBindViewHolder read it directly.
     */
    public List<PriceInspection> inspections;
    /**
     * Comes from the login data and is passed with each record's item id to AppUtils.getItemName.
     * It stays null when the login response is missing, flagged as an error or has no data.
     */
    public List<InspectionItem> inspectionItems;
    public String districtName, tehsilName;
    public InspectionCallback callback;

    /**
     * Gets the clicked row view and its adapter position at click time, which may be NO_POSITION
     * (-1) while the row is being removed.
     */
    public interface InspectionCallback {
        void onViewClick(View view, int position);
    }

    public InspectionAdapter(Context context, List<PriceInspection> priceInspections, InspectionCallback callback) {
        this.context = context;
        this.inspections = priceInspections;
        this.callback = callback;

        // Parses the stored login response; only a non-null result with no error flag and non-null
        // data fills the three fields below.
        LoginResponseInfo loginResponseResult = JsonUtils.fromJson(AppUtils.getLoginResponse(context), LoginResponseInfo.class);

        if (loginResponseResult != null && !loginResponseResult.getError()) {
            if (loginResponseResult.getData() != null) {
                inspectionItems = loginResponseResult.getData().getInspectionItems();
                districtName = loginResponseResult.getData().getDistrictName();
                tehsilName = loginResponseResult.getData().getTehsilName();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.inspection_row, parent, false);
        return new InspectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspectionViewHolder vHolder = (InspectionViewHolder) holder;

        // Resolves the row's item name from the record's item id against the item list loaded at
        // construction.
        vHolder.itemNameText.setText(AppUtils.getItemName(inspections.get(position).getItemID(), inspectionItems));
        vHolder.districtText.setText(districtName);
        vHolder.tehsilText.setText(tehsilName);
        vHolder.shopAddressText.setText(inspections.get(position).getShopAddress());
        vHolder.remarksText.setText(inspections.get(position).getRemarks());
        vHolder.dateText.setText(inspections.get(position).getInspectionDateTime());
        // Sets a new listener on every bind, replacing the one from the holder's earlier use.
        vHolder. itemView.setOnClickListener(new InspectionClickListener(this, vHolder));


        // divider drawable checks, as DividerItemDecoration does them
        Drawable mDivider;
        Rect mBounds = new Rect();
        // Looks up the theme's listDivider only to log a warning when it is unset. The TypedArray
        // is recycled straight after.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        attrs.recycle();

        // Throws IllegalArgumentException during binding when the separator_line drawable cannot
        // be loaded.
        if (ContextCompat.getDrawable(context, R.drawable.separator_line) == null)
            throw new IllegalArgumentException("Drawable cannot be null.");
    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    /**
     * Finds the six text views once when the row is inflated, so each bind only sets text.
     */
    public class InspectionViewHolder extends RecyclerView.ViewHolder {

        public TextView itemNameText, districtText, tehsilText, shopAddressText, remarksText, dateText;
        public InspectionViewHolder(View v) {
            super(v);

            itemNameText = v.findViewById(R.id.txtItemName);
            districtText = v.findViewById(R.id.textViewdistrictName);
            tehsilText = v.findViewById(R.id.textViewtehsil);
            shopAddressText = v.findViewById(R.id.txtShopAddress);
            remarksText = v.findViewById(R.id.txtRemarks);
            dateText = v.findViewById(R.id.txtDate);


        }
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void updateRecord(ArrayList<PriceInspection> list) {
        inspections = list;
        // Rebinds every visible row and recounts; no per-item changes are reported, so no
        // animations run.
        notifyDataSetChanged();
    }
}
