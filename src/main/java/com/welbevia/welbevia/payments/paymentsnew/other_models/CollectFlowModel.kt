/*
 * Carries collect-flow settings: an optional enable flag, a list of saved VPAs and the add-VPA
 * label. Gson fills it from JSON, and it travels as a Parcelable. The secondary constructor reads
 * a parcel field by field, and CollectFlowModelCreator only delegates to it.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectFlowModel(@SerializedName("enable") @Expose var isEnabled: Boolean?,
                            @SerializedName("saved_vpas") @Expose var savedVpaList: ArrayList<SavedVpaModel>?,
                            @SerializedName("add_vpa_text") @Expose var addVpaText: String?):Parcelable {
    /**
     * The safe cast leaves isEnabled null when readValue yields null or a non-Boolean.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readArrayList(SavedVpaModel::class.java.classLoader)
                    as ArrayList<SavedVpaModel>?,
    parcel.readString())



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value's type, so a null Boolean survives distinctly from false.
        parcel.writeValue(isEnabled)
        parcel.writeTypedList(savedVpaList)
        parcel.writeString(addVpaText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CollectFlowModelCreator()
    }

class CollectFlowModelCreator : Parcelable.Creator<CollectFlowModel> {
    override fun createFromParcel(parcel: Parcel): CollectFlowModel {
        return CollectFlowModel(parcel)
    }

    override fun newArray(size: Int): Array<CollectFlowModel?> {
        return arrayOfNulls(size)
    }
}}
