/*
 * Fills one rich bottom-sheet row for a package variant by combining the UI item passed to bind
 * with the variant entity found by its id in the EditablePackageView's variants map. Once that
 * lookup succeeds, the rating, price info, price, bullet and image sections each reset or hide
 * themselves from nullable fields, so a recycled row does not keep the previous item's state. The
 * add button takes its type, selection mode and quantity from the item. Its increment and
 * decrement taps are passed to the adapter's callbacks along with that item.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.VariantsSelectionBottomSheetRichLayoutBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.widgetstore.IconTextView2
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import extras.UcColor

class VariantsSelectionBottomSheetRichViewHolder(
    private val binding: VariantsSelectionBottomSheetRichLayoutBinding,
    private val editableSheetCallback: EditablePackageView?,
    private val selectionType: NewPackageItemModel.BottomSheetInfoSelectionType,
    private val incrementCallback: (item: NewPackageItemModel.VariantUiInfo) -> Unit,
    private val decrementCallback: (item: NewPackageItemModel.VariantUiInfo) -> Unit
) : VariantsSelectionViewHolder(binding.root) {
    override fun bind(variantUiInfo: NewPackageItemModel.VariantUiInfo) {
        // If the sheet callback, its variants map or the entry for this id is missing, bind
        // returns before touching any view, so the row keeps whatever it showed last.
        val callback = editableSheetCallback ?: return
        val variantsEntityMap = callback.variants ?: return

        val variantEntity = variantsEntityMap[variantUiInfo.id] ?: return

        binding.apply {
            name.text = variantUiInfo.displayName

            // ratings & review
            val rating = variantEntity.details.rating
            val reviewText = variantEntity.details.reviewText
            // The container is shown only when both rating and review text are present; if either
            // one is missing, the whole container is hidden.
            if (rating != null && reviewText != null) {
                ratingReviewContainer.visibility = View.VISIBLE
                ratingText.text = rating.toString()
                this.reviewText.text = reviewText
            } else {
                ratingReviewContainer.visibility = View.GONE
            }

            // price info text
            variantUiInfo.priceInfo?.let { priceInfo ->
                priceInfoText.visibility = View.VISIBLE
                priceInfoText.setTextWithImages(priceInfo)
            } ?: run {
                priceInfoText.visibility = View.GONE
            }

            // price
            variantUiInfo.prices?.let { price ->
                priceContainer.visibility = View.VISIBLE
                // Prices follow the country's currency prefix and are cut to whole numbers by
                // toInt, so a finalPrice of 499.9 shows as the prefix followed by 499.
                finalPriceText.text =
                    "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, root.context)}${price.finalPrice.toInt()}"
                // The base price is shown struck through only when it is nonzero and differs from
                // the final price: base 600 with final 499 shows both, while base 0 or base equal
                // to final hides it.
                if (price.basePrice != 0.0 && price.basePrice != price.finalPrice) {
                    basePriceText.visibility = View.VISIBLE
                    basePriceText.text =
                        "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, root.context)}${price.basePrice.toInt()}"
                    basePriceText.paintFlags = basePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    basePriceText.visibility = View.GONE
                }
            } ?: run {
                priceContainer.visibility = View.GONE
            }

            // bullets
            bulletsLinearLayout.removeAllViews()
            // Each bullet is inflated without attaching and then added explicitly, with its icon,
            // colour and text taken from the offer info; null offerInfos leaves the list empty.
            variantUiInfo.offerInfos?.let { offerInfos ->
                offerInfos.forEach { offerInfo ->
                    val bulletView: View = LayoutInflater.from(
                        bulletsLinearLayout.context
                    ).inflate(
                        ServiceSelectionLayouts.variants_selection_bottom_sheet_bullet_item_layout,
                        bulletsLinearLayout,
                        false
                    )

                    bulletView.findViewById<IconTextView2>(ViewIds.itv_bullet_icon).apply {
                        setIcon(offerInfo.icon.orEmpty())
                        setIconColor(UcColor.parseColor(offerInfo.color))
                    }

                    bulletView.findViewById<UCTextView>(ViewIds.tv_bullet_text).apply {
                        text = offerInfo.text
                    }

                    bulletsLinearLayout.addView(bulletView)
                }
            }

            // image
            variantEntity.details.image?.let { image ->
                imageCardViewContainer.visibility = View.VISIBLE
                // Gravity is set in both branches, centred under the image when there is one and
                // at the end when the image card is hidden, so a reused row never inherits the
                // other placement; the cast requires the button's parent to be a FrameLayout.
                val params = addButton.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                addButton.layoutParams = params
                CodeUtil.setImage(this.image, image)
            } ?: run {
                imageCardViewContainer.visibility = View.GONE
                val params = addButton.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.BOTTOM or Gravity.END
                addButton.layoutParams = params
            }

            // ctas
            addButton.apply {
                // A null maxQuantity counts as 1 and gives button type 0, any value above 1 gives
                // type 1 (e.g. 3 → 1), and zero or negative throws IllegalArgumentException out of
                // bind.
                setButtonType(
                    when(val value = variantEntity.details.maxQuantity ?: 1) {
                        1 -> 0
                        else -> {
                            if (value > 1) {
                                1
                            } else {
                                throw IllegalArgumentException("variant max_quantity cannot be zero or negative")
                            }
                        }
                    }
                )

                setSelectionType(
                    when (selectionType) {
                        NewPackageItemModel.BottomSheetInfoSelectionType.SINGLE_SELECT -> 0
                        NewPackageItemModel.BottomSheetInfoSelectionType.MULTI_SELECT -> 1
                    }
                )

                setQuantity(variantUiInfo.quantity)

                // Both callbacks are replaced on every bind, so taps report the item currently
                // bound, not one from an earlier position.
                this.setIncrementCallback {
                    incrementCallback(variantUiInfo)
                }

                this.setDecrementCallback {
                    decrementCallback(variantUiInfo)
                }
            }
        }
    }
}
