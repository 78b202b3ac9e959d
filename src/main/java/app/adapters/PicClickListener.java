/*
 * Sends a tap on a picture's cancel icon to the grid adapter's callback, with the picture's
 * position read when the tap happens.
 */
package app.adapters;

import android.view.View;

public class PicClickListener implements View.OnClickListener {

    public final PicGridAdapter adapter;
    public final PicGridAdapter.PicViewHolder holder;

    public PicClickListener(final PicGridAdapter adapter, final PicGridAdapter.PicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onViewClick(v, holder.getAdapterPosition());
    }
}
