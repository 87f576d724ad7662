/*
 * Hosts the edit-profile screen as the passive view in a view–presenter pair. Text edits, gender
 * changes and button taps are forwarded to the presenter. The presenter calls back through the
 * view methods to fill in the fields, enable the submit button, open confirmation or OTP dialogs,
 * and report errors. The presenter is started in onResume and stopped in onPause, so it only runs
 * while the screen is in the foreground. The activity also records which field was edited last, so
 * a cancelled confirmation can be undone for that field.
 */
package com.welbevia.welbevia.core.edit_profile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.core.DrawableIds
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.common.base.EditProfilePresenterFactory
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.databinding.EditProfileBinding
import com.welbevia.welbevia.core.edit_profile.dialogs.EditProfileConfirmationDialog
import com.welbevia.welbevia.core.edit_profile.dialogs.EditProfileOTPDialogFragment
import com.welbevia.welbevia.login.LoginField
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.TitleWidget
import com.welbevia.welbevia.widgetstore.TitleWidget.Companion.Gender
import java.util.Collections

class EditProfileActivity : UcBaseActivity(),
    EditProfileView,
    TitleWidget.TitleChangeListener,
    TextWatcher,
    View.OnClickListener,
    EditProfileOTPDialogFragment.EditProfileOtpListener,
    EditProfileConfirmationDialog.ConfirmationListener {

    lateinit var activityEditProfileBinding: EditProfileBinding
    lateinit var mPresenter: EditProfilePresenter
    /**
     * Defaults to the name field so that a cancel before any typing still has a field to pass to
     * the presenter.
     */
    lateinit var lastUpdatedField: EditProfileField


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user is sent away before anything is inflated, so no layout or presenter is
        // created.
        if (!LoginUtilImpl.isUserLoggedIn()) {
            finish()
            return
        }
        activityEditProfileBinding = EditProfileBinding.inflate(layoutInflater)
        setContentView(activityEditProfileBinding.rootContainer)
        lastUpdatedField = EditProfileField.NAME_FIELD

        // The presenter is built only after the binding exists, because it may call view methods
        // that touch the binding.
        mPresenter = EditProfilePresenterFactory.createPresenter(this)
        initViews()
        adjustLayoutForIndia()
    }


    override fun onPause() {
        super.onPause()
        // Pairs the presenter's stop with onPause and its start with onResume, so its work follows
        // foreground visibility.
        mPresenter.onStop()

    }

    override fun onResume() {
        super.onResume()
        mPresenter.onStart()
    }


    fun initViews() {
        setToolBarAndTitle(activityEditProfileBinding.toolbar, getString(StringResources.edit_profile))
        activityEditProfileBinding.nameTitle.titleChangeListener = this

        // All three fields share this one watcher, so afterTextChanged has to work out which field
        // fired.
        activityEditProfileBinding.nameText.addTextChangedListener(this)
        activityEditProfileBinding.emailText.addTextChangedListener(this)
        activityEditProfileBinding.phoneText.addTextChangedListener(this)
    }

    override fun populateName(nameData: NameData?) {
        with(activityEditProfileBinding) {
            // A null nameData or any title other than female falls back to male.
            nameTitle.selectedGender = when (nameData?.title) {
                NameData.FEMALE -> Gender.FEMALE
                NameData.MALE -> Gender.MALE
                else -> Gender.MALE
            }
            nameText.setText(nameData?.name)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun populatePhone(phoneData: PhoneData) {
        activityEditProfileBinding.phoneText.setText(phoneData.phoneNumber)
        activityEditProfileBinding.countryFlag.setUri(
            AppUtil.getCountryCodeForContext(this)
        )
        AppUtil.findCountryForUserPhone(this)?.let {
            // The input is capped at the longest length the country allows, for example lengths 9
            // and 10 give a cap of 10. If no country or no length data is found, the existing
            // filters are left alone.
            it.phoneNumberValidationData?.numberLengths?.apply {
                activityEditProfileBinding.phoneText.filters = AppUtil.createLengthFilters(Collections.max(this))
            }
        }
        // The dialling code is shown with a trailing hyphen, just before the number field.
        activityEditProfileBinding.isdCodeText.text = "${LoginUtilImpl.getUserPhoneNumberISDCode()!!}-"
    }

    fun showLoader() {
        activityEditProfileBinding.progressBar.startProgress()
        activityEditProfileBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        activityEditProfileBinding.progressBar.stopProgress()
        activityEditProfileBinding.progressBar.visibility = View.GONE
    }

    override fun showConfirmationDialog(confirmationText: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // Any earlier copy of the dialog is removed in the same transaction that shows the new
        // one, so only one is on screen.
        val prev = supportFragmentManager.findFragmentByTag(CONFIRM_DIALOG_TAG)
        if (prev != null) {
            transaction.remove(prev)
        }
        EditProfileConfirmationDialog.newInstance(confirmationText).apply {
            isCancelable = true
            show(transaction, CONFIRM_DIALOG_TAG)
        }
    }

    override fun setEmailText(email: String?) {
        activityEditProfileBinding.emailText.setText(email)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Disabling both greys out the button and removes its click listener, so taps do nothing
        // until it is enabled again.
        if (enabled) {
            activityEditProfileBinding.updateButtonContainer.background =
                ContextCompat.getDrawable(this, DrawableIds.round_corner_black_4)
            activityEditProfileBinding.updateButtonContainer.setOnClickListener(this)

        } else {
            activityEditProfileBinding.updateButtonContainer.background = ContextCompat.getDrawable(
                this,
                DrawableIds.background_cornered_4_solid_grey
            )
            activityEditProfileBinding.updateButtonContainer.setOnClickListener(null)
        }
    }

    override fun showOtpDialog(
        phoneData: PhoneData,
        confirmationText: String
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag(OTP_DIALOG_TAG)
        if (prev != null) {
            transaction.remove(prev)
        }
        EditProfileOTPDialogFragment.newInstance(
            phoneData.phoneNumber,
            confirmationText
        ).apply {
            isCancelable = true
            show(transaction, OTP_DIALOG_TAG)
        }
    }

    override fun dismissOtpDialog() {
        (supportFragmentManager.findFragmentByTag(OTP_DIALOG_TAG) as EditProfileOTPDialogFragment?)?.let {
            it.dismiss()
        }
    }

    override fun getContext3(): Context = this

    /**
     * Shows a long toast and closes the screen once the presenter reports a successful update.
     */
    override fun onUpdateSuccess() {
        Toast.makeText(this, getString(StringResources.successful_profile_updation), Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showError(
        message: String,
        errorChannel: LoginField
    ) {
        // The loader is hidden whatever the channel, since any error ends the save that onClick
        // started.
        hideLoader()
        when (errorChannel) {
            LoginField.PHONE_FIELD -> {

                // A phone error goes to the OTP dialog as a toast if that dialog is open, and
                // otherwise appears inline on the phone field.
                val prev = supportFragmentManager.findFragmentByTag(OTP_DIALOG_TAG)
                if (prev != null) {
                    (prev as EditProfileOTPDialogFragment).showSubmitButton()
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else {
                    activityEditProfileBinding.phoneText.error = message
                }

            }
            LoginField.NAME_FIELD -> activityEditProfileBinding.nameText.error = message
            LoginField.EMAIL_FIELD -> activityEditProfileBinding.emailText.error = message
            LoginField.TOAST -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            LoginField.OTP -> {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                val prev = supportFragmentManager.findFragmentByTag(OTP_DIALOG_TAG)
                // Re-enables the dialog's submit button so the user can enter the code again after
                // a failed attempt.
                if (prev != null) {
                    (prev as EditProfileOTPDialogFragment).showSubmitButton()

                }
            }
            else -> {
            }
        }
    }


    override fun onResendRequested(otp: String) {
        // The code entered in the OTP dialog is passed on to the presenter for verification.
        mPresenter.verifyOtp(otp)
    }

    override fun afterTextChanged(s: Editable) {
        // The changed field is identified by matching the editable's hash against each field's text
        when (s.hashCode()) {

            activityEditProfileBinding.nameText.text!!.hashCode() -> {
                mPresenter.onNameChanged(s.toString())
                lastUpdatedField = EditProfileField.NAME_FIELD
            }

            activityEditProfileBinding.phoneText.text!!.hashCode() -> {
                mPresenter.onPhoneChanged(s.toString())
                lastUpdatedField = EditProfileField.PHONE_FIELD
            }

            activityEditProfileBinding.emailText.text!!.hashCode() -> {
                mPresenter.onEmailChanged(s.toString())
                lastUpdatedField = EditProfileField.EMAIL_FIELD
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun onTitleChanged(gender: Gender) {
        mPresenter.setGender(gender)
    }

    /**
     * Only the update button is registered with this listener, and only while it is enabled. The
     * presenter is told to save first, then the loader is shown.
     */
    override fun onClick(v: View?) {
        mPresenter.onSave()
        showLoader()
    }

    override fun onConfirm() {
        // Confirming the confirmation dialog asks the presenter to send an OTP.
        mPresenter.resendOtp()
    }

    override fun onCancel() {
        hideLoader()
        // Passes the last edited field so the presenter knows which input to restore.
        mPresenter.onCancelEdit(lastUpdatedField)
    }

    override fun moveCursorToEnd(field: EditProfileField) {
        // The when covers every enum value, so no else branch is needed.
        val editText = when (field) {
            EditProfileField.NAME_FIELD -> activityEditProfileBinding.nameText

            EditProfileField.PHONE_FIELD -> activityEditProfileBinding.phoneText

            EditProfileField.EMAIL_FIELD -> activityEditProfileBinding.emailText

        }
        // Placing the selection at the text length puts the cursor after the last character.
        editText.setSelection(editText.text!!.length)
    }

    fun adjustLayoutForIndia() {
        // For the "IND" country id, the title selector is hidden and the name field's left margin
        // is set to zero so it fills the freed space.
        if (LoginUtilImpl.getUserCountryId() == "IND") {
            activityEditProfileBinding.nameTitle.visibility = View.GONE
            val layoutParams =
                activityEditProfileBinding.nameText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            // The params are assigned back so the new margin is applied to the layout.
            activityEditProfileBinding.nameText.layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * These tags are how the activity finds its own dialogs again when removing, dismissing or
         * updating them.
         */
        const val OTP_DIALOG_TAG = "profile_edit_otp_dialog"
        const val CONFIRM_DIALOG_TAG = "confimation_dialog"

    }
}
