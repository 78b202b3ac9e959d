/*
 * Holds one element of the livestocks_data list of PcecAuctions: a livestock name, its price and
 * unit, and three ids. Gson fills all of them as strings from the SerializedName keys.
 */
package com.valletia.kpinspection.model_entities.kpi_models.pece;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivestocksDatum implements Serializable {

    private final static long serialVersionUID = 3108420327155846602L;

    @SerializedName("livestock_name")
    private String livestockName;
    /**
     * The price and unit keys use the pcecals_ prefix, while the id keys use pcecls_. Keep both
     * spellings as written, because Gson matches keys exactly and a changed key leaves the field
     * null.
     */
    @SerializedName("pcecals_price")
    private String pcecalsPrice;
    @SerializedName("pcecals_unit")
    private String pcecalsUnit;
    @SerializedName("pcecls_id")
    private String pceclsId;
    @SerializedName("pcecls_livestock_id")
    private String pceclsLivestockId;
    @SerializedName("pcecls_pceca_id")
    private String pceclsPcecaId;

    public String getLivestockName() {
        return livestockName;
    }

    /**
     * Returns the price as text, or null when the key was missing.
     */
    public String getPcecalsPrice() {
        return pcecalsPrice;
    }

    public String getPcecalsUnit() {
        return pcecalsUnit;
    }

    public String getPceclsId() {
        return pceclsId;
    }

    public String getPceclsLivestockId() {
        return pceclsLivestockId;
    }

    public String getPceclsPcecaId() {
        return pceclsPcecaId;
    }

    public void setLivestockName(String livestockName) {
        this.livestockName = livestockName;
    }

    public void setPcecalsPrice(String pcecalsPrice) {
        this.pcecalsPrice = pcecalsPrice;
    }

    public void setPcecalsUnit(String pcecalsUnit) {
        this.pcecalsUnit = pcecalsUnit;
    }

    public void setPceclsId(String pceclsId) {
        this.pceclsId = pceclsId;
    }

    public void setPceclsLivestockId(String pceclsLivestockId) {
        this.pceclsLivestockId = pceclsLivestockId;
    }

    public void setPceclsPcecaId(String pceclsPcecaId) {
        this.pceclsPcecaId = pceclsPcecaId;
    }

}
