/*
 * Holds the admin id, method name and one-time code for an OTP request. The fields are public and
 * also have accessors, so callers may read or set them either way.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

public class PostObjectOTP {

    public String getAdmin_id() {
        return admin_id;
    }

    public String getMethod() {
        return method;
    }

    public String getOtp() {
        return otp;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String admin_id;
    public String method;
    public String otp;
}
