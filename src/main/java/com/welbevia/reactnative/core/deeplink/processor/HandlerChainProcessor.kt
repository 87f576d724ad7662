/*
 * Validates a deeplink through one handler iterator built when the processor is constructed, so a
 * single instance walks the handlers only once. The chain skips any handler whose validate returns
 * false, runs the rest asynchronously, and hears back through ProcessorCallback. A success sends
 * an ELK event and an analytics event for that ValidationType, then advances. An error stops the
 * chain, resets the session and finishes the activity's task affinity.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkBaseException
import com.welbevia.reactnative.core.deeplink.DeeplinkLogEvent
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.fallbackHandling.ErrorPageFallback
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkElkLogger
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine

/**
 * Runs the handlers in Deeplink.getDeeplinkHandlerMap() one at a time, in the map's iteration order.
 * Each success calls process again for the next handler. Once all have run, it passes the bundle
 * to the next processor.
 */
class HandlerChainProcessor(val context: Context) : AbstractProcessor() {

    /**
     * Nullable, so the error logging below is skipped silently when no combined logger exists.
     */
    private val combinedLoggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.ELK_AND_CRASHLYTICS) }
    private val combinedLogger by combinedLoggerLazy

    /**
     * The iterator is never reset. After the last handler, every later call to process goes
     * straight to the validated branch.
     */
    private val handlerIterator = Deeplink.getDeeplinkHandlerMap().values.iterator()

    /**
     * The as-cast requires the ELK logger to be a non-null DeeplinkElkLogger, or it throws the
     * first time postDeeplinkEvent runs.
     */
    private val deeplinkEventLoggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.ELK) as DeeplinkElkLogger }
    private val deeplinkEventLogger by deeplinkEventLoggerLazy

    /**
     * This only emits analytics; postDeeplinkEvent sends the matching event to ELK.
     */
    private fun logCompletion(validationType: ValidationType) {
        when (validationType) {
            ValidationType.AUTHENTICATION -> DeeplinkAnalytics
                .trackDeeplinkEvent(this::class.java.simpleName, "authentication_handler_completed",
                    DeeplinkEvent.DEEPLINK_PROCESSING.value)
            ValidationType.LOCATION -> DeeplinkAnalytics
                .trackDeeplinkEvent(this::class.java.simpleName, "location_handler_completed",
                    DeeplinkEvent.DEEPLINK_PROCESSING.value)
            ValidationType.PARAMS -> DeeplinkAnalytics
                .trackDeeplinkEvent(this::class.java.simpleName, "params_handler_completed",
                    DeeplinkEvent.DEEPLINK_PROCESSING.value)
        }
    }

    private fun postDeeplinkEvent(validationType: ValidationType) {
        // The name is computed from validationType on each read; for example, LOCATION gives
        // new_deeplink_location_fetched.
        deeplinkEventLogger.logEvent(Deeplink.dlURI, object : DeeplinkLogEvent {
            override val name: String
                get() = when (validationType) {
                    ValidationType.AUTHENTICATION -> "new_deeplink_auth_completed"
                    ValidationType.LOCATION -> "new_deeplink_location_fetched"
                    ValidationType.PARAMS -> "new_deeplink_params_validated"
                }
        })
    }

    override fun process(bundle: Bundle?) {
        // Every handler has run: mark the deeplink as validated and hand over to the next processor
        if (!handlerIterator.hasNext()) {
            // A new state machine is created for this transition, and the state changes before the
            // next processor runs.
            DeeplinkStateMachine().transitionTo(DeeplinkState.ValidatedState, Deeplink.dlURI)
            super.process(bundle)
            return
        }
        val handler = handlerIterator.next()
        // The context is set on each handler before validate and process are called on it.
        handler.setContext(context)
        // A false result skips the handler and recurses. For example, with three handlers where
        // only the second fails validate, the run order is first, third, then the validated
        // branch.
        if (handler.validate(bundle)) {
            handler.process(bundle, object : ProcessorCallback {
                // The order is ELK event, then analytics, then recursion. With handlers that
                // finish synchronously, each step adds one stack level.
                override fun onSuccess() {
                    postDeeplinkEvent(handler.getValidationType())
                    logCompletion(handler.getValidationType())
                    process(bundle)
                }

                // The chain ends here: process is not called again, so the validated state and the
                // next processor are never reached.
                override fun onError(exception: Exception) {
                    DeeplinkAnalytics
                        .trackDeeplinkEvent(
                            this::class.java.simpleName, "handlers_processing_failed",
                            DeeplinkEvent.DEEPLINK_ERROR.value,
                            "Error in ${handler.getValidationType()} handler: ${exception.message}"
                        )
                    // Only a DeeplinkBaseException supplies the URL, error type and message logged
                    // here and leads to the error page. Other exceptions go straight to the
                    // session reset.
                    if (exception is DeeplinkBaseException) {
                        combinedLogger?.logError(
                            exception.deeplinkUrl,
                            exception.errorType,
                            exception.customMessage
                        )
                        ErrorPageFallback(context).redirectToErrorPage()
                    }
                    // This runs for every error, and the context must be an Activity or the cast
                    // below throws.
                    Deeplink.resetSession()
                    (context as Activity).finishAffinity()
                }
            })
        } else {
            process(bundle)
        }
    }

}
