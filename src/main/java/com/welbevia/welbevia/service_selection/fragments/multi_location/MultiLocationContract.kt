/*
 * Presenter contract for a multi-location question. It has read accessors for the title,
 * description, locations, important text, order index and category key. It also has per-index
 * operations to check whether a global location is allowed, to clear a location and to write a
 * picked place into the model, and it inherits StartStopListener lifecycle calls.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import com.welbevia.welbevia.ucshared.base.StartStopListener
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel

interface MultiLocationContract: StartStopListener {

    fun getQuestionTitle(): String?

    fun getDescriptionText(): String?

    fun getDescriptionColor(): String?

    fun getLocationItems(): ArrayList<QuestionMultiLocationModel.Location>?

    fun getImportantText(): ImportantTextModel?

    fun getOrderIndex(): Int

    fun getCategoryKey(): String

    fun isGlobalLocationAllowedFor(index: Int): Boolean

    fun clearLocationFor(index: Int)

    /**
     * index is a position in the location list; the presenter shown takes the poiName argument as
     * the locality address.
     */
    fun updateLocationInModel(
      index: Int,
      placeId: String,
      locality: String,
      poiName: String?,
      latitude: Double,
      longitude: Double,
      localityKey: String?,
      postalCode: String?,
      accuracy: Float,
      stateName: String?,
      stateCode: String?
    )
}
