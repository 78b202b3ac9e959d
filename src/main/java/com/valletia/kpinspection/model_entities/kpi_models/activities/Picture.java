/*
 * Holds one picture entry from an Activity's "activities_pictures" list, decoded by Gson into four
 * raw String fields. It is Serializable so an Activity carrying these can be serialized whole.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Picture implements Serializable {


    @SerializedName("picture_activity_id")
    public String pictureActivityId;
    /**
     * Kept as the raw text of "picture_before_after", with no allowed values checked here. Any
     * filtering by this field must compare the exact strings the JSON sends.
     */
    @SerializedName("picture_before_after")
    public String pictureBeforeAfter;
    @SerializedName("picture_id")
    public String pictureId;
    @SerializedName("picture_name")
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
