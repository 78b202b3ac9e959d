/*
 * Wraps a title and its OfferedCoursesObject items into one ExpandableGroup, passing both
 * unchanged to the library constructor.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.offered_courses;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.valletia.kpinspection.model_entities.rvms_models.OfferedCoursesObject;

import java.util.List;

public class CourseNameParent extends ExpandableGroup<OfferedCoursesObject> {

    public CourseNameParent(String title, List<OfferedCoursesObject> items) {
        super(title, items);
    }

}
