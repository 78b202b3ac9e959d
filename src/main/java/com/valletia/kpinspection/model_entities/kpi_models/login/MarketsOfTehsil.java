/*
 * Describes one market entry from the login reply's markets_of_tehsils list. It matches the mandi
 * market record field for field, with a mot prefix instead of mmot. The tehsil link is the string
 * motTehsilId. Gson sets every field directly from the key in its annotation, with no conversion
 * beyond what the field types allow.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketsOfTehsil implements Serializable {

    @SerializedName("mot_created_by_id")
    private String motCreatedById;

    @SerializedName("mot_creation_date")
    private String motCreationDate;

    @SerializedName("mot_id")
    private String motId;

    @SerializedName("mot_name")
    private String motName;

    /**
     * Text, not a number: a numeric sort must parse it, and Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric value.
     */
    @SerializedName("mot_order")
    private String motOrder;

    @SerializedName("mot_short_name")
    private String motShortName;

    @SerializedName("mot_status")
    private String motStatus;

    @SerializedName("mot_tehsil_id")
    private String motTehsilId;

    /**
     * Object-typed, so the runtime class follows the JSON value: null, a String, a Double for any
     * number (7 becomes 7.0), or a map or list for nested JSON. Callers must check the type before
     * casting.
     */
    @SerializedName("mot_updated_by_id")
    private Object motUpdatedById;

    @SerializedName("mot_updation_datetime")
    private Object motUpdationDatetime;

    private static final long serialVersionUID = -4269868411817044360L;

    public String getMotCreatedById() {
        return motCreatedById;
    }

    public String getMotCreationDate() {
        return motCreationDate;
    }

    public String getMotId() {
        return motId;
    }

    public String getMotName() {
        return motName;
    }

    public String getMotOrder() {
        return motOrder;
    }

    public String getMotShortName() {
        return motShortName;
    }

    public String getMotStatus() {
        return motStatus;
    }

    public String getMotTehsilId() {
        return motTehsilId;
    }

    public Object getMotUpdatedById() {
        return motUpdatedById;
    }

    public Object getMotUpdationDatetime() {
        return motUpdationDatetime;
    }

    public void setMotCreatedById(String motCreatedById) {
        this.motCreatedById = motCreatedById;
    }

    public void setMotCreationDate(String motCreationDate) {
        this.motCreationDate = motCreationDate;
    }

    public void setMotId(String motId) {
        this.motId = motId;
    }

    public void setMotName(String motName) {
        this.motName = motName;
    }

    public void setMotOrder(String motOrder) {
        this.motOrder = motOrder;
    }

    public void setMotShortName(String motShortName) {
        this.motShortName = motShortName;
    }

    public void setMotStatus(String motStatus) {
        this.motStatus = motStatus;
    }

    public void setMotTehsilId(String motTehsilId) {
        this.motTehsilId = motTehsilId;
    }

    public void setMotUpdatedById(Object motUpdatedById) {
        this.motUpdatedById = motUpdatedById;
    }

    public void setMotUpdationDatetime(Object motUpdationDatetime) {
        this.motUpdationDatetime = motUpdationDatetime;
    }
}
