/*
 * Carries a payment action response holding payment summaries, communication, gateways, offer
 * summary and disclaimer. Gson fills it from JSON using the SerializedName keys, and as a
 * Parcelable it can be passed between Android components. The Parcel constructor and writeToParcel
 * move the same five fields in the same order after the superclass fields, so the two must change
 * together.
 */
package com.welbevia.welbevia.payments.postbox.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.payments.models.DisclaimerInfo;
import com.welbevia.welbevia.payments.models.PaymentCommunication;
import com.welbevia.welbevia.payments.models.PaymentGateways;
import com.welbevia.welbevia.payments.models.SearchOfferSummary;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

import java.util.ArrayList;

public class PaymentActionResponseBaseModel extends ResponseBaseModel implements Parcelable {

  /**
   * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls.
   */
  public static final Creator<PaymentActionResponseBaseModel> CREATOR =
      new Creator<PaymentActionResponseBaseModel>() {
        @Override
        public PaymentActionResponseBaseModel createFromParcel(Parcel in) {
          return new PaymentActionResponseBaseModel(in);
        }

        @Override
        public PaymentActionResponseBaseModel[] newArray(int size) {
          return new PaymentActionResponseBaseModel[size];
        }
      };
  @SerializedName("payment_summary")
  private ArrayList<PaymentSummary> paymentSummary;
  @SerializedName("payment_communication")
  private PaymentCommunication paymentCommunication;
  @SerializedName("payment_gateways")
  private PaymentGateways paymentGateways;
  @SerializedName("search_offer_summary")
  private SearchOfferSummary searchOfferSummary;
  @SerializedName("disclaimer_info")
  private DisclaimerInfo disclaimerInfo;

  /**
   * Every field stays null until JSON or a caller fills it.
   */
  public PaymentActionResponseBaseModel() {
  }

  public PaymentActionResponseBaseModel(Parcel in) {
    // Superclass fields come first in the stream, matching super.writeToParcel in writeToParcel;
    // reading them later would shift every offset that follows.
    super(in);
    paymentSummary = in.createTypedArrayList(PaymentSummary.CREATOR);
    // Each nested object is read with its own class loader; a null written by writeParcelable
    // reads back as null.
    paymentCommunication = in.readParcelable(PaymentCommunication.class.getClassLoader());
    paymentGateways = in.readParcelable(PaymentGateways.class.getClassLoader());
    searchOfferSummary = in.readParcelable(SearchOfferSummary.class.getClassLoader());
    disclaimerInfo = in.readParcelable(DisclaimerInfo.class.getClassLoader());
  }

  public DisclaimerInfo getDisclaimerInfo() {
    return disclaimerInfo;
  }

  public PaymentCommunication getPaymentCommunication() {
    return paymentCommunication;
  }

  public ArrayList<PaymentSummary> getPaymentSummary() {
    return paymentSummary;
  }

  public SearchOfferSummary getSearchOfferSummary() {
    return searchOfferSummary;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Field order here mirrors the Parcel constructor exactly; the stream holds no names, so
    // adding or moving a field on one side only misreads all later ones.
    dest.writeTypedList(paymentSummary);
    dest.writeParcelable(paymentCommunication, flags);
    dest.writeParcelable(paymentGateways, flags);
    dest.writeParcelable(searchOfferSummary, flags);
    dest.writeParcelable(disclaimerInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
