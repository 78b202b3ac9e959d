package com.valletia.kpinspection.model_entities.rvms_models;

/**
 * One blood group entry of the volunteer master lists.
 */
public class BloodGroupObject {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
