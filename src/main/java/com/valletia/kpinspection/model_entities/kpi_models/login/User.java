/*
 * Holds one user account record as Gson decodes it from a JSON login payload. Each field is bound
 * to a snake_case key through SerializedName, and a key missing from the JSON leaves its field
 * null. Every value is kept as a String, including ids, flags and timestamps, so callers parse or
 * compare them themselves. The class has no logic beyond plain getters and setters, except that
 * the district and tehsil getters turn null into an empty string. Because it is Serializable, an
 * instance can be written out with Java serialization along with all its String fields.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable{

    /**
     * Fixed so that serialized User instances stay readable after edits that keep the field set
     * compatible; without it, Java would derive a value from the class shape. Gson and Java
     * serialization both skip static fields.
     */
    private static final long serialVersionUID = -8315693303163295294L;

    /**
     * The keys below must match the server JSON letter for letter; a typo gives no error, and the
     * field just stays null.
     */
    @SerializedName("admin_authority")
    private String adminAuthority;
    @SerializedName("admin_code")
    private String adminCode;
    @SerializedName("admin_comments")
    private String adminComments;
    @SerializedName("admin_dashboard")
    private String adminDashboard;
    @SerializedName("admin_department_id")
    private String adminDepartmentId;
    @SerializedName("admin_designation_id")
    private String adminDesignationId;
    @SerializedName("admin_district_id")
    private String adminDistrictId;
    @SerializedName("admin_division_id")
    private String adminDivisionId;
    @SerializedName("admin_email")
    private String adminEmail;
    /**
     * This field and admin_is_super_admin arrive as strings, not booleans, so any check must
     * compare against the exact text the server sends.
     */
    @SerializedName("admin_enabled")
    private String adminEnabled;
    @SerializedName("admin_id")
    private String adminId;
    @SerializedName("admin_is_super_admin")
    private String adminIsSuperAdmin;
    @SerializedName("admin_landline_number")
    private String adminLandlineNumber;
    @SerializedName("admin_language_id")
    private String adminLanguageId;
    @SerializedName("admin_lost_password_code")
    private String adminLostPasswordCode;
    /**
     * Kept as the raw text the server sends; this class does no date parsing, and the same holds
     * for the login time fields below.
     */
    @SerializedName("admin_lost_password_time")
    private String adminLostPasswordTime;
    @SerializedName("admin_name")
    private String adminName;
    @SerializedName("admin_password_method")
    private String adminPasswordMethod;
    @SerializedName("admin_phone_number")
    private String adminPhoneNumber;
    @SerializedName("admin_role_id")
    private String adminRoleId;
    @SerializedName("admin_tehsil_id")
    private String adminTehsilId;
    @SerializedName("admin_type")
    private String adminType;
    @SerializedName("admin_username")
    private String adminUsername;
    /**
     * Unlike its neighbours, this field's Java name keeps the underscore of its key, which is why
     * its accessors are getAdmin_otp and setAdmin_otp.
     */
    @SerializedName("admin_otp")
    private String admin_otp;
    @SerializedName("current_login_ip")
    private String currentLoginIp;
    @SerializedName("current_login_time")
    private String currentLoginTime;
    @SerializedName("last_login_ip")
    private String lastLoginIp;
    @SerializedName("last_login_time")
    private String lastLoginTime;
    /**
     * Stored as delivered; this class neither validates nor expires it.
     */
    @SerializedName("session_id")
    private String sessionId;

    public String getAdminAuthority() {
        return adminAuthority;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public String getAdminComments() {
        return adminComments;
    }

    public String getAdminDashboard() {
        return adminDashboard;
    }

    public String getAdminDepartmentId() {
        return adminDepartmentId;
    }

    public String getAdminDesignationId() {
        return adminDesignationId;
    }

    /**
     * Unlike most getters here, never returns null: a missing admin_district_id key, or a null
     * passed to setAdminDistrictId, yields "", while "12" comes back as "12". Callers therefore
     * cannot tell an absent district from an empty one.
     */
    public String getAdminDistrictId() {
        return adminDistrictId == null ? "" : adminDistrictId;
    }

    public String getAdminDivisionId() {
        return adminDivisionId;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public String getAdminEnabled() {
        return adminEnabled;
    }

    /**
     * Returns null when admin_id was absent from the JSON; no default is applied, as with every
     * getter except the district and tehsil ones.
     */
    public String getAdminId() {
        return adminId;
    }

    public String getAdminIsSuperAdmin() {
        return adminIsSuperAdmin;
    }

    public String getAdminLandlineNumber() {
        return adminLandlineNumber;
    }

    public String getAdminLanguageId() {
        return adminLanguageId;
    }

    public String getAdminLostPasswordCode() {
        return adminLostPasswordCode;
    }

    public String getAdminLostPasswordTime() {
        return adminLostPasswordTime;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPasswordMethod() {
        return adminPasswordMethod;
    }

    public String getAdminPhoneNumber() {
        return adminPhoneNumber;
    }

    public String getAdminRoleId() {
        return adminRoleId;
    }

    public String getAdminTehsilId() {
        // Follows the same null-to-empty rule as getAdminDistrictId: null gives "", and any other
        // value, including "", comes back unchanged.
        return adminTehsilId == null ? "" : adminTehsilId;
    }

    public String getAdminType() {
        return adminType;
    }

    public String getAdminUsername() {
        return adminUsername;
    }

    public String getAdmin_otp() {
        return admin_otp;
    }

    public String getCurrentLoginIp() {
        return currentLoginIp;
    }

    public String getCurrentLoginTime() {
        return currentLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAdminAuthority(String adminAuthority) {
        this.adminAuthority = adminAuthority;
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    public void setAdminComments(String adminComments) {
        this.adminComments = adminComments;
    }

    public void setAdminDashboard(String adminDashboard) {
        this.adminDashboard = adminDashboard;
    }

    public void setAdminDepartmentId(String adminDepartmentId) {
        this.adminDepartmentId = adminDepartmentId;
    }

    public void setAdminDesignationId(String adminDesignationId) {
        this.adminDesignationId = adminDesignationId;
    }

    /**
     * Accepts null; the field keeps it, and only the getter maps it to an empty string.
     */
    public void setAdminDistrictId(String adminDistrictId) {
        this.adminDistrictId = adminDistrictId;
    }

    public void setAdminDivisionId(String adminDivisionId) {
        this.adminDivisionId = adminDivisionId;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public void setAdminEnabled(String adminEnabled) {
        this.adminEnabled = adminEnabled;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAdminIsSuperAdmin(String adminIsSuperAdmin) {
        this.adminIsSuperAdmin = adminIsSuperAdmin;
    }

    public void setAdminLandlineNumber(String adminLandlineNumber) {
        this.adminLandlineNumber = adminLandlineNumber;
    }

    public void setAdminLanguageId(String adminLanguageId) {
        this.adminLanguageId = adminLanguageId;
    }

    public void setAdminLostPasswordCode(String adminLostPasswordCode) {
        this.adminLostPasswordCode = adminLostPasswordCode;
    }

    public void setAdminLostPasswordTime(String adminLostPasswordTime) {
        this.adminLostPasswordTime = adminLostPasswordTime;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPasswordMethod(String adminPasswordMethod) {
        this.adminPasswordMethod = adminPasswordMethod;
    }

    public void setAdminPhoneNumber(String adminPhoneNumber) {
        this.adminPhoneNumber = adminPhoneNumber;
    }

    public void setAdminRoleId(String adminRoleId) {
        this.adminRoleId = adminRoleId;
    }

    /**
     * As with the district setter, null is stored here and the getter later reports it as "".
     */
    public void setAdminTehsilId(String adminTehsilId) {
        this.adminTehsilId = adminTehsilId;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public void setAdminUsername(String adminUsername) {
        this.adminUsername = adminUsername;
    }

    public void setAdmin_otp(String admin_otp) {
        this.admin_otp = admin_otp;
    }

    public void setCurrentLoginIp(String currentLoginIp) {
        this.currentLoginIp = currentLoginIp;
    }

    public void setCurrentLoginTime(String currentLoginTime) {
        this.currentLoginTime = currentLoginTime;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
