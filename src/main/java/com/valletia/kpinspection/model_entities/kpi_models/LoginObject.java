/*
 * Carries the method, username, password and app_code of a login request through plain getters and
 * setters.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

public class LoginObject {
    /**
     * Each field starts as an empty string, so its getter returns non-null until a setter stores
     * something else, null included.
     */
    private String method = "";
    private String username = "";
    private String password = "";
    private String app_code="";

    public LoginObject() {
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public String getMethod() {
        return method;
    }
    public void setMethod(String method) {
        this.method = method;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
