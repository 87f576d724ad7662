/*
 * Provides stateless helpers for service selection views: one builds a colored background shape
 * with rounded bottom corners, and the other formats an option's title with its price and extra
 * text.
 */
package com.welbevia.welbevia.service_selection

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel

object ServiceSelectionUtils {

    /**
     * RoundRectShape reads eight floats as x/y radius pairs for the corners, clockwise from
     * top-left. Filling only indices 4 to 7 rounds just bottom-right and bottom-left with
     * margin_4, and the top corners stay square at 0. The result is never null despite the
     * nullable type.
     */
    fun createRoundedDrawable(context: Context, color: Int): ShapeDrawable? {
        val rect = ShapeDrawable()
        val radArr = FloatArray(8)
        radArr[4] = context.resources.getDimension(DimenResources.margin_4)
        radArr[5] = context.resources.getDimension(DimenResources.margin_4)
        radArr[6] = context.resources.getDimension(DimenResources.margin_4)
        radArr[7] = context.resources.getDimension(DimenResources.margin_4)
        rect.shape = RoundRectShape(radArr, null, null)
        rect.paint.color = color
        return rect
    }

    @JvmStatic
    fun buildOptionLabel(singleSelect: SingleSelectAndMultiSelectOptionModel, currencyPrefix: String): String? {
        var title = singleSelect.title
        val price = singleSelect.priceBookingValue
        var label = singleSelect.optionalText

        if (price != -1) {
            title = "$title ($currencyPrefix$price${if (TextUtils.isEmpty(label)) "" else label})"
        } else {
            if (!TextUtils.isEmpty(label))
                title = "$title ($currencyPrefix$label)"
        }
        return title
    }
}
