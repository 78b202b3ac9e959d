/*
 * Payload of the reply read into NewActivity2ResponsePostObject: a file_dir string and the iarcs
 * array, whose elements Gson builds as Inspection objects.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = 8158434811127279791L;

    @SerializedName("file_dir")
    private String fileDir;

    @SerializedName("iarcs")
    private List<Inspection> iarcs = null;

    /**
     * Exposes the static serialization constant; being static, the field takes no part in Gson
     * mapping.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFileDir() {
        return fileDir;
    }

    public List<Inspection> getIarcs() {
        return iarcs;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setIarcs(List<Inspection> iarcs) {
        this.iarcs = iarcs;
    }

}
