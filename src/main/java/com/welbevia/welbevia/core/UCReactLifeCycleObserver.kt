/*
 * Forwards native events into the React Native layer for UcReactActivity hosts. On detach, it
 * subscribes a ChatNotificationObserver to the chat manager's latest-chat live data, scoped to the
 * activity's lifecycle. Each chat update is then sent to JavaScript as a
 * CHAT_NOTIFICATION_RECEIVED event. Activity results are passed on to the app updater.
 */
package com.welbevia.welbevia.core

import android.content.Intent
import androidx.lifecycle.Observer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.welbevia.chat.ChatDataModel
import com.welbevia.chat.ChatManager
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.utils.BaseReactLifeCycleObserver
import com.welbevia.reactnative.views.UcReactActivity
import com.welbevia.welbevia.core.appUpgrade.AppUpdater
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import java.lang.ref.WeakReference

class UCReactLifeCycleObserver : BaseReactLifeCycleObserver<UcReactActivity>() {
    override fun onAttach(context: UcReactActivity) {}

    override fun onDetach(context: UcReactActivity) {
        try {
            // Observing with the activity as the lifecycle owner ties the subscription to that
            // activity, and each onDetach call adds another observer instance. Exceptions are
            // reported instead of being thrown.
            ChatManager.getLastUpdatedChatLiveData().observe(context, ChatNotificationObserver())
        } catch (t: Exception) {
            UcSharedLogger.reportException(t)
        }
    }

    override fun onResume(context: UcReactActivity) {

    }

    override fun onPause(context: UcReactActivity) {

    }

    class ChatNotificationObserver: Observer<ChatDataModel> {
        override fun onChanged(data: ChatDataModel) {
            try {
                val map: WritableMap = Arguments.createMap()
                map.putString("channel_id", data.channelId)
                map.putString("unseen_last_message_timestamp", data.unseenLastMessageTimestamp)
                // A null unseen count is sent as 0, while the channel id and timestamp are passed
                // through as given.
                map.putInt("unseen_message_count", data.unseenMessageCount ?: 0)
                EventsModule.instance.sendEvent(
                    "CHAT_NOTIFICATION_RECEIVED",
                    map
                )
            } catch (t: Exception) {
                t.printStackTrace()
                UcSharedLogger.reportException(t)
            }
        }
    }

    override fun onActivityResult(
        context: WeakReference<UcReactActivity>,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the request and result codes are forwarded, not the data intent. The reference is
        // wrapped again and holds null if the activity is already gone.
        AppUpdater.getInstance()
            .onActivityResult(WeakReference(context.get()), requestCode, resultCode)
    }
}
