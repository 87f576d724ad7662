package app.core.features.login.fields

import com.welbevia.welbevia.login.widgets.FieldInteractionListener

/** The host of the missing-field views (login widgets): a tapped e-mail field asks for a hint. */
interface MissingFieldListener : FieldInteractionListener {
    fun onFieldFocusRequested(field: String)
    fun onReferralCodeChanged(code: String?)

    override fun emailInteracted(fieldType: String) = onFieldFocusRequested(fieldType)
}
