package app.core.platform.ui.style

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** Colours from the app's theme. */
object ColorUtils {
    /** A text view takes the theme's primary colour for its text and links (as the dialogs' highlighted lines show). */
    @JvmStatic
    fun applyTheme(view: View?) {
        val textView = view as? TextView ?: return
        val value = TypedValue()
        if (textView.context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            textView.setTextColor(value.data)
            textView.setLinkTextColor(value.data)
        }
    }
}
