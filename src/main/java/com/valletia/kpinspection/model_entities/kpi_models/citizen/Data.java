/*
 * Payload of the citizen reply: a file_dir string and the pcps array, each element of which Gson
 * turns into a Pcp.
 */
package com.valletia.kpinspection.model_entities.kpi_models.citizen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = 1549748978541421253L;

    @SerializedName("file_dir")
    private String fileDir;

    /**
     * Stays null when the key is missing, while an empty JSON array yields an empty list, so check
     * for null before iterating.
     */
    @SerializedName("pcps")
    private List<Pcp> pcps = null;

    public String getFileDir() {
        return fileDir;
    }

    public List<Pcp> getPcps() {
        return pcps;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setPcps(List<Pcp> pcps) {
        this.pcps = pcps;
    }

}
