package app.core.features.shared

import android.widget.TextView

/** Puts a text on a view. */
object DimenProvider {
    fun applyText(text: String, view: TextView) {
        view.text = text
    }
}
