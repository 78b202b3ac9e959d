/*
 * Groups AppliedCoursesObject items under one title as a collapsible section; the title passed to
 * super is read back through getTitle when the group row is bound.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.applied_courses;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.valletia.kpinspection.model_entities.rvms_models.AppliedCoursesObject;

import java.util.List;

public class AppliedCoursesParent extends ExpandableGroup<AppliedCoursesObject> {

    public AppliedCoursesParent(String title, List<AppliedCoursesObject> children) {
        super(title, children);
    }
}
