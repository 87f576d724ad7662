/*
 * Gives preference row holders a common RecyclerView.ViewHolder base so each can be bound through
 * one bindView call taking template data.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData

abstract class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindView(templateData: PreferencesTemplateData)
}
