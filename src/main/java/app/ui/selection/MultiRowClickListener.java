/*
 * Forwards a row tap to the multi-select adapter's SelectionListener, reading the holder's
 * position when the tap happens so it reflects moves since binding; it changes no selection
 * itself.
 */
package app.ui.selection;

import android.view.View;

public class MultiRowClickListener implements View.OnClickListener {
    public final MultiSelectAdapter adapter;
    public final MultiSelectAdapter.MultiViewHolder holder;

    public MultiRowClickListener(MultiSelectAdapter adapter, MultiSelectAdapter.MultiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onMultiClick(holder.getAdapterPosition());
    }
}
