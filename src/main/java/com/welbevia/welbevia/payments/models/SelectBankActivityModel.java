/*
 * Holds the texts and list of banks shown on a screen where one bank is chosen, along with a
 * selected position, and can be passed between Android components as a Parcelable. It is built
 * either by the seven-argument constructor, which sends each value through its setter, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor use one fixed order: title,
 * banks, subtitle, selectedPosition, hint, footer, buttonText. This order differs from the order
 * the fields are declared in, and if the two sides drift apart, values land in the wrong fields.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks;

import java.util.ArrayList;

public class SelectBankActivityModel implements Parcelable {
    public String title;
    public String subtitle;
    public ArrayList<ActiveBanks> banks;
    public int selectedPosition;
    public String hint;
    public String footer;
    public String buttonText;

    /**
     * Reads in exactly the order writeToParcel writes, so banks comes second, before subtitle,
     * even though it is declared after it.
     */
    public SelectBankActivityModel(Parcel in) {
        title = in.readString();
        // Each element is rebuilt by ActiveBanks.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        banks=in.createTypedArrayList(ActiveBanks.CREATOR);
        subtitle=in.readString();
        selectedPosition=in.readInt();
        hint=in.readString();
        footer=in.readString();
        buttonText=in.readString();
    }

    public static final Creator<SelectBankActivityModel> CREATOR = new Creator<SelectBankActivityModel>() {
        @Override
        public SelectBankActivityModel createFromParcel(Parcel in) {
            return new SelectBankActivityModel(in);
        }

        @Override
        public SelectBankActivityModel[] newArray(int size) {
            return new SelectBankActivityModel[size];
        }
    };

    /**
     * The arguments put banks before subtitle, which matches the Parcel order rather than the
     * declaration order.
     */
    public SelectBankActivityModel(String title, ArrayList<ActiveBanks> banks, String subtitle,
                                   int selectedPosition, String hint, String footer, String buttonText) {
        setTitle(title);
        setBanks(banks);
        setSubtitle(subtitle);
        setSelectedPosition(selectedPosition);
        setHint(hint);
        setFooter(footer);
        setButtonText(buttonText);
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ArrayList<ActiveBanks> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<ActiveBanks> banks) {
        this.banks = banks;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Each bank is flattened by its own ActiveBanks.writeToParcel, so the Parcel constructor's
        // createTypedArrayList must use the matching CREATOR.
        dest.writeTypedList(banks);
        dest.writeString(subtitle);
        dest.writeInt(selectedPosition);
        dest.writeString(hint);
        dest.writeString(footer);
        dest.writeString(buttonText);
    }
}
