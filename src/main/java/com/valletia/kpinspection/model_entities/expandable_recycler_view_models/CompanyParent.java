package com.valletia.kpinspection.model_entities.expandable_recycler_view_models;

import c.g.a.b.a_2;

import java.util.List;

/**
 * The title and children go to the superclass unchanged; this class adds no state.
 */
public class CompanyParent extends a_2<ProductChild> {
    public CompanyParent(String title, List<ProductChild> children) {
        super(title, children);
    }
}
