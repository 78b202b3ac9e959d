/*
 * Holds the payload Gson maps from a JSON object: a directory string under the key file_dir and a
 * list of Lrcs records under the key lrcs, with an explicit serialization version id.
 */
package com.valletia.kpinspection.model_entities.kpi_models.land_revenue_collection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable
{

    @SerializedName("file_dir")
    private String fileDir;
    @SerializedName("lrcs")
    private List<Lrcs> lrcs = null;
    private final static long serialVersionUID = 8158434811127279791L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public List<Lrcs> getLrcs() {
        return lrcs;
    }

    public void setLrcs(List<Lrcs> lrcs) {
        this.lrcs = lrcs;
    }

}
