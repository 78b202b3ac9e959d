/*
 * Maps a JSON reply envelope through Gson: an error flag, a message, a status and a payload of the
 * same-package Data type, so its iarcs list is built from Inspection objects rather than Iarc.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewActivity2ResponsePostObject implements Serializable {

    private static final long serialVersionUID = -8750138894930724857L;

    @SerializedName("data")
    private Data data;

    /**
     * This Boolean and the Integer status stay null when their keys are missing, so unboxing them
     * directly throws NullPointerException.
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
