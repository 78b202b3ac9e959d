/*
 * Reports a tap on a Pcp row through the adapter's ViewClickListener, giving the tapped view and
 * the holder's position as read at tap time.
 */
package app.adapters;

import android.view.View;

public class PcpClickListener implements View.OnClickListener {

    public final PcpListAdapter adapter;
    public final PcpListAdapter.PcpViewHolder holder;

    public PcpClickListener(final PcpListAdapter adapter, final PcpListAdapter.PcpViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onViewClick(view, holder.getAdapterPosition());
    }
}
