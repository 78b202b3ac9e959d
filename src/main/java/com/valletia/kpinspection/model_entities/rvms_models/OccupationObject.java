package com.valletia.kpinspection.model_entities.rvms_models;

/**
 * One occupation entry of the volunteer master lists.
 */
public class OccupationObject {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
