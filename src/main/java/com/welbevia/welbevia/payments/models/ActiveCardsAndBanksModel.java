/*
 * Carries a user's active banks and stored cards together as one Parcelable, so both lists can
 * pass between Android components in a single parcel. The no-argument constructor starts both
 * lists empty. The parcel constructor replaces them with lists rebuilt through each element type's
 * CREATOR, reading banks then cards in the same order writeToParcel writes them.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks;
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards;

import java.util.ArrayList;

public class ActiveCardsAndBanksModel implements Parcelable {

    /**
     * Starts as an empty list rather than null, so a directly built instance can be added to at
     * once. After unparcelling, it is null if a null list was written.
     */
    public ArrayList<ActiveBanks> activeBanks = new ArrayList<>();
    public ArrayList<StoredCards> storedCards = new ArrayList<>();

    public ActiveCardsAndBanksModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Banks are written before cards, and the parcel constructor reads them in that same
        // order.
        dest.writeTypedList(activeBanks);
        dest.writeTypedList(storedCards);
    }

    public ActiveCardsAndBanksModel(Parcel in) {
        this.activeBanks = in.createTypedArrayList(ActiveBanks.CREATOR);
        this.storedCards = in.createTypedArrayList(StoredCards.CREATOR);
    }

    public static final Parcelable.Creator<ActiveCardsAndBanksModel> CREATOR = new Parcelable.Creator<ActiveCardsAndBanksModel>() {
        @Override
        public ActiveCardsAndBanksModel createFromParcel(Parcel source) {
            return new ActiveCardsAndBanksModel(source);
        }

        @Override
        public ActiveCardsAndBanksModel[] newArray(int size) {
            return new ActiveCardsAndBanksModel[size];
        }
    };
}
