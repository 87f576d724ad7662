/*
 * Records microphone audio into AMR wideband files for a React Native bridge, driving one
 * MediaRecorder through start, pause and resume, and stop. recordWithPermission checks the
 * RECORD_AUDIO grant before startRecording builds, configures and starts the recorder. stop ends
 * the recording silently, while stopAndResolve ends it and resolves the promise with the recorded
 * file's path. The recording and paused flags guard each transition and are shared by these calls.
 * Failures are logged through a lazily fetched logger plugin and, where a promise is given, also
 * rejected to it.
 */
package com.welbevia.reactnative.core.nativeComponents.audioRecorder.impl

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.audioRecorder.AudioRecordingError
import com.welbevia.reactnative.core.nativeComponents.audioRecorder.BaseAudioRecorder
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AndroidAudioRecorder(val context: ReactContext) : BaseAudioRecorder() {

    companion object {
        /**
         * Path of the file being recorded, set by startRecording and cleared by both stop methods;
         * it sits in the companion object, so every instance shares it.
         */
        private var lastOutputFile: File? = null
    }
    private var recording: Boolean = false
    private var paused: Boolean = false
    private var recorder: MediaRecorder? = null
    /**
     * Resolved on first access, so the application's logger plugin is looked up only when
     * something is first logged.
     */
    private val loggerLazy = lazy(LoggerPluginSupplier)
    private val logger: LoggerPlugin
        get() = loggerLazy.value

    override fun recordWithPermission(activity: Activity, promise: Promise) {
        try {
            // Check if record audio permission is granted yet
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.RECORD_AUDIO
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Thrown so the catch below turns a missing grant into a promise rejection; the
                // permission is only checked here, never requested.
                throw Exception("recordAudioWithPermission :: Recording permission not provided")
            }
            startRecording(activity, promise)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    override fun stop() {
        try {
            // When no recording is running this does nothing, so a second call finds recording
            // false and never touches the released recorder.
            if (recording && recorder != null) {
                recorder?.stop()
                recorder?.release()
                recording = false
                paused = true
                // Unlike stopAndResolve, the file path is dropped without being reported to
                // anyone.
                lastOutputFile = null
            }
        } catch (exception: Exception) {
            logger.logException(AudioRecordingError.ResetRecordingError(exception).toException())
        }
    }

    override fun pause() {
        try {
            // MediaRecorder pause and resume exist only from API 24 (N); on older devices the
            // whole call does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (recording && recorder != null) {
                    // Works as a toggle: calling pause while already paused resumes the recording
                    // instead.
                    if (!paused) {
                        recorder?.pause()
                        paused = true
                    } else {
                        resume()
                    }
                } else {
                    // Reached only on API 24 and above, when no recording is active.
                    Toast.makeText(context, "You are not recording right now!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (exception: Exception) {
            logger.logException(AudioRecordingError.PauseRecordingError(exception).toException())
        }
    }

    override fun resume() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Checks neither recording nor paused; it asks the recorder, if any, to resume and
                // then clears paused.
                recorder?.resume()
                paused = false
            }
        } catch (exception: Exception) {
            logger.logException(AudioRecordingError.ResumeRecordingError(exception).toException())
        }
    }


    fun startRecording(activity: Activity, promise: Promise) {
        try {

            // API 31 (S) adds the constructor taking a Context; older levels use the no-argument
            // one.
            val recorder = if (SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                // use old constructor
                (MediaRecorder())
            }
            this.recorder = recorder
            // MediaRecorder needs the source, then the output format, then the encoder, all before
            // the output file is set and prepare runs.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            this.recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
            this.recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)

            val outputFile = createOutputFile(activity)
            lastOutputFile= outputFile

            // setOutputFile(File) exists from API 26 (O); older levels take the absolute path
            // string instead.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                this.recorder?.setOutputFile(outputFile)
            } else {
                this.recorder?.setOutputFile(outputFile.absolutePath)
            }

            recording = true
            this.recorder?.prepare()
            this.recorder?.start()
            paused = false
            // Resolves with null; the file path is handed back only by stopAndResolve.
            promise.resolve(null)

        } catch (exception: Exception) {
            logger.logException(AudioRecordingError.StartRecordingError(exception).toException())
            promise.reject(exception)
        }
    }

    @Throws(IOException::class)
    private fun createOutputFile(currentActivity: Activity): File {
        // Timestamp in yyyyMMdd_HHmmss form; createTempFile appends a random part after the
        // trailing underscore, so two files started in the same second still get distinct names.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // App-specific external directory, Recordings on API 31 and above and Music before; if
        // getExternalFilesDir returns null, the internal files directory is used.
        val storageDir: File? =  currentActivity.getExternalFilesDir(
            if (SDK_INT >= Build.VERSION_CODES.S) {
                Environment.DIRECTORY_RECORDINGS
            } else {
                Environment.DIRECTORY_MUSIC
            }
        ) ?: currentActivity.filesDir

        // The .awb extension matches the AMR_WB format set in startRecording.
        val audioFile = File.createTempFile(
            "UC_AUDIO_${timestamp}_",
            ".awb",
            storageDir
        )

        return audioFile
    }

    override fun stopAndResolve(promise: Promise) {
        try {
            // With nothing recording, the promise still resolves, with null, rather than being
            // rejected.
            if (recording && recorder != null) {
                recorder?.stop()
                recorder?.release()
                recording = false
                paused = true
                // Resolved before the field is cleared, since clearing it first would always
                // report null.
                promise.resolve(lastOutputFile?.absolutePath)
                lastOutputFile =null
            } else {
                promise.resolve(null)
            }
        } catch (exception: Exception) {
            logger.logException(AudioRecordingError.StopRecordingError(exception).toException())
            promise.reject(exception)
        }
    }


    /**
     * Fetches the logger from the application singleton and serves as the initializer for the lazy
     * logger.
     */
    private object LoggerPluginSupplier : () -> LoggerPlugin {
        override fun invoke(): LoggerPlugin {
            return UcReactApplication.get().loggerPlugin
        }
    }
}
