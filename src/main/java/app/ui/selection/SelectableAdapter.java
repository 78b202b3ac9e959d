/*
 * Keeps the selected row positions in a sparse map and lets subclasses read or clear that set,
 * redrawing the rows that lose their selection.
 */
package app.ui.selection;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public void clearSelections() {
        // The snapshot is taken before clear, since the map is empty afterwards and the rows to
        // redraw would be lost.
        List<Integer> selection = getSelectedItemPositions();
        selectedPositions.clear();
        // Redraw the rows that were selected so their check marks go away.
        for (Integer integer : selection) {
            notifyItemChanged(integer);
        }
    }

    public List<Integer> getSelectedItemPositions() {
        List<Integer> items = new ArrayList<>(selectedPositions.size());
        // Keys come out in ascending order because the sparse array keeps them sorted, so
        // selecting 5 and then 2 yields [2, 5]; every key counts as selected, whatever its stored
        // value.
        for (int i = 0; i < selectedPositions.size(); i++) {
            items.add(selectedPositions.keyAt(i));
        }
        return items;
    }
}
