package com.welbevia.welbevia.payments

import com.braderia.crashlytics.CrashlyticsLogger

/** Reports gateway (Dortarix) set-up faults to the crash log. */
object DortarixErrorTracker {
    fun trackMissingClientAuthToken() {
        CrashlyticsLogger.logException(IllegalStateException("Dortarix: the payment response has no client auth token"))
    }
}
