/*
 * Holds display content for a bottom sheet or dialog: a title, a subtitle, up to two
 * call-to-action models and an image, each nullable and filled from JSON through the
 * SerializedName keys. As a Parcelable, writeToParcel stores the five fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The mutable
 * visible flag sits outside equality, hashing and parceling.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.TextModel

class UcInfoBottomSheetOrDialogModel(
    @SerializedName("title")
    val title: TextModel?,
    @SerializedName("sub_title")
    val subTitle: TextModel?,
    @SerializedName("primary_cta")
    val primaryCta: CallToActionModel?,
    @SerializedName("secondary_cta")
    val secondaryCta: CallToActionModel?,
    @SerializedName("image")
    private val image: PictureObject?
) : Parcelable {

    /**
     * This flag is not part of equals, hashCode or the parcel, so two models that differ only here
     * are equal, and a copy rebuilt from a Parcel starts with false.
     */
    var visible = false
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UcInfoBottomSheetOrDialogModel -> false
            title != other.title -> false
            subTitle != other.subTitle -> false
            primaryCta != other.primaryCta -> false
            secondaryCta != other.secondaryCta -> false
            image != other.image -> false
            else -> true
        }
    }

    /**
     * Folds the five fields with the multiply-by-31 scheme and counts null as 0, so the hash
     * agrees with equals.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (primaryCta?.hashCode() ?: 0)
        result = 31 * result + (secondaryCta?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order here must match the reads in the Parcel constructor, because swapping two
     * writes would load values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subTitle, flags)
        parcel.writeParcelable(primaryCta, flags)
        parcel.writeParcelable(secondaryCta, flags)
        parcel.writeParcelable(image, flags)
    }

    override fun toString(): String {
        return "UcInfoBottomSheetOrDialogModel(title=$title, subTitle=$subTitle, primaryCta=$primaryCta, secondaryCta=$secondaryCta, image=$image)"
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static CREATOR field, which JvmField
         * exposes as a real static field rather than a companion getter.
         */
        @JvmField
        val CREATOR = ModelCreator()
    }

    class ModelCreator : Parcelable.Creator<UcInfoBottomSheetOrDialogModel> {
        override fun createFromParcel(parcel: Parcel): UcInfoBottomSheetOrDialogModel {
            return UcInfoBottomSheetOrDialogModel(parcel)
        }

        override fun newArray(size: Int): Array<UcInfoBottomSheetOrDialogModel?> {
            return arrayOfNulls(size)
        }

    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readParcelable<CallToActionModel>(CallToActionModel::class.java.classLoader),
        parcel.readParcelable<CallToActionModel>(CallToActionModel::class.java.classLoader),
        parcel.readParcelable<PictureObject>(PictureObject::class.java.classLoader)
    )
}
