/*
 * Request body Gson can write for a price query, carrying two text values under the keys
 * "admin_id" and "method".
 */
package com.valletia.kpinspection.model_entities.kpi_models.price;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceRequestInfo implements Serializable {

    private final static long serialVersionUID = -8204976274942076278L;
    /**
     * Unset fields stay null, and Gson omits null fields unless configured with serializeNulls, so
     * they vanish from the request.
     */
    @SerializedName("admin_id")
    private String adminId;
    @SerializedName("method")
    private String method;

    public String getAdminId() {
        return adminId;
    }

    public String getMethod() {
        return method;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
