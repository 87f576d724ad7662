/*
 * Process-wide singleton that records, for each subscription type, whether its subscriber
 * animation was already shown, and holds a shared standalone-purchase flag that starts as false.
 */
package com.welbevia.welbevia.ucshared.subscription

import androidx.lifecycle.MutableLiveData

object SubscriptionUtils {

  val animationViewMap by lazy { hashMapOf<String?, Boolean>() }

  fun isAnimationEnabled(subscriptionType : String?): Boolean {
    // Returns true until updateSubscriberAnimationView marks that type; null is a valid key.
    return animationViewMap[subscriptionType] != true
  }

  fun updateSubscriberAnimationView(subscriptionType : String?) {
    animationViewMap[subscriptionType] = true
  }

  val subscriptionStandalonePurchaseLiveData: MutableLiveData<Boolean> =
      MutableLiveData<Boolean>().apply { value = false }

}
