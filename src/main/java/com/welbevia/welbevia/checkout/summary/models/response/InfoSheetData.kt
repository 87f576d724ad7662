/*
 * Holds a header, an optional list of InfoListItem rows and an optional InfoStripCta, read by Gson
 * and carried through Parcels by hand. writeToParcel puts a 1 or 0 flag before each nullable list
 * or object, and CREATOR reads the same flags in the same order to rebuild nulls.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.checkout.InfoStripCta
import kotlinx.parcelize.parcelableCreator

data class InfoSheetData(
    @SerializedName("header")
    val header: String?,
    @SerializedName("info_list")
    val infoList: List<InfoListItem>?,
    @SerializedName("bottom_cta")
    val cta: InfoStripCta?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(header)
            // For two rows and no cta, the parcel holds: header, 1, 2, row one, row two, 0. Rows
            // are written without class names, so they must be read back with
            // InfoListItem.CREATOR.
            infoList?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, 0)
                }
            } ?: run {
                writeInt(0)
            }

            cta?.run {
                writeInt(1)
            this.writeToParcel(dest, 0)
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoSheetData> {
            override fun createFromParcel(source: Parcel): InfoSheetData {
                return InfoSheetData(
                        source.readString(),
                        if(source.readInt() != 0) {
                            mutableListOf<InfoListItem>().apply {
                                var iSize : Int = source.readInt()
                                // Counts the stored size down to zero and builds one row from the
                                // next bytes of the parcel on each step.
                                while (iSize != 0) {
                                    add(InfoListItem.CREATOR.createFromParcel(source))
                                    iSize--
                                }
                            }
                        } else null,
                        if(source.readInt() != 0) {
                            parcelableCreator<InfoStripCta>().createFromParcel(source)
                        } else null
                )
            }

            override fun newArray(size: Int): Array<InfoSheetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
