/*
 * Describes one tehsil from the login reply's tehsils list. Its parent district is held as the
 * string districtId, alongside a province id, and the flag-like fields stay strings as received.
 * Gson fills each annotated field from its snake_case key.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tehsil implements Serializable {

    @SerializedName("district_id")
    private String districtId;

    private int id;

    /**
     * The two local flags are strings, so code testing them must compare text values.
     * Boolean.parseBoolean returns false for anything other than "true" (ignoring case), including
     * "1".
     */
    @SerializedName("is_excluded_local")
    private String isExcludedLocal;

    @SerializedName("is_permitted_local")
    private String isPermittedLocal;

    @SerializedName("province_id")
    private String provinceId;

    @SerializedName("tehsil_id")
    private String tehsilId;

    @SerializedName("tehsil_is_thq")
    private String tehsilIsThq;

    @SerializedName("tehsil_name")
    private String tehsilName;

    @SerializedName("tehsil_status")
    private String tehsilStatus;

    private static final long serialVersionUID = 7480175405416081390L;

    public String getDistrictId() {
        return districtId;
    }

    public int getId() {
        return id;
    }

    public String getIsExcludedLocal() {
        return isExcludedLocal;
    }

    public String getIsPermittedLocal() {
        return isPermittedLocal;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getTehsilId() {
        return tehsilId;
    }

    public String getTehsilIsThq() {
        return tehsilIsThq;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public String getTehsilStatus() {
        return tehsilStatus;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsExcludedLocal(String isExcludedLocal) {
        this.isExcludedLocal = isExcludedLocal;
    }

    public void setIsPermittedLocal(String isPermittedLocal) {
        this.isPermittedLocal = isPermittedLocal;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setTehsilId(String tehsilId) {
        this.tehsilId = tehsilId;
    }

    public void setTehsilIsThq(String tehsilIsThq) {
        this.tehsilIsThq = tehsilIsThq;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public void setTehsilStatus(String tehsilStatus) {
        this.tehsilStatus = tehsilStatus;
    }

}
