/*
 * Holds the request body for a profile update. ProfileFields carries the new name, email and phone
 * under new_values, next to an optional token and the required country id, and Gson writes each
 * field under the name shown.
 */
package com.welbevia.welbevia.core.edit_profile.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

data class EditProfileRequestModel(
  @SerializedName("new_values") var profileFields: ProfileFields,
  @SerializedName("token") var otp: String? = null,
  @SerializedName("country_id") var countryId: String,
) : RequestBodyModel() {
  data class ProfileFields(
    @SerializedName("name") var nameData: NameData? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phoneData: PhoneData? = null,
  ) {
  }
}
