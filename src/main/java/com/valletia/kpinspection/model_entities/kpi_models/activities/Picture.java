package com.valletia.kpinspection.model_entities.kpi_models.activities;

import c.c.b.z.b_2;

import java.io.Serializable;

/**
 * Each instance holds one picture of an Activity. None of the getters substitutes a value for
 * null.
 */
public class Picture implements Serializable {


    @b_2("picture_activity_id")
    public String pictureActivityId;
    /**
     * This is stored as free text. No set of allowed values is checked in this class.
     */
    @b_2("picture_before_after")
    public String pictureBeforeAfter;
    @b_2("picture_id")
    public String pictureId;
    @b_2("picture_name")
    public String pictureName;

    public String getPictureActivityId() {
        return pictureActivityId;
    }

    public String getPictureBeforeAfter() {
        return pictureBeforeAfter;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureActivityId(String pictureActivityId) {
        this.pictureActivityId = pictureActivityId;
    }

    public void setPictureBeforeAfter(String pictureBeforeAfter) {
        this.pictureBeforeAfter = pictureBeforeAfter;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}
