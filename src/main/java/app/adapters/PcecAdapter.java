/*
 * Shows PcecAuctions records in a RecyclerView, one pcec_row per record. The constructor reads the
 * district name, tehsil name and the tehsil's markets from the stored login response. For each
 * row, onBindViewHolder finds the market name matching the record's market id. It then sets that
 * name with the shared names and the record's fruits, vegetables, livestock and date values. Each
 * bound row gets a PcecClickListener, which reports clicks to the PcecCallback, and getItem swaps
 * in a new list and redraws.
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
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;
import com.valletia.kpinspection.model_entities.kpi_models.login.MandiMarketsOfTehsil;
import com.valletia.kpinspection.model_entities.kpi_models.pece.PcecAuctions;

import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PcecAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it directly; replaced by
     * getItem.
     */
    public List<PcecAuctions> items;
    public String districtName, tehsilName;
    public PcecCallback callback;

    /**
     * Starts as an empty list, so rows get an empty market name when the login data is absent. It
     * can still become null if the login data holds no market list, which the bind loop checks
     * for.
     */
    public List<MandiMarketsOfTehsil> markets = new ArrayList<>();

    /**
     * Gets the clicked view and the adapter position read at click time, NO_POSITION (-1) for a
     * row being removed.
     */
    public interface PcecCallback {
        void onViewClick(View v, int position);
    }

    public PcecAdapter(Context context, List<PcecAuctions> items, PcecCallback pcecCallback) {
        this.context = context;
        this.items = items;
        this.callback = pcecCallback;

        // Parses the stored login response; the three fields are set only when it parsed, has no
        // error flag and carries data.
        LoginResponseInfo loginResponseResult = JsonUtils.fromJson(AppUtils.getLoginResponse(context), LoginResponseInfo.class);

        if (loginResponseResult != null && !loginResponseResult.getError()) {
            if (loginResponseResult.getData() != null) {
                districtName = loginResponseResult.getData().getDistrictName();
                tehsilName = loginResponseResult.getData().getTehsilName();
                markets = loginResponseResult.getData().getMandiMarketsOfTehsils();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).
                inflate(R.layout.pcec_row, parent, false);
        return new PcecViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PcecViewHolder vHolder = (PcecViewHolder) holder;

        vHolder.districtText.setText(districtName);
        vHolder.tehsilText.setText(tehsilName);

        // look up the market name by its id, empty when not found
        String mmotId = items.get(position).getPceca_mmot_id();
        String marketName = "";
        // A linear scan where the first case-insensitive id match wins. For example, a record with
        // id "m7" picks the market whose id is "M7" and uses its name. No match leaves the cell
        // empty.
        if (markets != null) {
            for (int j = 0; j < markets.size(); j++) {
                if (markets.get(j).getMmotId().equalsIgnoreCase(mmotId)) {
                    marketName = markets.get(j).getMmotName();
                    break;
                }
            }
        }
        vHolder.marketText.setText(marketName);
        vHolder.fruitsText.setText(items.get(position).getFruits());
        vHolder.vegetablesText.setText(items.get(position).getVegetables());
        vHolder.livestocksText.setText(items.get(position).getLivestocks());
        vHolder.dateText.setText(items.get(position).getPceca_creation_datetime());

        // Sets a new listener on every bind, replacing any from the holder's earlier row.
        vHolder.itemView.setOnClickListener(new PcecClickListener(this, vHolder));

        // divider drawable checks, as DividerItemDecoration does them
        Drawable mDivider;
        Rect mBounds = new Rect();
        // Reads the theme's listDivider only to warn when it is not set; the TypedArray is
        // recycled right after.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        attrs.recycle();

        // Every bind throws IllegalArgumentException if the separator_line drawable cannot be
        // loaded.
        if (ContextCompat.getDrawable(context, R.drawable.separator_line) == null)
            throw new IllegalArgumentException("Drawable cannot be null.");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the seven text views once at inflation so each bind only sets text.
     */
    public class PcecViewHolder extends RecyclerView.ViewHolder {

        public TextView
                districtText, tehsilText,
                marketText, fruitsText, vegetablesText, livestocksText, dateText;

        public PcecViewHolder(View v) {
            super(v);
            districtText = v.findViewById(R.id.textViewdistrictName);
            tehsilText = v.findViewById(R.id.textViewtehsil);
            marketText = v.findViewById(R.id.txtMarket);
            fruitsText = v.findViewById(R.id.txtFruits);
            vegetablesText = v.findViewById(R.id.txtVegetables);
            livestocksText = v.findViewById(R.id.txtLivestocks);
            dateText = v.findViewById(R.id.txtDate);
        }
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void getItem(ArrayList<PcecAuctions> list) {
        items = list;
        // Rebinds all visible rows and recounts, with no item animations since no specific change
        // is reported.
        notifyDataSetChanged();
    }
}
