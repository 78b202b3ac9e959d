/*
 * Carries one Lrcs record as thirteen String fields with plain getters and setters. Amounts, ids
 * and timestamps are all kept as text, so any arithmetic or date handling happens in callers after
 * parsing. Unlike the other models here, it has no @SerializedName, so under Gson's default naming
 * each field name is itself the JSON key.
 */
package com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field changes it, and streams written with the old shape then fail to
 * read with InvalidClassException.
 */
public class Lrcs implements Serializable
{

    /**
     * Target and recovery values come in pairs per category, and comparing them needs parsing
     * first. For example, Double.parseDouble("1500") and Double.parseDouble("1200") give 1500.0
     * and 1200.0, while null throws NullPointerException and "" throws NumberFormatException.
     */
    private String lrc_abyna_recovery;
    private String lrc_abyna_target;
    private String lrc_agri_income_tax_recovery;
    private String lrc_agri_income_tax_target;
    private String lrc_creation_datetime;
    private String lrc_id;
    /**
     * The field name as spelled is the JSON key it is read from, so renaming it stops the value
     * loading.
     */
    private String lrc_revenue_recovry;
    private String lrc_revenue_target;
    private String lrc_stamp_duty_recovery;
    private String lrc_stamp_duty_target;
    /**
     * Ids are compared as text, so "07" and "7" are different values under equals.
     */
    private String lrc_tehsil_id;
    private String lrc_updation_datetime;
    private String  lrc_user_id;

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

    public String getLrc_creation_datetime() {
        return lrc_creation_datetime;
    }

    public String getLrc_id() {
        return lrc_id;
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

    public String getLrc_tehsil_id() {
        return lrc_tehsil_id;
    }

    public String getLrc_updation_datetime() {
        return lrc_updation_datetime;
    }

    public String getLrc_user_id() {
        return lrc_user_id;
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

    public void setLrc_creation_datetime(String lrc_creation_datetime) {
        this.lrc_creation_datetime = lrc_creation_datetime;
    }

    public void setLrc_id(String lrc_id) {
        this.lrc_id = lrc_id;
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

    public void setLrc_tehsil_id(String lrc_tehsil_id) {
        this.lrc_tehsil_id = lrc_tehsil_id;
    }

    public void setLrc_updation_datetime(String lrc_updation_datetime) {
        this.lrc_updation_datetime = lrc_updation_datetime;
    }

    public void setLrc_user_id(String lrc_user_id) {
        this.lrc_user_id = lrc_user_id;
    }

}
