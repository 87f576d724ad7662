package app.main.lib.shared.logging

import android.content.Context
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor

/** Reports a screen's error to the app's exception log. */
object ErrorReporter {
    @JvmStatic
    fun report(context: Context, message: String?) {
        UcSharedModuleInteractor.logException(IllegalStateException(context.javaClass.simpleName + ": " + message))
    }
}
