/*
 * Turns a flat list of HomeScreenListItem rows into bound views. HomescreenItemViewHolderFactory
 * maps each item to a layout id, which serves as the view type, and builds the matching holder
 * from that id. onBindViewHolder first pushes the shared click handler into every binding variable
 * the layouts may use, then calls the holder's bind, so a holder that sets the same variable again
 * overrides it. Holders extending InnerListViewHolder create a fresh inner adapter on every bind
 * and pass parentPosition down, so taps inside an inner list report their outer template.
 * HomeScreenBaseDiffCallBack decides which rows submitList rebinds.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.view.ViewGroup
import app.customer.modules.core.discovery.DiscoveryItemFactory
import app.customer.modules.core.discovery.ui.items.RecentSearchesViewItem
import app.customer.modules.core.search.RecentSearchListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.databinding.AbstractHomeScreenCarouselBinding
import com.welbevia.welbevia.core.databinding.AbstractStoryCardBinding
import com.welbevia.welbevia.core.databinding.CategoryLandingBaseBinding
import com.welbevia.welbevia.core.databinding.HeaderBlockBinding
import com.welbevia.welbevia.core.databinding.HomeCardBinding2
import com.welbevia.welbevia.core.databinding.HomeCardItemBindingBase
import com.welbevia.welbevia.core.databinding.HomeScreenCategoryBaseBinding
import com.welbevia.welbevia.core.databinding.HomescreenSectionBinding
import com.welbevia.welbevia.core.databinding.ProviderCardBinding
import com.welbevia.welbevia.core.databinding.RecentSearchBinding
import com.welbevia.welbevia.core.databinding.RecyclerBinding
import com.welbevia.welbevia.core.databinding.RecyclerListBinding
import com.welbevia.welbevia.core.databinding.RecyclerListBinding2
import com.welbevia.welbevia.core.databinding.RecyclerListBinding3
import com.welbevia.welbevia.core.databinding.SectionListBinding
import com.welbevia.welbevia.core.databinding.SingleViewBinding
import com.welbevia.welbevia.core.homescreen.HomescreenItemViewHolderFactory
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RebookingProfessionalItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RequestInfoItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RichServiceCollectionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ServiceListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SpotlightImageListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesItem
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageHeaderStoriesViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CollectiveQuestionViewHolder
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

/**
 * The discovery page list (home feed, category page): one row per template item; the view type is
 * the item's layout and the holder comes from HomescreenItemViewHolderFactory. Each row is bound
 * with its template's position (parentPosition) and its own position.
 */
