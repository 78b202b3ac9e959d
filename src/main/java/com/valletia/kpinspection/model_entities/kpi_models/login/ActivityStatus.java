/*
 * Gson model for one activity status entry: an enabled flag, id, name and order, each read from
 * its snake_case JSON key into a String.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are public, so direct writes skip the
 * setters.
 */
public class ActivityStatus implements Serializable
{

    /**
     * The enabled flag is whatever string the server sends; nothing here converts it to a boolean.
     */
    @SerializedName("activity_status_enabled")
    public String activityStatusEnabled;
    /**
     * The id stays text, so lookups by id must compare strings with equals, not ==.
     */
    @SerializedName("activity_status_id")
    public String activityStatusId;
    @SerializedName("activity_status_name")
    public String activityStatusName;
    /**
     * The order is text too, so sorting by it is lexicographic: "10" sorts before "9" unless a
     * caller parses it with Integer.parseInt first.
     */
    @SerializedName("activity_status_order")
    public String activityStatusOrder;

    public String getActivityStatusEnabled() {
        return activityStatusEnabled;
    }

    public String getActivityStatusId() {
        return activityStatusId;
    }

    public String getActivityStatusName() {
        return activityStatusName;
    }

    public String getActivityStatusOrder() {
        return activityStatusOrder;
    }

    public void setActivityStatusEnabled(String activityStatusEnabled) {
        this.activityStatusEnabled = activityStatusEnabled;
    }

    public void setActivityStatusId(String activityStatusId) {
        this.activityStatusId = activityStatusId;
    }

    public void setActivityStatusName(String activityStatusName) {
        this.activityStatusName = activityStatusName;
    }

    public void setActivityStatusOrder(String activityStatusOrder) {
        this.activityStatusOrder = activityStatusOrder;
    }

}
