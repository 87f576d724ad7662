/*
 * Runs the whole authentication flow in one activity, with every screen driven by AuthViewModel
 * observables. onCreate reads the launch bundle, builds the view model through a factory and
 * subscribes each LiveData to one UI action: adding a full-page fragment, showing a bottom sheet,
 * showing a toast, or setting a result and finishing. Most events come in pairs, one placed into
 * the fragment container and one shown as a dialog sheet. View-model state goes into the instance
 * bundle and is restored on recreation. The locale saved at creation is checked on restart, and
 * the app is relaunched when it differs.
 */
package com.braderia.authenticationv2.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.LayoutIds
import com.braderia.authenticationv2.ViewIds
import com.braderia.authenticationv2.databinding.ActivityAuthV2Binding
import com.braderia.authenticationv2.model.AuthViewModelState
import com.braderia.authenticationv2.model.CloudFlareBlocked
import com.braderia.authenticationv2.model.LoginCountryModel
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.authenticationv2.model.NextPageParams
import com.braderia.authenticationv2.repo.AuthInitRepository
import com.braderia.authenticationv2.repo.AuthNetworkRepository
import com.braderia.authenticationv2.view.bottomsheet.AuthBottomSheet
import com.braderia.authenticationv2.view.bottomsheet.ChangeLanguageBSFragment
import com.braderia.authenticationv2.view.bottomsheet.CountryBSFragment
import com.braderia.authenticationv2.view.bottomsheet.EmailBSFragment
import com.braderia.authenticationv2.view.bottomsheet.LoginBSFragment
import com.braderia.authenticationv2.view.bottomsheet.OtpBSFragment
import com.braderia.authenticationv2.view.bottomsheet.RecoverAccountBSFragment
import com.braderia.authenticationv2.view.fragment.CFBlockedFragment
import com.braderia.authenticationv2.view.fragment.EmailFragment
import com.braderia.authenticationv2.view.fragment.LoginFragment
import com.braderia.authenticationv2.view.fragment.OTPFragment
import com.braderia.authenticationv2.view.fragment.RecoverAccountFragment
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.authenticationv2.viewmodel.AuthViewModelFactory
import com.braderia.uicomponents.DrawableIds
import com.braderia.uicomponents.UCBaseActivity
import com.braderia.uicomponents.UCPrimaryButton
import com.braderia.uicomponents.utility.UiUtils
import org.json.JSONObject

class AuthActivityV2 : UCBaseActivity() {

    /**
     * Each plugin is fetched from the application singleton on first access, not at construction.
     */
    val networkPlugin: NetworkPlugin by lazy {
        UcReactApplication.getInstance().networkPlugin
    }
    val deviceInfoPlugin: DeviceInfoPlugin by lazy {
        UcReactApplication.getInstance().deviceInfoPlugin
    }

    val userInfoPlugin: UserInfoPlugin by lazy {
        UcReactApplication.getInstance().userInfoPlugin
    }
    /**
     * Read eagerly during construction, unlike the lazy plugins, so the application instance must
     * already exist when this activity object is created.
     */
    val preferencePlugin: PreferencePlugin =
        UcReactApplication.getInstance().preferencePlugin

    val analyticsPlugin: AnalyticsPlugin by lazy {
        UcReactApplication.getInstance().analyticsPlugin
    }
    lateinit var binding: ActivityAuthV2Binding
    lateinit var authViewModelFactory: AuthViewModelFactory
    /**
     * Stays null when the intent has no login_bundle or page_type is not a PresentationStyle;
     * onDestroy compares it with BottomSheet.
     */
    var pageType: PresentationStyle? = null
    lateinit var viewModel: AuthViewModel

