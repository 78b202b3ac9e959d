/*
 * Holds one exam question with its id, text, exam and course names, an answer id and answer text,
 * plus a list of AnswerObejct entries; every field except answers is null until set.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

import java.util.ArrayList;

public class QuestionObject
{

    private String q_id;
    private String question;
    private String e_id;
    private String exam_name;
    private String course_name;
    private String a_id;
    private String ans;
    /**
     * The list is public as well as reachable through getAnswers and setAnswers, so outside code
     * can replace or change it directly. It starts empty, and setAnswers stores the given list by
     * reference.
     */
    public ArrayList<AnswerObejct> answers = new ArrayList<>();

    public String getA_id() {
        return a_id;
    }

    public String getAns() {
        return ans;
    }

    public ArrayList<AnswerObejct> getAnswers() {
        return answers;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getE_id() {
        return e_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getQ_id() {
        return q_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setAnswers(ArrayList<AnswerObejct> answers) {
        this.answers = answers;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
