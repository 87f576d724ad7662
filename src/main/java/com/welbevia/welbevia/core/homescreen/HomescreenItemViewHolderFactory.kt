/*
 * Maps each home-screen list item type to a layout resource and builds the view holder for that
 * layout. getLayoutIdForItem turns an item into a layout id, and createViewHolder receives that
 * same id as its view type. It inflates the layout with data binding and wraps the binding in a
 * dedicated holder class when the layout has its own branch, otherwise in a plain
 * DataBindingViewHolder. The two methods stay in step only through the layout ids, so a layout
 * that needs a special holder must be returned by getLayoutIdForItem and matched in
 * createViewHolder. Two holder types also need a callback that the caller passes in.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.databinding.AbstractHeaderStoryBinding
import com.welbevia.welbevia.core.databinding.AbstractHomeScreenCarouselBinding
import com.welbevia.welbevia.core.databinding.AbstractStoryCardBinding
import com.welbevia.welbevia.core.databinding.BaseBinding
import com.welbevia.welbevia.core.databinding.CategoryLandingBaseBinding
import com.welbevia.welbevia.core.databinding.ContainerRecyclerBinding
import com.welbevia.welbevia.core.databinding.HeaderBlockBinding
import com.welbevia.welbevia.core.databinding.HomeCardItemBindingBase
import com.welbevia.welbevia.core.databinding.HomeScreenCategoryBaseBinding
import com.welbevia.welbevia.core.databinding.HomeSectionItemBinding
import com.welbevia.welbevia.core.databinding.HomescreenItemBinding
import com.welbevia.welbevia.core.databinding.HomescreenSectionBinding
import com.welbevia.welbevia.core.databinding.HomeCardBinding2
import com.welbevia.welbevia.core.databinding.LinearRecyclerTextBinding
import com.welbevia.welbevia.core.databinding.ProviderCardBinding
import com.welbevia.welbevia.core.databinding.RecyclerBinding
import com.welbevia.welbevia.core.databinding.RecyclerListBinding
import com.welbevia.welbevia.core.databinding.RelativeLayoutBinding
import com.welbevia.welbevia.core.databinding.RecyclerListBinding3
import com.welbevia.welbevia.core.databinding.ResponseListBinding
import com.welbevia.welbevia.core.databinding.RecyclerListBinding2
import com.welbevia.welbevia.core.databinding.SectionListBinding
import com.welbevia.welbevia.core.databinding.SingleRecyclerBinding
import com.welbevia.welbevia.core.databinding.SingleViewBinding
import com.welbevia.welbevia.core.homescreen.adapters.DiscoveryBaseItemsAdapter
import com.welbevia.welbevia.core.homescreen.adapters.StickyItemsAdapter
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.viewholders.StickyCarouselViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageCartSectionsViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageFirstQuestionSingleSelectViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageHeaderStoriesViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CollectiveQuestionViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.MediaCarouselContainerViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.MediaCarouselItemViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.ReviewItemViewHolder
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

/**
 * Singleton with no fields and no state, so both methods behave the same for every adapter that
 * calls them and can be called without creating an instance.
 */
object HomescreenItemViewHolderFactory {

