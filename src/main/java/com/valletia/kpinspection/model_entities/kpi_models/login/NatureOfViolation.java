/*
 * Describes one violation category from the login reply's nature_of_violations list. Gson fills
 * the id, name, short name, order and status as strings, along with the creation fields from their
 * nov keys. Unlike the market records it has no parent link, and its creation time key ends in
 * datetime rather than date.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NatureOfViolation implements Serializable {

    @SerializedName("nov_created_by_id")
    private String novCreatedById;

    @SerializedName("nov_creation_datetime")
    private String novCreationDatetime;

    @SerializedName("nov_id")
    private String novId;

    @SerializedName("nov_name")
    private String novName;

    /**
     * As text, "2" compares greater than "10" in string order, so ordering entries by this value
     * needs a numeric parse first.
     */
    @SerializedName("nov_order")
    private String novOrder;

    @SerializedName("nov_short_name")
    private String novShortName;

    @SerializedName("nov_status")
    private String novStatus;

    /**
     * Declared Object, so casting it to String throws ClassCastException when the JSON holds a
     * number, which Gson turns into a Double. A missing or null key gives null.
     */
    @SerializedName("nov_updated_by_id")
    private Object novUpdatedById;

    @SerializedName("nov_updation_datetime")
    private Object novUpdationDatetime;

    private static final long serialVersionUID = -2047068996813717802L;

    public String getNovCreatedById() {
        return novCreatedById;
    }

    public String getNovCreationDatetime() {
        return novCreationDatetime;
    }

    public String getNovId() {
        return novId;
    }

    public String getNovName() {
        return novName;
    }

    public String getNovOrder() {
        return novOrder;
    }

    public String getNovShortName() {
        return novShortName;
    }

    public String getNovStatus() {
        return novStatus;
    }

    public Object getNovUpdatedById() {
        return novUpdatedById;
    }

    public Object getNovUpdationDatetime() {
        return novUpdationDatetime;
    }

    public void setNovCreatedById(String novCreatedById) {
        this.novCreatedById = novCreatedById;
    }

    public void setNovCreationDatetime(String novCreationDatetime) {
        this.novCreationDatetime = novCreationDatetime;
    }

    public void setNovId(String novId) {
        this.novId = novId;
    }

    public void setNovName(String novName) {
        this.novName = novName;
    }

    public void setNovOrder(String novOrder) {
        this.novOrder = novOrder;
    }

    public void setNovShortName(String novShortName) {
        this.novShortName = novShortName;
    }

    public void setNovStatus(String novStatus) {
        this.novStatus = novStatus;
    }

    public void setNovUpdatedById(Object novUpdatedById) {
        this.novUpdatedById = novUpdatedById;
    }

    public void setNovUpdationDatetime(Object novUpdationDatetime) {
        this.novUpdationDatetime = novUpdationDatetime;
    }
}
