/*
 * Gson model for one ArcQanungoi location: nine private Strings mapped from arc_qanungoi_* JSON
 * keys, covering its id, address, status, district and tehsil ids and names, and latitude and
 * longitude. Callers read the values through the getters, and any numeric use of the coordinates
 * requires parsing the text first.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArcQanungoi implements Serializable {

    @SerializedName("arc_qanungoi_address")
    private String arcQanungoiAddress;

    @SerializedName("arc_qanungoi_district_id")
    private String arcQanungoiDistrictId;

    @SerializedName("arc_qanungoi_district_name")
    private String arcQanungoiDistrictName;

    @SerializedName("arc_qanungoi_id")
    private String arcQanungoiId;

    /**
     * Latitude is text: Double.parseDouble("34.01") yields 34.01, while null throws
     * NullPointerException and "" throws NumberFormatException, so callers must check the value
     * before parsing.
     */
    @SerializedName("arc_qanungoi_lat")
    private String arcQanungoiLat;

    /**
     * Paired with arcQanungoiLat, but read from a separate key, so one can be present while the
     * other is null.
     */
    @SerializedName("arc_qanungoi_long")
    private String arcQanungoiLong;

    /**
     * The status stays the raw server string; this class does no filtering on it.
     */
    @SerializedName("arc_qanungoi_status")
    private String arcQanungoiStatus;

    /**
     * Tehsil and district each come as an id and name pair from separate keys, so the id can be
     * set while the name is null.
     */
    @SerializedName("arc_qanungoi_tehsil_id")
    private String arcQanungoiTehsilId;

    @SerializedName("arc_qanungoi_tehsil_name")
    private String arcQanungoiTehsilName;

    public String getArcQanungoiAddress() {
        return arcQanungoiAddress;
    }

    public String getArcQanungoiDistrictId() {
        return arcQanungoiDistrictId;
    }

    public String getArcQanungoiDistrictName() {
        return arcQanungoiDistrictName;
    }

    public String getArcQanungoiId() {
        return arcQanungoiId;
    }

    public String getArcQanungoiLat() {
        return arcQanungoiLat;
    }

    public String getArcQanungoiLong() {
        return arcQanungoiLong;
    }

    public String getArcQanungoiStatus() {
        return arcQanungoiStatus;
    }

    public String getArcQanungoiTehsilId() {
        return arcQanungoiTehsilId;
    }

    public String getArcQanungoiTehsilName() {
        return arcQanungoiTehsilName;
    }

    public void setArcQanungoiAddress(String arcQanungoiAddress) {
        this.arcQanungoiAddress = arcQanungoiAddress;
    }

    public void setArcQanungoiDistrictId(String arcQanungoiDistrictId) {
        this.arcQanungoiDistrictId = arcQanungoiDistrictId;
    }

    public void setArcQanungoiDistrictName(String arcQanungoiDistrictName) {
        this.arcQanungoiDistrictName = arcQanungoiDistrictName;
    }

    public void setArcQanungoiId(String arcQanungoiId) {
        this.arcQanungoiId = arcQanungoiId;
    }

    public void setArcQanungoiLat(String arcQanungoiLat) {
        this.arcQanungoiLat = arcQanungoiLat;
    }

    public void setArcQanungoiLong(String arcQanungoiLong) {
        this.arcQanungoiLong = arcQanungoiLong;
    }

    public void setArcQanungoiStatus(String arcQanungoiStatus) {
        this.arcQanungoiStatus = arcQanungoiStatus;
    }

    public void setArcQanungoiTehsilId(String arcQanungoiTehsilId) {
        this.arcQanungoiTehsilId = arcQanungoiTehsilId;
    }

    public void setArcQanungoiTehsilName(String arcQanungoiTehsilName) {
        this.arcQanungoiTehsilName = arcQanungoiTehsilName;
    }

    /**
     * Because this id is fixed explicitly, adding a field keeps older serialized instances
     * readable, while changing this number breaks them.
     */
    private final static long serialVersionUID = -8434176700546316892L;

}
