/*
 * Relays a click on a land revenue row to the adapter's callback. The position is read from the
 * holder when the click happens, so it stays right after rows shift.
 */
package app.adapters;

import android.view.View;

public class LandRevenueClickListener implements View.OnClickListener {

    public final LandRevenueAdapter adapter;
    public final LandRevenueAdapter.LandRevenueViewHolder holder;

    public LandRevenueClickListener(final LandRevenueAdapter adapter, final LandRevenueAdapter.LandRevenueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onViewClick(v, holder.getAdapterPosition());
    }
}
