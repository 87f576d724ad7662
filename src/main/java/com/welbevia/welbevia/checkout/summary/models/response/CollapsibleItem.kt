/*
 * Holds one collapsible summary row that Gson fills from JSON through the serialized names, and
 * lets it be passed in an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * eight fields in the same order: four single parcelables, the handler, the split title, the split
 * list, then the prefix icon. CREATOR is what Android uses to rebuild single items and arrays of
 * them.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit

data class CollapsibleItem(@SerializedName("name")
                           val name: Name?,
                           @SerializedName("striked_value")
                           val strikedValue: StrikedValue?,
                           @SerializedName("value")
                           val value: Value?,
                           @SerializedName("suffix_icon")
                           val suffixIcon: SuffixIcon?,
                           @SerializedName("suffix_icon_handler")
                           val suffixIconHandler: SuffixIconHandler?,
                           @SerializedName("summary_split_title")
                           val summarySplitTitle: Name?,
                           @SerializedName("summary_split")
                           val summarySplitList: List<PaymentSummarySplit>?,
                           @SerializedName("icon")
                           val prefixIcon: Icon?) : Parcelable {

  /**
   * Every nullable parcelable is written with writeParcelable, so adding a field means adding it
   * at the same position in the Parcel constructor.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeParcelable(name, flags)
      writeParcelable(strikedValue, flags)
      writeParcelable(value, flags)
      writeParcelable(suffixIcon, flags)
      writeParcelable(suffixIconHandler, flags)
      writeParcelable(summarySplitTitle, flags)
      writeList(summarySplitList)
      writeParcelable(prefixIcon, flags)
    }
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. summarySplitTitle reuses the
   * Name class loader because it is also typed as Name.
   */
  constructor(source: Parcel) : this(
    source.readParcelable<Name>(Name::class.java.classLoader),
    source.readParcelable<StrikedValue>(StrikedValue::class.java.classLoader),
    source.readParcelable<Value>(Value::class.java.classLoader),
    source.readParcelable<SuffixIcon>(SuffixIcon::class.java.classLoader),
    source.readParcelable<SuffixIconHandler>(SuffixIconHandler::class.java.classLoader),
    source.readParcelable<Name>(Name::class.java.classLoader),
    ArrayList<PaymentSummarySplit>().apply {
      // readList fills the freshly made ArrayList in place, resolving elements with
      // PaymentSummarySplit's class loader. apply then hands that filled list to the primary
      // constructor.
      source.readList(this, PaymentSummarySplit::class.java.classLoader)
    },
    source.readParcelable<Icon>(Icon::class.java.classLoader)
  )

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CollapsibleItem> = object : Parcelable.Creator<CollapsibleItem> {
      override fun createFromParcel(source: Parcel): CollapsibleItem = CollapsibleItem(source)
      override fun newArray(size: Int): Array<CollapsibleItem?> = arrayOfNulls(size)
    }
  }
}
