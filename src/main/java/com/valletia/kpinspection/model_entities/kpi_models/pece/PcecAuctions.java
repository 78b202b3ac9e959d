/*
 * Represents one entry in the pcec_auctions list of Data. Gson fills three typed lists from keyed
 * fields: fruit, vegetable and livestock rows as FruitsDatum, VegetablesDatum and LivestocksDatum.
 * It also fills a list of picture strings from a keyed field, and the remaining strings from
 * fields that have no SerializedName. The class only stores values and does no checking between
 * them.
 */
package com.valletia.kpinspection.model_entities.kpi_models.pece;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any change to the members alters it.
 */
public class PcecAuctions implements Serializable {

    /**
     * The lists start null and stay null when their key is absent, so an entry without fruit rows
     * gives null rather than an empty list.
     */
    @SerializedName("fruits_data")
    private List<FruitsDatum> fruitsData = null;
    @SerializedName("vegetables_data")
    private List<VegetablesDatum> vegetablesData = null;
    @SerializedName("livestocks_data")
    private List<LivestocksDatum> livestocksData = null;
    /**
     * From here on the fields carry no SerializedName key, unlike the lists, so their Java names are the only
     * names they have; rename with care.
     */
    private String fruits;
    /**
     * Holds the picture entries as plain strings; Data's file_dir is a separate value and is not
     * joined to them here.
     */
    @SerializedName("auction_pictures")
    private List<String> auctionPictures = null;
    /**
     * Separate from livestocksData: this is a single string, not the parsed list, and fruits and
     * vegetables are split the same way.
     */
    private String livestocks;
    private String pceca_created_by_id;
    private String pceca_creation_datetime;
    /**
     * The geotag and creation time are raw strings; any coordinate or date parsing is left to
     * callers.
     */
    private String pceca_geotag;
    private String pceca_id;
    private String pceca_mmot_id;
    private String pceca_tehsil_id;
    private String vegetables;

    public List<String> getAuctionPictures() {
        return auctionPictures;
    }

    public String getFruits() {
        return fruits;
    }

    public List<FruitsDatum> getFruitsData() {
        return fruitsData;
    }

    public String getLivestocks() {
        return livestocks;
    }

    public List<LivestocksDatum> getLivestocksData() {
        return livestocksData;
    }

    public String getPceca_created_by_id() {
        return pceca_created_by_id;
    }

    public String getPceca_creation_datetime() {
        return pceca_creation_datetime;
    }

    public String getPceca_geotag() {
        return pceca_geotag;
    }

    public String getPceca_id() {
        return pceca_id;
    }

    public String getPceca_mmot_id() {
        return pceca_mmot_id;
    }

    public String getPceca_tehsil_id() {
        return pceca_tehsil_id;
    }

    public String getVegetables() {
        return vegetables;
    }

    public List<VegetablesDatum> getVegetablesData() {
        return vegetablesData;
    }

    public void setAuctionPictures(List<String> auctionPictures) {
        this.auctionPictures = auctionPictures;
    }

    public void setFruits(String fruits) {
        this.fruits = fruits;
    }

    public void setFruitsData(List<FruitsDatum> fruitsData) {
        this.fruitsData = fruitsData;
    }

    public void setLivestocks(String livestocks) {
        this.livestocks = livestocks;
    }

    public void setLivestocksData(List<LivestocksDatum> livestocksData) {
        this.livestocksData = livestocksData;
    }

    public void setPceca_created_by_id(String pceca_created_by_id) {
        this.pceca_created_by_id = pceca_created_by_id;
    }

    public void setPceca_creation_datetime(String pceca_creation_datetime) {
        this.pceca_creation_datetime = pceca_creation_datetime;
    }

    public void setPceca_geotag(String pceca_geotag) {
        this.pceca_geotag = pceca_geotag;
    }

    public void setPceca_id(String pceca_id) {
        this.pceca_id = pceca_id;
    }

    public void setPceca_mmot_id(String pceca_mmot_id) {
        this.pceca_mmot_id = pceca_mmot_id;
    }

    public void setPceca_tehsil_id(String pceca_tehsil_id) {
        this.pceca_tehsil_id = pceca_tehsil_id;
    }

    public void setVegetables(String vegetables) {
        this.vegetables = vegetables;
    }

    public void setVegetablesData(List<VegetablesDatum> vegetablesData) {
        this.vegetablesData = vegetablesData;
    }

}