    /**
     * Returns one layout resource id per item subtype. For example, a Divider item yields
     * R.layout.homescreen_item_divider_container, and that same id later comes back to
     * createViewHolder as viewType to choose the inflated layout and holder.
     */
    fun getLayoutIdForItem(item: HomeScreenListItem): Int {
        // The when is used as an expression and has no else branch, so the compiler needs a branch
        // for every subtype of HomeScreenListItem. Adding a new subtype without a layout here
        // stops compilation instead of failing at runtime.
        return when (item) {
            is HomeScreenListItem.SubscriptionCarousalItem -> R.layout.homescreen_subscription_carousal_item
            is HomeScreenListItem.StickyCarousal -> R.layout.sticky_carousal_view
            is HomeScreenListItem.HeaderTitleSubtitle -> R.layout.homescreen_item_header_title_subtitle_container
            is HomeScreenListItem.HeaderImageTitleSubtitle -> R.layout.homescreen_item_header_image_title_subtitle_container
            is HomeScreenListItem.HeaderTitleSubtitleBlock -> R.layout.homescreen_item_header_title_subtitle_block_container
            is HomeScreenListItem.HeaderTitleSubtitleCta -> R.layout.homescreen_item_header_title_subtitle_cta_container
            is HomeScreenListItem.HeaderImageSubtitleIcon -> R.layout.homescreen_item_header_image_subtitle_icon_container
            is HomeScreenListItem.ImageItemBody -> R.layout.homescreen_image_item_body_container
            is HomeScreenListItem.GridTemplate -> R.layout.homescreen_grid_template_item
            is HomeScreenListItem.CarouselItemBody -> R.layout.homescreen_carousel_item_body_container
            is HomeScreenListItem.Footer -> R.layout.homescreen_item_footer_container
            is HomeScreenListItem.RebookProfessional -> R.layout.homescreen_rebook_professional_item_body_container
            is HomeScreenListItem.OldSubscription -> R.layout.homescreen_old_subscription_item_body_container
            is HomeScreenListItem.CategoryCollectionTemplate -> R.layout.homescreen_category_collection_template_item
            is HomeScreenListItem.StripItem -> R.layout.homescreen_strip_item_body_container
            is HomeScreenListItem.Divider -> R.layout.homescreen_item_divider_container
            is HomeScreenListItem.Space -> R.layout.homescreen_item_space_container
            is HomeScreenListItem.CategoryExposedGrid -> R.layout.homescreen_category_exposed_grid_items_body_container
            is HomeScreenListItem.SpotlightImageList -> R.layout.homescreen_spotlight_imagelist_item_body_container
            is HomeScreenListItem.RequestInfo -> R.layout.homescreen_request_info_item_body_container
            is HomeScreenListItem.CartSectionsGrid -> R.layout.category_landing_page_cart_sections_grid_container
            is HomeScreenListItem.LandingPageListItem -> R.layout.category_landing_page_list_item
            is HomeScreenListItem.BulletItem -> R.layout.category_landing_page_bullet_item
            is HomeScreenListItem.CategoryListItem -> R.layout.category_landing_page_category_list_item
            is HomeScreenListItem.ReviewItem -> R.layout.category_landing_page_review_item
            is HomeScreenListItem.ReviewViewMore -> R.layout.category_landing_page_review_view_more_item
            is HomeScreenListItem.FirstQuestionSingleSelect -> R.layout.category_landing_page_first_question_single_select_container
            is HomeScreenListItem.FirstQuestionCollective -> R.layout.category_landing_page_first_question_collective_container
            is HomeScreenListItem.HeaderStories -> R.layout.category_landing_page_header_stories
            is HomeScreenListItem.MediaCarousel -> R.layout.category_landing_page_media_carousel_container
            is HomeScreenListItem.MediaCarouselSingleItem -> R.layout.category_landing_page_media_carousel_single_item
            is HomeScreenListItem.SearchItem -> R.layout.search_v2_search_item
            is HomeScreenListItem.SearchZeroResult -> R.layout.search_v2_search_zero_result_item
            is HomeScreenListItem.SearchSectionGridCarousel -> R.layout.search_v2_section_grid_carousel_container
            is HomeScreenListItem.SearchTabs -> R.layout.search_v2_tabs_item
            is HomeScreenListItem.RecentSearches -> R.layout.search_v2_recent_search_items_layout
            is HomeScreenListItem.EssentialsLightServiceCollection -> R.layout.uc_essentials_light_service_collection
            is HomeScreenListItem.EssentialsServiceList -> R.layout.uc_essentials_service_list
            is HomeScreenListItem.EssentialsRichServiceCollection -> R.layout.uc_essentials_rich_service_collection
            is HomeScreenListItem.OfferItem -> R.layout.discovery_offer_item_body_container
            is HomeScreenListItem.InfoStrip -> R.layout.discovery_info_strip_item_body_container
            is HomeScreenListItem.SubscriptionTiles -> R.layout.subscription_tiles_template_view
            is HomeScreenListItem.SubscriptionView -> R.layout.homescreen_subscription_view
        }
    }

