/*
 * Describes one market entry from the login reply's mandi_markets_of_tehsils list, linked to a
 * tehsil only through the text value mmotTehsilId. Gson fills the creation fields, name, short
 * name, order and status as strings, while the two update fields are typed Object. Nothing in the
 * class sorts, filters or resolves the tehsil link.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MandiMarketsOfTehsil implements Serializable {

    @SerializedName("mmot_created_by_id")
    private String mmotCreatedById;

    @SerializedName("mmot_creation_date")
    private String mmotCreationDate;

    @SerializedName("mmot_id")
    private String mmotId;

    @SerializedName("mmot_name")
    private String mmotName;

    /**
     * Order is a String, so sorting by it directly is lexical: "10" sorts before "9" unless the
     * caller first parses it to a number.
     */
    @SerializedName("mmot_order")
    private String mmotOrder;

    @SerializedName("mmot_short_name")
    private String mmotShortName;

    @SerializedName("mmot_status")
    private String mmotStatus;

    @SerializedName("mmot_tehsil_id")
    private String mmotTehsilId;

    /**
     * Typed Object, so Gson picks the Java type from the JSON value. Null stays null, a string
     * becomes a String, and a number becomes a Double, so an id of 12 reads back as 12.0 through
     * toString().
     */
    @SerializedName("mmot_updated_by_id")
    private Object mmotUpdatedById;

    /**
     * Same Object typing as the field above: a timestamp string arrives as a String, and an absent
     * or null value arrives as null.
     */
    @SerializedName("mmot_updation_datetime")
    private Object mmotUpdationDatetime;

    private static final long serialVersionUID = -2721487476726699836L;

    public String getMmotCreatedById() {
        return mmotCreatedById;
    }

    public String getMmotCreationDate() {
        return mmotCreationDate;
    }

    public String getMmotId() {
        return mmotId;
    }

    public String getMmotName() {
        return mmotName;
    }

    public String getMmotOrder() {
        return mmotOrder;
    }

    public String getMmotShortName() {
        return mmotShortName;
    }

    public String getMmotStatus() {
        return mmotStatus;
    }

    public String getMmotTehsilId() {
        return mmotTehsilId;
    }

    public Object getMmotUpdatedById() {
        return mmotUpdatedById;
    }

    public Object getMmotUpdationDatetime() {
        return mmotUpdationDatetime;
    }

    public void setMmotCreatedById(String mmotCreatedById) {
        this.mmotCreatedById = mmotCreatedById;
    }

    public void setMmotCreationDate(String mmotCreationDate) {
        this.mmotCreationDate = mmotCreationDate;
    }

    public void setMmotId(String mmotId) {
        this.mmotId = mmotId;
    }

    public void setMmotName(String mmotName) {
        this.mmotName = mmotName;
    }

    public void setMmotOrder(String mmotOrder) {
        this.mmotOrder = mmotOrder;
    }

    public void setMmotShortName(String mmotShortName) {
        this.mmotShortName = mmotShortName;
    }

    public void setMmotStatus(String mmotStatus) {
        this.mmotStatus = mmotStatus;
    }

    public void setMmotTehsilId(String mmotTehsilId) {
        this.mmotTehsilId = mmotTehsilId;
    }

    public void setMmotUpdatedById(Object mmotUpdatedById) {
        this.mmotUpdatedById = mmotUpdatedById;
    }

    public void setMmotUpdationDatetime(Object mmotUpdationDatetime) {
        this.mmotUpdationDatetime = mmotUpdationDatetime;
    }
}
