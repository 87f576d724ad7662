/*
 * Loads the user's subscriptions and drives MySubscriptionView from the result. onStart checks
 * connectivity, shows progress and sends the request with this presenter as its response callback.
 * onSuccess and onError both hide progress, then show either the list or the empty state.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.welbevia.core.postbox.RequestContract;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.SubscriptionProfileResponse;
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel;
import com.welbevia.welbevia.ucshared.models.postbox.WeakCallbackWrapper;
import com.welbevia.utilities.NetworkUtils;
import engine.RequestManager;

import org.jetbrains.annotations.NotNull;

public class MySubscriptionPresenterImpl implements MySubscriptionPresenter, com.welbevia.postoffice.client.ResponseCallback<SubscriptionProfileResponse> {

    public MySubscriptionView view;

    public MySubscriptionPresenterImpl(MySubscriptionView view) {
        this.view = view;
    }


    /**
     * Used for both errors and empty replies, so an API error and a successful but empty answer
     * look the same on screen.
     */
    private void handleFailure() {
        view.hideProgress();
        view.showEmptyState();
    }

    @Override
    public void onError(@NotNull ResponseErrorModel responseErrorModel) {
        handleFailure();
    }

    @Override
    public void onSuccess(SubscriptionProfileResponse response) {
        view.hideProgress();
        // A null response, a null list and an empty list all count as failure; handleFailure hides
        // the progress dialog a second time, after it was already hidden above.
        if(response == null || response.getSubscriptionList() == null || response.getSubscriptionList().isEmpty()){
            handleFailure();
            return;
        }

        view.showSubscriptions(response.getSubscriptionList());
    }

    @Override
    public void onStart() {
        // With no network, the request is never sent and no progress dialog appears.
        if (!NetworkUtils.isAnyNetworkConnected(view.getContext3())) {
            view.showNoInternet();
            return;
        }
        view.showProgress();
        new UcCommonRequestModel.Builder<SubscriptionProfileResponse>()
                .withRequestContract(new RequestContract.MySubscriptionApiRequest())
                .setHeaders(RequestManager.getInstance().getDefaultHeaders())
                .setResponseListener(WeakCallbackWrapper.INSTANCE.wrapWeak(this))
                .build()
                .execute();
    }

    @Override
    public void onStop() {
    }
}
