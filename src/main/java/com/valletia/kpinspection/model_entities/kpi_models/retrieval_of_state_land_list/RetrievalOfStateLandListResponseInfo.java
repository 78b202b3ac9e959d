/*
 * Top-level Gson model for the state land list reply, pairing a Data payload with error, message
 * and status fields; Data in turn holds the Rsl list, and each Rsl holds its RetrievedLand list.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrievalOfStateLandListResponseInfo implements Serializable {

    private final static long serialVersionUID = 4846010889941612795L;
    @SerializedName("data")
    private Data data;
    /**
     * Boxed, so it stays null rather than false when the reply has no error key; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    /**
     * Boxed as well, so it is null when status is missing from the reply.
     */
    @SerializedName("status")
    private Integer status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
