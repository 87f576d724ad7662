/*
 * Renders a template's questions as a titled list of inflated rows: checkbox questions become
 * tappable checkbox rows and textbox questions become bordered text fields, all appended to one
 * container. Each row writes the user's answer straight into the question's questionData.response
 * as a string, "true" or "false" for checkboxes or the typed text, and restores a stored response
 * on bind. Checkbox changes notify the PreferenceSelectionListener of selection or deselection,
 * while text fields notify it once, on the first edit of a question with no stored response.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.fragments.new_package.models.InputType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Question
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.PreferenceSelectionListener
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.uc_font.UCCheckBox
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The listener receives selection, deselection and first-text-edit events, each tagged with the
 * template's serviceType.
 */
class QuestionsViewHolder(itemView: View, private val listener: PreferenceSelectionListener) :
    PreferenceViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(ViewIds.title)
    private val container: LinearLayout = itemView.findViewById(ViewIds.container)

    /**
     * Tapping anywhere on the row flips the checkbox; the flip also fires the checkbox's change
     * listener, which stores the response and notifies the listener, so the response is written
     * twice with the same value.
     */
    private fun onCheckboxClicked(checkbox: UCCheckBox, question: Question, view: View) {
        checkbox.isChecked = !checkbox.isChecked
        question.questionData?.response = checkbox.isChecked.toString()
    }

    /**
     * Stores the new state as "true" or "false" and reports it: checked calls onUserSelected,
     * unchecked calls onQuestionDeselected, both with the template's serviceType.
     */
    private fun onCheckedChanged(
        question: Question,
        viewHolder: QuestionsViewHolder,
        templateData: PreferencesTemplateData,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        question.questionData?.response = isChecked.toString()
        if (isChecked) {
            viewHolder.listener.onUserSelected(templateData.serviceType, question)
        } else {
            viewHolder.listener.onQuestionDeselected(templateData.serviceType, question)
        }
    }

    override fun bindView(templateData: PreferencesTemplateData) {
        titleView.text = templateData.title

        // bindView requires questions to be non-null; a null list throws NullPointerException
        // here.
        val questions = templateData.questions!!
        for ((count, question) in questions.withIndex()) {
            // Questions whose type matches neither CHECKBOX nor TEXTBOX add no view.
            when (question.type == InputType.CHECKBOX.value) {
                true -> {
                    val checkboxView =
                        LayoutInflater.from(itemView.context)
                            .inflate(
                                ServiceSelectionLayouts.layout_checkbox,
                                container,
                                false
                            )
                    val checkboxContainer: ConstraintLayout =
                        checkboxView.findViewById(ViewIds.checkboxContainer)
                    val checkbox: UCCheckBox = checkboxView.findViewById(ViewIds.checkbox)
                    val checkboxText: UCTextView = checkboxView.findViewById(ViewIds.checkboxText)
                    checkboxText.text = question.questionData?.displayText
                    checkboxContainer.setOnClickListener { view ->
                        onCheckboxClicked(
                            checkbox,
                            question,
                            view
                        )
                    }
                    // The change listener is set before the stored response is restored, so a
                    // stored "true" checks the box through this listener and calls onUserSelected
                    // during bind.
                    checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                        onCheckedChanged(
                            question,
                            this,
                            templateData,
                            buttonView,
                            isChecked
                        )
                    }
                    // Only the exact string "true" checks the box; any other stored value leaves
                    // the box as inflated.
                    question.questionData?.response?.let {
                        if (it == "true") {
                            checkbox.isChecked = true
                        }
                    }
                    container.addView(checkboxView)
                }
                false -> {
                    if (question.type == InputType.TEXTBOX.value) {
                        if (count == 0) {
                            titleView.setPadding(0, 0, 0, 0)
                        }
                        val textView =
                            LayoutInflater.from(itemView.context)
                                .inflate(
                                    ServiceSelectionLayouts.layout_placeholder,
                                    container,
                                    false
                                )
                        val cardView = textView.findViewById<CardView>(ViewIds.card)
                        // Draws the card with white and grey colours through the shared gradient
                        // helper.
                        CodeUtil.setGradientDrawable(
                            ContextCompat.getColor(itemView.context, ColorResources.white),
                            ContextCompat.getColor(itemView.context, ColorResources.grey_bd),
                            4,
                            cardView
                        )
                        val editText = textView.findViewById<EditText>(ViewIds.placeholder)
                        editText.hint = question.questionData?.displayText
                        // The stored text is restored before the watcher is attached, so restoring
                        // it triggers no afterTextChanged and no listener call.
                        question.questionData?.response?.let {
                            editText.setText(
                                it
                            )
                        }

                        editText.addTextChangedListener(
                            QuestionTextWatcher(
                                question,
                                this,
                                templateData,
                                editText
                            )
                        )
                        container.addView(textView)
                    }
                }
            }
        }
    }

    /**
     * Holds the question and template for one text field so each edit can be saved into that
     * question's response.
     */
    private class QuestionTextWatcher(
        private val question: Question,
        private val viewHolder: QuestionsViewHolder,
        private val templateData: PreferencesTemplateData,
        private val editText: EditText
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Notify only on the first edit, before any response has been stored
            if (question.questionData?.response == null) {
                viewHolder.listener.onTextFieldChanged(templateData.serviceType)
            }
            // Every edit overwrites the response with the full current text, so after the first
            // edit the response is non-null and later edits send no notification; clearing the
            // field stores an empty string, not null.
            question.questionData?.response = editText.text.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
