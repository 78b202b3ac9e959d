/*
 * Describes one entry of the login reply's fruits list; its JSON keys use a fruit_vegetable
 * prefix. Gson copies the id, name and category into String fields as received. The id is
 * therefore text, and the category is not checked against any fixed set of values.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fruit implements Serializable {

    @SerializedName("fruit_vegetable_category")
    private String fruitVegetableCategory;

    @SerializedName("fruit_vegetable_id")
    private String fruitVegetableId;

    @SerializedName("fruit_vegetable_name")
    private String fruitVegetableName;

    private static final long serialVersionUID = -8172477100798726334L;

    public String getFruitVegetableCategory() {
        return fruitVegetableCategory;
    }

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
