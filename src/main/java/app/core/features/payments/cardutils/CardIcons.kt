package app.core.features.payments.cardutils

import android.content.Context
import android.graphics.drawable.Drawable
import com.welbevia.welbevia.payments.models.CardsHelper

/** A card brand's icon. */
object CardIcons {
    @JvmStatic
    fun getIcon(context: Context, cardType: String): Drawable? = CardsHelper.getCardIcon(context, cardType)
}
