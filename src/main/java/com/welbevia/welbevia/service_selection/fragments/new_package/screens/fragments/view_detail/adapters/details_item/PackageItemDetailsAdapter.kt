/*
 * Shows a package item's details as a RecyclerView list of flattened models, each drawn by its own
 * view holder. getItemViewType maps each model subclass to a layout id, onCreateViewHolder turns
 * that id back into the matching holder, and onBindViewHolder hands the model at that position to
 * the holder. The adapter passes each holder only the shared collaborators it needs: one
 * ExoPlayer, a source value, and listeners held as WeakReferences. When views enter and leave the
 * window, it registers and deregisters callbacks on offer holders and reports a viewed event for
 * SKU strip and offer blocks.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.SimpleExoPlayer
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsAddOnsCarouselBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsBulletBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsDetailsMediaTextBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsDividerBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsFaqBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsFaqWidgetBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsHeaderBulletsBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsHeaderStoriesBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsImageBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsMediaCarouselBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsOfferBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsReviewBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsSkuDetailsBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsSkuDetailsStripBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsTitleSubtitleBinding
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsVideoBinding
import com.welbevia.welbevia.service_selection.databinding.PackagePointHighlightBinding
import com.welbevia.welbevia.service_selection.databinding.PackageQuickTipBinding
import com.welbevia.welbevia.service_selection.databinding.PackageRatingsBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.BaseDetailsViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.BlockItemListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.HeaderStoriesListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.ItemUpdateListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageDetailsTrackingListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemBulletViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsAddOnsCarouselViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsHeaderBulletsViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsHeaderStoriesListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsHeaderStoriesViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsImageViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsMediaCarouselViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsMediaTextViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsOfferViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsPointHighlightViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsRatingsViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsSKUDetailsViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDividerViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemFaqViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemFaqWidgetViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemQuickTipViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemRatingsListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemReviewViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemSkuDetailsStripViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemTitleSubtitleViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemVideoListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemVideoViewHolder

import java.lang.ref.WeakReference

/**
 * Holds no state besides its constructor values. The list is read directly by getItemCount,
 * getItemViewType and onBindViewHolder. Assigning a new list to flattenedPackageItemDetails does
 * not notify RecyclerView by itself, so the caller must issue the matching notify call afterwards.
 * Each listener is kept as a WeakReference, so this adapter does not keep those listeners alive.
 * Most holders receive the reference itself rather than the listener it points to.
 */
