/*
 * Plain holder for a feedback submission: category, creation date, details, latitude, longitude,
 * version code and volunteer id, all strings set and read through accessors. It has only the
 * implicit default constructor and no Parcelable support.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class FeedBackPostObject {

    private String Catagory;
    private String Date_created;
    private String Details;
    /**
     * Latitude and longitude are text, so callers convert numbers to strings before setting them
     * and parse them when reading.
     */
    private String Latitude;
    private String Longitude;
    private String Version_code;
    private String Volunteer_id;

    public String getCatagory() {
        return Catagory;
    }

    public String getDate_created() {
        return Date_created;
    }

    public String getDetails() {
        return Details;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getVersion_code() {
        return Version_code;
    }

    public String getVolunteer_id() {
        return Volunteer_id;
    }

    /**
     * Setters assign straight to the field with no trimming and no null check.
     */
    public void setCatagory(String catagory) {
        Catagory = catagory;
    }

    public void setDate_created(String date_created) {
        Date_created = date_created;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setVersion_code(String version_code) {
        Version_code = version_code;
    }

    public void setVolunteer_id(String volunteer_id) {
        Volunteer_id = volunteer_id;
    }
}
