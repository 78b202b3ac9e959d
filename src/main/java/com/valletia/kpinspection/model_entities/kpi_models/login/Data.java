package com.valletia.kpinspection.model_entities.kpi_models.login;

import c.c.b.z.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * Payload of the login response: the user's location names, revenue targets and lookup lists.
 * Every field starts null and keeps whatever its setter was given, so an absent value reads back
 * as null, never as an empty list or an empty string.
 */
public class Data implements Serializable {

    /**
     * The four targets are kept as text. Nothing here parses or checks them, so callers that need
     * numbers must convert them and handle text that is not numeric.
     */
    @b_2("agri_income_tax_target")
    private String agri_income_tax_target;

    @b_2("district_name")
    private String districtName;

    @b_2("division_name")
    private String divisionName;

    @b_2("land_revenue_target")
    private String land_revenue_target;

    @b_2("otp")
    private String otp;

    @b_2("stamp_duty_target")
    private String stamp_duty_target;

    @b_2("tehsil_name")
    private String tehsilName;

    /**
     * Null when not supplied, so callers must check it before dereferencing.
     */
    @b_2("user")
    private User user;

    @b_2("water_rate_target")
    private String water_rate_target;

    /**
     * Lists are left null rather than empty, so any loop over a getter must check for null first.
     */
    @b_2("districts")
    private List<District> districts = null;

    @b_2("divisions")
    private List<Division> divisions = null;

    @b_2("tehsils")
    private List<Tehsil> tehsils = null;

    @b_2("nature_of_violations")
    private List<NatureOfViolation> natureOfViolations = null;

    @b_2("arazi_record_centers")
    private List<AraziRecordCenter> araziRecordCenters = null;

    @b_2("arc_qanungois")
    private List<ArcQanungoi> arcQanungois = null;

    @b_2("markets_of_tehsils")
    private List<MarketsOfTehsil> marketsOfTehsils = null;

    @b_2("mandi_markets_of_tehsils")
    private List<MandiMarketsOfTehsil> mandiMarketsOfTehsils = null;

    @b_2("fruits")
    private List<Fruit> fruits = null;

    @b_2("vegetables")
    private List<Vegetable> vegetables = null;

    @b_2("livestocks")
    private List<Livestock> livestocks = null;

    @b_2("inspection_items")
    private List<InspectionItem> inspectionItems = null;

    @b_2("pack")
    private List<Pack> pack = null;

    /**
     * Valid makes a validator that checks this object also check each element of the list. The
     * lists without it are not descended into.
     */
    @b_2("actions")
    @Valid
    private List<Action> actions = null;

    /**
     * Declared as ArrayList, not List, so the setter accepts only an ArrayList. Changing the type
     * changes the accessor signatures for every caller.
     */
    @b_2("activity_statuses")
    @Valid
    private ArrayList<ActivityStatus> activityStatuses = null;

    @b_2("complaint_statuses")
    @Valid
    private ArrayList<ComplaintStatus> complaintStatuses = null;

    @b_2("activity_types")
    @Valid
    private List<ActivityTypes> activityTypes = null;

    @b_2("activity_subtypes")
    @Valid
    private List<ActivitySubTypes> activitySubTypes = null;

    /**
     * Keep this fixed while the fields stay compatible. Changing it makes instances serialized
     * earlier fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = -8944166519285094837L;

    /**
     * Getters return the stored list itself, not a copy, so changes a caller makes to it are seen
     * through this object.
     */
    public List<Action> getActions() {
        return actions;
    }

    public ArrayList<ActivityStatus> getActivityStatuses() {
        return activityStatuses;
    }

    public List<ActivitySubTypes> getActivitySubTypes() {
        return activitySubTypes;
    }

    public List<ActivityTypes> getActivityTypes() {
        return activityTypes;
    }

    public String getAgri_income_tax_target() {
        return agri_income_tax_target;
    }

    public List<AraziRecordCenter> getAraziRecordCenters() {
        return araziRecordCenters;
    }

