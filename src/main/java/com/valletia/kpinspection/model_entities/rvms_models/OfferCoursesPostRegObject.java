/*
 * Gathers the values for a course registration request: volunteer id, course and announcement ids,
 * version code, creation date, coordinates and meet_critaria, all kept as plain strings.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class OfferCoursesPostRegObject
{
    /**
     * No field has an initializer, so every getter returns null until set, unlike the empty-string
     * defaults in ForgetPasswordObject and RegistrationFormObject.
     */
    private String Volunteer_id;
    private String course_annouc_id;
    private String course_id;
    private String Version_code;
    private String Date_created;
    /**
     * Coordinates are stored as the text given; nothing here parses them or checks their range, so
     * any formatting happens before the setter is called.
     */
    private String Latitude;
    private String Longitude;
    private String meet_critaria;

    public String getCourse_annouc_id() {
        return course_annouc_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getDate_created() {
        return Date_created;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMeet_critaria() {
        return meet_critaria;
    }

    public String getVersion_code() {
        return Version_code;
    }

    public String getVolunteer_id() {
        return Volunteer_id;
    }

    public void setCourse_annouc_id(String course_annouc_id) {
        this.course_annouc_id = course_annouc_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * Field and parameter differ only in case, so the bare assignment reaches the field without
     * this; the other capitalised fields rely on the same rule.
     */
    public void setDate_created(String date_created) {
        Date_created = date_created;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMeet_critaria(String meet_critaria) {
        this.meet_critaria = meet_critaria;
    }

    public void setVersion_code(String version_code) {
        Version_code = version_code;
    }

    public void setVolunteer_id(String volunteer_id) {
        Volunteer_id = volunteer_id;
    }
}
