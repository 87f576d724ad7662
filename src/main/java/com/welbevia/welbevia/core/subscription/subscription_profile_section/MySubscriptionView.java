/*
 * These are the callbacks through which the presenter moves the screen between progress, list,
 * empty and no-internet states. Context access comes from ContextProvider.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.SubscriptionProfileModel;

import java.util.ArrayList;

public interface MySubscriptionView extends com.welbevia.welbevia.ucshared.base.ContextProvider<MySubscriptionPresenter> {
    void showEmptyState();

    void hideProgress();

    void showSubscriptions(ArrayList<SubscriptionProfileModel> subscriptions);

    void showNoInternet();

    void showProgress();
}
