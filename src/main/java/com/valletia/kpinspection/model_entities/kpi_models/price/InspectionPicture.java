/*
 * Describes one picture attached to a price inspection as four text values that Gson reads from
 * the JSON keys in the annotations, with no logic beyond getters and setters.
 */
package com.valletia.kpinspection.model_entities.kpi_models.price;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionPicture implements Serializable {

    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * previously serialized InspectionPicture objects unreadable.
     */
    private final static long serialVersionUID = 703818007585523844L;
    @SerializedName("pceci_id")
    private String pceciId;
    /**
     * Gson matches this key string exactly as written, so changing its spelling stops the creation
     * time from being read; the time is kept as raw text and never parsed.
     */
    @SerializedName("pceci_picture_craetion_datetime")
    private String pceciPictureCraetionDatetime;
    @SerializedName("pceci_picture_id")
    private String pceciPictureId;
    @SerializedName("pceci_picture_name")
    private String pceciPictureName;

    public String getPceciId() {
        return pceciId;
    }

    public String getPceciPictureCraetionDatetime() {
        return pceciPictureCraetionDatetime;
    }

    public String getPceciPictureId() {
        return pceciPictureId;
    }

    public String getPceciPictureName() {
        return pceciPictureName;
    }

    public void setPceciId(String pceciId) {
        this.pceciId = pceciId;
    }

    public void setPceciPictureCraetionDatetime(String pceciPictureCraetionDatetime) {
        this.pceciPictureCraetionDatetime = pceciPictureCraetionDatetime;
    }

    public void setPceciPictureId(String pceciPictureId) {
        this.pceciPictureId = pceciPictureId;
    }

    public void setPceciPictureName(String pceciPictureName) {
        this.pceciPictureName = pceciPictureName;
    }

}
