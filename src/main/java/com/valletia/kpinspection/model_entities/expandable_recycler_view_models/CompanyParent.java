/*
 * Groups ProductChild items under one title as a single collapsible section for the expandable
 * list library.
 */
package com.valletia.kpinspection.model_entities.expandable_recycler_view_models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class CompanyParent extends ExpandableGroup<ProductChild> {
    public CompanyParent(String title, List<ProductChild> children) {
        super(title, children);
    }
}