    /**
     * Held so later events can dismiss these sheets. Each show call overwrites the reference, so
     * only the most recent instance can be dismissed.
     */
    var loginBSFragment: LoginBSFragment? = null
    var countryBSFragment: CountryBSFragment? = null
    var otpBSFragment: OtpBSFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the language in effect at creation under current_locale; onRestart compares the
        // live language against this value.
        UcReactApplication.getInstance().preferencePlugin.putString("current_locale", UiUtils.currentLanguage(this))
        binding = ActivityAuthV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Non-null only on recreation, holding what onSaveInstanceState stored under the same key.
        val restoredViewModel =
            savedInstanceState?.getParcelable<AuthViewModelState>("ViewModelState")
        val loginBundle = intent.getBundleExtra("login_bundle")
        // API 33 and above use the typed getSerializable overload; older releases use the untyped
        // one plus a safe cast, so a missing or mismatched value gives null rather than an
        // exception.
        pageType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) loginBundle?.getSerializable(
                "page_type",
                PresentationStyle::class.java
            ) as? PresentationStyle else loginBundle?.getSerializable("page_type") as? PresentationStyle
        val pageSource = loginBundle?.getString("page_source")
        // Same version split as page_type, applied to the parcelable helper model.
        val loginHelperModelBundle =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) loginBundle?.getParcelable(
                "login_helper_model",
                LoginHelperModel::class.java
            ) else loginBundle?.getParcelable<Parcelable>("login_helper_model") as? LoginHelperModel
        // urlConfigs is null when AuthInitRepository holds no init data.
        val authRepo = AuthNetworkRepository(
            networkPlugin,
            AuthInitRepository.getAuthInitData()?.urlConfigs
        )
        // The final argument tells the factory whether this is a recreation or a first launch.
        authViewModelFactory = AuthViewModelFactory(
            pageType,
            pageSource,
            loginHelperModelBundle,
            authRepo,
            deviceInfoPlugin,
            userInfoPlugin,
            preferencePlugin,
            analyticsPlugin,
            savedInstanceState != null
        )

        // ViewModelProvider calls the factory only when no view model for this activity survives,
        // so after a configuration change the existing instance is reused.
        viewModel = ViewModelProvider(this, authViewModelFactory).get(AuthViewModel::class.java)
        // Saved state is applied whenever a bundle exists, even onto a view model instance that
        // survived.
        if (restoredViewModel != null) {
            viewModel.restoreState(restoredViewModel)
        }

        // Observers are tied to this activity's lifecycle, so each event reaches its handler only
        // while the activity is at least started.
        viewModel.fullPageOpenEvent.observe(this) { showLoginFragment() }
        viewModel.countryFallback.observe(this) { showCountryBottomSheet(it) }
        viewModel.countrySelectedEvent.observe(this) { dismissCountryBottomSheet() }
        viewModel.bottomSheetOpenEvent.observe(this) { showAuthBottomSheet() }
        viewModel.initialCountry.observe(this) { showLoginBottomSheet(it) }

        // The full-page variant adds a fragment to the container; the other variant shows a dialog
        // sheet.
        viewModel.loginResponseFullPage.observe(this) { showOtpFragment(it) }
        viewModel.loginResponse.observe(this) { showOtpBottomSheet(it) }

        // closeEvent finishes with RESULT_CANCELED and backToLoginEvent finishes with RESULT_OK.
        // fullPageSuccessEvent only records RESULT_OK and leaves the activity open.
        viewModel.closeEvent.observe(this) { finishWithCancel() }
        viewModel.backToLoginEvent.observe(this) { finishWithSuccess() }
        viewModel.fullPageSuccessEvent.observe(this) { setResultOk() }

        viewModel.fullPageNextPage.observe(this) { showRecoverAccountFragment(it) }
        viewModel.nextPageParams.observe(this) { showRecoverAccountBottomSheet(it) }

        viewModel.fullPageJson.observe(this) { showEmailFragment(it) }
        viewModel.jsonResponse.observe(this) { showEmailBottomSheet(it) }

        viewModel.apiErrorMessage.observe(this) { showToast(it) }
        viewModel.communicationMode.observe(this) { showOtpSentToast(it) }

        viewModel.resetEvent.observe(this) { showChangeLanguageBottomSheet() }
        viewModel.recoveryEvent.observe(this) { openLocaleSettings() }
        viewModel.policyLink.observe(this) { showTermsConditionsSheet(it) }
        // pageTypeName acts as a back command: the emitted style name picks how
        // handleBackNavigation unwinds.
        viewModel.pageTypeName.observe(this) { handleBackNavigation(it) }
        viewModel.cloudFlareBlocked.observe(this) { showCloudFlareBlockedFragment(it) }
    }

    /**
     * For FullPage, it pops one back-stack entry. For example, after showOtpFragment it pops back
     * to the login fragment. With an empty stack it falls through to the normal back dispatch. Any
     * other name dismisses the latest OTP sheet, if one was shown.
     */
    private fun handleBackNavigation(pageTypeName: String?) {
        val currentPageTypeName = pageTypeName
        if (currentPageTypeName == PresentationStyle.FullPage.name) {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            otpBSFragment?.dismiss()
        }
    }

    /**
     * Keeps the reference so countrySelectedEvent can dismiss this sheet later.
     */
    private fun showCountryBottomSheet(loginCountryModel: LoginCountryModel) {
        countryBSFragment = CountryBSFragment.newInstance(loginCountryModel)
        countryBSFragment?.show(supportFragmentManager, "CountryBottomSheet")
    }

    /**
     * Added on top of the current content with a back-stack entry, so a pop removes it and reveals
     * the screen beneath.
     */
    private fun showCloudFlareBlockedFragment(cloudFlareBlocked: CloudFlareBlocked) {
        val fragment = CFBlockedFragment.newInstance(cloudFlareBlocked)
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainer.id, fragment)
            addToBackStack(null)
            commit()
        }
    }

    private fun dismissCountryBottomSheet() {
        countryBSFragment?.dismiss()
    }

    private fun showAuthBottomSheet() {
        AuthBottomSheet.newInstance().show(supportFragmentManager, "AuthBottomSheet")
    }

    /**
     * Creates a fresh sheet on every emission and replaces the stored reference.
     */
    private fun showLoginBottomSheet(loginCountryModel: LoginCountryModel?) {
        loginBSFragment = LoginBSFragment.newInstance()
        loginBSFragment?.show(supportFragmentManager, "LoginBSFragment")
    }

    /**
     * Added over the login fragment with a back-stack entry; handleBackNavigation pops it to
     * return to login.
     */
    private fun showOtpFragment(loginResponse: LoginResponseModel) {
        val fragment = OTPFragment.newInstance(loginResponse)
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainer.id, fragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Stored so handleBackNavigation can dismiss it for non-full-page styles.
     */
    private fun showOtpBottomSheet(loginResponse: LoginResponseModel) {
        otpBSFragment = OtpBSFragment.newInstance(loginResponse)
        otpBSFragment?.show(supportFragmentManager, "OtpBSFragment")
    }

    private fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Records RESULT_OK without finishing; the result is delivered whenever the activity later
     * finishes.
     */
    private fun setResultOk() {
        setResult(RESULT_OK)
    }

    /**
     * Replaces the container contents without a back-stack entry, so this transaction adds no pop
     * that would restore the replaced fragment.
     */
    private fun showRecoverAccountFragment(nextPageParams: NextPageParams?) {
        val recoverAccountBSFragment = RecoverAccountFragment.newInstance(nextPageParams)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, recoverAccountBSFragment).commit()
    }

    private fun showRecoverAccountBottomSheet(nextPageParams: NextPageParams?) {
        RecoverAccountBSFragment.newInstance(nextPageParams)
            .show(supportFragmentManager, "RecoverAccountBSFragment")
    }

    /**
     * Added without a back-stack entry, so handleBackNavigation cannot pop it off separately.
     */
    private fun showEmailFragment(jsonObject: JSONObject) {
        val emailBSFragment =
            EmailFragment.newInstance(jsonObject)
        supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, emailBSFragment)
            .commit()
    }

    private fun showEmailBottomSheet(jsonObject: JSONObject?) {
        EmailBSFragment.newInstance(jsonObject).show(supportFragmentManager, "EmailBSFragment")
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Base full-page fragment, added without a back-stack entry. Popping stops here, and a further
     * back goes to the dispatcher.
     */
    private fun showLoginFragment() {
        val loginFragment = LoginFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainer.id, loginFragment)
            commit()
        }
    }

    /**
     * The mode is appended directly to the otp_sent text; Kotlin string concatenation renders a
     * null mode as "null".
     */
    private fun showOtpSentToast(communicationMode: String?) {
        Toast.makeText(
            this,
            resources.getString(AuthStringResourceIds.otp_sent) + communicationMode,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showChangeLanguageBottomSheet() {
        ChangeLanguageBSFragment.newInstance()
            .show(supportFragmentManager, "ChangeLanguageBSFragment")
    }

    /**
     * Opens the system language settings. When the user returns, onRestart detects a change and
     * relaunches.
     */
    private fun openLocaleSettings() {
        startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
    }

    /**
     * Builds an expanded, non-hideable but draggable sheet with a JavaScript-enabled WebView. A
     * null link loads nothing, and OK dismisses the dialog.
     */
    private fun showTermsConditionsSheet(policyLink: String?) {
        val dialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(LayoutIds.terms_conditions_bs, null)
        val webView = sheetView.findViewById<WebView>(ViewIds.web_view)
        val okButton = sheetView.findViewById<UCPrimaryButton>(ViewIds.webview_ok)

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Shown only after loading completes, so the sheet does not display a
                // half-rendered page.
                webView.visibility = View.VISIBLE
            }
        }
        policyLink?.let { webView.loadUrl(it) }
        okButton.setOnClickListener {
            dismissDialog(dialog,it)
        }
        dialog.setContentView(sheetView)

        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = true

        }

        // Must run after setContentView, because until then sheetView has no parent and this cast
        // would throw. The container's tint is cleared and its background swapped for the rounded
        // drawable, and the window is made transparent so the rounded corners show.
        val parent = sheetView.parent as View
        parent.backgroundTintMode = null
        parent.backgroundTintList = null
        parent.background = ContextCompat.getDrawable(parent.context,DrawableIds.rounded_bottom_sheet)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
    private fun dismissDialog(it: BottomSheetDialog, view: View) {
        it.dismiss()
    }

    /**
     * Builds a restart intent for the package's launcher activity. The new-task and clear-task
     * flags make it the root of a fresh task, discarding this activity stack.
     */
    private fun restartApp(context: Context) {
        val mainActivityName = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val intent = Intent.makeRestartActivityTask(mainActivityName?.component)
        intent.setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Request code 1000 forwards the child's result code as this activity's result and finishes;
     * other codes only reach the superclass.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * For the BottomSheet style, RESULT_OK is set on every destruction, including ones caused by
     * configuration changes.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pageType == PresentationStyle.BottomSheet) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The stored value defaults to "en" when missing. For example, stored "en" against a current
     * "fr" triggers restartApp.
     */
    override fun onRestart() {
        super.onRestart()
        // Restart the app when the language changed while this screen was in the background
        if (UcReactApplication.getInstance().preferencePlugin.getString("current_locale", "en") !=
            UiUtils.currentLanguage(this)
        ) {
            restartApp(this)
        }
    }

    /**
     * Written under the key onCreate reads back, letting the view model state survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ViewModelState", viewModel.saveState())
    }

}
