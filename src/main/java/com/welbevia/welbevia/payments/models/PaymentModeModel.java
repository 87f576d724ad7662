/*
 * Describes which payment methods are offered: one gateway for card, one for net banking, a list
 * of wallet gateways, and metadata holding stored cards and active banks. Two booleans mark
 * whether online payment and cash on delivery are available. The outer class and its nested
 * MetaData are both Parcelable, and each writes and reads its fields in one matching order.
 * MetaData is nested through writeParcelable, so the outer constructor reads it back with the
 * MetaData class loader. Neither class has getters.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks;
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards;

import java.util.ArrayList;

public class PaymentModeModel implements Parcelable {

    @SerializedName("card")
    private GatewayModel card;

    @SerializedName("net_banking")
    private GatewayModel netBanking;

    @SerializedName("wallet")
    private ArrayList<GatewayModel> wallet;

    @SerializedName("metadata")
    private MetaData metadata;

    @SerializedName("online")
    private boolean online;

    @SerializedName("cod")
    private boolean cod;

    /**
     * The order here is card, netBanking, wallet, metadata, online, cod. writeToParcel must keep
     * exactly this order.
     */
    public PaymentModeModel(Parcel in) {
        card = in.readParcelable(GatewayModel.class.getClassLoader());
        netBanking = in.readParcelable(GatewayModel.class.getClassLoader());
        wallet = in.createTypedArrayList(GatewayModel.CREATOR);
        metadata = in.readParcelable(MetaData.class.getClassLoader());
        // Each boolean is stored as one byte, 1 or 0. Any non-zero byte reads back as true.
        online = in.readByte() != 0;
        cod = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(card, flags);
        dest.writeParcelable(netBanking, flags);
        dest.writeTypedList(wallet);
        dest.writeParcelable(metadata, flags);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (cod ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentModeModel> CREATOR = new Creator<PaymentModeModel>() {
        @Override
        public PaymentModeModel createFromParcel(Parcel in) {
            return new PaymentModeModel(in);
        }

        @Override
        public PaymentModeModel[] newArray(int size) {
            return new PaymentModeModel[size];
        }
    };

    /**
     * Holds the stored cards and active banks lists. It is written inside the outer parcel in the
     * same place as the metadata field.
     */
    public static class MetaData implements Parcelable {
        @SerializedName("stored_cards")
        private ArrayList<StoredCards> storedCards;

        @SerializedName("active_banks")
        private ArrayList<ActiveBanks> activeBanks;

        /**
         * Reads the two typed lists in the order writeTypedList wrote them. A list written as null
         * comes back as null.
         */
        public MetaData(Parcel in) {
            storedCards = in.createTypedArrayList(StoredCards.CREATOR);
            activeBanks = in.createTypedArrayList(ActiveBanks.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(storedCards);
            dest.writeTypedList(activeBanks);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override
            public MetaData createFromParcel(Parcel in) {
                return new MetaData(in);
            }

            @Override
            public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
    }
}
