/*
 * Gson fills and writes the single field under the JSON key image, and the class is Serializable.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of a report, as Base64 text.
 */
public class InspectionPicObject implements Serializable {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
