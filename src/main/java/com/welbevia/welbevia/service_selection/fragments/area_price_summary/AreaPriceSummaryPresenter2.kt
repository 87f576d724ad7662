/*
 * Presents the area and price summary step by posting the city, category, question id, user and
 * filtered answers to the area price summary endpoint, then turning the reply into rate card
 * display data for the view. The shared QuestionAreaPriceSummaryModel carries the selected area,
 * the chosen rate card type and the card visibility between calls. A request starts from onStart,
 * from a changed area selection or from a retry. Its reply comes back through the companion's
 * callback, which calls showSummary or showError. Continuing hands control to
 * CreateRequestNavigator.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import android.text.TextUtils
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.AreaPriceSummaryRequestModel
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.AreaPriceSummaryResponseModel
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardRowItemModel
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.AreaPriceSummaryRateCardFragmentEntity
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.helpers.CreateRequestHelper
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.utilities.NetworkUtils

class AreaPriceSummaryPresenter2(private val mView: AreaPriceSummaryView,
                                 private val mQuestionSummaryModel: QuestionAreaPriceSummaryModel,
                                 private val mCategoryKey: String,
                                 private val mCategoryQuestionId: String) :
        AreaPriceSummaryPresenter {


    /**
     * Reply most recently shown; it is set to null when a new fetch starts and set again in
     * showSummary.
     */
    private var lastResponse: AreaPriceSummaryResponseModel? = null

    override fun onStart() {
        // Do API call
        mQuestionSummaryModel.area = 0
        // The area is reset to 0 before the first fetch, and the reply's area then overwrites it
        // in showSummary.
        fetchSummary()
    }

    override fun onStop() {
    }

    override fun onSelectionChanged(position: Int) {
        // A fetch runs only when the position differs from the stored area, so picking the same
        // position again sends no request.
        if (mQuestionSummaryModel.area != position) {
            mQuestionSummaryModel.area = position
            fetchSummary()
        }
    }

    override fun onCardIdChanged(newCardId: String) {
        // A card type set here lasts only until the next fetchSummary, which clears it, so a
        // change of area or a retry drops the choice.
        mQuestionSummaryModel.rateCardType = newCardId
    }

    override fun onRetryClicked() {
        fetchSummary()
    }

    override fun onBackClicked() {
        mQuestionSummaryModel.rateCardVisible = false
    }

    override fun onContinueClicked() {
        CreateRequestNavigator.getInstance().navigateNext()
    }

    override fun getOrderIndex(): Int {
        return mQuestionSummaryModel.orderIndex
    }

    private fun fetchSummary() {
        val isNetworkConnected = NetworkUtils.isAnyNetworkConnected(mView.getContext3())
        // When offline nothing is sent; a message and the no-internet state are shown instead, and
        // onRetryClicked can call this again.
        if (isNetworkConnected) {
            // Clearing the card type lets showSummary pick the first card of the new reply.
            mQuestionSummaryModel.rateCardType = null
            mView.showNoInternet(false)
            mView.showProgress(true)
            // Call API
            lastResponse = null
            UcCommonRequestModel.Builder<AreaPriceSummaryResponseModel>()
                    .withRequestContract(UcServiceSelectionRequestContract.AreaPriceSummary())
                    .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
                    .setBody(AreaPriceSummaryRequestModel(LocationUtilImpl.cityKey,
                            mCategoryKey,
                            mCategoryQuestionId,
                            LoginUtilImpl.getUserId(),
                            CreateRequestHelper.filterCraQuestions(mView.getQuestions()),
                            CodeUtil.getDeviceId(),
                            CodeUtil.getAppVersionName(),
                            CodeUtil.getAppVersionCode()))
                    .setResponseListener(createCallback(this))
                    .build()
                    .execute()
        } else {
            mView.showMessage(mView.getContext3().getString(StringResources.no_internet_access))
            mView.showNoInternet(true)
        }
    }

    private fun showSummary(summaryModel: AreaPriceSummaryResponseModel) {
        mView.showProgress(false)
        UcSharedLogger.logDebug(this, summaryModel.toString())
        lastResponse = summaryModel
        // The server's area replaces the local selection, so the next onSelectionChanged compares
        // against the value the server returned.
        mQuestionSummaryModel.area = summaryModel.summary.area.toInt()
        // A card chosen after the fetch started is kept. Otherwise the first card's type is used,
        // which needs the reply to carry at least one rate card.
        if (TextUtils.isEmpty(mQuestionSummaryModel.rateCardType)) {
            mQuestionSummaryModel.rateCardType = summaryModel.rateCards[0].rateCardType
        }
        mView.openRateCard(AreaPriceSummaryRateCardFragmentEntity(summaryModel.summary.area.toFloat(),
                buildRateCardData(summaryModel),
                mQuestionSummaryModel.areaModel,
                mQuestionSummaryModel.isRateCardVisible,
                mCategoryKey))
    }

    /**
     * Builds one display entry per rate card, in reply order, resolving each template by its
     * dataStoreKey against the summary's bullets or deliverables. Example: with templates
     * bullets/a, deliverables/b and other/c, where only a exists, the card gets one row. A card
     * whose templates all fail to resolve is still added, with an empty list.
     */
    private fun buildRateCardData(summaryModel: AreaPriceSummaryResponseModel): ArrayList<RateCardDisplayData> {
        val result: ArrayList<RateCardDisplayData> = ArrayList()
        summaryModel.rateCards.forEach { rateCardModel ->
            val weHaveThisCard = rateCardModel
            val display: ArrayList<RateCardTemplateData> = ArrayList()
            weHaveThisCard.templates.forEach { template ->
                var templateModel: RateCardRowItemModel? = null
                if (template.type == "bullets") {
                    templateModel = summaryModel.summary.bullets[template.dataStoreKey]
                } else if (template.type == "deliverables") {
                    templateModel = summaryModel.summary.deliverables[template.dataStoreKey]
                }
                if (templateModel != null) {
                    display.add(RateCardTemplateData(template.type,
                            templateModel.title,
                            templateModel.description,
                            templateModel.backgroundColor,
                            templateModel.bullets))
                }
            }
            result.add(RateCardDisplayData(weHaveThisCard.rateCardType,
                    weHaveThisCard.cta,
                    display))
        }
        return result
    }

    private fun showError(error: ResponseErrorModel) {
        mView.showProgress(false)
        // An error shows the same no-internet state as being offline. A null or empty detail falls
        // back to the generic string.
        mView.showNoInternet(true)
        if (TextUtils.isEmpty(error.detail)) {
            mView.showMessage(mView.getContext3().getString(StringResources.something_went_wrong))
        } else {
            mView.showMessage(error.detail)
        }
    }

    companion object {
        private fun createCallback(areaPriceSummaryPresenter: AreaPriceSummaryPresenter2): ResponseCallbackHolder<AreaPriceSummaryPresenter2, AreaPriceSummaryResponseModel> {
            return ResponseCallback(areaPriceSummaryPresenter)
        }

        /**
         * Declared inside the companion, this class holds no implicit presenter instance and
         * reaches one only through listenerRef.
         */
        private class ResponseCallback(activity: AreaPriceSummaryPresenter2) :
                ResponseCallbackHolder<AreaPriceSummaryPresenter2, AreaPriceSummaryResponseModel>(activity) {
            override fun onSuccess(responseModel: AreaPriceSummaryResponseModel) {
                // If the holder no longer yields a presenter, the reply is dropped without
                // touching the view.
                val presenter = listenerRef.get()
                if (presenter != null) {
                    presenter.showSummary(responseModel)
                }
            }

            override fun onError(errorModel: ResponseErrorModel) {
                val presenter = listenerRef.get()
                if (presenter != null) {
                    presenter.showError(errorModel)
                }
            }
        }
    }
}
