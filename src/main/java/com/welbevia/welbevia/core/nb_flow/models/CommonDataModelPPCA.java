/*
 * A flat bag of public display values: two ints, thirteen booleans and ten strings, with no logic
 * beyond copying them into and out of a Parcel. Fields are set directly after the no-arg
 * constructor, which leaves ints at 0, booleans false and strings null.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDataModelPPCA implements Parcelable {
    public int sortOrder;

    public boolean isNew;

    public boolean showCallButton;
    public boolean showChatButton;
    public boolean showWhatsapp;
    public boolean showPhone;
    public boolean showBanner;
    public boolean isVerified;

    public boolean isPaid;
    public boolean isOnline;
    public boolean isFavourite;
    public boolean isRated;
    public boolean isHidden;
    public boolean isPromoted;
    public int maxCount;
    public String title;
    public String subtitle;
    public String ctaText;
    public String imageUrl;
    public String deeplink;
    public String analyticsId;
    public String footerText;
    public String helpText;
    public String errorText;
    public String note;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: sortOrder and maxCount as ints, then the booleans at one byte each, then the
        // strings. isNew is declared among the first fields but written as the last boolean, so
        // the Parcel constructor must follow this write order, not the declaration order.
        dest.writeInt(sortOrder);
        dest.writeInt(maxCount);
        // Each boolean is stored as the byte 1 or 0. Reading uses != 0, so any nonzero byte
        // decodes as true.
        dest.writeByte(showCallButton ? (byte) 1 : (byte) 0);
        dest.writeByte(showChatButton ? (byte) 1 : (byte) 0);
        dest.writeByte(showWhatsapp ? (byte) 1 : (byte) 0);
        dest.writeByte(showPhone ? (byte) 1 : (byte) 0);
        dest.writeByte(showBanner ? (byte) 1 : (byte) 0);
        dest.writeByte(isVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(isPaid ? (byte) 1 : (byte) 0);
        dest.writeByte(isOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(isFavourite ? (byte) 1 : (byte) 0);
        dest.writeByte(isRated ? (byte) 1 : (byte) 0);
        dest.writeByte(isHidden ? (byte) 1 : (byte) 0);
        dest.writeByte(isPromoted ? (byte) 1 : (byte) 0);
        dest.writeByte(isNew ? (byte) 1 : (byte) 0);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(ctaText);
        dest.writeString(imageUrl);
        dest.writeString(deeplink);
        dest.writeString(analyticsId);
        dest.writeString(footerText);
        dest.writeString(helpText);
        dest.writeString(errorText);
        dest.writeString(note);
    }

    public static final Creator<CommonDataModelPPCA> CREATOR = new Creator<CommonDataModelPPCA>() {
        @Override
        public CommonDataModelPPCA createFromParcel(Parcel in) {
            return new CommonDataModelPPCA(in);
        }

        @Override
        public CommonDataModelPPCA[] newArray(int size) {
            return new CommonDataModelPPCA[size];
        }
    };

    public CommonDataModelPPCA() {
    }

    /**
     * Mirrors writeToParcel step by step. A new field needs its write and its read at the same
     * position in both methods. Otherwise every later field is read from the wrong bytes, for
     * example a string read where a byte was written.
     */
    public CommonDataModelPPCA(Parcel in) {
        sortOrder = in.readInt();
        maxCount = in.readInt();
        showCallButton = in.readByte() != 0;
        showChatButton = in.readByte() != 0;
        showWhatsapp = in.readByte() != 0;
        showPhone = in.readByte() != 0;
        showBanner = in.readByte() != 0;
        isVerified = in.readByte() != 0;
        isPaid = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        isFavourite = in.readByte() != 0;
        isRated = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        isPromoted = in.readByte() != 0;
        isNew = in.readByte() != 0;
        title = in.readString();
        subtitle = in.readString();
        ctaText = in.readString();
        imageUrl = in.readString();
        deeplink = in.readString();
        analyticsId = in.readString();
        footerText = in.readString();
        helpText = in.readString();
        errorText = in.readString();
        note = in.readString();
    }
}
