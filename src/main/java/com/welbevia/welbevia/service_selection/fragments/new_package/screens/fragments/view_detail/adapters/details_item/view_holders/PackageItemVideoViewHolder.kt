/*
 * Binds a video row that shows a thumbnail. A tap opens the YouTube activity for the model's video
 * id and then reports a click. Each bind reports a viewed event.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsVideoBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedVideoModel
import com.welbevia.welbevia.ucshared.CodeUtil
import java.lang.ref.WeakReference

class PackageItemVideoViewHolder(
    val binding: PackageItemDetailsVideoBinding,
    val listener: WeakReference<PackageItemVideoListener>
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedVideoModel>(binding.root) {
    override fun bind(model: PackageItemDetailsFlattenedVideoModel) {
        CodeUtil.setImage(binding.image, model.data.thumbnail_url)
        // The click listener is replaced on each bind, so it always captures the currently bound
        // model's video id rather than one left over from a recycled row.
        binding.root.setOnClickListener {
            it.context.let { context ->
                ServiceSelectionDelegate.startYoutubeActivity(
                    context,
                    model.data.youtube_video_id
                )
                listener.get()?.shootPackageDetailsVideoClickedEvent()
            }
        }
        listener.get()?.shootPackageDetailsVideoViewedEvent()
    }
}
