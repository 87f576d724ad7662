/*
 * Shows one image story page in the pager: it loads the image, then plays a slight zoom on the
 * whole item view while the story is playing. bind loads early when this item is the current index
 * and not yet ready, then attaches a forever observer to the model's playback state. Each new
 * state then triggers a load, a resume or a pause, and each of these reports back through
 * callbackListener with the position, uri and timings. destroy must be called to detach that
 * observer, since observeForever is not tied to any lifecycle.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.load.DataSource
import com.welbevia.reactnative.R
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.ImageStoryModel
import com.welbevia.reactnative.core.nativeComponents.imageview.OptimizedImageView as CachedImageView
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.ImageUtils
import com.welbevia.reactnative.core.nativeComponents.imageview.utils.PhotoUtils
import com.welbevia.reactnative.utils.toSeconds

@SuppressLint("NewApi")
class ImageStory(val callbackListener: HeaderStoriesEventCallbacks, itemView: View) :
  StoryAdapter.StoryViewHolder<ImageStoryModel>(callbackListener, itemView),
  Animator.AnimatorListener {
    /**
     * Last state handled by the observer, so that repeated emissions of the same state are
     * ignored.
     */
    private var prevState: PlaybackState? = null

    var playStateObserver: Observer<PlaybackState>? = null

    /**
     * Set to true only when a load succeeds; bind checks it so that an image already shown is not
     * loaded again.
     */
    private var isReady = false
    private val imageView: CachedImageView =
      itemView.findViewById<CachedImageView>(R.id.image_story)

    /**
     * Zooms the item view from scale 1 to 1.02 on both axes; the duration is taken from the model
     * in load.
     */
    private val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
      itemView,
      PropertyValuesHolder.ofFloat("scaleX", 1f, 1.02f),
      PropertyValuesHolder.ofFloat("scaleY", 1f, 1.02f)
    )

    /**
     * Clearing the listeners before cancelling means the next startAnimation registers this holder
     * on an empty list instead of adding a second entry.
     */
    private fun cancelAnimation() {
    if(objectAnimator.isStarted) {
      objectAnimator.removeAllListeners()
      objectAnimator.cancel()
    }
  }

    /**
     * The item is captured, so every state change acts on the model passed to bind. IdleState does
     * nothing but is still recorded, and every state not listed falls to pause.
     */
    private fun getObserver(item: ImageStoryModel) = Observer<PlaybackState> {
      if(prevState != it) {
        when(it) {
          is PlaybackState.IdleState -> { }
          is PlaybackState.LoadingState -> { load(item)}
          is PlaybackState.PlayingState -> resumeAnimation(item)
          else -> pauseAnimation(item)
        }

        prevState = it
      }
    }

    /**
     * Requests the image at the full screen width in pixels. On success it marks the holder ready
     * and reports onStoryDisplayed; on failure it wraps the message in an Exception for onError.
     */
    private fun load(model: ImageStoryModel) {
      ImageUtils.loadImageInto(
        model.getImage(), imageView,  UcReactApplication.getInstance().application.resources.displayMetrics.widthPixels,
        object: PhotoUtils.LoadCallback {
          override fun onSuccess(drawable: Drawable?, dataSource: DataSource?) {
            isReady = true
            callbackListener.onStoryDisplayed(model.getPosition())
          }

          override fun onFailure(msg: String) {
            callbackListener.onError(model.getPosition(), Exception(msg))
          }
        })
      // The duration is set right after the load is requested, before either callback can run, and
      // the animator treats it as milliseconds.
      objectAnimator.duration = model.getDuration().toLong()
    }

    /**
     * Reports through onMediaLoaded the elapsed play time converted by toSeconds, along with the
     * model duration.
     */
    private fun pauseAnimation(model: ImageStoryModel) {
      if (objectAnimator.isRunning) {
        objectAnimator.pause()
        callbackListener.onMediaLoaded(model.getPosition(), imageView.getUri() ?: "", objectAnimator.currentPlayTime.toSeconds(), model.getDuration())
      }
    }

    /**
     * A stopped animator starts from scale 1, and a paused one resumes. A running, unpaused one
     * returns early, so onMediaStarted is reported only when playback actually starts or resumes.
     */
    private fun resumeAnimation(model: ImageStoryModel) {
      if(!objectAnimator.isRunning) {
        startAnimation()
      } else {
        if (!objectAnimator.isPaused)
          return
        objectAnimator.resume()
      }
      callbackListener.onMediaStarted(model.getPosition(), imageView.getUri() ?: "", objectAnimator.currentPlayTime.toSeconds(), model.getDuration())
    }

    /**
     * All four listener callbacks are empty, so registering this holder does not change playback.
     */
    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) { }

    private fun startAnimation() {
      objectAnimator.addListener(this)
      objectAnimator.start()
    }

    /**
     * Restarts the zoom from the beginning; the adapter calls this for the "reset" payload.
     */
    override fun reset() {
      cancelAnimation()
      startAnimation()
    }

    /**
     * Removes the observer stored by bind and clears it, so a repeated destroy skips the removal.
     */
    override fun destroy(item: ImageStoryModel) {
      playStateObserver?.let {
        item.getState().removeObserver(it)
        playStateObserver = null
      }
      objectAnimator.cancel()
    }

    override fun bind(item: ImageStoryModel) {
      if(item.getPosition() == callbackListener.getCurrentIndex() && !isReady) {
        load(item)
      }
      playStateObserver = getObserver(item)
      item.getState().observeForever(playStateObserver!!)
    }
}
