/*
 * Holds one tehsil row with its id, name and a district_id string; all three are null until set,
 * and nothing here checks that district_id matches any district.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class TehsilObject
{
    private String district_id;
    private String id;
    private String tehsil_name;

    public String getDistrict_id() {
        return district_id;
    }

    public String getId() {
        return id;
    }

    public String getTehsil_name() {
        return tehsil_name;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTehsil_name(String tehsil_name) {
        this.tehsil_name = tehsil_name;
    }
}
