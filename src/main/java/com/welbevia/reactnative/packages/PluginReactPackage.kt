/*
 * Builds the app's React Native modules and view managers from a ReactPackageAttributesFactory and
 * hands each native module the plugin registered for its type. createNativeModules takes the
 * factory's modules, looks up each module's tag in a fixed tag-to-PluginType2 table, and gives the
 * module the matching plugin from the injected PluginRegistry when one exists. It then stores the
 * React context in EmitterState, shared state that is overwritten on each call. View managers come
 * straight from the same factory instance.
 */
package com.welbevia.reactnative.packages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.reactnative.emitter.EmitterState
import com.welbevia.reactnative.utils.ReactPackageAttributesFactory

class PluginReactPackage(val pluginRegistry: PluginRegistry): ReactPackage  {
    val attributesFactory: ReactPackageAttributesFactory =
        ReactPackageAttributesFactory()

    // Maps each native module tag to the plugin type it is given
    fun buildPluginMap(): HashMap<String, PluginType2> {
        // A new map is built on every call, and several tags share one type; for example,
        // LoginModule and AuthModule both resolve to LOGIN.
        val map = HashMap<String, PluginType2>()
        map["CommunicationModule"] = PluginType2.COMMUNICATION
        map["DeviceInfoModule"] = PluginType2.DEVICE_INFO
        map["EventsModule"] = PluginType2.ANALYTICS
        map["LoginModule"] = PluginType2.LOGIN
        map["AuthModule"] = PluginType2.LOGIN
        map["NetworkModule"] = PluginType2.NETWORK
        map["NavigationModule"] = PluginType2.NAVIGATOR
        map["ScheduledBookingModule"] = PluginType2.NAVIGATOR
        map["StorageModule"] = PluginType2.DOWNLOAD
        map["CrashlyticsModule"] = PluginType2.CRASHLYTICS
        map["LoggerModule"] = PluginType2.CRASHLYTICS
        map["SmsModule"] = PluginType2.SMS
        map["LocationModule"] = PluginType2.LOCATION
        map["SessionRecorderModule"] = PluginType2.SESSION_RECORDER
        map["FileUploadModule"] = PluginType2.FILE_UPLOAD
        map["PaymentModule"] = PluginType2.PAYMENT
        map["FilePickerModule"] = PluginType2.FILE_PICKER
        map["AudioRecordModule"] = PluginType2.AUDIO_RECORDER
        map["VideoCallModule"] = PluginType2.CALL_RECEIVER
        map["IotModule"] = PluginType2.IOT
        map["PermissionsModule"] = PluginType2.PERMISSIONS
        map["ContactsModule"] = PluginType2.CONTACTS
        map["ChunkManagerModule"] = PluginType2.CHUNK_MANAGER
        map["RouteDetailsModule"] = PluginType2.ROUTE_DETAILS
        map["DeeplinkModule"] = PluginType2.DEEPLINK_PLUGIN
        map["SmartAppliance"] = PluginType2.SMARTAPPLIANCE
        return map
    }

    /**
     * Delegates to the ReactPackage default; the opt-in is needed because that API is marked
     * unstable.
     */
    @OptIn(com.facebook.react.common.annotations.UnstableReactNativeAPI::class)
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return super.getModule(name, reactContext)
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val map = buildPluginMap()
        val modules: MutableList<NativeModule> = ArrayList()
        val basePluginModules =
            attributesFactory.createNativeModules(reactContext)
        for (module in basePluginModules) {
            // A tag missing from the map gives a null type, and the module receives a plugin only
            // when the registry returns a non-null one for that lookup.
            if(pluginRegistry.getPlugin(map[module.tag]) != null) {
                module.providePlugin(pluginRegistry.getPlugin(map[module.tag]))
            }
            // Each factory module is added whether or not it received a plugin, so a module with
            // no registered plugin is still returned.
            modules.add(module)
        }
        // Set after the loop, so EmitterState holds the context from the latest
        // createNativeModules call.
        EmitterState.reactContext = reactContext
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return attributesFactory.createViewManagers(reactContext)
    }
}
