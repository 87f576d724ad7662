/*
 * Adds nothing to StartStopListener; the screen drives it through onStart.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

public interface MySubscriptionPresenter extends com.welbevia.welbevia.ucshared.base.StartStopListener {

}
