/*
 * Maps Android layout resource ids and view tags to the data-binding classes of this module, so
 * that the data-binding runtime can build the right binding object for an inflated view. A layout
 * id is first turned into a dense internal id from 1 to 69 through layoutIdLookup. getDataBinder
 * then makes sure the view carries a tag and picks one of two switch methods by internal id, in
 * groups of 50. That method checks that the tag string belongs to the layout and only then
 * constructs the binding. LayoutTagMap goes the other way, from tag string to layout id, for
 * getLayoutId, and BrIdNames turns numeric binding-variable ids into names. All tables are static
 * and filled once, so the three places that name a layout (lookup table, switch case and tag map)
 * must be kept in step by hand.
 */
package com.welbevia.welbevia.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.databinding.CartSectionGridItemBinding;
import com.welbevia.welbevia.core.databinding.CategoryLandingItemBinding;
import com.welbevia.welbevia.core.databinding.CategoryListItemBinding;
import com.welbevia.welbevia.core.databinding.CategoryCollectionItemBindingImpl;
import com.welbevia.welbevia.core.databinding.ContactItemBinding;
import com.welbevia.welbevia.core.databinding.ContainerRecyclerBinding2;
import com.welbevia.welbevia.core.databinding.DiscoveryImageItemBinding;
import com.welbevia.welbevia.core.databinding.EssentialsPillBinding;
import com.welbevia.welbevia.core.databinding.EssentialsSkuItemBinding;
import com.welbevia.welbevia.core.databinding.FooterItemBinding;
import com.welbevia.welbevia.core.databinding.FrameContainerBinding2;
import com.welbevia.welbevia.core.databinding.FrameLayoutBinding;
import com.welbevia.welbevia.core.databinding.FaqBinding2;
import com.welbevia.welbevia.core.databinding.GridItemBinding;
import com.welbevia.welbevia.core.databinding.HeaderBinding;
import com.welbevia.welbevia.core.databinding.HeaderBlockContainerBinding;
import com.welbevia.welbevia.core.databinding.HeaderItemBinding;
import com.welbevia.welbevia.core.databinding.HeaderItemBinding2;
import com.welbevia.welbevia.core.databinding.HeaderItemBindingImpl;
import com.welbevia.welbevia.core.databinding.HeaderStoryBinding;
import com.welbevia.welbevia.core.databinding.HomeScreenBinding;
import com.welbevia.welbevia.core.databinding.HomeScreenCarouselBinding;
import com.welbevia.welbevia.core.databinding.HomeScreenCategoryBinding;
import com.welbevia.welbevia.core.databinding.HomeScreenItemBinding;
import com.welbevia.welbevia.core.databinding.HomeScreenItemBindingImpl;
import com.welbevia.welbevia.core.databinding.HomeStripItemBindingImpl;
import com.welbevia.welbevia.core.databinding.HomescreenGridItemBinding;
import com.welbevia.welbevia.core.databinding.InfoImageBinding;
import com.welbevia.welbevia.core.databinding.InfoStripBinding;
import com.welbevia.welbevia.core.databinding.InfoTilesBinding;
import com.welbevia.welbevia.core.databinding.InviteReferralBinding;
import com.welbevia.welbevia.core.databinding.IconTextItemBinding;
import com.welbevia.welbevia.core.databinding.ItemRecyclerBindingImpl;
import com.welbevia.welbevia.core.databinding.ListBinding;
import com.welbevia.welbevia.core.databinding.ListItemBinding2;
import com.welbevia.welbevia.core.databinding.MessageItemBinding;
import com.welbevia.welbevia.core.databinding.OfferItemBinding;
import com.welbevia.welbevia.core.databinding.OldSubscriptionCtaItemBinding;
import com.welbevia.welbevia.core.databinding.OldSubscriptionDescBinding2;
import com.welbevia.welbevia.core.databinding.OldSubscriptionPlanDetailBinding2;
import com.welbevia.welbevia.core.databinding.OldSubscriptionTitleBinding2;
import com.welbevia.welbevia.core.databinding.PlaceholderBinding;
import com.welbevia.welbevia.core.databinding.PostOfficeItemBindingImpl;
import com.welbevia.welbevia.core.databinding.ProfileReviewItemBindingImpl;
import com.welbevia.welbevia.core.databinding.ProviderItemBinding;
import com.welbevia.welbevia.core.databinding.ReferralFooterBinding;
import com.welbevia.welbevia.core.databinding.ReferralHelpBinding;
import com.welbevia.welbevia.core.databinding.ReferralInfoBinding;
import com.welbevia.welbevia.core.databinding.ReferralShareAppsBinding;
import com.welbevia.welbevia.core.databinding.RecentSearchBinding;
import com.welbevia.welbevia.core.databinding.RecyclerContainerBindingImpl;
import com.welbevia.welbevia.core.databinding.RecyclerItemBinding;
import com.welbevia.welbevia.core.databinding.RecyclerScreenBinding;
import com.welbevia.welbevia.core.databinding.RelativeContainerBinding;
import com.welbevia.welbevia.core.databinding.ReviewsViewMoreItemBinding;
import com.welbevia.welbevia.core.databinding.ScratchCardBinding;
import com.welbevia.welbevia.core.databinding.ScratchCardBinding3;
import com.welbevia.welbevia.core.databinding.SearchV2ItemBinding;
import com.welbevia.welbevia.core.databinding.SingleRecyclerBinding2;
import com.welbevia.welbevia.core.databinding.SingleSelectOptionBinding;
import com.welbevia.welbevia.core.databinding.SpotLightItemBinding;
import com.welbevia.welbevia.core.databinding.SpotlightItemBindingImpl;
import com.welbevia.welbevia.core.databinding.SpotlightItemBindingImpl2;
import com.welbevia.welbevia.core.databinding.StickyCarouselBinding;
import com.welbevia.welbevia.core.databinding.StripItemBinding;
import com.welbevia.welbevia.core.databinding.SubscriptionCarousalOfferBinding;
import com.welbevia.welbevia.core.databinding.SubscriptionImageBinding;
import com.welbevia.welbevia.core.databinding.SubscriptionTilesBindingImpl;
import com.welbevia.welbevia.core.databinding.UcEssentialsSkuCarouselItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper with no instance fields. Every instance reads the same
 * static tables, so any number of instances behave alike and need no setup before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id. The initial size of 69 matches the 69 entries put
   * below. SparseIntArray.get returns 0 for a missing key, and every internal id stored here is at
   * least 1, so a 0 from this table always means the layout does not belong to this module.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(69);

  static {
    // Internal ids run from 1 to 69 in alphabetical order of layout name, and each must equal the
    // case label that builds its binding. For example, activity_invite_referrals_layout gets 1,
    // getDataBinder sends 1 to internalGetViewDataBinding0, and its case 1 builds an
    // InviteReferralBinding. SparseIntArray.put replaces an existing key, so if two names here
    // held the same resource value, only the later internal id would survive.
    layoutIdLookup.put(LayoutRes2.activity_invite_referrals_layout, 1);
    layoutIdLookup.put(LayoutRes2.category_landing_page_bullet_item, 2);
    layoutIdLookup.put(LayoutRes2.category_landing_page_cart_sections_grid_container, 3);
    layoutIdLookup.put(LayoutRes2.category_landing_page_cart_sections_grid_item, 4);
    layoutIdLookup.put(LayoutRes2.category_landing_page_category_list_item, 5);
    layoutIdLookup.put(LayoutRes2.category_landing_page_first_question_collective_container, 6);
    layoutIdLookup.put(LayoutRes2.category_landing_page_first_question_single_select_container, 7);
    layoutIdLookup.put(LayoutRes2.category_landing_page_header_stories, 8);
    layoutIdLookup.put(LayoutRes2.category_landing_page_list_item, 9);
    layoutIdLookup.put(LayoutRes2.category_landing_page_media_carousel_container, 10);
    layoutIdLookup.put(LayoutRes2.category_landing_page_media_carousel_single_item, 11);
    layoutIdLookup.put(LayoutRes2.category_landing_page_review_item, 12);
    layoutIdLookup.put(LayoutRes2.category_landing_page_review_view_more_item, 13);
    layoutIdLookup.put(LayoutRes2.cross_selling_scratch_card_dialog, 14);
    layoutIdLookup.put(LayoutRes2.discovery_info_strip_item_body_container, 15);
    layoutIdLookup.put(LayoutRes2.discovery_offer_item_body_container, 16);
    // Id 17 is the fragment-level layout. It goes through the same path as the list-item layouts:
    // (17 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it, and its tag must be exactly
    // the string checked in case 17.
    layoutIdLookup.put(LayoutRes2.fragment_homescreen, 17);
    layoutIdLookup.put(LayoutRes2.homescreen_carousel_item_body_container, 18);
    layoutIdLookup.put(LayoutRes2.homescreen_carousel_template_item, 19);
    layoutIdLookup.put(LayoutRes2.homescreen_category_collection_template_item, 20);
    layoutIdLookup.put(LayoutRes2.homescreen_category_exposed_grid_items_body_container, 21);
    layoutIdLookup.put(LayoutRes2.homescreen_category_exposed_template_item, 22);
    layoutIdLookup.put(LayoutRes2.homescreen_grid_template_item, 23);
    layoutIdLookup.put(LayoutRes2.homescreen_image_item_body_container, 24);
    layoutIdLookup.put(LayoutRes2.homescreen_item_divider_container, 25);
    layoutIdLookup.put(LayoutRes2.homescreen_item_footer_container, 26);
    layoutIdLookup.put(LayoutRes2.homescreen_item_header_image_subtitle_icon_container, 27);
    layoutIdLookup.put(LayoutRes2.homescreen_item_header_image_title_subtitle_container, 28);
    layoutIdLookup.put(LayoutRes2.homescreen_item_header_title_subtitle_block_container, 29);
    layoutIdLookup.put(LayoutRes2.homescreen_item_header_title_subtitle_container, 30);
    layoutIdLookup.put(LayoutRes2.homescreen_item_header_title_subtitle_cta_container, 31);
    layoutIdLookup.put(LayoutRes2.homescreen_item_space_container, 32);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_item_body_container, 33);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_item_cta, 34);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_item_desc, 35);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_item_image, 36);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_item_title, 37);
    layoutIdLookup.put(LayoutRes2.homescreen_old_subscription_plan_details, 38);
    layoutIdLookup.put(LayoutRes2.homescreen_rebook_professional_item_body_container, 39);
    layoutIdLookup.put(LayoutRes2.homescreen_rebook_professional_template_item, 40);
    layoutIdLookup.put(LayoutRes2.homescreen_request_info_item, 41);
    layoutIdLookup.put(LayoutRes2.homescreen_request_info_item_body_container, 42);
    layoutIdLookup.put(LayoutRes2.homescreen_spotlight_image_template_item, 43);
    layoutIdLookup.put(LayoutRes2.homescreen_spotlight_imagelist_item_body_container, 44);
    layoutIdLookup.put(LayoutRes2.homescreen_spotlight_imageonly_item, 45);
    layoutIdLookup.put(LayoutRes2.homescreen_spotlight_sku_template_item, 46);
    layoutIdLookup.put(LayoutRes2.homescreen_strip_item_body_container, 47);
    layoutIdLookup.put(LayoutRes2.homescreen_subscription_carousal_item, 48);
    layoutIdLookup.put(LayoutRes2.homescreen_subscription_view, 49);
    // Id 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The
    // next entry, 51, gives (51 - 1) / 50 = 1 and goes to internalGetViewDataBinding1. Moving an
    // entry across this boundary means moving its switch case to the other method as well.
    layoutIdLookup.put(LayoutRes2.layout_referral_contact_share_item, 50);
    layoutIdLookup.put(LayoutRes2.layout_referral_footer, 51);
    layoutIdLookup.put(LayoutRes2.layout_referral_header, 52);
    layoutIdLookup.put(LayoutRes2.layout_referral_help_section, 53);
    layoutIdLookup.put(LayoutRes2.layout_referral_info_section, 54);
    layoutIdLookup.put(LayoutRes2.layout_referral_scretch_cards, 55);
    layoutIdLookup.put(LayoutRes2.layout_referral_single_referral_item_v3, 56);
    layoutIdLookup.put(LayoutRes2.search_v2_recent_search_items_layout, 57);
    layoutIdLookup.put(LayoutRes2.search_v2_search_item, 58);
    layoutIdLookup.put(LayoutRes2.search_v2_search_zero_result_item, 59);
    layoutIdLookup.put(LayoutRes2.search_v2_section_grid_carousel_container, 60);
    layoutIdLookup.put(LayoutRes2.search_v2_tabs_item, 61);
    layoutIdLookup.put(LayoutRes2.single_select_options_list_item, 62);
    layoutIdLookup.put(LayoutRes2.sticky_carousal_view, 63);
    layoutIdLookup.put(LayoutRes2.subscription_tiles_template_item, 64);
    layoutIdLookup.put(LayoutRes2.subscription_tiles_template_view, 65);
    layoutIdLookup.put(LayoutRes2.uc_essentials_light_service_collection, 66);
    layoutIdLookup.put(LayoutRes2.uc_essentials_rich_service_collection, 67);
    layoutIdLookup.put(LayoutRes2.uc_essentials_rich_service_collection_item, 68);
    // Id 69 is the highest. Ids up to 100 still fall into group 1, so a new layout numbered 70
    // only needs a case in internalGetViewDataBinding1. An id of 101 or more would give group 2,
    // which getDataBinder has no branch for, and it would quietly return null.
    layoutIdLookup.put(LayoutRes2.uc_essentials_service_list, 69);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For each id, the view tag must equal one fixed
   * string made of "layout/", the layout name and "_0". A match constructs the binding from the
   * given component and view. A mismatch throws IllegalArgumentException naming the layout and
   * echoing the received tag. The constant is the receiver of equals, so a null tag counts as a
   * mismatch and is reported as "Received: null" instead of raising NullPointerException.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns or throws, so control never falls through from one case label into
    // the next. An id with no case here skips the whole switch.
    switch(internalId) {
      // Example: internalId 1 with the tag "layout/activity_invite_referrals_layout_0" returns a
      // new InviteReferralBinding. The same id with any other tag, even the valid tag of layout 2,
      // throws instead of building a binding of the wrong class for the view.
      case  1:
        if ("layout/activity_invite_referrals_layout_0".equals(tag)) {
          return new InviteReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_referrals_layout is invalid. Received: " + tag);
      case  2:
        if ("layout/category_landing_page_bullet_item_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_bullet_item is invalid. Received: " + tag);
      // The binding class is set per case and does not follow from the layout name. Here the grid
      // container layout gets ListBinding, so a new layout must be wired to its class explicitly
      // in its own case.
      case  3:
        if ("layout/category_landing_page_cart_sections_grid_container_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_cart_sections_grid_container is invalid. Received: " + tag);
      case  4:
        if ("layout/category_landing_page_cart_sections_grid_item_0".equals(tag)) {
          return new CartSectionGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_cart_sections_grid_item is invalid. Received: " + tag);
      case  5:
        if ("layout/category_landing_page_category_list_item_0".equals(tag)) {
          return new CategoryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_category_list_item is invalid. Received: " + tag);
      // A layout whose name says container can still map to a plain container binding. Case 6
      // builds RelativeContainerBinding, and the view passed in must be the root inflated from
      // that layout for the tag check to pass.
      case  6:
        if ("layout/category_landing_page_first_question_collective_container_0".equals(tag)) {
          return new RelativeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_first_question_collective_container is invalid. Received: " + tag);
      case  7:
        if ("layout/category_landing_page_first_question_single_select_container_0".equals(tag)) {
          return new FaqBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_first_question_single_select_container is invalid. Received: " + tag);
      case  8:
        if ("layout/category_landing_page_header_stories_0".equals(tag)) {
          return new HeaderStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_header_stories is invalid. Received: " + tag);
      case  9:
        if ("layout/category_landing_page_list_item_0".equals(tag)) {
          return new CategoryLandingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_list_item is invalid. Received: " + tag);
      // The media carousel container maps to RecyclerContainerBindingImpl, while its single item,
      // case 11, maps to FrameLayoutBinding. They are two separate cases, each with its own tag
      // string.
      case  10:
        if ("layout/category_landing_page_media_carousel_container_0".equals(tag)) {
          return new RecyclerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_media_carousel_container is invalid. Received: " + tag);
      case  11:
        if ("layout/category_landing_page_media_carousel_single_item_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_media_carousel_single_item is invalid. Received: " + tag);
      case  12:
        if ("layout/category_landing_page_review_item_0".equals(tag)) {
          return new ProfileReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_review_item is invalid. Received: " + tag);
      case  13:
        if ("layout/category_landing_page_review_view_more_item_0".equals(tag)) {
          return new ReviewsViewMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_landing_page_review_view_more_item is invalid. Received: " + tag);
      case  14:
        if ("layout/cross_selling_scratch_card_dialog_0".equals(tag)) {
          return new ScratchCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_selling_scratch_card_dialog is invalid. Received: " + tag);
      case  15:
        if ("layout/discovery_info_strip_item_body_container_0".equals(tag)) {
          return new InfoStripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_info_strip_item_body_container is invalid. Received: " + tag);
      case  16:
        if ("layout/discovery_offer_item_body_container_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_offer_item_body_container is invalid. Received: " + tag);
      case  17:
        if ("layout/fragment_homescreen_0".equals(tag)) {
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homescreen is invalid. Received: " + tag);
      case  18:
        if ("layout/homescreen_carousel_item_body_container_0".equals(tag)) {
          return new HomeScreenCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_carousel_item_body_container is invalid. Received: " + tag);
      // Case 19 builds HomeScreenItemBindingImpl, and case 59 in the second method builds
      // HomeScreenItemBinding. These are distinct imported types, so exchanging the two
      // constructors would change which object each layout receives.
      case  19:
        if ("layout/homescreen_carousel_template_item_0".equals(tag)) {
          return new HomeScreenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_carousel_template_item is invalid. Received: " + tag);
      case  20:
        if ("layout/homescreen_category_collection_template_item_0".equals(tag)) {
          return new CategoryCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_category_collection_template_item is invalid. Received: " + tag);
      case  21:
        if ("layout/homescreen_category_exposed_grid_items_body_container_0".equals(tag)) {
          return new HomeScreenCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_category_exposed_grid_items_body_container is invalid. Received: " + tag);
      case  22:
        if ("layout/homescreen_category_exposed_template_item_0".equals(tag)) {
          return new HomescreenGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_category_exposed_template_item is invalid. Received: " + tag);
      case  23:
        if ("layout/homescreen_grid_template_item_0".equals(tag)) {
          return new GridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_grid_template_item is invalid. Received: " + tag);
      case  24:
        if ("layout/homescreen_image_item_body_container_0".equals(tag)) {
          return new DiscoveryImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_image_item_body_container is invalid. Received: " + tag);
      // The divider layout still goes through the full tag check and gets its own
      // PlaceholderBinding. A view without the exact tag string throws here, like the other cases.
      case  25:
        if ("layout/homescreen_item_divider_container_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_divider_container is invalid. Received: " + tag);
      case  26:
        if ("layout/homescreen_item_footer_container_0".equals(tag)) {
          return new FooterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_footer_container is invalid. Received: " + tag);
      case  27:
        if ("layout/homescreen_item_header_image_subtitle_icon_container_0".equals(tag)) {
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_header_image_subtitle_icon_container is invalid. Received: " + tag);
      case  28:
        if ("layout/homescreen_item_header_image_title_subtitle_container_0".equals(tag)) {
          return new HeaderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_header_image_title_subtitle_container is invalid. Received: " + tag);
      case  29:
        if ("layout/homescreen_item_header_title_subtitle_block_container_0".equals(tag)) {
          return new HeaderBlockContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_header_title_subtitle_block_container is invalid. Received: " + tag);
      case  30:
        if ("layout/homescreen_item_header_title_subtitle_container_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_header_title_subtitle_container is invalid. Received: " + tag);
      case  31:
        if ("layout/homescreen_item_header_title_subtitle_cta_container_0".equals(tag)) {
          return new HeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_header_title_subtitle_cta_container is invalid. Received: " + tag);
      // Case 32 builds PostOfficeItemBindingImpl for the space container layout. Only the case
      // label links the two, so renumbering the layout in layoutIdLookup without moving this case
      // would attach the wrong class.
      case  32:
        if ("layout/homescreen_item_space_container_0".equals(tag)) {
          return new PostOfficeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_item_space_container is invalid. Received: " + tag);
      case  33:
        if ("layout/homescreen_old_subscription_item_body_container_0".equals(tag)) {
          return new ItemRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_item_body_container is invalid. Received: " + tag);
      case  34:
        if ("layout/homescreen_old_subscription_item_cta_0".equals(tag)) {
          return new OldSubscriptionCtaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_item_cta is invalid. Received: " + tag);
      case  35:
        if ("layout/homescreen_old_subscription_item_desc_0".equals(tag)) {
          return new OldSubscriptionDescBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_item_desc is invalid. Received: " + tag);
      case  36:
        if ("layout/homescreen_old_subscription_item_image_0".equals(tag)) {
          return new SubscriptionImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_item_image is invalid. Received: " + tag);
      case  37:
        if ("layout/homescreen_old_subscription_item_title_0".equals(tag)) {
          return new OldSubscriptionTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_item_title is invalid. Received: " + tag);
      case  38:
        if ("layout/homescreen_old_subscription_plan_details_0".equals(tag)) {
          return new OldSubscriptionPlanDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_old_subscription_plan_details is invalid. Received: " + tag);
      case  39:
        if ("layout/homescreen_rebook_professional_item_body_container_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_rebook_professional_item_body_container is invalid. Received: " + tag);
      case  40:
        if ("layout/homescreen_rebook_professional_template_item_0".equals(tag)) {
          return new ProviderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_rebook_professional_template_item is invalid. Received: " + tag);
      case  41:
        if ("layout/homescreen_request_info_item_0".equals(tag)) {
          return new StripItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_request_info_item is invalid. Received: " + tag);
      case  42:
        if ("layout/homescreen_request_info_item_body_container_0".equals(tag)) {
          return new SingleRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_request_info_item_body_container is invalid. Received: " + tag);
      // Cases 43, 45 and 46 use three different spotlight binding classes,
      // SpotlightItemBindingImpl, SpotlightItemBindingImpl2 and SpotLightItemBinding. The
      // differing capitalization is part of the type names and must be kept exactly.
      case  43:
        if ("layout/homescreen_spotlight_image_template_item_0".equals(tag)) {
          return new SpotlightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_spotlight_image_template_item is invalid. Received: " + tag);
      case  44:
        if ("layout/homescreen_spotlight_imagelist_item_body_container_0".equals(tag)) {
          return new ContainerRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_spotlight_imagelist_item_body_container is invalid. Received: " + tag);
      case  45:
        if ("layout/homescreen_spotlight_imageonly_item_0".equals(tag)) {
          return new SpotlightItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_spotlight_imageonly_item is invalid. Received: " + tag);
      case  46:
        if ("layout/homescreen_spotlight_sku_template_item_0".equals(tag)) {
          return new SpotLightItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_spotlight_sku_template_item is invalid. Received: " + tag);
      case  47:
        if ("layout/homescreen_strip_item_body_container_0".equals(tag)) {
          return new HomeStripItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_strip_item_body_container is invalid. Received: " + tag);
      case  48:
        if ("layout/homescreen_subscription_carousal_item_0".equals(tag)) {
          return new SubscriptionCarousalOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_subscription_carousal_item is invalid. Received: " + tag);
      case  49:
        if ("layout/homescreen_subscription_view_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homescreen_subscription_view is invalid. Received: " + tag);
      // Case 50 is the last case of this method and matches the boundary in getDataBinder: (50 -
      // 1) / 50 = 0.
      case  50:
        if ("layout/layout_referral_contact_share_item_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_contact_share_item is invalid. Received: " + tag);
    }
    // Reached only for ids outside 1 to 50, which getDataBinder never passes to this method. A
    // direct caller with such an id gets null, not an exception.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, for internal ids 51 to 69, the second group
   * selected by getDataBinder. Each case returns a new binding when the tag matches exactly and
   * throws IllegalArgumentException otherwise.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first id of this group. (51 - 1) / 50 = 1 routes it here, and a tag other than
      // "layout/layout_referral_footer_0" throws.
      case  51:
        if ("layout/layout_referral_footer_0".equals(tag)) {
          return new ReferralFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_footer is invalid. Received: " + tag);
      // The referral header layout maps to ReferralInfoBinding, and the referral info section in
      // case 54 maps to InfoImageBinding. The case label, not the name, decides which class each
      // layout gets.
      case  52:
        if ("layout/layout_referral_header_0".equals(tag)) {
          return new ReferralInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_header is invalid. Received: " + tag);
      case  53:
        if ("layout/layout_referral_help_section_0".equals(tag)) {
          return new ReferralHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_help_section is invalid. Received: " + tag);
      case  54:
        if ("layout/layout_referral_info_section_0".equals(tag)) {
          return new InfoImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_info_section is invalid. Received: " + tag);
      case  55:
        if ("layout/layout_referral_scretch_cards_0".equals(tag)) {
          return new ScratchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_scretch_cards is invalid. Received: " + tag);
      case  56:
        if ("layout/layout_referral_single_referral_item_v3_0".equals(tag)) {
          return new ReferralShareAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_single_referral_item_v3 is invalid. Received: " + tag);
      case  57:
        if ("layout/search_v2_recent_search_items_layout_0".equals(tag)) {
          return new RecentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_v2_recent_search_items_layout is invalid. Received: " + tag);
      case  58:
        if ("layout/search_v2_search_item_0".equals(tag)) {
          return new SearchV2ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_v2_search_item is invalid. Received: " + tag);
      // The zero-result search item builds HomeScreenItemBinding, the type without the Impl suffix
      // that case 19 uses.
      case  59:
        if ("layout/search_v2_search_zero_result_item_0".equals(tag)) {
          return new HomeScreenItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_v2_search_zero_result_item is invalid. Received: " + tag);
      case  60:
        if ("layout/search_v2_section_grid_carousel_container_0".equals(tag)) {
          return new RecyclerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_v2_section_grid_carousel_container is invalid. Received: " + tag);
      case  61:
        if ("layout/search_v2_tabs_item_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_v2_tabs_item is invalid. Received: " + tag);
      case  62:
        if ("layout/single_select_options_list_item_0".equals(tag)) {
          return new SingleSelectOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for single_select_options_list_item is invalid. Received: " + tag);
      case  63:
        if ("layout/sticky_carousal_view_0".equals(tag)) {
          return new StickyCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sticky_carousal_view is invalid. Received: " + tag);
      case  64:
        if ("layout/subscription_tiles_template_item_0".equals(tag)) {
          return new SubscriptionTilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_tiles_template_item is invalid. Received: " + tag);
      case  65:
        if ("layout/subscription_tiles_template_view_0".equals(tag)) {
          return new InfoTilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_tiles_template_view is invalid. Received: " + tag);
      case  66:
        if ("layout/uc_essentials_light_service_collection_0".equals(tag)) {
          return new EssentialsPillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uc_essentials_light_service_collection is invalid. Received: " + tag);
      case  67:
        if ("layout/uc_essentials_rich_service_collection_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uc_essentials_rich_service_collection is invalid. Received: " + tag);
      case  68:
        if ("layout/uc_essentials_rich_service_collection_item_0".equals(tag)) {
          return new UcEssentialsSkuCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uc_essentials_rich_service_collection_item is invalid. Received: " + tag);
      // Case 69 is the highest id in use. An id of 70 to 100 would still be routed here and, with
      // no case, would reach the null return below.
      case  69:
        if ("layout/uc_essentials_service_list_0".equals(tag)) {
          return new EssentialsSkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uc_essentials_service_list is invalid. Received: " + tag);
    }
    // Ids 1 to 50 and anything above 69 end here with null.
    return null;
  }

  /**
   * Resolves a binding for a single inflated root view. An unknown layoutId maps to 0, and the
   * method returns null without reading the view, so layouts that belong elsewhere are passed
   * over. For a known layout, a missing tag throws RuntimeException before any switch method runs.
   * The tag is then handed on for the exact string check that picks the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = layoutIdLookup.get(layoutId);
    // The test is > 0 rather than != 0. The table holds only positive values, and 0 is the value
    // SparseIntArray returns on a miss.
    if(internalId > 0) {
      // Only the tag of the view passed in is read. Tags on its child views play no part in
      // choosing the binding.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 per lookup method.
      switch ((internalId - 1) / 50) {
        // Subtracting 1 before dividing keeps each group at 50 ids: 1 to 50 give 0 and 51 to 100
        // give 1. Without it, id 50 would land in group 1, find no case there and come back as
        // null.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Unknown layouts, and internal ids in a group with no branch above, end here with null.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Null or empty input returns null at
   * once. For a layout known to this module, the tag of the first view is checked, and a missing
   * tag throws RuntimeException. The views after the first are not examined, and every path
   * through this method that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check also protects views[0] below, which would throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIdLookup.get(layoutId);
    if(internalId > 0) {
      // As in the single-view method, only the first root view's tag is required. An unknown
      // layoutId skips this check entirely.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id, through LayoutTagMap. A null
   * tag returns 0 before the map is read. An unknown tag also returns 0, so 0 means not a layout
   * of this module both here and in layoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    // A miss leaves tmpVal null. Returning it straight into the int result would unbox null and
    // throw NullPointerException, so the miss is turned into 0 first. Example:
    // "layout/fragment_homescreen_0" gives LayoutRes2.fragment_homescreen, while
    // "layout/fragment_homescreen_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through BrIdNames. Example: 3 gives "item" and 5
   * gives "itemPosition". Ids outside 0 to 7 give null, because SparseArray.get returns null for a
   * missing key, and the null is passed on to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages that this module's bindings depend on, so that they can be
   * consulted as well. Each call builds a new list holding five newly constructed mapper
   * instances. The initial capacity of 5 equals the number of adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
    ) {
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    // The androidx base-adapters mapper comes first; the other four are the DataBinderMapperImpl
    // classes of other packages, added in the order shown.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welbevia.welbevia.payments.DataBinderMapperImpl());
    result.add(new com.welbevia.welbevia.ucshared.DataBinderMapperImpl());
    result.add(new com.braderia.authenticationv2.DataBinderMapperImpl());
    result.add(new com.braderia.uicomponents.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables, read only by convertBrIdToString. The keys form the
   * dense range 0 to 7, which is eight entries and matches the initial capacity passed to the
   * SparseArray.
   */
  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(8);

    static {
      // Id 0 is the entry named "_all". Keys 1 to 7 follow in alphabetical order of name, from
      // "homeScreenBaseAdapter" to "parentPosition".
      namesById.put(0, "_all");
      namesById.put(1, "homeScreenBaseAdapter");
      namesById.put(2, "inviteReferralBaseAdapter");
      namesById.put(3, "item");
      namesById.put(4, "itemCallBack");
      namesById.put(5, "itemPosition");
      namesById.put(6, "managePaymentOptionsBaseAdapter");
      namesById.put(7, "parentPosition");
    }
  }

  /**
   * Maps a tag string to a layout resource id, the inverse of the tag checks in the two switch
   * methods. Each key is the exact string those methods compare against. A HashMap asked for a
   * capacity of 69 gets a table of 128 slots and, at the default load factor of 0.75, a resize
   * threshold of 96, so the 69 entries fit without rehashing.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(69);

    static {
      // Every key keeps the "layout/" prefix and the "_0" suffix used in the switch cases. A tag
      // added here without a matching entry in layoutIdLookup would make getLayoutId return a
      // layout id that getDataBinder then answers with null.
      layoutIdByTag.put("layout/activity_invite_referrals_layout_0", LayoutRes2.activity_invite_referrals_layout);
      layoutIdByTag.put("layout/category_landing_page_bullet_item_0", LayoutRes2.category_landing_page_bullet_item);
      layoutIdByTag.put("layout/category_landing_page_cart_sections_grid_container_0", LayoutRes2.category_landing_page_cart_sections_grid_container);
      layoutIdByTag.put("layout/category_landing_page_cart_sections_grid_item_0", LayoutRes2.category_landing_page_cart_sections_grid_item);
      layoutIdByTag.put("layout/category_landing_page_category_list_item_0", LayoutRes2.category_landing_page_category_list_item);
      layoutIdByTag.put("layout/category_landing_page_first_question_collective_container_0", LayoutRes2.category_landing_page_first_question_collective_container);
      layoutIdByTag.put("layout/category_landing_page_first_question_single_select_container_0", LayoutRes2.category_landing_page_first_question_single_select_container);
      layoutIdByTag.put("layout/category_landing_page_header_stories_0", LayoutRes2.category_landing_page_header_stories);
      layoutIdByTag.put("layout/category_landing_page_list_item_0", LayoutRes2.category_landing_page_list_item);
      layoutIdByTag.put("layout/category_landing_page_media_carousel_container_0", LayoutRes2.category_landing_page_media_carousel_container);
      layoutIdByTag.put("layout/category_landing_page_media_carousel_single_item_0", LayoutRes2.category_landing_page_media_carousel_single_item);
      layoutIdByTag.put("layout/category_landing_page_review_item_0", LayoutRes2.category_landing_page_review_item);
      layoutIdByTag.put("layout/category_landing_page_review_view_more_item_0", LayoutRes2.category_landing_page_review_view_more_item);
      layoutIdByTag.put("layout/cross_selling_scratch_card_dialog_0", LayoutRes2.cross_selling_scratch_card_dialog);
      layoutIdByTag.put("layout/discovery_info_strip_item_body_container_0", LayoutRes2.discovery_info_strip_item_body_container);
      layoutIdByTag.put("layout/discovery_offer_item_body_container_0", LayoutRes2.discovery_offer_item_body_container);
      layoutIdByTag.put("layout/fragment_homescreen_0", LayoutRes2.fragment_homescreen);
      layoutIdByTag.put("layout/homescreen_carousel_item_body_container_0", LayoutRes2.homescreen_carousel_item_body_container);
      layoutIdByTag.put("layout/homescreen_carousel_template_item_0", LayoutRes2.homescreen_carousel_template_item);
      layoutIdByTag.put("layout/homescreen_category_collection_template_item_0", LayoutRes2.homescreen_category_collection_template_item);
      layoutIdByTag.put("layout/homescreen_category_exposed_grid_items_body_container_0", LayoutRes2.homescreen_category_exposed_grid_items_body_container);
      layoutIdByTag.put("layout/homescreen_category_exposed_template_item_0", LayoutRes2.homescreen_category_exposed_template_item);
      layoutIdByTag.put("layout/homescreen_grid_template_item_0", LayoutRes2.homescreen_grid_template_item);
      layoutIdByTag.put("layout/homescreen_image_item_body_container_0", LayoutRes2.homescreen_image_item_body_container);
      layoutIdByTag.put("layout/homescreen_item_divider_container_0", LayoutRes2.homescreen_item_divider_container);
      layoutIdByTag.put("layout/homescreen_item_footer_container_0", LayoutRes2.homescreen_item_footer_container);
      layoutIdByTag.put("layout/homescreen_item_header_image_subtitle_icon_container_0", LayoutRes2.homescreen_item_header_image_subtitle_icon_container);
      layoutIdByTag.put("layout/homescreen_item_header_image_title_subtitle_container_0", LayoutRes2.homescreen_item_header_image_title_subtitle_container);
      layoutIdByTag.put("layout/homescreen_item_header_title_subtitle_block_container_0", LayoutRes2.homescreen_item_header_title_subtitle_block_container);
      layoutIdByTag.put("layout/homescreen_item_header_title_subtitle_container_0", LayoutRes2.homescreen_item_header_title_subtitle_container);
      layoutIdByTag.put("layout/homescreen_item_header_title_subtitle_cta_container_0", LayoutRes2.homescreen_item_header_title_subtitle_cta_container);
      layoutIdByTag.put("layout/homescreen_item_space_container_0", LayoutRes2.homescreen_item_space_container);
      layoutIdByTag.put("layout/homescreen_old_subscription_item_body_container_0", LayoutRes2.homescreen_old_subscription_item_body_container);
      layoutIdByTag.put("layout/homescreen_old_subscription_item_cta_0", LayoutRes2.homescreen_old_subscription_item_cta);
      layoutIdByTag.put("layout/homescreen_old_subscription_item_desc_0", LayoutRes2.homescreen_old_subscription_item_desc);
      layoutIdByTag.put("layout/homescreen_old_subscription_item_image_0", LayoutRes2.homescreen_old_subscription_item_image);
      layoutIdByTag.put("layout/homescreen_old_subscription_item_title_0", LayoutRes2.homescreen_old_subscription_item_title);
      layoutIdByTag.put("layout/homescreen_old_subscription_plan_details_0", LayoutRes2.homescreen_old_subscription_plan_details);
      layoutIdByTag.put("layout/homescreen_rebook_professional_item_body_container_0", LayoutRes2.homescreen_rebook_professional_item_body_container);
      layoutIdByTag.put("layout/homescreen_rebook_professional_template_item_0", LayoutRes2.homescreen_rebook_professional_template_item);
      layoutIdByTag.put("layout/homescreen_request_info_item_0", LayoutRes2.homescreen_request_info_item);
      layoutIdByTag.put("layout/homescreen_request_info_item_body_container_0", LayoutRes2.homescreen_request_info_item_body_container);
      layoutIdByTag.put("layout/homescreen_spotlight_image_template_item_0", LayoutRes2.homescreen_spotlight_image_template_item);
      layoutIdByTag.put("layout/homescreen_spotlight_imagelist_item_body_container_0", LayoutRes2.homescreen_spotlight_imagelist_item_body_container);
      layoutIdByTag.put("layout/homescreen_spotlight_imageonly_item_0", LayoutRes2.homescreen_spotlight_imageonly_item);
      layoutIdByTag.put("layout/homescreen_spotlight_sku_template_item_0", LayoutRes2.homescreen_spotlight_sku_template_item);
      layoutIdByTag.put("layout/homescreen_strip_item_body_container_0", LayoutRes2.homescreen_strip_item_body_container);
      layoutIdByTag.put("layout/homescreen_subscription_carousal_item_0", LayoutRes2.homescreen_subscription_carousal_item);
      layoutIdByTag.put("layout/homescreen_subscription_view_0", LayoutRes2.homescreen_subscription_view);
      // The entries from here on correspond to internal ids 50 to 69. The split into two switch
      // methods does not apply to this map, which holds all 69 tags in one table.
      layoutIdByTag.put("layout/layout_referral_contact_share_item_0", LayoutRes2.layout_referral_contact_share_item);
      layoutIdByTag.put("layout/layout_referral_footer_0", LayoutRes2.layout_referral_footer);
      layoutIdByTag.put("layout/layout_referral_header_0", LayoutRes2.layout_referral_header);
      layoutIdByTag.put("layout/layout_referral_help_section_0", LayoutRes2.layout_referral_help_section);
      layoutIdByTag.put("layout/layout_referral_info_section_0", LayoutRes2.layout_referral_info_section);
      layoutIdByTag.put("layout/layout_referral_scretch_cards_0", LayoutRes2.layout_referral_scretch_cards);
      layoutIdByTag.put("layout/layout_referral_single_referral_item_v3_0", LayoutRes2.layout_referral_single_referral_item_v3);
      layoutIdByTag.put("layout/search_v2_recent_search_items_layout_0", LayoutRes2.search_v2_recent_search_items_layout);
      layoutIdByTag.put("layout/search_v2_search_item_0", LayoutRes2.search_v2_search_item);
      layoutIdByTag.put("layout/search_v2_search_zero_result_item_0", LayoutRes2.search_v2_search_zero_result_item);
      layoutIdByTag.put("layout/search_v2_section_grid_carousel_container_0", LayoutRes2.search_v2_section_grid_carousel_container);
      layoutIdByTag.put("layout/search_v2_tabs_item_0", LayoutRes2.search_v2_tabs_item);
      layoutIdByTag.put("layout/single_select_options_list_item_0", LayoutRes2.single_select_options_list_item);
      layoutIdByTag.put("layout/sticky_carousal_view_0", LayoutRes2.sticky_carousal_view);
      layoutIdByTag.put("layout/subscription_tiles_template_item_0", LayoutRes2.subscription_tiles_template_item);
      layoutIdByTag.put("layout/subscription_tiles_template_view_0", LayoutRes2.subscription_tiles_template_view);
      layoutIdByTag.put("layout/uc_essentials_light_service_collection_0", LayoutRes2.uc_essentials_light_service_collection);
      layoutIdByTag.put("layout/uc_essentials_rich_service_collection_0", LayoutRes2.uc_essentials_rich_service_collection);
      layoutIdByTag.put("layout/uc_essentials_rich_service_collection_item_0", LayoutRes2.uc_essentials_rich_service_collection_item);
      // Last of the 69 entries, matching internal id 69 in layoutIdLookup and case 69 in
      // internalGetViewDataBinding1.
      layoutIdByTag.put("layout/uc_essentials_service_list_0", LayoutRes2.uc_essentials_service_list);
    }
  }
}
