/*
 * Exposes an Android audio recorder to JavaScript as a React Native module and keeps it in step
 * with the host activity's lifecycle. The init block creates the recorder, and host resume, pause
 * and destroy events are passed on to it. Bridge calls start, pause, resume and stop recording.
 * Failures are logged through the logger plugin as AudioRecordingError exceptions, and the calls
 * that take a promise also reject it.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.core.nativeComponents.audioRecorder.AudioRecordingError
import com.welbevia.reactnative.core.nativeComponents.audioRecorder.BaseAudioRecorder
import com.welbevia.reactnative.core.nativeComponents.audioRecorder.impl.AndroidAudioRecorder
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

internal class AudioRecordModule(val context: ReactApplicationContext) :
    BaseModule(context), LifecycleEventListener {
    private var mediaRecorder: BaseAudioRecorder? = null
    var activity: Activity? = null

    /**
     * The constructor reference lets the holder build the module from a ReactApplicationContext.
     */
    companion object : LazyHolder<AudioRecordModule, ReactApplicationContext>(::AudioRecordModule) {
        private const val TAG = "AudioRecordModule"
        private const val RECORDER_NOT_DEFINED = "Recorder not defined"
    }

    init {
        addActivityEventsListener()
        // Lifecycle callbacks and bridge methods all reach the recorder through safe calls on this
        // field.
        mediaRecorder = AndroidAudioRecorder(context)
    }
    /**
     * The log tag and the module name seen by JavaScript are the same constant.
     */
    override fun getTag(): String = TAG

    override fun getName(): String = TAG

    override fun onHostResume() {
        mediaRecorder?.resume()
    }

    override fun onHostPause() {
        mediaRecorder?.pause()
    }
    override fun onHostDestroy() {
        mediaRecorder?.stop()
    }

    @ReactMethod
    fun startRecording(promise: Promise) {
        try {
            // Recording starts inside proceedSyncContext, and its lambda argument goes to the
            // recorder together with the promise, so the recorder settles the promise itself. Only
            // exceptions thrown synchronously reach the catch below.
            proceedSyncContext {
                mediaRecorder?.recordWithPermission(it, promise)
            }
        } catch (exception: Exception) {
            getLoggerPlugin().logException(AudioRecordingError.StartRecordingError(exception).toException())
            promise.reject(exception)
        }
    }

    @ReactMethod
    fun resumeRecording() {
        try {
            // The elvis branch runs whenever the safe call yields null, as it does when there is
            // no recorder, and it only logs. The receiver of apply is the module, so
            // getLoggerPlugin resolves against it.
            mediaRecorder?.resume() ?: apply {
                getLoggerPlugin().logException((AudioRecordingError.ResumeRecordingError(Exception(RECORDER_NOT_DEFINED)).toException()))
            }
        } catch (e: Exception) {
            getLoggerPlugin().logException(AudioRecordingError.ResumeRecordingError(e).toException())
        }
    }

    @ReactMethod
    fun pauseRecording() {
        try {
            mediaRecorder?.pause() ?: apply {
                getLoggerPlugin().logException((AudioRecordingError.PauseRecordingError(Exception(RECORDER_NOT_DEFINED)).toException()))
            }
        } catch (e: Exception) {
            getLoggerPlugin().logException(AudioRecordingError.PauseRecordingError(e).toException())
        }
    }

    @ReactMethod
    fun stopRecording(promise: Promise) {
        try {
            // When a recorder is present, stopAndResolve settles the promise. An exception thrown
            // here is logged and rejects the promise.
            mediaRecorder?.stopAndResolve(promise) ?: apply {
                getLoggerPlugin().logException((AudioRecordingError.StopRecordingError(Exception(RECORDER_NOT_DEFINED)).toException()))
            }
        } catch (exception: Exception) {
            getLoggerPlugin().logException(AudioRecordingError.StopRecordingError(exception).toException())
            promise.reject(exception)
        }
    }

    /**
     * No plugin is kept; the argument is ignored.
     */
    override fun providePlugin(plugin: BasePlugin?) {}
}
