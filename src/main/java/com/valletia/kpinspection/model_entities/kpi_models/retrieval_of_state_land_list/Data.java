/*
 * Holds the data object of the state land list reply: a directory string and the list of Rsl
 * records, filled by Gson from the JSON keys named in the annotations.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval_of_state_land_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    private static final long serialVersionUID = 4172511039168620788L;
    @SerializedName("file_dir")
    private String fileDir;
    /**
     * Stays null when the reply has no rsls key, so check it before iterating.
     */
    @SerializedName("rsls")
    private List<Rsl> rsls = null;

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public List<Rsl> getRsls() {
        return rsls;
    }

    public void setRsls(List<Rsl> rsls) {
        this.rsls = rsls;
    }

}
