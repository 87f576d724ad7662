package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.parcelize.Parcelize

/**
 * A cart question with add-ons (type dynamic_pricing_addon): the cart of a new-packages question
 * (sections, items, pricing) plus an info box and a rate card. The answer is one [Section] per
 * cart section, each holding the item-key groups the user added.
 */
open class QuestionCartWithAddOn : QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    var metaData: MetaData? = null

    constructor(parcel: Parcel) : super(parcel) {
        metaData = parcel.readParcelable(MetaData::class.java.classLoader)
    }

    /** The cart sections with at least one item-key group added, as sent with the request. */
    private fun answeredSections(): ArrayList<Section> {
        val answered = ArrayList<Section>()
        metaData?.dataItem?.sections?.forEach {
            if (!it.itemKeyGroups.isNullOrEmpty()) {
                answered.add(Section(ArrayList(it.itemKeyGroups), it.sectionKey))
            }
        }
        return answered
    }

    override fun getAnswerTags(): String? = null

    override fun shouldAddToCraObject(): Boolean = !metaData?.sections.isNullOrEmpty()

    override fun validateAnswer(questionPosition: Int, orangePrice: Float, categoryId: String?): QuestionValidationModel {
        metaData?.sections = answeredSections()
        val model = QuestionValidationModel()
        if (isRequired && metaData?.sections.isNullOrEmpty()) {
            model.isValid = false
            model.errorMessage = UcSharedApplication.appContext.getString(StringResourceIds.in_order_to_proceed_select_atleast_one_option)
        } else {
            model.isValid = true
        }
        return model
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(metaData, flags)
    }

    @Parcelize
    class MetaData(
        @SerializedName("type") val type: String? = null,
        @SerializedName("data") val dataItem: DataItem? = null,
        @Expose @SerializedName("sections") var sections: ArrayList<Section>? = null
    ) : Parcelable

    /** The new-packages cart data with the add-on question's info box and rate card. */
    class DataItem : QuestionNewPackageModel.DataItem {
        @SerializedName("info_box")
        var infoBoxModel: InfoBoxModel? = null

        @SerializedName("rate_card")
        var rateCard: RateCard? = null

        constructor(parcel: Parcel) : super(parcel) {
            infoBoxModel = parcel.readParcelable(InfoBoxModel::class.java.classLoader)
            rateCard = parcel.readParcelable(RateCard::class.java.classLoader)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(infoBoxModel, flags)
            dest.writeParcelable(rateCard, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataItem> {
                override fun createFromParcel(parcel: Parcel) = DataItem(parcel)
                override fun newArray(size: Int) = arrayOfNulls<DataItem>(size)
            }
        }
    }

    @Parcelize
    class InfoBoxModel(
        @SerializedName("title") val title: TextModel? = null,
        @SerializedName("description") val description: TextModel? = null
    ) : Parcelable

    @Parcelize
    class RateCard(
        @SerializedName("url") val url: String? = null,
        @SerializedName("pictures") val pictures: ArrayList<PictureObject>? = null
    ) : Parcelable

    /** One answered cart section: the item-key groups added under it. */
    @Parcelize
    class Section(
        @Expose @SerializedName("item_key_groups") val itemKeyGroups: ArrayList<ArrayList<String>>,
        @Expose @SerializedName("section_key") val sectionKey: String
    ) : Parcelable
}
