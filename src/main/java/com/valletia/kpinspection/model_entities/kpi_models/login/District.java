/*
 * Describes one district from the login reply's districts list, with Gson filling each string
 * field from the snake_case key named in its annotation. Every value, including the id-like fields
 * and the flag-like fields, is kept as text. Any comparison with ids elsewhere is therefore a
 * string comparison, so "5" and "05" do not match.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {

    @SerializedName("district_division_id")
    private String districtDivisionId;

    @SerializedName("district_id")
    private String districtId;

    @SerializedName("district_is_dhq")
    private String districtIsDhq;

    @SerializedName("district_name")
    private String districtName;

    @SerializedName("district_province_id")
    private String districtProvinceId;

    @SerializedName("district_status")
    private String districtStatus;

    private int id;

    private static final long serialVersionUID = 4534972217800928922L;

    public String getDistrictDivisionId() {
        return districtDivisionId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictIsDhq() {
        return districtIsDhq;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictProvinceId() {
        return districtProvinceId;
    }

    public String getDistrictStatus() {
        return districtStatus;
    }

    public int getId() {
        return id;
    }

    public void setDistrictDivisionId(String districtDivisionId) {
        this.districtDivisionId = districtDivisionId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictIsDhq(String districtIsDhq) {
        this.districtIsDhq = districtIsDhq;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictProvinceId(String districtProvinceId) {
        this.districtProvinceId = districtProvinceId;
    }

    public void setDistrictStatus(String districtStatus) {
        this.districtStatus = districtStatus;
    }

    public void setId(int id) {
        this.id = id;
    }
}
