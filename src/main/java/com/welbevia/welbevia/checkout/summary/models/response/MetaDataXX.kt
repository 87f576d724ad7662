/*
 * Holds one item's bullets, name and description texts, price, key, quantity limits, variants,
 * select button and optional bundle id. Gson maps it from snake_case JSON, and Android passes it
 * between components as a Parcelable. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the twelve fields in the same order. Nullable lists and
 * numbers get a leading 1 or 0 marker so that null can be told apart from empty or zero. Nullable
 * Parcelable and String fields use Parcel's own null encoding.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.SelectButtonModel

data class MetaDataXX(
    @SerializedName("bullets")
    val bullets: List<BulletX>?,
    @SerializedName("name")
    val name: TextModel?,
    @SerializedName("desc")
    val desc: TextModel?,
    @SerializedName("price")
    val price: PriceX?,
    @SerializedName("item_key")
    val itemKey: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("max_quantity")
    val maxQuantity: Int?,
    @SerializedName("not_available_text")
    val notAvailableText: CtaModel?,
    @SerializedName("add_more_text")
    val addMoreText: TextModel?,
    @SerializedName("variants")
    val variants: List<VariantsItem>?,
    @SerializedName("select_button")
    val selectButton: SelectButtonModel?,
    @SerializedName("bundle_id")
    val bundleId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: two bullets write 1, 2, then two parcelables, while null bullets write only
     * 0. Any field added or moved here needs the same change at the same spot in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bullets != null) {
            parcel.writeInt(1)
            parcel.writeInt(bullets.size)
            bullets.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(desc, flags)
        parcel.writeParcelable(price, flags)
        parcel.writeString(itemKey)
        // A quantity of 3 writes 1 then 3, and null writes just 0, so a real quantity of 0 still
        // reads back as 0 rather than null.
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        maxQuantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(notAvailableText, flags)
        parcel.writeParcelable(addMoreText, flags)
        if (variants != null) {
            parcel.writeInt(1)
            parcel.writeInt(variants.size)
            variants.forEach {
                // Each variant is written inline with no class-name header, so the reader must
                // call VariantsItem.CREATOR directly instead of readParcelable.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(selectButton, flags)
        parcel.writeString(bundleId)
    }

    companion object CREATOR: Parcelable.Creator<MetaDataXX> {
        override fun createFromParcel(par: Parcel): MetaDataXX {


            // Reads exactly the count that was written, loading each item with this class's class
            // loader. A count of 0 gives an empty list, which differs from the null produced by a
            // 0 marker.
            val bullets = if (par.readInt() != 0) {
                val size = par.readInt()
                val list = ArrayList<BulletX>(size)
                var _size = size
                while (_size != 0) {
                    list.add(par.readParcelable(MetaDataXX::class.java.classLoader))
                    _size -= 1
                }
                list
            } else {
                null
            }

            val name = par.readParcelable<TextModel>(MetaDataXX::class.java.classLoader)
            val desc = par.readParcelable<TextModel>(MetaDataXX::class.java.classLoader)
            val price = par.readParcelable<PriceX>(MetaDataXX::class.java.classLoader)
            val itemKey = par.readString()
            // Each marker is read before its value, matching the 1/0 prefix written for quantity
            // and maxQuantity.
            val quantity = if (par.readInt() != 0) par.readInt() else null
            val maxQuantity = if (par.readInt() != 0) par.readInt() else null
            val notAvailableText = par.readParcelable<CtaModel>(MetaDataXX::class.java.classLoader)
            val addMoreText = par.readParcelable<TextModel>(MetaDataXX::class.java.classLoader)
            var variants: ArrayList<VariantsItem>? = null
            if (par.readInt() != 0) {
                var _size  = par.readInt()
                variants = ArrayList(_size)
                while (_size != 0) {
                    variants.add(VariantsItem.CREATOR.createFromParcel(par))
                    _size -= 1
                }
            }

            val selectButton = par.readParcelable<SelectButtonModel>(MetaDataXX::class.java.classLoader)
            // Read last because it is written last. It reads back null when no bundle id was set.
            val bundleId = par.readString()

            return MetaDataXX(
                bullets,
                name,
                desc,
                price,
                itemKey,
                quantity,
                maxQuantity,
                notAvailableText,
                addMoreText,
                variants,
                selectButton,
                bundleId
            )
        }

        override fun newArray(size: Int): Array<MetaDataXX?> {
            return arrayOfNulls(size)
        }

    }
}
