package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceTemplateCta
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Question

/**
 * Every callback has an empty default body, so implementers override only what they need. Events
 * they don't override are dropped silently.
 */
interface PreferenceSelectionListener {
    fun onCtaClicked(cta: PreferenceTemplateCta, ctaType: String?, ctaParam: String?) {}
    fun onCatalogueItemClicked(catalogueId: String?, adapterPosition: Int) {}
    fun onQuestionClicked(questionTag: String?, question: Question) {}
    fun onImageItemClicked(imageUrl: String?, adapterPosition: Int){}
    fun onQuestionCheckboxChanged(value: String?, questionModel: Question) {}
    fun onCustomPreferenceSelected(value: String?) {}
    fun onTextSelected(value: String?) {}
}
