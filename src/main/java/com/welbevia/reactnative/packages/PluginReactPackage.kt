package com.welbevia.reactnative.packages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType
import com.welbevia.reactnative.emitter.EmitterState
import com.welbevia.reactnative.utils.ReactPackageAttributesFactory

class PluginReactPackage(val pluginRegistry: PluginRegistry): ReactPackage  {
    val attributesFactory: ReactPackageAttributesFactory =
        ReactPackageAttributesFactory()

    // Maps each native module tag to the plugin type it is given
    fun buildPluginMap(): HashMap<String, PluginType> {
        val map = HashMap<String, PluginType>()
        map["CommunicationModule"] = PluginType.COMMUNICATION
        map["DeviceInfoModule"] = PluginType.DEVICE_INFO
        map["EventsModule"] = PluginType.ANALYTICS
        map["LoginModule"] = PluginType.LOGIN
        map["AuthModule"] = PluginType.LOGIN
        map["NetworkModule"] = PluginType.NETWORK
        map["NavigationModule"] = PluginType.NAVIGATOR
        map["ScheduledBookingModule"] = PluginType.NAVIGATOR
        map["StorageModule"] = PluginType.DOWNLOAD
        map["CrashlyticsModule"] = PluginType.CRASHLYTICS
        map["LoggerModule"] = PluginType.CRASHLYTICS
        map["SmsModule"] = PluginType.SMS
        map["LocationModule"] = PluginType.LOCATION
        map["SessionRecorderModule"] = PluginType.SESSION_RECORDER
        map["FileUploadModule"] = PluginType.FILE_UPLOAD
        map["PaymentModule"] = PluginType.PAYMENT
        map["FilePickerModule"] = PluginType.FILE_PICKER
        map["AudioRecordModule"] = PluginType.AUDIO_RECORDER
        map["VideoCallModule"] = PluginType.CALL_RECEIVER
        map["IotModule"] = PluginType.IOT
        map["PermissionsModule"] = PluginType.PERMISSIONS
        map["ContactsModule"] = PluginType.CONTACTS
        map["ChunkManagerModule"] = PluginType.CHUNK_MANAGER
        map["RouteDetailsModule"] = PluginType.ROUTE_DETAILS
        map["DeeplinkModule"] = PluginType.DEEPLINK_PLUGIN
        map["SmartAppliance"] = PluginType.SMARTAPPLIANCE
        return map
    }

    /**
     * Defers to the default lookup, with no plugin wiring of its own.
     */
    override fun getModule(name: String?, reactContext: ReactApplicationContext): NativeModule? {
        return super.getModule(name, reactContext)
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // The map is rebuilt on every call, so edits to buildPluginMap apply the next time modules
        // are created.
        val map = buildPluginMap()
        val modules: MutableList<NativeModule> = ArrayList()
        val basePluginModules =
            attributesFactory.createNativeModules(reactContext)
        for (module in basePluginModules) {
            // The plugin is handed over only when the registry returns one for the tag's type.
            if(pluginRegistry.getPlugin(map[module.tag]) != null) {
                module.providePlugin(pluginRegistry.getPlugin(map[module.tag]))
            }
            // Every module is added, whether or not a plugin was provided to it.
            modules.add(module)
        }
        // Runs after all modules are built. Each call replaces the context held by EmitterState.
        EmitterState.setReactContext(reactContext)
        return modules
    }

    /**
     * View managers come straight from the factory, with no plugin wiring.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return attributesFactory.createViewManagers(reactContext)
    }
}
