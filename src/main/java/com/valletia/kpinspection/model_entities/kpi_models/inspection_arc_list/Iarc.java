/*
 * One element of the iarcs array read through InspectionARCLlistResponseInfo, carrying the same
 * fourteen keys as Inspection plus an updater, an update time and a picture list. Gson maps each
 * key named in @SerializedName to its field, so the Java names may change freely while the
 * annotation strings must stay equal to the server keys. Most values are text; three are typed
 * Object and one is a list of strings. Nothing here parses or checks values, and any absent key
 * leaves its field null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Iarc implements Serializable {


    /**
     * Static, so Gson skips it; it pins the Java serialization identity, and changing it makes
     * earlier serialized instances fail to read.
     */
    private static final long serialVersionUID = -9090030043809560500L;

    @SerializedName("arc_name")
    private String arcName;

    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number a Double, an object a map, an array a list, and null stays null; callers must check
     * the type before casting.
     */
    @SerializedName("arc_qanungoi_address")
    private Object arcQanungoiAddress;

    @SerializedName("iarc_actions")
    private String iarcActions;

    @SerializedName("iarc_arc_id")
    private String iarcArcId;

    @SerializedName("iarc_center_type")
    private String iarcCenterType;

    @SerializedName("iarc_created_by_id")
    private String iarcCreatedById;

    @SerializedName("iarc_creation_datetime")
    private String iarcCreationDatetime;

    @SerializedName("iarc_geotag")
    private String iarcGeotag;

    @SerializedName("iarc_id")
    private String iarcId;

    /**
     * Counts are text; a JSON number is also accepted and stored as its digits, so parse before
     * arithmetic and expect NumberFormatException on null or non-numeric text.
     */
    @SerializedName("iarc_number_of_missing_mutation")
    private String iarcNumberOfMissingMutation;

    @SerializedName("iarc_number_of_pending_khewat_mutation_issues")
    private String iarcNumberOfPendingKhewatMutationIssues;

    @SerializedName("iarc_number_of_pending_mutations")
    private String iarcNumberOfPendingMutations;

    @SerializedName("iarc_qanungoi_id")
    private String iarcQanungoiId;

    @SerializedName("iarc_tehsil_id")
    private String iarcTehsilId;

    /**
     * Like arcQanungoiAddress, this and the next field take whatever Java type matches the JSON
     * value, so test with instanceof before casting.
     */
    @SerializedName("iarc_updated_by_id")
    private Object iarcUpdatedById;

    @SerializedName("iarc_updation_datetime")
    private Object iarcUpdationDatetime;

    /**
     * Each JSON array element becomes one String; the field is null when the key is absent, so
     * check before iterating.
     */
    @SerializedName("iarc_pictures")
    private List<String> iarcPictures = null;

    public String getArcName() {
        return arcName;
    }

    public Object getArcQanungoiAddress() {
        return arcQanungoiAddress;
    }

    public String getIarcActions() {
        return iarcActions;
    }

    public String getIarcArcId() {
        return iarcArcId;
    }

    public String getIarcCenterType() {
        return iarcCenterType;
    }

    public String getIarcCreatedById() {
        return iarcCreatedById;
    }

    public String getIarcCreationDatetime() {
        return iarcCreationDatetime;
    }

    public String getIarcGeotag() {
        return iarcGeotag;
    }

    public String getIarcId() {
        return iarcId;
    }

    public String getIarcNumberOfMissingMutation() {
        return iarcNumberOfMissingMutation;
    }

    public String getIarcNumberOfPendingKhewatMutationIssues() {
        return iarcNumberOfPendingKhewatMutationIssues;
    }

    public String getIarcNumberOfPendingMutations() {
        return iarcNumberOfPendingMutations;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getIarcPictures() {
        return iarcPictures;
    }

    public String getIarcQanungoiId() {
        return iarcQanungoiId;
    }

    public String getIarcTehsilId() {
        return iarcTehsilId;
    }

    public Object getIarcUpdatedById() {
        return iarcUpdatedById;
    }

    public Object getIarcUpdationDatetime() {
        return iarcUpdationDatetime;
    }

    public void setArcName(String arcName) {
        this.arcName = arcName;
    }

    public void setArcQanungoiAddress(Object arcQanungoiAddress) {
        this.arcQanungoiAddress = arcQanungoiAddress;
    }

    public void setIarcActions(String iarcActions) {
        this.iarcActions = iarcActions;
    }

    public void setIarcArcId(String iarcArcId) {
        this.iarcArcId = iarcArcId;
    }

    public void setIarcCenterType(String iarcCenterType) {
        this.iarcCenterType = iarcCenterType;
    }

    public void setIarcCreatedById(String iarcCreatedById) {
        this.iarcCreatedById = iarcCreatedById;
    }

    public void setIarcCreationDatetime(String iarcCreationDatetime) {
        this.iarcCreationDatetime = iarcCreationDatetime;
    }

    public void setIarcGeotag(String iarcGeotag) {
        this.iarcGeotag = iarcGeotag;
    }

    public void setIarcId(String iarcId) {
        this.iarcId = iarcId;
    }

    public void setIarcNumberOfMissingMutation(String iarcNumberOfMissingMutation) {
        this.iarcNumberOfMissingMutation = iarcNumberOfMissingMutation;
    }

    public void setIarcNumberOfPendingKhewatMutationIssues(String iarcNumberOfPendingKhewatMutationIssues) {
        this.iarcNumberOfPendingKhewatMutationIssues = iarcNumberOfPendingKhewatMutationIssues;
    }

    public void setIarcNumberOfPendingMutations(String iarcNumberOfPendingMutations) {
        this.iarcNumberOfPendingMutations = iarcNumberOfPendingMutations;
    }

    public void setIarcPictures(List<String> iarcPictures) {
        this.iarcPictures = iarcPictures;
    }

    public void setIarcQanungoiId(String iarcQanungoiId) {
        this.iarcQanungoiId = iarcQanungoiId;
    }

    public void setIarcTehsilId(String iarcTehsilId) {
        this.iarcTehsilId = iarcTehsilId;
    }

    public void setIarcUpdatedById(Object iarcUpdatedById) {
        this.iarcUpdatedById = iarcUpdatedById;
    }

    public void setIarcUpdationDatetime(Object iarcUpdationDatetime) {
        this.iarcUpdationDatetime = iarcUpdationDatetime;
    }

}
