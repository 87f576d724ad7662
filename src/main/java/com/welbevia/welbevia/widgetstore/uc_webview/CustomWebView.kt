/*
 * A WebView subclass that sets up its own settings, cookies and chrome client, and passes page
 * messages from a JavaScript bridge to a JsMessageHandler. It also runs file uploads through a
 * camera-or-picker chooser, and handles geolocation and microphone requests by first asking for
 * Android runtime permissions. Pending upload callbacks, the geolocation origin and callback, and
 * the last webkit permission request are kept in fields between the first request and the later
 * result. For those flows to finish, the host must forward onActivityResult,
 * onRequestPermissionsResult, onPause, onResume, onBackPressed and onDestroy to this view.
 */
package com.welbevia.welbevia.widgetstore.uc_webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welbevia.welbevia.widgetstore.StringResourceIds
import com.welbevia.welbevia.widgetstore.UcAlertDialog

import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmOverloads

import org.json.JSONException

class CustomWebView : WebView {

    /**
     * These are checked before the upload chooser opens. If either is missing, both missing ones
     * are requested together under CAMERA_PERMISSION_REQUEST_CODE.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    var mCustomWebViewClient: WebViewClient? = null
    var mCustomWebChromeClient: WebChromeClient? = null
    /**
     * Extra headers sent with every loadUrl call. They are merged into any header map the caller
     * passes.
     */
    val mHttpHeaders: MutableMap<String, String> = HashMap()
    var mListener: JsMessageHandler? = null
    /**
     * The time in milliseconds that hasError compares against. At the default of 0, hasError is
     * false.
     */
    var mLastError: Long = 0
    /**
     * Weak references, so this view does not keep the host Activity or Fragment alive. Each use
     * must handle a cleared reference.
     */
    var mActivity: WeakReference<Activity>? = null
    var mFragment: WeakReference<Fragment>? = null
    /**
     * The single-URI upload callback used by the legacy openFileChooser path. It is delivered to
     * at most once and then cleared.
     */
    var mFileUploadCallbackFirst: ValueCallback<Uri>? = null
    /**
     * The multi-URI callback from onShowFileChooser. onActivityResult only handles a result while
     * this is non-null.
     */
    var mFileUploadCallbackSecond: ValueCallback<Array<Uri>>? = null
    var mRequestCodeFilePicker = REQUEST_CODE_FILE_PICKER
    var mUploadableFileTypes = "image/*"
    /**
     * A FileProvider URI for the file the camera should write into. It is returned as the upload
     * result when the chooser comes back without an intent.
     */
    private var mCapturedImageURI: Uri? = null
    private var imagePath: String? = null

    /**
     * Kept so the geolocation prompt can be answered later, from the permission result, the GPS
     * check or the GPS dialog.
     */
    private var mGeoLocationRequestOrigin: String? = null
    private var mGeoLocationCallback: GeolocationPermissions.Callback? = null
    private var webkitPermissionRequest: PermissionRequest? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @JvmOverloads
    fun setListener(activity: Activity?, a: JsMessageHandler?, i: Int = REQUEST_CODE_FILE_PICKER) {
        // Passing null clears the stored activity. It does not touch any fragment set earlier.
        if (activity != null) mActivity = WeakReference<Activity>(activity) else mActivity = null
        setListener(a, i)
    }

    @JvmOverloads
    fun setListener(fragment: Fragment?, a: JsMessageHandler?, i: Int = REQUEST_CODE_FILE_PICKER) {
        if (fragment != null) mFragment = WeakReference<Fragment>(fragment) else mFragment = null
        setListener(a, i)
    }

    fun setListener(a: JsMessageHandler?, i: Int) {
        mListener = a
        mRequestCodeFilePicker = i
    }

