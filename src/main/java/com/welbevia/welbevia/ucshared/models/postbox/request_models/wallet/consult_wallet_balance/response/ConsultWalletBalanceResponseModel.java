/*
 * Gson model for a wallet balance lookup: wallet id, object and wallet strings, token, current
 * balance, link flag, last refresh time and mobile number, each exposed by a getter. Number and
 * flag fields are boxed, so each stays null when the response leaves its key out. The class adds
 * no parcel code of its own.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

/**
 * Silences the lint warning about a Parcelable without a CREATOR; the class neither declares a
 * CREATOR nor overrides writeToParcel.
 */
@SuppressLint("ParcelCreator")
public class ConsultWalletBalanceResponseModel extends ResponseBaseModel {

    @SerializedName("id")
    private String walletId;

    @SerializedName("object")
    private String object;

    @SerializedName("wallet")
    private String wallet;

    @SerializedName("token")
    private String token;

    @SerializedName("current_balance")
    private Double currentBalance;

    @SerializedName("linked")
    private Boolean linked;

    @SerializedName("last_refreshed")
    private String lastRefreshed;

    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * mobileNumber is not a parameter, so an instance built here keeps it null; with no no-arg
     * constructor, Gson allocates instances without running this constructor and sets every field
     * from JSON.
     */
    public ConsultWalletBalanceResponseModel(String walletId,
                                             String object,
                                             String wallet,
                                             String token,
                                             Double currentBalance,
                                             Boolean linked,
                                             String lastRefreshed) {
        this.walletId = walletId;
        this.object = object;
        this.wallet = wallet;
        this.token = token;
        this.currentBalance = currentBalance;
        this.linked = linked;
        this.lastRefreshed = lastRefreshed;
    }

    /**
     * Returns a boxed Double that is null when "current_balance" was missing; unboxing it straight
     * into a double would throw a NullPointerException.
     */
    public Double getCurrentBalance() {
        return currentBalance;
    }

    public String getLastRefreshed() {
        return lastRefreshed;
    }

    /**
     * Boxed like the balance, so a missing "linked" key gives null, not false.
     */
    public Boolean getLinked() {
        return linked;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getObject() {
        return object;
    }

    public String getToken() {
        return token;
    }

    public String getWallet() {
        return wallet;
    }

    public String getWalletId() {
        return walletId;
    }
}
