package com.valletia.kpinspection.model_entities.kpi_models;

import com.valletia.kpinspection.model_entities.kpi_models.sync.SyncResponseInfo;

/**
 * The reply to a submitted form: the same envelope as every other reply (error flag, status code
 * and message), read through isError().
 */
public class FormResponseObject extends SyncResponseInfo {

    public boolean isError() {
        return getError();
    }
}
