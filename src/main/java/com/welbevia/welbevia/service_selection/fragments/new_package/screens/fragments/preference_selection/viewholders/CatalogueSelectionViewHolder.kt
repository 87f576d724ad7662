/*
 * Binds one preference row made of a horizontally snapping list of catalogue item groups, an
 * optional alternate option with a radio button, a CTA, a title, a separator and bullet questions.
 * The catalogue items and the alternate option exclude each other. Picking an item clears the
 * other items, unchecks the radio and clears alternateObj. Checking the radio sets alternateObj
 * and clears the items. Both paths change templateData in place, redraw through the shared adapter
 * field and report to the listener. View events go out for the first group at bind time, then for
 * each group as it becomes the last fully visible one after scrolling.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.databinding.BulletItemSingleSelectBinding
import com.welbevia.welbevia.service_selection.databinding.LayoutCatalogueSelectionBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.CatalogueItem
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.CatalogueGroupAdapter
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.PreferenceSelectionListener
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import com.welbevia.welbevia.ucshared.utils.hide as gone
import com.welbevia.welbevia.ucshared.utils.setItemDecoration
import com.welbevia.welbevia.ucshared.utils.show as visible
import com.welbevia.welbevia.widgetstore.LeftSnapHelper
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration
import android.view.LayoutInflater

class CatalogueSelectionViewHolder(
    private val viewBinding: LayoutCatalogueSelectionBinding,
    private val listener: PreferenceSelectionListener
) : PreferenceViewHolder(viewBinding.root) {
    private var preferenceCatalogueSelectionAdapter: CatalogueGroupAdapter? = null

    override fun bindView(templateData: PreferencesTemplateData) {
        // The value is 16 by default and 68 when an icon image is present, so the list start
        // margin and the bullet padding begin past the icon.
        var horizontalPadding = 16
        if (templateData.iconImg?.image != null) {
            horizontalPadding = 68
        }

        templateData.catalogueItem?.items?.let {
            // Each element of itemGroups is one adapter position, so the scroll listener below can
            // index itemGroups by that position.
            val itemGroups: MutableList<List<CatalogueItem>> = PreferenceRowUtils.chunkIntoRows(it, templateData.row)
            preferenceCatalogueSelectionAdapter = CatalogueGroupAdapter(itemGroups) { catalogueItem: CatalogueItem, position: Int ->
                PreferenceRowUtils.clearSelections(templateData.catalogueItem!!.items)
                catalogueItem.isSelected = true
                // Unchecking fires the radio's change listener with false, which does nothing, so
                // the new item selection is not undone.
                viewBinding.radioButton.isChecked = false
                // The model is cleared too, because the radio state is restored from alternateObj
                // on the next bind.
                templateData.alternateObj?.isSelected = false
                preferenceCatalogueSelectionAdapter?.notifyDataSetChanged()
                listener.onCatalogStyleSelected(catalogueItem.styleId, catalogueItem.index)
            }

            viewBinding.recyclerView.apply {
                this.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = preferenceCatalogueSelectionAdapter
                setItemDecoration(
                    SpacingItemDecoration(
                        margin = 8,
                        startMargin = horizontalPadding,
                        endMargin = 16
                    )
                )
            }

            val snapHelper = LeftSnapHelper()
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener, so the one from a previous bind must be removed first.
            viewBinding.recyclerView.onFlingListener = null
            snapHelper.attachToRecyclerView(viewBinding.recyclerView)
            // The first group is visible without any scrolling, so it is reported straight away.
            if (itemGroups.size > 0) {
                for (item in itemGroups[0]) {
                    listener.onCatalogStyleViewed(item.styleId, item.index)
                }
            }
            // Reports the items of each row once it becomes fully visible
            var lastPosition = 0
            viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    // NO_POSITION (-1) means no group is fully visible, so it is skipped. For
                    // example, settling on position 2 reports itemGroups[2] once, and settling on
                    // 2 again reports nothing.
                    if (lastPosition != position && position != RecyclerView.NO_POSITION) {
                        lastPosition = position
                        for(item in itemGroups[position]) {
                            listener.onCatalogStyleViewed(item.styleId, item.index)
                        }
                    }
                }
            })
        } ?: viewBinding.recyclerView.gone()

        templateData.iconImg?.image?.let {
            CodeUtil.setImage(viewBinding.icon, it)
            viewBinding.icon.visible()
        } ?: viewBinding.icon.gone()

        // The CTA shows only when isVisible is exactly true, and a null flag hides it.
        templateData.cta?.takeIf { it.isVisible == true }?.let {
            viewBinding.edit.setTextWithImages(it.ctaText)
            viewBinding.edit.visible()
            val solidColor = ContextCompat.getColor(
                itemView.context,
                ColorResources.grey_label_background
            )
            val strokeColor = ContextCompat.getColor(
                itemView.context,
                ColorResources.cta_blue_light
            )
            // The CTA gets a grey label fill with a light blue stroke.
            CodeUtil.setGradientDrawable(
                solidColor,
                strokeColor,
                4,
                viewBinding.edit
            )
            viewBinding.edit.setOnClickListener {
                listener.onCtaClicked(
                    templateData.cta,
                    templateData.serviceType,
                    templateData.preferenceId,
                )
            }
        } ?: viewBinding.edit.gone()

        templateData.title?.let {
            viewBinding.title.setTextWithImages(it)
            viewBinding.title.visible()
        } ?: viewBinding.title.gone()

        templateData.alternateObj?.let {
            it.title?.let { title ->
                viewBinding.alternateObjTitle.setTextWithImages(title)
                viewBinding.alternateObjTitle.visible()
            } ?: viewBinding.alternateObjTitle.gone()

            it.subtitle?.let { subTitle ->
                viewBinding.alternateObjSubtitle.setTextWithImages(subTitle)
                viewBinding.alternateObjSubtitle.visible()
            } ?: viewBinding.alternateObjSubtitle.gone()

            // Fill and stroke share one colour, so the container shows no separate border.
            val solidColor = ContextCompat.getColor(
                itemView.context,
                ColorResources.light_blue_background
            )
            val strokeColor = ContextCompat.getColor(
                itemView.context,
                ColorResources.light_blue_background
            )
            CodeUtil.setGradientDrawable(
                solidColor,
                strokeColor,
                7,
                viewBinding.alternateObjContainer
            )

            viewBinding.alternateObjContainer.visible()
        } ?: viewBinding.alternateObjContainer.gone()

        // The radio is driven only by alternateObj.isSelected, and a missing alternateObj leaves
        // it unchecked.
        viewBinding.radioButton.isChecked = templateData.alternateObj?.isSelected == true
        viewBinding.alternateObjContainer.setOnClickListener {
            // A tap anywhere on the container acts as a radio click. A radio button that is
            // already checked stays checked when clicked, so this cannot deselect it.
            viewBinding.radioButton.performClick()
        }
        viewBinding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                templateData.alternateObj?.isSelected = true
                PreferenceRowUtils.clearSelections(templateData.catalogueItem?.items)
                preferenceCatalogueSelectionAdapter?.notifyDataSetChanged()
                listener.onNotaSelected(templateData.serviceType)
            }
        }

        // The separator container shows only when the flag is exactly true.
        if (templateData.isSeperator == true) {
            viewBinding.separatorContainer.visible()
        } else {
            viewBinding.separatorContainer.gone()
        }

        templateData.seperatorText?.let {
            viewBinding.separator.setTextWithImages(it)
            viewBinding.separator.visible()
        } ?: viewBinding.separator.gone()

        val llBullets: LinearLayout = viewBinding.bulletsContainer

        templateData.otherPreferences?.questions?.let {
            // The left padding matches the list's start margin and is converted to pixels, and the
            // right padding stays fixed at 16.
            llBullets.setPadding(CodeUtil.dpToPx(horizontalPadding), 0, CodeUtil.dpToPx(16), 0)
            llBullets.visible()
            // Old bullet views are removed first, because a recycled holder would otherwise pile
            // up bullets from earlier binds.
            llBullets.removeAllViews()
            for (item in it) {
                val bulletView = BulletItemSingleSelectBinding.inflate(LayoutInflater.from(itemView.context))
                bulletView.bulletText.text = item.questionData?.displayText
                // Every bullet uses the same fixed icon code and colour, and only the text changes
                // per question.
                val iconModel = IconModel("&#x0121;", "#757575")
                CodeUtil.setIcon(iconModel, bulletView.bulletIcon)
                llBullets.addView(bulletView.root)
            }
        } ?: llBullets.gone()
    }
}
