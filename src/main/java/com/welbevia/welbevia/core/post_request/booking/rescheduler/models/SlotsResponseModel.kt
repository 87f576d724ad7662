/*
 * Carries a parsed slots API response: Gson fills it from the JSON keys marked SerializedName and
 * Expose, and the Parcel constructor and writeToParcel let it be passed between Android
 * components. The parcel format is positional, written and read field by field in one fixed order.
 * A presence flag comes before each nullable list and before the nullable enum, so null and empty
 * stay distinct. equals and hashCode cover all fifteen constructor properties, and CREATOR is the
 * platform's entry point into the Parcel constructor.
 */
package com.welbevia.welbevia.core.post_request.booking.rescheduler.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel
import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel

/**
 * displayMessage is the only var; changing it changes equals and hashCode, so an instance used as
 * a hash key or set member should not have it changed afterwards.
 */
class SlotsResponseModel(
    @SerializedName("display_msg")
    @Expose
    var displayMessage: String?,

    @SerializedName("grid_column_size")
    @Expose
    val gridColumnSize: Int,

    @SerializedName("is_provider_preference_enabled")
    @Expose
    val isProviderPreferenceEnabled: Boolean,

    @SerializedName("default_preference_enabled")
    @Expose
    val defaultPreference: String?,

    @SerializedName("all_slots")
    @Expose
    val allSlots: ArrayList<SlotsDayModel>,

    @SerializedName("providers")
    @Expose
    val reschedulingProviders: ArrayList<ReBookingProviderModel>?,

    @SerializedName("template_type")
    @Expose
    val templateType: String?,

    @SerializedName("display_details")
    @Expose
    val slotsDisplayDetails: SlotsDisplayDetails?,

    @SerializedName("hubs")
    @Expose
    val hubs: ArrayList<String>?,

    @SerializedName("display_experiment")
    @Expose
    val displayExperimentType: SlotsApiResponseModel.DisplayExperimentType?,

    @SerializedName("scheduled_bookings")
    @Expose
    val scheduledBookingContext: ScheduledBookingContext?,

    @SerializedName("scheduled_booking_date_info")
    @Expose
    val scheduledBookingDateInfoModel: ScheduledBookingInfoModel?,

    @SerializedName("scheduled_booking_provider_info")
    @Expose
    val scheduledBookingProviderInfoModel: ScheduledBookingInfoModel?,

    @SerializedName("confirmation_dialog")
    @Expose
    val confirmationDialog: UcInfoBottomSheetOrDialogModel?,

    @SerializedName("slot_ctas")
    @Expose
    val slotCtaList: ArrayList<CallToActionModel>?
) : Parcelable, ResponseBaseModel() {

  // Compares the fifteen constructor properties in declaration order and returns at the first
  // difference; it does not call super.equals, so anything held by ResponseBaseModel plays no
  // part. The lists compare element by element through ArrayList.equals.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SlotsResponseModel) return false

    if (displayMessage != other.displayMessage) return false
    if (gridColumnSize != other.gridColumnSize) return false
    if (isProviderPreferenceEnabled != other.isProviderPreferenceEnabled) return false
    if (defaultPreference != other.defaultPreference) return false
    if (allSlots != other.allSlots) return false
    if (reschedulingProviders != other.reschedulingProviders) return false
    if (templateType != other.templateType) return false
    if (slotsDisplayDetails != other.slotsDisplayDetails) return false
    if (hubs != other.hubs) return false
    if (displayExperimentType != other.displayExperimentType) return false
    if (scheduledBookingContext != other.scheduledBookingContext) return false
    if (scheduledBookingDateInfoModel != other.scheduledBookingDateInfoModel) return false
    if (scheduledBookingProviderInfoModel != other.scheduledBookingProviderInfoModel) return false
    if (confirmationDialog != other.confirmationDialog) return false
    if (slotCtaList != other.slotCtaList) return false

    return true
  }

  // Combines fields with the 31 multiplier in the same order equals checks them. Null fields add
  // 0, the Int is added as is, and the Boolean adds 1 or 0. Example: displayMessage null and
  // gridColumnSize 3 give 31*0+3 = 3 before the Boolean step.
  override fun hashCode(): Int {
    var result = displayMessage?.hashCode() ?: 0
    result = 31 * result + gridColumnSize
    result = 31 * result + (if (isProviderPreferenceEnabled) 1 else 0)
    result = 31 * result + (defaultPreference?.hashCode() ?: 0)
    result = 31 * result + allSlots.hashCode()
    result = 31 * result + (reschedulingProviders?.hashCode() ?: 0)
    result = 31 * result + (templateType?.hashCode() ?: 0)
    result = 31 * result + (slotsDisplayDetails?.hashCode() ?: 0)
    result = 31 * result + (hubs?.hashCode() ?: 0)
    result = 31 * result + (displayExperimentType?.hashCode() ?: 0)
    result = 31 * result + (scheduledBookingContext?.hashCode() ?: 0)
    result = 31 * result + (scheduledBookingDateInfoModel?.hashCode() ?: 0)
    result = 31 * result + (scheduledBookingProviderInfoModel?.hashCode() ?: 0)
    result = 31 * result + (confirmationDialog?.hashCode() ?: 0)
    result = 31 * result + (slotCtaList?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SlotsResponseModel(displayMessage=$displayMessage, gridColumnSize=$gridColumnSize, " +
        "isProviderPreferenceEnabled=$isProviderPreferenceEnabled, defaultPreference=$defaultPreference, allSlots=$allSlots, " +
        "reschedulingProviders=$reschedulingProviders, templateType=$templateType, slotsDisplayDetails=$slotsDisplayDetails, " +
        "hubs=$hubs, displayExperimentType=$displayExperimentType, scheduledBookingContext=$scheduledBookingContext, " +
        "scheduledBookingDateInfoModel=$scheduledBookingDateInfoModel, scheduledBookingProviderInfoModel=$scheduledBookingProviderInfoModel, confirmationDailog=$confirmationDialog, slotCtaList=$slotCtaList)"
  }

  // Reads the fields back in exactly the order writeToParcel wrote them; after any mismatch, every
  // later field would be read from the wrong position.
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readString(),
      arrayListOf<SlotsDayModel>().also {
        // The range is built once, so readInt runs a single time for the count and then that many
        // parcelables are read. allSlots is never null, so no presence flag precedes it.
        for (i in 0 until parcel.readInt()) it.add(parcel.readParcelable(SlotsResponseModel::class.java.classLoader))
      },
      if (parcel.readInt() != 0) {
        arrayListOf<ReBookingProviderModel>().also {
          for (i in 0 until parcel.readInt()) it.add(parcel.readParcelable(SlotsResponseModel::class.java.classLoader))
        }
      } else {
        null
      },
      parcel.readString(),
      parcel.readParcelable(SlotsResponseModel::class.java.classLoader),
      if (parcel.readInt() != 0) {
        arrayListOf<String>().also {
          for (i in 0 until parcel.readInt()) it.add(parcel.readString())
        }
      } else {
        null
      },
      if (parcel.readInt() != 0) {
        // The enum travels by its name; valueOf throws IllegalArgumentException if the name
        // matches no constant in the reading build.
        SlotsApiResponseModel.DisplayExperimentType.valueOf(parcel.readString())
      } else {
        null
      },
      parcel.readParcelable(SlotsResponseModel::class.java.classLoader),
      parcel.readParcelable(SlotsResponseModel::class.java.classLoader),
      parcel.readParcelable(SlotsResponseModel::class.java.classLoader),
      parcel.readParcelable(SlotsResponseModel::class.java.classLoader),
      if (parcel.readInt() != 0) {
        arrayListOf<CallToActionModel>().also {
          for (i in 0 until parcel.readInt()) it.add(parcel.readParcelable(SlotsResponseModel::class.java.classLoader))
        }
      } else {
        null
      }
  )

  // Writes the format that the Parcel constructor reads. Example: hubs ["a", "b"] becomes 1, 2,
  // "a", "b"; an empty list becomes 1, 0; and null becomes just 0.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(displayMessage)
    parcel.writeInt(gridColumnSize)
    parcel.writeInt(if (isProviderPreferenceEnabled) 1 else 0)
    parcel.writeString(defaultPreference)
    // allSlots is non-null, so only its size precedes the elements.
    parcel.writeInt(allSlots.size)
    allSlots.forEach { it -> parcel.writeParcelable(it, flags) }
    if (reschedulingProviders != null) {
      parcel.writeInt(1)
      parcel.writeInt(reschedulingProviders.size)
      reschedulingProviders.forEach { it -> parcel.writeParcelable(it, flags) }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(templateType)
    parcel.writeParcelable(slotsDisplayDetails, flags)
    if (hubs != null) {
      parcel.writeInt(1)
      parcel.writeInt(hubs.size)
      hubs.forEach { it -> parcel.writeString(it) }
    } else {
      parcel.writeInt(0)
    }
    if (displayExperimentType != null) {
      parcel.writeInt(1)
      // The name is written rather than the ordinal, so reading depends on the constant names
      // staying stable.
      parcel.writeString(displayExperimentType.name)
    } else {
      parcel.writeInt(0)
    }
    // writeParcelable records a null object itself and readParcelable returns it as null, so these
    // single objects need no separate presence flag.
    parcel.writeParcelable(scheduledBookingContext, flags)
    parcel.writeParcelable(scheduledBookingDateInfoModel, flags)
    parcel.writeParcelable(scheduledBookingProviderInfoModel, flags)
    parcel.writeParcelable(confirmationDialog, flags)
    // Uses the same flag, count and elements layout as the other nullable lists; this block must
    // stay last to match the final read in the constructor.
    if (slotCtaList != null) {
      parcel.writeInt(1)
      parcel.writeInt(slotCtaList.size)
      slotCtaList.forEach { parcel.writeParcelable(it, flags) }
    } else {
      parcel.writeInt(0)
    }
  }

  // Android looks up this static CREATOR to rebuild instances from a parcel; newArray returns an
  // array of nulls of the requested size.
  companion object CREATOR : Parcelable.Creator<SlotsResponseModel> {
    override fun createFromParcel(parcel: Parcel): SlotsResponseModel {
      return SlotsResponseModel(parcel)
    }

    override fun newArray(size: Int): Array<SlotsResponseModel?> {
      return arrayOfNulls(size)
    }
  }

}
