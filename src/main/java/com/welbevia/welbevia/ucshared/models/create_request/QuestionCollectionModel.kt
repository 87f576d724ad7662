/*
 * Validation, the answer check and prefill all walk the nested questions in their LinkedHashMap's
 * insertion order. Validation stops at the first nested failure. Prefill answers are matched to
 * questions by position, so the order getPrefillModel writes must be the order read back. The
 * nested store is set from outside and goes into parcels through DataItem's own count-prefixed
 * encoding, where -1 marks a null map.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.UcSharedApplication

/**
 * A question made of other questions (type collective): meta_data.data.question_store holds the
 * nested questions by tag (QuestionTypeModelDeserializer parses them and sets them with
 * setQuestionStore), question_info_list the rows shown for them, and answer_tags the answer tag
 * picked by the total item count of the answered questions.
 */
class QuestionCollectionModel : QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    var metaData: MetaData? = null

    /**
     * Reads the base question's fields through super first, then meta_data, matching
     * writeToParcel's order.
     */
    constructor(parcel: Parcel) : super(parcel) {
        metaData = parcel.readParcelable(MetaData::class.java.classLoader)
    }

    /**
     * Empty when meta_data, its data or the store is null, so every check below then sees no
     * nested questions.
     */
    private fun questions(): Collection<QuestionBaseModel> = metaData?.data?.questionMap?.values ?: emptyList()

    override fun getAnswerTags(): String? = null

    /**
     * True once any nested question has something to send, and false when there are none.
     */
    override fun shouldAddToCraObject(): Boolean = questions().any { it.shouldAddToCraObject() }

    /** Valid when every nested question is; a required collection needs at least one answered question. */
    override fun validateAnswer(questionPosition: Int, orangePrice: Float, categoryId: String?): QuestionValidationModel {
        // Returns the first failing nested result unchanged, so its own error message is shown and
        // later questions go unchecked.
        for (question in questions()) {
            val nested = question.validateAnswer(questionPosition, orangePrice, categoryId)
            if (!nested.isValid) return nested
        }
        val model = QuestionValidationModel()
        // A required collection whose nested questions all report nothing to send fails here, even
        // though each one was valid on its own.
        if (isRequired && !shouldAddToCraObject()) {
            model.isValid = false
            model.errorMessage = UcSharedApplication.appContext.getString(StringResourceIds.in_order_to_proceed_select_atleast_one_option)
        } else {
            model.isValid = true
        }
        return model
    }

    /** The nested questions' prefill answers, in question order. */
    override fun getPrefillModel(): Any {
        val answers = ArrayList<BasePrefillAnswerModel>()
        // Questions whose prefill model is null or not a BasePrefillAnswerModel are skipped, so
        // the list can be shorter than the number of questions.
        questions().forEach { (it.prefillModel as? BasePrefillAnswerModel)?.let { answer -> answers.add(answer) } }
        return CollectionPrefillModel(answers)
    }

    /** Hands each nested question its answer from a [CollectionPrefillModel] made by [getPrefillModel]. */
    override fun populateFromPrefillModel(prefillModel: Any?) {
        // A null or different input leaves every nested question untouched.
        val answers = (prefillModel as? CollectionPrefillModel)?.prefillModelList ?: return
        var index = 0
        for (question in questions()) {
            // Skips questions with no prefill model, as getPrefillModel does, so positions line
            // up: with A, B and C where B has none, answers[0] goes to A and answers[1] to C.
            if (question.prefillModel == null) continue
            if (index >= answers.size) break
            question.populateFromPrefillModel(answers[index++])
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(metaData, flags)
    }

    class MetaData : Parcelable {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("data")
        var data: DataItem? = null

        constructor(parcel: Parcel) {
            type = parcel.readString()
            data = parcel.readParcelable(DataItem::class.java.classLoader)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeParcelable(data, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetaData> {
                override fun createFromParcel(parcel: Parcel) = MetaData(parcel)
                override fun newArray(size: Int) = arrayOfNulls<MetaData>(size)
            }
        }
    }

    class DataItem : Parcelable {
        @SerializedName("question_info_list")
        var questionInfoList: ArrayList<QuestionInfo?>? = null

        @SerializedName("answer_tags")
        var answerTags: HashMap<String, AnswerTag>? = null

        /** Not read by Gson: the deserializer parses question_store itself, one question type at a time. */
        @Transient
        private var questionStore: LinkedHashMap<String, QuestionBaseModel>? = null

        val questionMap: LinkedHashMap<String, QuestionBaseModel>?
            get() = questionStore

        fun setQuestionStore(questionStore: LinkedHashMap<String, QuestionBaseModel>?) {
            this.questionStore = questionStore
        }

        constructor(parcel: Parcel) {
            @Suppress("UNCHECKED_CAST")
            questionInfoList = parcel.readArrayList(QuestionInfo::class.java.classLoader) as ArrayList<QuestionInfo?>?
            val tagCount = parcel.readInt()
            // A count of -1, written for a null map, restores null, and 0 restores an empty map.
            if (tagCount >= 0) {
                answerTags = HashMap()
                // Each tag is a key string followed by its value string, which is rebuilt as an
                // AnswerTag.
                repeat(tagCount) { answerTags!![parcel.readString()!!] = AnswerTag(parcel.readString()) }
            }
            val questionCount = parcel.readInt()
            if (questionCount >= 0) {
                questionStore = LinkedHashMap()
                repeat(questionCount) {
                    val key = parcel.readString()!!
                    // A question read back as null is dropped, so the rebuilt map can hold fewer
                    // entries than the count.
                    parcel.readParcelable<QuestionBaseModel>(QuestionBaseModel::class.java.classLoader)?.let { questionStore!![key] = it }
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeList(questionInfoList)
            dest.writeInt(answerTags?.size ?: -1)
            answerTags?.forEach { (count, tag) -> dest.writeString(count); dest.writeString(tag.value) }
            dest.writeInt(questionStore?.size ?: -1)
            // writeParcelable records each question's class, so readParcelable rebuilds the right
            // subtype.
            questionStore?.forEach { (key, question) -> dest.writeString(key); dest.writeParcelable(question, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataItem> {
                override fun createFromParcel(parcel: Parcel) = DataItem(parcel)
                override fun newArray(size: Int) = arrayOfNulls<DataItem>(size)
            }
        }
    }

    /** One row of the collection: the nested question's tag, its heading and helper text, and the items it counts for. */
    @kotlinx.parcelize.Parcelize
    class QuestionInfo(
        @SerializedName("question_tag") val questionTag: String? = null,
        @SerializedName("heading") val heading: String? = null,
        @SerializedName("helper_text") val helperText: String? = null,
        @SerializedName("item_count") val itemCount: Int = 0
    ) : Parcelable

    /**
     * Holds only a value string; DataItem writes it to parcels by hand because it is not
     * Parcelable.
     */
    class AnswerTag(@SerializedName("value") val value: String?)
}
