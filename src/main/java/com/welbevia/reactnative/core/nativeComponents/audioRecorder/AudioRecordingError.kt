/*
 * Wraps recording failures in a sealed hierarchy whose subclasses differ only in their default
 * errorType label. toException merges the label and the cause into one message.
 */
package com.welbevia.reactnative.core.nativeComponents.audioRecorder

sealed class AudioRecordingError(val cause: Exception, val errorType: String) {
  fun toException(): Exception {
    // Only the cause's text is kept, not a chained exception. For example,
    // StopRecordingError(IllegalStateException("x")) yields "Error in Stopping Audio on audio
    // recording with exception: java.lang.IllegalStateException: x".
    return Exception("$errorType on audio recording with exception: $cause")
  }

  class StartRecordingError(exception: Exception, errorType: String = "Error in Start Recording Audio")
    : AudioRecordingError(exception, errorType)
  class StopRecordingError(exception: Exception, errorType: String = "Error in Stopping Audio")
    : AudioRecordingError(exception, errorType)
  class PauseRecordingError(exception: Exception, errorType: String = "Error in Pausing Audio")
    : AudioRecordingError(exception, errorType)
  class ResumeRecordingError(exception: Exception, errorType: String = "Error in Resuming Audio")
    : AudioRecordingError(exception, errorType)
  class ResetRecordingError(exception: Exception, errorType: String = "Error in Resetting Audio")
    : AudioRecordingError(exception, errorType)
}
