package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One action an Arazi Record Center inspection can record as taken.
 */
public class Action implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
