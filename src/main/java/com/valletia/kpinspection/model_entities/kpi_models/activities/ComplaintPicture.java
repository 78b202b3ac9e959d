/*
 * Holds one picture entry from a Complaint's "complaints_pictures" list, decoded by Gson into
 * three raw String fields. pictureComplaintId carries the value of the "picture_complaint_id" key.
 * pictureName holds the name text only; no image data is held.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComplaintPicture implements Serializable {

    @SerializedName("picture_complaint_id")
    public String pictureComplaintId;
    @SerializedName("picture_id")
    public String pictureId;
    @SerializedName("picture_name")
    public String pictureName;

    public String getPictureComplaintId() {
        return pictureComplaintId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureComplaintId(String pictureComplaintId) {
        this.pictureComplaintId = pictureComplaintId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}
