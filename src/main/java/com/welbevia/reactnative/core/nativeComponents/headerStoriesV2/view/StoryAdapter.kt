/*
 * Supplies one view holder per story and picks the video or image layout from the story's type.
 * Commands reach the holders as payload strings through the notify calls: "reset" restarts a
 * holder, "destroy" releases it, and a bind with no payload binds the item fresh.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.reactnative.R
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel

class StoryAdapter<T : StoryModel>(var callbackListener: HeaderStoriesEventCallbacks) :
  RecyclerView.Adapter<StoryAdapter.StoryViewHolder<T>>() {
  /**
   * Starts empty and is replaced as a whole by setItems.
   */
  var stories: List<T> = arrayListOf()

  /**
   * Sends the "destroy" payload to every position from 0 to the list size.
   */
  fun notifyDestroy() {
    notifyItemRangeChanged(0, stories.size, "destroy")
  }

  override fun onBindViewHolder(holder: StoryViewHolder<T>, position: Int) {
    holder.bind(stories[position])
  }

  override fun onBindViewHolder(
    holder: StoryViewHolder<T>,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // Only the first payload is read; any other string is ignored and leaves the holder untouched.
    if (payloads.isNotEmpty()) {
      val payload = payloads[0]
      when (payload) {
        "reset" -> holder.reset()
        "destroy" -> holder.destroy(stories[position])
      }
    } else  {
      holder.bind(stories[position])
    }
  }



  fun resetItem(position: Int) {
    notifyItemChanged(position, "reset")
  }

  /**
   * Stores the given list, then notifies positions 0 until its size so they rebind without
   * payload.
   */
  fun setItems(items: List<T>) {
    stories = items
    notifyItemRangeChanged(0, items.size)
  }

  override fun getItemCount(): Int {
    return stories.size
  }

  /**
   * The view type is the StoryType ordinal, which onCreateViewHolder maps back through
   * StoryType.values().
   */
  override fun getItemViewType(position: Int): Int {
    return stories[position].getType().ordinal
  }

  /**
   * The casts are unchecked, so a story's type must match the holder class that T expects.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder<T> {
    return when (StoryType.values()[viewType]) {
      StoryType.VIDEO -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.video_story_layout,
          parent,
          false
        )
        VideoStoryViewHolder(callbackListener, view) as StoryViewHolder<T>
      }
      StoryType.IMAGE -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.image_story_layout,
          parent,
          false
        )
        ImageStory(callbackListener, view) as StoryViewHolder<T>
      }
    }
  }

  /**
   * Contract the adapter relies on: bind for a full bind, destroy and reset for the matching
   * payloads.
   */
  abstract class  StoryViewHolder<T : StoryModel>(callbackListener: HeaderStoriesEventCallbacks, itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
    abstract fun destroy(item: T)
    abstract fun reset()
  }
}
