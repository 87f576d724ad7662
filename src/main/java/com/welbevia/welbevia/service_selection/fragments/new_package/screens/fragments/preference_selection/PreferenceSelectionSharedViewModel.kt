/*
 * Shared view model for the preference selection pages. It loads preference details through the
 * repository, exposes them and an error flag as LiveData, and posts the result of saving the
 * user's answers. Before saving, validateAndGetSavedPreferences turns every page item into JSON
 * objects and stops at the first page that fails. currentPageData and currentPageIndex hold the
 * paging position for callers; clearData resets them.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceDetailModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceModelItem
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Question
import com.welbevia.welbevia.service_selection.fragments.new_package.models.TemplateType
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PreferenceSelectionSharedViewModel : ViewModel() {

    internal val _preferenceSelectionRepo = PreferenceSelectionRepository()
    internal val _preferenceSelectionData = MutableLiveData<PreferenceDetailModel>()
    val preferenceSectionData: LiveData<PreferenceDetailModel> = _preferenceSelectionData

    internal val _errorState = MutableLiveData<Boolean>()
    val errorState: LiveData<Boolean> = _errorState

    private val _storeUserPreferenceResponse = MutableLiveData<ApiResult<ResponseBaseModel>>()
    val storeUserPreferenceResponse: LiveData<ApiResult<ResponseBaseModel>> = _storeUserPreferenceResponse

    var currentPageData: PreferenceModelItem? = null
    var currentPageIndex = 0

    /**
     * errorState is not reset here, so an earlier error flag survives clearData.
     */
    fun clearData() {
        currentPageIndex = 0
        currentPageData = null
        _preferenceSelectionData.value = null
        _storeUserPreferenceResponse.value = null
    }

    /**
     * PROFILE with a non-empty payload sends the payload as the body, and PROFILE without one
     * calls the profile endpoint. Every other flow parses the payload as the body. A null
     * response, or an ApiResult that is neither success nor error, changes nothing. The error flag
     * is only ever set to true here.
     */
    fun fetchPreferenceSelection(flow: PreferenceSelectionFragment.PageFlow, payload: String?) {
        viewModelScope.launch {
            val reponse = when(flow){
                PreferenceSelectionFragment.PageFlow.PROFILE -> {
                    if(!payload.isNullOrEmpty()){
                    _preferenceSelectionRepo.fetchPreferenceDetail(
                        JSONObject(payload)
                     )
                } else {
                        _preferenceSelectionRepo.fetchProfilePreferenceDetail()
                    }
                }
                else -> _preferenceSelectionRepo.fetchPreferenceDetail(JSONObject(payload))
            }

            when(reponse){
                is ApiResult.SuccessResult -> _preferenceSelectionData.value = reponse.responseModel
                is ApiResult.ErrorResult -> _errorState.value = true
                else -> {}
            }
        }
    }

    /**
     * Returns the launched Job. The result, which may be null, is delivered through postValue.
     */
    fun storeUserPreference(preferences: JSONArray?, source: String? = null) = viewModelScope.launch{
        val response = _preferenceSelectionRepo.storeUserPreference(preferences, source)
        _storeUserPreferenceResponse.postValue(response)
    }

    /**
     * The callback runs exactly once: (false, null) at the first page that fails, otherwise (true,
     * array). If the data or its items are null, it gets true with an empty array.
     */
    fun validateAndGetSavedPreferences(callback: (Boolean, JSONArray?)->Unit){
        val jsonArray = JSONArray()
        preferenceSectionData.value?.items?.forEach {
            if(!validateCurrentPageData(it, jsonArray))
            {callback(false, null); return}
        }
        callback(true, jsonArray)
    }

    /**
     * Each template adds one JSONObject, and a template of any other type adds an empty one.
     * Objects are copied into jsonArray only after every template passes, so a failing page adds
     * nothing. A null pageData returns true.
     */
    fun validateCurrentPageData(
        pageData: PreferenceModelItem?,
        jsonArray: JSONArray? = null
    ) : Boolean{
        val response = arrayListOf<JSONObject>()
        pageData?.templates?.forEach {
            val jsonObj = JSONObject()
            if(it.type == TemplateType.QUESTIONS.value){
                if(!updateSavedQuestionData(jsonObj, it.templatesData)) return false
            } else if(it.type == TemplateType.CATALOGUE_SELECTION.value) {
                if(!updateSavedCatalogueSelectionData(jsonObj, it.templatesData)) return false
            }
            response.add(jsonObj)
        }

        jsonArray?.apply {
            response.forEach {
                put(it)
            }
        }
        return true
    }

    /**
     * Keeps the questions whose response is non-empty and not "false". For example, responses
     * "yes", "" and "false" keep only the first. If none are kept, only service_type is written.
     * The result is true in every case.
     */
    private fun updateSavedQuestionData(jsonObject: JSONObject, templateData: PreferencesTemplateData) : Boolean{
        jsonObject.put("service_type", templateData.serviceType)

        templateData.questions?.apply {
            val questionList = ArrayList<Question>()
            for( question in this){
                if(question.questionData?.response?.isNotEmpty() == true && question.questionData?.response != "false"){
                    questionList.add(question)
                }
            }

            if(questionList.size > 0) {
                val questionObj = JSONObject().put("questions", JSONArray(Gson().toJson(questionList)))
                jsonObject.put(templateData.key, questionObj)
            }

        }

        return true
    }

    /**
     * Other-preference questions are written first. Then a selected alternate returns true at
     * once, skipping the catalogue. Otherwise the first selected catalogue item is serialized
     * under the catalogue key and returns true.
     */
    private fun updateSavedCatalogueSelectionData(jsonObject: JSONObject, templateData: PreferencesTemplateData) : Boolean{
        jsonObject.put("service_type", templateData.serviceType)

        templateData.otherPreferences?.apply preferences@{
            this.questions?.apply {
                val questionObj = JSONObject().put("questions", JSONArray(Gson().toJson(this)))
                jsonObject.put(this@preferences.key, questionObj)
            }
        }

        templateData.alternateObj?.apply {
            if(this.isSelected){
                val key = this.key
                val alternateObject = JSONObject()
                alternateObject.put("response", true)
                jsonObject.put(key, alternateObject)

                return true
            }
        }

        // Only the first selected item is stored; the loop returns as soon as it finds one.
        templateData.catalogueItem?.apply catalogue@{
            this.items?.apply {
                forEach {
                    if(it.isSelected){
                        val catalogueObj = JSONObject(Gson().toJson(it))
                        jsonObject.put(this@catalogue.key, catalogueObj)

                        return true
                    }
                }
            }
        }

        // Valid only when there are no catalogue items to choose from
        return !(templateData.catalogueItem?.items?.size?:0 > 0)
    }
}
