/*
 * Plain holder for a campaign post, keeping the campaign id, volunteer id, longitude, latitude,
 * creation date and version code as strings. It has only the implicit default constructor and no
 * Parcelable support, so it is filled through setters.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class EmergancyCampaignPostObject {

    private String CampaignId;
    private String Volunteer_id;
    /**
     * Coordinates are strings here, so callers format the numbers themselves.
     */
    private String Longitude;
    private String Latitude;
    private String Date_created;
    private String Version_code;

    public String getCampaignId() {
        return CampaignId;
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

    public String getVersion_code() {
        return Version_code;
    }

    public String getVolunteer_id() {
        return Volunteer_id;
    }

    public void setCampaignId(String campaignId) {
        CampaignId = campaignId;
    }

    public void setDate_created(String date_created) {
        Date_created = date_created;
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
