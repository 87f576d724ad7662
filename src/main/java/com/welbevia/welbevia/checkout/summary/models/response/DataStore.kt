/*
 * Holds the checkout summary payload that Gson fills from JSON keys, mostly as nullable maps from
 * string keys to per-style item models, and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the CREATOR reads them
 * back in exactly that order, so the two must always be changed together. Single objects go
 * through writeParcelable and readParcelable, while each map is framed as a presence flag, an
 * entry count, then alternating key and value. Four map types write their values directly and read
 * them back through their own CREATOR instead of readParcelable.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.offers.models.ItemOfferAndCouponModel
import com.welbevia.welbevia.checkout.tipping.models.TippingComponentModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel

/**
 * Every property is nullable, so an object can exist with any of these keys absent.
 * bookingPriceTotal and selectionStyleAddRemoveMultiOption are private, so only this class can
 * read them, but they are still written to and restored from the parcel like the public ones.
 */
data class DataStore(@SerializedName("booking_price_total") private val bookingPriceTotal: PriceItemModel?,
                         @SerializedName("items_breakup") val itemsBreakup: HashMap<String,ItemsBreakupItem>?,
                         @SerializedName("next_cta") val nextCta: NextCta?,
                         @SerializedName("selection_style_add_remove_basic") val selectionStyleAddRemoveBasic: HashMap<String,SelectionStyleAddRemoveBasicItem>?,
                         @SerializedName("selection_style_add_remove_multi_option") private val selectionStyleAddRemoveMultiOption: HashMap<String,SelectionStyleAddRemoveMultiOptionItem>?,
                         @SerializedName("selection_style_cart_item_summary") val selectionStyleCartItemSummary: HashMap<String,SelectionStyleCartItemSummaryItem>?,
                         @SerializedName("static_style_one_line") val staticStyleOneLine: HashMap<String,StaticStyleOneLineItem>?,
                         @SerializedName("static_style_two_lines_with_icon") val staticStyleTwoLinesWithIcon: HashMap<String,StaticStyleTwoLinesWithIconItem>?,
                         @SerializedName("subscription") val subscription: SubscriptionDetailsModel?,
                         @SerializedName("price_directory") val priceDirectory: PriceDirectoryX?,
                         @SerializedName("offers_and_coupons") val offerAndCoupon: HashMap<String,ItemOfferAndCouponModel>?,
                         @SerializedName("static_style_info_strip") val staticStyleInfoStrip: HashMap<String,ScheduledBookingInfoModel>?,
                         @SerializedName("addons_carousel") val addonsCarousel: HashMap<String,AddonsCarouselItem>?,
                         @SerializedName("update_package_toggle") val updatePackageModel: HashMap<String,UpdatePackageModel>?,
                     @SerializedName("tip") val tippingComponent: HashMap<String,TippingComponentModel>?) :
        Parcelable {

    companion object {
        @JvmField @Suppress("unused") val CREATOR: Parcelable.Creator<DataStore> = object: Parcelable.Creator<DataStore> {
            // Reads every field strictly in the order writeToParcel wrote it. The named arguments
            // do not change that order, because Kotlin evaluates arguments in the order they
            // appear at the call site, so moving an argument here moves its read position in the
            // stream.
            override fun createFromParcel(source: Parcel): DataStore = DataStore(
                                                                        bookingPriceTotal = source.readParcelable(DataStore::class.java.classLoader),
                                                                        itemsBreakup = if(source.readInt() != 0) {
                                                                            // Reached only when the flag int is nonzero; the
                                                                            // next int is the entry count. A map written with
                                                                            // two entries appears as 1, 2, key, value, key,
                                                                            // value, while an empty map appears as 1, 0 and
                                                                            // comes back as an empty map rather than null.
                                                                            val ssize = source.readInt()
                                                                            // The count also serves as the initial capacity, so
                                                                            // a negative count would make the HashMap
                                                                            // constructor throw IllegalArgumentException.
                                                                            val sr = HashMap<String,ItemsBreakupItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                // Each entry is a key string followed by a value
                                                                                // written by writeParcelable, which stores the
                                                                                // value's class name first, so readParcelable needs
                                                                                // a class loader to resolve it. A key read twice
                                                                                // would overwrite the earlier value.
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            // A zero flag means the map was null when written,
                                                                            // and no count or entries follow it.
                                                                            null
                                                                        },

                                                                        nextCta = source.readParcelable(DataStore::class.java.classLoader),
                                                                        selectionStyleAddRemoveBasic = if(source.readInt() != 0) {
                                                                            // Same flag, count, then key/value framing as
                                                                            // itemsBreakup, in the position right after nextCta.
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,SelectionStyleAddRemoveBasicItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        selectionStyleAddRemoveMultiOption = if(source.readInt() != 0) {
                                                                            // Restores the private multi-option map with the
                                                                            // same framing; it sits between the basic add/remove
                                                                            // map and the cart item summary map in the stream.
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,SelectionStyleAddRemoveMultiOptionItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        selectionStyleCartItemSummary = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,SelectionStyleCartItemSummaryItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        staticStyleOneLine = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,StaticStyleOneLineItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        staticStyleTwoLinesWithIcon = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,StaticStyleTwoLinesWithIconItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        subscription = source.readParcelable(DataStore::class.java.classLoader),
                                                                        priceDirectory = source.readParcelable(DataStore::class.java.classLoader),
                                                                        offerAndCoupon = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,ItemOfferAndCouponModel>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                // Values in this map were written with
                                                                                // writeToParcel, which puts no class name in front
                                                                                // of them, so they must be read with
                                                                                // ItemOfferAndCouponModel.CREATOR directly;
                                                                                // readParcelable would treat the first field as a
                                                                                // class name and misread everything after it.
                                                                                sr[source.readString()] = ItemOfferAndCouponModel.CREATOR.createFromParcel(source)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        staticStyleInfoStrip = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,ScheduledBookingInfoModel>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                // This map returns to the
                                                                                // writeParcelable/readParcelable pairing, so the
                                                                                // class loader is needed again.
                                                                                sr[source.readString()] = source.readParcelable(DataStore::class.java.classLoader)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                        addonsCarousel = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                            val sr = HashMap<String,AddonsCarouselItem>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                // Like offerAndCoupon, values were written without a
                                                                                // class name, so AddonsCarouselItem.CREATOR reads
                                                                                // the fields directly.
                                                                                sr[source.readString()] = AddonsCarouselItem.CREATOR.createFromParcel(source)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },

                                                                    updatePackageModel = if(source.readInt() != 0) {
                                                                            val ssize = source.readInt()
                                                                        val sr = HashMap<String,UpdatePackageModel>(ssize)
                                                                            (0 until ssize).forEach {
                                                                                // Read through UpdatePackageModel.CREATOR because
                                                                                // the writer called writeToParcel on each value
                                                                                // directly.
                                                                                sr[source.readString()] = UpdatePackageModel.CREATOR.createFromParcel(source)
                                                                            }
                                                                            sr

                                                                        } else {
                                                                            null
                                                                        },
                                                                    tippingComponent = if (source.readInt() != 0) {
                                                                        val ssize = source.readInt()
                                                                        val sr = HashMap<String,TippingComponentModel>(ssize)
                                                                        (0 until ssize).forEach {
                                                                            // The last map in the stream, read through
                                                                            // TippingComponentModel.CREATOR to match the direct
                                                                            // writeToParcel on the writing side.
                                                                            sr[source.readString()] = TippingComponentModel.CREATOR.createFromParcel(source)
                                                                        }
                                                                        sr

                                                                    } else {
                                                                        null
                                                                    }
            )
            // Gives the framework an array of the requested size with every slot null, for
            // unparceling arrays of DataStore.
            override fun newArray(size: Int): Array<DataStore?> = arrayOfNulls(size)
        }
    }
    // Returns 0, declaring no special contents such as file descriptors for this object.
    override fun describeContents(): Int = 0
    // with(dest) makes every write call below target dest. The sequence of writes is the wire
    // format that createFromParcel replays, so a write added, removed or reordered here needs the
    // same change in the reader.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeParcelable copes with a null value itself by writing a null marker, which
        // readParcelable turns back into null, so single objects need no separate presence flag.
        writeParcelable(bookingPriceTotal, flags)
        // itemsBreakup is a val, so this null check smart-casts it for the size and entries uses
        // inside the branch.
        if(itemsBreakup != null) {
            // 1 marks the map as present; the count written next tells the reader how many
            // key/value pairs to consume.
            writeInt(1)
            writeInt(itemsBreakup.size)
            // HashMap iteration order is not fixed, but the reader rebuilds a HashMap keyed by the
            // same strings, so the order in which pairs are written does not matter.
            itemsBreakup.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            // A lone 0 stands for null; no count is written, matching the reader's else branch,
            // which consumes nothing more.
            writeInt(0)
        }

        writeParcelable(nextCta, flags)
        // Written right after nextCta, which is where the reader expects the basic add/remove map.
        if(selectionStyleAddRemoveBasic != null) {
            writeInt(1)
            writeInt(selectionStyleAddRemoveBasic.size)
            selectionStyleAddRemoveBasic.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        // The private multi-option map is parceled like the public maps, so it survives the round
        // trip even though no outside code can read it.
        if(selectionStyleAddRemoveMultiOption != null) {
            writeInt(1)
            writeInt(selectionStyleAddRemoveMultiOption.size)
            selectionStyleAddRemoveMultiOption.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        // From here the cart summary, one-line and two-line map blocks follow in that fixed
        // sequence, each framed the same way.
        if(selectionStyleCartItemSummary != null) {
            writeInt(1)
            writeInt(selectionStyleCartItemSummary.size)
            selectionStyleCartItemSummary.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        if(staticStyleOneLine != null) {
            writeInt(1)
            writeInt(staticStyleOneLine.size)
            staticStyleOneLine.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        if(staticStyleTwoLinesWithIcon != null) {
            writeInt(1)
            writeInt(staticStyleTwoLinesWithIcon.size)
            staticStyleTwoLinesWithIcon.entries.forEach {
                writeString(it.key)
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        // subscription and priceDirectory sit between the two-line map and offerAndCoupon in the
        // stream, exactly where createFromParcel reads them.
        writeParcelable(subscription, flags)
        writeParcelable(priceDirectory, flags)
        if(offerAndCoupon != null) {
            writeInt(1)
            writeInt(offerAndCoupon.size)
            offerAndCoupon.entries.forEach {
                writeString(it.key)
                // Writes the value's own fields with flags 0 and no class name, pairing with
                // ItemOfferAndCouponModel.CREATOR on the reading side. Switching only one side to
                // writeParcelable or readParcelable would misalign every field after this one.
                it.value.writeToParcel(dest,0)
            }
        } else {
            writeInt(0)
        }

        if(staticStyleInfoStrip != null) {
            writeInt(1)
            writeInt(staticStyleInfoStrip.size)
            staticStyleInfoStrip.entries.forEach {
                writeString(it.key)
                // Uses writeParcelable again, so the class name goes in front of each value,
                // matching readParcelable in the reader.
                writeParcelable(it.value,flags)
            }
        } else {
            writeInt(0)
        }

        if(addonsCarousel != null) {
            writeInt(1)
            writeInt(addonsCarousel.size)
            addonsCarousel.entries.forEach {
                writeString(it.key)
                // Direct write with flags 0, paired with AddonsCarouselItem.CREATOR when reading.
                it.value.writeToParcel(dest,0)
            }
        } else {
            writeInt(0)
        }

        if(updatePackageModel != null) {
            writeInt(1)
            writeInt(updatePackageModel.size)
            updatePackageModel.entries.forEach {
                writeString(it.key)
                // Direct write with flags 0, paired with UpdatePackageModel.CREATOR when reading.
                it.value.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }

        if(tippingComponent != null) {
            writeInt(1)
            writeInt(tippingComponent.size)
            tippingComponent.entries.forEach {
                writeString(it.key)
                // Direct write with flags 0, paired with TippingComponentModel.CREATOR when
                // reading.
                it.value.writeToParcel(dest, 0)
            }
        } else {
            // This is the last value written, so any new field must be added in the same position
            // in both this method and createFromParcel.
            writeInt(0)
        }

    }
}
