/*
 * Collects the server messages shown on the payment screen: the payable amount texts, coupon
 * details, mismatch details and bank offer data that Gson reads from the response. Each nested
 * object is itself a Parcelable. writeToParcel and the Parcel constructor write and read
 * payableAmount, coupon, missMatch and bankOffer in that order, each through writeParcelable and
 * readParcelable with that type's class loader.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentCommunication implements Parcelable {

    @SerializedName("payable_amount")
    private PayableAmount payableAmount;

    @SerializedName("coupon")
    private CouponCommunication coupon;

    @SerializedName("miss_match")
    private Mismatch missMatch;

    /** The bank offers that apply after this action (the payment screen's offers row). */
    @SerializedName("bank_offers")
    private BankOffers bankOffers;

    public BankOffers getBankOffers() {
        return bankOffers;
    }

    /**
     * Read from the "bank_offer" key. It is a separate field from bankOffers, which comes from
     * "bank_offers".
     */
    @SerializedName("bank_offer")
    private BankOfferCom bankOffer;

    public PaymentCommunication() {
    }

    public BankOfferCom getBankOffer() {
        return bankOffer;
    }

    public CouponCommunication getCoupon() {
        return coupon;
    }

    /**
     * Returns the field filled from the "miss_match" key.
     */
    public Mismatch getMismatch() {
        return missMatch;
    }

    public PayableAmount getPayableAmount() {
        return payableAmount;
    }

    public static final Creator<PaymentCommunication> CREATOR = new Creator<PaymentCommunication>() {
        @Override
        public PaymentCommunication createFromParcel(Parcel in) {
            return new PaymentCommunication(in);
        }

        @Override
        public PaymentCommunication[] newArray(int size) {
            return new PaymentCommunication[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payableAmount, flags);
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(missMatch, flags);
        dest.writeParcelable(bankOffer, flags);
    }

    /**
     * Reads in the same order as writeToParcel. A field written as null reads back as null.
     */
    public PaymentCommunication(Parcel in) {
        payableAmount = in.readParcelable(PayableAmount.class.getClassLoader());
        coupon = in.readParcelable(CouponCommunication.class.getClassLoader());
        missMatch = in.readParcelable(Mismatch.class.getClassLoader());
        bankOffer = in.readParcelable(BankOfferCom.class.getClassLoader());
    }
}
