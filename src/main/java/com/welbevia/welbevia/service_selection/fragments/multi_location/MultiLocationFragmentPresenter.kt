/*
 * Presenter that exposes a QuestionMultiLocationModel to the view and changes the entries of its
 * metaData.dataModel.locations list. Most getters return model fields directly, while
 * getLocationItems also numbers and flags the model's locations list. Clearing a location, or
 * updating it with a different place, also unchecks every enabled location whose sameAsKey points
 * at it. Every change ends with mView.refreshLocations() so the rows rebind.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import android.text.TextUtils
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel

class MultiLocationFragmentPresenter(
  private val mView: MultiLocationView,
  private val mQuestionMultiLocationModel: QuestionMultiLocationModel,
  private val mCategoryKey: String,
  private val mCategoryQuestionId: String
) : MultiLocationContract {

    /**
     * Both lifecycle hooks are empty, so the presenter holds no resources to start or release.
     */
    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun getQuestionTitle(): String? {
        return mQuestionMultiLocationModel.title
    }

    override fun getDescriptionText(): String? {
        return mQuestionMultiLocationModel.description
    }

    override fun getDescriptionColor(): String? {
        return mQuestionMultiLocationModel.descriptionColor
    }

    /**
     * This writes index and isSelected into the model's own objects. The adapter reports clicks
     * back by that index, which then indexes metaData.dataModel.locations. For example, three
     * items get indices 0, 1 and 2, and only item 2 is selected.
     */
    override fun getLocationItems(): ArrayList<QuestionMultiLocationModel.Location>? {

        val items = mQuestionMultiLocationModel.locations
        if (items != null && items.size > 0) {
            for (i in items.indices) {
                items[i].index = i
                // Only the last item is flagged
                items[i].isSelected = i == items.size - 1
            }
        }
        return items
    }

    override fun getImportantText(): ImportantTextModel? {
        return mQuestionMultiLocationModel.importantText
    }

    override fun getOrderIndex(): Int {
        return mQuestionMultiLocationModel.orderIndex
    }

    /**
     * index must be valid for metaData.dataModel.locations. A null entry or a null flag throws
     * because of the !!.
     */
    override fun isGlobalLocationAllowedFor(index: Int): Boolean {
        return (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index]
          ?.isGlobalLocationAllowed)!!
    }

    /**
     * Each entry is cast to Location, so an entry of another type throws a ClassCastException. The
     * data is removed and the same-as flag cleared before dependents are handled.
     */
    override fun clearLocationFor(index: Int) {
        (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location)
          .locationData = null

        (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location)
          .isEnabled = false

        val locationKey = (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location)
          .key

        // Cascades by key: if B has sameAsKey equal to A's key and isEnabled true, clearing A sets
        // B.isEnabled to false, but B keeps its copied locationData.
        clearDependentLocationFlags(locationKey)

        mView.refreshLocations()
    }

    // Unchecks every location that was copied from the location with the given key
    private fun clearDependentLocationFlags(key: String) {
        for (location in mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations) {

            // The && short-circuits, so similarLocation!! is only evaluated for enabled locations,
            // and an enabled one without it throws.
            if (location.isEnabled && location
                .similarLocation!!
                .sameAsKey == key)
                location.isEnabled = false
        }
    }

    /**
     * The constructor takes key, then locality before placeId, an order that differs from this
     * method's parameters.
     */
    private fun getLocationDataModel(
      key: String,
      placeId: String,
      locality: String,
      localityAddress: String?,
      latitude: Double,
      longitude: Double,
      localityKey: String?,
      postalCode: String?,
      accuracy: Float,
      stateName: String?,
      stateCode: String?
    ): QuestionMultiLocationModel.LocationDataModel? {
        return QuestionMultiLocationModel.LocationDataModel(
          key, locality, placeId, latitude, longitude, localityAddress, localityKey,
          postalCode, accuracy, stateName, stateCode
        )
    }

    override fun updateLocationInModel(
      index: Int,
      placeId: String,
      locality: String,
      localityAddress: String?,
      latitude: Double,
      longitude: Double,
      localityKey: String?,
      postalCode: String?,
      accuracy: Float,
      stateName: String?,
      stateCode: String?
    ) {

        // The previous placeId is read before the overwrite, because it is needed to decide
        // whether dependents must be unchecked.
        val oldPlaceId = (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location)
          .locationData
          ?.placeId

        (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location).locationData = getLocationDataModel(
          mQuestionMultiLocationModel
            .metaData
            .dataModel
            .locations[index]?.key!!, placeId, locality, localityAddress, latitude, longitude, localityKey,
          postalCode, accuracy, stateName, stateCode
        )

        // A changed place invalidates the locations that were copied from this one
        if (!TextUtils.isEmpty(oldPlaceId))
            // Leading and trailing characters up to the space are ignored, so " p1" and "p1" count
            // as the same place and leave dependents alone. A null or empty old placeId skips the
            // check entirely.
            if (oldPlaceId!!.trim { it <= ' ' } != placeId.trim { it <= ' ' })
                clearDependentLocationFlags(
                  (mQuestionMultiLocationModel
                    .metaData
                    .dataModel
                    .locations[index] as QuestionMultiLocationModel.Location)
                    .key
                )

        (mQuestionMultiLocationModel
          .metaData
          .dataModel
          .locations[index] as QuestionMultiLocationModel.Location).isEnabled = false
        // By now the updated location's isEnabled is false, so its same-as box rebinds unchecked
        // after a manual pick.
        mView.refreshLocations()
    }

    /**
     * Returned as given to the constructor; the model has no say in it.
     */
    override fun getCategoryKey(): String {
        return mCategoryKey
    }
}
