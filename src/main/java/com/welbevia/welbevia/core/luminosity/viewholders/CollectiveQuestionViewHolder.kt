/*
 * Renders a list item that shows a collection of questions. It parses the item's question JSON
 * into a collection model and pushes the selected items of each dynamic-pricing question into the
 * shared CartRepository. It then reads each item's quantity back from the cart and builds
 * per-question summary text in selectedAnswers, which feeds a CollectiveQuestionAdapter in a
 * RecyclerView. Row taps and price totals go to the listener. refreshQuestionItem recomputes the
 * summaries after a question changes and redraws only that row if its summary differs. The
 * companion values are shared by every instance and hold whatever the last render or refresh
 * wrote.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.databinding.RelativeLayoutBinding
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FirstQuestionItem
import com.welbevia.welbevia.service_selection.fragments.collective.CollectiveQuestionAdapter
import com.welbevia.welbevia.service_selection.fragments.collective.model.CollectionQuestionAdapterModel
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCollectionModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import org.json.JSONObject

/**
 * Takes a RelativeLayoutBinding and sends row clicks and price updates to
 * collectionQuestionListener.
 */
class CollectiveQuestionViewHolder(
    binding: RelativeLayoutBinding,
    val collectionQuestionListener: CollectiveQuestionListener
) : DataBindingViewHolder<HomeScreenListItem>(binding) {

    private val root = binding.root

    /**
     * Stays null until renderCollection runs. While it is null, refreshQuestionItem only forwards
     * a price update.
     */
    private var collectionModel: QuestionCollectionModel? = null
    /**
     * Maps a question tag to its summary lines. A missing key means nothing is selected in that
     * question. Only DYNAMIC_PRICING and DYNAMIC_PRICING_ADDON tags are ever written.
     */
    private val selectedAnswers = hashMapOf<String, ArrayList<String>>()

    /**
     * Needs a parsable collection with non-null questionMap, sections, questionInfoList, headings
     * and questionTag, because each of them is force-unwrapped. The cart must be filled before
     * summaries are built, because the summaries read selectedQuantity.
     */
    fun renderCollection(data: FirstQuestionItem) {
        collectionModel = parseQuestionsFromJson(data.bodyData.questionCollection)
        val packageItems = arrayListOf<PackageCartItem>()
        val itemsData = arrayListOf<QuestionDynamicPricingModel>()

        // Keeps only the dynamic-pricing questions, since only they contribute selected items to
        // the cart.
        for (key in collectionModel?.metaData?.data?.questionMap!!.keys) {
            val model = collectionModel?.metaData?.data?.questionMap!![key]
            if (model?.questionType == QuestionType.DYNAMIC_PRICING) {
                itemsData.add(model as QuestionDynamicPricingModel)
            }
        }

        for (item in itemsData) {
            for (section in item.metaData?.dataItem?.sections!!) {
                // An empty or null section title falls back to "NA".
                val sectionName = if (!TextUtils.isEmpty(section.title?.value)) section.title?.value else "NA"
                for (selectedItem in section.selectedItems) {
                    // packageItems is created outside the item loop, so it keeps growing. With two
                    // dynamic-pricing questions holding 2 and 3 selected items, the first
                    // setPackageItems call gets 2 entries and the second gets all 5.
                    packageItems.add(PackageCartItem(sectionName!!, selectedItem, section.sectionKey, false))
                }
            }
            CartRepository.getInstance().setPackageItems(packageItems, null)
            // Sync each item's selected quantity with what the cart now holds
            for (section in item.metaData?.dataItem?.sections!!) {
                for (selectedItem in section.selectedItems) {
                    selectedItem.itemConfiguration.selectedQuantity = CartRepository.getInstance().getItemQuantity(selectedItem.itemKey, selectedItem.bundleId)
                }
            }
        }

        val container = root.findViewById<RelativeLayout>(ViewIds.question_layout_container)
        // Clears the container before inflating, so a rebind does not stack a second copy of the
        // layout.
        container.removeAllViews()
        val layoutInflater = LayoutInflater.from(root.context)
        layoutInflater.inflate(LayoutRes2.category_landing_page_first_question_single_select_container, root.findViewById<ViewGroup>(ViewIds.question_layout_container))

        val collectionList = arrayListOf<CollectionQuestionAdapterModel>()
        // Summaries are computed before the adapter rows are built, so every row starts out
        // showing the current selections.
        updateSelectedSummaries(collectionModel!!)
        collectionQuestionListener.updateTotalItemsPrice(collectionModel)

        collectionModel?.metaData?.data?.questionInfoList!!.forEach {
            // A question with no selection gets a null sub-text list. A null heading throws.
            collectionList.add(CollectionQuestionAdapterModel(it?.heading!!, selectedAnswers[it.questionTag], it.helperText))
        }

        AppUtil.setTextOrHide(
            collectionModel?.title,
            root.findViewById<TextView>(ViewIds.title)
        )

        // Shows the question list and hides the answers container.
        root.findViewById<RecyclerView>(ViewIds.question_list).setVisibility(View.VISIBLE)
        root.findViewById<LinearLayout>(ViewIds.answers_container).setVisibility(View.GONE)

        val view = root.findViewById<RecyclerView>(ViewIds.question_list)
        // The click lambda maps the row index back to questionInfoList and looks up that tag's
        // model in questionMap. A null tag ignores the click. A tag missing from the map throws.
        view.adapter = CollectiveQuestionAdapter(
            collectionList,
            isLuminosityV2 = true
        ) { index ->
            collectionModel?.metaData?.data?.questionInfoList!![index]?.questionTag?.let {
                collectionQuestionListener.onAdapterItemClicked(collectionModel?.metaData?.data?.questionMap!![it]!!)
            }
        }
        view.layoutManager = LinearLayoutManager(view.context)
        // Replaces the shared prefill map with a single entry for this collection's tag. The cast
        // throws if prefillModel is null.
        prefillAnswers = hashMapOf(Pair(collectionModel?.questionTag!!, collectionModel?.prefillModel as BasePrefillAnswerModel))
    }

    /**
     * Calls the base bind first, then requires the item to be a FirstQuestionItem. Any other item
     * type throws ClassCastException.
     */
    override fun bind(item: HomeScreenListItem, baseItemClickHandler: BaseItemClickHandler, impressionTimeDuration: Int, impressionVisibilityPercentage: Int) {
        super.bind(item, baseItemClickHandler, impressionTimeDuration, impressionVisibilityPercentage)
        item as FirstQuestionItem
        binding as RelativeLayoutBinding
        renderCollection(item)
    }

    // Turns the raw questions JSON into typed question models, keyed by question tag
    fun parseQuestionsFromJson(json: JsonElement?): QuestionCollectionModel? {
        // Registers the custom deserializer on the base question type, so Gson builds the concrete
        // subtype for each question.
        val gson = GsonBuilder()
            .registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer())
            .create()
        // The deserializer reads meta_data.data.question_store into the collection's question map.
        return gson.fromJson(json, QuestionBaseModel::class.java) as? QuestionCollectionModel
    }

    /**
     * Rebuilds the summaries of the DYNAMIC_PRICING_ADDON and DYNAMIC_PRICING questions in place
     * and leaves other types untouched. It throws if questionMap is null.
     */
    fun updateSelectedSummaries(collection: QuestionCollectionModel) {
        collection.metaData?.data?.questionMap?.values!!.forEach {
            when (it.questionType) {
                QuestionType.DYNAMIC_PRICING_ADDON -> {
                    val instance = it as QuestionCartWithAddOn
                    val sb = StringBuilder()
                    var lastItemAdded: NewPackageItemModel? = null
                    // Each section with at least one item-key group adds "<group count> <title>".
                    // The title comes from the dataItem section with the same sectionKey. Sections
                    // with 2 and 1 groups titled Kitchen and Bath give "2 Kitchen, 1 Bath". A
                    // missing title is appended as "null".
                    instance.metaData?.sections!!.forEach {
                        if (!it.itemKeyGroups.isNullOrEmpty()) {
                            lastItemAdded =
                                instance.metaData?.dataItem?.cart?.itemsDictionary!![it.itemKeyGroups[0][0]]
                            if (sb.isNotEmpty()) {
                                sb.append(", ")
                            }
                            sb.append(it.itemKeyGroups.size)
                            sb.append(" ")
                            sb.append(instance.metaData?.dataItem?.sections?.firstOrNull { s -> s.sectionKey == it.sectionKey }?.title?.value)
                        }
                    }

                    if (sb.isEmpty()) {
                        // Each addon question overwrites the shared value, so with several addon
                        // questions the last one met in the map's iteration order wins.
                        lastItemGroupName = null
                        selectedAnswers.remove(instance.questionTag)
                    } else {
                        lastItemGroupName = lastItemAdded?.itemGroup?.zeroAmountText
                        selectedAnswers[instance.questionTag] = arrayListOf(sb.toString())
                    }
                }
                QuestionType.DYNAMIC_PRICING -> {
                    val model = it as QuestionDynamicPricingModel
                    val randomList = arrayListOf<String>()
                    // Each section yields at most one line, listing the items with quantity above
                    // zero. Quantities 2 and 1 on Sofa and Chair give "2 Sofa, 1 Chair". Sections
                    // with nothing chosen add no line.
                    model.metaData?.dataItem?.sections!!.forEach {
                        val sb = StringBuilder()
                        val chosenPackageList = arrayListOf<NewPackageItemModel>()
                        it.selectedItems.forEach { item ->
                            if (item.itemConfiguration.selectedQuantity > 0) {
                                chosenPackageList.add(item)
                                if (sb.isNotEmpty()) {
                                    sb.append(", ")
                                }
                                sb.append(item.itemConfiguration.selectedQuantity)
                                sb.append(" ")
                                sb.append(item.title)
                            }
                        }

                        if (sb.isNotEmpty()) {
                            randomList.add(sb.toString())
                        }
                    }

                    if (randomList.isEmpty()) {
                        selectedAnswers.remove(model.questionTag)
                    } else {
                        selectedAnswers[model.questionTag] = randomList
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Compares the tag's summary before and after recomputing. Lists are compared by content, so
     * an unchanged selection causes no redraw.
     */
    fun refreshQuestionItem(questionTag: String) {
        if (collectionModel != null) {
            val oldMap = selectedAnswers[questionTag]
            updateSelectedSummaries(collectionModel!!)
            val newMap = selectedAnswers[questionTag]

            if (oldMap != newMap) {
                var targetIndex = -1
                // The loop keeps the last matching index, so a duplicated tag updates only its
                // last row.
                for (index in collectionModel?.metaData?.data?.questionInfoList!!.indices) {
                    if (collectionModel?.metaData?.data?.questionInfoList!![index]?.questionTag == questionTag) {
                        targetIndex = index
                    }
                }

                if (targetIndex != -1) {
                    // Relies on the adapter that renderCollection installed. The row gets the new
                    // sub-text and an animate flag, and only that position is notified.
                    val view = root.findViewById<RecyclerView>(ViewIds.question_list)
                    (view.adapter as CollectiveQuestionAdapter).mCollectionList[targetIndex].subTextList = selectedAnswers[questionTag]
                    (view.adapter as CollectiveQuestionAdapter).mCollectionList[targetIndex].animate = true
                    (view.adapter as CollectiveQuestionAdapter).notifyItemChanged(targetIndex)
                }
            }
        }

        // Runs on every call, even when the summary did not change or no collection has been
        // rendered.
        collectionQuestionListener.updateTotalItemsPrice(collectionModel)
    }

    data class CtaModel(
        val amountText: String?,
        val postAmountText: String?,
        val prefillMap: HashMap<String, BasePrefillAnswerModel>?
    )

    /**
     * Setters are private, so only this class writes these values. Other code can only read the
     * latest ones.
     */
    companion object {
        var lastItemGroupName: String? = null
            private set
        var prefillAnswers: HashMap<String, BasePrefillAnswerModel>? = null
            private set
    }

    /**
     * onAdapterItemClicked receives the model of the tapped question. updateTotalItemsPrice is
     * called after each render and refresh, with a model that may be null.
     */
    interface CollectiveQuestionListener {
        fun onAdapterItemClicked(questionModel: QuestionBaseModel?)

        fun updateTotalItemsPrice(model: QuestionCollectionModel?)
    }
}
