/*
 * Holds a district id and a district name as strings, set and read through plain accessors with no
 * validation and no Parcelable support.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class DistrictObject {

    private String id;
    private String district_name;


    public String getDistrict_name() {
        return district_name;
    }

    public String getId() {
        return id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
