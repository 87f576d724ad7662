/*
 * Extension helpers for Android views, text fields, recycler lists, contexts and parcels. The
 * image and icon setters rely on show() and hide() to toggle visibility, while invisible() keeps
 * layout space that hide() gives up. The two context properties walk the ContextWrapper base chain
 * until they reach the wanted type. writeStringMap and readStringMap form a pair: the key array is
 * written before the bundle and must be read in that same order. The text watchers and the custom
 * snap helper replace or add listeners on the receiver view.
 */
package com.welbevia.welbevia.ucshared.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.spannableparser.SpannableFormatterFactory
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.Icon
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.setAspectRatio
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Returns the receiver unchanged, so appending it to a `when` makes that `when` an expression, and
 * the compiler then requires every branch.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * A null receiver yields an empty string. With no info text, the new price is coloured and the old
 * price is struck through only when it is positive and above the new one: new 80, old 100 gives
 * both, while old 70 gives only the new price. With info text, any positive old price is struck,
 * followed by " • " and the text, and the new price is left out.
 */
fun NewPackageItemModel.PriceModel?.convertToSpannifyString(context: Context): String {
    var priceString = ""
    // The currency is looked up before the null check, so it is fetched even for a null receiver.
    val currency = CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context)

    this?.let {
        priceString = if (it.priceInfoText.isNullOrEmpty()) {
            priceString += SpannableFormatterFactory.newFormatter(currency.plus(it.newPrice.toString()))
                    .property("text-color", it.newPriceColor)
            if (it.oldPrice > 0 && it.oldPrice > it.newPrice)
                priceString += " ${
                    SpannableFormatterFactory.newFormatter(currency.plus(it.oldPrice.toString())).property("text-color", it.oldPriceColor).property("text-decoration", "strike-through")
                }"
            priceString
        } else {
            if (it.oldPrice > 0) {
                priceString += "${
                    SpannableFormatterFactory.newFormatter(currency.plus(it.oldPrice.toString())).property("text-color", it.oldPriceColor).property("text-decoration", "strike-through")
                } • "
            }
            priceString += it.priceInfoText
            priceString
        }
    }

    return priceString
}

/**
 * Sets the same listener on every view the group references, looked up from the root view; passing
 * null clears them.
 */
fun Group.addOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * Regex groups of exactly `width` characters each get a space, and a shorter tail is left as is:
 * "ABCDEFG" with width 3 becomes "ABC DEF G". The trim removes the space added when the length is
 * an exact multiple.
 */
fun String.addSpacesAfterEveryCharacters(width: Int): String = this.replace("(.{$width})".toRegex()) { matchResult -> "${matchResult.value} " }.trim()

/**
 * A null picture hides the view unless showIfNull is set.
 */
fun CachedImageView.setImage(pictureObject: PictureObject?, aspectRatio: Float? = null, showIfNull: Boolean = false) =
        pictureObject?.let {
            show()
            CodeUtil.setImageBasedOnNetSpeedAndApiVersion(it, this)
            aspectRatio?.let { ratio -> setAspectRatio(ratio) }
            // Without this Unit the lambda would yield the aspect-ratio let's null when
            // aspectRatio is null, and the elvis branch would then hide the image just shown.
            Unit
        } ?: kotlin.run {
            if (!showIfNull) hide()
        }

/**
 * A null icon hides the view unless showIfNull is set; otherwise the view is shown with the icon's
 * text and colour.
 */
fun IconTextView2.setIcon(icon: Icon?, showIfNull: Boolean = false) = icon?.let {
    show()
    setIcon(it.iconText)
    setIconColor(it.iconColor)
} ?: run {
    if (!showIfNull) hide()
}

/**
 * Collects the matches into a new ArrayList and leaves the receiver unchanged.
 */
fun <T> ArrayList<T>.filterOnCondition(condition: (T) -> Boolean): ArrayList<T> = filterTo(ArrayList()) { condition.invoke(it) }

fun View.toggleVisibility(shouldShow: Boolean) {
    this.visibility = if(shouldShow) View.VISIBLE else View.GONE
}

/** The holders' form: shows or hides a view that may be absent. */
fun toggleVisibility(view: View?, shouldShow: Boolean) = view?.toggleVisibility(shouldShow)

/**
 * Unlike hide(), this keeps the view's layout space.
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Only the animated path touches alpha, fading to 1 over 300 ms with VISIBLE set as the fade
 * starts; the plain path changes visibility alone.
 */
fun View.show(shouldShow: Boolean = true, withAlphaTransition: Boolean = false) {
    if (shouldShow) {
        if (withAlphaTransition) {
            this.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    this@show.visibility = View.VISIBLE
                }
            })
        } else {
            this.visibility = View.VISIBLE
        }
    } else {
        this.visibility = View.GONE
    }
}

