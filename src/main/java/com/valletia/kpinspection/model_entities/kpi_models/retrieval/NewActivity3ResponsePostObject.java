/*
 * Top-level envelope Gson builds from the retrieval response, pairing an error flag, a status code
 * and a message with the Data payload of Retrieval records.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewActivity3ResponsePostObject implements Serializable {

    private final static long serialVersionUID = -8750138894930724857L;

    @SerializedName("data")
    private Data data;
    /**
     * These wrappers stay null when their keys are missing, so unboxing getError() or getStatus()
     * into a primitive throws NullPointerException.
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
