// Stand-in for a widget library no registry serves (stubs/android): only the members the app calls.
package c.g.a.b;

import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for an expandable-RecyclerView library's group model (obfuscated name kept), which no
 * registry serves: a titled group of items.
 */
public class a_2<T extends Parcelable> {

    private final String title;
    private final List<T> items;

    public a_2(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }
}
