/*
 * Forwards a click on an arc list row to the adapter's callback with the row's position read at
 * click time, so a row that has moved reports its current index.
 */
package app.adapters;

import android.view.View;

public class ArcClickListener implements View.OnClickListener {

    public final ArcListAdapter adapter;
    public final ArcListAdapter.ArcViewHolder holder;

    public ArcClickListener(final ArcListAdapter adapter, final ArcListAdapter.ArcViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onViewClick(v, holder.getAdapterPosition());
    }
}
