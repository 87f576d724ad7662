/*
 * Shows a preference template's image: each bind passes the template's image and aspect ratio to
 * the shared setImage extension on the bound layout's image view.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import com.welbevia.welbevia.service_selection.databinding.LayoutImageItemBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData
import com.welbevia.welbevia.ucshared.utils.setImage

class ImagePreferenceViewHolder(private val viewBinding: LayoutImageItemBinding) : PreferenceViewHolder(viewBinding.root) {

    override fun bindView(templateData: PreferencesTemplateData) {
        viewBinding.image.setImage(templateData.image, templateData.aspectRatio)
    }
}
