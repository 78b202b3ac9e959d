/*
 * Payload of the retrieval response, which Gson fills with a directory string and the list of
 * Retrieval records read from the "rsls" key.
 */
package com.valletia.kpinspection.model_entities.kpi_models.retrieval;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private final static long serialVersionUID = 8158434811127279791L;
    @SerializedName("file_dir")
    private String fileDir;
    /**
     * Null when the key is absent; the getter hands back this same list, not a copy.
     */
    @SerializedName("rsls")
    private List<Retrieval> rsls = null;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFileDir() {
        return fileDir;
    }

    public List<Retrieval> getRsls() {
        return rsls;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setRsls(List<Retrieval> rsls) {
        this.rsls = rsls;
    }

}