class PackageItemDetailsAdapter(
    var flattenedPackageItemDetails: List<PackageItemDetailsFlattenedBaseModel>,
    private val source: PackageItemDetailsActionType,
    private val simpleExoPlayer: SimpleExoPlayer,
    private val packageItemDetailsBaseListener: WeakReference<DetailsItemActionListener>,
    private val packageItemDetailsHeaderStoriesListener: WeakReference<PackageItemDetailsHeaderStoriesListener>,
    private val packageItemDetailsFAQListener: WeakReference<HeaderStoriesListener>,
    private val packageItemDetailsRatingsListener: WeakReference<PackageItemRatingsListener>,
    private val packageItemDetailsReviewListener: WeakReference<BlockItemListener>,
    private val packageItemDetailsVideoListener: WeakReference<PackageItemVideoListener>,
    private val packageItemDetailsSkuDetailsListener: WeakReference<ItemUpdateListener>,
    private val packageItemDetailsAddOnsCarouselListener: WeakReference<PackageDetailsTrackingListener>,
    private val packageDetailBlockEventsListener: WeakReference<BlockItemViewListener>
) : RecyclerView.Adapter<BaseDetailsViewHolder<out PackageItemDetailsFlattenedBaseModel>>() {

    /**
     * Builds the holder for a view type produced by getItemViewType, using the layout id as the
     * view type. Each branch inflates its generated binding with the parent and attachToParent set
     * to false. Passing the parent gives the row correct layout params, and RecyclerView then
     * attaches the row itself. Some branches also pass a listener, the player or the source.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel> {
        // The trailing cast is an unchecked generic cast, so it never fails at runtime. Binding
        // the right model to a holder therefore depends on this when and getItemViewType pairing
        // the same layout id with the same model type. An id that matches no branch falls through
        // to else and gets a divider holder.
        return when (viewType) {
            // Takes only its binding and gets no listener, so nothing in this row reports back
            // through the adapter.
            ServiceSelectionLayouts.package_item_details_title_subtitle_layout -> {
                PackageItemTitleSubtitleViewHolder(
                    PackageItemDetailsTitleSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // Header bullets get only the binding, unlike the header stories holder that follows.
            ServiceSelectionLayouts.package_item_details_header_bullets_layout -> {
                PackageItemDetailsHeaderBulletsViewHolder(
                    PackageItemDetailsHeaderBulletsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // This is the only holder given simpleExoPlayer. Every header stories holder this
            // adapter creates receives the same player instance, so they share one playback state.
            // They also receive the stories listener reference.
            ServiceSelectionLayouts.package_item_details_header_stories_layout -> {
                PackageItemDetailsHeaderStoriesViewHolder(
                    PackageItemDetailsHeaderStoriesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    simpleExoPlayer,
                    packageItemDetailsHeaderStoriesListener
                )
            }
            // A plain bullet row with no listener or extra collaborator.
            ServiceSelectionLayouts.package_item_details_bullet_layout -> {
                PackageItemBulletViewHolder(
                    PackageItemDetailsBulletBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // The FAQ row and the FAQ widget row below receive the same
            // packageItemDetailsFAQListener reference. That reference is typed as
            // HeaderStoriesListener, not as a FAQ-specific listener.
            ServiceSelectionLayouts.package_item_details_faq_layout -> {
                PackageItemFaqViewHolder(
                    PackageItemDetailsFaqBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsFAQListener
                )
            }
            // Shares the FAQ listener with the plain FAQ row, so events from both rows reach the
            // same listener.
            ServiceSelectionLayouts.package_item_details_faq_widget_layout -> {
                PackageItemFaqWidgetViewHolder(
                    PackageItemDetailsFaqWidgetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsFAQListener
                )
            }
            // Ratings use PackageRatingsBinding rather than a PackageItemDetails-prefixed binding,
            // and they get the ratings listener reference.
            ServiceSelectionLayouts.package_item_details_ratings_layout -> {
                PackageItemDetailsRatingsViewHolder(
                    PackageRatingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsRatingsListener
                )
            }
            // The review holder receives the review listener, which is typed as BlockItemListener.
            ServiceSelectionLayouts.package_item_details_review_layout -> {
                PackageItemReviewViewHolder(
                    PackageItemDetailsReviewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsReviewListener
                )
            }
            // Point highlights inflate PackagePointHighlightBinding and get no listener.
            ServiceSelectionLayouts.package_item_details_point_highlight_layout -> {
                PackageItemDetailsPointHighlightViewHolder(
                    PackagePointHighlightBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // A media-text row with only its binding. It does not receive the shared player.
            ServiceSelectionLayouts.package_item_details_details_media_text_layout -> {
                PackageItemDetailsMediaTextViewHolder(
                    PackageItemDetailsDetailsMediaTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // Video rows get the video listener but not simpleExoPlayer. Whatever playback they do
            // is set up from the binding and the model alone.
            ServiceSelectionLayouts.package_item_details_video_layout -> {
                PackageItemVideoViewHolder(
                    PackageItemDetailsVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsVideoListener
                )
            }
            // The strip holder gets no listener. Its viewed event is sent from
            // onViewAttachedToWindow through packageDetailBlockEventsListener instead.
            ServiceSelectionLayouts.package_item_details_sku_details_strip_layout -> {
                PackageItemSkuDetailsStripViewHolder(
                    PackageItemDetailsSkuDetailsStripBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // This is the only holder that receives source, the PackageItemDetailsActionType given
            // to the adapter, along with the SKU details listener typed as ItemUpdateListener.
            ServiceSelectionLayouts.package_item_details_sku_details_layout -> {
                PackageItemDetailsSKUDetailsViewHolder(
                    PackageItemDetailsSkuDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    source,
                    packageItemDetailsSkuDetailsListener
                )
            }
            // The add-ons carousel receives the listener typed as PackageDetailsTrackingListener.
            ServiceSelectionLayouts.package_item_details_add_ons_carousel_layout -> {
                PackageItemDetailsAddOnsCarouselViewHolder(
                    PackageItemDetailsAddOnsCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsAddOnsCarouselListener
                )
            }
            // The media carousel gets only its binding and no player or listener.
            ServiceSelectionLayouts.package_item_details_media_carousel_layout -> {
                PackageItemDetailsMediaCarouselViewHolder(
                    PackageItemDetailsMediaCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // The image holder is the only one given packageItemDetailsBaseListener, the
            // DetailsItemActionListener reference.
            ServiceSelectionLayouts.package_item_details_image_layout -> {
                PackageItemDetailsImageViewHolder(
                    PackageItemDetailsImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    packageItemDetailsBaseListener
                )
            }
            // The offer holder gets no listener here. Its callbacks are switched on and off by
            // onViewAttachedToWindow and onViewDetachedFromWindow.
            ServiceSelectionLayouts.package_item_details_offer_layout -> {
                PackageItemDetailsOfferViewHolder(
                    PackageItemDetailsOfferBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // Quick tips inflate PackageQuickTipBinding with no listener.
            ServiceSelectionLayouts.package_item_details_quick_tip_layout -> {
                PackageItemQuickTipViewHolder(
                    PackageQuickTipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // The divider layout and the else fallback below both build a divider holder.
            ServiceSelectionLayouts.package_item_details_divider_layout -> {
                PackageItemDividerViewHolder(
                    PackageItemDetailsDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> PackageItemDividerViewHolder(
                PackageItemDetailsDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } as BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel>
    }

    /**
     * Binds the model at position to the holder. The holder's type comes from the view type
     * RecyclerView recorded for that same position. For example, if position 4 holds a
     * ReviewModel, getItemViewType returns the review layout id, RecyclerView supplies a
     * PackageItemReviewViewHolder, and bind receives that ReviewModel.
     */
    override fun onBindViewHolder(
        holder: BaseDetailsViewHolder<out PackageItemDetailsFlattenedBaseModel>,
        position: Int
    ) {
        // The holder was created for this position's model type, so binding the base model is safe
        (holder as BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel>).bind(flattenedPackageItemDetails[position])
    }

    /**
     * Runs each time a row's view enters the window. This includes a row scrolled out and back in,
     * so the steps below can repeat for the same position. The super call comes first so the base
     * adapter behaviour runs before these additions.
     */
    override fun onViewAttachedToWindow(holder: BaseDetailsViewHolder<out PackageItemDetailsFlattenedBaseModel>) {
        super.onViewAttachedToWindow(holder)

        // Paired with deregisterCallbacks in onViewDetachedFromWindow. An offer holder has its
        // callbacks registered only while its view is attached.
        if (holder is PackageItemDetailsOfferViewHolder) {
            holder.registerCallbacks()
        }

        // Looks up the model again by the holder's current adapterPosition rather than keeping it
        // from bind. The view type on the next line is recomputed from that same position, so the
        // cast in each branch matches the model's class.
        val model = flattenedPackageItemDetails[holder.adapterPosition]
        // Only SKU strip and offer rows report a viewed event. Every other view type passes
        // through without tracking. Because this runs on every attach, scrolling an offer row away
        // and back reports its trackingData a second time.
        when (getItemViewType(holder.adapterPosition)) {
            ServiceSelectionLayouts.package_item_details_sku_details_strip_layout -> {
                // If the listener has already been collected, get() returns null and the safe call
                // drops the event quietly. For SKU strips the tracking data is nested in the
                // model's data property.
                packageDetailBlockEventsListener.get()
                    ?.onBlockItemViewed(
                        (model as PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsStripModel).data.trackingData
                    )
            }
            // Offer models carry trackingData directly on the model, unlike SKU strips. They
            // report through the same onBlockItemViewed call and the same null-listener skip.
            ServiceSelectionLayouts.package_item_details_offer_layout -> {
                packageDetailBlockEventsListener.get()
                    ?.onBlockItemViewed(
                        (model as PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel).trackingData
                    )
            }
        }
    }

    /**
     * The counterpart of onViewAttachedToWindow. It sends no tracking event and only undoes the
     * offer callback registration, after the super call.
     */
    override fun onViewDetachedFromWindow(holder: BaseDetailsViewHolder<out PackageItemDetailsFlattenedBaseModel>) {
        super.onViewDetachedFromWindow(holder)
        // Holders of other types need no cleanup when detached, since only offer holders had
        // anything registered on attach.
        if (holder is PackageItemDetailsOfferViewHolder) {
            holder.deregisterCallbacks()
        }
    }

    /**
     * Reads the current list each time it is called. An empty list shows no rows, and a replaced
     * list is counted as soon as RecyclerView is notified.
     */
    override fun getItemCount(): Int {
        return flattenedPackageItemDetails.size
    }

    /**
     * Maps each model class to the layout id that onCreateViewHolder uses as its view type. This
     * when is used as an expression with no else, so Kotlin requires it to cover every subclass of
     * the sealed base model. Adding a new model subclass therefore fails to compile until a branch
     * is added here. A matching branch must also be added to onCreateViewHolder, or rows of the
     * new type fall back to divider holders.
     */
    override fun getItemViewType(position: Int): Int {
        // Indexing the list directly means a position outside the current list throws. The list
        // and RecyclerView's notion of its size must stay in step through the notify calls.
        return when (flattenedPackageItemDetails[position]) {
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel -> ServiceSelectionLayouts.package_item_details_title_subtitle_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderStoriesModel -> ServiceSelectionLayouts.package_item_details_header_stories_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderBulletsModel -> ServiceSelectionLayouts.package_item_details_header_bullets_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedBulletModel -> ServiceSelectionLayouts.package_item_details_bullet_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQModel -> ServiceSelectionLayouts.package_item_details_faq_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQWidgetModel -> ServiceSelectionLayouts.package_item_details_faq_widget_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedRatingsModel -> ServiceSelectionLayouts.package_item_details_ratings_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedReviewModel -> ServiceSelectionLayouts.package_item_details_review_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedPointHighlightModel -> ServiceSelectionLayouts.package_item_details_point_highlight_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDetailsMediaTextModel -> ServiceSelectionLayouts.package_item_details_details_media_text_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedVideoModel -> ServiceSelectionLayouts.package_item_details_video_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsStripModel -> ServiceSelectionLayouts.package_item_details_sku_details_strip_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel -> ServiceSelectionLayouts.package_item_details_sku_details_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedAddOnsCarouselModel -> ServiceSelectionLayouts.package_item_details_add_ons_carousel_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedMediaCarouselModel -> ServiceSelectionLayouts.package_item_details_media_carousel_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedImageModel -> ServiceSelectionLayouts.package_item_details_image_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel -> ServiceSelectionLayouts.package_item_details_offer_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedQuickTipModel -> ServiceSelectionLayouts.package_item_details_quick_tip_layout
            is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDividerModel -> ServiceSelectionLayouts.package_item_details_divider_layout
        }
    }
}
