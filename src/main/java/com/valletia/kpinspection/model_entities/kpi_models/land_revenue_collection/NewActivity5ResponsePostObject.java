/*
 * Wraps a server response for Gson: the data payload plus the error, message and status keys, each
 * left null when the JSON omits it.
 */
package com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewActivity5ResponsePostObject implements Serializable
{

    @SerializedName("data")
    private Data data;
    /**
     * The flag is a boxed Boolean, so auto-unboxing a missing value in if (getError()) throws
     * NullPointerException. Boolean.TRUE.equals(getError()) treats a missing value as false.
     */
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    private final static long serialVersionUID = -8750138894930724857L;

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
