/*
 * Holds the keys picked in a multi-select question and carries them through a Parcel after the
 * fields that the superclass writes. At validation it rebuilds the metadata sections from those
 * keys, then fails a required question that has no section.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.UcSharedApplication

class QuestionMultiSelectV2 : QuestionCartWithAddOn {
    override fun describeContents(): Int {
        return 0
    }
    private var selectedKeysValue: ArrayList<String>? = null
    /**
     * Creates the list on first read and returns that same instance afterwards, so callers can add
     * keys to it directly.
     */
    val selectedKeys: ArrayList<String>
        get() {
            if (selectedKeysValue == null) {
                selectedKeysValue = ArrayList()
            }
            return selectedKeysValue!!
        }

    constructor(parcel: Parcel) : super(parcel) {
        // Must be read after super(parcel) so the order matches writeToParcel.
        selectedKeysValue = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>?
    }

    private fun initSectionList() {
        val key = metaData?.dataItem?.cart?.packageSectionKeys?.get(0)

        // Clear any old section

        metaData?.sections = ArrayList<Section>()

        if (selectedKeysValue.isNullOrEmpty()) return

        metaData?.sections?.let { sectionList ->
            run {
                // All keys go in as one inner list, so at most one Section exists; for example,
                // ["a","b"] becomes Section([["a","b"]], key).
                val subOptionList: ArrayList<ArrayList<String>> = ArrayList()

                selectedKeysValue?.let { selectKey ->
                    run {
                        subOptionList.add(selectKey)
                        sectionList.add(Section(subOptionList, key!!))
                    }
                }
            }
        }

    }

    override fun shouldAddToCraObject(): Boolean {
        // True only when at least one key is selected.
        return !(selectedKeysValue == null || selectedKeysValue?.size!! <= 0)
    }

    override fun validateAnswer(minimumBookingAmount: Int, totlaAmount: Float, currencyCode: String?): QuestionValidationModel {
        // Validation reads sections rebuilt from the current selection, so a required question
        // with nothing selected gets the error below.
        initSectionList()
        isRequired.let {
            metaData?.sections?.let { subOptionList ->
                if (it && subOptionList.isEmpty()) {
                    val model = QuestionValidationModel()
                    model.isValid = false
                    model.errorMessage = UcSharedApplication.appContext.getString(StringResourceIds.in_order_to_proceed_select_atleast_one_option)
                    return model
                }
            }
        }
        val model = QuestionValidationModel()
        model.isValid = true
        return model
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeList(selectedKeysValue)
    }
}
