/*
 * Top-level object that Gson builds from the login reply: an error flag, a numeric status, a
 * message and a user type, plus the Data payload that holds everything else.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponseInfo implements Serializable {

    @SerializedName("data")
    private Data data;

    /**
     * Boxed Boolean, so it is null when the key is missing, and writing if (getError()) then
     * throws NullPointerException on unboxing. Boolean.TRUE.equals(getError()) avoids this. The
     * Integer status behaves the same way.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    @SerializedName("usertype")
    private String usertype;

    private static final long serialVersionUID = 7067435034253093237L;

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

    public String getUsertype() {
        return usertype;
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

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
