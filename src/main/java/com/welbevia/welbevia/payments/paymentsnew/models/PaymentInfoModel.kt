/*
 * Payment response model built by Gson from JSON, bundling gateway info, a list of summary splits,
 * payment options, display text, amounts and terms of service. It also passes through Parcels:
 * writeToParcel and the Parcel constructor handle the eight constructor fields in one shared
 * order. referenceId and action are filled from JSON but are left out of the Parcel, so they come
 * back null after a round trip.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.ucshared.models.GatewayInfoModelType
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit

data class PaymentInfoModel(
  @SerializedName("gateway_info")
  val gatewayInfo : GatewayInfoModelType?,
  @SerializedName("payment_summary")
  val paymentSummary : List<PaymentSummarySplit>?,
  @SerializedName("payment_options")
  val paymentOptions : PaymentsItemBaseModel?,
  @SerializedName("payment_display_data")
  val paymentDisplayModel : PaymentDisplayModel?,
  @SerializedName("amount_payable")
  val amountToPay : String?,
  @SerializedName("payment_options_type")
  val paymentOptionsType : String?,
  @SerializedName("amount")
  val amount : Double,
  @SerializedName("terms_of_service")
  val termsOfService : TnCModel?
) : Parcelable {
  /** The scheduler's payment answer: its reference id and what to do with the payment option shown (update, no_change, remove); not parcelled. */
  @SerializedName("reference_id") var referenceId: String? = null
  @SerializedName("action") var action: String? = null


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(gatewayInfo, flags)
    parcel.writeTypedList(paymentSummary)
    // paymentOptions is typed as an abstract class, so writeParcelable also records the concrete
    // class name, which readParcelable later uses to find the matching creator.
    parcel.writeParcelable(paymentOptions, flags)
    parcel.writeParcelable(paymentDisplayModel, flags)
    parcel.writeString(amountToPay)
    parcel.writeString(paymentOptionsType)
    // amount is a non-null Double, so it is written raw with no presence flag.
    parcel.writeDouble(amount)
    parcel.writeParcelable(termsOfService, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PaymentInfoModel> {
    override fun createFromParcel(parcel: Parcel): PaymentInfoModel {
      return PaymentInfoModel(parcel)
    }

    override fun newArray(size: Int): Array<PaymentInfoModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads fields in writeToParcel's order; each as? cast turns a value of an unexpected type into
   * null rather than throwing.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable<Parcelable>(GatewayInfoModelType::class.java.classLoader) as? GatewayInfoModelType,
    parcel.readArrayList(PaymentSummarySplit::class.java.classLoader) as? List<PaymentSummarySplit>,
    parcel.readParcelable<Parcelable>(PaymentsItemBaseModel::class.java.classLoader) as? PaymentsItemBaseModel,
    parcel.readParcelable<Parcelable>(PaymentDisplayModel::class.java.classLoader) as? PaymentDisplayModel,
    parcel.readString(),
    parcel.readString(),
    parcel.readDouble(),
    parcel.readParcelable(TnCModel::class.java.classLoader)
  )
}
