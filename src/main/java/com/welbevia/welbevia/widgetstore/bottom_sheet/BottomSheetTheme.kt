/*
 * Returns a nonzero theme unchanged; for 0 it uses the context theme's bottomSheetDialogTheme
 * attribute, or a fixed light bottom-sheet style when that attribute doesn't resolve.
 */
package com.welbevia.welbevia.widgetstore.bottom_sheet

import android.content.Context
import android.util.TypedValue
import androidx.annotation.StyleRes
import com.welbevia.welbevia.widgetstore.WidgetAttrs
import com.welbevia.welbevia.widgetstore.WidgetStyles

fun resolveTheme(@StyleRes theme: Int, context: Context): Int {
    return if (theme == 0) {
        val tv = TypedValue()
        // Passing true follows attribute references, so resourceId holds the final style id.
        if (context.theme.resolveAttribute(WidgetAttrs.bottomSheetDialogTheme, tv, true)) {
            tv.resourceId
        } else {
            WidgetStyles.Theme_Design_Light_BottomSheetDialog
        }
    } else {
        theme
    }
}