    fun setUploadableFileTypes(mimeType: String) {
        mUploadableFileTypes = mimeType
    }

    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp + "_"
        val storageDir = mActivity?.get()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
        imagePath = imageFile.absolutePath
        return imageFile
    }


    /**
     * Only stores the client and does not pass it to super, so the client installed in init stays
     * the active one. The stored value is used only in the null check in onPermissionRequest.
     */
    override fun setWebChromeClient(mCustomWebChromeClient: WebChromeClient?) {
        this.mCustomWebChromeClient = mCustomWebChromeClient
    }

    fun hasError(): Boolean {
        // True for 500 ms after mLastError. For example, with mLastError 1000 it is true at time
        // 1400 and false at time 1600.
        return mLastError + 500 >= System.currentTimeMillis()
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    fun init(context: Context) {
        // If the view is inflated with an Activity context, that activity becomes the default host
        // for permission requests and the chooser, until setListener replaces it.
        if (context is Activity) mActivity = WeakReference<Activity>(context)

        isFocusable = true
        isFocusableInTouchMode = true
        isSaveEnabled = true
        isClickable = true
        val settings = this.settings
        settings.allowFileAccess = true
        // This keeps file URLs from reaching other file URLs or any origin, while allowFileAccess
        // above still lets the view load file URLs.
        setUniversalFileAccess(settings, false)
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.databaseEnabled = true
        setMixedContentAllowed(settings, true)
        // CookieManager is one app-wide instance, so this affects every WebView in the process.
        // The third-party setting on the next line applies only to this view.
        setCookiesEnabled(true)
        setThirdPartyCookiesEnabled(true)

        // Exposes the @JavascriptInterface methods of this object to page scripts under the name
        // JSInterface, so a page can call JSInterface.onBridgeEvent.
        addJavascriptInterface(this, "JSInterface")

        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // The chrome client is created here and installed through super, since the overridden
        // setWebChromeClient would not install it.
        mCustomWebChromeClient = createWebChromeClient()
        super.setWebChromeClient(mCustomWebChromeClient)
    }

    private fun buildAlertMessageNoGps() {

        // The positive button opens the system location settings and at once allows geolocation
        // for the stored origin, without waiting for GPS to be enabled. The negative button
        // finishes the host activity.
        UcAlertDialog.showDialogWithButtons(
            mActivity?.get() as FragmentActivity?,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    mGeoLocationCallback?.invoke(mGeoLocationRequestOrigin, true, false)
                }

                override fun negativeClicked() {
                    mActivity?.get()?.finish()
                }
            },
            "",
            context.getString(StringResourceIds.gps_prompt_mesage),
            false,
            null,
            null,
            false
        )

    }

    /**
     * putAll overwrites keys the caller also set, so mHttpHeaders wins on a conflict, and the
     * caller's map is changed.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (mHttpHeaders.isNotEmpty()) {
            additionalHttpHeaders.putAll(mHttpHeaders)
        }
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun loadUrl(url: String) {
        if (mHttpHeaders.isNotEmpty()) {
            super.loadUrl(url, mHttpHeaders)
        } else {
            super.loadUrl(url)
        }
    }

    /**
     * WebView calls this on its own background thread, not the main thread. If no listener is set,
     * the message is dropped.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onBridgeEvent(s: String?) {
        if (mListener != null) {
            mListener!!.onJsMessage(s)
        }
    }

    fun onDestroy() {
        // The view is first removed from its parent so destroy runs on a detached view. A null or
        // non-ViewGroup parent throws in the cast, and the catch ignores it.
        try {
            (parent as ViewGroup).removeView(this)
        } catch (e: Exception) {
            //ignore
        }
        try {
            this.removeAllViews()
        } catch (e: Exception) {
            //ignore
        }
        this.destroy()
    }

    /**
     * Returns false after going back in history, so the host should consume the back press.
     * Returns true when there is no history and the host should handle it.
     */
    fun onBackPressed(): Boolean {
        if (this.canGoBack()) {
            this.goBack()
            return false
        }

        return true
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    override fun onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one. onResume reverses it after super.
        pauseTimers()
        super.onPause()
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        resumeTimers()
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // Compares against the companion default, not mRequestCodeFilePicker.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (mFileUploadCallbackSecond != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        // A pending legacy single-URI callback takes the intent's data URI.
                        if (mFileUploadCallbackFirst != null) {
                            val fileUri = intent.data
                            mFileUploadCallbackFirst!!.onReceiveValue(fileUri)
                            mFileUploadCallbackFirst = null
                        } else {
                            var results: Array<Uri>? = null
                            try {
                                val dataString = intent.dataString
                                val clipData = intent.clipData
                                // A single returned URI in dataString takes precedence. Otherwise
                                // each ClipData item's URI is returned, for example three items
                                // when several files are picked. Any exception while reading them
                                // yields null.
                                when {
                                    dataString != null -> results = arrayOf(Uri.parse(dataString))
                                    clipData != null -> {
                                        results = Array(clipData.itemCount) {
                                            val item: ClipData.Item = clipData.getItemAt(it)
                                            item.uri
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                results = null
                            }
                            mFileUploadCallbackSecond?.onReceiveValue(results)
                            mFileUploadCallbackSecond = null
                        }
                    } else {
                        // If there is not data, then we may have taken a photo
                        val results: Array<Uri>? = if (mCapturedImageURI != null) arrayOf(mCapturedImageURI!!) else null
                        // An OK result with no intent is taken as a camera capture, so the
                        // prepared capture URI is returned, or null if none was prepared.
                        mFileUploadCallbackSecond!!.onReceiveValue(results)
                        mFileUploadCallbackSecond = null
                    }
                } else {
                    // On cancel or failure, null is delivered so the page's input is released, and
                    // the callback is cleared.
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst!!.onReceiveValue(null)
                        mFileUploadCallbackFirst = null
                    } else {
                        mFileUploadCallbackSecond!!.onReceiveValue(null)
                        mFileUploadCallbackSecond = null
                    }
                }
            }
        }
    }

    fun setCookiesEnabled(enabled: Boolean) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(enabled)
    }

    @SuppressLint("NewApi")
    fun setThirdPartyCookiesEnabled(enabled: Boolean) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, enabled)
    }

    @SuppressLint("NewApi")
    fun setMixedContentAllowed(webSettings: WebSettings, allow: Boolean) {
        // Only the two extremes are used. The compatibility mode is never chosen here.
        webSettings.mixedContentMode = if (allow) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    fun setMixedContentAllowed(enabled: Boolean) {
        val webSettings = this.settings
        setMixedContentAllowed(webSettings, enabled)
    }

    @SuppressLint("ObsoleteSdkInt")
    fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Legacy openFileChooser overloads fill in missing arguments and end at the
             * three-argument version. That version ignores the accept type and capture hint and
             * asks for one file only.
             */
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                openFileChooser(uploadMsg, null)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
                openFileChooser(uploadMsg, acceptType, null)
            }

            @Suppress("UNUSED_PARAMETER")
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                openFileInput(uploadMsg, null, false)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Ask for camera and storage access first; the chooser is not opened this time
                val missingPermissions = ArrayList<String>()
                for (permission in requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missingPermissions.add(permission)
                    }
                }
                // Returning false tells WebView this callback will not be used. The page has to
                // start the upload again once the permissions are granted.
                if (missingPermissions.isNotEmpty()) {
                    mActivity?.get()?.let { ActivityCompat.requestPermissions(it,
                        missingPermissions.toTypedArray(),
                        CAMERA_PERMISSION_REQUEST_CODE
                    ) }
                    return false
                }
                // Multiple selection is enabled only when the page's input asks for
                // MODE_OPEN_MULTIPLE.
                openFileInput(null, filePathCallback, fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            @SuppressLint("NewApi")
            override fun onPermissionRequest(request: PermissionRequest) {
                // Only the audio capture resource is acted on. Other requested resources, such as
                // video, are neither granted nor denied here. The request is stored so it can be
                // granted after the runtime permission result.
                if (mCustomWebChromeClient != null){
                    webkitPermissionRequest = request
                    val resources = request.resources
                    if (resources != null){
                        for (resource in resources){
                            if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE){
                                askForAudioPermission(android.Manifest.permission.RECORD_AUDIO, AUDIO_PERMISSION_REQUEST_CODE)
                            }
                        }
                    }
                }
                else{
                    super.onPermissionRequest(request)
                }
            }

            @SuppressLint("NewApi")
            override fun onPermissionRequestCanceled(request: PermissionRequest) {
                super.onPermissionRequestCanceled(request)
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // Stored before any branch, because the permission-result and GPS paths answer the
                // prompt later through these fields.
                mGeoLocationRequestOrigin = origin
                mGeoLocationCallback = callback

                // If permission is denied and no activity is alive, nothing is requested and the
                // prompt stays unanswered.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED){
                    mActivity?.get()?.let { ActivityCompat.requestPermissions(it,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    ) }
                }
                else{
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        buildAlertMessageNoGps()
                    }
                    else {
                        // Allows geolocation for this origin with retain set to false, so WebView
                        // does not remember the decision for later prompts.
                        callback?.invoke(origin,true,false)
                    }
                }
            }
        }
    }

    /**
     * If the permission is already granted, the stored webkit request is granted at once.
     * Otherwise the answer comes through onRequestPermissionsResult with the given request code.
     */
    fun askForAudioPermission(permission: String, requestCode: Int){
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            mActivity?.get()?.let {
                ActivityCompat.requestPermissions(it, arrayOf(permission),
                    requestCode
                )
            }
        }
        else {
            grantAudioCapture()
        }
    }

    @SuppressLint("NewApi")
    private fun grantAudioCapture() {
        // Grants only audio capture, even when the page asked for more resources, and only if the
        // stored request actually included it.
        val request = webkitPermissionRequest ?: return
        if (request.resources?.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) == true) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        }
    }

    /**
     * Runs after location permission is granted: a disabled GPS provider shows the settings
     * dialog, and otherwise the stored prompt is allowed.
     */
    fun locationStatusCheck() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        }
        else {
            mGeoLocationCallback?.invoke(mGeoLocationRequestOrigin,true,false)
        }
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    fun openFileInput(
        fileUploadCallbackFirst: ValueCallback<Uri>?,
        fileUploadCallbackSecond: ValueCallback<Array<Uri>>?,
        allowMultiple: Boolean
    ) {
        // Any earlier pending callback is answered with null before being replaced, so a previous
        // request is not left waiting.
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst!!.onReceiveValue(null)
        }
        mFileUploadCallbackFirst = fileUploadCallbackFirst

        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond!!.onReceiveValue(null)
        }
        mFileUploadCallbackSecond = fileUploadCallbackSecond

        val takePhotoDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "BradeRiaApp"
        )
        if (!takePhotoDir.exists()) {
            takePhotoDir.mkdirs()
        }

        // The capture file is created before the chooser opens, so its URI exists whether or not
        // the user picks the camera.
        val photoFile = createImageFile()
        mCapturedImageURI = FileProvider.getUriForFile(context, "com.welbevia.welbevia.provider", photoFile)

        // Create camera intent
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes the photo to this URI and gets write access to it through the
        // grant flag.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )


        // Create file chooser intent
        var chooserIntent: Intent? = null

        // Set camera intent to file chooser
        var intentArray: Array<Intent> = arrayOf(takePictureIntent as Intent)

        var contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = mUploadableFileTypes
        if (allowMultiple) {
            contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an option to share image")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)


        // A live fragment is preferred over the activity so its onActivityResult receives the
        // result. If neither is alive, nothing starts and the callbacks stay pending.
        if (mFragment != null && mFragment!!.get() != null) {
            mFragment!!.get()!!.startActivityForResult(chooserIntent, mRequestCodeFilePicker)
        } else if (mActivity != null && mActivity!!.get() != null) {
            mActivity!!.get()!!.startActivityForResult(chooserIntent, mRequestCodeFilePicker)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // One toast is shown for each denied result. For example, if both camera and storage are
        // denied, the message appears twice.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE){
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        context,
                        context.getString(StringResourceIds.camera_storage_permission_declined_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // A denial tells WebView that geolocation is refused for the stored origin. A grant moves
        // on to the GPS provider check.
        if(requestCode == LOCATION_PERMISSION_REQUEST_CODE){
            if(grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mGeoLocationCallback?.invoke(mGeoLocationRequestOrigin,false,false)
            }
            else{
                locationStatusCheck()
            }
        }

        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE){
            if(grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                grantAudioCapture()
            }
        }

    }

    /**
     * Both overloads go through the overridden loadUrl, so mHttpHeaders are still added when a
     * timestamp is appended.
     */
    fun loadUrl(urlString:String, timeStamp: Boolean){
            loadUrl(if (timeStamp) appendTimestamp(urlString) else urlString)
        }

        fun loadUrl(urlString:String, timeStamp: Boolean, headers:MutableMap<String,String>){
            loadUrl(if (timeStamp) appendTimestamp(urlString) else urlString, headers)
        }

    companion object WebViewUtils{
        private const val PACKAGE_NAME_DOWNLOAD_MANAGER = "com.android.providers.downloads"
        private const val REQUEST_CODE_FILE_PICKER = 51426
        const val LOCATION_PERMISSION_REQUEST_CODE = 100
        const val CAMERA_PERMISSION_REQUEST_CODE = 101
        const val AUDIO_PERMISSION_REQUEST_CODE = 102


        @SuppressLint("NewApi", "ObsoleteSdkInt")
        fun setUniversalFileAccess(webSettings: WebSettings, allow: Boolean) {
            webSettings.allowFileAccessFromFileURLs = allow
            webSettings.allowUniversalAccessFromFileURLs = allow
        }

        /**
         * Appends a timestamp parameter so the URL is not served from cache */
        fun appendTimestamp(url: String): String {
            val withTimeStamp = StringBuilder()
            withTimeStamp.append(url)
            if (url.contains("?")) {
                withTimeStamp.append('&')
            } else {
                if (url.lastIndexOf('/') <= 7) {
                    withTimeStamp.append('/')
                }
                withTimeStamp.append('?')
            }
            withTimeStamp.append(System.currentTimeMillis()).append('=').append(1)
            return withTimeStamp.toString()

        }
    }
}
