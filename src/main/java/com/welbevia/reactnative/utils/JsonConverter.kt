/*
 * Converts data both ways between React Native bridge maps and arrays and org.json objects,
 * recursing into nested maps and arrays. It also flattens bridge maps into string maps or
 * request-body JSON. Bridge numbers are always read as doubles, so whole numbers come out with a
 * fractional part. The JSON-to-bridge direction keeps Int and Double apart and turns any other
 * value into its string. withJsonObject converts a map and runs a caller action on it, catching
 * and logging whatever the action throws. The receiver-style extensions at the end delegate to the
 * parameter forms.
 */
package com.welbevia.reactnative.utils

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.welbevia.reactnative.core.UcReactApplication
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonConverter {

/**
 * Expects a non-null array; Number elements are read with getDouble, so 2 becomes 2.0 in the
 * result.
 */
fun toJsonArray(readableArray: ReadableArray?): JSONArray? {
    val jsonArray = JSONArray()
    for (i in 0 until readableArray!!.size()) {
        when (readableArray.getType(i)) {
            ReadableType.Null -> {}
            ReadableType.Boolean -> jsonArray.put(readableArray.getBoolean(i))
            ReadableType.Number -> jsonArray.put(readableArray.getDouble(i))
            ReadableType.String -> jsonArray.put(readableArray.getString(i))
            ReadableType.Map -> jsonArray.put(toJsonObject(readableArray.getMap(i)))
            ReadableType.Array -> jsonArray.put(toJsonArray(readableArray.getArray(i)))
        }
    }
    return jsonArray
}

fun toWritableArray(jsonArray: JSONArray): WritableArray? {
    val writableArray = WritableNativeArray()
    for (i in 0 until jsonArray.length()) {
        // Only Int and Double are pushed as numbers; a Long such as 10000000000 or JSONObject.NULL
        // falls to the last branch and is pushed as the string "10000000000" or "null".
        when (val value = jsonArray.get(i)) {
            is JSONObject -> {
                writableArray.pushMap(toWritableMap(value))
            }
            is JSONArray -> {
                writableArray.pushArray(toWritableArray(value))
            }
            is Boolean -> writableArray.pushBoolean(value!!)
            is Int -> writableArray.pushInt(value!!)
            is Double -> writableArray.pushDouble(value!!)
            is String -> writableArray.pushString(value)
            else -> writableArray.pushString(value.toString())
        }
    }
    return writableArray
}

fun toWritableMap(jsonObject: JSONObject): WritableMap? {
    val writableMap = WritableNativeMap()
    val iterator = jsonObject.keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Same type rules as toWritableArray, with each key carried over unchanged.
        when (val value = jsonObject.get(key)) {
            is JSONObject -> {
                writableMap.putMap(key, toWritableMap(value))
            }

            is JSONArray -> {
                writableMap.putArray(key, toWritableArray(value))
            }

            is Boolean -> writableMap.putBoolean(key, value!!)
            is Int -> writableMap.putInt(key, value!!)
            is Double -> writableMap.putDouble(key, value!!)
            is String -> writableMap.putString(key, value)
            else -> writableMap.putString(key, value.toString())
        }
    }
    return writableMap
}

fun toJsonObject(readableMap: ReadableMap?): JSONObject? {
    val jsonObject = JSONObject()
    // Expects a non-null map; the double-bang throws on null before any key is read.
    val keys: ReadableMapKeySetIterator = readableMap!!.keySetIterator()
    while (keys.hasNextKey()) {
        val key: String = keys.nextKey()
        when (readableMap.getType(key)) {
            // Null values stay in the object as JSONObject.NULL, so the key is preserved.
            ReadableType.Null -> jsonObject.put(key, JSONObject.NULL)
            ReadableType.Boolean -> jsonObject.put(key, readableMap.getBoolean(key))
            // JSONObject.put throws JSONException for NaN or infinite doubles; the empty catch
            // drops that one key and conversion continues with the rest.
            ReadableType.Number -> try {
                jsonObject.put(key, readableMap.getDouble(key))
            } catch (_: JSONException) { }
            ReadableType.String -> jsonObject.put(key, readableMap.getString(key))
            ReadableType.Map -> jsonObject.put(key, toJsonObject(readableMap.getMap(key)))
            ReadableType.Array -> jsonObject.put(key, toJsonArray(readableMap.getArray(key)))
        }
    }
    return jsonObject
}

/**
 * A null map gives an empty result. Every value becomes text, e.g. true gives "true", 5 gives
 * "5.0", a null value gives "null" and a nested map gives its JSON text.
 */
fun toStringMap(readableMap: ReadableMap?): HashMap<String, String>{
    val strMap = HashMap<String, String>()
    readableMap?.let{myMap->
        val keys: ReadableMapKeySetIterator = myMap.keySetIterator()
        while (keys.hasNextKey()) {
            val key: String = keys.nextKey()
            when (myMap.getType(key)) {
                ReadableType.Null -> strMap[key] = "null"
                ReadableType.Boolean -> strMap[key] = myMap.getBoolean(key).toString()
                ReadableType.Number -> try {
                    strMap[key] = myMap.getDouble(key).toString()
                } catch (_: JSONException) { }
                ReadableType.String -> strMap[key] = myMap.getString(key).toString()
                ReadableType.Map -> strMap[key] = toJsonObject(myMap.getMap(key)).toString()
                ReadableType.Array -> strMap[key] = toJsonArray(myMap.getArray(key)).toString()
            }
        }
    }
    return strMap
}

/**
 * Copies each top-level entry of the converted map into a new object; nested objects and arrays
 * are shared with the intermediate conversion rather than copied again.
 */
fun toBodyJson(bodyParams: ReadableMap): JSONObject{
    val bodyJson = JSONObject()
    val paramsJson: JSONObject? = toJsonObject(bodyParams)
    paramsJson?.let { json ->
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            bodyJson.put(key, json.get(key))
        }

    }
    return bodyJson
}

// Logs a parse failure when the map can't be converted or the action yields null
fun withJsonObject(data: ReadableMap, action: (JSONObject) -> Any?) {
    toJsonObject(data)?.let { json ->
        try {
            action(json)
        } catch (e: JSONException) {
            if (UcReactApplication.getInstance().bundleLoadEnabled) {
                ReactLogger.logError("ReactNative - NetworkUtils", e.toString())
                e.toString().showToast()
            }
            UcReactApplication.getInstance().loggerPlugin.logException(e)
        } catch (e: Exception) {
            if (UcReactApplication.getInstance().bundleLoadEnabled) {
                ReactLogger.logError("ReactNative - NetworkUtils", e.toString())
                e.toString().showToast()
            }
            UcReactApplication.getInstance().loggerPlugin.logException(e)
        }
    } ?: ReactLogger.logMessage("Network Utils", "Unable to parse $data")
}

// The same conversions in the receiver form some callers use.
@JvmName("toWritableMapOf")
fun JSONObject.toWritableMap(): WritableMap? = toWritableMap(this)

@JvmName("toStringMapOf")
fun ReadableMap?.toStringMap(): HashMap<String, String> = toStringMap(this)

@JvmName("toBodyJsonOf")
fun ReadableMap.toBodyJson(): JSONObject = toBodyJson(this)

@JvmName("toJsonObjectOf")
fun ReadableMap?.toJsonObject(): JSONObject? = toJsonObject(this)
}
