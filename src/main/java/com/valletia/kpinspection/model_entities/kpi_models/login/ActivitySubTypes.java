/*
 * Gson model for one activity subtype: twelve String fields covering its id, a type id, its name,
 * two orderings, input type and labels, mode, radio caption, status and steps. Each field's JSON
 * key comes from its @SerializedName, so the Java names can change without touching parsing, but
 * the annotation strings must match the server's keys character for character. No serialVersionUID
 * is declared, so Java serialization computes one from the class shape, and any field change
 * breaks reading older serialized objects.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are public, so callers can read or write them without the
 * accessors; every value, including ids and orders, is a String.
 */
public class ActivitySubTypes implements Serializable
{

    /**
     * Read from activity_status_order, not from a subtype key, and kept apart from
     * activitySubtypeOrder; the two orders are separate values.
     */
    @SerializedName("activity_status_order")
    public String activityStatusOrder;
    @SerializedName("activity_subtype_id")
    public String activitySubtypeId;
    /**
     * The key keeps the spelling lebel; changing the annotation means the label is no longer found
     * and stays null.
     */
    @SerializedName("activity_subtype_input_lebel_1")
    public String activitySubtypeInputLebel1;
    @SerializedName("activity_subtype_input_lebel_2")
    public String activitySubtypeInputLebel2;
    @SerializedName("activity_subtype_input_type")
    public String activitySubtypeInputType;
    @SerializedName("activity_subtype_mode")
    public String activitySubtypeMode;
    @SerializedName("activity_subtype_name")
    public String activitySubtypeName;
    /**
     * Sorting subtypes by this String compares text, so "2" follows "10". Integer.parseInt gives
     * numeric order but throws NumberFormatException on an empty or non-digit value.
     */
    @SerializedName("activity_subtype_order")
    public String activitySubtypeOrder;
    @SerializedName("activity_subtype_radio_caption")
    public String activitySubtypeRadioCaption;
    @SerializedName("activity_subtype_status")
    public String activitySubtypeStatus;
    /**
     * Steps arrive as one String; any count or list it encodes is left to callers to parse.
     */
    @SerializedName("activity_subtype_steps")
    public String activitySubtypeSteps;
    /**
     * A null here means the JSON had no activity_subtype_type_id key or had an explicit null; Gson
     * does not tell the two apart.
     */
    @SerializedName("activity_subtype_type_id")
    public String activitySubtypeTypeId;

    public String getActivityStatusOrder() {
        return activityStatusOrder;
    }

    public String getActivitySubtypeId() {
        return activitySubtypeId;
    }

    public String getActivitySubtypeInputLebel1() {
        return activitySubtypeInputLebel1;
    }

    public String getActivitySubtypeInputLebel2() {
        return activitySubtypeInputLebel2;
    }

    public String getActivitySubtypeInputType() {
        return activitySubtypeInputType;
    }

    public String getActivitySubtypeMode() {
        return activitySubtypeMode;
    }

    public String getActivitySubtypeName() {
        return activitySubtypeName;
    }

    public String getActivitySubtypeOrder() {
        return activitySubtypeOrder;
    }

    public String getActivitySubtypeRadioCaption() {
        return activitySubtypeRadioCaption;
    }

    public String getActivitySubtypeStatus() {
        return activitySubtypeStatus;
    }

    public String getActivitySubtypeSteps() {
        return activitySubtypeSteps;
    }

    public String getActivitySubtypeTypeId() {
        return activitySubtypeTypeId;
    }

    public void setActivityStatusOrder(String activityStatusOrder) {
        this.activityStatusOrder = activityStatusOrder;
    }

    public void setActivitySubtypeId(String activitySubtypeId) {
        this.activitySubtypeId = activitySubtypeId;
    }

    public void setActivitySubtypeInputLebel1(String activitySubtypeInputLebel1) {
        this.activitySubtypeInputLebel1 = activitySubtypeInputLebel1;
    }

    public void setActivitySubtypeInputLebel2(String activitySubtypeInputLebel2) {
        this.activitySubtypeInputLebel2 = activitySubtypeInputLebel2;
    }

    public void setActivitySubtypeInputType(String activitySubtypeInputType) {
        this.activitySubtypeInputType = activitySubtypeInputType;
    }

    public void setActivitySubtypeMode(String activitySubtypeMode) {
        this.activitySubtypeMode = activitySubtypeMode;
    }

    public void setActivitySubtypeName(String activitySubtypeName) {
        this.activitySubtypeName = activitySubtypeName;
    }

    public void setActivitySubtypeOrder(String activitySubtypeOrder) {
        this.activitySubtypeOrder = activitySubtypeOrder;
    }

    public void setActivitySubtypeRadioCaption(String activitySubtypeRadioCaption) {
        this.activitySubtypeRadioCaption = activitySubtypeRadioCaption;
    }

    public void setActivitySubtypeStatus(String activitySubtypeStatus) {
        this.activitySubtypeStatus = activitySubtypeStatus;
    }

    public void setActivitySubtypeSteps(String activitySubtypeSteps) {
        this.activitySubtypeSteps = activitySubtypeSteps;
    }

    public void setActivitySubtypeTypeId(String activitySubtypeTypeId) {
        this.activitySubtypeTypeId = activitySubtypeTypeId;
    }

}
