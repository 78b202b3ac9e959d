/*
 * Gson model for one land entry inside an Rsl's retrieved_lands array, holding its ids, its
 * category, its area split into acre, kanal and marla strings, a rate for each of those units and
 * free-text detail. Every value is a String as it arrives, so any arithmetic on areas or rates
 * needs the caller to parse it first.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrievedLand implements Serializable {
    /**
     * Kept fixed so that instances stored through java.io.Serializable still read back after
     * compatible changes; changing it makes older stored copies fail to load with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -4317297494256862791L;
    /**
     * Each annotation string is the exact JSON key Gson reads and writes; renaming the Java field
     * is harmless, but editing the annotation changes the key on the wire.
     */
    @SerializedName("land_acre")
    private String landAcre;
    @SerializedName("land_category")
    private String landCategory;
    @SerializedName("land_id")
    private String landId;
    @SerializedName("land_kanal")
    private String landKanal;
    @SerializedName("land_marla")
    private String landMarla;
    /**
     * The rates per unit are stored separately from the area amounts, and nothing here computes
     * one from the other.
     */
    @SerializedName("land_rate_per_acre")
    private String landRatePerAcre;
    @SerializedName("land_rate_per_kanal")
    private String landRatePerKanal;
    @SerializedName("land_rate_per_marla")
    private String landRatePerMarla;
    @SerializedName("land_rsl_id")
    private String landRslId;
    @SerializedName("other_detail")
    private String otherDetail;

    public String getLandAcre() {
        return landAcre;
    }

    public void setLandAcre(String landAcre) {
        this.landAcre = landAcre;
    }

    public String getLandCategory() {
        return landCategory;
    }

    public void setLandCategory(String landCategory) {
        this.landCategory = landCategory;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getLandKanal() {
        return landKanal;
    }

    public void setLandKanal(String landKanal) {
        this.landKanal = landKanal;
    }

    public String getLandMarla() {
        return landMarla;
    }

    public void setLandMarla(String landMarla) {
        this.landMarla = landMarla;
    }

    public String getLandRatePerAcre() {
        return landRatePerAcre;
    }

    public void setLandRatePerAcre(String landRatePerAcre) {
        this.landRatePerAcre = landRatePerAcre;
    }

    public String getLandRatePerKanal() {
        return landRatePerKanal;
    }

    public void setLandRatePerKanal(String landRatePerKanal) {
        this.landRatePerKanal = landRatePerKanal;
    }

    public String getLandRatePerMarla() {
        return landRatePerMarla;
    }

    public void setLandRatePerMarla(String landRatePerMarla) {
        this.landRatePerMarla = landRatePerMarla;
    }

    public String getLandRslId() {
        return landRslId;
    }

    public void setLandRslId(String landRslId) {
        this.landRslId = landRslId;
    }

    public String getOtherDetail() {
        return otherDetail;
    }

    public void setOtherDetail(String otherDetail) {
        this.otherDetail = otherDetail;
    }

}
