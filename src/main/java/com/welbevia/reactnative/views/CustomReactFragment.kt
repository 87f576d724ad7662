/*
 * Hosts a React Native screen inside an Android fragment by handing lifecycle, back, key,
 * activity-result and permission callbacks to a ReactDelegate. onCreate must run first: it reads
 * the component name, launch options and page name from the arguments, builds a routeId and
 * creates the delegate. onCreateView then loads the app and returns the delegate's root view.
 * Lifecycle callbacks log and emit page load, visible, not-visible and unload events keyed by
 * routeId. SessionState.sessionId holds the route of the last resumed fragment, and onPause pauses
 * the React host only while that value still matches this fragment's route.
 */
package com.welbevia.reactnative.views

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.welbevia.reactnative.SessionState
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.model.RouteDetails
import com.welbevia.reactnative.emitter.EmitterState
import com.welbevia.reactnative.emitter.LifecycleEventEmitter

/**
 * Implements PermissionAwareActivity so React code can ask for permissions through this fragment;
 * the listener is kept until it reports a result as handled.
 */
open class CustomReactFragment : Fragment(), PermissionAwareActivity {
    /**
     * Stays null until onCreate, so onBackPressed, onKeyUp and onCreateView, which use !!, throw
     * if called before it.
     */
    private var mReactDelegate: ReactDelegate? = null
    private var mPermissionListener: PermissionListener? = null
    /**
     * Set only when launch options exist; while null, every page event below is skipped.
     */
    private var routeId: String? = null
    private var lifecycleEventEmitter: LifecycleEventEmitter? = null
    private val loggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }
    var route: String? = null
    var pageName: String? = null


    private val isDelegatable: Boolean
        get() = activity != null && !activity!!.isFinishing

    /**
     * Forwards to the host activity and throws if the fragment is detached.
     */
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        return activity!!.checkPermission(permission, pid, uid)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun checkSelfPermission(permission: String): Int {
        return activity!!.checkSelfPermission(permission)
    }

    /**
     * For example, route "home" and a null pageName give "home_unknown".
     */
    fun getFragmentIdentifier() = "${route ?: "unknown"}_${pageName ?: "unknown"}"

    val reactNativeHost: ReactNativeHost
        get() = UcReactApplication.getInstance().ucReactNativeHost

    /**
     * A null route or routeId becomes an empty string here.
     */
    val routeDetails: RouteDetails
        get() = RouteDetails(route ?: "", routeId ?: "", PageType.REACT_NATIVE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mReactDelegate?.onActivityResult(requestCode, resultCode, data, false)
    }

    fun onBackPressed(): Boolean {
        return mReactDelegate!!.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var componentName: String? = null
        var launchOptions: Bundle? = null
        // Without arguments componentName stays null, so the check further down throws an
        // IllegalStateException.
        if (arguments != null) {
            componentName = requireArguments().getString(ARG_COMPONENT_NAME)
            launchOptions = requireArguments().getBundle(ARG_LAUNCH_OPTIONS)
            pageName = requireArguments().getString(PAGE_NAME)
        }
        val routeIdGenerator = UcReactApplication.getInstance().routeIdGenerator
        launchOptions?.let { bundle ->
            route = bundle.getString("route")
            // For example, route "cart" at millisecond 1000 gives "cart_1000"; a missing route
            // gives a routeId starting with "null_".
            routeId = "${route}_${System.currentTimeMillis()}"
        }
        // Writes the id back into the launch options so the JS side receives the same routeId that
        // the page events use.
        launchOptions?.putString("routeId", routeId)
        check(componentName != null) { "Cannot loadApp if component name is null" }
        mReactDelegate = ReactDelegate(activity, reactNativeHost, componentName, launchOptions)
        loggerPlugin.logMessage(this, "onCreate called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A load failure is logged together with the routeId and is not rethrown, so the root view
        // is still returned.
        try {
            mReactDelegate!!.loadApp()
        } catch (e: Exception) {
            UcReactApplication.getInstance().loggerPlugin.logException(e)
            routeId?.let {
                loggerPlugin.logMessage(this, it)
            }
        }

        // The emitter is created only here, so if no view was ever created, onResume, onStop and
        // onDestroy emit nothing.
        lifecycleEventEmitter = EmitterState.createEmitter()
        routeId?.let {
            lifecycleEventEmitter?.emitPageLoad(it)
        }
        loggerPlugin.logMessage(this, "onCreateView called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")
        return mReactDelegate!!.reactRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        loggerPlugin.logMessage(this, "onDestroy called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")
        routeId?.let {
            lifecycleEventEmitter?.emitPageUnload(it)
        }
        // Safe-call so destroying a fragment whose onCreate failed does not throw.
        mReactDelegate?.onHostDestroy()
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return mReactDelegate!!.shouldShowDevMenuOrReload(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        loggerPlugin.logMessage(this, "onPause called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")
        // Another fragment resumed later has overwritten sessionId with its own route, so this
        // fragment then leaves the shared host running.
        if (SessionState.sessionId.equals(route)) {
            mReactDelegate?.onHostPause()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (mPermissionListener != null &&
                mPermissionListener!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            mPermissionListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        loggerPlugin.logMessage(this, "onResume called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")
        routeId?.let {
            lifecycleEventEmitter?.emitPageVisible(it)
        }
        // Records this route as current, which later decides whether this fragment's onPause may
        // pause the host.
        SessionState.sessionId = route
        mReactDelegate?.onHostResume()
    }

    override fun onStop() {
        super.onStop()
        loggerPlugin.logMessage(this, "onStop called for CustomReactFragment ${this.hashCode()} ${getFragmentIdentifier()}")
        routeId?.let {
            lifecycleEventEmitter?.emitPageNotVisible(it)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        mPermissionListener = listener
        // Uses the fragment's own request, so the result comes back through
        // onRequestPermissionsResult above.
        requestPermissions(permissions, requestCode)
    }

    /**
     * Does nothing here; subclasses override it.
     */
    open fun refreshPage() {

    }

    class Builder

    companion object {

        /**
         * Passing this argument you can set the main component name that android should run.
         */
        private const val ARG_COMPONENT_NAME = "arg_component_name"

        /**
         * Passing this argument you can set the initialProps for your JSApplication.
         * Don't pass it or pass null when you don't need to pass initialProps
         */
        private const val ARG_LAUNCH_OPTIONS = "arg_launch_options"

        private const val PAGE_NAME = "page_name"
    }
}
