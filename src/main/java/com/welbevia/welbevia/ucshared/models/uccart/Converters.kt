package com.welbevia.welbevia.ucshared.models.uccart

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList

class Converters {

    @TypeConverter
    fun pictureFromString(string: String?): PictureObject? {
        return if (string == null) {
            null
        } else {
            val parts = string.split(" ")
            PictureObject(parts[4], parts[0], parts[1], parts[2], parts[3])
        }
    }

    @TypeConverter
    fun pictureToString(image: PictureObject?): String? {
        return image?.let {
            "${it.baseUrl} ${it.lowRes} ${it.mediumRes} ${it.highRes} ${it.s3Path}"
        }
    }

    @TypeConverter
    fun stringToList(string: String?): List<String>? {
        return string?.split("\$\$\$")
    }

    @TypeConverter
    fun joinStrings(strings: List<String>?): String? = strings?.joinToString("\$\$\$")

    @TypeConverter
    fun analyticsToString(analytics: Analytics?): String? {
        return analytics?.let {
            Gson().toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun analyticsFromString(json: String?): Analytics? {
        return if (json != null && json.isNotEmpty()) {
            Gson().fromJson(json, Analytics::class.java)
        } else {
            null
        }
    }

    @TypeConverter
    fun tapActionToString(data: TapAction): String = Gson().toJson(data)

    @TypeConverter
    fun tapActionFromString(json: String): TapAction = Gson().fromJson(json, TapAction::class.java)

    @TypeConverter
    fun resourceModelListToString(data: ResourceModelList?): String = Gson().toJson(data)

    @TypeConverter
    fun resourceModelListFromString(json: String?): ResourceModelList? =
        json?.let { Gson().fromJson(json, ResourceModelList::class.java) }

    @TypeConverter
    fun updateDialogToString(data: UpdateAndInfoDialogModel?): String = Gson().toJson(data)

    @TypeConverter
    fun updateDialogFromString(json: String?): UpdateAndInfoDialogModel? =
        json?.let { Gson().fromJson(json, UpdateAndInfoDialogModel::class.java) }

    @TypeConverter
    fun appConfigToString(data: AppConfigResponses): String = Gson().toJson(data)

    @TypeConverter
    fun appConfigFromString(json: String): AppConfigResponses =
        Gson().fromJson(json, AppConfigResponses::class.java)

    @TypeConverter
    fun locationInfoToString(data: LocationInfo): String = Gson().toJson(data)

    @TypeConverter
    fun locationInfoFromString(json: String): LocationInfo =
        Gson().fromJson(json, LocationInfo::class.java)
}
