/*
 * Holds a login reply that extends MessageMainObject, with a volunteer id and a token; neither
 * field has an initializer, so each getter returns null until its setter runs.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class MasterLoginResponseObject extends MessageMainObject {


    private String volunteer_id;
    private String token;

    public String getToken() {
        return token;
    }

    public String getVolunteer_id() {
        return volunteer_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVolunteer_id(String volunteer_id) {
        this.volunteer_id = volunteer_id;
    }
}
