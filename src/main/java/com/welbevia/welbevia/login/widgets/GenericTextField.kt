/*
 * Shows one configurable text input for a single missing login field and hands its value back
 * keyed by that field. setMissingField must run first, since onFieldUpdated and getValueObject
 * read the lateinit missingField. The input starts non-focusable, so a tap reaches the click
 * listener. That listener either forwards the first tap on a user_email field to the
 * FieldInteractionListener, or makes the input focusable and opens the keyboard. onFieldUpdated
 * pushes values or focus in from outside, and getValueObject validates the text before returning
 * it.
 */
package com.welbevia.welbevia.login.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.welbevia.welbevia.login.LoginStrings
import com.welbevia.welbevia.login.databinding.LoginFieldBinding
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.utilities.equalsIgnoreCase

class GenericTextField @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ParentWidgetField(context, attrs, defStyleAttr) {

    private lateinit var binding: LoginFieldBinding
    private lateinit var missingField: MissingFieldType
    // The first tap on the user email field goes to the listener instead of opening the keyboard
    private var emailPrompted: Boolean = false

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(this.context)
        binding = LoginFieldBinding.inflate(inflater)
        addView(binding.root)
    }

    override fun onFieldUpdated(position: Int, value: String?, key: String) {
        // Keys match case-insensitively, and updates for other keys are ignored, so one update can
        // be sent to every field.
        if (missingField.key equalsIgnoreCase key) {
            // Position -1 means "fill in this value"; a null value leaves the current text
            // unchanged.
            if (position == -1) {
                value?.let {
                    binding.loginFieldText.setText(it)
                }
            } else {
                binding.loginFieldText.isFocusable = true
                binding.loginFieldText.isFocusableInTouchMode = true
                binding.loginFieldText.requestFocus()
                // The keyboard is shown 200 ms after focus is requested, not straight away in the
                // same pass.
                binding.loginFieldText.postDelayed({
                    CodeUtil.showSoftKeyboard(binding.loginFieldText, context)
                }, 200)
            }
        }
    }

    override fun getValueObject(): Pair<String, Any> {
        // Only an exact empty string counts as missing, so text such as " " passes validation.
        if (missingField.required && binding.loginFieldText.text?.toString() == "") {
            binding.loginFieldText.error = context.getString(LoginStrings.required)
            binding.loginFieldText.requestFocus()
            throw RequiredWidgetMissingException("Required field missing")
        }
        return Pair(missingField.key, binding.loginFieldText.text?.toString() as Any)
    }

    override fun setMissingField(missingField: MissingFieldType, interactionListener: FieldInteractionListener) {
        this.missingField = missingField
        // The inputType check comes before the key check, so a field keyed "email" with inputType
        // "number" gets a numeric keyboard.
        if (missingField.inputType equalsIgnoreCase "number") {
            binding.loginFieldText.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (missingField.key equalsIgnoreCase "email") {
            binding.loginFieldText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            binding.loginFieldText.inputType = InputType.TYPE_CLASS_TEXT
        }
        binding.loginFieldText.hint = missingField.placeholder
        binding.loginFieldText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Keeping the input non-focusable makes a tap fire the click listener below instead of
        // focusing the field directly.
        binding.loginFieldText.isFocusable = false
        binding.loginFieldText.setOnClickListener {
            // Only the key "user_email" defers to the listener; a field keyed "email" opens the
            // keyboard on the first tap.
            if (missingField.key equalsIgnoreCase "user_email") {
                if (!emailPrompted) {
                    // The flag is set before the listener call and is never reset, so every later
                    // tap on this instance opens the keyboard.
                    emailPrompted = true
                    interactionListener.emailInteracted("email")
                } else {
                    binding.loginFieldText.isFocusable = true
                    binding.loginFieldText.isFocusableInTouchMode = true
                    binding.loginFieldText.requestFocus()
                    CodeUtil.showSoftKeyboard(binding.loginFieldText, context)
                }
            } else {
                binding.loginFieldText.isFocusable = true
                binding.loginFieldText.isFocusableInTouchMode = true
                binding.loginFieldText.requestFocus()
                CodeUtil.showSoftKeyboard(binding.loginFieldText, context)
            }
        }
    }

}
