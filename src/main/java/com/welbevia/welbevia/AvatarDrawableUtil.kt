/*
 * Draws avatar drawables showing the first letter of a name on a randomly chosen pastel
 * background, and maps numeric ratings to colours. The JvmName makes these top-level functions
 * callable from Java as static methods of AvatarDrawableUtil.
 */
@file:JvmName("AvatarDrawableUtil")

package com.welbevia.welbevia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil
import extras.UcColor
import java.util.Random

fun createAvatarDrawable(context: Context, customerName: String?, mHeight: Int, mWidth: Int): Drawable {
    // Width and height arrive in dp and are converted to pixels; createBitmap takes width first,
    // unlike this function's parameter order.
    val bitmap = Bitmap
        .createBitmap(WidgetStoreCodeUtil.dpToPixels(mWidth),
            WidgetStoreCodeUtil.dpToPixels(mHeight),
            Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = getRandomColor()
    canvas.drawPaint(paint)
    var initial = ""
    // A null or blank name leaves the initial empty, so only the coloured background is drawn.
    if (customerName != null && customerName.trim().isNotEmpty()) {
        initial = customerName.substring(0, 1).toUpperCase()

    }
    val mPaint = Paint()
    val scale = context.resources.displayMetrics.density
    mPaint.color = Color.WHITE
    // 18 scaled by screen density, plus 0.5 for rounding; density 2.0 gives 36.5 px.
    mPaint.textSize = 18 * scale + 0.5f
    mPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    mPaint.textAlign = Paint.Align.CENTER
    canvas.drawText(initial,
        canvas.width / 2f,
        canvas.height / 2f - ((mPaint.descent() + mPaint.ascent()) / 2f),
        mPaint)
    return BitmapDrawable(context.resources, bitmap)
}

fun getRandomColor(): Int {
    val mdColors = intArrayOf(UcColor.parseColor("#ef9a9a"),
        UcColor.parseColor("#ce93d8"),
        UcColor.parseColor("#9fa8da"),
        UcColor.parseColor("#81d4fa"),
        UcColor.parseColor("#80cbc4"),
        UcColor.parseColor("#c5e1a5"),
        UcColor.parseColor("#ffe082"),
        UcColor.parseColor("#ffab91"),
        UcColor.parseColor("#bcaaa4"))
    // Picks uniformly among the nine colours, a fresh choice on every call.
    val index = Random().nextInt(mdColors.size)
    return mdColors[index]
}

fun getRatingColor(rating: Double?): Int {
    // Bands are checked from the top down, so 3.7 gets the second colour; null or anything outside
    // 0 to 5 falls through to the fallback colour below.
    if (rating != null && rating >= 0.0 && rating <= 5.0) {
        when {
            rating >= 4.0 -> return UcColor.parseColor("#228D27")
            rating >= 3.0 -> return UcColor.parseColor("#4CAF50")
            rating >= 2.0 -> return UcColor.parseColor("#F5A623")
            rating >= 1.0 -> return UcColor.parseColor("#F6870F")
            rating >= 0.0 -> return UcColor.parseColor("#DD0017")
        }
    }
    return UcColor.parseColor("#DC6711")
}

fun getRatingColorFromFloat(rating: Float?): Int {
    // A null rating stays null and so gets the fallback colour.
    return getRatingColor(rating?.toDouble())
}
