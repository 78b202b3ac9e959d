/*
 * Holds a login reply that extends MessageMainObject, with a volunteer id, a certificate string
 * and five lists of course, campaign, attendance and csp records. Getters hand out the stored list
 * itself rather than a copy, so adding to or clearing a returned list changes this object.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import java.util.ArrayList;

public class LoginResponseObject extends MessageMainObject {


    /**
     * Has no initializer, so it stays null until set, unlike certificate, which starts as "".
     */
    private String volunteer_id;

    private String certificate = "";

    /**
     * Each list starts empty, so callers can iterate without a null check unless a setter has
     * stored null.
     */
    private ArrayList<OfferedCoursesObject> OfferedCourses = new ArrayList<>();
    private ArrayList<AppliedCoursesObject> AppliedCourses = new ArrayList<>();
    private ArrayList<EmergancyCampaignObject> EmergancyCampaign = new ArrayList<>();
    private ArrayList<EmergencyAttendentObject> EmergencyAttendent = new ArrayList<>();
    private ArrayList<CspObject> csp = new ArrayList<>();

    public ArrayList<AppliedCoursesObject> getAppliedCourses() {
        return AppliedCourses;
    }

    public String getCertificate() {
        return certificate;
    }

    public ArrayList<CspObject> getCsp() {
        return csp;
    }

    public ArrayList<EmergancyCampaignObject> getEmergancyCampaign() {
        return EmergancyCampaign;
    }

    public ArrayList<EmergencyAttendentObject> getEmergencyAttendent() {
        return EmergencyAttendent;
    }

    public ArrayList<OfferedCoursesObject> getOfferedCourses() {
        return OfferedCourses;
    }

    public String getVolunteer_id() {
        return volunteer_id;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show through
     * the getters here; every list setter in this class works the same way.
     */
    public void setAppliedCourses(ArrayList<AppliedCoursesObject> appliedCourses) {
        AppliedCourses = appliedCourses;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCsp(ArrayList<CspObject> csp) {
        this.csp = csp;
    }

    public void setEmergancyCampaign(ArrayList<EmergancyCampaignObject> emergancyCampaign) {
        EmergancyCampaign = emergancyCampaign;
    }

    public void setEmergencyAttendent(ArrayList<EmergencyAttendentObject> emergencyAttendent) {
        EmergencyAttendent = emergencyAttendent;
    }

    public void setOfferedCourses(ArrayList<OfferedCoursesObject> offeredCourses) {
        OfferedCourses = offeredCourses;
    }

    public void setVolunteer_id(String volunteer_id) {
        this.volunteer_id = volunteer_id;
    }
}
