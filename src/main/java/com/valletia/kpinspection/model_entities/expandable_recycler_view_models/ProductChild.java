/*
 * Wraps one product name for use as a child row and makes it Parcelable, so it can be written to
 * and rebuilt from a Parcel.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductChild implements Parcelable {

    public final String name;

    public ProductChild(String name) {
        this.name = name;
    }

    /**
     * Reads the single string in the same order writeToParcel wrote it; adding fields means
     * changing both in step.
     */
    public ProductChild(Parcel in) {
        name = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ProductChild> CREATOR = new Creator<ProductChild>() {
        @Override
        public ProductChild createFromParcel(Parcel in) {
            return new ProductChild(in);
        }

        @Override
        public ProductChild[] newArray(int size) {
            return new ProductChild[size];
        }
    };
}
