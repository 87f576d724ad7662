package engine

import android.content.Context
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.common.RequestResult
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel

/**
 * Reads a finished call's body (the answer, or the error's body) into the base response model
 * (error message, silent flag, status code). A body that is no JSON gives an empty model.
 */
object ApiResponseParser {
    @JvmStatic
    fun parseResponse(context: Context, networkEvent: RequestResult): ApiResponseBaseModel {
        val body = networkEvent.json?.toString() ?: networkEvent.error?.networkResponse?.data?.let { String(it) }
        return runCatching { Gson().fromJson(body, ApiResponseBaseModel::class.java) }.getOrNull() ?: ApiResponseBaseModel()
    }
}
