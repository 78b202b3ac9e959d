/*
 * Carries the tutorials list and the exams list together, alongside whatever MessageMainObject
 * adds. Both lists start empty, so a fresh object's getters return empty lists, not null.
 */
package com.valletia.kpinspection.model_entities;

import com.valletia.kpinspection.model_entities.rvms_models.ExamDropDownObject;
import com.valletia.kpinspection.model_entities.rvms_models.MessageMainObject;

import java.util.ArrayList;

public class TutorialMainObject extends MessageMainObject {

    public ArrayList<TutorialObject> tutorials = new ArrayList<>();
    public ArrayList<ExamDropDownObject> exams = new ArrayList<>();

    public ArrayList<ExamDropDownObject> getExams() {
        return exams;
    }

    public ArrayList<TutorialObject> getTutorials() {
        return tutorials;
    }


    /**
     * Replaces the list reference rather than copying items, so later changes to the passed list
     * show through here; passing null makes getExams return null.
     */
    public void setExams(ArrayList<ExamDropDownObject> exams) {
        this.exams = exams;
    }

    public void setTutorials(ArrayList<TutorialObject> tutorials) {
        this.tutorials = tutorials;
    }
}
