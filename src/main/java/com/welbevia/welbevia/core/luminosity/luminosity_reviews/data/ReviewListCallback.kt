/*
 * Turns network responses for the review list request into ListCallback calls. An error passes the
 * error model's detail to onError. A response with a reviews list goes to onData. A null model or
 * null reviews list calls onComplete.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.data

import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.common.util.pagination.ListNetworkManager
import com.welbevia.welbevia.core.common.util.pagination.ListNetworkManager.ListCallback
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewListResponseModel
import com.welbevia.welbevia.core.postbox.RequestContract

class ReviewListCallback(callback: ListCallback<ReviewListResponseModel>) :
    ListNetworkManager<ReviewListResponseModel, RequestContract.ReviewList>(callback) {

    override fun onErrorResponse(errorModel: ResponseErrorModel) {
        callback.onError(errorModel.detail)
    }

    override fun onSuccessResponse(model: ReviewListResponseModel?) {
        if (model?.reviews != null) callback.onData(model) else
            callback.onComplete()
    }
}
