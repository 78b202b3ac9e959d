/*
 * Gson model for one Rsl record in the data.rsls array. It carries target and total areas in acre,
 * kanal and marla, plus date, details, geotag, location, tehsil and user ids, a list of picture
 * strings and the nested RetrievedLand entries. All scalar values are Strings exactly as received,
 * and both lists stay null unless the reply supplies them.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Rsl implements Serializable {
    /**
     * Kept fixed so that Serializable copies of this object stay readable across compatible
     * changes.
     */
    private final static long serialVersionUID = 7750688579601603739L;
    /**
     * Target and total areas are each split across three string fields; nothing in this class
     * checks or combines them.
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
    /**
     * Kept as raw text; no date parsing or format is applied here.
     */
    @SerializedName("rsl_date_time")
    private String rslDateTime;
    /**
     * The annotation keys rsl_detais and rsl_locaiton_area must match the reply character for
     * character; if the spelling differs, Gson leaves the field null.
     */
    @SerializedName("rsl_detais")
    private String rslDetais;
    /**
     * The geotag is a single string; any split into coordinates is left to the caller.
     */
    @SerializedName("rsl_geotag")
    private String rslGeotag;
    @SerializedName("rsl_id")
    private String rslId;
    @SerializedName("rsl_locaiton_area")
    private String rslLocaitonArea;
    /**
     * Initialised to null, so a reply with no rsl_pictures key yields null rather than an empty
     * list; check it before iterating.
     */
    @SerializedName("rsl_pictures")
    private List<String> rslPictures = null;
    @SerializedName("rsl_tehsil_id")
    private String rslTehsilId;
    @SerializedName("rsl_user_id")
    private String rslUserId;
    /**
     * Has the same null default as the pictures list; each element is a RetrievedLand that Gson
     * builds from the nested objects.
     */
    @SerializedName("retrieved_lands")
    private List<RetrievedLand> retrievedLands = null;

    public String getLandTargetAcre() {
        return landTargetAcre;
    }

    public void setLandTargetAcre(String landTargetAcre) {
        this.landTargetAcre = landTargetAcre;
    }

    public String getLandTargetKanal() {
        return landTargetKanal;
    }

    public void setLandTargetKanal(String landTargetKanal) {
        this.landTargetKanal = landTargetKanal;
    }

    public String getLandTargetMarla() {
        return landTargetMarla;
    }

    public void setLandTargetMarla(String landTargetMarla) {
        this.landTargetMarla = landTargetMarla;
    }

    public String getLandTotalAcre() {
        return landTotalAcre;
    }

    public void setLandTotalAcre(String landTotalAcre) {
        this.landTotalAcre = landTotalAcre;
    }

    public String getLandTotalKanal() {
        return landTotalKanal;
    }

    public void setLandTotalKanal(String landTotalKanal) {
        this.landTotalKanal = landTotalKanal;
    }

    public String getLandTotalMarla() {
        return landTotalMarla;
    }

    public void setLandTotalMarla(String landTotalMarla) {
        this.landTotalMarla = landTotalMarla;
    }

    public String getRslDateTime() {
        return rslDateTime;
    }

    public void setRslDateTime(String rslDateTime) {
        this.rslDateTime = rslDateTime;
    }

    public String getRslDetais() {
        return rslDetais;
    }

    public void setRslDetais(String rslDetais) {
        this.rslDetais = rslDetais;
    }

    public String getRslGeotag() {
        return rslGeotag;
    }

    public void setRslGeotag(String rslGeotag) {
        this.rslGeotag = rslGeotag;
    }

    public String getRslId() {
        return rslId;
    }

    public void setRslId(String rslId) {
        this.rslId = rslId;
    }

    public String getRslLocaitonArea() {
        return rslLocaitonArea;
    }

    public void setRslLocaitonArea(String rslLocaitonArea) {
        this.rslLocaitonArea = rslLocaitonArea;
    }

    public List<String> getRslPictures() {
        return rslPictures;
    }

    public void setRslPictures(List<String> rslPictures) {
        this.rslPictures = rslPictures;
    }

    public String getRslTehsilId() {
        return rslTehsilId;
    }

    public void setRslTehsilId(String rslTehsilId) {
        this.rslTehsilId = rslTehsilId;
    }

    public String getRslUserId() {
        return rslUserId;
    }

    public void setRslUserId(String rslUserId) {
        this.rslUserId = rslUserId;
    }

    public List<RetrievedLand> getRetrievedLands() {
        return retrievedLands;
    }

    /**
     * Stores the given list reference directly, so later changes to the caller's list show through
     * this object.
     */
    public void setRetrievedLands(List<RetrievedLand> retrievedLands) {
        this.retrievedLands = retrievedLands;
    }

}
