/*
 * Loads either a category landing page or a page detail in the background and exposes the outcome
 * as LiveData view state. loadPageDetails sets LoadingState at once, picks a LuminosityRepository
 * call from pageRenderType on an IO coroutine, and posts the result of mapResponse. mapResponse
 * turns successful responses into Success, with home-screen items built by DiscoveryTemplateUtils,
 * and turns everything else into ErrorState. Observers see Loading followed by Success or Error,
 * except for other render types, which post nothing and leave Loading in place.
 */
package com.welbevia.welbevia.core.luminosity

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbevia.welbevia.core.homescreen.DiscoveryTemplateUtils
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.luminosity.models.CategoryLandingPageResponseModel
import com.welbevia.welbevia.core.luminosity.models.NextCta
import com.welbevia.welbevia.core.luminosity.models.PageDetailResponseModel
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageDetailViewModel : ViewModel() {

    private val tag = PageDetailViewModel::class.java.simpleName
    private val repository = LuminosityRepository

    private val mutableState = MutableLiveData<ViewState>()
    private val state: LiveData<ViewState> = mutableState
    val discoveryTemplateUtils = DiscoveryTemplateUtils()

    fun getState(): LiveData<ViewState> = state

    fun loadPageDetails(model: PageDetailActivityModel) {
        // Setting value directly requires the main thread, so this method must be called from the
        // main thread.
        mutableState.value = ViewState.LoadingState

        // The IO coroutine is not on the main thread, so results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var response: ApiResult<*>? = null

                when (model.pageRenderType) {
                    PageRenderType.CATEGORY_DETAIL -> {
                        // A null categoryKey throws NullPointerException here, which the catch
                        // turns into ErrorState.
                        response = repository.fetchCategoryLandingPage(
                            model.categoryKey!!,
                            model.cityKey
                        )
                    }

                    PageRenderType.PAGE_DETAIL -> {
                        // A null pageId throws NullPointerException here, which the catch turns
                        // into ErrorState.
                        response = repository.fetchPageDetail(
                            model.pageId!!,
                            model.cityKey
                        )
                    }

                    else -> {
                        //do nothing
                        return@launch
                    }
                }


                // A null or failed response still reaches mapResponse, which maps it to
                // ErrorState.
                mutableState.postValue(mapResponse(response))


            } catch (exception: Exception) {
                // Any exception from the fetch or the mapping is logged and reported as
                // ErrorState, not rethrown.
                Log.e(tag, "Exception: ", exception)
                mutableState.postValue(ViewState.ErrorState)
            }
        }
    }

    /**
     * ErrorState comes from a null response, a non-success result, or a success whose model is
     * neither known type.
     */
    private fun <T : Any?> mapResponse(response: ApiResult<T>?): ViewState {
        return if (response is ApiResult.SuccessResult) {
            val responseModel = response.responseModel
            when (responseModel) {
                is CategoryLandingPageResponseModel -> ViewState.Success(
                    responseModel.is_luminosity_enabled,
                    discoveryTemplateUtils.buildHomeScreenItems(responseModel.templates),
                    responseModel.next_cta,
                    responseModel.category_questions_id,
                    responseModel.subscriptionDetail?.subscriberAnimationDetail,
                    responseModel.categoryDislayName,
                    responseModel.analyticsList,
                    responseModel.resolvedCategoryKey
                )

                is PageDetailResponseModel -> ViewState.Success(
                    templates = discoveryTemplateUtils.buildHomeScreenItems(responseModel.homeScreenTemplates),
                    nextCta = responseModel.next_cta,
                    categoryDisplayName = responseModel.screenTitle
                )

                else -> {
                    ViewState.ErrorState
                }
            }
        } else {
            ViewState.ErrorState
        }
    }

    /**
     * Because the class is sealed, a when over these states can cover all three without an else
     * branch.
     */
    sealed class ViewState {

        object LoadingState : ViewState()

        /**
         * Only templates is required; every other field defaults to null.
         */
        data class Success(
            val isLuminosityEnabled: Boolean? = null,
            val templates: List<HomeScreenListItem>,
            val nextCta: NextCta? = null,
            val categoryQuestionsId: String? = null,
            val subscriberAnimationDetail: SubscriberAnimationDetail? = null,
            val categoryDisplayName: String? = null,
            val analyticsList: List<Analytics>? = null,
            val resolvedCategoryKey: String? = null
        ) : ViewState()

        object ErrorState : ViewState()
    }
}
