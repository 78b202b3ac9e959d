/*
 * Collects one person's registration details: identity, contact, location, occupation, emergency
 * contact, previous training and disability, plus app version, imei, coordinates and creation
 * date. Every value is a string, and every setter stores its argument without trimming, checking
 * or converting it, so formats such as the date of birth or contact number are whatever the caller
 * supplies.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class RegistrationFormObject
{
    /**
     * All 27 fields start as "", so any getter not yet set returns an empty string rather than
     * null on a partly filled form; passing null to a setter overrides that.
     */
    private String Name = "";
    private String FatherName = "";
    private String Gender = "";
    private String Education = "";
    /**
     * Kept as text with no date parsing in this class; the same goes for date_created.
     */
    private String DateOfBirth = "";
    private String CNIC = "";
    private String Email = "";
    private String password = "";
    private String ContactNo = "";
    private String Address = "";
    private String District = "";
    private String Tehsil = "";
    private String Occupation = "";
    private String blood_group = "";
    private String EmergencyName = "";
    private String EmergencyRelation = "";
    private String EmergencyContact = "";
    private String EmergencyAddress = "";
    /**
     * PreviousTraining and PreviousTrainingDetails, like HaveAnyDisability and
     * HaveAnyDisabilityDetails, are set separately; nothing here ties a details value to its
     * companion field or clears one when the other changes.
     */
    private String PreviousTraining = "";
    private String PreviousTrainingDetails = "";
    private String HaveAnyDisability = "";
    private String HaveAnyDisabilityDetails = "";
    /**
     * These five fields are filled only through their own setters, like the rest; the class never
     * sets them itself.
     */
    private String App_Version = "";
    private String imei = "";
    private String lat = "";
    private String lng = "";
    private String date_created = "";


    /**
     * Getters return the stored reference directly; String is immutable, so callers cannot alter
     * the form through a returned value.
     */
    public String getAddress() {
        return Address;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public String getCNIC() {
        return CNIC;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDistrict() {
        return District;
    }

    public String getEducation() {
        return Education;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmergencyAddress() {
        return EmergencyAddress;
    }

    public String getEmergencyContact() {
        return EmergencyContact;
    }

    public String getEmergencyName() {
        return EmergencyName;
    }

    public String getEmergencyRelation() {
        return EmergencyRelation;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getGender() {
        return Gender;
    }

    public String getHaveAnyDisability() {
        return HaveAnyDisability;
    }

    public String getHaveAnyDisabilityDetails() {
        return HaveAnyDisabilityDetails;
    }

    public String getImei() {
        return imei;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return Name;
    }

    public String getOccupation() {
        return Occupation;
    }

    public String getPassword() {
        return password;
    }

    public String getPreviousTraining() {
        return PreviousTraining;
    }

    public String getPreviousTrainingDetails() {
        return PreviousTrainingDetails;
    }

    public String getTehsil() {
        return Tehsil;
    }

    /**
     * Field and parameter names differ in case, so Address here means the field. A setter whose
     * parameter has the same name as its field, as in setCNIC, needs this to avoid assigning the
     * parameter to itself.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    /**
     * The parameter shadows the field of the same name, so this. is required; without it the field
     * would stay unchanged.
     */
    public void setCNIC(String CNIC) {
        this.CNIC = CNIC;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmergencyAddress(String emergencyAddress) {
        EmergencyAddress = emergencyAddress;
    }

    public void setEmergencyContact(String emergencyContact) {
        EmergencyContact = emergencyContact;
    }

    public void setEmergencyName(String emergencyName) {
        EmergencyName = emergencyName;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        EmergencyRelation = emergencyRelation;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setHaveAnyDisability(String haveAnyDisability) {
        HaveAnyDisability = haveAnyDisability;
    }

    public void setHaveAnyDisabilityDetails(String haveAnyDisabilityDetails) {
        HaveAnyDisabilityDetails = haveAnyDisabilityDetails;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    /**
     * Stores the string as given; nothing in this class transforms it before getPassword returns
     * it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPreviousTraining(String previousTraining) {
        PreviousTraining = previousTraining;
    }

    public void setPreviousTrainingDetails(String previousTrainingDetails) {
        PreviousTrainingDetails = previousTrainingDetails;
    }

    public void setTehsil(String tehsil) {
        Tehsil = tehsil;
    }
}
