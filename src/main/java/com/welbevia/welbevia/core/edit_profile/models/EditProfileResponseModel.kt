/*
 * Holds the Gson-parsed result of a profile update: a validity flag, the names of the fields that
 * were updated and, on error, a message for each field. The CREATOR field provides Parcelable
 * support and builds each instance through the Parcel constructor.
 */
package com.welbevia.welbevia.core.edit_profile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel

/**
 * Response model used to parse the response to be received while updating profile fields.
 */
class EditProfileResponseModel : ApiResponseBaseModel {
  /**
   * A response without is_valid reads as invalid.
   */
  @SerializedName("is_valid") var isValid: Boolean = false
  @SerializedName("updated_fields") var updatedFields: ArrayList<String>? = null
  @SerializedName("error_obj") var errorObject: EditProfileErrorObject? = null

  class EditProfileErrorObject {
    /**
     * If error_fields is absent, the list starts empty instead of null, so callers can iterate it
     * directly.
     */
    @SerializedName("error_fields") val errorFields: ArrayList<EditProfileErrorField> =
      ArrayList()
  }

  class EditProfileErrorField {
    @SerializedName("field") var fieldName: String? = null
    @SerializedName("message") var errorMessage: String? = null
  }

  override fun describeContents(): Int {
    return 0
  }

  constructor() : super()

  constructor(parcel: Parcel) : this()

  companion object {
    // Android looks this field up by name when it reads a parcel, and @JvmField exposes it as a
    // plain static field.
    @JvmField val CREATOR: Parcelable.Creator<EditProfileResponseModel> = ParcelCreator()
  }

  private class ParcelCreator : Parcelable.Creator<EditProfileResponseModel> {
    /** Instantiate a new custom Parcelable class. */
    override fun createFromParcel(`in`: Parcel): EditProfileResponseModel {
      return EditProfileResponseModel(`in`)
    }

    /** Create an array of the given size. */
    override fun newArray(size: Int): Array<EditProfileResponseModel?> {
      return arrayOfNulls(size)
    }
  }
}
