/*
 * Holds an applied coupon's code, discount, method, id and cashback details as JSON-mapped fields,
 * and carries them between components as a Parcelable. It extends ApiResponseBaseModel, so its
 * parcel layout is the base status fields first and then its own six fields. writeToParcel and the
 * Parcel constructor must keep exactly the same order. The transient title is not written to the
 * parcel, so a rebuilt copy has a null title.
 */
package com.welbevia.welbevia.ucshared.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class PromoCodeModel  extends ApiResponseBaseModel {

    @Expose
    @SerializedName("coupon_code")
    private String promoCode;

    @Expose
    @SerializedName("coupon_discount")
    private double discount;

    @Expose
    @SerializedName("coupon_method")
    private String couponMethod;

    @Expose
    @SerializedName("coupon_id")
    private String couponId;

    @Expose
    @SerializedName("cashback_amount")
    private int cashbackAmount = 0;

    @Expose
    @SerializedName("cashback_text")
    private String cashbackText;

    /** The applied coupon's title, as the payment screen shows it (not sent). */
    private transient String title;

    /**
     * The coupon-code accessors read and write the promoCode field, which holds the coupon_code
     * value.
     */
    public String getCouponCode() {
        return promoCode;
    }

    public void setCouponCode(String couponCode) {
        this.promoCode = couponCode;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PromoCodeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // this class's fields; reordering either side shifts every later read onto the wrong
        // value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoCode);
        dest.writeDouble(this.discount);
        dest.writeString(this.couponMethod);
        dest.writeString(this.couponId);
        dest.writeInt(this.cashbackAmount);
        dest.writeString(this.cashbackText);
    }

    /**
     * Reads in the same order writeToParcel wrote: the base fields through super(in), then code,
     * discount, method, id, cashback amount and cashback text.
     */
    public PromoCodeModel(Parcel in) {
        super(in);
        this.promoCode = in.readString();
        this.discount = in.readDouble();
        this.couponMethod = in.readString();
        this.couponId = in.readString();
        this.cashbackAmount = in.readInt();
        this.cashbackText = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, so every parcelled field comes back but
     * title stays null.
     */
    public static final Parcelable.Creator<PromoCodeModel> CREATOR = new Parcelable.Creator<PromoCodeModel>() {
        @Override
        public PromoCodeModel createFromParcel(Parcel source) {
            return new PromoCodeModel(source);
        }

        @Override
        public PromoCodeModel[] newArray(int size) {
            return new PromoCodeModel[size];
        }
    };
}
