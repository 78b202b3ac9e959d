/*
 * Gson model for one activity type, binding the activity_type_id, name, order and status JSON keys
 * to public String fields with matching accessors.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain holder with public fields; the getters return null for any
 * value never set.
 */
public class ActivityTypes implements Serializable
{

    /**
     * The id is text, so two ids match only through String.equals; "3" and "03" count as
     * different.
     */
    @SerializedName("activity_type_id")
    public String activityTypeId;
    @SerializedName("activity_type_name")
    public String activityTypeName;
    /**
     * As text, the order sorts lexicographically, so "11" lands before "2" unless it is parsed
     * first.
     */
    @SerializedName("activity_type_order")
    public String activityTypeOrder;
    /**
     * The status is passed through unchanged; nothing maps it to a boolean or enum.
     */
    @SerializedName("activity_type_status")
    public String activityTypeStatus;

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getActivityTypeOrder() {
        return activityTypeOrder;
    }

    public String getActivityTypeStatus() {
        return activityTypeStatus;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setActivityTypeOrder(String activityTypeOrder) {
        this.activityTypeOrder = activityTypeOrder;
    }

    public void setActivityTypeStatus(String activityTypeStatus) {
        this.activityTypeStatus = activityTypeStatus;
    }

}
