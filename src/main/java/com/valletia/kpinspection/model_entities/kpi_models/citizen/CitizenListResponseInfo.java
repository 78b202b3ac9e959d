/*
 * Maps the envelope of a JSON reply through Gson: an error flag, a message, a status code and a
 * citizen Data payload that in turn holds the Pcp list. Gson fills each field by its
 * @SerializedName key, and the setters allow building one by hand.
 */
package com.valletia.kpinspection.model_entities.kpi_models.citizen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CitizenListResponseInfo implements Serializable {


    private static final long serialVersionUID = 543632148179028547L;

    @SerializedName("data")
    private Data data;

    /**
     * Boxed, so a reply without this key leaves it null; compare with Boolean.TRUE rather than
     * unboxing it in a condition.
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
