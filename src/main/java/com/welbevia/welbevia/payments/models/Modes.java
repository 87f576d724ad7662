/*
 * Describes one payment mode that Gson reads from the server: its mode string, display text,
 * gateway id and name, lists of stored cards, banks, options, UPI apps and COD options, and flags
 * for disabled, coupon allowed and show expanded. The object moves between screens as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same 23 fields in one fixed order,
 * and that order must stay matched. Two UPI app lists sit side by side: upiApps comes from the
 * "upi_apps" key, and upiAppsList is a public field with its own setter. Both lists travel in the
 * parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks;
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions;
import com.welbevia.welbevia.payments.paymentsnew.other_models.CollectFlowModel;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options;
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards;
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps;

import java.util.ArrayList;

public class Modes implements Parcelable {

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("gateway_id")
    private int gatewayId;

    @SerializedName("pg_name")
    private String pgName;

    @SerializedName("stored_cards")
    private ArrayList<StoredCards> storedCards;

    @SerializedName("active_banks")
    private ArrayList<ActiveBanks> activeBanks;

    @SerializedName("card_token")
    private String cardToken;

    @SerializedName("options")
    private ArrayList<Options> options;

    @SerializedName("upi_apps")
    private ArrayList<UpiApps> upiApps;

    /**
     * Returns upiAppsList, not the upiApps list that is read from JSON. getUpiApps returns that
     * one.
     */
    public ArrayList<UpiApps> getUpiAppsList() {
        return upiAppsList;
    }

    @SerializedName("desc")
    private String desc;

    @SerializedName("is_disable")
    private boolean isDisabled;

    @SerializedName("disable_reason")
    private String disableReason;

    @SerializedName("payment_text")
    private String paymentText;

    @SerializedName("pay_after_invoice")
    private ArrayList<String> payAfterInvoice;

    @SerializedName("coupon_allowed")
    private boolean couponAllowed;

    @SerializedName("offer_text")
    private String offerText;

    @SerializedName("cod_options")
    private ArrayList<CodOptions> codOptions;

    @SerializedName("show_expanded")
    private boolean showExpanded;

    @SerializedName("collect_flow")
    private CollectFlowModel collectFlow;

    @SerializedName("dowtime_message")
    private String downtimeMessage;

    /**
     * Public and settable through setUpiAppsList. It is kept apart from upiApps, and writeToParcel
     * writes it last.
     */
    public ArrayList<UpiApps> upiAppsList;

    /** The UPI apps installed on the phone, found by the payment screen (not sent). */
    private transient ArrayList<UpiApps> installedApps;

    public ArrayList<UpiApps> getInstalledApps() {
        return installedApps;
    }

    /**
     * writeToParcel never writes this field, so a Modes rebuilt from a Parcel has it null. The
     * list must be set again after such a rebuild.
     */
    public void setInstalledApps(ArrayList<UpiApps> installedApps) {
        this.installedApps = installedApps;
    }

    public ArrayList<ActiveBanks> getActiveBanks() {
        return activeBanks;
    }

    public ArrayList<CodOptions> getCodOptions() {
        return codOptions;
    }

    public CollectFlowModel getCollectFlow() {
        return collectFlow;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public String getDowntimeMessage() {
        return downtimeMessage;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getOfferText() {
        return offerText;
    }

    public ArrayList<Options> getOptions() {
        return options;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPgName() {
        return pgName;
    }

    public void setUpiAppsList(ArrayList<UpiApps> upiAppsList) {
        this.upiAppsList = upiAppsList;
    }

    public ArrayList<StoredCards> getStoredCards() {
        return storedCards;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<UpiApps> getUpiApps() {
        return upiApps;
    }

    /**
     * Replaces the Gson-filled list. The new list is what writeToParcel sends under upiApps.
     */
    public void setUpiApps(ArrayList<UpiApps> upiApps) {
        this.upiApps = upiApps;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isShowExpanded() {
        return showExpanded;
    }

    public static final Creator<Modes> CREATOR = new Creator<Modes>() {
        @Override
        public Modes createFromParcel(Parcel in) {
            return new Modes(in);
        }

        @Override
        public Modes[] newArray(int size) {
            return new Modes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each typed list is written with its element count, so a null list reads back as null rather
     * than empty. Booleans go out as one byte each, 1 or 0. collectFlow is written with
     * writeParcelable, which records its class so the reader can rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMode);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(gatewayId);
        dest.writeString(pgName);
        dest.writeTypedList(storedCards);
        dest.writeTypedList(activeBanks);
        dest.writeString(cardToken);
        dest.writeTypedList(options);
        dest.writeTypedList(upiApps);
        dest.writeString(desc);
        dest.writeByte((byte) (isDisabled ? 1 : 0));
        dest.writeString(disableReason);
        dest.writeString(paymentText);
        dest.writeStringList(payAfterInvoice);
        dest.writeByte((byte) (couponAllowed ? 1 : 0));
        dest.writeString(offerText);
        dest.writeTypedList(codOptions);
        dest.writeByte((byte) (showExpanded ? 1 : 0));
        dest.writeParcelable(collectFlow, flags);
        dest.writeString(downtimeMessage);
        dest.writeTypedList(upiAppsList);
    }

    public Modes() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means inserting
     * it at the same position in both methods. Each byte is read as true when it is non-zero, so a
     * written 1 gives true and 0 gives false.
     */
    public Modes(Parcel in) {
        paymentMode = in.readString();
        icon = in.readString();
        title = in.readString();
        subtitle = in.readString();
        gatewayId = in.readInt();
        pgName = in.readString();
        storedCards = in.createTypedArrayList(StoredCards.CREATOR);
        activeBanks = in.createTypedArrayList(ActiveBanks.CREATOR);
        cardToken = in.readString();
        options = in.createTypedArrayList(Options.CREATOR);
        upiApps = in.createTypedArrayList(UpiApps.CREATOR);
        desc = in.readString();
        isDisabled = in.readByte() != 0;
        disableReason = in.readString();
        paymentText = in.readString();
        payAfterInvoice = in.createStringArrayList();
        couponAllowed = in.readByte() != 0;
        offerText = in.readString();
        codOptions = in.createTypedArrayList(CodOptions.CREATOR);
        showExpanded = in.readByte() != 0;
        // The CollectFlowModel class loader lets the parcel find the class named when collectFlow
        // was written. A null written there reads back as null.
        collectFlow = in.readParcelable(CollectFlowModel.class.getClassLoader());
        downtimeMessage = in.readString();
        upiAppsList = in.createTypedArrayList(UpiApps.CREATOR);
    }
}
