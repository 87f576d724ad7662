/*
 * Shows a row of photo cards with a zero-width spacer view always at adapter position 0, and falls
 * back to a fixed number of coloured placeholder cards while no photos are present. The backing
 * list mirrors that layout by holding an empty PhotoEntity at index 0 ahead of the real photos.
 * updateImages() diffs the old and new lists and dispatches the changes. onBindViewHolder() then
 * reads photos from the backing list at the same position. Each bound card gets margins by
 * position and a cycling background colour, and every card tap calls the single click callback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.image_carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.widgetstore.CachedImageView

// Number of placeholder items shown while there are no images
const val DUMMY_COUNT = 5

class ImageCarouselAdapter(private val context: Context,
                           images: List<PhotoEntity>,
                           val imageClickListener: () -> Unit)
    : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    /**
     * Index 0 holds an empty header entry, so a size of 1 means no real photos are present; init
     * fills it, so the !! reads below hold.
     */
    private var dummyHeaderList: ArrayList<PhotoEntity>? = null

    /**
     * Picked by position modulo 3: position 1 gets very_light_blue, 2 very_light_yellow, 3
     * very_light_pink.
     */
    private val colorArray = intArrayOf(ColorResources.very_light_pink,
        ColorResources.very_light_blue,
        ColorResources.very_light_yellow)

    init {
        dummyHeaderList = ArrayList(images)
        // Position 0 is reserved for the zero-width header view
        dummyHeaderList?.add(0, PhotoEntity())
    }

    override fun getItemCount(): Int {
        // With 3 photos the list has 4 entries, giving 4 items (spacer plus 3 cards); with none
        // the size is 1, giving DUMMY_COUNT items: the spacer and 4 placeholders.
        return if (dummyHeaderList!!.size > 1) dummyHeaderList!!.size else DUMMY_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder depends on these values: 0 builds the spacer, anything else inflates
        // a card.
        return if (position == 0) 0 else 1
    }

    fun updateImages(newImages: List<PhotoEntity>) {
        val oldList: ArrayList<PhotoEntity>

        // The old list must match the count getItemCount() currently reports, so in placeholder
        // mode it is rebuilt as DUMMY_COUNT empty entries.
        if (dummyHeaderList!!.size > 1)
            oldList = dummyHeaderList!!
        else {
            oldList = ArrayList()
            for(i in 0 until DUMMY_COUNT)
                oldList.add(PhotoEntity())
        }

        val newList = ArrayList(newImages)
        newList.add(0, PhotoEntity())
        // The diff is computed before the backing list is cleared, because oldList can be that
        // same list object.
        val diffResult = DiffUtil.calculateDiff(ImageDiffCallback(oldList, newList))
        if (dummyHeaderList != null) {
            dummyHeaderList?.clear()
            dummyHeaderList?.addAll(newImages)
            dummyHeaderList?.add(0, PhotoEntity())
        }
        // Dispatched after the backing list is replaced, so binds triggered by the notifications
        // read the new photos.
        diffResult.dispatchUpdatesTo(this@ImageCarouselAdapter)
    }


    override fun onBindViewHolder(holder: ImageViewHolder, i: Int) {
        // The spacer has no image view and nothing to bind.
        if (i == 0) return

        // The first card gets 16dp on the left and the last 16dp on the right. The rest get 4dp on
        // each side, so adjacent cards sit 8dp apart.
        if (i == 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(CodeUtil.dpToPx(16), CodeUtil.dpToPx(0), CodeUtil.dpToPx(4), CodeUtil.dpToPx(0))
        } else if (i == itemCount - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(CodeUtil.dpToPx(4), CodeUtil.dpToPx(0), CodeUtil.dpToPx(16), CodeUtil.dpToPx(0))
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(CodeUtil.dpToPx(4), CodeUtil.dpToPx(0), CodeUtil.dpToPx(4), CodeUtil.dpToPx(0))
        }

        val colorID = colorArray[i % 3]

        holder.imageView?.let { imgView ->
            val color = ContextCompat.getColor(holder.itemView.context, colorID)
            imgView.setBackgroundColor(color)
        }

        // Backing list and adapter positions line up because both reserve index 0 for the spacer.
        if (dummyHeaderList!!.size > 1) {

            val screenSize = CodeUtil.getScreenDensity(holder.itemView.context)
            val pictureObject = CodeUtil.photoEntityToPictureObject(dummyHeaderList!![i])
            pictureObject?.let { picObject ->
                holder.imageView?.let { view ->
                    ServiceSelectionDelegate.trackAndSetImage(picObject, view, ScreenTracker.getCurrentScreen().value, PackageCartItem.ItemType.TWEAKABLE.name.toLowerCase(), 112, -1, screenSize)
                }
            }
        } else {
            // Placeholders show only their background colour.
            holder.imageView?.setUri("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val holder: ImageViewHolder

        if (viewType == 0) {
            // A plain View has no child with the image id, so its holder's imageView is null and
            // no click listener is attached.
            val view2 = View(parent.context)
            view2.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

            holder = ImageViewHolder(view2)
        } else {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater
                .from(context)
                .inflate(ServiceSelectionLayouts.layout_image_carousel_item, parent, false)

            holder = ImageViewHolder(view)
        }
        return holder
    }

    inner class ImageViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null for the spacer holder; every use goes through a safe call.
         */
        val imageView: CachedImageView? = itemView.findViewById(ViewIds.image_view)

        init {
            // The callback receives no position, so all cards report taps the same way.
            imageView?.setOnClickListener(::onImageClick)
        }

        private fun onImageClick(view: View) {
            imageClickListener.invoke()
        }
    }

    class ImageDiffCallback(private val oldList: List<PhotoEntity>,
                            private val newList: List<PhotoEntity>)
        : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Every position pair counts as the same item, so items are matched by position, and a
            // change in count shows as insertions or removals.
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
