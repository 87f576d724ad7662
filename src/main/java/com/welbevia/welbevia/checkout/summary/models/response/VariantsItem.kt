/*
 * Maps one variant in a checkout summary response from JSON with Gson and carries it between
 * Android components through a hand-written Parcel format. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so the two must change together.
 * The bullet list is framed by a presence flag and a count, so a null list and an empty list stay
 * distinct. quantity is a var, so it can be changed after parsing, while the other fields stay
 * fixed.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class VariantsItem(
    @SerializedName("bullets")
    val bullets: List<BulletX?>?,
    @SerializedName("name")
    val name: TextModel?,
    @SerializedName("desc")
    val desc: TextModel?,
    @SerializedName("price")
    val price: PriceX?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("item_key")
    val itemKey: String,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    @SerializedName("not_available_text")
    val notAvailableText: TextModel?,
    @SerializedName("add_more_text")
    val addMoreText: TextModel?
): Parcelable {

    /**
     * Any new field must be written here and read in createFromParcel at the same position, or
     * every later read will take the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The bullet list is preceded by a presence flag and its size
        val bulletList = bullets
        if (bulletList != null) {
            parcel.writeInt(1)
            parcel.writeInt(bulletList.size)
            for (bullet in bulletList) {
                // Each bullet goes through writeParcelable, which also accepts null entries, so
                // the list's BulletX? elements can come back as null.
                parcel.writeParcelable(bullet, flags)
            }
        } else {
            // A null list writes only the 0 flag and no count. An empty list writes 1 and then 0,
            // so the reader can tell the two apart.
            parcel.writeInt(0)
        }
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(desc, flags)
        parcel.writeParcelable(price, flags)
        parcel.writeString(id)
        parcel.writeString(itemKey)
        parcel.writeInt(quantity)
        parcel.writeInt(maxQuantity)
        parcel.writeParcelable(notAvailableText, flags)
        parcel.writeParcelable(addMoreText, flags)
    }

    /**
     * Returns 0 because no fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantsItem> = object : Parcelable.Creator<VariantsItem> {
            override fun createFromParcel(parcel: Parcel): VariantsItem {
                val bulletList: ArrayList<BulletX?>?
                if (parcel.readInt() != 0) {
                    // For example, three bullets were written as 1, 3 and then three parcelables,
                    // so count starts at 3 and the loop runs three times before reaching 0.
                    var count = parcel.readInt()
                    bulletList = ArrayList(count)
                    while (count != 0) {
                        // Bullet elements are loaded with VariantsItem's class loader, as are the
                        // other nested parcelables below.
                        bulletList.add(parcel.readParcelable(VariantsItem::class.java.classLoader))
                        count--
                    }
                } else {
                    bulletList = null
                }
                // Arguments follow the write order. itemKey is non-null, so the !! throws if the
                // string read back is null.
                return VariantsItem(
                    bulletList,
                    parcel.readParcelable(VariantsItem::class.java.classLoader),
                    parcel.readParcelable(VariantsItem::class.java.classLoader),
                    parcel.readParcelable(VariantsItem::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(VariantsItem::class.java.classLoader),
                    parcel.readParcelable(VariantsItem::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VariantsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
