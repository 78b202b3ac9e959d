/*
 * Parcelable record of an attended emergency: name, nature, details, location, update date, an
 * attended value and remarks, all strings. Its only constructor reads a Parcel, so instances come
 * from CREATOR. The Parcel constructor and writeToParcel share one order of seven strings, and the
 * two must change together.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import android.os.Parcel;
import android.os.Parcelable;

public class EmergencyAttendentObject implements Parcelable {

    private  String EmergencyName;
    private  String NatureOfEmergency;
    private  String Details;
    private  String Location;
    private  String DateUpdated;
    /**
     * Held as a string, not a boolean; whatever text it contains is passed through unchanged.
     */
    private  String emergency_attended;
    private  String other_remarks;

    /**
     * Reads EmergencyName through other_remarks in exactly the order writeToParcel writes them;
     * moving any line shifts each later value into the wrong field.
     */
    public EmergencyAttendentObject(Parcel in) {
        this.EmergencyName= in.readString();
        this.NatureOfEmergency= in.readString();
        this.Details= in.readString();
        this.Location= in.readString();
        this.DateUpdated= in.readString();
        this.emergency_attended= in.readString();
        this.other_remarks= in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of
     * them. Because no other constructor exists, this is the only route to an object.
     */
    public static final Creator<EmergencyAttendentObject> CREATOR = new Creator<EmergencyAttendentObject>() {
        @Override
        public EmergencyAttendentObject createFromParcel(Parcel parcel) {
            return new EmergencyAttendentObject(parcel);
        }

        @Override
        public EmergencyAttendentObject[] newArray(int i) {
            return new EmergencyAttendentObject[i];
        }
    };

    public String getDateUpdated() {
        return DateUpdated;
    }

    public String getEmergency_attended() {
        return emergency_attended;
    }

    public String getDetails() {
        return Details;
    }

    public String getEmergencyName() {
        return EmergencyName;
    }

    public String getLocation() {
        return Location;
    }

    public String getNatureOfEmergency() {
        return NatureOfEmergency;
    }

    public String getOther_remarks() {
        return other_remarks;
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

    public void setEmergency_attended(String emergency_attended) {
        this.emergency_attended = emergency_attended;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setNatureOfEmergency(String natureOfEmergency) {
        NatureOfEmergency = natureOfEmergency;
    }

    public void setOther_remarks(String other_remarks) {
        this.other_remarks = other_remarks;
    }

    /**
     * The flags argument is ignored; a field appended here needs a matching readString at the same
     * place in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.EmergencyName);
        parcel.writeString(this.NatureOfEmergency);
        parcel.writeString(this.Details);
        parcel.writeString(this.Location);
        parcel.writeString(this.DateUpdated);
        parcel.writeString(this.emergency_attended);
        parcel.writeString(this.other_remarks);

    }
}
