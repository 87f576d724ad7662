/*
 * Runs a profile editor by comparing two models: a snapshot of the saved name, email and phone
 * read from LoginUtilImpl, and a pending model that holds only what the user edits. Each edit
 * re-checks the two models to enable or disable submit. Saving, resending and verifying the OTP
 * first drop any edit that matches the snapshot, then send the pending model, and a flag blocks
 * further sends until onSuccess or onError. A successful response may open a confirmation or OTP
 * dialog and routes field errors to the view. Each field the server reports as updated is written
 * back to LoginUtilImpl and moved into the snapshot.
 */
package com.welbevia.welbevia.core.edit_profile

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.edit_profile.models.EditProfileRequestModel
import com.welbevia.welbevia.core.edit_profile.models.EditProfileResponseModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.login.LoginField
import com.welbevia.welbevia.ucshared.common.RequestResult
import com.welbevia.welbevia.ucshared.common.RequestType
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.WeakCallbackWrapper
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.TitleWidget
import engine.RequestManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditProfilePresenter2(mView: EditProfileView) : EditProfilePresenter, ResponseCallback<EditProfileResponseModel> {

    private val view = mView

    /**
     * Last known saved values; the change checks compare pending edits against these.
     */
    private val originalFields: EditProfileRequestModel
    /**
     * Holds only edited fields, and the change checks treat a null field as not edited.
     */
    private val pendingFields: EditProfileRequestModel

    /**
     * Set after a request is sent and cleared by either callback; while true, onSave and resendOtp
     * send nothing.
     */
    private var requestInFlight: Boolean = false

    init {
        // Falls back to a NameData built from the plain user name when no structured name is
        // cached.
        val extractedUserName = LoginUtilImpl.getUserNameData()
                ?: NameData(LoginUtilImpl.getUserName())
        // The `!!` throws here if no country id is cached; missing phone parts become empty
        // strings.
        originalFields = EditProfileRequestModel(EditProfileRequestModel.ProfileFields(extractedUserName, LoginUtilImpl.getUserEmail(), PhoneData(LoginUtilImpl.getUserPhoneNumberISDCode().orEmpty(), LoginUtilImpl.getUserPhoneNumber().orEmpty())), countryId = LoginUtilImpl.getUserCountryId()!!)

        pendingFields = EditProfileRequestModel(EditProfileRequestModel.ProfileFields(), countryId = LoginUtilImpl.getUserCountryId()!!)

        populateFromUser()
        view.moveCursorToEnd(EditProfileField.NAME_FIELD)
    }

    override fun onNameChanged(name: String) {
        // The first name edit creates the NameData, and later edits change it in place, so a title
        // set earlier by setGender survives.
        if (pendingFields.profileFields.nameData == null) {
            pendingFields.profileFields.nameData = NameData(name = name)
        } else {
            pendingFields.profileFields.nameData?.name = name
        }
        view.setSubmitEnabled(hasPendingChanges())
    }


    override fun setGender(gender: TitleWidget.Companion.Gender) {
        val title = when (gender) {
            TitleWidget.Companion.Gender.MALE -> NameData.MALE
            TitleWidget.Companion.Gender.FEMALE -> NameData.FEMALE
        }

        if (pendingFields.profileFields.nameData == null) {
            // A title picked before any name edit copies the original name, so the pending name is
            // not left blank.
            pendingFields.profileFields.nameData = NameData(name = originalFields.profileFields.nameData?.name.orEmpty(), title = title)
        } else {
            pendingFields.profileFields.nameData?.title = title
        }

        view.setSubmitEnabled(hasPendingChanges())
    }

    override fun onEmailChanged(email: String) {
        // An empty string never counts as a change, because isEmailChanged requires a non-empty
        // value.
        pendingFields.profileFields.email = email
        view.setSubmitEnabled(hasPendingChanges())
    }

    override fun onPhoneChanged(phoneNumber: String) {
        if (pendingFields.profileFields.phoneData == null) {
            // Only the number is edited here, so the ISD code is carried over from the snapshot.
            pendingFields.profileFields.phoneData = PhoneData(isdCode = originalFields.profileFields.phoneData?.isdCode.orEmpty(), phoneNumber = phoneNumber)
        } else {
            pendingFields.profileFields.phoneData?.phoneNumber = phoneNumber
        }
        view.setSubmitEnabled(hasPendingChanges())
    }

    //Save changes in the request
    override fun onSave() {
        if (!requestInFlight) {
            // Keeps the request body limited to fields that really differ from the snapshot.
            clearUnchangedFields()
            UcCommonRequestModel.Builder<EditProfileResponseModel>()
                    .withRequestContract(RequestContract.EditProfileRequestContract())
                    .setBody(pendingFields)
                    .setHeaders(RequestManager.getInstance().headers)
                    .setResponseListener(WeakCallbackWrapper.wrapWeak(this))
                    .build().execute()
            requestInFlight = true
        }
    }

    /**
     * Uses the confirm-update contract; the body carries the otp when verifyOtp has set it.
     */
    override fun resendOtp() {
        if (!requestInFlight) {
            clearUnchangedFields()
            UcCommonRequestModel.Builder<EditProfileResponseModel>()
                    .withRequestContract(RequestContract.EditProfileConfirmUpdate())
                    .setBody(pendingFields)
                    .setHeaders(RequestManager.getInstance().headers)
                    .setResponseListener(WeakCallbackWrapper.wrapWeak(this))
                    .build().execute()
            requestInFlight = true
        }
    }

    override fun onSuccess(responseModel: EditProfileResponseModel) {
        requestInFlight = false
        // Order matters: showPhoneConfirmation checks isPhoneChanged before savePhone moves the
        // phone into the snapshot. Saving first would show the plain confirmation instead of the
        // OTP dialog.
        handleConfirmationRequired(responseModel)
        showFieldErrors(responseModel)
        handleUpdatedFields(responseModel)
    }

    override fun verifyOtp(otp: String) {
        // The otp stays in the pending model and is sent with every later request.
        pendingFields.otp = otp
        resendOtp()
    }

    override fun onError(errorModel: ResponseErrorModel) {
        requestInFlight = false
        // With no detail the toast shows an empty message.
        view.showError(errorModel.detail
                ?: "", LoginField.TOAST)
    }

    override fun onCancelEdit(lastUpdatedField: EditProfileField) {
        // Refills the inputs from the cached user data; the pending model is not reset here.
        populateFromUser()
        view.moveCursorToEnd(lastUpdatedField)
    }

    private fun hasPendingChanges(): Boolean {
        return isPhoneChanged() || isNameChanged() || isEmailChanged()
    }

    private fun isPhoneChanged(): Boolean {
        // Compares with the models' equality; a pending phone equal to the saved one is not a
        // change.
        return pendingFields.profileFields.phoneData != null && pendingFields.profileFields.phoneData != originalFields.profileFields.phoneData
    }

    private fun isNameChanged(): Boolean {
        return pendingFields.profileFields.nameData != null && pendingFields.profileFields.nameData != originalFields.profileFields.nameData
    }

    private fun isEmailChanged(): Boolean {
        return pendingFields.profileFields.email?.isNotEmpty() == true && pendingFields.profileFields.email != originalFields.profileFields.email
    }

    private fun showPhoneConfirmation() {
        val confirmationText = ToastMessenger.getInstance().getEditProfileMessage()
        // A changed phone gets the OTP dialog for the new number; otherwise the same message goes
        // to a plain confirmation dialog.
        if (isPhoneChanged()) {
            view.showOtpDialog(pendingFields.profileFields.phoneData!!, confirmationText)
        } else {
            view.showConfirmationDialog(confirmationText)
        }
    }

    private fun handleUpdatedFields(model: EditProfileResponseModel) {
        // Field names are matched against LoginField values, and unknown names are ignored.
        if (model.updatedFields?.isNotEmpty() == true) {
            model.updatedFields!!.forEach {
                if (it == LoginField.PHONE_FIELD.value) {
                    savePhone()
                    // The phone was accepted but the response still carries an error, so the OTP
                    // dialog is closed.
                    if (model.errorObject != null) {
                        view.dismissOtpDialog()
                    }
                } else if (it == LoginField.EMAIL_FIELD.value) {
                    saveEmail()
                } else if (it == LoginField.NAME_FIELD.value) {
                    saveName()
                }
            }

            // Success and the PROFILE_UPDATED event are only reported when at least one field was
            // updated and no error object came back.
            if (model.errorObject == null) {
                view.onUpdateSuccess()
                EventBus.getDefault().post(RequestResult(RequestType.PROFILE_UPDATED))
            }
        }
    }

    private fun handleConfirmationRequired(model: EditProfileResponseModel) {
        if (model.isValid) {
            showPhoneConfirmation()
        }
    }

    private fun clearUnchangedFields() {
        // For example, typing the saved email back sets the pending email to null, so it is left
        // out of the request.
        if (pendingFields.profileFields.email?.isNotEmpty() == true && !isEmailChanged()) {
            pendingFields.profileFields.email = null
        }

        if (pendingFields.profileFields.phoneData != null && !isPhoneChanged()) {
            pendingFields.profileFields.phoneData = null
        }

        if (pendingFields.profileFields.nameData != null && !isNameChanged()) {
            pendingFields.profileFields.nameData = null
        }
    }

    private fun savePhone() {
        if (isPhoneChanged()) {
            // The phone is saved only while it still differs. Clearing the pending value
            // afterwards makes a repeated field name in updatedFields a no-op.
            LoginUtilImpl.setPhone(pendingFields.profileFields.phoneData?.phoneNumber!!)
            originalFields.profileFields.phoneData = pendingFields.profileFields.phoneData
            pendingFields.profileFields.phoneData = null
        }
    }

    private fun saveEmail() {
        if (isEmailChanged()) {
            LoginUtilImpl.setEmail(pendingFields.profileFields.email!!)
            originalFields.profileFields.email = pendingFields.profileFields.email
            pendingFields.profileFields.email = null
        }
    }

    private fun saveName() {
        if (isNameChanged()) {
            LoginUtilImpl.setNameDate(pendingFields.profileFields.nameData!!)
            originalFields.profileFields.nameData = pendingFields.profileFields.nameData
            pendingFields.profileFields.nameData = null
        }
    }

    //Populate from the cached user details
    private fun populateFromUser() {
        // Reads from LoginUtilImpl rather than originalFields, so values saved by the save methods
        // show up here too.
        view.setEmailText(LoginUtilImpl.getUserEmail())
        view.populateName(LoginUtilImpl.getUserNameData())
        view.populatePhone(PhoneData(LoginUtilImpl.getUserPhoneNumberISDCode().orEmpty(), LoginUtilImpl.getUserPhoneNumber().orEmpty()))
    }

    private fun showFieldErrors(model: EditProfileResponseModel) {
        if (model.errorObject != null) {
            if (model.errorObject?.errorFields?.isNotEmpty() == true) {
                // Each error goes to its matching input, unknown field names go to a toast, and a
                // missing message becomes an empty string.
                model.errorObject?.errorFields!!.forEach {
                    if (it.fieldName == LoginField.PHONE_FIELD.value) {
                        view.showError(it.errorMessage ?: "", LoginField.PHONE_FIELD)
                    } else if (it.fieldName == LoginField.EMAIL_FIELD.value) {
                        view.showError(it.errorMessage ?: "", LoginField.EMAIL_FIELD)
                    } else if (it.fieldName == LoginField.NAME_FIELD.value) {
                        view.showError(it.errorMessage ?: "", LoginField.NAME_FIELD)
                    } else if (it.fieldName == LoginField.OTP.value) {
                        view.showError(it.errorMessage ?: "", LoginField.OTP)
                    } else {
                        view.showError(it.errorMessage ?: "", LoginField.TOAST)
                    }
                }
            }
        }
    }

    override fun onStart() {
        // Registration lasts until onStop, which unregisters this presenter.
        EventBus.getDefault().register(this)
    }

    /**
     * Gives EventBus a RequestResult handler for this subscriber; it takes no action.
     */
    @Subscribe
    fun onEventMainThread(requestResult: RequestResult) {

    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
    }

}