/**
 * In the animated path GONE is set only when the fade ends, so the fade stays visible.
 */
fun View.hide(withAlphaTransition: Boolean = false) {
    if (withAlphaTransition) {
        this.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@hide.visibility = View.GONE
            }
        })
    } else {
        this.visibility = View.GONE
    }
}

/**
 * A null or non-wrapper context that is not a FragmentActivity ends the walk with null.
 */
val Context.parentFragmentActivity: FragmentActivity?
    get() {
        var context: Context? = this
        while (true) {
            when (context) {
                is FragmentActivity -> {
                    return context
                }
                is ContextWrapper -> {
                    val baseContext = context.baseContext
                    // A wrapper pointing at itself ends the search
                    context = if (baseContext == context) null else baseContext
                }
                else -> {
                    return null
                }
            }
        }
    }

/**
 * The same base-context walk as parentFragmentActivity, but it stops at the first LifecycleOwner.
 */
val Context.lifecycleOwner: LifecycleOwner?
    get() {
        var context: Context? = this
        while (true) {
            when (context) {
                is LifecycleOwner -> {
                    return context
                }
                is ContextWrapper -> {
                    val baseContext = context.baseContext
                    // A wrapper pointing at itself ends the search
                    context = if (baseContext == context) null else baseContext
                }
                else -> {
                    return null
                }
            }
        }
    }

/**
 * Each edit cancels the pending callback and schedules a new one, so only a pause of delayMillis
 * fires it: typing "a", "ab" and "abc" within 300 ms gives one call with "abc". The callback runs
 * on the main thread and reads the live Editable, so it sees the text as it is when it fires.
 */
fun EditText.observeDebounceTextChange(delayMillis: Long = 300, onTextChanged: (String) -> Unit) = addTextChangedListener(
        object : TextWatcher {

            var handler = Handler(Looper.getMainLooper())

            var workRunnable: Runnable? = null

            override fun afterTextChanged(editable: Editable?) {

                // Drops the callback scheduled by the previous edit.
                workRunnable?.apply { handler.removeCallbacks(this) }

                val runnable = Runnable { onTextChanged(editable.toString()) }
                workRunnable = runnable

                handler.postDelayed(runnable, delayMillis)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

/**
 * Calls back after every edit, with no delay.
 */
fun EditText.observeTextChange(onTextChanged: (String) -> Unit) = addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onTextChanged(editable.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

/**
 * Removes from the last index down so that the remaining indices stay valid, which leaves exactly
 * one decoration.
 */
fun RecyclerView.setItemDecoration(decor: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0)
        removeItemDecorationAt(itemDecorationCount - 1)
    addItemDecoration(decor)
}

/**
 * Copies the collection into a new ArrayList.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * Both null and empty maps are written as an empty key array with an empty bundle, so both read
 * back as an empty map.
 */
fun <V : Parcelable> Parcel.writeStringMap(map: HashMap<String, V>?) {
    var bundle: Bundle?
    if (map == null || map.isEmpty()) {
        this.writeStringArray(arrayOf())
        bundle = Bundle.EMPTY
    } else {
        bundle = Bundle()
        for ((key, value) in map) {
            bundle.putParcelable(key, value)
        }

        val keys = map.keys
        this.writeStringArray(keys.toTypedArray())
    }
    this.writeBundle(bundle)
}

fun <V : Parcelable> Parcel.readStringMap(classLoader: ClassLoader?): HashMap<String, V> {
    val map = HashMap<String, V>()
    // Throws if a null array was written in the key position.
    val keys = this.createStringArray()!!
    val bundle = this.readBundle(classLoader)

    for (key in keys) {
        // Throws if the bundle lacks a listed key or if the bundle is missing.
        val value: V = bundle!!.getParcelable<V>(key)!!
        map[key] = value
    }

    return map
}

fun RecyclerView.setCustomSnapHelper(snapHelper: SnapHelper) {
    // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so any existing
    // one is cleared first.
    onFlingListener = null
    snapHelper.attachToRecyclerView(this)
    // This replaces the fling listener the snap helper just installed; the helper's snapping when
    // a scroll settles still runs.
    onFlingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {

            // A vertical fling faster than 50 is restarted at ±50 with its sign kept, so -1200
            // becomes -50, and it is consumed. Slower flings return false, so RecyclerView handles
            // them itself.
            return if (abs(velocityY) > 50) {
                this@setCustomSnapHelper.fling(velocityX, 50 * sign(velocityY.toDouble()).toInt())
                true
            } else {
                false
            }

        }
    }
}
