/*
 * Holds one picture entry from an Assignment's "after_pictures" list, decoded by Gson into three
 * raw String fields keyed "kcap_id", "kcap_kca_id" and "kcap_picture_name". It is Serializable so
 * an Assignment holding a list of these can itself be serialized. No values are checked or
 * defaulted here.
 */
package com.valletia.kpinspection.model_entities.kpi_models.activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvidencePictures implements Serializable {

    @SerializedName("kcap_id")
    public String kcapId;
    @SerializedName("kcap_kca_id")
    public String kcapKcaId;
    @SerializedName("kcap_picture_name")
    public String kcapPictureName;

    public String getKcapId() {
        return kcapId;
    }

    public String getKcapKcaId() {
        return kcapKcaId;
    }

    public String getKcapPictureName() {
        return kcapPictureName;
    }

    public void setKcapId(String kcapId) {
        this.kcapId = kcapId;
    }

    public void setKcapKcaId(String kcapKcaId) {
        this.kcapKcaId = kcapKcaId;
    }

    public void setKcapPictureName(String kcapPictureName) {
        this.kcapPictureName = kcapPictureName;
    }
}
