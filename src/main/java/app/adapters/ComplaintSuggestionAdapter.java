/*
 * Feeds a RecyclerView with complaint rows in the suggestion layout. SuggestionViewHolder looks up
 * eight text views once per inflated row. onBindViewHolder fills them from the complaint at the
 * bound position, using the last assignment's action time and status when assignments exist. It
 * also attaches a SuggestionClickListener built from this adapter and the complaint. setData swaps
 * in a new list and redraws all rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Assignment;
import com.valletia.kpinspection.model_entities.kpi_models.activities.Complaint;

import app.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class ComplaintSuggestionAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null is allowed and shows as an empty list; setData replaces it.
     */
    public ArrayList<Complaint> complaints;
    /**
     * Stored for callers; nothing in this class calls it directly.
     */
    public ItemClickListener listener;

    public ComplaintSuggestionAdapter(Context context, ArrayList<Complaint> complaints, ItemClickListener listener) {
        this.context = context;
        this.complaints = complaints;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching; RecyclerView adds it to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_suggestion_item_row, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;

        // A null text field shows as empty text. Any other exception ends binding at that point;
        // later fields and the click listener are not set, so a recycled row keeps its previous
        // text and listener.
        try {

            // If getAssignments returns null, binding stops in the catch before the update date is
            // set, leaving that field, status and listener from the holder's previous use.
            final Complaint complaint = complaints.get(position);
            viewHolder.complaintNo.setText(Objects.toString(complaint.getComplaintNo(), "").trim());
            viewHolder.complaintName.setText(Objects.toString(complaint.getCategoryName(), "").trim());
            viewHolder.address.setText(Objects.toString(complaint.getComplaintAddress(), "").trim());
            viewHolder.subCategory.setText(Objects.toString(complaint.getSubcategoryName(), "").trim());
            viewHolder.district.setText(Objects.toString(complaint.getTehsilName(), "").trim());
            viewHolder.date.setText(Objects.toString(complaint.getComplaintCreatedDatetime(), "").trim());
            // The latest assignment's action time takes precedence. The complaint's own update time
            // is used only when there are no assignments.
            String updateDate = complaint.getAssignments().size() > 0 ? Objects.toString(((Assignment) complaint.getAssignments().get(complaint.getAssignments().size() - 1)).getKcaActionDateTime(), "").trim() : Objects.toString(complaint.getComplaintUpdatedDatetime(), "").trim();
            // Example: two assignments give the action time of the one at index 1, while zero
            // assignments fall back to the complaint's updated time.
            viewHolder.updateDate.setText(updateDate);
            // Same precedence as the update date: the latest assignment's status name, otherwise
            // the complaint's own status.
            String status = complaint.getAssignments().size() > 0 ? Objects.toString(((Assignment) complaint.getAssignments().get(complaint.getAssignments().size() - 1)).getComplaintStatusName(), "").trim() : Objects.toString(complaint.getComplaintStatus(), "").trim();
            // Status comes from the same last assignment as the update date, so both values
            // describe that one entry.
            viewHolder.status.setText(status);

            // The listener is made fresh on each bind, so a recycled holder does not keep the
            // previous complaint in its click handler, as long as binding reaches this line.
            viewHolder.itemView.setOnClickListener(new SuggestionClickListener(this, complaint));


        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        if (complaints == null) return 0;
        // Zero when the list is null.
        return complaints.size();
    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView complaintNo;
        public TextView complaintName;
        public TextView address;
        public TextView subCategory;
        public TextView district;
        public TextView date;
        public TextView status;
        public TextView updateDate;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            complaintNo = itemView.findViewById(R.id.tvComplaintNo);
            complaintName = itemView.findViewById(R.id.tvComplaintName);
            address = itemView.findViewById(R.id.tvAddress);
            subCategory = itemView.findViewById(R.id.tvComplaintSubCategory);
            district = itemView.findViewById(R.id.tvComplaintDistrict);
            date = itemView.findViewById(R.id.tvComplaintDate);
            status = itemView.findViewById(R.id.tvComplaintStatus);
            updateDate = itemView.findViewById(R.id.tvComplaintUpdateDate);
        }
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void setData(ArrayList<Complaint> list) {
        // The list is held by reference, not copied.
        complaints = list;
        // All rows rebind because no change range is given.
        notifyDataSetChanged();
    }
}
