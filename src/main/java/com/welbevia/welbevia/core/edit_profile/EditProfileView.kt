/*
 * Declares what the presenter can ask the edit-profile screen to do. This covers filling in the
 * name, phone and email, toggling submit, showing or dismissing the confirmation and OTP dialogs,
 * and routing errors to a chosen channel.
 */
package com.welbevia.welbevia.core.edit_profile

import com.welbevia.welbevia.login.LoginField
import com.welbevia.welbevia.ucshared.base.ContextProvider
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData

interface EditProfileView : ContextProvider<EditProfilePresenter> {
    fun populateName(nameData: NameData?)
    fun populatePhone(phoneData: PhoneData)
    fun setEmailText(email: String?)
    fun setSubmitEnabled(enabled: Boolean)
    fun showConfirmationDialog(confirmationText: String)
    fun showOtpDialog(phoneData: PhoneData, confirmationText: String)
    fun dismissOtpDialog()
    fun onUpdateSuccess()
    fun showError(message: String, errorChannel: LoginField)
    /**
     * Places the cursor at the end of the chosen field's text.
     */
    fun moveCursorToEnd(field: EditProfileField)
}
