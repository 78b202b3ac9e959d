/*
 * Payload of InspectionARCLlistResponseInfo: a file_dir string plus the iarcs array, whose
 * elements Gson builds as Iarc rather than Inspection.
 */
package com.valletia.kpinspection.model_entities.kpi_models.inspection_arc_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {


    private static final long serialVersionUID = 8573173095651177679L;

    @SerializedName("file_dir")
    private String fileDir;

    /**
     * Null when the key is absent and empty for an empty array, so guard both cases before use.
     */
    @SerializedName("iarcs")
    private List<Iarc> iarcs = null;

    public String getFileDir() {
        return fileDir;
    }

    public List<Iarc> getIarcs() {
        return iarcs;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setIarcs(List<Iarc> iarcs) {
        this.iarcs = iarcs;
    }

}
