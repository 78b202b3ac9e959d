/*
 * One retrieval record held as text: target and total land amounts, each split across three unit
 * fields, plus the record's date, details, geotag, location area, and tehsil and user ids. Under
 * Gson's default naming, each JSON key must equal the field name exactly, underscores and spelling
 * included, so renaming a field also changes the key it reads. Without an explicit
 * serialVersionUID, Java serialization derives one from the class's members, so changing them
 * makes earlier serialized Retrieval objects unreadable. No value is parsed or checked here.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval;

import java.io.Serializable;

/**
 * This class has no annotations on its fields. All values are Strings that stay null until set.
 */
public class Retrieval implements Serializable {

    /**
     * Target and total amounts are each held as three separate strings, one per unit; this class
     * does no unit conversion or summing, so any arithmetic must parse each part and treat null as
     * missing.
     */
    private String land_target_acre;
    private String land_target_kanal;
    private String land_target_marla;
    private String land_total_acre;
    private String land_total_kanal;
    private String land_total_marla;
    /**
     * The date and time are raw text with no enforced format.
     */
    private String rsl_date_time;
    private String rsl_detais;
    /**
     * The geotag is one opaque string; nothing here splits or validates it.
     */
    private String rsl_geotag;
    private String rsl_id;
    private String rsl_locaiton_area;
    private String rsl_tehsil_id;
    private String rsl_user_id;

    public String getLand_target_acre() {
        return land_target_acre;
    }

    public String getLand_target_kanal() {
        return land_target_kanal;
    }

    public String getLand_target_marla() {
        return land_target_marla;
    }

    public String getLand_total_acre() {
        return land_total_acre;
    }

    public String getLand_total_kanal() {
        return land_total_kanal;
    }

    public String getLand_total_marla() {
        return land_total_marla;
    }

    public String getRsl_date_time() {
        return rsl_date_time;
    }

    public String getRsl_detais() {
        return rsl_detais;
    }

    public String getRsl_geotag() {
        return rsl_geotag;
    }

    public String getRsl_id() {
        return rsl_id;
    }

    public String getRsl_locaiton_area() {
        return rsl_locaiton_area;
    }

    public String getRsl_tehsil_id() {
        return rsl_tehsil_id;
    }

    public String getRsl_user_id() {
        return rsl_user_id;
    }

    public void setLand_target_acre(String land_target_acre) {
        this.land_target_acre = land_target_acre;
    }

    public void setLand_target_kanal(String land_target_kanal) {
        this.land_target_kanal = land_target_kanal;
    }

    public void setLand_target_marla(String land_target_marla) {
        this.land_target_marla = land_target_marla;
    }

    public void setLand_total_acre(String land_total_acre) {
        this.land_total_acre = land_total_acre;
    }

    public void setLand_total_kanal(String land_total_kanal) {
        this.land_total_kanal = land_total_kanal;
    }

    public void setLand_total_marla(String land_total_marla) {
        this.land_total_marla = land_total_marla;
    }

    public void setRsl_date_time(String rsl_date_time) {
        this.rsl_date_time = rsl_date_time;
    }

    public void setRsl_detais(String rsl_detais) {
        this.rsl_detais = rsl_detais;
    }

    public void setRsl_geotag(String rsl_geotag) {
        this.rsl_geotag = rsl_geotag;
    }

    public void setRsl_id(String rsl_id) {
        this.rsl_id = rsl_id;
    }

    public void setRsl_locaiton_area(String rsl_locaiton_area) {
        this.rsl_locaiton_area = rsl_locaiton_area;
    }

    public void setRsl_tehsil_id(String rsl_tehsil_id) {
        this.rsl_tehsil_id = rsl_tehsil_id;
    }

    public void setRsl_user_id(String rsl_user_id) {
        this.rsl_user_id = rsl_user_id;
    }
}
