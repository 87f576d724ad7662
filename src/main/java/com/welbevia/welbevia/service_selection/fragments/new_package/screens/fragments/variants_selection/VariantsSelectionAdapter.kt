/*
 * Shows a list of variant UI entries in a RecyclerView, choosing one of two item layouts per entry
 * from its template type and building the matching view holder. getItemViewType turns each entry's
 * template type into a layout resource id. onCreateViewHolder turns that id back into a holder
 * inflated from the matching binding, and onBindViewHolder hands the entry at that position to the
 * holder. Both holder kinds get the same editable sheet callback, selection type and
 * increment/decrement callbacks, so quantity taps from either layout reach the same handlers.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.databinding.VariantsSelectionBottomSheetRichLayoutBinding
import com.welbevia.welbevia.service_selection.databinding.VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders.VariantsSelectionBottomSheetRichViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders.VariantsSelectionBottomSheetViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders.VariantsSelectionViewHolder
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

class VariantsSelectionAdapter(
    val context: Context,
    private val selectionType: NewPackageItemModel.BottomSheetInfoSelectionType,
    private val variantUiInfos: List<NewPackageItemModel.VariantUiInfo>,
    private val editableSheetCallback: EditablePackageView?,
    private val incrementCallback: (NewPackageItemModel.VariantUiInfo) -> Unit,
    private val decrementCallback: (NewPackageItemModel.VariantUiInfo) -> Unit
) : RecyclerView.Adapter<VariantsSelectionViewHolder>() {

    /**
     * The holder is reused across positions, so bind receives whichever entry now sits at this
     * position.
     */
    override fun onBindViewHolder(holder: VariantsSelectionViewHolder, position: Int) {
        holder.bind(variantUiInfos[position])
    }

    /**
     * The viewType received here is the layout id returned by getItemViewType, so each branch
     * matches one of those ids. Any other value throws, which can only happen if getItemViewType
     * returns an id not listed here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_default_layout ->
            VariantsSelectionBottomSheetViewHolder(
                VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ),
                editableSheetCallback,
                selectionType,
                incrementCallback,
                decrementCallback
            )
        ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_rich_layout ->
            VariantsSelectionBottomSheetRichViewHolder(
                VariantsSelectionBottomSheetRichLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ),
                editableSheetCallback,
                selectionType,
                incrementCallback,
                decrementCallback
            )
        else -> throw IllegalArgumentException()
    }

    override fun getItemCount() = variantUiInfos.size

    /**
     * Layout resource ids serve as the view type ids. A RICH entry gets the rich holder, a DEFAULT
     * entry gets the default one, and any other template value also falls back to the default
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (variantUiInfos[position].templateType) {
            NewPackageItemModel.VariantUiTemplateType.DEFAULT -> ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_default_layout
            NewPackageItemModel.VariantUiTemplateType.RICH -> ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_rich_layout
            else -> ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_default_layout
        }
    }
}
