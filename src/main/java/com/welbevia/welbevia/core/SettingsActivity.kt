/*
 * Shows the settings screen with a WhatsApp updates toggle and a delete-account row. onCreate
 * inflates the binding, then setupViews sets the toolbar, fills the texts and attaches the
 * listeners in that order, so the bound views exist before the listeners use them. Turning the
 * toggle on stores the opt-in and requests permission at once. Turning it off only opens a confirm
 * dialog: its Submit button stores the opt-out, and its other button turns the toggle back on. The
 * delete row opens a React Native screen, tagged with this screen as its source.
 */
package com.welbevia.welbevia.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.databinding.ActivitySettingsBinding
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.common.ui.UcInfoDialogHorizontalButtons
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.UcInfoDialogModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

class SettingsActivity : UcBaseActivity(), UcInfoDialogHorizontalButtons.UcInfoDialogActionListener {

    /**
     * Assigned in onCreate before setupViews runs; because the property is lateinit, reading it
     * earlier throws.
     */
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    fun setupViews() {
        setupToolbar()
        setupItems()
        setupListeners()
    }

    fun setupToolbar() {
        setToolBarAndTitle(binding.toolbar, getResources().getString(StringResources.settings))
    }

    fun setupItems() {
        // An optional display name from the launching intent replaces the default delete-account
        // label when it is present and not blank. For example, a missing extra or one holding only
        // spaces shows the delete_account string instead.
        val arguments: String? = intent.getStringExtra(CUSTOMER_DISPLAY)
        binding.whatsappPermission.permissionText.text = getString(StringResources.updates_whatsapp)
        binding.deleteAccountText.setText(
            if (!arguments.isNullOrBlank()) arguments else getString(
                StringResources.delete_account
            )
        )
    }

    fun setupListeners() {
        binding.whatsappPermission.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onWhatsappToggleChanged(buttonView, isChecked)
        }

        binding.deleteAccount.setOnClickListener { v ->
            onDeleteAccountClicked(v)
        }
    }

    private fun onWhatsappToggleChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Unchecking stores nothing yet; the opt-out is saved only if Submit is tapped in the
        // dialog.
        if (isChecked.not()) {
            showOptoutDialog()
        } else {
            // Save whatsapp opt-in preference
            PrefsUtil.putBoolean(WHATSAPP_OPTIN, true)
            AppUtil.requestWhatsAppPermission(true)
        }

        // Sent on every toggle change in both directions, with the new checked state as the event
        // value.
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.WhatsappOptoutToggleClicked, AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId()).setEventValueBool(isChecked)
        )
    }

    fun showOptoutDialog() {
        // The title and body have fixed colors, a "regular" style and sizes 16 and 13; the two
        // buttons come from buildCtaList.
        val optoutDialog = UcInfoDialogHorizontalButtons.newInstance(
            UcInfoDialogModel(
                TextModel(
                    getString(
                        StringResources.no_updates_whatsapp
                    ),
                    ToastMessenger.getInstance().getColorHex(ColorResources.uc_black_87), "regular", 16
                ),
                TextModel(
                    getString(StringResources.respect_privacy_whatsapp),
                    ToastMessenger.getInstance().getColorHex(ColorResources.uc_black_54), "regular", 13
                ), buildCtaList()
            )
        )
        // The activity itself receives the button taps through onActionClicked.
        optoutDialog.setActionListener(this)
        optoutDialog.show(this.supportFragmentManager, UcInfoDialogHorizontalButtons.TAG)
    }

    @SuppressLint("WrongConstant")
    fun buildCtaList(): ArrayList<CtaModel> {
        // Cancel is added first and Submit second. Both share the WhatsApp toggle tap action key,
        // so onActionClicked can route them, and they differ only in their label and tap action.
        val cta = ArrayList<CtaModel>()
        cta.add(
            CtaModel(
                getString(StringResources.cancel),
                ToastMessenger.getInstance()
                    .getColorHex(ColorResources.light_royal_blue),
                null, null, null, 13, CANCEL, TAP_ACTION_WHATSAPP_TOGGLE
            )
        )
        cta.add(
            CtaModel(
                getString(StringResources.submit),
                ToastMessenger.getInstance()
                    .getColorHex(ColorResources.light_royal_blue),
                null, null, null, 13, SUBMIT, TAP_ACTION_WHATSAPP_TOGGLE
            )
        )
        return cta
    }

    /**
     * Only taps that carry the WhatsApp toggle key are handled; taps with any other key are
     * ignored.
     */
    override fun onActionClicked(ctaModel: CtaModel) {
        when (ctaModel.tapActionKey) {
            // Submit saves the opt-out, passes false to the permission request and reports the
            // submission. Any other tap action re-checks the toggle. The toggle is unchecked at
            // that point, so setChecked(true) fires the toggle listener again, and that path also
            // stores the opt-in, requests permission and sends another toggle event.
            TAP_ACTION_WHATSAPP_TOGGLE -> when (ctaModel.tapAction) {
                SUBMIT -> {
                    PrefsUtil.putBoolean(WHATSAPP_OPTIN, false)
                    AppUtil.requestWhatsAppPermission(false)
                    DefaultAnalyticsSender.dispatchProps(
                        AnalyticsTrigger.WhatsappOptoutCtaSubmitted, AnalyticsProps.create()
                            .setCustomerId(LoginUtilImpl.getUserId()).setEventValueBool(false)
                    )
                }
                else -> binding.whatsappPermission.toggle.setChecked(true)
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun onDeleteAccountClicked(v: View) {
        // Tells the account deletion screen that it was opened from settings.
        val bundle = Bundle().apply { putString(SOURCE_SCREEN, "settings") }
        ReactNativeLauncher.openScreen(
            this, ScreenName.ACCOUNT_DELETE.value, bundle
        )
    }

    /**
     * The intent extra, preference key, dialog action identifiers and bundle key used only inside
     * this activity.
     */
    companion object {
        private const val CUSTOMER_DISPLAY = "displayName"
        private const val WHATSAPP_OPTIN = "whatsapp_optin"
        private const val TAP_ACTION_WHATSAPP_TOGGLE = "tap_action_whatsapp_toggle"
        private const val CANCEL = "cancel"
        private const val SUBMIT = "submit"
        private const val SOURCE_SCREEN = "sourceScreen"
    }
}
