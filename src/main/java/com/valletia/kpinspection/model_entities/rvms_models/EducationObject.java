package com.valletia.kpinspection.model_entities.rvms_models;

/**
 * One education entry of the volunteer master lists.
 */
public class EducationObject {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
