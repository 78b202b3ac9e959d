/*
 * Holds a fruit's id, price and unit as strings that Gson maps to and from the JSON keys named in
 * the annotations, with no parsing of the price.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FruitInfo  implements Serializable{

    /**
     * A fixed serialVersionUID lets Java serialization read back objects saved before compatible
     * edits to this class; changing it makes those saved objects unreadable.
     */
    private static final long serialVersionUID = -3937730853847894250L;
    @SerializedName("fruit_id")
    private String fruitId;
    @SerializedName("price")
    private String price;
    @SerializedName("unit")
    private String unit;

    public String getFruitId() {
        return fruitId;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public void setFruitId(String fruitId) {
        this.fruitId = fruitId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
