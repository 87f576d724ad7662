/*
 * Holds what the add-card screen needs for one payment: card details, amount, customer and wallet
 * ids, auto-pay and EMI data, payment summaries and tags, plus screen and analytics settings. It
 * moves all of this between Android components as a Parcelable. The long constructor fills the
 * card and payment fields and leaves the screen fields null. writeToParcel and the parcel
 * constructor walk the fields in one fixed sequence, and that sequence is the only thing that ties
 * a written value to the field that reads it back.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.payments.emi.EmiPlan;
import com.welbevia.welbevia.payments.models.autoPay.AutoPayDetails;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;

import java.util.List;

public class AddNewCardActivityModel implements Parcelable {

    /**
     * Final fields are fixed at construction. Only nickname, emiPlan and the screen fields below
     * can change afterwards.
     */
    public final String customerId;
    public final boolean active;
    public final double amount;
    public final String holderName;
    public final String number;
    public final String expiry;
    public final boolean verified;
    public final String bankName;
    public final String cvv;
    public final String token;
    public final AutoPayDetails autoPayDetails;
    public final PictureObject picture;
    /**
     * tokenized and emiEligible are boxed Booleans, but each travels through the parcel as a
     * single byte. After a round trip they come back as true or false, never null.
     */
    public final Boolean tokenized;
    public final String issuerCode;
    public final Boolean emiEligible;
    public final String walletId;
    public final List<PaymentSummary> paymentSummaries;
    public final List<String> tags;

    public String nickname;
    /**
     * Null means no plan is chosen. writeParcelable can carry null, and readParcelable returns it
     * as null.
     */
    @Nullable public EmiPlan emiPlan;

    /**
     * What the add-card screen shows and sends for this payment: the save box's text and lock,
     * the card's features, the provider's image, the payment flow and analytics source/category,
     * the checkout's coupon session and any offer already applied. Set by the caller.
     */
    public String saveCardText;
    public Boolean saveCardLocked;
    public List<String> features;
    public String providerImageUrl;
    public String paymentFlow;
    public String analyticsSource;
    public String analyticsCategory;
    public String sessionToken;
    public String offerInfo;

    /**
     * Reads fields in exactly the order writeToParcel writes them. That is why customerId is read
     * after token and not first, as it is declared. A new field must go at the same position in
     * both methods, or every later read shifts and picks up the wrong value.
     */
    public AddNewCardActivityModel(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        active = in.readByte() != 0;
        amount = in.readDouble();
        holderName = in.readString();
        number = in.readString();
        expiry = in.readString();
        verified = in.readByte() != 0;
        bankName = in.readString();
        cvv = in.readString();
        token = in.readString();
        customerId = in.readString();
        // readParcelable needs a class loader that can find the concrete class from the class name
        // writeParcelable stored with the object.
        autoPayDetails = in.readParcelable(AutoPayDetails.class.getClassLoader());
        picture = in.readParcelable(PictureObject.class.getClassLoader());
        nickname = in.readString();
        emiPlan = in.readParcelable(EmiPlan.class.getClassLoader());
        tokenized = in.readByte() != 0;
        issuerCode = in.readString();
        emiEligible = in.readByte() != 0;
        walletId = in.readString();
        // Rebuilds the list written by writeList. Each element is restored from the type
        // information writeList recorded for it, using PaymentSummary's class loader.
        paymentSummaries = in.readArrayList(PaymentSummary.class.getClassLoader());
        tags = in.readArrayList(String.class.getClassLoader());
        saveCardText = in.readString();
        // Goes through readValue, which reads a type tag before the value, so a null
        // saveCardLocked stays null instead of becoming false.
        saveCardLocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Pairs with writeStringList; a null features list reads back as null.
        features = in.createStringArrayList();
        providerImageUrl = in.readString();
        paymentFlow = in.readString();
        analyticsSource = in.readString();
        analyticsCategory = in.readString();
        sessionToken = in.readString();
        offerInfo = in.readString();
    }

    public String getSaveCardText() {
        return saveCardText;
    }

    public Boolean getSaveCardLocked() {
        return saveCardLocked;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getProviderImageUrl() {
        return providerImageUrl;
    }

    public String getPaymentFlow() {
        return paymentFlow;
    }

    public String getAnalyticsSource() {
        return analyticsSource;
    }

    public String getAnalyticsCategory() {
        return analyticsCategory;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getOfferInfo() {
        return offerInfo;
    }

    public static final Creator<AddNewCardActivityModel> CREATOR = new Creator<AddNewCardActivityModel>() {
        @Override
        public AddNewCardActivityModel createFromParcel(Parcel in) {
            return new AddNewCardActivityModel(in);
        }

        @Override
        public AddNewCardActivityModel[] newArray(int size) {
            return new AddNewCardActivityModel[size];
        }
    };

    public String getToken() {
        return token;
    }

    public AutoPayDetails getAutoPayDetails() {
        return autoPayDetails;
    }

    public double getAmount() {
        return amount;
    }

    public String getWalletId() {
        return walletId;
    }

    public Boolean getEmiEligible() {
        return emiEligible;
    }

    public String getHolderName() {
        return holderName;
    }

    public PictureObject getPicture() {
        return picture;
    }

    public String getNumber() {
        return number;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getExpiry() {
        return expiry;
    }

    public List<PaymentSummary> getPaymentSummaries() {
        return paymentSummaries;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCvv() {
        return cvv;
    }

    @Nullable
    public EmiPlan getEmiPlan() {
        return emiPlan;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean getVerified() { return verified; }

    public boolean getActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write fields in the same order the parcel constructor reads them; that constructor
     * fixes the sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeDouble(amount);
        dest.writeString(holderName);
        dest.writeString(number);
        dest.writeString(expiry);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(bankName);
        dest.writeString(cvv);
        dest.writeString(token);
        dest.writeString(customerId);
        dest.writeParcelable(autoPayDetails, flags);
        dest.writeParcelable(picture, flags);
        dest.writeString(nickname);
        dest.writeParcelable(emiPlan, flags);
        // The ternary unboxes tokenized here, and emiEligible two lines below, so both must be
        // non-null when the object is written.
        dest.writeByte((byte) (tokenized ? 1 : 0));
        dest.writeString(issuerCode);
        dest.writeByte((byte) (emiEligible ? 1 : 0));
        dest.writeString(walletId);
        dest.writeList(paymentSummaries);
        dest.writeList(tags);
        dest.writeString(saveCardText);
        // writeValue stores a type tag ahead of the value, which lets readValue restore a null
        // Boolean as null.
        dest.writeValue(saveCardLocked);
        dest.writeStringList(features);
        dest.writeString(providerImageUrl);
        dest.writeString(paymentFlow);
        dest.writeString(analyticsSource);
        dest.writeString(analyticsCategory);
        dest.writeString(sessionToken);
        dest.writeString(offerInfo);
    }

    /**
     * Sets only the card and payment fields. saveCardText, features and the other screen fields
     * stay null after this constructor runs.
     */
    public AddNewCardActivityModel(String customerId, boolean active, double amount, String holderName, String number,
                                   String expiry, boolean verified, String bankName, String cvv, String token,
                                   String nickname, @Nullable EmiPlan emiPlan, AutoPayDetails autoPayDetails, PictureObject picture,
                                   Boolean tokenized, String issuerCode, Boolean emiEligible, String walletId,
                                   List<PaymentSummary> paymentSummaries, List<String> tags) {
        this.customerId = customerId;
        this.active = active;
        this.amount = amount;
        this.holderName = holderName;
        this.number = number;
        this.expiry = expiry;
        this.verified = verified;
        this.bankName = bankName;
        this.cvv = cvv;
        this.token = token;
        this.nickname = nickname;
        this.emiPlan = emiPlan;
        this.autoPayDetails = autoPayDetails;
        this.picture = picture;
        this.tokenized = tokenized;
        this.issuerCode = issuerCode;
        this.emiEligible = emiEligible;
        this.walletId = walletId;
        this.paymentSummaries = paymentSummaries;
        this.tags = tags;
    }
}
