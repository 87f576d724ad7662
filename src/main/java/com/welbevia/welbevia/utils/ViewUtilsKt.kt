/*
 * Extension helpers that show, hide or fill views. Showing and hiding can use a 300 ms alpha fade,
 * with visibility set when a fade-in starts or when a fade-out ends.
 */
package com.welbevia.welbevia.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

fun UCTextView.setTextOrHide(text: String?, visbleWhenEmpty: Boolean = false) {
  if (text.isNullOrEmpty()) {
    // Null or empty text keeps the old text and only sets visibility: gone by default, visible
    // when visbleWhenEmpty is true.
    showWithFade(visbleWhenEmpty)
  } else {
    showWithFade(true)
    this.text = text
  }
}

fun View.hideWithFade(animated: Boolean = false) {
  if (animated) {
    animate().alpha(0f).setDuration(300L).setListener(
      object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // GONE is applied only when the fade ends, so the view keeps its space while fading.
          visibility = View.GONE
        }
      }
    )
  } else {
    visibility = View.GONE
  }
}

fun View.isHidden() = visibility == View.GONE

fun CachedImageView.bindPicture(picture: PictureObject?) {
  // A null or invalid picture leaves the current image untouched.
  if (picture != null && picture.isValid()) {
    setUri(picture.getDefaultUrl())
  }
}

fun View.showWithFade(visible: Boolean = true, animated: Boolean = false) {
  if (visible) {
    if (animated) {
      animate().alpha(1f).setDuration(300L).setListener(
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            visibility = View.VISIBLE
          }
        }
      )
    } else {
      visibility = View.VISIBLE
    }
  } else {
    // Hiding here is immediate whatever animated says; only showing can fade.
    visibility = View.GONE
  }
}
