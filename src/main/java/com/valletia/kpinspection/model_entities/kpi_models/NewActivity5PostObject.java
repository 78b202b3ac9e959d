/*
 * Carries paired target and recovery figures with a geotag, a method and an admin id, all as
 * Strings, filled by setters and sent together as one body. No field has @SerializedName, so a
 * reflection-based JSON mapper such as Gson uses each field name, exactly as spelled, as its key.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a member changes that value and makes instances serialized earlier
 * unreadable.
 */
public class NewActivity5PostObject implements Serializable {

    private String admin_id;
    /**
     * Targets and recoveries come in pairs per category: abyna, agri income tax, revenue and stamp
     * duty. They are kept as text, so any arithmetic, such as recovery against target, must parse
     * them first and handle null or non-numeric values.
     */
    private String lrc_abyna_recovery;
    private String lrc_abyna_target;
    private String lrc_agri_income_tax_recovery;
    private String lrc_agri_income_tax_target;
    private String lrc_geotag;
    /**
     * The field name doubles as the key a field-name-based mapper emits, so renaming this field or
     * its accessors' field changes the payload a receiver sees.
     */
    private String lrc_revenue_recovry;
    private String lrc_revenue_target;
    private String lrc_stamp_duty_recovery;
    private String lrc_stamp_duty_target;
    private String method;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getLrc_abyna_recovery() {
        return lrc_abyna_recovery;
    }

    public String getLrc_abyna_target() {
        return lrc_abyna_target;
    }

    public String getLrc_agri_income_tax_recovery() {
        return lrc_agri_income_tax_recovery;
    }

    public String getLrc_agri_income_tax_target() {
        return lrc_agri_income_tax_target;
    }

    public String getLrc_geotag() {
        return lrc_geotag;
    }

    public String getLrc_revenue_recovry() {
        return lrc_revenue_recovry;
    }

    public String getLrc_revenue_target() {
        return lrc_revenue_target;
    }

    public String getLrc_stamp_duty_recovery() {
        return lrc_stamp_duty_recovery;
    }

    public String getLrc_stamp_duty_target() {
        return lrc_stamp_duty_target;
    }

    public String getMethod() {
        return method;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setLrc_abyna_recovery(String lrc_abyna_recovery) {
        this.lrc_abyna_recovery = lrc_abyna_recovery;
    }

    public void setLrc_abyna_target(String lrc_abyna_target) {
        this.lrc_abyna_target = lrc_abyna_target;
    }

    public void setLrc_agri_income_tax_recovery(String lrc_agri_income_tax_recovery) {
        this.lrc_agri_income_tax_recovery = lrc_agri_income_tax_recovery;
    }

    public void setLrc_agri_income_tax_target(String lrc_agri_income_tax_target) {
        this.lrc_agri_income_tax_target = lrc_agri_income_tax_target;
    }

    public void setLrc_geotag(String lrc_geotag) {
        this.lrc_geotag = lrc_geotag;
    }

    public void setLrc_revenue_recovry(String lrc_revenue_recovry) {
        this.lrc_revenue_recovry = lrc_revenue_recovry;
    }

    public void setLrc_revenue_target(String lrc_revenue_target) {
        this.lrc_revenue_target = lrc_revenue_target;
    }

    public void setLrc_stamp_duty_recovery(String lrc_stamp_duty_recovery) {
        this.lrc_stamp_duty_recovery = lrc_stamp_duty_recovery;
    }

    public void setLrc_stamp_duty_target(String lrc_stamp_duty_target) {
        this.lrc_stamp_duty_target = lrc_stamp_duty_target;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
