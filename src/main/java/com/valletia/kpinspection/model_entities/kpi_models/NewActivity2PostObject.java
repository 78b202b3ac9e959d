/*
 * Holds one submission as strings and an InspectionPicObject picture list, set and read through
 * plain accessors. With no SerializedName annotations, a default Gson mapping keys each value by
 * its Java field name, underscores included, so renaming a field also renames its key.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import java.util.ArrayList;

public class NewActivity2PostObject {


    private String iarc_arc_id;
    private String iarc_center_type;
    private String iarc_geotag;
    private String iarc_qanungoi_id;
    /**
     * Counts are held as strings, so nothing here parses them or checks that they are
     * non-negative.
     */
    private String iarc_number_of_missing_mutation;
    private String iarc_number_of_pending_mutations;
    private String iarc_number_of_pending_khewat_mutation_issues;
    /**
     * Starts as an empty list so a new object already has somewhere to add pictures;
     * setIarc_picture replaces it with the caller's own list, not a copy.
     */
    private ArrayList<InspectionPicObject> iarc_picture = new ArrayList<InspectionPicObject>();
    private String iarc_creation_datetime;
    private String admin_id;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    /**
     * action_id is declared below these methods; Java lets a method use a field declared later in
     * the class body.
     */
    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    private String action_id;

    /**
     * No initial value, so it stays null until setMethod runs.
     */
    private String method;



    public String getIarc_arc_id() {
        return iarc_arc_id;
    }

    public String getIarc_center_type() {
        return iarc_center_type;
    }

    public String getIarc_creation_datetime() {
        return iarc_creation_datetime;
    }

    public String getIarc_geotag() {
        return iarc_geotag;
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

    /**
     * Returns the live list, so additions made through it change what this object carries.
     */
    public ArrayList<InspectionPicObject> getIarc_picture() {
        return iarc_picture;
    }

    public String getIarc_qanungoi_id() {
        return iarc_qanungoi_id;
    }

    public String getMethod() {
        return method;
    }

    public void setIarc_arc_id(String iarc_arc_id) {
        this.iarc_arc_id = iarc_arc_id;
    }

    public void setIarc_center_type(String iarc_center_type) {
        this.iarc_center_type = iarc_center_type;
    }

    public void setIarc_creation_datetime(String iarc_creation_datetime) {
        this.iarc_creation_datetime = iarc_creation_datetime;
    }

    public void setIarc_geotag(String iarc_geotag) {
        this.iarc_geotag = iarc_geotag;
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

    public void setIarc_picture(ArrayList<InspectionPicObject> iarc_picture) {
        this.iarc_picture = iarc_picture;
    }

    public void setIarc_qanungoi_id(String iarc_qanungoi_id) {
        this.iarc_qanungoi_id = iarc_qanungoi_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
