/*
 * Declares the calls the edit-profile screen makes to its presenter: field edits, gender choice,
 * save, OTP verification and resend, and cancelling an edit.
 */
package com.welbevia.welbevia.core.edit_profile

import com.welbevia.welbevia.ucshared.base.StartStopListener
import com.welbevia.welbevia.widgetstore.TitleWidget

interface EditProfilePresenter : StartStopListener {
    fun onNameChanged(name: String)
    fun onPhoneChanged(phone: String)
    fun onEmailChanged(email: String)
    fun setGender(gender: TitleWidget.Companion.Gender)
    fun onSave()
    fun verifyOtp(otp: String)
    fun onCancelEdit(lastUpdatedField: EditProfileField)
    fun resendOtp()
}
