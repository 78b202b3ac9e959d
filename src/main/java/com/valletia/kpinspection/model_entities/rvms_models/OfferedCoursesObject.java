/*
 * Holds one offered course with its name, prerequisite, selection, location, status, date range,
 * district, tehsil, course id, result and id, and lets Android carry it in a Parcel. writeToParcel
 * writes the twelve strings in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order; the two sequences form the layout and must change together.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferedCoursesObject implements Parcelable {



    private String course_name;
    /**
     * Only this field has a default; the other eleven start null. The Parcel constructor replaces
     * it with whatever was written, so a null written by writeToParcel comes back as null, not "".
     */
    private String pre_requisite_c = "";
    private String course_select;
    private String location;
    private String status;
    private String duration_from;
    private String duration_to;
    private String district_name;
    private String tehsil_name;
    private String course_id;
    private String result;
    private String id;

    /**
     * Leaves every field at its default so that setters can fill the object after construction.
     */
    public OfferedCoursesObject() {

    }

    /**
     * Reads strings by position because the Parcel holds no field names; swapping two reads, for
     * example course_select and location, would silently put each value in the other field without
     * any error.
     */
    public OfferedCoursesObject(Parcel in) {
        course_name = in.readString();
        pre_requisite_c = in.readString();
        course_select = in.readString();
        location = in.readString();
        status = in.readString();
        duration_from = in.readString();
        duration_to = in.readString();
        district_name = in.readString();
        tehsil_name = in.readString();
        course_id = in.readString();
        result = in.readString();
        id = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name()
    {
        return course_name;
    }

    public String getCourse_select()
    {
        return course_select;
    }

    public String getDistrict_name()
    {
        return district_name;
    }

    public String getDuration_from()
    {
        return duration_from;
    }

    public String getDuration_to()
    {
        return duration_to;
    }

    public String getId() {
        return id;
    }

    public String getLocation()
    {
        return location;
    }

    public String getPre_requisite_c()
    {
        return pre_requisite_c;
    }

    public String getResult()
    {
        return result;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTehsil_name() {
        return tehsil_name;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name)
    {
        this.course_name = course_name;
    }

    public void setCourse_select(String course_select)
    {
        this.course_select = course_select;
    }

    public void setDistrict_name(String district_name)
    {
        this.district_name = district_name;
    }

    public void setDuration_from(String duration_from)
    {
        this.duration_from = duration_from;
    }

    public void setDuration_to(String duration_to)
    {
        this.duration_to = duration_to;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setPre_requisite_c(String pre_requisite_c)
    {
        this.pre_requisite_c = pre_requisite_c;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTehsil_name(String tehsil_name) {
        this.tehsil_name = tehsil_name;
    }

    /**
     * flags is ignored; every field is written unconditionally, nulls included, in the order the
     * Parcel constructor reads them. A new field must be written here and read at the same
     * position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course_name);
        dest.writeString(pre_requisite_c);
        dest.writeString(course_select);
        dest.writeString(location);
        dest.writeString(status);
        dest.writeString(duration_from);
        dest.writeString(duration_to);
        dest.writeString(district_name);
        dest.writeString(tehsil_name);
        dest.writeString(course_id);
        dest.writeString(result);
        dest.writeString(id);
    }


    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray sizes arrays for batches of these objects.
     */
    public static final Creator<OfferedCoursesObject> CREATOR = new Creator<OfferedCoursesObject>() {
        @Override
        public OfferedCoursesObject createFromParcel(Parcel in) {
            return new OfferedCoursesObject(in);
        }

        @Override
        public OfferedCoursesObject[] newArray(int size) {
            return new OfferedCoursesObject[size];
        }
    };
}
