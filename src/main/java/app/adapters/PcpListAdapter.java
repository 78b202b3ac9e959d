/*
 * Feeds a RecyclerView with Pcp items. The constructor parses the stored login response once and
 * keeps its district and tehsil names, which every row shows unchanged. onBindViewHolder adds each
 * item's total, in-process and resolved counts and creation time. It also attaches a
 * PcpClickListener that reports the tapped view and the holder's current position through
 * ViewClickListener. filterList replaces the list and redraws all rows.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.kpi_models.citizen.Pcp;
import com.valletia.kpinspection.model_entities.kpi_models.login.LoginResponseInfo;

import app.ui.dialog.AppUtils;
import app.util.JsonUtils;

import java.util.List;

public class PcpListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    public List<Pcp> pcps;
    public ViewClickListener listener;
    /**
     * Both names stay null when the login response is missing, reports an error or has no data,
     * and the rows then show them as empty text.
     */
    public String districtName;
    public String tehsilName;


    /**
     * Callback for row taps; position is the holder's adapter position at the moment of the tap.
     */
    public interface ViewClickListener {
        void onViewClick(View view, int position);
    }

    public class PcpViewHolder extends RecyclerView.ViewHolder {

        public TextView districtName;
        public TextView tehsil;
        public TextView totalComplaints;
        public TextView inProcessComplaints;
        public TextView resolvedComplaints;
        public TextView date;

        /**
         * Finds the six row views once, when the row is inflated.
         */
        public PcpViewHolder(@NonNull View itemView) {
            super(itemView);
            districtName = itemView.findViewById(R.id.textViewdistrictName);
            tehsil = itemView.findViewById(R.id.textViewtehsil);
            totalComplaints = itemView.findViewById(R.id.txtTotalComplaints);
            inProcessComplaints = itemView.findViewById(R.id.txtInprocessComplaints);
            resolvedComplaints = itemView.findViewById(R.id.txtResolvedComplaints);
            date = itemView.findViewById(R.id.txtDate);
        }
    }


    public PcpListAdapter(Context context, List<Pcp> pcps, ViewClickListener listener) {
        this.context = context;
        this.pcps = pcps;
        this.listener = listener;

        // Read once here rather than per bind, so a login change after construction does not show
        // in the rows.
        LoginResponseInfo loginResponseInfo = JsonUtils.fromJson(AppUtils.getLoginResponse(context), LoginResponseInfo.class);
        if (loginResponseInfo != null) {

            if (!loginResponseInfo.getError() && !(loginResponseInfo.getData() == null)) {
                districtName = loginResponseInfo.getData().getDistrictName();
                tehsilName = loginResponseInfo.getData().getTehsilName();
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.citizen_portal_list_row, parent, false);
        return new PcpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PcpViewHolder viewHolder = (PcpViewHolder) holder;
        viewHolder.districtName.setText(districtName);
        viewHolder.tehsil.setText(tehsilName);
        // Each count comes straight from the item at this position; only district and tehsil are
        // shared across rows.
        viewHolder.totalComplaints.setText(pcps.get(position).getPcpTotalComplaints());
        viewHolder.inProcessComplaints.setText(pcps.get(position).getPcpInProcessComplaints());
        viewHolder.resolvedComplaints.setText(pcps.get(position).getPcpResolvedComplaints());
        viewHolder.date.setText(pcps.get(position).getPcpCreationDatetime());

        // The listener holds the holder, not the position, so a row that has moved reports its new
        // position when tapped.
        viewHolder.itemView.setOnClickListener(new PcpClickListener(this, viewHolder));

        // Divider decoration setup: warns when the theme lacks listDivider, requires the separator drawable
        Drawable mDivider;

        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = typedArray.getDrawable(0);
        if (mDivider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        typedArray.recycle();
        Rect mBounds = new Rect();
        // If separator_line cannot be loaded, binding throws IllegalArgumentException, which is
        // not caught here.
        mDivider = ContextCompat.getDrawable(context, R.drawable.separator_line);
        if (mDivider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

    }

    @Override
    public int getItemCount() {
        return pcps.size();
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void filterList(List<Pcp> list) {
        // Any filtering happens in the caller; this only swaps the reference and redraws every
        // row.
        pcps = list;
        notifyDataSetChanged();
    }
}
