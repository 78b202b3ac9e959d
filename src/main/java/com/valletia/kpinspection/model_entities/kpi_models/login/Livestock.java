/*
 * Describes one entry of the login reply's livestocks list. Gson fills an id and a name, both as
 * strings, from their annotated keys, and the class adds no checks or conversion.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Livestock implements Serializable {

    @SerializedName("livestock_id")
    private String livestockId;

    @SerializedName("livestock_name")
    private String livestockName;

    private static final long serialVersionUID = -7156027613737124721L;

    public String getLivestockId() {
        return livestockId;
    }

    public String getLivestockName() {
        return livestockName;
    }

    public void setLivestockId(String livestockId) {
        this.livestockId = livestockId;
    }

    public void setLivestockName(String livestockName) {
        this.livestockName = livestockName;
    }
}
