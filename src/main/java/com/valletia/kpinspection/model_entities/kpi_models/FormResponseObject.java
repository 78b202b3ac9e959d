package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a submitted form: error flag, status code and message.
 */
public class FormResponseObject {

    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public boolean isError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
