package com.valletia.kpinspection.model_entities.kpi_models;

import c.c.b.z.b_2;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID. The price and the unit are separate Strings that
 * nothing here parses, so the price means nothing without its unit.
 */
public class VegetableInfo implements Serializable {
    private static final long serialVersionUID = 325148726261123457L;

    @b_2("vegetable_id")
    private String vegetableId;
    @b_2("unit")
    private String unit;
    @b_2("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getVegetableId() {
        return vegetableId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVegetableId(String vegetableId) {
        this.vegetableId = vegetableId;
    }
}
