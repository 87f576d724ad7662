/*
 * Renders a list of preference templates, choosing a view holder from each template's type string.
 * getItemViewType maps the model's type value to a TemplateType enum ordinal, and
 * onCreateViewHolder maps that ordinal back to a layout and a holder. Any type that matches none
 * of the three known values gets an empty placeholder holder. Each bind passes the template's
 * templatesData to the holder's bindView. The shared listener goes to the catalogue and question
 * holders, while image holders get none.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.databinding.LayoutCatalogueSelectionBinding
import com.welbevia.welbevia.service_selection.databinding.LayoutImageItemBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.TemplateType
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders.CatalogueSelectionViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders.EmptyPreferenceViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders.ImagePreferenceViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders.PreferenceViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders.QuestionsViewHolder

class PreferenceTemplateAdapter(
    private val templateList: List<PreferencesTemplateModel>,
    private val listener: PreferenceSelectionListener
) : RecyclerView.Adapter<PreferenceViewHolder>() {

    /**
     * Enum ordinals are never negative, so -1 matches no branch in onCreateViewHolder and falls
     * through to the empty holder.
     */
    private val unknownViewType = -1

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        // The holder receives only templatesData, not the whole template model.
        holder.bindView(templateList[position].templatesData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        // Layouts are inflated with the parent and attachToRoot false, so the parent's layout
        // parameters apply while RecyclerView attaches the view itself.
        return when {
            viewType == TemplateType.CATALOGUE_SELECTION.ordinal -> {
                val catalogueItemBinding = LayoutCatalogueSelectionBinding.inflate(
                    inflator,
                    parent,
                    false
                )
                CatalogueSelectionViewHolder(catalogueItemBinding, listener)
            }

            viewType == TemplateType.QUESTIONS.ordinal -> {
                // Unlike the other branches, this inflates a layout resource id into a plain View,
                // which is passed to QuestionsViewHolder.
                val questionItemBinding = inflator.inflate(
                    ServiceSelectionLayouts.question_collections,
                    parent,
                    false
                )
                QuestionsViewHolder(questionItemBinding, listener)
            }
            viewType == TemplateType.IMAGE.ordinal -> {
                val imageLayoutBinding = LayoutImageItemBinding.inflate(
                    inflator,
                    parent,
                    false
                )
                ImagePreferenceViewHolder(imageLayoutBinding)
            }
            else -> {
                // An unknown type gets a bare View with no content, so the row renders empty
                // instead of failing.
                EmptyPreferenceViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

    /**
     * Example: a template whose type equals TemplateType.IMAGE.value returns IMAGE.ordinal. A type
     * that matches none of the three values returns unknownViewType.
     */
    override fun getItemViewType(position: Int): Int {
        val catalogueItem = templateList[position]
        return when {
            catalogueItem.type == TemplateType.QUESTIONS.value -> {
                TemplateType.QUESTIONS.ordinal
            }
            catalogueItem.type == TemplateType.CATALOGUE_SELECTION.value -> {
                TemplateType.CATALOGUE_SELECTION.ordinal
            }
            catalogueItem.type == TemplateType.IMAGE.value -> {
                TemplateType.IMAGE.ordinal
            }

            else -> unknownViewType
        }
    }

}
