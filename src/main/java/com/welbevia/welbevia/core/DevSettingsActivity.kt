/*
 * Shows a developer settings screen as a list of profile-style rows and turns each tap or toggle
 * into a local developer action. onCreate inflates the binding and fills the list, and the adapter
 * then calls back into onItemClick or onItemToggle. Those callbacks pick a handler by the row's
 * type. Most handlers open a dialog that edits a stored setting: the deployment id, API base URL,
 * web URL, chat URL or React Native bundle URL. Others switch the app language, launch a React
 * Native test screen, open the SVG icon screen or toggle a debug feature. Settings are written
 * through PrefsUtil, and some are also copied into EnvConstants so the running process uses them
 * at once.
 */
package com.welbevia.welbevia.core

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.reactnative.utils.ConfigManager
import com.welbevia.reactnative.utils.ResultCallback
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.app_init.wrappers.AppLifecycleHooks
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.ProfileAdapter
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileItem
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileItem.ProfileItemType
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileMenuItem
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ActivityDevSettingsBinding
import com.welbevia.welbevia.ucshared.BottomNavigationListener
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.constants.Language
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.language.LanguageChangeRequester
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.databinding.MultiDeploymentIdDialogBinding
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton
import com.welbevia.utilities.Utils

/**
 * Acts as the adapter's click and toggle listener and also meets the bottom navigation contract,
 * but none of its navigation callbacks do anything.
 */
class DevSettingsActivity : UcBaseActivity(), ProfileAdapter.ProfileItemListener, BottomNavigationListener {

    /**
     * Labels shared by the dialog buttons, so every dialog shows the same wording for set, clear
     * and cancel.
     */
    companion object {
        const val SET = "Set"
        const val CLEAR = "Clear"
        const val CANCEL = "Cancel"
    }