    public List<ArcQanungoi> getArcQanungois() {
        return arcQanungois;
    }

    public ArrayList<ComplaintStatus> getComplaintStatuses() {
        return complaintStatuses;
    }

    public String getDistrictName() {
        return districtName;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public List<Division> getDivisions() {
        return divisions;
    }

    public List<Fruit> getFruits() {
        return fruits;
    }

    public List<InspectionItem> getInspectionItems() {
        return inspectionItems;
    }

    public String getLand_revenue_target() {
        return land_revenue_target;
    }

    public List<Livestock> getLivestocks() {
        return livestocks;
    }

    public List<MandiMarketsOfTehsil> getMandiMarketsOfTehsils() {
        return mandiMarketsOfTehsils;
    }

    public List<MarketsOfTehsil> getMarketsOfTehsils() {
        return marketsOfTehsils;
    }

    public List<NatureOfViolation> getNatureOfViolations() {
        return natureOfViolations;
    }

    public String getOtp() {
        return otp;
    }

    public List<Pack> getPack() {
        return pack;
    }

    public String getStamp_duty_target() {
        return stamp_duty_target;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public List<Tehsil> getTehsils() {
        return tehsils;
    }

    public User getUser() {
        return user;
    }

    public List<Vegetable> getVegetables() {
        return vegetables;
    }

    public String getWater_rate_target() {
        return water_rate_target;
    }

    /**
     * Setters store the reference as given, including null. A later change to the caller's list
     * shows up here too.
     */
    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setActivityStatuses(ArrayList<ActivityStatus> activityStatuses) {
        this.activityStatuses = activityStatuses;
    }

    public void setActivitySubTypes(List<ActivitySubTypes> activitySubTypes) {
        this.activitySubTypes = activitySubTypes;
    }

    public void setActivityTypes(List<ActivityTypes> activityTypes) {
        this.activityTypes = activityTypes;
    }

    public void setAgri_income_tax_target(String agri_income_tax_target) {
        this.agri_income_tax_target = agri_income_tax_target;
    }

    public void setAraziRecordCenters(List<AraziRecordCenter> araziRecordCenters) {
        this.araziRecordCenters = araziRecordCenters;
    }

    public void setArcQanungois(List<ArcQanungoi> arcQanungois) {
        this.arcQanungois = arcQanungois;
    }

    public void setComplaintStatuses(ArrayList<ComplaintStatus> complaintStatuses) {
        this.complaintStatuses = complaintStatuses;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setDivisions(List<Division> divisions) {
        this.divisions = divisions;
    }

    public void setFruits(List<Fruit> fruits) {
        this.fruits = fruits;
    }

    public void setInspectionItems(List<InspectionItem> inspectionItems) {
        this.inspectionItems = inspectionItems;
    }

    public void setLand_revenue_target(String land_revenue_target) {
        this.land_revenue_target = land_revenue_target;
    }

    public void setLivestocks(List<Livestock> livestocks) {
        this.livestocks = livestocks;
    }

    public void setMandiMarketsOfTehsils(List<MandiMarketsOfTehsil> mandiMarketsOfTehsils) {
        this.mandiMarketsOfTehsils = mandiMarketsOfTehsils;
    }

    public void setMarketsOfTehsils(List<MarketsOfTehsil> marketsOfTehsils) {
        this.marketsOfTehsils = marketsOfTehsils;
    }

    public void setNatureOfViolations(List<NatureOfViolation> natureOfViolations) {
        this.natureOfViolations = natureOfViolations;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPack(List<Pack> pack) {
        this.pack = pack;
    }

    public void setStamp_duty_target(String stamp_duty_target) {
        this.stamp_duty_target = stamp_duty_target;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public void setTehsils(List<Tehsil> tehsils) {
        this.tehsils = tehsils;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVegetables(List<Vegetable> vegetables) {
        this.vegetables = vegetables;
    }

    public void setWater_rate_target(String water_rate_target) {
        this.water_rate_target = water_rate_target;
    }
}
