/*
 * Passes a row tap to the single-select adapter's ItemClickListener with the holder's current
 * adapter position, looked up when the tap happens rather than at binding.
 */
package app.ui.selection;

import android.view.View;

public class SingleRowClickListener implements View.OnClickListener {
    public final SingleSelectAdapter adapter;
    public final SingleSelectAdapter.SingleViewHolder holder;

    public SingleRowClickListener(SingleSelectAdapter adapter, SingleSelectAdapter.SingleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
