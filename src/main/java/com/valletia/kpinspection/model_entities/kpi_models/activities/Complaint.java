/*
 * Holds one complaint record decoded by Gson, with each field bound to a JSON key by
 * @SerializedName and stored as a raw String. It carries two nested lists: assignments from the
 * key "assignment" as Assignment objects, which in turn carry their own EvidencePictures, and
 * pictures from "complaints_pictures" as ComplaintPicture objects. This class and its nested types
 * are all Serializable, so a complaint can travel whole through Java serialization. Some getters
 * replace null with an empty list or string, but not all do, so callers must know which accessor
 * may still return null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as behind getters. Direct field reads skip the null replacements that
 * getAssignments and getComplaintUpdatedDatetime apply.
 */
public class Complaint implements Serializable {


    /**
     * The JSON key is the singular "assignment" while the field is a List, so the payload must
     * carry an array under that key. If Gson finds a single object there instead, decoding the
     * record fails.
     */
    @SerializedName("assignment")
    public List<Assignment> assignments;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("complaint_address")
    public String complaintAddress;
    @SerializedName("complaint_category_id")
    public String complaintCategoryId;
    /**
     * Bound to "complaint_change_status", a key distinct from "complaint_status" and
     * "complaint_status_change_by". Each is filled on its own from the JSON, and no code here
     * relates them.
     */
    @SerializedName("complaint_change_status")
    public String complaintChangeStatus;
    /**
     * The created, date and updated values are kept as the text the JSON sent, with no parsing or
     * time-zone handling. Comparing them as strings orders them correctly only if the sent format
     * sorts lexically.
     */
    @SerializedName("complaint_created_datetime")
    public String complaintCreatedDatetime;
    @SerializedName("complaint_date")
    public String complaintDate;
    @SerializedName("complaint_department_id")
    public String complaintDepartmentId;
    @SerializedName("complaint_district_id")
    public String complaintDistrictId;
    @SerializedName("complaint_evidence")
    public String complaintEvidence;
    @SerializedName("complaint_id")
    public String complaintId;
    @SerializedName("complaint_is_suggestion")
    public String complaintIsSuggestion;
    @SerializedName("complaint_issue_id")
    public String complaintIssueId;
    @SerializedName("complaint_lat_long")
    public String complaintLatLong;
    @SerializedName("complaint_level_id")
    public String complaintLevelId;
    @SerializedName("complaint_no")
    public String complaintNo;
    @SerializedName("complaint_question")
    public String complaintQuestion;
    @SerializedName("complaint_status")
    public String complaintStatus;
    @SerializedName("complaint_status_change_by")
    public String complaintStatusChangeBy;
    @SerializedName("complaint_status_notes")
    public String complaintStatusNotes;
    @SerializedName("complaint_subcategory_id")
    public String complaintSubcategoryId;
    @SerializedName("complaint_submitted_by")
    public String complaintSubmittedBy;
    @SerializedName("complaint_tehsil_id")
    public String complaintTehsilId;
    @SerializedName("complaint_updated_datetime")
    public String complaintUpdatedDatetime;
    @SerializedName("complaint_user_id")
    public String complaintUserId;
    /**
     * Explicitly initialised to null and, unlike assignments, never defaulted by its getter.
     */
    @SerializedName("complaints_pictures")
    public List<ComplaintPicture> complaintsPictures = null;
    @SerializedName("district_name")
    public String districtName;
    /**
     * Bound to "kca_id" at the complaint level. Assignment also has a "kca_id" field, and nothing
     * in these classes ties the two values together.
     */
    @SerializedName("kca_id")
    public String kcaId;
    /**
     * Four separate officer ids, one per level key. They are independent Strings with no ordering
     * or presence check, so any of them is null when the JSON omits it.
     */
    @SerializedName("level_four_officer_id")
    public String levelFourOfficerId;
    @SerializedName("level_one_officer_id")
    public String levelOneOfficerId;
    @SerializedName("level_three_officer_id")
    public String levelThreeOfficerId;
    @SerializedName("level_two_officer_id")
    public String levelTwoOfficerId;
    @SerializedName("subcategory_name")
    public String subcategoryName;
    @SerializedName("tehsil_name")
    public String tehsilName;

