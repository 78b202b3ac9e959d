package com.valletia.kpinspection.model_entities.kpi_models.sync;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope every post gets: error flag, status code and message.
 */
public class SyncResponseInfo {

    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public boolean getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
