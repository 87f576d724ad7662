/*
 * Holds one provider's reply as JSON-mapped fields, filled by Gson from the @SerializedName keys,
 * and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the same fields in the same sequence. Booleans travel as single bytes, and
 * nested objects go through their own CREATORs or class loaders. The untagged public fields come
 * last. Sorting uses orderIndex, while equality compares providerId alone, so two responses with
 * the same provider id count as equal whatever their other fields hold.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

import java.util.ArrayList;

public class ProviderResponse implements Parcelable, Comparable<ProviderResponse> {
    @Override
    public int compareTo(@NonNull ProviderResponse providerResponse) {
        // Sorts ascending by orderIndex: comparing an index of 2 with one of 5 gives -3, so the
        // first sorts before the second.
        return this.orderIndex - providerResponse.getOrderIndex();
    }

    @SerializedName("has_contacted_for_quote")
    private boolean hasContactedForQuote;

    @SerializedName("is_quote_negotiable")
    private boolean isQuoteNegotiable;

    public int getOrderIndex() {
        return this.orderIndex;
    }

    @Expose
    @SerializedName("order_index")
    private int orderIndex;

    public String getProviderId() {
        return providerId;
    }

    @Expose
    @SerializedName("provider_id")
    private String providerId;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Declared as the abstract Number type, so it crosses the parcel through writeSerializable and
     * is cast back to Number on reading, since Parcel has no primitive slot for it.
     */
    @Expose
    @SerializedName("rating")
    private Number rating;

    @Expose
    @SerializedName("number_of_reviews_text")
    private String numberOfReviewsText;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("actual_distance")
    private String actualDistance;

    @Expose
    @SerializedName("quote")
    private String quote;

    @Expose
    @SerializedName("quote_unit")
    private String quoteUnit;

    @Expose
    @SerializedName("profile_viewed")
    private boolean profileViewed;

    @Expose
    @SerializedName("is_reviewed")
    private boolean isReviewed;

    @Expose
    @SerializedName("is_rejected")
    private boolean isRejected;

    @Expose
    @SerializedName("is_new")
    private boolean isNew;

    @Expose
    @SerializedName("chat_enable")
    private boolean chatEnabled;

    @Expose
    @SerializedName("hired")
    private boolean hired;

    @Expose
    @SerializedName("view_quote")
    private boolean viewQuote;

    @Expose
    @SerializedName("response_id")
    private String responseId;

    @Expose
    @SerializedName("responded_at")
    private String respondedAt;

    @Expose
    @SerializedName("profile_picture")
    private PictureObject profilePicture;

    /**
     * Each entry is parceled through ProviderTags.CREATOR by the typed-list calls below.
     */
    @Expose
    @SerializedName("provider_tags")
    private ArrayList<ProviderTags> providerTags;

    @SerializedName("chat_details")
    private ChatDetails chatDetails;

    @SerializedName("urgency_tag")
    private UrgencyTagModel urgencyTag;

    @Override
    public boolean equals(Object obj) {
        // Two ProviderResponse objects match on providerId alone. Any other object, null included,
        // falls through to Object.equals, which gives false.
        if (obj instanceof ProviderResponse) {
            ProviderResponse provider = (ProviderResponse) obj;
            return this.providerId.equals(provider.getProviderId());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor must read exactly
        // this sequence. Adding, removing or moving a field needs the same change on both sides,
        // or every later value is read from the wrong slot.
        dest.writeString(this.providerId);
        dest.writeString(this.name);
        dest.writeSerializable(this.rating);
        // writeParcelable records the class name before the object, so a null picture, chat
        // details or urgency tag is read back as null.
        dest.writeParcelable(this.profilePicture, flags);
        dest.writeString(this.numberOfReviewsText);
        dest.writeString(this.location);
        dest.writeString(this.quote);
        dest.writeString(this.quoteUnit);
        // Booleans go out as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isQuoteNegotiable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.profileViewed ? (byte) 1 : (byte) 0);
        // A null tag list is written as length -1 and read back as null rather than as an empty
        // list.
        dest.writeTypedList(this.providerTags);
        dest.writeByte(this.chatEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReviewed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewQuote ? (byte) 1 : (byte) 0);
        dest.writeString(this.respondedAt);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.actualDistance);
        dest.writeString(this.responseId);
        dest.writeByte(this.isNew ? (byte)1 : (byte)0);
        dest.writeByte(this.isRejected ? (byte)1 : (byte)0);
        dest.writeParcelable(this.chatDetails, flags);
        dest.writeInt(this.orderIndex);
        dest.writeByte(this.hasContactedForQuote ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.urgencyTag,flags);
        // The public fields declared at the end of the class are written after urgencyTag, and the
        // reader takes them in this same order.
        dest.writeByte(this.isPinned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.badge);
        dest.writeByte(this.isOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.note);
        dest.writeString(this.summary);

    }

    /**
     * Gson uses this no-argument constructor to create an empty instance and then sets the fields
     * from the JSON.
     */
    public ProviderResponse() {
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, consuming values in that method's
     * exact order.
     */
    public ProviderResponse(Parcel in) {
        this.providerId = in.readString();
        this.name = in.readString();
        this.rating = (Number) in.readSerializable();
        // Passing each nested type's class loader lets readParcelable find that class when the
        // parcel is unmarshalled.
        this.profilePicture = in.readParcelable(PictureObject.class.getClassLoader());
        this.numberOfReviewsText = in.readString();
        this.location = in.readString();
        this.quote = in.readString();
        this.quoteUnit = in.readString();
        this.isQuoteNegotiable = in.readByte() != 0;
        this.profileViewed = in.readByte() != 0;
        this.providerTags = in.createTypedArrayList(ProviderTags.CREATOR);
        this.chatEnabled = in.readByte() != 0;
        this.isReviewed = in.readByte() != 0;
        this.hired = in.readByte() != 0;
        this.viewQuote = in.readByte() != 0;
        this.respondedAt = in.readString();
        this.phone = in.readString();
        this.gender = in.readString();
        this.actualDistance = in.readString();
        this.responseId = in.readString();
        this.isNew = in.readByte() != 0;
        this.isRejected = in.readByte() != 0;
        this.chatDetails = in.readParcelable(ChatDetails.class.getClassLoader());
        this.orderIndex = in.readInt();
        this.hasContactedForQuote = in.readByte() != 0;
        this.urgencyTag = in.readParcelable(UrgencyTagModel.class.getClassLoader());
        isPinned = in.readByte() != 0;
        isVerified = in.readByte() != 0;
        badge = in.readString();
        isOnline = in.readByte() != 0;
        isFavorite = in.readByte() != 0;
        note = in.readString();
        summary = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single ProviderResponse objects and arrays
     * of them from a parcel.
     */
    public static final Creator<ProviderResponse> CREATOR = new Creator<ProviderResponse>() {
        @Override
        public ProviderResponse createFromParcel(Parcel in) {
            return new ProviderResponse(in);
        }

        @Override
        public ProviderResponse[] newArray(int size) {
            return new ProviderResponse[size];
        }
    };

    public boolean isPinned,isVerified,isOnline,isFavorite;
    public String badge,note,summary;
}