    /**
     * Builds the holder for a viewType that must be a layout resource id, normally one produced by
     * getLayoutIdForItem. headerStoriesCallback and collectionQuestionListener default to null,
     * but the header-stories and collective-question layouts each need theirs to be non-null.
     */
    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        adapter: DataBindingListAdapter<HomeScreenListItem>? = null,
        headerStoriesCallback: CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback? = null,
        collectionQuestionListener: CollectiveQuestionViewHolder.CollectiveQuestionListener? = null
    ): DataBindingViewHolder<HomeScreenListItem> {
        // Dispatch is by layout id. Each branch inflates with parent so the root view gets that
        // parent's layout params, and with attachToParent false because the RecyclerView attaches
        // item views itself. Each inflate call's type argument must be the binding class generated
        // for that layout, because the result is cast to it.
        return when (viewType) {
            // Worked case: a CategoryExposedGrid item maps to this layout in getLayoutIdForItem,
            // so it lands here and gets a CategoryExposedGridViewHolder over a
            // HomeScreenCategoryBaseBinding rather than the generic holder.
            R.layout.homescreen_category_exposed_grid_items_body_container -> {
                val itemBinding = DataBindingUtil.inflate<HomeScreenCategoryBaseBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.CategoryExposedGridViewHolder(itemBinding)
            }
            // CarouselItemBody items map here; the carousel binding is handed to its own holder
            // instead of the generic one.
            R.layout.homescreen_carousel_item_body_container -> {
                val carouselBinding = DataBindingUtil.inflate<AbstractHomeScreenCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.CarouselViewHolder(carouselBinding)
            }
            R.layout.homescreen_spotlight_imagelist_item_body_container -> {
                val spotLightBinding = DataBindingUtil.inflate<RecyclerBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.SpotlightViewHolder(spotLightBinding)
            }
            R.layout.homescreen_rebook_professional_item_body_container -> {
                val rbpBinding = DataBindingUtil.inflate<SectionListBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.RebookProfessionalViewHolder(rbpBinding)
            }
            // Sticky carousel items use a top-level holder class from the homescreen viewholders
            // package rather than one nested in DiscoveryBaseItemsAdapter.
            R.layout.sticky_carousal_view -> {
                val rbpBinding = DataBindingUtil.inflate<ContainerRecyclerBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                StickyCarouselViewHolder(rbpBinding)
            }
            // OldSubscription and SubscriptionView items map to separate layouts and so to
            // separate holders, each with its own binding class.
            R.layout.homescreen_old_subscription_item_body_container -> {
                val rbpBinding = DataBindingUtil.inflate<RecyclerListBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.OldSubscriptionViewHolder(rbpBinding)
            }
            R.layout.homescreen_subscription_view -> {
                val rbpBinding = DataBindingUtil.inflate<ProviderCardBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.SubscriptionViewHolder(rbpBinding)
            }
            R.layout.subscription_tiles_template_view -> {
                val stBinding = DataBindingUtil.inflate<HomescreenSectionBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.SubscriptionTilesViewHolder(stBinding)
            }
            // Divider items get a dedicated holder even though their binding is a single-view
            // binding, while Space items have no branch here and fall through to the generic
            // holder.
            R.layout.homescreen_item_divider_container -> {
                val stBinding = DataBindingUtil.inflate<SingleViewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.DividerViewHolder(stBinding)

            }
            // Subscription carousel items take their holder from StickyItemsAdapter rather than
            // DiscoveryBaseItemsAdapter.
            R.layout.homescreen_subscription_carousal_item -> {
                val stBinding = DataBindingUtil.inflate<HomeSectionItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                StickyItemsAdapter.SubscriptionCarouselViewHolder(stBinding)
            }

            // This branch and the other category landing page branches below build holders from
            // the luminosity viewholders package.
            R.layout.category_landing_page_cart_sections_grid_container -> {
                val innerBinding = DataBindingUtil.inflate<ResponseListBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                CategoryLandingPageCartSectionsViewHolder(innerBinding)

            }
            R.layout.homescreen_item_header_title_subtitle_block_container -> {
                val htsBinding = DataBindingUtil.inflate<HeaderBlockBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.HeaderTitleSubtitleBlockViewHolder(htsBinding)
            }
            // ReviewItem maps here. ReviewViewMore has its own layout but no branch, so it is
            // served by the generic holder in else.
            R.layout.category_landing_page_review_item -> {
                val rbpBinding = DataBindingUtil.inflate<HomescreenItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                ReviewItemViewHolder(rbpBinding);


            }
            // The single-select first question holder takes only its binding, unlike the
            // collective variant below, which also needs a listener.
            R.layout.category_landing_page_first_question_single_select_container -> {
                val htsBinding = DataBindingUtil.inflate<LinearRecyclerTextBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                CategoryLandingPageFirstQuestionSingleSelectViewHolder(htsBinding);


            }
            R.layout.category_landing_page_first_question_collective_container -> {
                val htsBinding = DataBindingUtil.inflate<RelativeLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                // The !! throws NullPointerException when the caller passed no collective question
                // listener, so any adapter that can show FirstQuestionCollective items must supply
                // one.
                CollectiveQuestionViewHolder(htsBinding, collectionQuestionListener!!);
            }

            R.layout.category_landing_page_header_stories -> {
                val htsBinding = DataBindingUtil.inflate<AbstractHeaderStoryBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                // The same rule applies here: headerStoriesCallback must be non-null whenever a
                // HeaderStories item can be shown, or the !! throws NullPointerException.
                CategoryLandingPageHeaderStoriesViewHolder(htsBinding, headerStoriesCallback!!)
            }

            // The media carousel container and a single media carousel item are separate view
            // types, each with its own layout, binding and holder.
            R.layout.category_landing_page_media_carousel_container -> {
                val htsBinding = DataBindingUtil.inflate<SingleRecyclerBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                MediaCarouselContainerViewHolder(htsBinding)
            }
            R.layout.category_landing_page_media_carousel_single_item -> {
                val htsBinding = DataBindingUtil.inflate<BaseBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                MediaCarouselItemViewHolder(htsBinding)
            }

            // RequestInfo items map here and use a dedicated holder.
            R.layout.homescreen_request_info_item_body_container -> {
                val headerBinding = DataBindingUtil.inflate<RecyclerListBinding3>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.RequestInfoViewHolder(headerBinding)
            }
            R.layout.homescreen_image_item_body_container -> {
                val headerBinding = DataBindingUtil.inflate<HomeCardBinding2>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.ImageViewHolder(headerBinding)
            }
            // HeaderTitleSubtitleCta gets a dedicated holder, whereas HeaderTitleSubtitle,
            // HeaderImageTitleSubtitle and HeaderImageSubtitleIcon have no branch and use the
            // generic holder.
            R.layout.homescreen_item_header_title_subtitle_cta_container -> {
                val stBinding = DataBindingUtil.inflate<AbstractStoryCardBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                DiscoveryBaseItemsAdapter.TitleSubtitleCtaViewHolder(stBinding)
            }
            R.layout.uc_essentials_service_list -> {
                val cardBinding = DataBindingUtil.inflate<HomeCardItemBindingBase>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);

                DiscoveryBaseItemsAdapter.ServiceListViewHolder(cardBinding)
            }
            // EssentialsRichServiceCollection has a dedicated holder, but
            // EssentialsLightServiceCollection has no branch here and is handled by else.
            R.layout.uc_essentials_rich_service_collection -> {
                val richServiceBinding = DataBindingUtil.inflate<RecyclerListBinding2>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false)
                DiscoveryBaseItemsAdapter.RichServiceCollectionViewHolder(richServiceBinding)
            }
            // The binding type is not written out here. Kotlin infers it from the parameter type
            // of the RecentSearchesViewHolder constructor, so that constructor decides which
            // binding class the inflated result is cast to.
            R.layout.search_v2_recent_search_items_layout -> DiscoveryBaseItemsAdapter.RecentSearchesViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            // OfferItem gets a dedicated holder, while InfoStrip, also a discovery layout, falls
            // through to else.
            R.layout.discovery_offer_item_body_container -> {
                val offerBinding = DataBindingUtil.inflate<CategoryLandingBaseBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false)
                DiscoveryBaseItemsAdapter.OfferItemViewHolder(offerBinding)
            }

            else -> {
                // Every other layout, for example Footer, Space, GridTemplate, StripItem or the
                // search item, tab and zero-result layouts, is inflated as an untyped
                // ViewDataBinding. These layouts must still be data binding layouts, and any
                // item-specific behaviour comes only from what the binding itself does.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false);
                // Like every branch, this yields a DataBindingViewHolder<HomeScreenListItem>,
                // which is what lets the when act as the single return value.
                DataBindingViewHolder(binding);
            }

        }

    }



}
