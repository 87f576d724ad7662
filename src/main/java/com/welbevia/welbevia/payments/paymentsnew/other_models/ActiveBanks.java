/*
 * Describes one selectable bank entry. Gson fills the annotated fields from JSON, while bankName,
 * selected and selectedCode are only set in the app. isUp turns the integer up_status into a
 * boolean. writeToParcel and the Parcel constructor carry thirteen values in one fixed order, with
 * each boolean sent as a single byte. selectedCode is not among those values, so it does not
 * survive a trip through a Parcel.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

@SuppressWarnings("unused")
public class ActiveBanks implements Parcelable {

    /** The bank code the customer picked it under (payment screen; not sent). */
    private transient String selectedCode;

    /**
     * The value lives only in memory: transient keeps Gson from touching it, and writeToParcel
     * leaves it out, so a copy made by CREATOR has it null.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    @SerializedName("ibibo_code")
    private String ibiboCode;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private PictureObject image;

    /**
     * Kept as a raw int, and only isUp interprets it.
     */
    @SerializedName("up_status")
    private int upStatus;

    @SerializedName("offer_code")
    private String offerCode;

    @SerializedName("offer_text")
    private String offerText;

    @SerializedName("bank_logo")
    private String bankLogo;

    @SerializedName("is_popular")
    private boolean popular;

    public String bankName;

    /**
     * Public, and also reachable through isSelected and setSelected. It is carried in the Parcel,
     * so a bank keeps its selection when passed on.
     */
    public boolean selected;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("pre_selected")
    private boolean preSelected;

    @SerializedName("is_disable")
    private boolean disabled;

    /**
     * Gson uses this constructor, so missing keys leave strings null, ints 0 and booleans false.
     */
    public ActiveBanks() {
    }

    public String getIbiboCode() {
        return ibiboCode;
    }

    public PictureObject getImage() {
        return image;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the value 1 counts as up. A missing up_status leaves the int at 0, so the result is
     * false, and so is 2.
     */
    public boolean isUp() {
        return upStatus == 1;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPopular() {
        return popular;
    }

    public boolean isPreSelected() {
        return preSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This setter and the ones for offerCode and preSelected overwrite values that otherwise come
     * only from JSON.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPreSelected(boolean preSelected) {
        this.preSelected = preSelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ibiboCode);
        dest.writeString(title);
        dest.writeParcelable(image, flags);
        dest.writeInt(upStatus);
        dest.writeString(offerCode);
        dest.writeString(offerText);
        dest.writeString(bankLogo);
        // Each boolean goes as one byte, 1 for true, and the constructor reads any nonzero byte
        // back as true.
        dest.writeByte(popular ? (byte) 1 : (byte) 0);
        dest.writeString(bankName);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(paymentMethod);
        dest.writeByte(preSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(disabled ? (byte)1 : (byte)0);
    }

    /**
     * Reads the thirteen values in the order writeToParcel writes them, so a new field has to be
     * added at the same place in both methods.
     */
    public ActiveBanks(Parcel in) {
        ibiboCode = in.readString();
        title = in.readString();
        // Passing PictureObject's class loader lets readParcelable find that class's CREATOR.
        image = in.readParcelable(PictureObject.class.getClassLoader());
        upStatus = in.readInt();
        offerCode = in.readString();
        offerText = in.readString();
        bankLogo = in.readString();
        popular = in.readByte() != 0;
        bankName = in.readString();
        selected = in.readByte() != 0;
        paymentMethod = in.readString();
        preSelected = in.readByte() != 0;
        disabled = in.readByte() != 0;
    }

    public static final Creator<ActiveBanks> CREATOR = new Creator<ActiveBanks>() {
        @Override
        public ActiveBanks createFromParcel(Parcel in) {
            return new ActiveBanks(in);
        }

        @Override
        public ActiveBanks[] newArray(int size) {
            return new ActiveBanks[size];
        }
    };
}
