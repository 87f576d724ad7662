/*
 * Models a service category that Gson fills from JSON and that Android can pass between components
 * as a Parcel. A Parcel carries no field names, so the Parcel constructor and writeToParcel must
 * handle the same fields in the same order with matching encodings. The static CREATOR routes
 * unparcelling to that constructor. Categories sort by display name ignoring case, and
 * getDisplayName falls back from the display name to displayText and then to an empty string.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

import java.util.ArrayList;

/**
 * Note This object is parcelable, if you add any new field don't forget to update the parcelable
 * methods in the last of this class.
 */
public class Category implements Parcelable, Comparable<Category> {

    /**
     * Android looks this field up by name to rebuild instances; newArray only allocates, so every
     * slot starts null.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    @SerializedName("key_name")
    String mKeyname;
    @SerializedName("_id")
    String mId;
    @SerializedName("color")
    String mColor;
    @SerializedName("font_name")
    String mFontName;
    @SerializedName("uuid_appflyer")
    String mUuidAppflyer;
    @SerializedName("is_booking")
    boolean mIsBooking = false;
    @SerializedName("is_luminosity_enabled")
    boolean mIsLuminosityEnabled;
    @SerializedName("order_index")
    String mOrderIndex;
    @SerializedName("display_name")
    String mDisplayName;
    /**
     * Only the first constructor keeps this default; the other constructors replace it with
     * whatever they are given, which may be null.
     */
    @SerializedName("picture")
    PictureObject pictureObject = new PictureObject();
    /**
     * With no SerializedName, Gson maps this field by its own name, "tags".
     */
    public String[] tags;
    @SerializedName("gsv")
    double gsv = 0;
    @SerializedName("quick_booking_enabled")
    private boolean isTwoClickBookingEnabled = false;
    @SerializedName("is_enable_fast_booking_flow")
    private boolean isEnableFastBookingFlow = false;
    @SerializedName("desc")
    private String description;
    @SerializedName("is_single_page_qa_enabled")
    private boolean isSinglePageQnAEnabled;
    @SerializedName("provider_preference_enabled")
    private boolean isProviderPreferenceEnabled = false;
    @SerializedName("template_subtype")
    private String templateSubtype;
    @SerializedName("description_text")
    private String descriptionText;
    @SerializedName("description_text_list")
    private ArrayList<String> descriptionTextList;
    @SerializedName("offer_text")
    private String offerText;
    @SerializedName("cta_text")
    private String ctaText;
    @SerializedName("display_text")
    private String displayText;
    @SerializedName("collaboration_offer")
    private CollaborationModel collaborationModel;
    /**
     * Starts as "category" unless JSON or a Parcel supplies another value; a Parcel that carried
     * null sets it to null.
     */
    @SerializedName("cta")
    private String cta = "category";

    public Category(String name, String keyName, String fontName) {
        mDisplayName = name;
        mKeyname = keyName;
        mFontName = fontName;
    }

    public Category(String name, String keyName, String fontName, PictureObject pictureObject) {
        mDisplayName = name;
        mKeyname = keyName;
        mFontName = fontName;
        this.pictureObject = pictureObject;
    }

    public Category(PictureObject pictureObject, String mDisplayName, String mKeyname,
                    boolean isBooking) {
        this.pictureObject = pictureObject;
        this.mDisplayName = mDisplayName;
        this.mKeyname = mKeyname;
        mIsBooking = isBooking;
    }

    /**
     * Must mirror writeToParcel step for step; reading one field out of order shifts every later
     * read onto the wrong data.
     */
    public Category(Parcel in) {
        mId = in.readString();
        mKeyname = in.readString();
        mUuidAppflyer = in.readString();
        mColor = in.readString();
        mFontName = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        mIsBooking = in.readByte() != 0;
        mIsLuminosityEnabled = in.readByte() != 0;
        mOrderIndex = in.readString();
        mDisplayName = in.readString();
        pictureObject = in.readParcelable(PictureObject.class.getClassLoader());
        // Returns null when a null array was written, so tags can come back null.
        tags = in.createStringArray();
        gsv = in.readDouble();
        isTwoClickBookingEnabled = in.readByte() != 0;
        isEnableFastBookingFlow = in.readByte() != 0;
        description = in.readString();
        isSinglePageQnAEnabled = in.readByte() != 0;
        isProviderPreferenceEnabled = in.readByte() != 0;
        templateSubtype = in.readString();
        descriptionText = in.readString();
        descriptionTextList = in.createStringArrayList();
        offerText = in.readString();
        ctaText = in.readString();
        displayText = in.readString();
        collaborationModel = in.readParcelable(CollaborationModel.class.getClassLoader());
        cta = in.readString();
    }

    @Override
    public int compareTo(@NonNull Category category) {
        // Compares this object's raw mDisplayName with the other's resolved getDisplayName, so
        // mDisplayName must be non-null here. For example, "bath" against "Bath" gives 0.
        return (mDisplayName.compareToIgnoreCase(category.getDisplayName()));
    }

    public String getDescription() {
        return description;
    }

    public PictureObject getPictureObject() {
        return pictureObject;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is flagged as holding file descriptors.
        return 0;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, mDisplayName "" with
     * displayText "Cleaning" returns "Cleaning", and when both are null the result is "".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(mDisplayName))
            return mDisplayName;
        else if (!TextUtils.isEmpty(displayText))
            return displayText;
        else
            return "";
    }

    public String getKeyname() {
        return mKeyname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor, so a new field must
        // be added at the same position in both places.
        dest.writeString(mId);
        dest.writeString(mKeyname);
        dest.writeString(mUuidAppflyer);
        dest.writeString(mColor);
        dest.writeString(mFontName);
        dest.writeByte(mIsBooking ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsLuminosityEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(mOrderIndex);
        dest.writeString(mDisplayName);
        // Passes the caller's flags through to the nested parcelable, which is read back with
        // PictureObject's class loader.
        dest.writeParcelable(pictureObject, flags);
        dest.writeStringArray(tags);
        dest.writeDouble(gsv);
        dest.writeByte(isTwoClickBookingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(isEnableFastBookingFlow ? (byte) 1 : (byte) 0);
        dest.writeString(description);
        dest.writeByte(isSinglePageQnAEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(isProviderPreferenceEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(templateSubtype);
        dest.writeString(descriptionText);
        // Paired with createStringArrayList on the read side, so the list is rebuilt as an
        // ArrayList of strings.
        dest.writeStringList(descriptionTextList);
        dest.writeString(offerText);
        dest.writeString(ctaText);
        dest.writeString(displayText);
        dest.writeParcelable(collaborationModel, flags);
        dest.writeString(cta);
    }
}
