/*
 * Wraps a whole auction response: Gson fills data, error, message and status from their keys, and
 * data holds the Data object with the auction list.
 */
package com.valletia.kpinspection.model_entities.kpi_models.pece;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewActivity4ResponsePostObject implements Serializable {

    private static final long serialVersionUID = -8750138894930724857L;

    @SerializedName("data")
    private Data data;
    /**
     * Boxed so that a missing key stays null; unboxing getError() or getStatus() into a primitive
     * will then throw NullPointerException.
     */
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;

    public Data getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
