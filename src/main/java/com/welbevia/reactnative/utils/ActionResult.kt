/*
 * Represents the outcome of a request to the React side by settling a React Native promise through
 * PromiseUtils. Success resolves with a bundle, and the other three cases reject with a fixed
 * code. The settling call is the default value of action, so supplying an explicit action skips
 * it.
 */
package com.welbevia.reactnative.utils

import android.os.Bundle
import com.facebook.react.bridge.Promise

sealed class ActionResult(open val action: Unit) {
  companion object {
    fun log(message: String) {
      ReactLogger.log("Intent actions", message)
    }
  }

  // The default action settles the promise as soon as the result is created
  data class Success(
    val promise: Promise?,
    val bundle: Bundle,
    override val action: Unit = PromiseUtils.resolveWithBundle(promise, bundle)
  ) : ActionResult(action)

  data class Cancel(
    val promise: Promise,
    override val action: Unit = PromiseUtils.rejectCancelled(promise)
  ) : ActionResult(action)

  data class DataUnavailable(
    val promise: Promise?,
    override val action: Unit = PromiseUtils.rejectDataNotFound(promise)
  ) : ActionResult(action)

  data class RequestError(
    val promise: Promise?,
    override val action: Unit = PromiseUtils.rejectRequestError(promise)
  ) : ActionResult(action)

  /**
   * Only reads the stored Unit; any promise call already ran while the instance was built.
   */
  fun execute() {
    action
  }
}