    /**
     * Returns a new empty ArrayList when no assignments were decoded, so callers can loop without
     * a null check. That empty list is not kept, so adding to it has no effect on this complaint.
     * A non-null list is returned as the same instance, and edits to it do stick.
     */
    public List<Assignment> getAssignments() {
        if (assignments == null)
            return new ArrayList<>();
        return assignments;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getComplaintAddress() {
        return complaintAddress;
    }

    public String getComplaintCategoryId() {
        return complaintCategoryId;
    }

    public String getComplaintChangeStatus() {
        return complaintChangeStatus;
    }

    public String getComplaintCreatedDatetime() {
        return complaintCreatedDatetime;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public String getComplaintDepartmentId() {
        return complaintDepartmentId;
    }

    public String getComplaintDistrictId() {
        return complaintDistrictId;
    }

    public String getComplaintEvidence() {
        return complaintEvidence;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getComplaintIsSuggestion() {
        return complaintIsSuggestion;
    }

    public String getComplaintIssueId() {
        return complaintIssueId;
    }

    public String getComplaintLatLong() {
        return complaintLatLong;
    }

    public String getComplaintLevelId() {
        return complaintLevelId;
    }

    public String getComplaintNo() {
        return complaintNo;
    }

    public String getComplaintQuestion() {
        return complaintQuestion;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public String getComplaintStatusChangeBy() {
        return complaintStatusChangeBy;
    }

    public String getComplaintStatusNotes() {
        return complaintStatusNotes;
    }

    public String getComplaintSubcategoryId() {
        return complaintSubcategoryId;
    }

    public String getComplaintSubmittedBy() {
        return complaintSubmittedBy;
    }

    public String getComplaintTehsilId() {
        return complaintTehsilId;
    }

    /**
     * Returns "" in place of null, for example when the key is absent or null in the JSON, so the
     * value can be displayed or concatenated directly.
     */
    public String getComplaintUpdatedDatetime() {
        if (complaintUpdatedDatetime == null)
            return "";
        return complaintUpdatedDatetime;
    }

    public String getComplaintUserId() {
        return complaintUserId;
    }

    /**
     * Returns the field as is, so the result is null when the JSON had no "complaints_pictures"
     * entry. Unlike with getAssignments, check for null before iterating.
     */
    public List<ComplaintPicture> getComplaintsPictures() {
        return complaintsPictures;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getKcaId() {
        return kcaId;
    }

    public String getLevelFourOfficerId() {
        return levelFourOfficerId;
    }

    public String getLevelOneOfficerId() {
        return levelOneOfficerId;
    }

    public String getLevelThreeOfficerId() {
        return levelThreeOfficerId;
    }

    public String getLevelTwoOfficerId() {
        return levelTwoOfficerId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    /**
     * Stores the given list reference without copying. Setting null makes getAssignments fall back
     * to a new empty list again.
     */
    public void setAssignments(List<Assignment> assignments) {
        this.assignments = assignments;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setComplaintAddress(String complaintAddress) {
        this.complaintAddress = complaintAddress;
    }

    public void setComplaintCategoryId(String complaintCategoryId) {
        this.complaintCategoryId = complaintCategoryId;
    }

    public void setComplaintChangeStatus(String complaintChangeStatus) {
        this.complaintChangeStatus = complaintChangeStatus;
    }

    public void setComplaintCreatedDatetime(String complaintCreatedDatetime) {
        this.complaintCreatedDatetime = complaintCreatedDatetime;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public void setComplaintDepartmentId(String complaintDepartmentId) {
        this.complaintDepartmentId = complaintDepartmentId;
    }

    public void setComplaintDistrictId(String complaintDistrictId) {
        this.complaintDistrictId = complaintDistrictId;
    }

    public void setComplaintEvidence(String complaintEvidence) {
        this.complaintEvidence = complaintEvidence;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public void setComplaintIsSuggestion(String complaintIsSuggestion) {
        this.complaintIsSuggestion = complaintIsSuggestion;
    }

    public void setComplaintIssueId(String complaintIssueId) {
        this.complaintIssueId = complaintIssueId;
    }

    public void setComplaintLatLong(String complaintLatLong) {
        this.complaintLatLong = complaintLatLong;
    }

    public void setComplaintLevelId(String complaintLevelId) {
        this.complaintLevelId = complaintLevelId;
    }

    public void setComplaintNo(String complaintNo) {
        this.complaintNo = complaintNo;
    }

    public void setComplaintQuestion(String complaintQuestion) {
        this.complaintQuestion = complaintQuestion;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public void setComplaintStatusChangeBy(String complaintStatusChangeBy) {
        this.complaintStatusChangeBy = complaintStatusChangeBy;
    }

    public void setComplaintStatusNotes(String complaintStatusNotes) {
        this.complaintStatusNotes = complaintStatusNotes;
    }

    public void setComplaintSubcategoryId(String complaintSubcategoryId) {
        this.complaintSubcategoryId = complaintSubcategoryId;
    }

    public void setComplaintSubmittedBy(String complaintSubmittedBy) {
        this.complaintSubmittedBy = complaintSubmittedBy;
    }

    public void setComplaintTehsilId(String complaintTehsilId) {
        this.complaintTehsilId = complaintTehsilId;
    }

    /**
     * Null is stored as given; getComplaintUpdatedDatetime later reports it as an empty string.
     */
    public void setComplaintUpdatedDatetime(String complaintUpdatedDatetime) {
        this.complaintUpdatedDatetime = complaintUpdatedDatetime;
    }

    public void setComplaintUserId(String complaintUserId) {
        this.complaintUserId = complaintUserId;
    }

    /**
     * Setting null here leaves getComplaintsPictures returning null, since no default applies to
     * this list.
     */
    public void setComplaintsPictures(List<ComplaintPicture> complaintsPictures) {
        this.complaintsPictures = complaintsPictures;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setKcaId(String kcaId) {
        this.kcaId = kcaId;
    }

    public void setLevelFourOfficerId(String levelFourOfficerId) {
        this.levelFourOfficerId = levelFourOfficerId;
    }

    public void setLevelOneOfficerId(String levelOneOfficerId) {
        this.levelOneOfficerId = levelOneOfficerId;
    }

    public void setLevelThreeOfficerId(String levelThreeOfficerId) {
        this.levelThreeOfficerId = levelThreeOfficerId;
    }

    public void setLevelTwoOfficerId(String levelTwoOfficerId) {
        this.levelTwoOfficerId = levelTwoOfficerId;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }
}
