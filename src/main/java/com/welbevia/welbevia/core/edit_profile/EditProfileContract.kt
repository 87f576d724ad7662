/*
 * Groups the edit-profile form fields (phone, name and email) as an enum.
 */
package com.welbevia.welbevia.core.edit_profile

class EditProfileContract {
    enum class Fields {
        PHONE_FIELD, NAME_FIELD, EMAIL_FIELD
    }
}
