/*
 * Maps a JSON reply envelope through Gson: an error flag, a message, a status and an
 * inspection_arc_list Data payload whose iarcs elements are Iarc objects carrying pictures and
 * update fields.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionARCLlistResponseInfo implements Serializable {


    private static final long serialVersionUID = -924560300572510725L;

    @SerializedName("data")
    private Data data;

    /**
     * Boxed fields stay null when their keys are missing, so compare with Boolean.TRUE or check
     * for null instead of unboxing.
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
