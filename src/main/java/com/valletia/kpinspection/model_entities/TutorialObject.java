/*
 * Holds one tutorial entry as six strings: its own id, its course's id and name, its name, a
 * document value and a video link. Each field is null until its setter runs.
 */
package com.valletia.kpinspection.model_entities;

public class TutorialObject {

    private String cid;
    private String course_name;
    private String document;
    /**
     * The ids are strings, not numbers, so compare them with equals; == on two separately built
     * strings can be false even when the text matches.
     */
    private String t_id;
    private String tutorial_name;
    private String video_link;

    public String getCid() {
        return cid;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDocument() {
        return document;
    }

    public String getT_id() {
        return t_id;
    }

    public String getTutorial_name() {
        return tutorial_name;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public void setTutorial_name(String tutorial_name) {
        this.tutorial_name = tutorial_name;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }
}
