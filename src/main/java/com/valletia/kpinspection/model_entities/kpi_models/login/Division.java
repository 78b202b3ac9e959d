/*
 * Describes one division from the login reply's divisions list. Gson fills the four string fields
 * from the keys in their annotations. Ids and status stay as text rather than numbers or booleans,
 * so checks against them must compare strings.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Division implements Serializable {

    @SerializedName("division_id")
    private String divisionId;

    @SerializedName("division_name")
    private String divisionName;

    @SerializedName("division_province_id")
    private String divisionProvinceId;

    @SerializedName("division_status")
    private String divisionStatus;

    private int id;

    private static final long serialVersionUID = 7755564139669420524L;

    public String getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getDivisionProvinceId() {
        return divisionProvinceId;
    }

    public String getDivisionStatus() {
        return divisionStatus;
    }

    public int getId() {
        return id;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setDivisionProvinceId(String divisionProvinceId) {
        this.divisionProvinceId = divisionProvinceId;
    }

    public void setDivisionStatus(String divisionStatus) {
        this.divisionStatus = divisionStatus;
    }

    public void setId(int id) {
        this.id = id;
    }
}
