/*
 * Says whether a nudge is shown, of which type and at which level. It is read from JSON by Gson
 * and parcelled between Android components. Both enums are nullable and are written as
 * Serializables, and showNudge is written as a single byte. The Parcel constructor reads them back
 * in that same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NudgeModel: Parcelable {

    companion object {

        @JvmField
        val CREATOR: NudgeModelCreator = NudgeModelCreator()

    }

    @SerializedName("nudge_type")
    private val nudgeType: NudgeType?

    @SerializedName("nudge_level")
    private val nudgeLevel: NudgeLevel?

    @SerializedName("show_nudge")
    private val showNudge: Boolean


    /**
     * showNudge defaults to false, so callers passing only type and level get a nudge that is not
     * shown.
     */
    constructor(  nudgeType: NudgeType?,  nudgeLevel: NudgeLevel?, showNudge: Boolean = false     ) {
        this.nudgeType = nudgeType
        this.nudgeLevel = nudgeLevel
        this.showNudge = showNudge

    }

    fun getNudgeLevel(): NudgeLevel? {
        return nudgeLevel
    }

    fun getNudgeType(): NudgeType? {
        return nudgeType
    }

    fun isShowNudge(): Boolean {
        return showNudge
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NudgeModel) return false

        if (nudgeType != other.nudgeType) return false
        if (nudgeLevel != other.nudgeLevel) return false
        if (showNudge != other.showNudge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nudgeType?.hashCode() ?: 0
        result = 31 * result + (nudgeLevel?.hashCode() ?: 0)
        result = 31 * result + (if (showNudge) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NudgeModel(nudgeType=$nudgeType, nudgeLevel=$nudgeLevel, showNudge=$showNudge)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(nudgeType)
        dest.writeSerializable(nudgeLevel)
        // Writes true as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(if (showNudge) 1 else 0)
    }

    constructor(source: Parcel) {
        // readSerializable returns null where null was written, hence the nullable casts.
        this.nudgeType = source.readSerializable() as NudgeType?
        this.nudgeLevel = source.readSerializable() as NudgeLevel?
        this.showNudge = source.readByte().toInt() != 0

    }

    class NudgeModelCreator : Parcelable.Creator<NudgeModel> {
        override fun createFromParcel(source: Parcel): NudgeModel {
            return NudgeModel(source)
        }

        override fun newArray(size: Int): Array<NudgeModel?> {
            return arrayOfNulls(size)
        }

    }
}
