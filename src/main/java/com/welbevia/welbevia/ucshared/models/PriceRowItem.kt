/*
 * Holds one price row (a key, a value, an optional description and a nested list of hidden rows)
 * read from JSON by Gson and passed between Android components as a Parcelable. Only the
 * constructor fields go through the parcel. The expansion, span and price state set after creation
 * stays on this instance, so a copy rebuilt through CREATOR starts again from the defaults.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * itemType has no SerializedName, so Gson matches it by its property name.
 */
class PriceRowItem(
    @SerializedName("key")
    val key: TextModel?,
    @SerializedName("value")
    val value: TextModel?,
    @SerializedName("description")
    val description: TextModel?,
    @SerializedName("hidden_items")
    val hiddenItems: ArrayList<PriceRowItem>? = ArrayList(),
    @SerializedName("show_divider_above")
    val lineAbove : Boolean = false,
    val itemType : String?
) : KParcelable {
    /**
     * Not written by writeToParcel, so a parceled copy reads back 0 here.
     */
    var itemPrice: Int = 0

    /**
     * Per-instance expansion state toggled through setIsExpanded; it is lost across parceling.
     */
    private var mIsExpanded: Boolean = false

    /**
     * Stays null until setSpanString is called, and getSpanString returns it unchanged.
     */
    private var mSpanString: String? = null

    /**
     * Flag kept beside mSpanString, presumably so span work runs once per row; it resets to false
     * on a parceled copy.
     */
    private var mSpanningHandled = false

    // Reads the fields in the order writeToParcel writes them.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readArrayList(PriceRowItem::class.java.classLoader) as ArrayList<PriceRowItem>?,
        parcel.readBoolean(),
        parcel.readString()
    )

    fun isExpanded(): Boolean = mIsExpanded

    fun setIsExpanded(mIsExpanded: Boolean) {
        this.mIsExpanded = mIsExpanded
    }

    fun getSpanString(): String? = mSpanString

    fun setSpanString(string: String) {
        mSpanString = string
    }

    fun isSpanningHandled(): Boolean = mSpanningHandled

    fun setSpanningHandled(mSpanningHandled: Boolean) {
        this.mSpanningHandled = mSpanningHandled
    }

    /**
     * The write order must match the reads in the private constructor, or fields shift on reading
     * back. writeList stores each nested hidden row through the parcel as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(key, flags)
        dest.writeParcelable(value, flags)
        dest.writeParcelable(description, flags)
        dest.writeList(hiddenItems)
        dest.writeBoolean(lineAbove)
        dest.writeString(itemType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRowItem> = object : Parcelable.Creator<PriceRowItem> {
            // Delegates to the private Parcel constructor, which reads the fields in write order.
            override fun createFromParcel(source: Parcel): PriceRowItem = PriceRowItem(source)

            override fun newArray(size: Int): Array<PriceRowItem?> = arrayOfNulls(size)
        }
    }
}
