/*
 * One element of the iarcs array in the inspection Data payload, holding fourteen text fields. It
 * has no @SerializedName annotations, so Gson matches each JSON key to the field with exactly that
 * Java name, which is why the fields keep the server's underscore style. Getters and setters only
 * copy references, nothing is parsed or checked, and an absent key leaves its field null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing a field changes it, and earlier serialized copies then fail to load.
 */
public class Inspection implements Serializable {

    /**
     * Renaming any field changes the JSON key Gson expects for it, so that value would no longer
     * be read and would stay null.
     */
    private String arc_name;
    /**
     * Declared as String, unlike the Object typing of the same key in Iarc, so a JSON object or
     * array under this key makes Gson throw JsonSyntaxException rather than store it.
     */
    private String arc_qanungoi_address;
    private String iarc_actions;
    private String iarc_arc_id;
    private String iarc_center_type;
    private String iarc_created_by_id;
    private String iarc_creation_datetime;
    /**
     * Stored as whatever text the server sends; splitting it into coordinates is left to callers.
     */
    private String iarc_geotag;
    private String iarc_id;
    /**
     * The three counts below are strings; a JSON number is accepted and kept as its text, so
     * convert with Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * input.
     */
    private String iarc_number_of_missing_mutation;
    private String iarc_number_of_pending_khewat_mutation_issues;
    private String iarc_number_of_pending_mutations;
    private String iarc_qanungoi_id;
    private String iarc_tehsil_id;

    public String getArc_name() {
        return arc_name;
    }

    public String getArc_qanungoi_address() {
        return arc_qanungoi_address;
    }

    public String getIarc_actions() {
        return iarc_actions;
    }

    public String getIarc_arc_id() {
        return iarc_arc_id;
    }

    public String getIarc_center_type() {
        return iarc_center_type;
    }

    public String getIarc_created_by_id() {
        return iarc_created_by_id;
    }

    public String getIarc_creation_datetime() {
        return iarc_creation_datetime;
    }

    public String getIarc_geotag() {
        return iarc_geotag;
    }

    public String getIarc_id() {
        return iarc_id;
    }

    public String getIarc_number_of_missing_mutation() {
        return iarc_number_of_missing_mutation;
    }

    public String getIarc_number_of_pending_khewat_mutation_issues() {
        return iarc_number_of_pending_khewat_mutation_issues;
    }

    public String getIarc_number_of_pending_mutations() {
        return iarc_number_of_pending_mutations;
    }

    public String getIarc_qanungoi_id() {
        return iarc_qanungoi_id;
    }

    public String getIarc_tehsil_id() {
        return iarc_tehsil_id;
    }

    public void setArc_name(String arc_name) {
        this.arc_name = arc_name;
    }

    public void setArc_qanungoi_address(String arc_qanungoi_address) {
        this.arc_qanungoi_address = arc_qanungoi_address;
    }

    public void setIarc_actions(String iarc_actions) {
        this.iarc_actions = iarc_actions;
    }

    public void setIarc_arc_id(String iarc_arc_id) {
        this.iarc_arc_id = iarc_arc_id;
    }

    public void setIarc_center_type(String iarc_center_type) {
        this.iarc_center_type = iarc_center_type;
    }

    public void setIarc_created_by_id(String iarc_created_by_id) {
        this.iarc_created_by_id = iarc_created_by_id;
    }

    public void setIarc_creation_datetime(String iarc_creation_datetime) {
        this.iarc_creation_datetime = iarc_creation_datetime;
    }

    public void setIarc_geotag(String iarc_geotag) {
        this.iarc_geotag = iarc_geotag;
    }

    public void setIarc_id(String iarc_id) {
        this.iarc_id = iarc_id;
    }

    public void setIarc_number_of_missing_mutation(String iarc_number_of_missing_mutation) {
        this.iarc_number_of_missing_mutation = iarc_number_of_missing_mutation;
    }

    public void setIarc_number_of_pending_khewat_mutation_issues(String iarc_number_of_pending_khewat_mutation_issues) {
        this.iarc_number_of_pending_khewat_mutation_issues = iarc_number_of_pending_khewat_mutation_issues;
    }

    public void setIarc_number_of_pending_mutations(String iarc_number_of_pending_mutations) {
        this.iarc_number_of_pending_mutations = iarc_number_of_pending_mutations;
    }

    public void setIarc_qanungoi_id(String iarc_qanungoi_id) {
        this.iarc_qanungoi_id = iarc_qanungoi_id;
    }

    public void setIarc_tehsil_id(String iarc_tehsil_id) {
        this.iarc_tehsil_id = iarc_tehsil_id;
    }
}
