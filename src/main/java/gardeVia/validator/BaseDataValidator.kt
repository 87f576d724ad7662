/*
 * Gives JSONObject validators a common base, with one Gson built per validator object.
 */
package gardeVia.validator

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.json.JSONObject

abstract class BaseDataValidator: Validator<JSONObject> {

    private val gson: Gson = GsonBuilder().create()
    fun getGson() = gson
}
