/*
 * Data-binding adapters that apply layout attributes to views. They parse color strings through
 * UcColor, size views and set margins from model objects, and pass pictures to
 * UcSharedModuleInteractor or CodeUtil for loading. The list adapters inflate one text row per
 * string. Many adapters return early on a null argument and leave the view unchanged, while the
 * text adapters hide the view on empty input. No state is shared between adapters beyond the views
 * they are given.
 */
package com.welbevia.welbevia.ucshared

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration
import com.welbevia.welbevia.ucshared.models.Margin
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcRelativeLayout
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.equalsIgnoreCase
import extras.UcColor

@BindingAdapter("body_item_decoration")
fun setBodyItemDecoration(view: View, bodyItemDecoration: BodyItemDecoration?) {
    // Width is always copied from the decoration, but a height of 0 becomes WRAP_CONTENT, so a
    // decoration with height 0 sizes to its content and one with height 300 gets exactly 300.
    bodyItemDecoration?.apply {
        val lp = view.layoutParams
        lp.width = width
        if (height != 0) lp.height = height else lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.requestLayout()
    }
}

@BindingAdapter("iconText")
fun IconTextView.setIconText(iconText: String?) {
    iconText?.apply {
        this@setIconText.setIcon(this)
    }
}

@BindingAdapter("iconTextColor")
fun IconTextView.setIconTextColor(iconTextColor: String?) {
    iconTextColor?.apply {
        this@setIconTextColor.setTextColor(UcColor.parseColor(this))
    }
}

@BindingAdapter(
    value = ["custom_image", "section", "body_item_decoration"],
    requireAll = false
)
fun CachedImageView.setCustomImage(
    pic: PictureObject?,
    section: String?,
    bodyItemDecoration: BodyItemDecoration?
) {
    pic ?: return
    bodyItemDecoration?.apply {
        // The decoration's sizes are divided by screen density before loading, so a width of 600
        // at density 3.0 is passed as 200; density is passed too.
        val density = CodeUtil.getDisplayMetric().density
        UcSharedModuleInteractor.loadPicture(
            pic,
            this@setCustomImage,
            section,
            (width / density).toInt(),
            (height / density).toInt(),
            density
        )
    } ?: run {
        // Without a decoration the loader gets no target size, only the picture, view and section.
        UcSharedModuleInteractor.loadPicture(
            pic,
            this@setCustomImage,
            section
        )
    }
}

@BindingAdapter("dotSeparatedText")
fun UCTextView.setDotSeparatedText(texts : List<String>?) {
    // A list such as ["A", "B"] shows as "A • B", and a null list clears the text.
    text = texts?.joinToString(" • ")
}

@BindingAdapter("enable_on_tap_animation")
fun UcFrameLayout.setEnableOnTapAnimation(tapAction: TapAction?) {
    val tapActionType = tapAction?.type
    // Tap animation is on only when a type exists and its name differs, ignoring case, from the
    // string resource none; a null action or type turns it off.
    if (tapActionType != null &&
        !tapActionType.name.equalsIgnoreCase(context.getString(R.string.none))
    ) {
        setOnTapAnimationEnabled(true)
    }
    else {
        setOnTapAnimationEnabled(false)
    }
}

@BindingAdapter("visibility")
fun View.setVisibility(value: Boolean) {
    CodeUtil.setOrHideView(value, this)
}

@BindingAdapter("spannify_text")
fun UCTextView.setSpannifyText(value: String?) {
    // A null value is rendered as an empty string.
    setTextWithImages(value ?: "")
}

@BindingAdapter("corner_radius")
fun CachedImageView.setCornerRadius(radius: Int) {
    setCornerRadius(radius)
}

@BindingAdapter("stroke_color")
fun UcRelativeLayout.setStrokeColor(strokeColor: String) {
    this.setStrokeColor(UcColor.parseColor(strokeColor))
}

@BindingAdapter(value = ["info_list", "start_date", "end_date"], requireAll = false)
fun LinearLayout.setInfoList(
    infoList: ArrayList<String>?,
    startDate: String?,
    endDate: String?
) {
    // A null or empty list hides the layout with GONE and leaves its existing rows in place.
    if (infoList == null || infoList.isEmpty()) {
        visibility = View.GONE
        return
    }

    // Old rows are removed first so that rebinding replaces the list rather than appending to it.
    removeAllViews()
    infoList.forEach {
        val textView: View =
            LayoutInflater.from(context).inflate(R.layout.info_list_text_item, null)
        val infoListTextView = textView.findViewById<UCTextView>(R.id.uc_info_list_text)

        var infoListItem = it
        // A placeholder is replaced only when its date is non-null, so "From {{Start}}" with start
        // date "Mon" becomes "From Mon", but with a null date the token stays in the text.
        if (infoListItem.contains("{{Start}}")) startDate?.let {
            infoListItem =
                infoListItem.replace("{{Start}}", it)
        }
        if (infoListItem.contains("{{End}}")) endDate?.let {
            infoListItem =
                infoListItem.replace("{{End}}", it)
        }

        infoListTextView.setTextWithImages(infoListItem)

        addView(textView)
    }
}

