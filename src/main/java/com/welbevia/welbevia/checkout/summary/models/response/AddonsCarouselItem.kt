/*
 * Models an add-ons carousel parsed from JSON by Gson and passed between Android components as a
 * Parcelable. AddonsCarouselItem holds a Heading and a Data, Data holds a list of Item, and each
 * Item may hold a list of Variant. Each level writes its fields to the parcel in a fixed order,
 * and its Parcel constructor reads them back in that same order, so a class's writeToParcel and
 * constructor must change together.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class AddonsCarouselItem(
    @SerializedName("heading")
    val heading: Heading,
    @SerializedName("data")
    val `data`: Data
) : Parcelable {
    /**
     * Reads heading, then data, directly through their creators, with no null marker or class
     * name, matching writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        Heading.CREATOR.createFromParcel(parcel),
        Data.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested writes pass 0 as flags, so the caller's flags are not forwarded to Heading or
        // Data.
        heading.writeToParcel(parcel, 0)
        `data`.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonsCarouselItem> {
        override fun createFromParcel(parcel: Parcel): AddonsCarouselItem {
            return AddonsCarouselItem(parcel)
        }

        override fun newArray(size: Int): Array<AddonsCarouselItem?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        @SerializedName("items")
        val items: List<Item>
    ) : Parcelable {
        // size, then each item without a presence flag
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { count ->
                ArrayList<Item>(count).apply {
                    // A count of 0 yields an empty list; the count must equal the number of items
                    // written, or every later read on this parcel shifts.
                    repeat(count) { add(Item.CREATOR.createFromParcel(parcel)) }
                }
            }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        data class Item(

            @SerializedName("id")
            val id: String,

            @SerializedName("variants")
            val variants: List<Variant>?,

            @SerializedName("image")
            val image: PictureObject?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("price_text")
            val price_text: String?,

            @SerializedName("quantity")
            val quantity: Int,

            @SerializedName("maxQuantity")
            val maxQuantity: Int) : Parcelable {
            /**
             * Mirrors writeToParcel field by field; readString()!! throws if a null id was
             * written, which the non-null id property rules out.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                // presence flag, then size and variants
                if (parcel.readInt() != 0) {
                    // Example: for two variants the parcel holds 1, 2, then two id and quantity
                    // pairs; the flag was just read, so this reads 2 and then both pairs.
                    val count = parcel.readInt()
                    ArrayList<Variant>(count).apply {
                        repeat(count) { add(Variant.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                parcel.readParcelable(Item::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                // The flag keeps null apart from empty: null writes only 0 and reads back as null,
                // while an empty list writes 1, 0 and reads back as an empty list.
                if (variants != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(variants.size)
                    for (variant in variants) {
                        variant.writeToParcel(parcel, 0)
                    }
                } else {
                    parcel.writeInt(0)
                }
                // writeParcelable stores the class name, or a null marker when image is null,
                // which readParcelable in the constructor uses to rebuild it or return null.
                parcel.writeParcelable(image, flags)
                parcel.writeString(title)
                parcel.writeString(price_text)
                parcel.writeInt(quantity)
                parcel.writeInt(maxQuantity)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            data class Variant(
                @SerializedName("id")
                @Expose
                val id: String,
                @SerializedName("quantity")
                @Expose
                val quantity: Int) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readInt()) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeInt(quantity)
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

        }

    }

}
