/*
 * Gson model for one Arazi record center: its id, name and address, district and tehsil ids with
 * their names, and a geotag, all as private Strings behind getters and setters. The explicit
 * serialVersionUID keeps Java serialization compatible when fields are added; without it, adding a
 * field would change the computed id.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AraziRecordCenter implements Serializable {

    @SerializedName("arc_address")
    private String arcAddress;

    /**
     * District and tehsil each arrive as an id plus a name from separate keys; nothing here checks
     * that the two agree.
     */
    @SerializedName("arc_district_id")
    private String arcDistrictId;

    @SerializedName("arc_district_name")
    private String arcDistrictName;

    /**
     * The geotag is a single String, unlike ArcQanungoi, which keeps latitude and longitude in two
     * fields; any split into coordinates is done by callers.
     */
    @SerializedName("arc_geotag")
    private String arcGeotag;

    @SerializedName("arc_id")
    private String arcId;

    @SerializedName("arc_name")
    private String arcName;

    @SerializedName("arc_tehsil_id")
    private String arcTehsilId;

    @SerializedName("arc_tehsil_name")
    private String arcTehsilName;

    public String getArcAddress() {
        return arcAddress;
    }

    public String getArcDistrictId() {
        return arcDistrictId;
    }

    public String getArcDistrictName() {
        return arcDistrictName;
    }

    public String getArcGeotag() {
        return arcGeotag;
    }

    public String getArcId() {
        return arcId;
    }

    public String getArcName() {
        return arcName;
    }

    public String getArcTehsilId() {
        return arcTehsilId;
    }

    public String getArcTehsilName() {
        return arcTehsilName;
    }

    public void setArcAddress(String arcAddress) {
        this.arcAddress = arcAddress;
    }

    public void setArcDistrictId(String arcDistrictId) {
        this.arcDistrictId = arcDistrictId;
    }

    public void setArcDistrictName(String arcDistrictName) {
        this.arcDistrictName = arcDistrictName;
    }

    public void setArcGeotag(String arcGeotag) {
        this.arcGeotag = arcGeotag;
    }

    public void setArcId(String arcId) {
        this.arcId = arcId;
    }

    public void setArcName(String arcName) {
        this.arcName = arcName;
    }

    public void setArcTehsilId(String arcTehsilId) {
        this.arcTehsilId = arcTehsilId;
    }

    public void setArcTehsilName(String arcTehsilName) {
        this.arcTehsilName = arcTehsilName;
    }

    /**
     * Changing this value makes previously serialized instances fail to read with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -5209570617942933617L;

}
