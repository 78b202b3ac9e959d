/*
 * Holds one selectable item as an integer ID plus two titles, one labelled Ar. The fields are
 * public, so callers may bypass these accessors.
 */
package com.valletia.kpinspection.model_entities;

public class SpinnerObject {
    public int ID;
    public String Title;
    public String TitleAr;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getTitleAr() {
        return TitleAr;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTitleAr(String titleAr) {
        TitleAr = titleAr;
    }
}
