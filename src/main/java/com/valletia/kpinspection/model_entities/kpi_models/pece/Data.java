/*
 * Carries the data object of the auction response: a file_dir string and the pcec_auctions list,
 * each filled by Gson from the matching key.
 */
package com.valletia.kpinspection.model_entities.kpi_models.pece;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private final static long serialVersionUID = 8158434811127279791L;

    @SerializedName("file_dir")
    private String fileDir;
    /**
     * Starts null and stays null when the key is missing, so callers must check for null before
     * iterating, not only for an empty list.
     */
    @SerializedName("pcec_auctions")
    private List<PcecAuctions> pcec_auctions = null;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFileDir() {
        return fileDir;
    }

    public List<PcecAuctions> getPcec_auctions() {
        return pcec_auctions;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setPcec_auctions(List<PcecAuctions> pcec_auctions) {
        this.pcec_auctions = pcec_auctions;
    }

}
