/*
 * Names the three editable profile inputs that a view action can target.
 */
package com.welbevia.welbevia.core.edit_profile

enum class EditProfileField {
    PHONE_FIELD, NAME_FIELD, EMAIL_FIELD
}
