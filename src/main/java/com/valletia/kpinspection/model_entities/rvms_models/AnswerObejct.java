/*
 * Plain holder for one answer option: its id, its text, and the position a user has chosen.
 */
package com.valletia.kpinspection.model_entities.rvms_models;

public class AnswerObejct {

    private String option_id;
    private String option;
    /**
     * Defaults to -1 rather than the int default of 0, so an instance that was never given a
     * position does not read as position 0.
     */
    private int selectedPOS=-1;

    public String getOption() {
        return option;
    }

    public String getOption_id() {
        return option_id;
    }

    public int getSelectedPOS() {
        return selectedPOS;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setSelectedPOS(int selectedPOS) {
        this.selectedPOS = selectedPOS;
    }
}
