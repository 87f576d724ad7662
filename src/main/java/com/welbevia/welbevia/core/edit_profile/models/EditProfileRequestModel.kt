package com.welbevia.welbevia.core.edit_profile.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

data class EditProfileRequestModel(
  @SerializedName("new_values") private var profileFields: ProfileFields,
  @SerializedName("token") private var otp: String?,
  @SerializedName("country_id") private var countryId: String,
) : RequestBodyModel() {
  /**
   * The values to change, sent under "new_values". Any of them may be null.
   */
  data class ProfileFields(
    @SerializedName("name") private var nameData: NameData?,
    @SerializedName("email") private var email: String?,
    @SerializedName("phone") private var phoneData: PhoneData?,
  ) {
    fun getEmail(): String? {
      return email
    }

    fun getNameData(): NameData? {
      return nameData
    }

    fun getPhoneData(): PhoneData? {
      return phoneData
    }

    fun setEmail(email: String?) {
      this.email = email
    }

    fun setNameData(nameData: NameData?) {
      this.nameData = nameData
    }

    fun setPhoneData(phoneData: PhoneData?) {
      this.phoneData = phoneData
    }
  }

  fun getProfileFields(): ProfileFields {
    return profileFields
  }

  /**
   * The OTP is sent under the "token" key and may be null.
   */
  fun setOtp(otp: String?) {
    this.otp = otp
  }
}
