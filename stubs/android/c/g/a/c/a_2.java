// Stand-in for a widget library no registry serves (stubs/android): only the members the app calls.
package c.g.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for an expandable-RecyclerView library's child view holder (obfuscated name kept),
 * which no registry serves.
 */
public class a_2 extends RecyclerView.ViewHolder {

    public a_2(View itemView) {
        super(itemView);
    }
}
