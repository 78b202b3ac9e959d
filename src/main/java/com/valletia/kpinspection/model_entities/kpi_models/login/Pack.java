/*
 * Describes one entry of the login reply's pack list. Gson fills a bag id and a name from the
 * bagid and name keys, and keeps both as strings.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pack implements Serializable {

    @SerializedName("bagid")
    private String bagid;

    @SerializedName("name")
    private String name;

    private static final long serialVersionUID = -3977205883573736682L;

    public String getBagid() {
        return bagid;
    }

    public String getName() {
        return name;
    }

    public void setBagid(String bagid) {
        this.bagid = bagid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
