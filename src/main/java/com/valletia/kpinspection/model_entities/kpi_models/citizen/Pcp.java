/*
 * One record of the citizen pcps array, filled by Gson from the JSON keys named in each
 * @SerializedName and read back through plain getters. Every value, counts and timestamps
 * included, is kept as a String, so no parsing or validation happens here. A field whose key is
 * absent from the JSON stays null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.citizen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pcp implements Serializable {

    /**
     * Static, so Gson leaves it out of JSON; it only fixes the Java serialization identity, and
     * changing it makes previously serialized instances fail to read.
     */
    private static final long serialVersionUID = 7896061345439651501L;

    /**
     * Kept as the raw timestamp text; no format is enforced here, so any parsing belongs to the
     * caller.
     */
    @SerializedName("pcp_creation_datetime")
    private String pcpCreationDatetime;

    /**
     * The annotation string must match the server key letter for letter, spelling included;
     * renaming the Java field is harmless, but editing the string silently breaks the mapping and
     * leaves the field null.
     */
    @SerializedName("pcp_esclated_complaints")
    private String pcpEsclatedComplaints;

    @SerializedName("pcp_id")
    private String pcpId;

    @SerializedName("pcp_in_process_complaints")
    private String pcpInProcessComplaints;

    @SerializedName("pcp_public_response")
    private String pcpPublicResponse;

    @SerializedName("pcp_re_opened_complaints")
    private String pcpReOpenedComplaints;

    @SerializedName("pcp_resolved_complaints")
    private String pcpResolvedComplaints;

    @SerializedName("pcp_super_esclated_complaints")
    private String pcpSuperEsclatedComplaints;

    @SerializedName("pcp_tehsil_id")
    private String pcpTehsilId;

    /**
     * Counts such as this arrive as text, and Gson also accepts a JSON number here and stores its
     * digits, so callers must parse before summing; Integer.parseInt throws NumberFormatException
     * on null or non-numeric text.
     */
    @SerializedName("pcp_total_complaints")
    private String pcpTotalComplaints;

    @SerializedName("pcp_updation_datetime")
    private String pcpUpdationDatetime;

    @SerializedName("pcp_user_id")
    private String pcpUserId;

    public String getPcpCreationDatetime() {
        return pcpCreationDatetime;
    }

    public String getPcpEsclatedComplaints() {
        return pcpEsclatedComplaints;
    }

    public String getPcpId() {
        return pcpId;
    }

    public String getPcpInProcessComplaints() {
        return pcpInProcessComplaints;
    }

    public String getPcpPublicResponse() {
        return pcpPublicResponse;
    }

    public String getPcpReOpenedComplaints() {
        return pcpReOpenedComplaints;
    }

    public String getPcpResolvedComplaints() {
        return pcpResolvedComplaints;
    }

    public String getPcpSuperEsclatedComplaints() {
        return pcpSuperEsclatedComplaints;
    }

    public String getPcpTehsilId() {
        return pcpTehsilId;
    }

    public String getPcpTotalComplaints() {
        return pcpTotalComplaints;
    }

    public String getPcpUpdationDatetime() {
        return pcpUpdationDatetime;
    }

    public String getPcpUserId() {
        return pcpUserId;
    }

    public void setPcpCreationDatetime(String pcpCreationDatetime) {
        this.pcpCreationDatetime = pcpCreationDatetime;
    }

    public void setPcpEsclatedComplaints(String pcpEsclatedComplaints) {
        this.pcpEsclatedComplaints = pcpEsclatedComplaints;
    }

    public void setPcpId(String pcpId) {
        this.pcpId = pcpId;
    }

    public void setPcpInProcessComplaints(String pcpInProcessComplaints) {
        this.pcpInProcessComplaints = pcpInProcessComplaints;
    }

    public void setPcpPublicResponse(String pcpPublicResponse) {
        this.pcpPublicResponse = pcpPublicResponse;
    }

    public void setPcpReOpenedComplaints(String pcpReOpenedComplaints) {
        this.pcpReOpenedComplaints = pcpReOpenedComplaints;
    }

    public void setPcpResolvedComplaints(String pcpResolvedComplaints) {
        this.pcpResolvedComplaints = pcpResolvedComplaints;
    }

    public void setPcpSuperEsclatedComplaints(String pcpSuperEsclatedComplaints) {
        this.pcpSuperEsclatedComplaints = pcpSuperEsclatedComplaints;
    }

    public void setPcpTehsilId(String pcpTehsilId) {
        this.pcpTehsilId = pcpTehsilId;
    }

    public void setPcpTotalComplaints(String pcpTotalComplaints) {
        this.pcpTotalComplaints = pcpTotalComplaints;
    }

    public void setPcpUpdationDatetime(String pcpUpdationDatetime) {
        this.pcpUpdationDatetime = pcpUpdationDatetime;
    }

    public void setPcpUserId(String pcpUserId) {
        this.pcpUserId = pcpUserId;
    }


}
