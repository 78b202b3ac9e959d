/*
 * Holds one activity record decoded by Gson from JSON. Each field is bound to a snake_case key
 * through @SerializedName, so the key strings, not the Java names, decide which JSON value fills
 * which field. Every value stays a String exactly as received, including ids, date-times and
 * lat/long pairs; nothing is parsed or validated here. Photos arrive as a nested list of Picture
 * objects under "activities_pictures". A few getters swap a missing value for an empty string or
 * an empty list so callers can skip null checks. Because Picture is also Serializable, an activity
 * can go through Java serialization together with its pictures.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as exposed through getters. Reading a field directly bypasses the
 * empty-string and empty-list defaults that some getters apply, so a direct read can see null.
 */
public class Activity implements Serializable {


    @SerializedName("activity_department_id")
    public String activityDepartmentId;
    @SerializedName("activity_detail")
    public String activityDetail;
    @SerializedName("activity_district_id")
    public String activityDistrictId;
    @SerializedName("activity_end_date_time")
    public String activityEndDateTime;
    @SerializedName("activity_end_lat_long")
    public String activityEndLatLong;
    @SerializedName("activity_id")
    public String activityId;
    @SerializedName("activity_input_selected_radio")
    public String activityInputSelectedRadio;
    @SerializedName("activity_input_value_1")
    public String activityInputValue1;
    @SerializedName("activity_input_value_2")
    public String activityInputValue2;
    @SerializedName("activity_location")
    public String activityLocation;
    @SerializedName("activity_start_date_time")
    public String activityStartDateTime;
    @SerializedName("activity_start_lat_long")
    public String activityStartLatLong;
    @SerializedName("activity_status_detail")
    public String activityStatusDetail;
    @SerializedName("activity_status_id")
    public String activityStatusId;
    @SerializedName("activity_subtype_id")
    public String activitySubtypeId;
    @SerializedName("activity_subtype_name")
    public String activitySubtypeName;
    @SerializedName("activity_tehsil_id")
    public String activityTehsilId;
    @SerializedName("activity_type_id")
    public String activityTypeId;
    @SerializedName("activity_type_name")
    public String activityTypeName;
    @SerializedName("activity_user_id")
    public String activityUserId;
    /**
     * Bound to "activity_status", a key separate from "activity_status_id" and
     * "activity_status_detail". The three are filled independently, and nothing here keeps them
     * consistent.
     */
    @SerializedName("activity_status")
    public String activity_status;
    @SerializedName("district_name")
    public String districtName;
    @SerializedName("tehsil_name")
    public String tehsilName;
    /**
     * Starts as null and stays null when the JSON lacks the key or holds null. Otherwise Gson
     * supplies the list it builds while decoding.
     */
    @SerializedName("activities_pictures")
    private List<Picture> activitiesPictures = null;

    /**
     * When no list is held, returns a new empty ArrayList, so loops over the result need no null
     * check. That fresh list is not stored back, so items added to it are lost and the next call
     * returns another new empty list. When a list is held, the same instance is returned, so
     * changes to it do change this activity.
     */
    public List<Picture> getActivitiesPictures() {
        if (activitiesPictures == null)
            return new ArrayList<>();
        return activitiesPictures;
    }

    public String getActivityDepartmentId() {
        return activityDepartmentId;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public String getActivityDistrictId() {
        return activityDistrictId;
    }

    public String getActivityEndDateTime() {
        return activityEndDateTime;
    }

    public String getActivityEndLatLong() {
        return activityEndLatLong;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityInputSelectedRadio() {
        return activityInputSelectedRadio;
    }

    /**
     * Maps a null value to "", for example when the JSON omits "activity_input_value_1", so
     * callers can concatenate or compare without a null check. An explicit empty string is
     * returned as is, so the two cases cannot be told apart through this getter.
     */
    public String getActivityInputValue1() {
        if (activityInputValue1 == null)
            return "";
        return activityInputValue1;
    }

    /**
     * Applies the same null-to-empty rule as getActivityInputValue1, here to the second input
     * value.
     */
    public String getActivityInputValue2() {
        if (activityInputValue2 == null)
            return "";
        return activityInputValue2;
    }

    public String getActivityLocation() {
        return activityLocation;
    }

    public String getActivityStartDateTime() {
        return activityStartDateTime;
    }

    public String getActivityStartLatLong() {
        return activityStartLatLong;
    }

    public String getActivityStatusDetail() {
        return activityStatusDetail;
    }

    public String getActivityStatusId() {
        return activityStatusId;
    }

    public String getActivitySubtypeId() {
        return activitySubtypeId;
    }

    public String getActivitySubtypeName() {
        return activitySubtypeName;
    }

    public String getActivityTehsilId() {
        return activityTehsilId;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getActivityUserId() {
        return activityUserId;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    /**
     * Stores the given reference without copying. Passing null brings back the empty-list default
     * of getActivitiesPictures.
     */
    public void setActivitiesPictures(List<Picture> activitiesPictures) {
        this.activitiesPictures = activitiesPictures;
    }

    public void setActivityDepartmentId(String activityDepartmentId) {
        this.activityDepartmentId = activityDepartmentId;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public void setActivityDistrictId(String activityDistrictId) {
        this.activityDistrictId = activityDistrictId;
    }

    public void setActivityEndDateTime(String activityEndDateTime) {
        this.activityEndDateTime = activityEndDateTime;
    }

    public void setActivityEndLatLong(String activityEndLatLong) {
        this.activityEndLatLong = activityEndLatLong;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityInputSelectedRadio(String activityInputSelectedRadio) {
        this.activityInputSelectedRadio = activityInputSelectedRadio;
    }

    /**
     * Null is accepted and stored; the getter then reports it as an empty string.
     */
    public void setActivityInputValue1(String activityInputValue1) {
        this.activityInputValue1 = activityInputValue1;
    }

    public void setActivityInputValue2(String activityInputValue2) {
        this.activityInputValue2 = activityInputValue2;
    }

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
    }

    public void setActivityStartDateTime(String activityStartDateTime) {
        this.activityStartDateTime = activityStartDateTime;
    }

    public void setActivityStartLatLong(String activityStartLatLong) {
        this.activityStartLatLong = activityStartLatLong;
    }

    public void setActivityStatusDetail(String activityStatusDetail) {
        this.activityStatusDetail = activityStatusDetail;
    }

    public void setActivityStatusId(String activityStatusId) {
        this.activityStatusId = activityStatusId;
    }

    public void setActivitySubtypeId(String activitySubtypeId) {
        this.activitySubtypeId = activitySubtypeId;
    }

    public void setActivitySubtypeName(String activitySubtypeName) {
        this.activitySubtypeName = activitySubtypeName;
    }

    public void setActivityTehsilId(String activityTehsilId) {
        this.activityTehsilId = activityTehsilId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setActivityUserId(String activityUserId) {
        this.activityUserId = activityUserId;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }
}
