/*
 * Shows a horizontal carousel in which the first item is also drawn as a fixed view in a separate
 * bottom container. bind() inflates and binds that first item into bottomContainer through the
 * view holder factory, gives the container a fixed width and hands the whole list to a
 * StickyItemsAdapter on a horizontal RecyclerView. As the list scrolls, the fixed view fades out,
 * and the click listener is told whenever the last fully visible position changes. Touches over
 * list children tagged "STICKY_VIEW_CAROUSAL" are also passed to the bottom container, while the
 * RecyclerView still gets them for scrolling.
 */
package com.welbevia.welbevia.core.homescreen.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.databinding.ContainerRecyclerBinding
import com.welbevia.welbevia.core.homescreen.HomescreenItemViewHolderFactory
import com.welbevia.welbevia.core.homescreen.StickyCarousalItemClickListener
import com.welbevia.welbevia.core.homescreen.adapters.StickyItemsAdapter
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.StickyCarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionStickyItem
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import kotlin.math.max

class StickyCarouselViewHolder(binding: ContainerRecyclerBinding) :
    DataBindingViewHolder<HomeScreenListItem>(binding) {

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        parentPosition: Int,
        childPosition: Int
    ) {
        super.bind(item, baseItemClickHandler, parentPosition, childPosition)
        // These casts are unchecked, so binding any other item, binding or handler type throws
        // ClassCastException.
        val stickyCarouselItem = item as StickyCarouselItem
        val stickyCarouselBinding = binding as ContainerRecyclerBinding
        val stickyCarouselItemClickListener = baseItemClickHandler as StickyCarousalItemClickListener

        //Add the first element to sticky view
        val bottomContainer = stickyCarouselBinding.bottomContainer
        bottomContainer.run {
            // itemList must hold at least one item, because index 0 throws on an empty list; the
            // pinned copy is bound with child position 0.
            addCarouselItem(
                this,
                stickyCarouselItem.itemList[0],
                baseItemClickHandler,
                parentPosition
            )
        }
        // itemWidth is in dp and becomes pixels here; the same pixel width is passed to
        // StickyItemsAdapter.
        val width = AppUtil.dpToPx(itemWidth)
        val layoutParams = FrameLayout.LayoutParams(width, Int.MIN_VALUE)
        stickyCarouselBinding.bottomContainer.layoutParams = layoutParams


        val stickyCarouselAdapter = StickyItemsAdapter(baseItemClickHandler, parentPosition, width)
        stickyCarouselBinding.recyclerView.apply {
            adapter = stickyCarouselAdapter
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        stickyCarouselAdapter.submitList(stickyCarouselItem.itemList)

        // The listener captures this value and keeps the last reported position in it, so an event
        // fires only when the position changes; it starts at 0, and position 0 is never reported.
        var currentScrollPosition = 0
        stickyCarouselBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is RecyclerView.NO_POSITION (-1) when no item is fully visible, and the
                // check below drops that case.
                val position =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val subscriberAnimationDetails =
                    stickyCarouselItem.bodyData.getSubscriberAnimationDetails()
                // Only positions 1 through the number of subscriber animation details pass; with 3
                // details, positions 1, 2 and 3 are reported and 4 is ignored.
                if (position < 1 || position > subscriberAnimationDetails.size) {
                    //Ignore the zeroth position view
                    return
                }

                if (position != currentScrollPosition) {
                    currentScrollPosition = position
                    // The reported item is the one just before the last fully visible one;
                    // tracking data and analytics are sent only when that item is a
                    // SubscriptionStickyItem, and are null otherwise.
                    stickyCarouselItemClickListener.onScrollChangedEvent(
                        stickyCarouselItem.itemList[position - 1].itemType,
                        (stickyCarouselItem.itemList[position - 1] as? SubscriptionStickyItem)?.bodyDataItem?.trackingData,
                        (stickyCarouselItem.itemList[position - 1] as? SubscriptionStickyItem)?.bodyDataItem?.analytics,
                        adapterPosition,
                        position
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Inside run, this is the horizontal scroll offset in pixels, measured from the
                // start of the list.
                stickyCarouselBinding.recyclerView.computeHorizontalScrollOffset()
                    .run {
                        // The fade runs over two thirds of the container width; with a 660 px
                        // container, maxContainerOffset is 440, an offset of 110 gives alpha (440
                        // - 110) / 440 = 0.75, and 440 or more gives 0.
                        val maxContainerOffset = (stickyCarouselBinding.bottomContainer.width * 2 / 3)
                        // Before layout the width is 0, and this guard avoids dividing by zero.
                        if (maxContainerOffset > 0) {
                            val alpha =
                                max(0f, 1f * (maxContainerOffset - this) / maxContainerOffset)
                            stickyCarouselBinding.bottomContainer.alpha = alpha
                            if (alpha == 0f) {
                                // INVISIBLE hides the fully faded view but keeps its space in the
                                // layout.
                                stickyCarouselBinding.bottomContainer.visibility = View.INVISIBLE
                            } else {
                                stickyCarouselBinding.bottomContainer.visibility = View.VISIBLE
                            }
                        }
                    }
            }
        })

        // The interceptor never claims the gesture, so the RecyclerView goes on scrolling while
        // the bottom container gets a copy of each matching event.
        stickyCarouselBinding.recyclerView.addOnItemTouchListener(
            StickyTouchInterceptor(
                object : StickyTouchListener {
                    override fun onTouch(event: MotionEvent) {
                        stickyCarouselBinding.bottomContainer.dispatchTouchEvent(event)
                    }
                }))

        val gradientBackgroundData = stickyCarouselItem.bodyData.getGradientBackgroundData()
        // The gradient uses the first and last colour entries across the full screen width; with
        // one entry both ends are the same, and a null or empty list leaves the top container
        // untouched.
        if (AppUtil.isListNotEmpty(gradientBackgroundData)) {
            AppUtil.applyGradientBackground(
                stickyCarouselBinding.topContainer,
                AppUtil.getScreenWidth(itemView.context),
                gradientBackgroundData?.get(0),
                gradientBackgroundData?.get(gradientBackgroundData.size - 1)
            )
        }
    }

    /**
     * Receives touch events that fall on the tagged sticky slot in the list.
     */
    interface StickyTouchListener {
        fun onTouch(event: MotionEvent)
    }

    class StickyTouchInterceptor(private val clickListener: StickyTouchListener) :
        RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // This is null where no child lies under the touch, and then nothing is forwarded.
            val childView = rv.findChildViewUnder(e.x, e.y)

            (childView?.tag as? String)
                ?.run {
                    // Only a String tag equal to this value causes forwarding; other tags and
                    // untagged views are ignored.
                    if (equals("STICKY_VIEW_CAROUSAL")) {
                        clickListener.onTouch(e)
                    }
                }

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    /**
     * Creates a view holder for the item's layout through the factory, binds it and appends its
     * itemView to holderView; existing children of holderView are not removed first.
     */
    private fun addCarouselItem(
        holderView: ViewGroup,
        firstElement: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        parentPosition: Int
    ) {
        HomescreenItemViewHolderFactory.createViewHolder(
            holderView,
            HomescreenItemViewHolderFactory.getLayoutIdForItem(firstElement)
        ).run {
            bind(firstElement, baseItemClickHandler, parentPosition, 0)
            holderView.addView(itemView)
        }
    }

    private val itemWidth = 220
}
