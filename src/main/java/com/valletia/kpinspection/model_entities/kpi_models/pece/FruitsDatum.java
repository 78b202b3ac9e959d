/*
 * Holds one element of the fruits_data list of PcecAuctions, decoded by Gson through the
 * SerializedName keys. Keys missing from the JSON leave the matching field null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.pece;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has the same fields and JSON keys as VegetablesDatum but is a separate type, so neither can stand
 * in for the other.
 */
public class FruitsDatum implements Serializable {

    /**
     * Static, so neither Gson nor Java serialization writes it; it pins the stream version of this
     * class.
     */
    private final static long serialVersionUID = -6673070164767806519L;

    /**
     * This key lacks the pcec_afv_ prefix the others share; keep each key exactly as the server
     * sends it, since a mismatch silently leaves the field null.
     */
    @SerializedName("fruit_vegetable_name")
    private String fruitVegetableName;
    @SerializedName("pcec_afv_category")
    private String pcecAfvCategory;
    @SerializedName("pcec_afv_fv_id")
    private String pcecAfvFvId;
    @SerializedName("pcec_afv_id")
    private String pcecAfvId;
    @SerializedName("pcec_afv_pceca_id")
    private String pcecAfvPcecaId;
    /**
     * Price and unit are separate strings and no number parsing happens here, so the caller must
     * combine or parse values such as "120" and "kg".
     */
    @SerializedName("pcec_afv_price")
    private String pcecAfvPrice;
    @SerializedName("pcec_afv_unit")
    private String pcecAfvUnit;

    public String getFruitVegetableName() {
        return fruitVegetableName;
    }

    public String getPcecAfvCategory() {
        return pcecAfvCategory;
    }

    public String getPcecAfvFvId() {
        return pcecAfvFvId;
    }

    public String getPcecAfvId() {
        return pcecAfvId;
    }

    public String getPcecAfvPcecaId() {
        return pcecAfvPcecaId;
    }

    public String getPcecAfvPrice() {
        return pcecAfvPrice;
    }

    public String getPcecAfvUnit() {
        return pcecAfvUnit;
    }

    public void setFruitVegetableName(String fruitVegetableName) {
        this.fruitVegetableName = fruitVegetableName;
    }

    public void setPcecAfvCategory(String pcecAfvCategory) {
        this.pcecAfvCategory = pcecAfvCategory;
    }

    public void setPcecAfvFvId(String pcecAfvFvId) {
        this.pcecAfvFvId = pcecAfvFvId;
    }

    public void setPcecAfvId(String pcecAfvId) {
        this.pcecAfvId = pcecAfvId;
    }

    public void setPcecAfvPcecaId(String pcecAfvPcecaId) {
        this.pcecAfvPcecaId = pcecAfvPcecaId;
    }

    public void setPcecAfvPrice(String pcecAfvPrice) {
        this.pcecAfvPrice = pcecAfvPrice;
    }

    public void setPcecAfvUnit(String pcecAfvUnit) {
        this.pcecAfvUnit = pcecAfvUnit;
    }

}
