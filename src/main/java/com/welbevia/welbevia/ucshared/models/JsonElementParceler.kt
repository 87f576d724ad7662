package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/**
 * Parcels a Gson JsonElement as its JSON text; null and JSON null both come back as JsonNull.
 */
object JsonElementParceler : Parceler<JsonElement> {
    override fun create(parcel: Parcel): JsonElement {
        val json = parcel.readString() ?: return JsonNull.INSTANCE
        return JsonParser.parseString(json)
    }

    override fun JsonElement.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
