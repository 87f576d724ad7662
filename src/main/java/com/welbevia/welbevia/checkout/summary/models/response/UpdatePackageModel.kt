/*
 * Holds a package-update block that Gson parses from JSON keys and that is passed between Android
 * components through a Parcel. Each class here pairs a Parcel constructor with writeToParcel. Both
 * must read and write fields in the same order and with the same types, because a Parcel carries
 * no field names. Nullable objects, booleans, lists and ints are written as a 1/0 presence flag,
 * with the value following only when the flag is 1. Strings and string lists rely on the Parcel's
 * own null handling. Item and Variant lists are written as flag, count, then each element in
 * order.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.checkout.InfoStripCta
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

/**
 * Gson maps these snake_case keys. Every field is nullable, so a missing key becomes null instead
 * of failing the parse.
 */
data class UpdatePackageModel(@SerializedName("title") val title: String?,
                              @SerializedName("subtitle") val subtitle: String?,
                              @SerializedName("toggle") val updatePackageToggle: UpdatePackageToggle?,
                              @SerializedName("show_divider") val showDivider: Boolean?,
                              @SerializedName("bg_color_list") val bgColorList: List<String>?,
                              @SerializedName("packages_added") val packagesAdded: List<Item>?,
                              @SerializedName("packages_deleted") val packagesDeleted: List<Item>?,
                              @SerializedName("info_strip") val infoStrip: InfoStrip?,
                              @SerializedName("plan_id") val bundlePlanId: String?) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering one field
     * shifts every later read.
     */
    constructor(parcel: Parcel) :
            this(title = parcel.readString(),
                    subtitle = parcel.readString(),
                    updatePackageToggle = if (parcel.readInt() != 0) UpdatePackageToggle.createFromParcel(parcel) else null,
                    showDivider = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    bgColorList = parcel.createStringArrayList(),
                    packagesAdded = if (parcel.readInt() != 0) parcel.run {
                        // The count is read only after a nonzero flag. An empty list arrives as
                        // flag 1 and count 0, and is rebuilt as an empty list, not null.
                        val size = readInt()
                        arrayListOf<Item>().apply {
                            (0 until size).forEach { _ ->
                                add(Item.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                    packagesDeleted = if (parcel.readInt() != 0) parcel.run {
                        val size = readInt()
                        arrayListOf<Item>().apply {
                            (0 until size).forEach { _ ->
                                add(Item.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                    infoStrip = if (parcel.readInt() != 0) InfoStrip.createFromParcel(parcel) else null,
                    bundlePlanId = parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 1/0 presence flag
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            // run returns the Unit from the nested write, which is non-null, so the elvis branch
            // writes 0 only when the field itself is null.
            updatePackageToggle?.run {
                writeInt(1)
                // Writes the toggle's fields in place with no class name, so the reader must call
                // UpdatePackageToggle.createFromParcel directly.
                updatePackageToggle.writeToParcel(this@with, 0)
            } ?: writeInt(0)
            showDivider?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            // writeStringList handles null itself, so no separate flag precedes bgColorList; this
            // matches createStringArrayList on the read side.
            writeStringList(bgColorList)
            packagesAdded?.run {
                writeInt(1)
                writeInt(size)
                // Items are written in list order and read back in the same order, so their
                // sequence is preserved.
                forEach { item -> item.writeToParcel(this@with, 0) }
            } ?: writeInt(0)
            packagesDeleted?.run {
                writeInt(1)
                writeInt(size)
                forEach { item -> item.writeToParcel(this@with, 0) }
            } ?: writeInt(0)
            infoStrip?.run {
                writeInt(1)
                infoStrip.writeToParcel(this@with, 0)
            } ?: writeInt(0)
            writeString(bundlePlanId)
        }
    }

    /**
     * Returns 0 because none of these fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the static field the Android Parcelable framework looks up to
     * rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePackageModel> {
        override fun createFromParcel(parcel: Parcel): UpdatePackageModel {
            return UpdatePackageModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePackageModel?> {
            return arrayOfNulls(size)
        }
    }

    data class UpdatePackageToggle(@Expose @SerializedName("is_selected") var isSelected: Boolean?,
                                   @SerializedName("selected_color") private val selectedColor: String?) : Parcelable {
        /**
         * Reads a presence flag, reads the boolean only if the flag was nonzero, then reads the
         * colour string.
         */
        constructor(parcel: Parcel) : this(if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // For a non-null value, the inner run writes flag 1 and returns the value bit,
                // which the outer writeInt then writes. For null, only the outer 0 is written.
                // Example: true gives 1 1.
                writeInt(isSelected?.run {
                    writeInt(1)
                    if (this) 1 else 0
                } ?: 0)
                writeString(selectedColor)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UpdatePackageToggle> {
            override fun createFromParcel(parcel: Parcel): UpdatePackageToggle {
                return UpdatePackageToggle(parcel)
            }

            override fun newArray(size: Int): Array<UpdatePackageToggle?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfoStrip(@SerializedName("icon") val icon: PictureObject?,
                         @SerializedName("text") val text: String?,
                         @SerializedName("cta") val cta: InfoStripCta?) : Parcelable {

        /**
         * writeParcelable stores each object's class name, or null. readParcelable resolves that
         * name with this class's loader, so icon and cta need no presence flags.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(InfoStrip::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(InfoStrip::class.java.classLoader))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(icon, flags)
                writeString(text)
                writeParcelable(cta, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoStrip> {
            override fun createFromParcel(parcel: Parcel): InfoStrip {
                return InfoStrip(parcel)
            }

            override fun newArray(size: Int): Array<InfoStrip?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id, price and quantity are non-null. variants and maxQuantity carry presence flags on the
     * wire, while image and price go through writeParcelable.
     */
    data class Item(@SerializedName("id") val id: String,
                    @SerializedName("variants") val variants: List<Variant>?,
                    @SerializedName("image") private val image: PictureObject?,
                    @SerializedName("title") private val title: String?,
                    @SerializedName("price_text") private val price_text: String?,
                    @SerializedName("price") val price: NewPackageItemModel.PriceModel,
                    @SerializedName("quantity") val quantity: Int,
                    @SerializedName("maxQuantity") val maxQuantity: Int?) : Parcelable {

        /**
         * Read order: id, variants (flag, count, elements), image, title, price_text, price,
         * quantity, then maxQuantity (flag, then value).
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.run {
                    val size = readInt()
                    arrayListOf<Variant>().apply {
                        (0 until size).forEach { _ ->
                            add(Variant.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                parcel.readParcelable(Item::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Item::class.java.classLoader),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                variants?.run {
                    parcel.writeInt(1)
                    parcel.writeInt(size)
                    // Each variant is written with its own writeToParcel and no class header,
                    // matching Variant.createFromParcel on the read side.
                    forEach { variant -> variant.writeToParcel(this@with, 0) }
                } ?: parcel.writeInt(0)
                writeParcelable(image, flags)
                writeString(title)
                writeString(price_text)
                writeParcelable(price, flags)
                writeInt(quantity)
                // A maxQuantity of 5 is written as 1 5 and null as a single 0, so the flag tells
                // null apart from any int, including 0.
                maxQuantity?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Variant is just an id and a quantity, written and read as a string then an int,
         * with no flags.
         */
        data class Variant(@Expose @SerializedName("id") val id: String,
                           @Expose @SerializedName("quantity") val quantity: Int) : Parcelable {

            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readInt())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(id)
                    writeInt(quantity)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Variant> {
                override fun createFromParcel(parcel: Parcel): Variant {
                    return Variant(parcel)
                }

                override fun newArray(size: Int): Array<Variant?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
