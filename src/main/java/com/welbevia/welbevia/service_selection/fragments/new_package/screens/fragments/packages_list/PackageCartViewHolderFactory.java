/*
 * Turns RecyclerView view types into package cart view holders. createHolder maps each type number
 * to a layout and holder class. Types 14 to 22 go through createServiceItemHolder, which builds a
 * media layout with createMediaView, then has addServiceBody inflate a body into that layout's
 * body container. Every ServiceItemViewHolder it creates shares the factory's single Handler and
 * its pendingRunnables map, alongside the PackageFormHost and PlaybackStateListener given to the
 * constructor.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder;
import com.welbevia.checkoutcart.market_impl.recycler_view_market.RecyclerItemFactory;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.PackageCartEmptyHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.PackageCartItemHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.PackageSectionHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.PackageTweakViewHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.PackageTweakableViewHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.ServiceItemViewHolder;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.VideoPackageViewHolder;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem.ServiceItemSubtype;
import com.welbevia.welbevia.ucshared.models.create_request.MediaType;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.widgetstore.video.PlaybackStateListener;

import java.util.HashMap;

public class PackageCartViewHolderFactory extends RecyclerItemFactory<PackageCartBaseItem, NewPackageItemModel> {

    public boolean compact;
    public PackageFormHost itemHelper;
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the factory, so the
     * factory must be created on a looper thread.
     */
    public Handler handler = new Handler();
    /**
     * This one map is passed to every ServiceItemViewHolder, so the runnables of all service rows
     * are kept in one place, keyed by view.
     */
    public HashMap<View, Runnable> pendingRunnables = new HashMap<>();
    public PlaybackStateListener videoHelper;


    public PackageCartViewHolderFactory(PackageFormHost itemHelper, boolean isCompact, PlaybackStateListener videoHelper) {
        this.itemHelper = itemHelper;
        this.compact = isCompact;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        this.videoHelper = videoHelper;
    }


    /**
     * The switch on the enum throws for a null subtype. root must contain
     * service_item_body_container, or addView fails on null.
     */
    public final View addServiceBody(ServiceItemSubtype subtype,Context context, ViewGroup root) {
        View serviceItemBody = LayoutInflater
            .from(context)
            .inflate(ServiceSelectionLayouts.service_item_default_body, root, false);
        // Only TWEAKABLE swaps in the tweak body. DEFAULT, SELECTABLE and any other subtype keep
        // the default body inflated above.
        switch (subtype) {
            case TWEAKABLE:
                serviceItemBody = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.service_item_tweak_body, root, false);
                break;
        }
        ViewGroup container = root.findViewById(ViewIds.service_item_body_container);
        container.addView(serviceItemBody);
        // The media root is returned, not the body, so the holder receives the whole row.
        return root;
    }

    public final View createMediaView(MediaType type, ServiceItemSubtype subtype, Context context, ViewGroup root) {
        View serviceMedia;
        // A null type throws in the switch.
        switch (type){

            case MEDIA_HERO:
                serviceMedia = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.service_item_hero_media_layout, root, false);
                break;
            case MEDIA_THUMB:
                serviceMedia = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.service_item_thumb_media_layout, root, false);
                break;
            case MEDIA_CAROUSEL:
                serviceMedia = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.service_item_carousel_media_layout, root, false);
                break;
            // Any media type without its own case falls back to the thumb layout.
            default:
                serviceMedia = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.service_item_thumb_media_layout, root, false);
                break;
        }
        // The cast requires every media layout's root to be a ViewGroup that holds the body
        // container.
        return addServiceBody(subtype,context, (ViewGroup) serviceMedia);
    }

    @Override
    public CartViewHolder<PackageCartBaseItem, NewPackageItemModel> createHolder(@NonNull Context context,
        @NonNull ViewGroup parent, int viewType) {

        CartViewHolder<PackageCartBaseItem, NewPackageItemModel> cartViewHolder;
        // Inflating with attachToRoot false takes layout params from parent but leaves attaching
        // to the RecyclerView.
        switch (viewType) {
            case 0:
                View section = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.layout_package_section_header_item, parent, false);
                cartViewHolder = new PackageSectionHolder(section);
                break;
            case 1:
                View item = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.layout_package_marketing_icon_item, parent, false);
                cartViewHolder = new PackageCartItemHolder(item, itemHelper);
                break;
            case 11:
                View tweakableItem = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.layout_package_tweak_item, parent, false);
                cartViewHolder = new PackageTweakableViewHolder(tweakableItem, itemHelper);
                break;
            case 12:
                View v2CheckoutItem = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.layout_default_v2_cart_item, parent, false);
                cartViewHolder = new PackageTweakViewHolder(v2CheckoutItem, itemHelper);
                break;
            case 13:
                View richMediaView = LayoutInflater
                    .from(context)
                    .inflate(ServiceSelectionLayouts.layout_rich_content_cart_item, parent, false);
                cartViewHolder = new VideoPackageViewHolder(richMediaView, itemHelper, videoHelper);
                break;
            // Type 10 is built in code rather than inflated.
            case 10:
                // Full-width spacer row with a fixed height from CodeUtil.dpToPx(48).
                View blankView = new View(context);
                blankView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CodeUtil.dpToPx(48)));
                cartViewHolder = new PackageCartEmptyHolder(blankView);
                break;
            case 14:
                // Types 14, 15 and 16 give thumb, hero and carousel media with the DEFAULT body;
                // 17, 18 and 19 give the same with TWEAKABLE; 20, 21 and 22 with SELECTABLE. For
                // example, 18 yields the hero media layout with the tweak body.
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_THUMB, ServiceItemSubtype.DEFAULT);
                break;
            case 15:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_HERO, ServiceItemSubtype.DEFAULT);
                break;
            case 16:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_CAROUSEL, ServiceItemSubtype.DEFAULT);
                break;
            case 18:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_HERO, ServiceItemSubtype.TWEAKABLE);
                break;
            case 17:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_THUMB, ServiceItemSubtype.TWEAKABLE);
                break;
            case 19:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_CAROUSEL, ServiceItemSubtype.TWEAKABLE);
                break;
            case 20:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_THUMB, ServiceItemSubtype.SELECTABLE);
                break;
            case 21:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_HERO, ServiceItemSubtype.SELECTABLE);
                break;
            case 22:
                cartViewHolder = createServiceItemHolder(context,parent,viewType,MediaType.MEDIA_CAROUSEL, ServiceItemSubtype.SELECTABLE);
                break;
            default:
                // An unknown type gets an empty holder around a bare View with no layout params,
                // so no exception escapes here.
                cartViewHolder = new PackageCartEmptyHolder(new View(context));
                break;
        }
        return cartViewHolder;

    }


    public final CartViewHolder<PackageCartBaseItem, NewPackageItemModel> createServiceItemHolder(
        Context context,
        ViewGroup parent,
        int viewType,
        MediaType type, ServiceItemSubtype subtype) {
        View bundle = createMediaView(type, subtype,context,  parent);
        // viewType is passed on so the shared ServiceItemViewHolder class receives the row's type
        // number.
        return new ServiceItemViewHolder(bundle, itemHelper,videoHelper,viewType, handler, pendingRunnables);
    }

}