    /**
     * Assigned in onCreate before setupViews runs, so it must not be read before that point.
     */
    private lateinit var binding: ActivityDevSettingsBinding
    /**
     * Built in setupItems with the fixed row list. The screen never rebuilds it, so the rows stay
     * the same for the life of the activity.
     */
    private lateinit var adapter: ProfileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before setupViews, because the toolbar and RecyclerView
        // come from this binding.
        binding = ActivityDevSettingsBinding.inflate(layoutInflater)
        val view: ConstraintLayout = binding.root
        setContentView(view)
        setupViews()
    }

    /**
     * Returns an empty string for every title id, because this screen has no home tab.
     */
    override fun getHomeTabText(title: Int): String? = ""

    override fun onTabClicked(bottomNavigationTabModel: BottomNavigationTabModel?) {}

    override fun openNavigationFragment(navigationIndex: Int) {}

    /**
     * Analytics are sent only for a logged-in user, and the event value is the enum name of the
     * row type. The dispatch below runs whether or not the user is logged in.
     */
    override fun onItemClick(item: ProfileItem) {
        val profileItemType = item.type
        if (LoginUtilImpl.isUserLoggedIn()) {
            AnalyticsHandler.send(
                AnalyticsTrigger.UserProfileItemClicked,
                AnalyticsProps.create().setEventValue(profileItemType.name)
            )
        }
        when (profileItemType) {
            ProfileItemType.CHANGE_MULTI_DEPLOYMENT_ID -> changeMultiDeploymentId()
            ProfileItemType.CHANGE_BASE_URL -> changeBaseURL()
            ProfileItemType.CHANGE_WEB_URL -> changeWebURL()
            ProfileItemType.CHANGE_CHAT_URL -> changeChatURL()
            ProfileItemType.REACT_NATIVE_TEST -> openReactNativeTest()
            ProfileItemType.CHANGE_REACT_BUNDLE_URL -> changeReactBundleURL()
            ProfileItemType.SVG_ICONS -> showSVGIcons()
            ProfileItemType.ARABIC_LANGUAGE -> changeToArabicLanguage()
            ProfileItemType.ENGLISH_LANGUAGE -> changeToEnglishLanguage()
            else -> ToastMessenger.getInstance().showSomethingWentWrong()
        }
    }

    override fun onItemToggle(isChecked: Boolean, position: Int, item: ProfileItem) {
        // A row with no type is ignored without any message. A typed row that is not one of the
        // two toggles gets the error toast.
        if (item.type != null) {
            val profileItemType: ProfileItemType? = item.type
            when (profileItemType) {
                ProfileItemType.LEAK_CANARY -> isLeakCanary(isChecked, item)
                ProfileItemType.STAGE_OTA -> isStageOTA(isChecked, item)
                else -> ToastMessenger.getInstance().showSomethingWentWrong()
            }
        }
    }

    /**
     * A checked switch calls onApplicationCreated with this activity's application and then
     * onStart. An unchecked switch calls only onCreate. In both cases the row's enabled state is
     * then set to match the switch.
     */
    private fun isLeakCanary(isChecked: Boolean, profileItem: ProfileItem) {
        if (isChecked) {
            AppLifecycleHooks.onApplicationCreated(getActivity().application)
            AppLifecycleHooks.onStart()
        } else {
            AppLifecycleHooks.onCreate()
        }
        profileItem.setEnabled(isChecked)
    }

    /**
     * Only the stage_ota_enabled preference is written here. The toast asks for a restart, so the
     * flag takes effect only when the app starts again.
     */
    private fun isStageOTA(isChecked: Boolean, profileItem: ProfileItem) {
        if (isChecked) {
            PrefsUtil.putBoolean("stage_ota_enabled", true)
            Utils.showToast(this, "OTA is now enabled. Restart the app!")
        } else {
            PrefsUtil.putBoolean("stage_ota_enabled", false)
            Utils.showToast(this, "OTA is now disabled!")
        }
        profileItem.setEnabled(isChecked)
    }

    override fun onWhatsappToggle(isChecked: Boolean, position: Int) {}

    /**
     * Has no override modifier, unlike the other adapter callbacks, and does nothing.
     */
    fun onConsentToggle(isChecked: Boolean, position: Int, prefKey: String, title: String?, subtitle: String?) {}

    override fun onEditClick() {}

    override fun onLogout() {}

    override fun onLogoutClick() {}

    /**
     * Returns false for every tag, so no bottom navigation tab can be selected from this screen.
     */
    override fun isTabSelectable(tag: Int): Boolean {
        return false
    }

    private fun setupViews() {
        setupToolbar()
        setupItems()
    }

    private fun setupToolbar() {
        setToolBarAndTitle(binding.toolbar, ToastMessenger.getInstance().getString(StringResources.dev_settings))
    }

    private fun setupItems() {
        // The rows appear in the order of this list, which does not follow the order of the
        // branches in onItemClick.
        val items: ArrayList<ProfileItem> = arrayListOf(
            getProfileModel(ProfileMenuItem.CHANGE_MULTI_DEPLOYMENT_ID),
            getProfileModel(ProfileMenuItem.CHANGE_BASE_URL),
            getProfileModel(ProfileMenuItem.CHANGE_WEB_URL),
            getProfileModel(ProfileMenuItem.CHANGE_CHAT_URL),
            getProfileModel(ProfileMenuItem.REACT_NATIVE_TEST),
            getProfileModel(ProfileMenuItem.LEAK_CANARY),
            getProfileModel(ProfileMenuItem.ARABIC_LANGUAGE),
            getProfileModel(ProfileMenuItem.CHANGE_REACT_BUNDLE_URL),
            getProfileModel(ProfileMenuItem.ENGLISH_LANGUAGE),
            getProfileModel(ProfileMenuItem.SVG_ICONS),
            getProfileModel(ProfileMenuItem.STAGE_OTA)
        )
        adapter = ProfileAdapter(this, items, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(getActivity())
    }

    /**
     * The icon and text fields hold string resource ids. Each is resolved through getString only
     * when it is not null, and a null id stays null in the ProfileItem.
     */
    private fun getProfileModel(profileMenuItem: ProfileMenuItem): ProfileItem {
        return ProfileItem(
            profileMenuItem.icon?.let { getString(it) },
            profileMenuItem.text?.let { getString(it) },
            profileMenuItem.tag,
            profileMenuItem.isChecked
        )
    }

    private fun showSVGIcons() {
        NavigationUtil.startSvgIconsActivity(this)
    }

    private fun changeMultiDeploymentId() {
        val builder = AlertDialog.Builder(getActivity())
        val alertLayout = MultiDeploymentIdDialogBinding.inflate(layoutInflater)
        builder.setView(alertLayout.root)
        builder.setCancelable(false)
        // The edit field is filled in only when a non-empty id is already stored. Otherwise the
        // layout's default text is left as it is.
        val deploymentId: String? = PrefsUtil.getString("multi_deployment_id", null)
        val et = alertLayout.editText
        if (deploymentId != null && deploymentId.isNotEmpty()) {
            et.setText(deploymentId)
        }
        builder.setNegativeButton(CANCEL) { dialog, _ -> dialog.dismiss() }
        // Clear removes the stored id completely rather than writing an empty string.
        builder.setNeutralButton(CLEAR) { dialog, _ ->
            PrefsUtil.remove("multi_deployment_id")
            CodeUtil.showToast(getResources().getString(StringResources.toast_msg_deployment_id_removed))
            dialog.dismiss()
        }
        // Whitespace-only input counts as non-empty here and is saved as it is. For empty input
        // the handler writes nothing and shows no toast.
        builder.setPositiveButton(SET) { dialog, _ ->
            if (et.getText() != null && et.getText()?.isNotEmpty() == true) {
                PrefsUtil.putString("multi_deployment_id", et.getText().toString())
                CodeUtil.showToast(getResources().getString(StringResources.toast_msg_deployment_id_change))
                dialog.dismiss()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun changeBaseURL() {
        // Starts from the in-memory base URL, not from the app_base preference, so the field shows
        // whatever URL the process is using now.
        var baseURL = EnvConstants.apiBaseUrl
        val builder = AlertDialog.Builder(getActivity())
        val alertLayout =
            getActivity().layoutInflater.inflate(LayoutRes2.dialog_baseurl, null, false)
        builder.setView(alertLayout)
        val editText = alertLayout.findViewById<EditText>(ViewIds.editText_baseurl)
        val radioButton1 = alertLayout.findViewById<UCRadioButton>(ViewIds.radio_url1)
        val radioButton2 = alertLayout.findViewById<UCRadioButton>(ViewIds.radio_url2)
        val radioButton3 = alertLayout.findViewById<UCRadioButton>(ViewIds.radio_url3)
        // The radio labels and the text each choice puts into the field come from the same three
        // strings. What a row shows is therefore exactly the URL it fills in.
        radioButton1.text = resources.getString(StringResources.baseurl_stage1)
        radioButton2.text = resources.getString(StringResources.baseurl_stage2)
        radioButton3.text = resources.getString(StringResources.baseurl_stage3)
        editText.setText(baseURL)
        val group =
            alertLayout.findViewById<RadioGroup>(ViewIds.radio_group_baseurl)
        // Picking a radio button overwrites the field, but the field can still be edited by hand
        // afterwards. Only the field's final text is saved.
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                ViewIds.radio_url1 -> editText.setText(
                    resources.getString(
                    StringResources.baseurl_stage1
                ))
                ViewIds.radio_url2 -> editText.setText(
                    resources.getString(
                    StringResources.baseurl_stage2
                ))
                ViewIds.radio_url3 -> editText.setText(
                    resources.getString(
                    StringResources.baseurl_stage3
                ))
            }
        }
        builder.setNegativeButton(CANCEL) { dialog, _ -> dialog.dismiss() }
        // The empty listener only makes the button appear. The real handler is attached after
        // show(), because getButton returns the button only once the dialog has been shown. A
        // listener attached that way also stops the dialog from closing on its own when the field
        // is empty.
        builder.setPositiveButton(SET) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                if (editText.text.toString().isNotEmpty()) {
                    baseURL = editText.text.toString()
                    // The URL is written to prefs for the next launch and to both EnvConstants
                    // base URLs for the current process, so the primary and secondary APIs point
                    // at the same server.
                    PrefsUtil.putString("app_base", baseURL)
                    EnvConstants.apiBaseUrl = baseURL
                    EnvConstants.apiBaseUrlSecondary = baseURL
                    CodeUtil.showToast(resources.getString(StringResources.toast_msg_server_url_change))
                    dialog.dismiss()
                    // Logs the user out, then closes every activity in the task and ends the
                    // process after 200 ms on the main looper. The app therefore has to start
                    // again before it runs against the new server.
                    AppUtil.logoutCompletely(getActivity())
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishAffinity()
                        System.exit(0)
                    }, 200)
                }
            }
    }

    private fun changeWebURL() {
        // Reuses the base URL dialog layout with the radio group hidden and the heading replaced,
        // leaving a single free-text field.
        var webURL = EnvConstants.webBaseUrl
        val builder = AlertDialog.Builder(getActivity())
        val alertLayout =
            getActivity().layoutInflater.inflate(LayoutRes2.dialog_baseurl, null, false)
        builder.setView(alertLayout)
        val editText = alertLayout.findViewById<EditText>(ViewIds.editText_baseurl)
        editText.setText(webURL)
        val radioGroup =
            alertLayout.findViewById<RadioGroup>(ViewIds.radio_group_baseurl)
        radioGroup.visibility = View.GONE
        val tv = alertLayout.findViewById<TextView>(ViewIds.textView_choose_baseurl)
        tv.text = resources.getString(StringResources.drawer_action_web_url)

        builder.setNegativeButton(CANCEL) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(SET) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                if (editText.text.toString().isNotEmpty()) {
                    webURL = editText.text.toString()
                    if (webURL[webURL.length - 1] == '/') {
                        webURL = webURL.subSequence(
                            0,
                            webURL.length - 1
                        ).toString()
                    }
                    EnvConstants.webBaseUrl = "$webURL/"
                    val authority: String?
                    val protocol: String?
                    // splits the URL into scheme and authority
                    val sepScheme: Array<String> = webURL.split("://".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    protocol = sepScheme[0]
                    authority = sepScheme[1]
                    EnvConstants.protocol = protocol
                    EnvConstants.host = authority
                    // The stored web_base keeps the trailing slash, while the authority and scheme
                    // are stored without it, matching the EnvConstants values set just above.
                    PrefsUtil.putString("web_base", EnvConstants.webBaseUrl)
                    PrefsUtil.putString("web_base_authority", authority)
                    PrefsUtil.putString("web_base_scheme", protocol)
                    CodeUtil.showToast(resources.getString(StringResources.toast_msg_web_url_change))
                    dialog.dismiss()
                }
            }
    }

    private fun changeChatURL() {
        // When no chat_url has been stored, the field starts with a fixed default URL instead of
        // an empty string.
        var chatURL =
            if (PrefsUtil.getString("chat_url").isEmpty()) "https://chat.service.example/" else PrefsUtil.getString(
                "chat_url"
            )
        val builder = AlertDialog.Builder(getActivity())
        val alertLayout =
            getActivity().layoutInflater.inflate(LayoutRes2.dialog_baseurl, null, false)
        builder.setView(alertLayout)
        val editText = alertLayout.findViewById<EditText>(ViewIds.editText_baseurl)
        editText.setText(chatURL)
        val radioGroup =
            alertLayout.findViewById<RadioGroup>(ViewIds.radio_group_baseurl)
        radioGroup.visibility = View.GONE
        val tv = alertLayout.findViewById<TextView>(ViewIds.textView_choose_baseurl)
        tv.text = resources.getString(StringResources.drawer_action_chat_url)
        builder.setNegativeButton(CANCEL) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(SET) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                if (editText.text.toString().isNotEmpty()) {
                    chatURL = editText.text.toString()
                    // Strips one trailing slash and, unlike the web URL, does not add it back, so
                    // the stored chat URL ends without a slash.
                    if (chatURL[chatURL.length - 1] == '/') {
                        chatURL =
                            chatURL.subSequence(0, chatURL.length - 1).toString()
                    }
                    // The same trimmed URL is written under two keys: the default URL string and
                    // chat_url.
                    PrefsUtil.putString("https://chat.service.example/", chatURL)
                    PrefsUtil.putString("chat_url", chatURL)
                    CodeUtil.showToast(resources.getString(StringResources.toast_msg_chat_url_change))
                    dialog.dismiss()
                }
            }
    }

    private fun changeReactBundleURL() {
        val builder = AlertDialog.Builder(getActivity())
        val alertLayout =
            getActivity().layoutInflater.inflate(LayoutRes2.dialog_baseurl, null, false)
        builder.setView(alertLayout)
        // The field starts empty rather than showing a current bundle URL, so the URL has to be
        // typed in full each time.
        val editText = alertLayout.findViewById<EditText>(ViewIds.editText_baseurl)
        val radioGroup =
            alertLayout.findViewById<RadioGroup>(ViewIds.radio_group_baseurl)
        radioGroup.visibility = View.GONE
        val tv = alertLayout.findViewById<TextView>(ViewIds.textView_choose_baseurl)
        tv.text = resources.getString(StringResources.change_react_bundle_url)
        builder.setNegativeButton(CANCEL) { dialog, _ -> dialog.dismiss() }
        // This listener is passed to the builder instead of being attached after show(). Empty
        // input leaves the settings unchanged and skips the fetch.
        builder.setPositiveButton(SET) { dialog, _ ->
            var webURL = editText.text.toString()
            if (webURL.isNotEmpty()) {
                if (webURL[webURL.length - 1] == '/') {
                    webURL = webURL.subSequence(0, webURL.length - 1)
                        .toString()
                }
                // This toast is shown before the fetch result arrives. The callback adds a second
                // toast only when the result is true, and a false result shows nothing.
                CodeUtil.showToast(resources.getString(StringResources.toast_msg_react_bundle_change))
                ConfigManager().fetchConfigFromUrl(webURL, object : ResultCallback {
                    override fun onResult(result: Boolean) {
                        if (result) {
                            CodeUtil.showToast("In order to load the new bundle, app needs to be cleared from the memory!")
                        }
                    }
                })
                dialog.dismiss()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun changeToArabicLanguage() {
        // Takes no action until the user confirms. On confirm it stores the Arabic locale, reports
        // the language derived from the stored locale, and restarts the app through
        // triggerRebirth.
        val locale = Language.ARABIC.locale
        UcAlertDialog.showMessageDialog(
            this@DevSettingsActivity,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    CodeUtil.setLanguageForApp(locale)
                    LanguageChangeRequester.requestLanguageChange(CodeUtil.getLanguageFromLocale())
                    CodeUtil.triggerRebirth()
                }
            },
            getString(StringResources.changing_your_language_will_just_take_a_minute),
            getString(StringResources.switching_language)
        )
    }

    private fun changeToEnglishLanguage() {
        // Follows the same confirm, set-locale and restart steps as the Arabic option, with the
        // English locale.
        val locale = Language.ENGLISH.locale
        UcAlertDialog.showMessageDialog(
            this@DevSettingsActivity,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    CodeUtil.setLanguageForApp(locale)
                    LanguageChangeRequester.requestLanguageChange(CodeUtil.getLanguageFromLocale())
                    CodeUtil.triggerRebirth()
                }
            },
            getString(StringResources.changing_your_language_will_just_take_a_minute),
            getString(StringResources.switching_language)
        )
    }

    private fun openReactNativeTest() {
        // A missing user id is sent as an empty string, so the launcher always gets a non-null id.
        // An empty Bundle is passed as the extra launch arguments.
        ReactNativeLauncher.launchWithUser(
            this, ScreenName.TEST.value, LoginUtilImpl.getUserId()
                ?: "", LocationUtilImpl.cityKey,
            LocationUtilImpl.countryId, Bundle()
        )
    }
}
