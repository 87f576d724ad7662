/*
 * Holds analytics event fields that arrive in JSON under the SerializedName keys, and carries them
 * between Android components as a Parcelable. writeToParcel writes the eighteen fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so both lists must change together.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only eventValue and eventSection are var, so callers can change them after parsing; every other
 * field stays fixed once constructed.
 */
data class TrackingData(

    @SerializedName("event_value")
    var eventValue: String? = null,
    @SerializedName("event_section")
    var eventSection: String? = null,
    @SerializedName("event_position")
    val eventPosition: String? = null,
    @SerializedName("event_q_type")
    val eventQaType: String? = null,
    @SerializedName("event_q_tag")
    val eventQaTag: String? = null,
    @SerializedName("page_load")
    val pageLoad: PageLoad? = null,
    @SerializedName("event_category")
    val eventCategory: String? = null,
    @SerializedName("event_category_key")
    val eventCategoryKey: String? = null,
    @SerializedName("event_request_id")
    val eventRequestId: String? = null,
    @SerializedName("event_provider_id")
    val eventProviderId: String? = null,
    @SerializedName("event_city_key")
    val eventCityKey: String? = null,
    @SerializedName("event_trigger_source")
    val eventTriggerSource: String? = null,
    @SerializedName("event_page")
    val eventPage: String? = null,
    @SerializedName("event_lead_id")
    val eventLeadId: String? = null,

    @SerializedName("event_name")
    val eventName: String? = null,

    @SerializedName("event_action")
    val eventAction: String? = null,

    @SerializedName("event_key1")
    val eventKey1: String? = null,

    @SerializedName("event_value1")
    val eventValue1: String? = null


) : Parcelable {
    /**
     * Reads are positional: the sixth read must be the Parcelable because pageLoad is written
     * sixth in writeToParcel, and swapping any two reads would shift every later value into the
     * wrong field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<PageLoad>(PageLoad::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * with returns the block's last expression, the Unit of the final writeString call, which
     * matches the Unit return type this override needs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(eventValue)
        writeString(eventSection)
        writeString(eventPosition)
        writeString(eventQaType)
        writeString(eventQaTag)
        // A null pageLoad is written as a null marker, and readParcelable turns that marker back
        // into null, so the field can stay unset across a Parcel.
        writeParcelable(pageLoad, flags)
        writeString(eventCategory)
        writeString(eventCategoryKey)
        writeString(eventRequestId)
        writeString(eventProviderId)
        writeString(eventCityKey)
        writeString(eventTriggerSource)
        writeString(eventPage)
        writeString(eventLeadId)
        writeString(eventName)
        writeString(eventAction)
        writeString(eventKey1)
        writeString(eventValue1)


    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on TrackingData, which
     * is the field Android looks up to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(source: Parcel): TrackingData = TrackingData(source)
        override fun newArray(size: Int): Array<TrackingData?> = arrayOfNulls(size)
    }
}
