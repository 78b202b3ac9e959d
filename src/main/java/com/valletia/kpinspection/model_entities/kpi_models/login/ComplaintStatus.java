/*
 * Gson model for one complaint status: an enabled flag, id, name and order, read into public
 * String fields.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Apart from the name, the getters return null for absent values.
 */
public class ComplaintStatus implements Serializable
{

    /**
     * No serialVersionUID is declared, so the field set defines the serialized form.
     */
    @SerializedName("complaint_status_enabled")
    public String complaint_status_enabled;
    @SerializedName("complaint_status_id")
    public String complaint_status_id;
    @SerializedName("complaint_status_name")
    public String complaint_status_name;
    /**
     * The order is text, so "10" sorts before "9" in String comparison.
     */
    @SerializedName("complaint_status_order")
    public String complaint_status_order;

    public String getComplaint_status_enabled() {
        return complaint_status_enabled;
    }

    public String getComplaint_status_id() {
        return complaint_status_id;
    }

    public String getComplaint_status_name() {
        // A null name becomes "" here, so callers can display or append it without a null check.
        // Reading the public field directly still yields null, and a name set to "" looks the same
        // as a missing one.
        return complaint_status_name==null?"":complaint_status_name;
    }

    public String getComplaint_status_order() {
        return complaint_status_order;
    }

    public void setComplaint_status_enabled(String complaint_status_enabled) {
        this.complaint_status_enabled = complaint_status_enabled;
    }

    public void setComplaint_status_id(String complaint_status_id) {
        this.complaint_status_id = complaint_status_id;
    }

    public void setComplaint_status_name(String complaint_status_name) {
        this.complaint_status_name = complaint_status_name;
    }

    public void setComplaint_status_order(String complaint_status_order) {
        this.complaint_status_order = complaint_status_order;
    }
}
