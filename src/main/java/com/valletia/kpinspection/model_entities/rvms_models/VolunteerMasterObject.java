/*
 * Holds six lists of reference records for education, occupation, district, tehsil, relation and
 * blood group, extending MessageMainObject. Each list starts empty, getters return the live list
 * rather than a copy, and setters store the caller's list by reference.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import java.util.ArrayList;

public class VolunteerMasterObject extends MessageMainObject
{
    private ArrayList<EducationObject> education = new ArrayList<>();
    private ArrayList<OccupationObject> occupation = new ArrayList<>();
    private ArrayList<DistrictObject> district = new ArrayList<>();
    /**
     * Tehsil entries carry a district_id, but no code here relates them to the district list, so
     * any filtering by district is left to the caller.
     */
    private ArrayList<TehsilObject> tehsil = new ArrayList<>();
    private ArrayList<RelationObject> relation = new ArrayList<>();
    private ArrayList<BloodGroupObject> blood_group = new ArrayList<>();


    public ArrayList<BloodGroupObject> getBlood_group() {
        return blood_group;
    }

    public ArrayList<DistrictObject> getDistrict() {
        return district;
    }

    public ArrayList<EducationObject> getEducation() {
        return education;
    }

    public ArrayList<OccupationObject> getOccupation() {
        return occupation;
    }

    public ArrayList<RelationObject> getRelation() {
        return relation;
    }

    public ArrayList<TehsilObject> getTehsil() {
        return tehsil;
    }

    /**
     * Passing null replaces the empty default, after which the getter returns null; the other list
     * setters behave the same way.
     */
    public void setBlood_group(ArrayList<BloodGroupObject> blood_group) {
        this.blood_group = blood_group;
    }

    public void setDistrict(ArrayList<DistrictObject> district) {
        this.district = district;
    }

    public void setEducation(ArrayList<EducationObject> education) {
        this.education = education;
    }

    public void setOccupation(ArrayList<OccupationObject> occupation) {
        this.occupation = occupation;
    }

    public void setRelation(ArrayList<RelationObject> relation) {
        this.relation = relation;
    }

    public void setTehsil(ArrayList<TehsilObject> tehsil) {
        this.tehsil = tehsil;
    }
}
