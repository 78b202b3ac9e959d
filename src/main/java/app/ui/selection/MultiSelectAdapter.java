/*
 * Shows a list of titled rows and marks each selected row with a check icon at its end, using the
 * selection map it inherits. Taps do not change the selection; they only report the row position
 * to the SelectionListener. setItemSelection and the inherited clearSelections do change it, and
 * each redraws the rows it touches.
 */
package app.ui.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.SpinnerObject;

import java.util.ArrayList;

public class MultiSelectAdapter extends SelectableAdapter {

    public ArrayList<SpinnerObject> items;
    public SelectionListener listener;

    public MultiSelectAdapter(Context context, ArrayList<SpinnerObject> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class MultiViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public MultiViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvRowName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_singleselect, parent, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MultiViewHolder viewHolder = (MultiViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).getTitle());
        if (getSelectedItemPositions().contains(position)) {
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0);
        } else {
            // Clears the icon explicitly because a recycled view may still show the check from the
            // row it held before.
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A new listener is attached on each bind; it reads the position at tap time, so it stays
        // correct after rows move.
        viewHolder.itemView.setOnClickListener(new MultiRowClickListener(this, viewHolder));
    }

    /**
     * Ticks the given rows.
     */
    public void setItemSelection(ArrayList<Integer> positions) {
        // Adds to the current selection without clearing it; a position given twice is simply set
        // again.
        for (Integer position : positions) {
            selectedPositions.put(position, true);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SelectionListener {
        void onMultiClick(int position);
    }
}
