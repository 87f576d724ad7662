/*
 * Shows a preference row without binding anything: bindView leaves the item view as inflated and
 * ignores the template data.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import android.view.View
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData

class EmptyPreferenceViewHolder(itemView: View) : PreferenceViewHolder(itemView) {

    override fun bindView(templateData: PreferencesTemplateData) {

    }

}
