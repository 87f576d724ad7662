/*
 * Data binding adapters for CachedImageView: "card_image" turns a card BIN into a brand icon
 * through CardUtil and CardsHelper, and "image_url" passes the URL to CodeUtil.setImage.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.welbevia.welbevia.payments.models.CardUtil
import com.welbevia.welbevia.payments.models.CardsHelper
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.widgetstore.CachedImageView

/**
 * The generated binding classes call these adapters, so the IDE sees no direct callers.
 */
@Suppress("unused")
object CardBindingAdapters {

    @BindingAdapter("card_image")
    @JvmStatic
    fun setCardImage(cachedImageView: CachedImageView, cardBin: String?) {
        // A null or empty BIN leaves whatever drawable the view already shows.
        if (!TextUtils.isEmpty(cardBin)) {
            val drawable =
                CardsHelper.getCardIcon(UcSharedApplication.appContext, CardUtil.getCardBrand(cardBin))
            cachedImageView.setImageDrawable(drawable)
        }
    }

    @BindingAdapter("image_url")
    @JvmStatic
    fun setImageUrl(cachedImageView: CachedImageView, url: String?) {
        CodeUtil.setImage(url, cachedImageView)
    }
}
