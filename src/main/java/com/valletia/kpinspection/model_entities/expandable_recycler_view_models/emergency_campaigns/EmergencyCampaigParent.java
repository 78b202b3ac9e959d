/*
 * Bundles a title with a list of EmergancyCampaignObject items as one ExpandableGroup, handing
 * both to the library constructor unchanged.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models.emergency_campaigns;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.valletia.kpinspection.model_entities.rvms_models.EmergancyCampaignObject;

import java.util.List;

public class EmergencyCampaigParent extends ExpandableGroup<EmergancyCampaignObject> {

    public EmergencyCampaigParent(String title, List<EmergancyCampaignObject> items) {
        super(title, items);
    }

}
