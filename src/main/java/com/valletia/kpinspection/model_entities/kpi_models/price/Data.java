/*
 * Payload of the price response, filled by Gson: a directory string plus the price inspection
 * records, each read from the JSON key named on its field.
 */
package com.valletia.kpinspection.model_entities.kpi_models.price;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    private final static long serialVersionUID = 8158434811127279791L;
    @SerializedName("file_dir")
    private String fileDir;
    /**
     * Stays null when the key is absent, so check before iterating.
     */
    @SerializedName("price_inspections")
    private List<PriceInspection> priceInspections = null;

    public String getFileDir() {
        return fileDir;
    }

    public List<PriceInspection> getPriceInspections() {
        return priceInspections;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setPriceInspections(List<PriceInspection> priceInspections) {
        this.priceInspections = priceInspections;
    }
}
