/*
 * Parcelable model of one emergency campaign: its id, name, nature, details, location text,
 * longitude and latitude strings, and an update date. An instance can be built empty and filled by
 * setters, or rebuilt from a Parcel. writeToParcel and the Parcel constructor handle the eight
 * strings in one shared order, so the two must change together.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import android.os.Parcel;
import android.os.Parcelable;

public class EmergancyCampaignObject implements Parcelable {

    private  String CampaignId;
    private  String EmergencyName;
    private  String NatureOfEmergency;
    private  String Details;
    private  String Location;
    /**
     * Coordinates are kept as text, with lng declared and written before lat; parse them before
     * any numeric use.
     */
    private  String lng;
    private  String lat;
    private  String DateUpdated;

    /**
     * Empty constructor for building an instance through setters; every field starts as null.
     */
    public EmergancyCampaignObject(){}
    /**
     * A Parcel holds strings without names, so a swapped pair of lines here would put lat into
     * lng, for example, with no error raised.
     */
    public EmergancyCampaignObject(Parcel in) {
        this.CampaignId= in.readString();
        this.EmergencyName= in.readString();
        this.NatureOfEmergency= in.readString();
        this.Details= in.readString();
        this.Location= in.readString();
        // same order as writeToParcel
        this.lng= in.readString();
        this.lat= in.readString();
        this.DateUpdated= in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild instances and newArray to allocate typed arrays of
     * them.
     */
    public static final Creator<EmergancyCampaignObject> CREATOR = new Creator<EmergancyCampaignObject>() {
        @Override
        public EmergancyCampaignObject createFromParcel(Parcel parcel) {
            return new EmergancyCampaignObject(parcel);
        }

        @Override
        public EmergancyCampaignObject[] newArray(int i) {
            return new EmergancyCampaignObject[i];
        }
    };

    public String getCampaignId() {
        return CampaignId;
    }

    public String getDateUpdated() {
        return DateUpdated;
    }

    public String getDetails() {
        return Details;
    }

    public String getEmergencyName() {
        return EmergencyName;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return Location;
    }

    public String getNatureOfEmergency() {
        return NatureOfEmergency;
    }

    public void setCampaignId(String campaignId) {
        CampaignId = campaignId;
    }

    public void setDateUpdated(String dateUpdated) {
        DateUpdated = dateUpdated;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public void setEmergencyName(String emergencyName) {
        EmergencyName = emergencyName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setNatureOfEmergency(String natureOfEmergency) {
        NatureOfEmergency = natureOfEmergency;
    }

    /**
     * Writes lng before lat; the flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.CampaignId);
        parcel.writeString(this.EmergencyName);
        parcel.writeString(this.NatureOfEmergency);
        parcel.writeString(this.Details);
        parcel.writeString(this.Location);
        parcel.writeString(this.lng);
        parcel.writeString(this.lat);
        parcel.writeString(this.DateUpdated);

    }
}
