/*
 * Holds one answer option for a single- or multi-select question, filled from JSON through the
 * Gson key names and carried between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel move the same fields in the same order, so a new field has to be added at the
 * same position in both. Fields are reached through getters, and only selected and enabled can be
 * changed afterwards, through their setters or direct access. The nested PackageDetails type makes
 * up the bullet items list.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectAndMultiSelectOptionModel implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<SingleSelectAndMultiSelectOptionModel> CREATOR = new Creator<SingleSelectAndMultiSelectOptionModel>() {
        @Override
        public SingleSelectAndMultiSelectOptionModel createFromParcel(Parcel in) {
            return new SingleSelectAndMultiSelectOptionModel(in);
        }

        @Override
        public SingleSelectAndMultiSelectOptionModel[] newArray(int size) {
            return new SingleSelectAndMultiSelectOptionModel[size];
        }
    };
    /**
     * These two flags have no SerializedName, so Gson maps them by their field names; they are the
     * last two bytes in the parcel and the only fields with setters.
     */
    public boolean selected;
    public boolean enabled;
    @SerializedName("title")
    private String title;
    @SerializedName("order_index")
    private String orderIndex;
    @SerializedName("answer_tag")
    private String answerTag;
    @SerializedName("icon_type")
    private String iconType;
    @SerializedName("quantity")
    private int quantity;
    /**
     * Filled from the JSON key is_serious; parcelled as one byte right after quantity.
     */
    @SerializedName("is_serious")
    private boolean isGenuine;
    /**
     * Parcelled with writeList and read back with readArrayList, so the Integer elements survive
     * and a null list comes back as null.
     */
    @SerializedName("price")
    private ArrayList<Integer> price;
    /**
     * Kept as text; getPriceBookingValue turns it into a number.
     */
    @SerializedName("price_booking")
    private String priceBooking;
    @SerializedName("optional_text")
    private String optionalText;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("other_metatags")
    private ArrayList<OtherMetaTag> otherMetaTags;
    @SerializedName("filter_metatags")
    private ArrayList<FilterMetaTag> filterMetaTags;
    @SerializedName("input_text")
    private OptionInputText inputText;
    @SerializedName("info_popup_text")
    private String infoPopupText;
    @SerializedName("color")
    private String color;
    @SerializedName("calender_metatags")
    private ArrayList<CalenderMetaTag> calenderMetaTags;
    @SerializedName("lead_value")
    private int leadValue;
    @SerializedName("default_selected")
    private boolean defaultSelected;
    @SerializedName("price_text")
    private String priceText;
    @SerializedName("old_price_text")
    private String oldPriceText;
    @SerializedName("discount_text")
    private String discountText;
    @SerializedName("package_strip")
    private String bannerText;
    @SerializedName("package_details")
    private ArrayList<PackageDetails> bulletItems;
    @SerializedName("view_details")
    private ArrayList<ViewDetailsInfoPopUpWidgetItemModel> viewDetailsInfoPopUpWidgets;
    @SerializedName("images")
    private List<PictureObject> images;
    @SerializedName("offer_ribbon")
    private String offerRibbon;
    @SerializedName("catalog_ids")
    private ArrayList<CatalogIds> catalogIds;

    /**
     * Reads fields in exactly the order writeToParcel writes them; one mismatch shifts every later
     * read and yields wrong values or a read failure. Booleans come back from single bytes, with
     * any nonzero byte meaning true, and typed lists written as null come back as null.
     */
    public SingleSelectAndMultiSelectOptionModel(Parcel in) {
        title = in.readString();
        orderIndex = in.readString();
        answerTag = in.readString();
        iconType = in.readString();
        price = in.readArrayList(Integer.class.getClassLoader());
        priceBooking = in.readString();
        optionalText = in.readString();
        imageUrl = in.readString();
        otherMetaTags = in.createTypedArrayList(OtherMetaTag.CREATOR);
        filterMetaTags = in.createTypedArrayList(FilterMetaTag.CREATOR);
        quantity = in.readInt();
        isGenuine = in.readByte() != 0;
        inputText = in.readParcelable(OptionInputText.class.getClassLoader());
        infoPopupText = in.readString();
        color = in.readString();
        calenderMetaTags = in.createTypedArrayList(CalenderMetaTag.CREATOR);
        leadValue = in.readInt();
        defaultSelected = in.readByte() != 0;
        priceText = in.readString();
        oldPriceText = in.readString();
        discountText = in.readString();
        bannerText = in.readString();
        bulletItems = in.createTypedArrayList(PackageDetails.CREATOR);
        viewDetailsInfoPopUpWidgets = in.createTypedArrayList(ViewDetailsInfoPopUpWidgetItemModel.CREATOR);
        images = in.createTypedArrayList(PictureObject.CREATOR);
        offerRibbon = in.readString();
        catalogIds = in.createTypedArrayList(CatalogIds.CREATOR);
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    public String getAnswerTag() {
        return answerTag;
    }

    public String getBannerText() {
        return bannerText;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<PackageDetails> getBulletItems() {
        return bulletItems;
    }

    public ArrayList<CatalogIds> getCatalogIds() {
        return catalogIds;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<PictureObject> getImages() {
        return images;
    }

    public String getInfoPopupText() {
        return infoPopupText;
    }

    public String getOfferRibbon() {
        return offerRibbon;
    }

    public String getOldPriceText() {
        return oldPriceText;
    }

    public String getOptionalText() {
        return optionalText;
    }

    public ArrayList<Integer> getPrice() {
        return price;
    }

    /**
     * Returns -1 when priceBooking is null or empty, otherwise its integer value, so "250" gives
     * 250. A non-numeric string such as "12.5" makes Integer.parseInt throw NumberFormatException.
     */
    public int getPriceBookingValue() {
        if (TextUtils.isEmpty(priceBooking)) {
            return -1;
        }
        return Integer.parseInt(priceBooking);
    }

    public String getPriceText() {
        return priceText;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> getViewDetailsInfoPopUpWidgets() {
        return viewDetailsInfoPopUpWidgets;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(orderIndex);
        dest.writeString(answerTag);
        dest.writeString(iconType);
        dest.writeList(price);
        dest.writeString(priceBooking);
        dest.writeString(optionalText);
        dest.writeString(imageUrl);
        dest.writeTypedList(otherMetaTags);
        dest.writeTypedList(filterMetaTags);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isGenuine ? 1 : 0));
        dest.writeParcelable(inputText, flags);
        dest.writeString(infoPopupText);
        dest.writeString(color);
        dest.writeTypedList(calenderMetaTags);
        dest.writeInt(leadValue);
        dest.writeByte((byte) (defaultSelected ? 1 : 0));
        dest.writeString(priceText);
        dest.writeString(oldPriceText);
        dest.writeString(discountText);
        dest.writeString(bannerText);
        dest.writeTypedList(bulletItems);
        dest.writeTypedList(this.viewDetailsInfoPopUpWidgets);
        dest.writeTypedList(images);
        dest.writeString(offerRibbon);
        dest.writeTypedList(catalogIds);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * One bullet row of package details, whose three strings are parcelled in the order icon
     * color, icon font, text.
     */
    public static class PackageDetails implements Parcelable {

        public static final Creator<PackageDetails> CREATOR = new Creator<PackageDetails>() {
            @Override
            public PackageDetails createFromParcel(Parcel in) {
                return new PackageDetails(in);
            }

            @Override
            public PackageDetails[] newArray(int size) {
                return new PackageDetails[size];
            }
        };
        @SerializedName("icon_color")
        private String iconColor;
        @SerializedName("icon_font")
        private String iconFont;
        @SerializedName("text")
        private String text;

        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        public PackageDetails(Parcel in) {
            iconColor = in.readString();
            iconFont = in.readString();
            text = in.readString();
        }

        public String getIconColor() {
            return iconColor;
        }

        public String getIconFont() {
            return iconFont;
        }

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(iconColor);
            dest.writeString(iconFont);
            dest.writeString(text);
        }
    }

}
