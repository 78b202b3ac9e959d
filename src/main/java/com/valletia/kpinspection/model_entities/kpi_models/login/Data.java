/*
 * Holds the payload object of the login reply, which Gson fills from JSON. It carries single
 * string values for area names and several targets, one nested user object, and many lists of
 * lookup records. Gson matches each field to the JSON key in its @SerializedName annotation, so a
 * Java name can differ from its key. Nothing here validates or combines values, and any key
 * missing from the JSON leaves its field null. The class implements Serializable, but Java
 * serialization of a whole instance works only when every nested object and list element is
 * serializable too.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class Data implements Serializable {

    /**
     * Kept as a String even though it names a target amount. Gson reads a JSON number here as its
     * text, so 250000 arrives as "250000", and any arithmetic needs the caller to parse it first.
     */
    @SerializedName("agri_income_tax_target")
    private String agri_income_tax_target;

    /**
     * These area names are filled independently of the lists below; nothing ties districtName to
     * an entry in districts.
     */
    @SerializedName("district_name")
    private String districtName;

    @SerializedName("division_name")
    private String divisionName;

    @SerializedName("land_revenue_target")
    private String land_revenue_target;

    /**
     * Stored as plain text exactly as received; the class neither checks nor clears it.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("stamp_duty_target")
    private String stamp_duty_target;

    @SerializedName("tehsil_name")
    private String tehsilName;

    /**
     * The only nested single object. It is null when the reply has no "user" key, so callers must
     * check before dereferencing it.
     */
    @SerializedName("user")
    private User user;

    @SerializedName("water_rate_target")
    private String water_rate_target;

    /**
     * Each list starts as null rather than empty and stays null when its key is absent, so looping
     * over getDistricts() without a null check throws NullPointerException. A JSON [] gives an
     * empty list, and a JSON null gives null.
     */
    @SerializedName("districts")
    private List<District> districts = null;

    @SerializedName("divisions")
    private List<Division> divisions = null;

    @SerializedName("tehsils")
    private List<Tehsil> tehsils = null;

    @SerializedName("nature_of_violations")
    private List<NatureOfViolation> natureOfViolations = null;

    @SerializedName("arazi_record_centers")
    private List<AraziRecordCenter> araziRecordCenters = null;

    @SerializedName("arc_qanungois")
    private List<ArcQanungoi> arcQanungois = null;

    @SerializedName("markets_of_tehsils")
    private List<MarketsOfTehsil> marketsOfTehsils = null;

    @SerializedName("mandi_markets_of_tehsils")
    private List<MandiMarketsOfTehsil> mandiMarketsOfTehsils = null;

    @SerializedName("fruits")
    private List<Fruit> fruits = null;

    @SerializedName("vegetables")
    private List<Vegetable> vegetables = null;

    @SerializedName("livestocks")
    private List<Livestock> livestocks = null;

    @SerializedName("inspection_items")
    private List<InspectionItem> inspectionItems = null;

    @SerializedName("pack")
    private List<Pack> pack = null;

    @SerializedName("actions")
    @Valid
    private List<Action> actions = null;

    /**
     * Declared as ArrayList instead of List, so its getter and setter demand that concrete type.
     * Gson builds an ArrayList for this field, but a caller holding another List implementation
     * must copy it into an ArrayList before calling the setter.
     */
    @SerializedName("activity_statuses")
    @Valid
    private ArrayList<ActivityStatus> activityStatuses = null;

    @SerializedName("complaint_statuses")
    @Valid
    private ArrayList<ComplaintStatus> complaintStatuses = null;

    @SerializedName("activity_types")
    @Valid
    private List<ActivityTypes> activityTypes = null;

    @SerializedName("activity_subtypes")
    @Valid
    private List<ActivitySubTypes> activitySubTypes = null;

    /**
     * Fixed stream identifier for Java serialization. Adding or removing fields while keeping this
     * value lets old serialized data load, with the missing fields left at their defaults.
     * Changing the value makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8944166519285094837L;

    /**
     * Getters hand back the stored reference itself, so adding to or removing from a returned list
     * changes what every other holder of this Data sees.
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
     * Setters store the given reference with no copy and no null check, so passing null puts the
     * field back in its absent state.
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
