/*
 * Gathers one inspection submission as a flat set of string fields plus a list of
 * InspectionPicObject pictures, each tied to a fixed JSON key by a Gson SerializedName annotation.
 * Values go in through the setters and come back unchanged through the getters, with no checking
 * or conversion in between, so every flag, count, id, coordinate and timestamp travels exactly as
 * the text it was given. Under Gson's default settings, any field left null is left out of the
 * produced JSON.
 */
package com.valletia.kpinspection.model_entities.kpi_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewActivity1PostObject {


    /**
     * Each key that has a companion text key, such as arrest with arresttext, fine with finetext
     * and fir with firtext, is a separate string; nothing here keeps a pair consistent.
     */
    @SerializedName("arrest")
    private String arrest;
    @SerializedName("arresttext")
    private String arresttext;
    @SerializedName("fine")
    private String fine;
    @SerializedName("finetext")
    private String finetext;
    @SerializedName("fir")
    private String fir;
    @SerializedName("firtext")
    private String firtext;
    /**
     * imagefine, imagesealed, imageReceipt and imageNoAction are single strings, separate from the
     * inspection_picture list below.
     */
    @SerializedName("imagefine")
    private String imagefine;
    @SerializedName("imagesealed")
    private String imagesealed;
    /**
     * Starts as an empty list, so a new object serializes an empty array and the getter gives a
     * list ready for adding pictures; the setter can still replace it, null included.
     */
    @SerializedName("inspection_picture")
    private ArrayList<InspectionPicObject> inspectionPicture = new ArrayList<InspectionPicObject>();
    /**
     * Stored as text in whatever format the caller supplies; no date parsing or formatting happens
     * here.
     */
    @SerializedName("inspection_date_time")
    private String inspection_date_time;


    /**
     * Latitude and longitude are strings, so their precision and format are whatever the caller
     * passes in.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("method")
    private String method;

    @SerializedName("premisessealed")
    private String premisessealed;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("warning")
    private String warning;
    /**
     * Several keys start with a capital letter (Adultrations, ItemID, CellNo, OverCharging,
     * HoardingInspection, Hoarding, ShopAddress, OtherOffence); Gson matches keys
     * case-sensitively, so the annotation text must stay exactly as written even though the Java
     * field names differ.
     */
    @SerializedName("Adultrations")
    private String adultrations;
    @SerializedName("bagid")
    private String bagid;
    @SerializedName("bagcount")
    private String bagcount;
    @SerializedName("ItemID")
    private String itemID;
    @SerializedName("imageReceipt")
    private String imageReceipt;
    @SerializedName("imageNoAction")
    private String imageNoAction;
    @SerializedName("magistrateid")
    private String magistrateid;
    @SerializedName("tehsilid")
    private String tehsilid;
    @SerializedName("districtid")
    private String districtid;
    /**
     * Kept as text, so leading zeros or a plus sign in the number pass through unchanged.
     */
    @SerializedName("CellNo")
    private String cellNo;
    @SerializedName("OverCharging")
    private String overCharging;
    @SerializedName("HoardingInspection")
    private String hoardingInspection;
    @SerializedName("Hoarding")
    private String hoarding;
    @SerializedName("ShopAddress")
    private String shopAddress;
    @SerializedName("OtherOffence")
    private String otherOffence;
    @SerializedName("marketId")
    private String marketId;
    @SerializedName("noOffence")
    private String noOffence;


    /**
     * The Java name differs from this snake_case key, so renaming the field alone leaves the JSON
     * key unchanged.
     */
    @SerializedName("price_rate_list_not_displayed")
    private String priceRateListNotDisplayed;

    /**
     * Getters return the stored references directly; none converts or defaults a value, so any
     * string field never set reads as null.
     */
    public String getAdultrations() {
        return adultrations;
    }

    public String getArrest() {
        return arrest;
    }

    public String getArresttext() {
        return arresttext;
    }

    public String getBagcount() {
        return bagcount;
    }

    public String getBagid() {
        return bagid;
    }

    public String getCellNo() {
        return cellNo;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getFine() {
        return fine;
    }

    public String getFinetext() {
        return finetext;
    }

    public String getFir() {
        return fir;
    }

    public String getFirtext() {
        return firtext;
    }

    public String getHoarding() {
        return hoarding;
    }

    public String getHoardingInspection() {
        return hoardingInspection;
    }

    public String getImageNoAction() {
        return imageNoAction;
    }

    public String getImageReceipt() {
        return imageReceipt;
    }

    public String getImagefine() {
        return imagefine;
    }

    public String getImagesealed() {
        return imagesealed;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes what this object will
     * serialize.
     */
    public ArrayList<InspectionPicObject> getInspectionPicture() {
        return inspectionPicture;
    }

    public String getInspection_date_time() {
        return inspection_date_time;
    }

    public String getItemID() {
        return itemID;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMagistrateid() {
        return magistrateid;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMethod() {
        return method;
    }

    public String getNoOffence() {
        return noOffence;
    }

    public String getOtherOffence() {
        return otherOffence;
    }

    public String getOverCharging() {
        return overCharging;
    }

    public String getPremisessealed() {
        return premisessealed;
    }

    public String getPriceRateListNotDisplayed() {
        return priceRateListNotDisplayed;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getTehsilid() {
        return tehsilid;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Setters store their argument as given, with no trimming, null check or validation.
     */
    public void setAdultrations(String adultrations) {
        this.adultrations = adultrations;
    }

    public void setArrest(String arrest) {
        this.arrest = arrest;
    }

    public void setArresttext(String arresttext) {
        this.arresttext = arresttext;
    }

    public void setBagcount(String bagcount) {
        this.bagcount = bagcount;
    }

    public void setBagid(String bagid) {
        this.bagid = bagid;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public void setFinetext(String finetext) {
        this.finetext = finetext;
    }

    public void setFir(String fir) {
        this.fir = fir;
    }

    public void setFirtext(String firtext) {
        this.firtext = firtext;
    }

    public void setHoarding(String hoarding) {
        this.hoarding = hoarding;
    }

    public void setHoardingInspection(String hoardingInspection) {
        this.hoardingInspection = hoardingInspection;
    }

    public void setImageNoAction(String imageNoAction) {
        this.imageNoAction = imageNoAction;
    }

    public void setImageReceipt(String imageReceipt) {
        this.imageReceipt = imageReceipt;
    }

    public void setImagefine(String imagefine) {
        this.imagefine = imagefine;
    }

    public void setImagesealed(String imagesealed) {
        this.imagesealed = imagesealed;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up in this
     * object; passing null drops the empty default.
     */
    public void setInspectionPicture(ArrayList<InspectionPicObject> inspectionPicture) {
        this.inspectionPicture = inspectionPicture;
    }

    public void setInspection_date_time(String inspection_date_time) {
        this.inspection_date_time = inspection_date_time;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMagistrateid(String magistrateid) {
        this.magistrateid = magistrateid;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNoOffence(String noOffence) {
        this.noOffence = noOffence;
    }

    public void setOtherOffence(String otherOffence) {
        this.otherOffence = otherOffence;
    }

    public void setOverCharging(String overCharging) {
        this.overCharging = overCharging;
    }

    public void setPremisessealed(String premisessealed) {
        this.premisessealed = premisessealed;
    }

    public void setPriceRateListNotDisplayed(String priceRateListNotDisplayed) {
        this.priceRateListNotDisplayed = priceRateListNotDisplayed;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setTehsilid(String tehsilid) {
        this.tehsilid = tehsilid;
    }

    /**
     * Like every other setter it only assigns, so the order in which fields are set makes no
     * difference.
     */
    public void setWarning(String warning) {
        this.warning = warning;
    }
}