class DiscoveryBaseItemsAdapter(
    private val baseItemClickHandler: BaseItemClickHandler,
    private val headerStoriesCallback: CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback? = null,
    private val collectionQuestionListener: CollectiveQuestionViewHolder.CollectiveQuestionListener? = null
) : DataBindingListAdapter<HomeScreenListItem>(HomeScreenBaseDiffCallBack()) {

    /**
     * The layout id is the view type, so items of different classes that map to the same layout
     * share recycled holders.
     */
    override fun getItemViewType(position: Int): Int =
        HomescreenItemViewHolderFactory.getLayoutIdForItem(getItem(position))

    /**
     * viewType here is the layout id returned above. The adapter itself and the optional callbacks
     * are passed on as given, including null when the caller left them out.
     */
    override fun getViewHolderByItemViewType(parent: ViewGroup, viewType: Int): DataBindingViewHolder<HomeScreenListItem> =
        HomescreenItemViewHolderFactory.createViewHolder(parent, viewType, this, headerStoriesCallback, collectionQuestionListener)

    override fun onBindViewHolder(holder: DataBindingViewHolder<HomeScreenListItem>, position: Int) {
        val item = getItem(position)
        // The rows' bindings read the page's click handler as their "listener" variable (the strip as "callback",
        // reviews' view more as "handler", the pills as "clickHandler", the footer as "homeScreenActions")
        for (id in intArrayOf(BR.listener, BR.callback, BR.handler, BR.clickHandler, BR.homeScreenActions)) holder.binding.setVariable(id, baseItemClickHandler)
        // on the generic holder, the title header reads its item as "data" and the footer as "model"
        if (holder.javaClass == DataBindingViewHolder::class.java) { holder.binding.setVariable(BR.data, item); holder.binding.setVariable(BR.model, item) }
        // Runs after the shared variables are set, so a holder's own setVariable calls overwrite
        // them. setVariable returns false for a variable that a layout does not declare, which is
        // why the loop can offer all five ids to every binding. parentPosition comes from the
        // item, and position is the row's adapter position.
        holder.bind(item, baseItemClickHandler, item.parentPosition, position)
    }

    /**
     * The empty body means nothing runs when a row is attached; the superclass implementation is
     * never called.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<HomeScreenListItem>) {}

    /** Items are the same when kind, template and id match; contents when they are equal. */
    class HomeScreenBaseDiffCallBack : DiffUtil.ItemCallback<HomeScreenListItem>() {
        /**
         * Two rows count as the same only if all four checks match. For example, equal ids under
         * different parentPosition values are treated as separate rows, so a change in the
         * template moves a row instead of rebinding it.
         */
        override fun areItemsTheSame(oldItem: HomeScreenListItem, newItem: HomeScreenListItem): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.parentPosition == newItem.parentPosition &&
                oldItem.id == newItem.id && oldItem.flatItemIndex == newItem.flatItemIndex

        /**
         * Relies on the item's equals. A change that equals detects rebinds the row in place.
         */
        override fun areContentsTheSame(oldItem: HomeScreenListItem, newItem: HomeScreenListItem): Boolean = oldItem == newItem
    }

    /** A row that lists its template's entries in an inner list. */
    abstract class InnerListViewHolder(binding: androidx.databinding.ViewDataBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        /**
         * Installs the horizontal manager only when the list has none, so rebinding a recycled row
         * keeps its existing manager.
         */
        fun RecyclerView.horizontal() {
            if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    class CategoryExposedGridViewHolder(binding: HomeScreenCategoryBaseBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            // The cast assumes the factory maps this layout only to CategoryExposedGridItem; any
            // other item throws ClassCastException.
            val grid = item as CategoryExposedGridItem
            binding.setVariable(BR.c, grid)
            val list = (binding as HomeScreenCategoryBaseBinding).homeScreenCategoryExposedItemList
            // A missing column count falls back to 3, and values below 1 are raised to 1 (0
            // becomes 1). Unlike horizontal(), a new GridLayoutManager is set on every bind.
            list.layoutManager = GridLayoutManager(list.context, (grid.bodyData.noOfColumns ?: 3).coerceAtLeast(1))
            // The inner adapter receives the template position so its item taps report which grid
            // they came from.
            list.adapter = HomeScreenCategoryExposedItemsAdapter(baseItemClickHandler, parentPosition).apply { submitList(grid.bodyDataItems) }
            // Applies the new value of c at once, before the rows are drawn.
            binding.executePendingBindings()
        }
    }

    class CarouselViewHolder(binding: AbstractHomeScreenCarouselBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val carousel = item as CarouselItem
            val b = binding as AbstractHomeScreenCarouselBinding
            // The first argument is the handler; the last one turns auto-scroll on only when the
            // config asks for it and there is at least one entry. For example, autoScroll=true
            // with 0 entries passes false. The entry count is passed separately.
            b.recyclerView.horizontal()
            // An auto-scrolling carousel cycles through its entries; the indicator shows when configured.
            b.recyclerView.adapter = HomeScreenCarouselItemsAdapter(baseItemClickHandler, carousel.bodyDataItems.size, parentPosition, carousel.config.autoScroll && carousel.bodyDataItems.isNotEmpty())
                .apply { submitList(carousel.bodyDataItems) }
            // With showIndicator off the indicator is set to GONE and not attached to the list.
            b.pagerIndicator.visibility = if (carousel.config.showIndicator) android.view.View.VISIBLE else android.view.View.GONE
            if (carousel.config.showIndicator) b.pagerIndicator.attachToRecyclerView(b.recyclerView)
        }
    }

    class SpotlightViewHolder(binding: RecyclerBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val b = binding as RecyclerBinding
            b.recyclerView.horizontal()
            // Same pattern as the other inner lists, with spotlight images as the entries.
            b.recyclerView.adapter = HomeScreenSpotlightImageListAdapter(baseItemClickHandler, parentPosition)
                .apply { submitList((item as SpotlightImageListItem).bodyDataItems) }
        }
    }

    class RebookProfessionalViewHolder(binding: SectionListBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            // model has to be set before executePendingBindings below so the section header
            // reflects this item on the same frame.
            binding.setVariable(BR.model, item)
            val b = binding as SectionListBinding
            b.recycler.horizontal()
            b.recycler.adapter = HomeScreenRebookProfessionalItemsAdapter(baseItemClickHandler, parentPosition)
                .apply { submitList((item as RebookingProfessionalItem).bodyDataItems) }
            binding.executePendingBindings()
        }
    }

    class OldSubscriptionViewHolder(binding: RecyclerListBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val b = binding as RecyclerListBinding
            // Uses OldSubscriptionLayoutManager instead of horizontal(), and sets it only on the
            // first bind.
            if (b.recyclerView.layoutManager == null) b.recyclerView.layoutManager = OldSubscriptionLayoutManager(b.recyclerView.context)
            b.recyclerView.adapter = HomeScreeOldSubscriptionItemsAdapter(baseItemClickHandler, parentPosition)
                .apply { submitList((item as OldSubscriptionItem).homeScreenOldSubscriptionItemsList) }
        }
    }

    /**
     * Extends the plain holder because it shows one card with no inner list.
     */
    class SubscriptionViewHolder(binding: ProviderCardBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            binding.setVariable(BR.listener, baseItemClickHandler)
            // The card's itemIndex is the template position here, whereas ImageViewHolder uses the
            // item's own itemPosition.
            binding.setVariable(BR.itemIndex, parentPosition)
            // Both variables are set before the base bind runs.
            super.bind(item as SubscriptionItem, baseItemClickHandler, parentPosition, itemPosition)
        }
    }

    class SubscriptionTilesViewHolder(binding: HomescreenSectionBinding) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val b = binding as HomescreenSectionBinding
            b.recyclerView.horizontal()
            // The entries come from bodyDataItem.tiles rather than a bodyDataItems list.
            b.recyclerView.adapter = SubscriptionTilesAdapter(baseItemClickHandler, parentPosition)
                .apply { submitList((item as SubscriptionTilesItem).bodyDataItem.tiles) }
        }
    }

    /**
     * Has no bind override, so it relies on the base bind and the shared variables set by the
     * adapter.
     */
    class DividerViewHolder(binding: SingleViewBinding) : DataBindingViewHolder<HomeScreenListItem>(binding)

    /** The recent searches: each row opens its stored tap action again; "clear" asks the screen to clear them. */
    class RecentSearchesViewHolder(binding: RecentSearchBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        /**
         * Does not call super.bind; everything this row shows is built here.
         */
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            val b = binding as RecentSearchBinding
            b.secondaryText.setText(com.welbevia.welbevia.core.R.string.recent_searches)
            b.primaryText.setText(com.welbevia.welbevia.core.R.string.clear_all)
            // The clear action runs only when the page's handler also implements
            // RecentSearchListener; otherwise the tap does nothing.
            b.primaryText.setOnClickListener { (baseItemClickHandler as? RecentSearchListener)?.onClearRecentSearchesClicked() }
            // Clears the container first, so a recycled row does not keep the entries of its
            // previous bind.
            b.container.removeAllViews()
            (item as RecentSearchesViewItem).recentSearches.forEachIndexed { i, search ->
                b.container.addView(com.welbevia.welbevia.widgetstore.uc_font.UCTextView(b.container.context).apply {
                    text = search.title
                    // The tap is forwarded only when the handler is a DiscoveryItemFactory whose
                    // clickHandler is non-null. The call includes the template position and the
                    // entry index, so tapping the third search sends i = 2.
                    setOnClickListener { (baseItemClickHandler as? DiscoveryItemFactory)?.clickHandler
                        ?.onSearchV2RecentSearchItemClick(it, search.tapAction, search.analytics, parentPosition, i) }
                })
            }
        }
    }

    class HeaderTitleSubtitleBlockViewHolder(binding: HeaderBlockBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            // data and listener are set before the base bind so its pending bindings see them.
            binding.setVariable(BR.data, item as HeaderItem)
            binding.setVariable(BR.listener, baseItemClickHandler)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
        }
    }

    class RequestInfoViewHolder(binding: RecyclerListBinding3) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            // Sets data first. The cast on this line also smart-casts item, which is what allows
            // item.bodyDataItems below.
            binding.setVariable(BR.data, item as RequestInfoItem)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val b = binding as RecyclerListBinding3
            b.list.horizontal()
            // Each entry of the request info block is shown in the horizontal inner list.
            b.list.adapter = HomeScreenRequestInfoItemsAdapter(baseItemClickHandler, parentPosition).apply { submitList(item.bodyDataItems) }
        }
    }

    class ImageViewHolder(binding: HomeCardBinding2) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            binding.setVariable(BR.listener, baseItemClickHandler)
            // itemIndex is the item's own itemPosition, not the adapter position.
            binding.setVariable(BR.itemIndex, (item as ImageItem).itemPosition)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
        }
    }

    class TitleSubtitleCtaViewHolder(binding: AbstractStoryCardBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            (item as? com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleCtaData)?.let { binding.setVariable(BR.c, it) }
            // The handler goes to d, the template position to e, and the adapter position to f.
            binding.setVariable(BR.d, baseItemClickHandler)
            binding.setVariable(BR.e, parentPosition)
            binding.setVariable(BR.f, itemPosition)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
        }
    }

    class ServiceListViewHolder(binding: HomeCardItemBindingBase) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            binding.setVariable(BR.listener, baseItemClickHandler)
            // position is the template position and index is the item's own itemPosition, so two
            // cards in the same template share position and differ by index.
            binding.setVariable(BR.position, parentPosition)
            binding.setVariable(BR.index, (item as ServiceListItem).itemPosition)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
        }
    }

    class RichServiceCollectionViewHolder(binding: RecyclerListBinding2) : InnerListViewHolder(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
            val b = binding as RecyclerListBinding2
            b.recyclerView.horizontal()
            // The entries come from itemList rather than bodyDataItems.
            b.recyclerView.adapter = UcEssentialsRichServiceCollectionAdapter(baseItemClickHandler, parentPosition)
                .apply { submitList((item as RichServiceCollectionItem).itemList) }
        }
    }

    class OfferItemViewHolder(binding: CategoryLandingBaseBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {
        override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
            binding.setVariable(BR.listener, baseItemClickHandler)
            binding.setVariable(BR.position, parentPosition)
            // Uses the same position and index scheme as ServiceListViewHolder, reading index from
            // the OfferItem.
            binding.setVariable(BR.index, (item as OfferItem).itemPosition)
            super.bind(item, baseItemClickHandler, parentPosition, itemPosition)
        }
    }
}
