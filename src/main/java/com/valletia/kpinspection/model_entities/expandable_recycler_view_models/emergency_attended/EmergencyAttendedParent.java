/*
 * Groups EmergencyAttendentObject items under one title as an ExpandableGroup; the constructor
 * hands both straight to the library class, which keeps them for the expandable list.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.emergency_attended;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.valletia.kpinspection.model_entities.rvms_models.EmergencyAttendentObject;

import java.util.List;

public class EmergencyAttendedParent extends ExpandableGroup<EmergencyAttendentObject> {

    public EmergencyAttendedParent(String title, List<EmergencyAttendentObject> items) {
        super(title, items);
    }

}
