/*
 * Describes one budget or price option. Gson fills the budget range, unit, price tag and title
 * from JSON, while display fields such as summary, subtext, subtitle, images, packages, info items
 * and the enabled flag are set through setters or directly. All thirteen fields, display ones
 * included, cross component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * walk those fields in the same order, so adding a field means changing both at the same position.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;

import java.util.ArrayList;

/**
 * Nested lists are parcelled as typed lists, so each element type's own CREATOR must read exactly
 * what its writeToParcel writes.
 */
public class PriceSuggestiveOption implements Parcelable {
    public String summary;
    public String subtext;
    public String plainTitle;
    public String subtitle;
    public boolean enabled;
    public ArrayList<PictureObject> images;
    public ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> packages;
    public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> infoItems;
    /**
     * Budgets and price tag are plain ints, so they stay 0 when the JSON omits them.
     */
    @SerializedName("min_budget")
    @Expose
    private int minBudget;
    @SerializedName("max_budget")
    @Expose
    private int maxBudget;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("price_tag")
    @Expose
    private int priceTag;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Leaves every field at its default (0, false or null) until the setters fill it.
     */
    public PriceSuggestiveOption() {

    }

    public String getSummary() {
        return subtext;
    }

    public ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> getPackages() {
        return packages;
    }

    public ArrayList<PictureObject> getImages() {
        return images;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMaxBudget() {
        return maxBudget;
    }

    public int getMinBudget() {
        return minBudget;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public String getSubtext() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> getInfoItems() {
        return infoItems;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setPackages(ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> packages) {
        this.packages = packages;
    }

    /**
     * Keeps only the plain text of the styled title, storing it in both plainTitle and title, so
     * any spans are lost. A null argument throws.
     */
    public void setTitle(Spanned title) {
        this.plainTitle = title.toString();
        this.title = title.toString();
    }

    public void setImages(ArrayList<PictureObject> images) {
        this.images = images;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMaxBudget(int maxBudget) {
        this.maxBudget = maxBudget;
    }

    public void setMinBudget(int minBudget) {
        this.minBudget = minBudget;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeString(subtext);
        dest.writeString(plainTitle);
        dest.writeString(subtitle);
        // The boolean is stored as one byte: 1 for enabled, 0 otherwise.
        dest.writeByte((byte) (enabled ? 1 : 0));
        // A null list is written as a -1 length marker, so it comes back as null rather than as an
        // empty list.
        dest.writeTypedList(images);
        dest.writeTypedList(packages);
        dest.writeInt(minBudget);
        dest.writeInt(maxBudget);
        dest.writeString(unit);
        dest.writeInt(priceTag);
        dest.writeString(title);
        dest.writeTypedList(infoItems);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setInfoItems(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> infoItems) {
        this.infoItems = infoItems;
    }

    public static final Creator<PriceSuggestiveOption> CREATOR = new Creator<PriceSuggestiveOption>() {
        @Override
        public PriceSuggestiveOption createFromParcel(Parcel in) {
            return new PriceSuggestiveOption(in);
        }

        @Override
        public PriceSuggestiveOption[] newArray(int size) {
            return new PriceSuggestiveOption[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step; createTypedArrayList returns null for a list that was
     * written as null, so images, packages and infoItems can be null after unparcelling.
     */
    public PriceSuggestiveOption(Parcel in) {
        this.summary = in.readString();
        this.subtext = in.readString();
        this.plainTitle = in.readString();
        this.subtitle = in.readString();
        this.enabled = in.readByte() != 0;
        this.images = in.createTypedArrayList(PictureObject.CREATOR);
        this.packages = in.createTypedArrayList(SingleSelectAndMultiSelectOptionModel.PackageDetails.CREATOR);
        this.minBudget = in.readInt();
        this.maxBudget = in.readInt();
        this.unit = in.readString();
        this.priceTag = in.readInt();
        this.title = in.readString();
        this.infoItems = in.createTypedArrayList(ViewDetailsInfoPopUpWidgetItemModel.CREATOR);
    }
}
