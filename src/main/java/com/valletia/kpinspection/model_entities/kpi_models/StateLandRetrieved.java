/*
 * Describes one state land record: a category, an area split into acre, kanal and marla, a rate
 * for each of those units, and a free-text detail. Every value is stored as a String under a
 * snake_case JSON key set by @SerializedName. The same object can be read from a Gson response or
 * built locally from whole-number values through the constructors.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateLandRetrieved implements Serializable {
    private static final long serialVersionUID = -4786258939513888009L;

    @SerializedName("land_rate_per_marla")
    private String landRatePerMarla;
    @SerializedName("land_rate_per_kanal")
    private String landRatePerKanal;
    @SerializedName("land_rate_per_acre")
    private String landRatePerAcre;
    @SerializedName("land_kanal")
    private String landKanal;
    @SerializedName("land_marla")
    private String landMarla;
    @SerializedName("land_acre")
    private String landAcre;
    @SerializedName("land_category")
    private String landCategory;
    @SerializedName("other_detail")
    private String other_detail;

    /**
     * Leaves every field null, giving Gson and callers an empty instance to fill field by field.
     */
    public StateLandRetrieved() {
    }

    /**
     * Converts each int argument to its decimal text; for example, landAcre 3 and landRatePerAcre
     * 150000 become "3" and "150000". other_detail stays null here. The area parts are stored
     * separately and never normalised, so 0 acre and 25 kanal are kept exactly as given.
     */
    public StateLandRetrieved(String landCategory, int landAcre, int landKanal, int landMarla, int landRatePerAcre, int landRatePerKanal, int landRatePerMarla) {
        // String.valueOf with a String argument resolves to valueOf(Object), so a null category is
        // stored as the four-character text "null" rather than as null.
        this.landCategory = String.valueOf(landCategory);
        this.landAcre = String.valueOf(landAcre);
        this.landKanal = String.valueOf(landKanal);
        this.landMarla = String.valueOf(landMarla);
        this.landRatePerAcre = String.valueOf(landRatePerAcre);
        this.landRatePerKanal = String.valueOf(landRatePerKanal);
        this.landRatePerMarla = String.valueOf(landRatePerMarla);
    }

    public StateLandRetrieved(String landCategory, int landAcre, int landKanal, int landMarla, int landRatePerAcre, int landRatePerKanal, int landRatePerMarla, String other_detail) {
        this.landCategory = String.valueOf(landCategory);
        this.landAcre = String.valueOf(landAcre);
        this.landKanal = String.valueOf(landKanal);
        this.landMarla = String.valueOf(landMarla);
        this.landRatePerAcre = String.valueOf(landRatePerAcre);
        this.landRatePerKanal = String.valueOf(landRatePerKanal);
        this.landRatePerMarla = String.valueOf(landRatePerMarla);
        // Stored without conversion, so unlike the category, a null detail stays null.
        this.other_detail = other_detail;
    }

    public String getLandAcre() {
        return landAcre;
    }

    public String getLandCategory() {
        return landCategory;
    }

    public String getLandKanal() {
        return landKanal;
    }

    public String getLandMarla() {
        return landMarla;
    }

    public String getLandRatePerAcre() {
        return landRatePerAcre;
    }

    public String getLandRatePerKanal() {
        return landRatePerKanal;
    }

    public String getLandRatePerMarla() {
        return landRatePerMarla;
    }

    public String getOther_detail() {
        return other_detail;
    }

    /**
     * These setters store text as given, without the int conversion the constructors apply, so
     * values set here may be non-numeric, negative or null.
     */
    public void setLandAcre(String landAcre) {
        this.landAcre = landAcre;
    }

    public void setLandCategory(String landCategory) {
        this.landCategory = landCategory;
    }

    public void setLandKanal(String landKanal) {
        this.landKanal = landKanal;
    }

    public void setLandMarla(String landMarla) {
        this.landMarla = landMarla;
    }

    public void setLandRatePerAcre(String landRatePerAcre) {
        this.landRatePerAcre = landRatePerAcre;
    }

    public void setLandRatePerKanal(String landRatePerKanal) {
        this.landRatePerKanal = landRatePerKanal;
    }

    public void setLandRatePerMarla(String landRatePerMarla) {
        this.landRatePerMarla = landRatePerMarla;
    }

    public void setOther_detail(String other_detail) {
        this.other_detail = other_detail;
    }
}
