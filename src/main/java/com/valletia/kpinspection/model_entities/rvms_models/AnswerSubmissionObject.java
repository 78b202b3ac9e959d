/*
 * Pairs an answer id with a question id, both strings, through getters and setters and no other
 * logic.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class AnswerSubmissionObject {

    private String a_id;
    private String q_id;

    public String getA_id() {
        return a_id;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }
}
