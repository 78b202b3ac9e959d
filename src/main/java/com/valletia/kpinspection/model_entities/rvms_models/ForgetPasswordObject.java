/*
 * Carries an email address with an app version, latitude, longitude and creation date, all as
 * strings, with no validation or conversion in any setter.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class ForgetPasswordObject
{
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter runs; a setter given null stores null.
     */
    private String Email = "";
    private String App_Version = "";
    private String lat = "";
    private String lng = "";
    private String date_created = "";


    public String getApp_Version() {
        return App_Version;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getEmail() {
        return Email;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
