package com.valletia.kpinspection.model_entities.kpi_models.price;

import c.c.b.z.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * One inspection record. Every value is a String, including counts, amounts and coordinates, so
 * numeric use needs parsing at the call site. No field has a default, so each stays null until
 * set.
 */
public class PriceInspection implements Serializable {

    /**
     * Changing this id stops inspections serialized earlier from deserializing.
     */
    private final static long serialVersionUID = -4090271510218021793L;
    @b_2("Adultrations")
    private String adultrations;
    @b_2("arrest")
    private String arrest;
    @b_2("arresttext")
    private String arresttext;
    @b_2("bagcount")
    private String bagcount;
    @b_2("bagid")
    private String bagid;
    @b_2("CellNo")
    private String cellNo;
    @b_2("fine")
    private String fine;
    @b_2("finetext")
    private String finetext;
    @b_2("fir")
    private String fir;
    @b_2("firtext")
    private String firtext;
    @b_2("Hoarding")
    private String hoarding;
    @b_2("HoardingInspection")
    private String hoardingInspection;
    @b_2("imageNoAction")
    private String imageNoAction;
    @b_2("imageReceipt")
    private String imageReceipt;
    @b_2("imagefine")
    private String imagefine;
    @b_2("imagesealed")
    private String imagesealed;
    @b_2("inspection_date_time")
    private String inspectionDateTime;
    @b_2("inspection_id")
    private String inspectionId;
    /**
     * This starts as null, not as an empty list. Code that loops over getInspectionPictures() must
     * handle null when no pictures were set.
     */
    @b_2("inspection_pictures")
    private List<InspectionPicture> inspectionPictures = null;
    @b_2("inspection_user_id")
    private String inspectionUserId;
    @b_2("ItemID")
    private String itemID;
    @b_2("latitude")
    private String latitude;
    @b_2("longitude")
    private String longitude;
    @b_2("marketId")
    private String marketId;
    @b_2("noOffence")
    private String noOffence;
    @b_2("OtherOffence")
    private String otherOffence;
    @b_2("OverCharging")
    private String overCharging;
    @b_2("premisessealed")
    private String premisessealed;
    @b_2("price_rate_list_not_displayed")
    private String priceRateListNotDisplayed;
    @b_2("remarks")
    private String remarks;
    @b_2("ShopAddress")
    private String shopAddress;
    @b_2("tehsilid")
    private String tehsilid;
    @b_2("warning")
    private String warning;

    public String getAdultrations() {
        return adultrations;
    }

    public String getArrest() {
        return arrest;
    }

    public String getArresttext() {
        return arresttext;
    }

    /**
     * This is count text, not a number. Integer.parseInt throws NumberFormatException on null,
     * empty or non-digit input, so guard before converting.
     */
    public String getBagcount() {
        return bagcount;
    }

    public String getBagid() {
        return bagid;
    }

    public String getCellNo() {
        return cellNo;
    }

    /**
     * This amount is text. Parsing it fails on null or non-numeric content, and nothing here
     * checks what the setter receives.
     */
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

    public String getInspectionDateTime() {
        return inspectionDateTime;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    /**
     * This returns the stored list itself, not a copy. Adding or removing items through it changes
     * this inspection.
     */
    public List<InspectionPicture> getInspectionPictures() {
        return inspectionPictures;
    }

    public String getInspectionUserId() {
        return inspectionUserId;
    }

    public String getItemID() {
        return itemID;
    }

    /**
     * Latitude is text. Double.parseDouble throws NullPointerException when it is unset and
     * NumberFormatException on malformed input.
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Longitude is text with the same parsing rules as latitude. Both must be present before they
     * can be used as one point.
     */
    public String getLongitude() {
        return longitude;
    }

    public String getMarketId() {
        return marketId;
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

    public void setInspectionDateTime(String inspectionDateTime) {
        this.inspectionDateTime = inspectionDateTime;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    /**
     * This stores the caller's list reference without copying it. Later edits to that list show up
     * here, and passing null puts the field back to unset.
     */
    public void setInspectionPictures(List<InspectionPicture> inspectionPictures) {
        this.inspectionPictures = inspectionPictures;
    }

    public void setInspectionUserId(String inspectionUserId) {
        this.inspectionUserId = inspectionUserId;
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

    public void setMarketId(String marketId) {
        this.marketId = marketId;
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

    public void setWarning(String warning) {
        this.warning = warning;
    }

}
