/*
 * Composite view that inflates a fixed layout into itself and exposes its image child and its text
 * child. Each of the three constructors runs the same inflation, and setData switches the text
 * child between hidden and showing a string.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class ImageTextLinearView: LinearLayout{
    open var imageView: CachedImageView? = null
    open var textView: UCTextView? = null

    constructor(context: Context?): super(context){
        initView(context)
    }

    fun initView(context: Context?){
        // Inflating with this view as the root attaches the layout's children here, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.image_text_linear_view, this)
        imageView = findViewById(R.id.civ_view_image)
        textView = findViewById(R.id.uctv_view_text)
    }

    fun getImageViewIv(): CachedImageView?{
        return imageView
    }

    fun setData(data: String?){
        if (data == null){ textView?.visibility = View.GONE }
        else { textView?.visibility = View.VISIBLE; textView?.text = data}
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs){
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initView(context)
    }
}
