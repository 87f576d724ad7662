package com.welbevia.welbevia.ucshared.models.create_request

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.UcSharedApplication
import kotlinx.parcelize.Parcelize

/**
 * A priced cart question (type dynamic_pricing): the cart of a new-packages question whose
 * sections' selected items carry quantities. Its price is the selected items' unit prices, one per
 * unit, keyed by item.
 */
class QuestionDynamicPricingModel : QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    var metaData: MetaData? = null

    constructor(parcel: Parcel) : super(parcel) {
        metaData = parcel.readParcelable(MetaData::class.java.classLoader)
    }

    /** Receives the prices of a question's selected items. */
    interface PriceListener {
        fun setQuestionItemsPriceList(priceMap: LinkedHashMap<PriceKey, ArrayList<Int>>)
    }

    /** One selected item: its key, its item type and the quantity chosen. */
    data class PriceKey(val itemKey: String?, val itemType: String?, val quantity: Int)

    private fun selectedItems(): List<NewPackageItemModel> {
        val items = ArrayList<NewPackageItemModel>()
        metaData?.dataItem?.sections?.forEach { section ->
            section.selectedItems?.forEach {
                if (it.itemConfiguration != null && it.itemConfiguration.selectedQuantity > 0) items.add(it)
            }
        }
        return items
    }

    /** The selected items' prices (one effective unit price per unit), handed to [model] when it is a [PriceListener]. */
    override fun getQuestionItemsPrice(model: Any?, context: Context?): Any {
        val priceMap = LinkedHashMap<PriceKey, ArrayList<Int>>()
        for (item in selectedItems()) {
            val quantity = item.itemConfiguration.selectedQuantity
            val unitPrice = item.price?.effectivePrice ?: 0
            priceMap[PriceKey(item.itemKey, item.itemType?.name?.lowercase(), quantity)] = ArrayList(List(quantity) { unitPrice })
        }
        (model as? PriceListener)?.setQuestionItemsPriceList(priceMap)
        return priceMap
    }

    override fun getAnswerTags(): String? = null

    /** Not a pure query: puts the selected items with their quantities in meta_data's items, as the package question sends them. */
    override fun shouldAddToCraObject(): Boolean {
        metaData?.packages = ArrayList(selectedItems().map {
            QuestionNewPackageModel.PackageModel(it.itemKey, it.itemConfiguration.selectedQuantity, it.carePackagePlanId, it.bundleId)
        })
        return selectedItems().isNotEmpty()
    }

    override fun validateAnswer(questionPosition: Int, orangePrice: Float, categoryId: String?): QuestionValidationModel {
        val model = QuestionValidationModel()
        if (isRequired && selectedItems().isEmpty()) {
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
        @SerializedName("data") val dataItem: QuestionNewPackageModel.DataItem? = null,
        @Expose @SerializedName("items") var packages: ArrayList<QuestionNewPackageModel.PackageModel>? = null
    ) : Parcelable

    /** The question's video: its thumbnail and the video id the player opens. */
    @Parcelize
    class VideoData(
        @SerializedName("thumbnail") val thumbnail: String? = null,
        @SerializedName("video_id") val videoId: String? = null
    ) : Parcelable
}
