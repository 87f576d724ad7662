package com.welbevia.welbevia.ucshared.subscription

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import java.lang.ref.WeakReference

/**
 * The members' loading animation shown while a subscriber's prices are applied: the app's
 * animation dialog, played once per subscription type (SubscriptionUtils keeps which types have
 * played). Released with its owner (SubscriberAnimationView_LifecycleAdapter calls onDestroy).
 */
class SubscriberAnimationView(lifecycleOwner: LifecycleOwner, val detail: SubscriberAnimationDetail?) : LifecycleObserver {
    private val progressBar = UcAnimationProgressBar(lifecycleOwner)
    private var activity: WeakReference<Activity>? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun show(activity: Activity, cancelable: Boolean) {
        if (SubscriptionUtils.isAnimationEnabled(detail?.subscriptionType)) {
            SubscriptionUtils.updateSubscriberAnimationView(detail?.subscriptionType)
            this.activity = WeakReference(activity)
            progressBar.show(activity, cancelable)
        }
    }

    fun stopAnimation() {
        progressBar.dismissIfShowing(activity?.get())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        progressBar.onDestroy()
    }
}
