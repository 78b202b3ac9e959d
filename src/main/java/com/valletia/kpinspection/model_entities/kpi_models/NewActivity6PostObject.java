/*
 * Models a complaint-statistics submission: total, in-process, resolved, escalated,
 * super-escalated and re-opened counts, a public response value, a geotag, method, admin id and a
 * list of pictures. Every key is pinned with @SerializedName to the same text as the field name.
 * The Java fields can be renamed without changing Gson output, as long as the annotations stay as
 * they are. Counts are Strings, so nothing here makes sure they are numeric or that the parts add
 * up to the total.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Unlike the sibling payloads, this class does not implement Serializable. Java object
 * serialization of it, or of any object holding it in a non-transient field, throws
 * NotSerializableException.
 */
public class NewActivity6PostObject
{
    @SerializedName("admin_id")
    private String admin_id;
    @SerializedName("method")
    private String method;
    @SerializedName("pcp_esclated_complaints")
    private String pcp_esclated_complaints;
    @SerializedName("pcp_geotag")
    private String pcp_geotag;
    @SerializedName("pcp_in_process_complaints")
    private String pcp_in_process_complaints;
    @SerializedName("pcp_public_response")
    private String pcp_public_response;
    @SerializedName("pcp_re_opened_complaints")
    private String pcp_re_opened_complaints;
    @SerializedName("pcp_resolved_complaints")
    private String pcp_resolved_complaints;
    @SerializedName("pcp_super_esclated_complaints")
    private String pcp_super_esclated_complaints;
    @SerializedName("pcp_total_complaints")
    private String pcp_total_complaints;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type. It
     * stays null until setPcp_picture is called, and a Gson instance that skips nulls then emits
     * no pcp_picture key.
     */
    @SerializedName("pcp_picture")
    private ArrayList<InspectionPicObject> pcp_picture;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getMethod() {
        return method;
    }

    public String getPcp_esclated_complaints() {
        return pcp_esclated_complaints;
    }

    public String getPcp_geotag() {
        return pcp_geotag;
    }

    public String getPcp_in_process_complaints() {
        return pcp_in_process_complaints;
    }

    public String getPcp_public_response() {
        return pcp_public_response;
    }

    public String getPcp_re_opened_complaints() {
        return pcp_re_opened_complaints;
    }

    public String getPcp_resolved_complaints() {
        return pcp_resolved_complaints;
    }

    public String getPcp_super_esclated_complaints() {
        return pcp_super_esclated_complaints;
    }

    public String getPcp_total_complaints() {
        return pcp_total_complaints;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPcp_esclated_complaints(String pcp_esclated_complaints) {
        this.pcp_esclated_complaints = pcp_esclated_complaints;
    }

    public void setPcp_geotag(String pcp_geotag) {
        this.pcp_geotag = pcp_geotag;
    }

    public void setPcp_in_process_complaints(String pcp_in_process_complaints) {
        this.pcp_in_process_complaints = pcp_in_process_complaints;
    }

    public void setPcp_public_response(String pcp_public_response) {
        this.pcp_public_response = pcp_public_response;
    }

    public void setPcp_re_opened_complaints(String pcp_re_opened_complaints) {
        this.pcp_re_opened_complaints = pcp_re_opened_complaints;
    }

    public void setPcp_resolved_complaints(String pcp_resolved_complaints) {
        this.pcp_resolved_complaints = pcp_resolved_complaints;
    }

    public void setPcp_super_esclated_complaints(String pcp_super_esclated_complaints) {
        this.pcp_super_esclated_complaints = pcp_super_esclated_complaints;
    }

    public void setPcp_picture(ArrayList<InspectionPicObject> pcp_picture) {
        this.pcp_picture = pcp_picture;
    }

    public void setPcp_total_complaints(String pcp_total_complaints) {
        this.pcp_total_complaints = pcp_total_complaints;
    }
}