@BindingAdapter("text_and_visibility")
fun UCTextView.setTextAndVisibility(text: String?) {
    if (TextUtils.isEmpty(text)) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

@BindingAdapter("rating_visibility")
fun View.setRatingTextVisibility(rating: Float?) {
    // Only ratings above 0 and up to 5 show the view, so 4.5 is visible and 0, 5.5 or null are
    // hidden.
    if (rating == null || rating <= 0f || rating > 5f) visibility = View.GONE
    else visibility = View.VISIBLE
}

@BindingAdapter("text_bullet_list_and_visibility")
fun LinearLayout.setBulletListAndVisibility(
    infoList: List<String>?
) {
    // An empty list uses INVISIBLE, which keeps the layout's space, unlike GONE in the info list.
    if (!CodeUtil.isArrayNotEmpty(infoList)) {
        visibility = View.INVISIBLE
        return
    } else visibility = View.VISIBLE

    removeAllViews()
    infoList?.forEach {
        val textView: View =
            LayoutInflater.from(context).inflate(R.layout.info_list_text_item, null)
        val infoListTextView = textView.findViewById<UCTextView>(R.id.uc_info_list_text)

        infoListTextView.text = "• $it"
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 6 bottom margin is in raw pixels and is not converted from dp.
        lp.setMargins(0, 0, 0, 6)
        infoListTextView.layoutParams = LinearLayout.LayoutParams(lp)
        infoListTextView.setTextColor(ContextCompat.getColor(context, R.color.uc_black_54))
        infoListTextView.setFont(2)
        infoListTextView.textSize = 11F
        addView(infoListTextView)
    }
}


@BindingAdapter("background_tint")
fun View.setTint(tint: Int?) {
    // A null tint leaves the background untouched; otherwise the Int is used as a color for
    // DrawableCompat.setTint on the wrapped background.
    tint ?: return

    val wrapDrawable = DrawableCompat.wrap(background)
    DrawableCompat.setTint(wrapDrawable, tint)
}

@BindingAdapter("tint")
fun UcRelativeLayout.setTint(tint: String?) {
    tint ?: return
    setSolidColor(UcColor.parseColor(tint))
    requestLayout()
}

@BindingAdapter("text_color")
fun UCTextView.setTextColor(tint: String?) {
    tint ?: return
    setTextColor(UcColor.parseColor(tint))
}

@BindingAdapter("background_color")
fun View.setBackgroundColor(backgroundColor: String?) {
    // Null and empty strings are skipped, so the previous background stays.
    if (!TextUtils.isEmpty(backgroundColor))
        setBackgroundColor(UcColor.parseColor(backgroundColor))
}

@BindingAdapter("image_url")
fun CachedImageView.setImageWithUrl(any: Any?) {
    any ?: return
    // Only PictureObject and String are handled; a value of any other type is ignored.
    when (any) {
        is PictureObject -> CodeUtil.setImage(this, any)
        is String -> CodeUtil.setImage(this, any)
    }
}

@BindingAdapter("aspect_ratio")
fun CachedImageView.setAspectRatio(ratio: Number?) {
    ratio ?: return

    val parentWidth = CodeUtil.getWidthPixels(context)
    // Height comes from CodeUtil's screen width divided by the ratio, so a width of 1080 with
    // ratio 1.5 gives 720.
    val height = (parentWidth / ratio.toFloat()).toInt()

    val layoutParams = layoutParams
    layoutParams.height = height
    layoutParams.width = parentWidth
    this.layoutParams = layoutParams
}

@BindingAdapter("img_url")
fun CachedImageView.setImageWithUrl(url: String?) {
    url ?: return

    CodeUtil.setImage(url, this)
}

/**
 * The caller chooses how an empty text hides the view, for example GONE or INVISIBLE; non-empty
 * text always makes it VISIBLE.
 */
fun setText(view: UCTextView, text: String?, textVisibilityOnEmpty: Int) {
    if (TextUtils.isEmpty(text)) {
        view.visibility = textVisibilityOnEmpty
    } else {
        view.text = text
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("image_effect")
fun CachedImageView.setImageEffect(imageEffect: String?) {
    // Names missing from the map fall back to 0, the same effect as no_effect.
    val imageEffectWithNumber = mapOf(
        "no_effect" to 0,
        "circular" to 1,
        "cornered" to 2
    )

    imageEffect?.apply {
        setEffect(imageEffectWithNumber[imageEffect] ?: 0)
    }
}

@BindingAdapter("layout_margin")
fun ConstraintLayout.setLayoutMargin(margin: Margin?) {
    margin ?: return
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        // The margin values are converted from dp to pixels before they are applied.
        setMargins(
            CodeUtil.dpToPx(margin.left),
            CodeUtil.dpToPx(margin.top),
            CodeUtil.dpToPx(margin.right),
            CodeUtil.dpToPx(margin.bottom)
        )
    }
    requestLayout()
}

@BindingAdapter("custom_text")
fun UCTextView.setCustomText(model: TextModel?){
    CodeUtil.setTextWithFontAndWeight(this, model)
}

@BindingAdapter("custom_text_spannify")
fun UCTextView.setCustomTextSpannify(model: String?){
    // Empty or null text hides the view with GONE; otherwise the text is parsed for images and
    // shown.
    if (TextUtils.isEmpty(model)) this.visibility = View.GONE
    else {
        model?.apply {
            this@setCustomTextSpannify.setTextWithImages(this)
        }
        this.visibility = View.VISIBLE
    }
}
