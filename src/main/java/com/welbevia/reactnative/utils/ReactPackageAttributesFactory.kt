/*
 * Builds the lists of native modules and view managers for one React application context. Modules
 * come from each class's companion: it is given the context through initialize and then asked for
 * an instance with getInstance. View managers are constructed directly on each call, after the
 * application's video manager has been initialized with the same context. The two methods share no
 * state, so a caller may invoke them in either order, but each list reflects only the classes
 * named here.
 */
package com.welbevia.reactnative.utils

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.gestureResponder.PanResponderManager
import com.welbevia.reactnative.core.longListRenderer.LongListRendererManager
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.modules.impl.AudioPlayerModule
import com.welbevia.reactnative.modules.impl.AudioRecordModule
import com.welbevia.reactnative.modules.impl.AuthModule
import com.welbevia.reactnative.modules.impl.ChunkManagerModule
import com.welbevia.reactnative.modules.impl.CommunicationModule
import com.welbevia.reactnative.modules.impl.ContactsModule
import com.welbevia.reactnative.modules.impl.CrashlyticsModule
import com.welbevia.reactnative.modules.impl.DeeplinkModule
import com.welbevia.reactnative.modules.impl.DeviceInfoModule
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.modules.impl.FilePickerModule
import com.welbevia.reactnative.modules.impl.FileUploadModule
import com.welbevia.reactnative.modules.impl.IotModule
import com.welbevia.reactnative.modules.impl.LocationModule
import com.welbevia.reactnative.modules.impl.LoggerModule
import com.welbevia.reactnative.modules.impl.LoginModule
import com.welbevia.reactnative.modules.impl.ModalManagerModule
import com.welbevia.reactnative.modules.impl.NavigationModule
import com.welbevia.reactnative.modules.impl.NetworkModule
import com.welbevia.reactnative.modules.impl.PaymentModule
import com.welbevia.reactnative.modules.impl.PermissionsModule
import com.welbevia.reactnative.modules.impl.RouteDetailsModule
import com.welbevia.reactnative.modules.impl.ScheduledBookingModule
import com.welbevia.reactnative.modules.impl.SessionRecorderModule
import com.welbevia.reactnative.modules.impl.SmartApplianceModule
import com.welbevia.reactnative.modules.impl.SmsModule
import com.welbevia.reactnative.modules.impl.StorageModule
import com.welbevia.reactnative.modules.impl.UserPreferenceModule
import com.welbevia.reactnative.modules.impl.VideoCallModule
import com.welbevia.reactnative.viewManager.ReactBTBPCameraViewManager
import com.welbevia.reactnative.viewManager.ReactExoplayerViewManager
import com.welbevia.reactnative.viewManager.ReactHeaderStoriesViewManager
import com.welbevia.reactnative.viewManager.ReactImageViewManager
import com.welbevia.reactnative.viewManager.ReactLottieAnimationViewManager
import com.welbevia.reactnative.viewManager.ReactMapViewManager
import com.welbevia.reactnative.viewManager.ReactMediaTileViewManager
import com.welbevia.reactnative.viewManager.ReactSmartImageViewManager
import com.welbevia.reactnative.viewManager.ReactSvgViewManager

/**
 * Holds no fields; each call builds its list from scratch.
 */
class ReactPackageAttributesFactory {

  /**
   * Returns 29 modules in the order written below. A new module needs both its initialize line and
   * its add line, or it is left out of the returned list. The list is mutable, but callers receive
   * it as a read-only List.
   */
  fun createNativeModules(reactContext: ReactApplicationContext): List<BaseModule> {
    val modules = mutableListOf<BaseModule>()
    // Each module's companion is given the context before its instance is fetched
    NavigationModule.initialize(reactContext)
    // Keeping getInstance directly after its own initialize means no module is fetched before its
    // companion has seen this call's context.
    modules.add(NavigationModule.getInstance())
    DeeplinkModule.initialize(reactContext)
    modules.add(DeeplinkModule.getInstance())
    AudioPlayerModule.initialize(reactContext)
    modules.add(AudioPlayerModule.getInstance())
    AudioRecordModule.initialize(reactContext)
    modules.add(AudioRecordModule.getInstance())
    CommunicationModule.initialize(reactContext)
    modules.add(CommunicationModule.getInstance())
    PaymentModule.initialize(reactContext)
    modules.add(PaymentModule.getInstance())
    StorageModule.initialize(reactContext)
    modules.add(StorageModule.getInstance())
    NetworkModule.initialize(reactContext)
    modules.add(NetworkModule.getInstance())
    EventsModule.initialize(reactContext)
    modules.add(EventsModule.getInstance())
    DeviceInfoModule.initialize(reactContext)
    modules.add(DeviceInfoModule.getInstance())
    LoginModule.initialize(reactContext)
    modules.add(LoginModule.getInstance())
    ScheduledBookingModule.initialize(reactContext)
    modules.add(ScheduledBookingModule.getInstance())
    CrashlyticsModule.initialize(reactContext)
    modules.add(CrashlyticsModule.getInstance())
    SmsModule.initialize(reactContext)
    modules.add(SmsModule.getInstance())
    LocationModule.initialize(reactContext)
    modules.add(LocationModule.getInstance())
    SessionRecorderModule.initialize(reactContext)
    modules.add(SessionRecorderModule.getInstance())
    FileUploadModule.initialize(reactContext)
    modules.add(FileUploadModule.getInstance())
    LoggerModule.initialize(reactContext)
    modules.add(LoggerModule.getInstance())
    ChunkManagerModule.initialize(reactContext)
    modules.add(ChunkManagerModule.getInstance())
    AuthModule.initialize(reactContext)
    modules.add(AuthModule.getInstance())
    UserPreferenceModule.initialize(reactContext)
    modules.add(UserPreferenceModule.getInstance())
    FilePickerModule.initialize(reactContext)
    modules.add(FilePickerModule.getInstance())
    VideoCallModule.initialize(reactContext)
    modules.add(VideoCallModule.getInstance())
    IotModule.initialize(reactContext)
    modules.add(IotModule.getInstance())
    SmartApplianceModule.initialize(reactContext)
    modules.add(SmartApplianceModule.getInstance())
    PermissionsModule.initialize(reactContext)
    modules.add(PermissionsModule.getInstance())
    ContactsModule.initialize(reactContext)
    modules.add(ContactsModule.getInstance())
    RouteDetailsModule.initialize(reactContext)
    modules.add(RouteDetailsModule.getInstance())
    ModalManagerModule.initialize(reactContext)
    modules.add(ModalManagerModule.getInstance())
    // Dropping or reordering a pair above changes only this list; the method adds nothing else.
    return modules
  }

  /**
   * Returns 11 view managers, each a new instance per call, in the order shown.
   */
  fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    // Runs before any manager is constructed, so the ExoPlayer manager below is created after the
    // video manager has received the context.
    UcReactApplication.instance.initVideoManager(reactContext)

    val managers = mutableListOf<ViewManager<*, *>>()
    // This is the only manager built with the context; the other ten take no constructor
    // arguments.
    managers.add(ReactExoplayerViewManager(reactContext))
    managers.add(ReactImageViewManager())
    managers.add(ReactSmartImageViewManager())
    managers.add(ReactHeaderStoriesViewManager())
    managers.add(ReactSvgViewManager())
    managers.add(ReactLottieAnimationViewManager())
    managers.add(ReactMapViewManager())
    managers.add(ReactMediaTileViewManager())
    managers.add(LongListRendererManager())
    managers.add(ReactBTBPCameraViewManager())
    managers.add(PanResponderManager())
    return managers
  }
}
