package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.applied_courses;

import c.g.a.b.a_2;

import com.valletia.kpinspection.model_entities.rvms_models.AppliedCoursesObject;

import java.util.List;

/**
 * Groups applied courses under one title. Both go to the superclass unchanged.
 */
public class AppliedCoursesParent extends a_2<AppliedCoursesObject> {

    public AppliedCoursesParent(String title, List<AppliedCoursesObject> children) {
        super(title, children);
    }
}
