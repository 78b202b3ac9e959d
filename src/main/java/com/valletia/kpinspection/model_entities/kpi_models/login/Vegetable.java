/*
 * Holds one fruit or vegetable entry that Gson decodes from the JSON keys
 * fruit_vegetable_category, fruit_vegetable_id and fruit_vegetable_name. Absent keys leave their
 * fields null, and the id and category stay strings.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vegetable implements Serializable {

    /**
     * Explicit so that Java-serialized instances stay readable as long as these three fields keep
     * their types.
     */
    private static final long serialVersionUID = 7180987996259731370L;

    @SerializedName("fruit_vegetable_category")
    private String fruitVegetableCategory;
    @SerializedName("fruit_vegetable_id")
    private String fruitVegetableId;
    @SerializedName("fruit_vegetable_name")
    private String fruitVegetableName;

    public String getFruitVegetableCategory() {
        return fruitVegetableCategory;
    }

    /**
     * Returns the id as text; compare it as a string or parse it first.
     */
    public String getFruitVegetableId() {
        return fruitVegetableId;
    }

    public String getFruitVegetableName() {
        return fruitVegetableName;
    }

    public void setFruitVegetableCategory(String fruitVegetableCategory) {
        this.fruitVegetableCategory = fruitVegetableCategory;
    }

    public void setFruitVegetableId(String fruitVegetableId) {
        this.fruitVegetableId = fruitVegetableId;
    }

    public void setFruitVegetableName(String fruitVegetableName) {
        this.fruitVegetableName = fruitVegetableName;
    }

}
