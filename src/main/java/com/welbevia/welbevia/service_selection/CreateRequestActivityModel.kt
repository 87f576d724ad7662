/*
 * Carries the create-request screen's arguments as a Parcelable so they can travel through a
 * Parcel. The main constructor fills every field except subCategoryKey and extraKey, which start
 * null and, being var, can be set afterward. writeToParcel and the Parcel constructor walk the
 * same fixed field order, and CREATOR lets Android rebuild the object from that stream.
 */
package com.welbevia.welbevia.service_selection

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import com.welbevia.welbevia.ucshared.utils.readStringMap
import com.welbevia.welbevia.ucshared.utils.writeStringMap

class CreateRequestActivityModel : Parcelable {
    /**
     * Nullable although the main constructor takes a non-null String, because the Parcel
     * constructor can read back null.
     */
    var categoryKey: String?
    var projectName: String?
    var userType: String?
    var subCategoryKey: String? = null
    var extraKey: String? = null
    var providerId: String?
    var sourceCategoryKey: String?
    var basePrefillAnswerModelMap : HashMap<String, BasePrefillAnswerModel>?
    var reminderSource: String?
    var subscriberAnimationDetail: SubscriberAnimationDetail?
    var screenSource:String?
    var scheduledBookingContext: ScheduledBookingContext?
    var action: String?
    var itemKey: String?

    constructor(categoryKey: String, projectName: String?,
                userType: String?,
                providerId: String?,
                sourceCategoryKey: String?,
                basePrefillAnswerModelMap : HashMap<String, BasePrefillAnswerModel>?,
                reminderSource: String?,
                subscriberAnimationDetail: SubscriberAnimationDetail?,
                screenSource:String?,
                scheduledBookingContext: ScheduledBookingContext?,
                action: String?, itemKey: String?) {
        this.categoryKey = categoryKey
        this.userType = userType
        this.projectName = projectName
        this.providerId = providerId
        this.basePrefillAnswerModelMap = basePrefillAnswerModelMap
        this.reminderSource = reminderSource
        this.sourceCategoryKey = sourceCategoryKey
        this.subscriberAnimationDetail = subscriberAnimationDetail
        this.screenSource = screenSource
        this.scheduledBookingContext = scheduledBookingContext
        this.action = action
        this.itemKey = itemKey
    }

    /**
     * Reads must follow writeToParcel's order exactly, because Parcel stores no field names, so
     * one swapped or missing read shifts every later value.
     */
    constructor(parcel: Parcel) {
        categoryKey = parcel.readString()
        projectName = parcel.readString()
        userType = parcel.readString()
        subCategoryKey = parcel.readString()
        extraKey = parcel.readString()
        providerId = parcel.readString()
        sourceCategoryKey = parcel.readString()
        // readStringMap is a project extension, given BasePrefillAnswerModel's class loader so the
        // map values can be recreated.
        basePrefillAnswerModelMap = parcel.readStringMap(BasePrefillAnswerModel::class.java.classLoader)
        reminderSource = parcel.readString()
        // Nested Parcelables need their own class loader to resolve the concrete class when
        // unmarshalling.
        subscriberAnimationDetail = parcel.readParcelable(SubscriberAnimationDetail::class.java.classLoader)
        screenSource = parcel.readString()
        scheduledBookingContext = parcel.readParcelable(ScheduledBookingContext::class.java.classLoader)
        action = parcel.readString()
        itemKey = parcel.readString()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the matching position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryKey)
        dest.writeString(projectName)
        dest.writeString(userType)
        dest.writeString(subCategoryKey)
        dest.writeString(extraKey)
        dest.writeString(providerId)
        dest.writeString(sourceCategoryKey)
        dest.writeStringMap(basePrefillAnswerModelMap)
        dest.writeString(reminderSource)
        dest.writeParcelable(subscriberAnimationDetail, flags)
        dest.writeString(screenSource)
        dest.writeParcelable(scheduledBookingContext, flags)
        dest.writeString(action)
        dest.writeString(itemKey)
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android's Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CreateRequestActivityModel> {
        override fun createFromParcel(parcel: Parcel): CreateRequestActivityModel {
            return CreateRequestActivityModel(parcel)
        }

        /**
         * Returns a typed array of nulls, as the Parcelable.Creator contract expects for array
         * unmarshalling.
         */
        override fun newArray(size: Int): Array<CreateRequestActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
