/*
 * Tracks one question submission and exposes its progress as LiveData. setCategoryAndPackage has
 * to run first. submitQuestion then sets Loading on the calling thread, sends the request on the
 * IO dispatcher, and posts Success with the new FAQ or Failure.
 */
package com.welbevia.welbevia.ucshared.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddFAQViewModel: ViewModel() {
    private var categoryKey: String? = null
    var packageId: String? = null
        private set

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState>
        get() = mutableState

    fun submitQuestion(questionText: String, pageAsked: String?){
        // Setting value directly requires the main thread. The results inside the coroutine use
        // postValue because they arrive on an IO thread.
        mutableState.value = ViewState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val requestQuestion = RequestQuestion(questionText, pageAsked, LocationUtilImpl.cityKey)
            val response = FaqRequestSender
                    .createFaqForPackage(requestQuestion, packageId!!)

            when(response){
                is ApiResult.SuccessResult -> (response.responseModel as CreateFAQResponseModel).apply {
                    // Flags the returned FAQ as new before the UI receives it.
                    faq.isNew = true
                    mutableState.postValue(ViewState.Success(faq))
                }
                is ApiResult.ErrorResult -> mutableState.postValue(ViewState.Failure)
                // A null response posts nothing, so the last observed state stays Loading.
                null -> {}
            }
        }
    }

    fun setCategoryAndPackage(categoryKey: String?, packageId: String?){
        this.categoryKey = categoryKey
        this.packageId = packageId
    }

    sealed class ViewState{
        object Loading : ViewState()
        data class Success(val faq: FAQItemModel): ViewState()
        object Failure : ViewState()
    }
}
