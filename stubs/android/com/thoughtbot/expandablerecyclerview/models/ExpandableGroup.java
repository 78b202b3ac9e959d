// Stand-in for a widget library no registry serves (stubs/android): only the members the app calls.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the expandable-RecyclerView library's group model, which no registry serves: a
 * titled group of items.
 */
public class ExpandableGroup<T extends Parcelable> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }
}
