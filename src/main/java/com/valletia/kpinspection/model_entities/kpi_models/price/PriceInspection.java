/*
 * One price inspection record as Gson reads it: every scalar value, including counts, coordinates
 * and flags, is held as a String, and the pictures arrive as a nested list of InspectionPicture.
 * Each field maps to the exact, case-sensitive JSON key in its annotation, and those keys mix
 * styles ("CellNo", "bagid", "inspection_id"), so they must be kept as written. The class does no
 * parsing or validation: getters return what was stored and setters overwrite it. Any conversion
 * to numbers, dates or booleans therefore belongs to callers.
 */
package com.valletia.kpinspection.model_entities.kpi_models.price;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PriceInspection implements Serializable {

    /**
     * Java serialization checks this value when reading a stored PriceInspection, so changing it
     * makes earlier serialized records unreadable.
     */
    private final static long serialVersionUID = -4090271510218021793L;
    /**
     * The key starts with a capital letter, and Gson matching is case-sensitive, so a lower-case
     * "adultrations" in the JSON would leave this field null.
     */
    @SerializedName("Adultrations")
    private String adultrations;
    /**
     * This and the next field form one of three flag-plus-text pairs (arrest, fine, fir); nothing
     * here ties the two together, so either may be null or set alone.
     */
    @SerializedName("arrest")
    private String arrest;
    @SerializedName("arresttext")
    private String arresttext;
    /**
     * Even a count is kept as text; Gson's String adapter also accepts a JSON number here, so 3
     * arrives as "3", and callers must parse it, for example with Integer.parseInt, which throws
     * on null or empty text.
     */
    @SerializedName("bagcount")
    private String bagcount;
    @SerializedName("bagid")
    private String bagid;
    /**
     * Kept as text, so whatever characters arrive, such as leading zeros, are preserved unchanged.
     */
    @SerializedName("CellNo")
    private String cellNo;
    @SerializedName("fine")
    private String fine;
    @SerializedName("finetext")
    private String finetext;
    @SerializedName("fir")
    private String fir;
    @SerializedName("firtext")
    private String firtext;
    @SerializedName("Hoarding")
    private String hoarding;
    @SerializedName("HoardingInspection")
    private String hoardingInspection;
    /**
     * The four image values are plain strings; this class neither loads nor checks what they refer
     * to.
     */
    @SerializedName("imageNoAction")
    private String imageNoAction;
    @SerializedName("imageReceipt")
    private String imageReceipt;
    @SerializedName("imagefine")
    private String imagefine;
    @SerializedName("imagesealed")
    private String imagesealed;
    /**
     * The date and time are kept as received text with no enforced format, so parse them with a
     * pattern that matches the stored text.
     */
    @SerializedName("inspection_date_time")
    private String inspectionDateTime;
    @SerializedName("inspection_id")
    private String inspectionId;
    /**
     * Null when the key is absent; otherwise Gson fills it with InspectionPicture objects, and
     * getInspectionPictures returns this same list, so edits through it change this record.
     */
    @SerializedName("inspection_pictures")
    private List<InspectionPicture> inspectionPictures = null;
    @SerializedName("inspection_user_id")
    private String inspectionUserId;
    @SerializedName("ItemID")
    private String itemID;
    /**
     * Coordinates are text, not doubles: Double.parseDouble throws NullPointerException on null
     * and NumberFormatException on malformed text, so guard before mapping them.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("marketId")
    private String marketId;
    /**
     * noOffence, OtherOffence, OverCharging and price_rate_list_not_displayed are independent
     * strings; nothing here makes them exclusive, so a record can carry noOffence together with an
     * offence value.
     */
    @SerializedName("noOffence")
    private String noOffence;
    @SerializedName("OtherOffence")
    private String otherOffence;
    @SerializedName("OverCharging")
    private String overCharging;
    @SerializedName("premisessealed")
    private String premisessealed;
    @SerializedName("price_rate_list_not_displayed")
    private String priceRateListNotDisplayed;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("ShopAddress")
    private String shopAddress;
    /**
     * Lower-case key, unlike marketId and ItemID; the case of each key must match the JSON
     * exactly.
     */
    @SerializedName("tehsilid")
    private String tehsilid;
    @SerializedName("warning")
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

    public String getBagcount() {
        return bagcount;
    }

    public String getBagid() {
        return bagid;
    }

    public String getCellNo() {
        return cellNo;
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

    public String getInspectionDateTime() {
        return inspectionDateTime;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public List<InspectionPicture> getInspectionPictures() {
        return inspectionPictures;
    }

    public String getInspectionUserId() {
        return inspectionUserId;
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
     * Stores the given list without copying, so later changes by the caller show through this
     * object; passing null clears the pictures.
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
