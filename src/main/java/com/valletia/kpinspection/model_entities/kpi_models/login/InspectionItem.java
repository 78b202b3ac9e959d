/*
 * Gson fills both fields from the JSON keys item_id and item_name. There are no setters, so the
 * getters return what parsing set, or null.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item a price inspection can be filed for.
 */
public class InspectionItem implements Serializable {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("item_name")
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
