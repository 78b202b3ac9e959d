/*
 * Shows a list of titled rows using the same row layout as the multi-select list, and keeps no
 * selection of its own. Each bind sets the row title and attaches a click listener that reports
 * the tapped position to the ItemClickListener, which decides what a tap means.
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

public class SingleSelectAdapter extends RecyclerView.Adapter {
    public ArrayList<SpinnerObject> items;
    public ItemClickListener listener;

    public SingleSelectAdapter(Context context, ArrayList<SpinnerObject> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SingleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SingleViewHolder(View itemView) {
            super(itemView);
            // Looks up the title view once per holder, so later binds reuse it.
            nameView = itemView.findViewById(R.id.tvRowName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_singleselect, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SingleViewHolder instances.
        final SingleViewHolder viewHolder = (SingleViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).getTitle());
        viewHolder.itemView.setOnClickListener(new SingleRowClickListener(this, viewHolder));
    }

    /**
     * Called with the position that SingleRowClickListener reads at tap time.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
