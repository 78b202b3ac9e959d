package com.valletia.kpinspection.model_entities.rvms_models;

/**
 * The reply of the forgot-password and volunteer calls: a status flag and a message.
 */
public class MessageMainObject {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
