/*
 * One vegetable entry with an id, a unit and a price, all kept as text. NewActivity4PostObject
 * sends a list of these under its "Vegetables" key, while @SerializedName fixes each entry's own
 * keys.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VegetableInfo implements Serializable {
    private static final long serialVersionUID = 325148726261123457L;

    @SerializedName("vegetable_id")
    private String vegetableId;
    @SerializedName("unit")
    private String unit;
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getVegetableId() {
        return vegetableId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVegetableId(String vegetableId) {
        this.vegetableId = vegetableId;
    }
}
