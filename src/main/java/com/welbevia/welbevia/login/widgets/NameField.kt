/*
 * Collects a person's name together with a male or female title and returns both as one NameData
 * under the field's key. setMissingField sets the hint, a capitalised name keyboard and the Done
 * action, and it must run before the other methods, which read the lateinit missingField.
 * onFieldUpdated only copies in a value for a matching key. getValueObject checks the required
 * rule, then reads the title selector to build the result.
 */
package com.welbevia.welbevia.login.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.welbevia.welbevia.login.LoginStrings
import com.welbevia.welbevia.login.databinding.LoginNameFieldBinding
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.widgetstore.TitleWidget
import com.welbevia.utilities.equalsIgnoreCase

class NameField @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ParentWidgetField(context, attrs, defStyleAttr) {

    lateinit var binding: LoginNameFieldBinding
    private lateinit var missingField: MissingFieldType

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(this.context)
        binding = LoginNameFieldBinding.inflate(inflater)
        addView(binding.root)
    }

    override fun onFieldUpdated(position: Int, value: String?, key: String) {
        // Unlike the generic field, position is ignored here; any matching update with a non-null
        // value replaces the text.
        if (missingField.key equalsIgnoreCase key) {
            value?.let {
                binding.loginFieldText.setText(it)
            }
        }
    }

    override fun getValueObject(): Pair<String, Any> {
        if (missingField.required && binding.loginFieldText.text?.toString() == "") {
            binding.loginFieldText.error = context.getString(LoginStrings.required)
            binding.loginFieldText.requestFocus()
            throw RequiredWidgetMissingException("Required field missing")
        }
        // Any selection other than FEMALE, including none, falls back to the MALE title.
        val title: String = when (binding.twNameTitle.selectedGender) {
            TitleWidget.Companion.Gender.MALE -> NameData.MALE
            TitleWidget.Companion.Gender.FEMALE -> NameData.FEMALE
            else -> NameData.MALE
        }
        // Null text becomes "", so an optional field left blank yields a NameData with an empty
        // name.
        val nameData = NameData(binding.loginFieldText.text?.toString() ?: "", title)
        return Pair(missingField.key, nameData)
    }

    override fun setMissingField(missingField: MissingFieldType, interactionListener: FieldInteractionListener) {
        this.missingField = missingField
        binding.loginFieldText.hint = missingField.placeholder
        // The flags are OR-ed, so the keyboard both hints at a person's name and capitalises each
        // word.
        binding.loginFieldText.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.loginFieldText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

}
