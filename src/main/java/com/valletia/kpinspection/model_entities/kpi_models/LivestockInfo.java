/*
 * Holds a livestock entry's id, price and unit as strings that Gson maps to and from the annotated
 * JSON keys; the price and unit keys match those of FruitInfo, and only the id key differs.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivestockInfo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable across compatible changes to the class.
     */
    private static final long serialVersionUID = -3945430853847894250L;
    @SerializedName("livestock_id")
    private String livestockId;

    @SerializedName("price")
    private String price;

    @SerializedName("unit")
    private String unit;

    public String getLivestockId() {
        return livestockId;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public void setLivestockId(String livestockId) {
        this.livestockId = livestockId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
