/*
 * Holds one submission payload for Gson to turn into JSON: a geotag, an mmot id, the method and
 * the admin id, plus four lists of fruit, vegetable, livestock and picture entries. Each JSON key
 * comes from its @SerializedName value, not from the Java field name. Renaming a field therefore
 * keeps the output the same, but editing an annotation string changes it. Callers fill the object
 * through the setters before serializing it, and nothing here checks or defaults any value.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import com.valletia.kpinspection.model_entities.kpi_models.login.Valid;

import java.io.Serializable;
import java.util.List;

public class NewActivity4PostObject implements Serializable {
    /**
     * Fixed so that Java serialization still accepts instances written before a compatible change
     * to the class.
     */
    private static final long serialVersionUID = -4631716776243893903L;

    @SerializedName("pceca_geotag")
    private String pcecaGeotag;
    @SerializedName("pceca_mmot_id")
    private String pcecaMmotId;
    @SerializedName("method")
    private String method;
    @SerializedName("admin_id")
    private String adminId;
    /**
     * The four lists start as null rather than empty. A Gson instance that does not serialize
     * nulls leaves such fields out of the JSON. An unset list then produces no key at all, not an
     * empty array.
     */
    @SerializedName("Fruits")
    @Valid
    private List<FruitInfo> fruitInfos = null;
    @SerializedName("Vegetables")
    @Valid
    private List<VegetableInfo> vegetables = null;
    @SerializedName("Livestocks")
    @Valid
    private List<LivestockInfo> livestockModels = null;
    @SerializedName("pceca_auction_picture")
    @Valid
    private List<InspectionPicObject> pcecaAuctionPicture = null;

    public String getAdminId() {
        return adminId;
    }

    public List<FruitInfo> getFruitInfos() {
        return fruitInfos;
    }

    public List<LivestockInfo> getLivestockModels() {
        return livestockModels;
    }

    public String getMethod() {
        return method;
    }

    public List<InspectionPicObject> getPcecaAuctionPicture() {
        return pcecaAuctionPicture;
    }

    public String getPcecaGeotag() {
        return pcecaGeotag;
    }

    public String getPcecaMmotId() {
        return pcecaMmotId;
    }

    public List<VegetableInfo> getVegetables() {
        return vegetables;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setFruitInfos(List<FruitInfo> fruitInfos) {
        this.fruitInfos = fruitInfos;
    }

    public void setLivestockModels(List<LivestockInfo> livestockModels) {
        this.livestockModels = livestockModels;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPcecaAuctionPicture(List<InspectionPicObject> pcecaAuctionPicture) {
        this.pcecaAuctionPicture = pcecaAuctionPicture;
    }

    public void setPcecaGeotag(String pcecaGeotag) {
        this.pcecaGeotag = pcecaGeotag;
    }

    public void setPcecaMmotId(String pcecaMmotId) {
        this.pcecaMmotId = pcecaMmotId;
    }

    public void setVegetables(List<VegetableInfo> vegetables) {
        this.vegetables = vegetables;
    }
}
