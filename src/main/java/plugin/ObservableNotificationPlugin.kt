/*
 * Bridges notification data between the plugin layer and the shared NotificationDataStore
 * LiveData. Incoming plugin data is converted and dismissed through NotificationPoster, and the
 * pending notification is read from the LiveData's current value. The observer forwards each new
 * non-null value to the stored listener. observeNotifications and clearNotifications share one
 * lazily created Observer instance, and the listener must be set before that observer can run.
 */
package plugin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.notification.NotificationPluginData
import com.welbevia.plugins.type.NotificationPlugin
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore
import com.welbevia.welbevia.ucshared.notification.ObservableNotificationData
import tinkle.NotificationPoster

object ObservableNotificationPlugin : NotificationPlugin() {

    override fun handleNotification(notificationPluginData: NotificationPluginData) {
        NotificationPoster.dismissNotification(notificationPluginData.toObservableData())
    }

    override fun getPendingNotification(): NotificationPluginData {
        // A null current value still yields a NotificationPluginData with default fields, because
        // toPluginData accepts a nullable receiver.
        return NotificationDataStore.getLiveData().value.toPluginData()
    }

    override fun observeNotifications(
        lifecycleOwner: LifecycleOwner,
        iPluginCapabilityListener: PluginCallback<NotificationPluginData, Any>
    ) {
        this.iPluginCapabilityListener = iPluginCapabilityListener
        val notificationLiveData = NotificationDataStore.getLiveData()
        // LiveData rejects the same observer registered under a different lifecycle owner, so the
        // shared observer is removed before being added again for the new owner.
        if (notificationLiveData.hasObservers()) {
            notificationLiveData.removeObserver(observer)
        }
        notificationLiveData.observe(lifecycleOwner, observer)
    }

    override fun scheduleNotification(notificationType: String, transactionId: String) {}

    override fun clearNotifications() {
        // Only detaches the observer; the stored listener stays assigned until the next
        // observeNotifications call replaces it.
        NotificationDataStore.getLiveData().removeObserver(observer)
    }

    lateinit var iPluginCapabilityListener : PluginCallback<NotificationPluginData, Any>

    /**
     * Lazy so that one instance serves every call, letting removeObserver find the exact object
     * that observe registered.
     */
    val observer by lazy {
        Observer<ObservableNotificationData?> {
            it?.let {
                iPluginCapabilityListener.success(it.toPluginData())
            }
        }
    }

    fun ObservableNotificationData?.toPluginData() : NotificationPluginData {
        return NotificationPluginData().apply {
            this@toPluginData?.let {
                requestId = it.requestId
                this.notificationType = it.notificationType
                this.notificationId = it.notificationId
                isWebRefreshRequired = it.isWebRefreshRequired
                transactionId = it.transactionId
            }
        }
    }

    fun NotificationPluginData.toObservableData() : ObservableNotificationData {
        return ObservableNotificationData().apply {
            requestId = this@toObservableData.requestId
            notificationType = this@toObservableData.notificationType
            notificationId = this@toObservableData.notificationId
            isWebRefreshRequired = this@toObservableData.isWebRefreshRequired
            transactionId = this@toObservableData.transactionId
        }
    }

}
