/*
 * Holds one assignment record nested inside a Complaint's "assignment" list, decoded by Gson with
 * each field bound by its @SerializedName key. All values are kept as raw Strings. Its photos come
 * from the JSON key "after_pictures" into the evidencePictures field as EvidencePictures objects.
 * The getters for that list and for the action text replace null with empty values.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Assignment implements Serializable {

    @SerializedName("complaint_status_name")
    public String complaintStatusName;
    /**
     * The JSON key is "after_pictures" while the Java name is evidencePictures, so a search by one
     * name will not find the other.
     */
    @SerializedName("after_pictures")
    public List<EvidencePictures> evidencePictures;
    @SerializedName("kca_action_datetime")
    public String kcaActionDateTime;
    @SerializedName("kca_action_lat_long")
    public String kcaActionLatLong;
    @SerializedName("kca_action_taken")
    public String kcaActionTaken;
    @SerializedName("kca_dr_id")
    public String kcaDrId;
    @SerializedName("kca_id")
    public String kcaId;
    @SerializedName("kca_status_id")
    public String kcaStatusId;
    @SerializedName("kcs_compliant_id")
    public String kcsCompliantId;
    @SerializedName("kcs_user_id")
    public String kcsUserId;

    public String getComplaintStatusName() {
        return complaintStatusName;
    }

    /**
     * Returns a fresh empty ArrayList when the list is null; it is not stored back, so additions
     * to that result are dropped. A non-null list is returned as the same instance, so edits to it
     * stick.
     */
    public List<EvidencePictures> getEvidencePictures() {
        if (evidencePictures == null)
            return new ArrayList<>();
        return evidencePictures;
    }

    public String getKcaActionDateTime() {
        return kcaActionDateTime;
    }

    public String getKcaActionLatLong() {
        return kcaActionLatLong;
    }

    /**
     * Turns a null action text into "" so it can be shown directly. The public field itself can
     * still be null.
     */
    public String getKcaActionTaken() {
        if (kcaActionTaken == null)
            return "";
        return kcaActionTaken;
    }

    public String getKcaDrId() {
        return kcaDrId;
    }

    public String getKcaId() {
        return kcaId;
    }

    public String getKcaStatusId() {
        return kcaStatusId;
    }

    public String getKcsCompliantId() {
        return kcsCompliantId;
    }

    public String getKcsUserId() {
        return kcsUserId;
    }

    public void setComplaintStatusName(String complaintStatusName) {
        this.complaintStatusName = complaintStatusName;
    }

    public void setEvidencePictures(List<EvidencePictures> evidencePictures) {
        this.evidencePictures = evidencePictures;
    }

    public void setKcaActionDateTime(String kcaActionDateTime) {
        this.kcaActionDateTime = kcaActionDateTime;
    }

    public void setKcaActionLatLong(String kcaActionLatLong) {
        this.kcaActionLatLong = kcaActionLatLong;
    }

    public void setKcaActionTaken(String kcaActionTaken) {
        this.kcaActionTaken = kcaActionTaken;
    }

    public void setKcaDrId(String kcaDrId) {
        this.kcaDrId = kcaDrId;
    }

    public void setKcaId(String kcaId) {
        this.kcaId = kcaId;
    }

    public void setKcaStatusId(String kcaStatusId) {
        this.kcaStatusId = kcaStatusId;
    }

    public void setKcsCompliantId(String kcsCompliantId) {
        this.kcsCompliantId = kcsCompliantId;
    }

    public void setKcsUserId(String kcsUserId) {
        this.kcsUserId = kcsUserId;
    }
}
