/*
 * Carries one applied course between Android components as a Parcelable: names, location, status,
 * approval status, dates, district, tehsil, id and attendance fields. writeToParcel writes the
 * thirteen strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must stay aligned field for field.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppliedCoursesObject implements Parcelable {

    /**
     * These empty-string defaults are assigned before the constructor body runs and are then
     * replaced by what the Parcel holds, so a null written to the Parcel reads back as null, not
     * as an empty string.
     */
    private String course_name = "";
    private String pre_requisite_c = "";
    private String course_select = "";
    private String location = "";
    private String status = "";
    private String approval_status = "";
    private String duration_from = "";
    private String duration_to = "";
    private String district_name = "";
    private String tehsil_name = "";
    private String course_id = "";
    private String attended_status= "";
    private String attended_remarks= "";

    /**
     * This is the only constructor, so every instance comes from a Parcel, usually through
     * CREATOR. Reads must follow writeToParcel's order exactly: a Parcel holds strings without
     * names, so swapping two lines here silently puts one field's value into another.
     */
    public AppliedCoursesObject(Parcel in) {
        this.course_name= in.readString();
        this.pre_requisite_c= in.readString();
        this.course_select= in.readString();
        this.location= in.readString();
        this.status= in.readString();
        this.approval_status= in.readString();
        this.duration_from= in.readString();
        this.duration_to= in.readString();
        this.district_name= in.readString();
        this.tehsil_name= in.readString();
        this.course_id= in.readString();
        this.attended_status= in.readString();
        this.attended_remarks= in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an object and
     * newArray to allocate typed arrays of it.
     */
    public static final Creator<AppliedCoursesObject> CREATOR = new Creator<AppliedCoursesObject>() {
        @Override
        public AppliedCoursesObject createFromParcel(Parcel parcel) {
            return new AppliedCoursesObject(parcel);
        }

        @Override
        public AppliedCoursesObject[] newArray(int i) {
            return new AppliedCoursesObject[i];
        }
    };

    /**
     * Returns the approval_status field; setApplied_status further down writes the same field.
     */
    public String getApplied_status() {
        return approval_status;
    }

    public String getAttended_remarks() {
        return attended_remarks;
    }

    public String getAttended_status() {
        return attended_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_select() {
        return course_select;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getDuration_from() {
        return duration_from;
    }

    public String getDuration_to() {
        return duration_to;
    }

    public String getLocation() {
        return location;
    }

    public String getPre_requisite_c() {
        return pre_requisite_c;
    }

    public String getStatus() {
        return status;
    }

    public String getTehsil_name() {
        return tehsil_name;
    }

    public void setApplied_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setAttended_remarks(String attended_remarks) {
        this.attended_remarks = attended_remarks;
    }

    public void setAttended_status(String attended_status) {
        this.attended_status = attended_status;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_select(String course_select) {
        this.course_select = course_select;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setDuration_from(String duration_from) {
        this.duration_from = duration_from;
    }

    public void setDuration_to(String duration_to) {
        this.duration_to = duration_to;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPre_requisite_c(String pre_requisite_c) {
        this.pre_requisite_c = pre_requisite_c;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTehsil_name(String tehsil_name) {
        this.tehsil_name = tehsil_name;
    }

    /**
     * The flags argument is not used. The order of writes here defines the Parcel layout, so
     * adding a field means appending a writeString here and a matching readString at the same
     * position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.course_name);
        parcel.writeString(this.pre_requisite_c);
        parcel.writeString(this.course_select);
        parcel.writeString(this.location);
        parcel.writeString(this.status);
        parcel.writeString(this.approval_status);
        parcel.writeString(this.duration_from);
        parcel.writeString(this.duration_to);
        parcel.writeString(this.district_name);
        parcel.writeString(this.tehsil_name);
        parcel.writeString(this.course_id);
        parcel.writeString(this.attended_status);
        parcel.writeString(this.attended_remarks);

    }
}
