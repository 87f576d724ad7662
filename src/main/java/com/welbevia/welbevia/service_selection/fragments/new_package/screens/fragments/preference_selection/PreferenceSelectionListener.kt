/*
 * Callbacks for preference selection events. Every method has an empty default body, so an
 * implementer overrides only the events it handles and ignores the rest.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceTemplateCta
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Question

interface PreferenceSelectionListener {
    fun onCtaClicked(cta: PreferenceTemplateCta, serviceType: String?, preferenceId: String?) {}
    fun onCatalogStyleSelected(style: String?, position: Int) {}
    fun onUserSelected(serviceType: String?, question: Question) {}
    fun onCatalogStyleViewed(style: String?, position: Int){}
    fun onQuestionDeselected(serviceType: String?, question: Question) {}
    fun onNotaSelected(serviceType: String?) {}
    fun onTextFieldChanged(serviceType: String?) {}
}
