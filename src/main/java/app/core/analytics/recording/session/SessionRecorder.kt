package app.core.analytics.recording.session

import android.view.View
import java.util.WeakHashMap

/** The recorded session's state: the screen being recorded, its idle timeout (ms) and the views kept out of the recording. */
object SessionRecorder {
    var screenName: String? = null
    var timeout: Int = 0
    val hiddenViews: MutableMap<View, Boolean> = WeakHashMap()

    fun hideView(view: View?) {
        if (view != null) hiddenViews[view] = true
    }

    /** Ends the recorded session's state: no screen, no timeout, no hidden views (a failed payment starts afresh). */
    fun clear() {
        screenName = null
        timeout = 0
        hiddenViews.clear()
    }
}
