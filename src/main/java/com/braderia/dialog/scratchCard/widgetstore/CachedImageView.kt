package com.braderia.dialog.scratchCard.widgetstore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Image view that loads a remote image through Glide's memory and disk caches.
 */
class CachedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setUri(uri: String) {
        Glide.with(this).load(uri).into(this)
    }
}
