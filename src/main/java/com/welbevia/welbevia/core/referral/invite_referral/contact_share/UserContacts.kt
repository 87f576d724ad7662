/*
 * Request body carrying the user's contact list, serialized by Gson under "contacts". The device
 * id, version name and version code are passed up to BodyBaseModel.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.referral.models.ContactModel
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

import java.util.ArrayList

class UserContacts(
    /**
     * User Contact list
     */
    @Expose
    @SerializedName("contacts")
    private val contacts: ArrayList<ContactModel>,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(
    mDeviceId, mVersionName, mVersionCode
)
