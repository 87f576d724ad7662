/*
 * A row view for one add-on that inflates its layout directly into itself and exposes the child
 * views for ItemAdapter to fill on each bind.
 */
package com.welbevia.welbevia.widgetstore.add_ons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.LayoutRes
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class AddOnView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(LayoutRes.add_on_layout, this, true)
    }

    /**
     * Each lookup runs once on first access and is then cached; the constructor has already
     * inflated the layout by then.
     */
    val image by lazy { findViewById<CachedImageView>(WidgetStoreIds.image) }
    val title by lazy { findViewById<UCTextView>(WidgetStoreIds.title) }
    val icon by lazy { findViewById<IconTextView>(WidgetStoreIds.icon) }
    val price by lazy { findViewById<UCTextView>(WidgetStoreIds.price) }
    val addButton by lazy { findViewById<AddButton2>(WidgetStoreIds.add_button) }

}
