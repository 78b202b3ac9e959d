/*
 * Holds one submission made of land targets and totals, each split into acre, kanal and marla
 * strings, a geotag, a location area, details and a timestamp, plus a picture list and a list of
 * StateLandRetrieved entries. Gson reads and writes each field under its annotated key, and
 * Serializable lets the whole object pass through Java serialization.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewActivity3PostObject implements Serializable {

    /**
     * Unlike stateLandRetrieved, this list starts as null, so getRslPicture returns null until a
     * list is set.
     */
    @SerializedName("rsl_picture")
    private List<InspectionPicObject> rslPicture = null;
    /**
     * Java serialization also needs every object reachable from the two lists to be serializable,
     * or writing this object throws NotSerializableException.
     */
    private static final long serialVersionUID = -2291087424879421454L;
    @SerializedName("admin_id")
    private String adminId;
    /**
     * Each quantity is three independent strings; nothing converts between the units or carries
     * one into another.
     */
    @SerializedName("land_target_acre")
    private String landTargetAcre;
    @SerializedName("land_target_kanal")
    private String landTargetKanal;
    @SerializedName("land_target_marla")
    private String landTargetMarla;
    @SerializedName("land_total_acre")
    private String landTotalAcre;
    @SerializedName("land_total_kanal")
    private String landTotalKanal;
    @SerializedName("land_total_marla")
    private String landTotalMarla;
    @SerializedName("method")
    private String method;
    @SerializedName("rsl_date_time")
    private String rsl_date_time;
    /**
     * Keys such as rsl_detais and rsl_locaiton_area are matched exactly as written, so changing
     * the annotation text changes the key that is sent and expected.
     */
    @SerializedName("rsl_detais")
    private String rslDetais;
    @SerializedName("rsl_geotag")
    private String rslGeotag;
    @SerializedName("rsl_locaiton_area")
    private String rslLocaitonArea;
    /**
     * Starts empty, so its getter is non-null on a new object until setStateLandRetrieved stores
     * something else.
     */
    @SerializedName("state_land_retrieved")
    private List<StateLandRetrieved> stateLandRetrieved = new ArrayList<StateLandRetrieved>();

    public String getAdminId() {
        return adminId;
    }

    public String getLandTargetAcre() {
        return landTargetAcre;
    }

    public String getLandTargetKanal() {
        return landTargetKanal;
    }

    public String getLandTargetMarla() {
        return landTargetMarla;
    }

    public String getLandTotalAcre() {
        return landTotalAcre;
    }

    public String getLandTotalKanal() {
        return landTotalKanal;
    }

    public String getLandTotalMarla() {
        return landTotalMarla;
    }

    public String getMethod() {
        return method;
    }

    public String getRslDetais() {
        return rslDetais;
    }

    public String getRslGeotag() {
        return rslGeotag;
    }

    public String getRslLocaitonArea() {
        return rslLocaitonArea;
    }

    /**
     * Getters hand back the stored lists themselves, so changes made through them alter this
     * object.
     */
    public List<InspectionPicObject> getRslPicture() {
        return rslPicture;
    }

    public String getRsl_date_time() {
        return rsl_date_time;
    }

    public List<StateLandRetrieved> getStateLandRetrieved() {
        return stateLandRetrieved;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setLandTargetAcre(String landTargetAcre) {
        this.landTargetAcre = landTargetAcre;
    }

    public void setLandTargetKanal(String landTargetKanal) {
        this.landTargetKanal = landTargetKanal;
    }

    public void setLandTargetMarla(String landTargetMarla) {
        this.landTargetMarla = landTargetMarla;
    }

    public void setLandTotalAcre(String landTotalAcre) {
        this.landTotalAcre = landTotalAcre;
    }

    public void setLandTotalKanal(String landTotalKanal) {
        this.landTotalKanal = landTotalKanal;
    }

    public void setLandTotalMarla(String landTotalMarla) {
        this.landTotalMarla = landTotalMarla;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRslDetais(String rslDetais) {
        this.rslDetais = rslDetais;
    }

    public void setRslGeotag(String rslGeotag) {
        this.rslGeotag = rslGeotag;
    }

    public void setRslLocaitonArea(String rslLocaitonArea) {
        this.rslLocaitonArea = rslLocaitonArea;
    }

    public void setRslPicture(List<InspectionPicObject> rslPicture) {
        this.rslPicture = rslPicture;
    }

    public void setRsl_date_time(String rsl_date_time) {
        this.rsl_date_time = rsl_date_time;
    }

    /**
     * Stores the caller's list reference directly; passing null replaces the empty default.
     */
    public void setStateLandRetrieved(List<StateLandRetrieved> stateLandRetrieved) {
        this.stateLandRetrieved = stateLandRetrieved;
    }
}
