/*
 * Holds one exam entry as strings: exam id, course name, exam name, duration, total questions,
 * passing value, status and cid. There is no logic beyond getters and setters, so any numeric use
 * of duration, total_questions or passing must parse the text first. A null field means it was
 * never set.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class ExamDropDownObject {

    private String e_id;
    private String course_name;
    private String exam_name;
    /**
     * The unit of the duration is not stated here; the text is kept exactly as given.
     */
    private String duration;
    private String total_questions;
    private String passing;
    private String status;
    private String cid;

    public String getCid() {
        return cid;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getE_id() {
        return e_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getPassing() {
        return passing;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setPassing(String passing) {
        this.passing = passing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }
}
