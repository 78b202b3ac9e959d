/*
 * Parcelable holder for a course id, name and status, plus an enabled flag kept as a string. The
 * no-argument constructor lets code build an instance with setters. The Parcel constructor
 * rebuilds one from writeToParcel output by reading the same four strings in the same order,
 * course_id first.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import android.os.Parcel;
import android.os.Parcelable;

public class CspObject implements Parcelable {

    private String course_name;
    private String status;
    private String course_id;
    private String is_enabled;


    public CspObject(){}
    /**
     * Reads course_id first to mirror writeToParcel, which writes it first even though the fields
     * are declared in a different order.
     */
    public CspObject(Parcel parcel) {
        this.course_id = parcel.readString();
        this.course_name = parcel.readString();
        this.status = parcel.readString();
        this.is_enabled= parcel.readString();

    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CspObject> CREATOR = new Creator<CspObject>() {
        @Override
        public CspObject createFromParcel(Parcel parcel) {
            return new CspObject(parcel);
        }

        @Override
        public CspObject[] newArray(int i) {
            return new CspObject[i];
        }
    };

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }

    /**
     * The order of writes fixes the layout that the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.course_id);
        parcel.writeString(this.course_name);
        parcel.writeString(this.status);
        parcel.writeString(this.is_enabled);
    }
}
