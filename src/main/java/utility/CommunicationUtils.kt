package utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welbevia.plugins.enums.NotificationLaunchType
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.ScreenName

object CommunicationUtils {

  /**
   * Builds the chat launch bundle from the url's query parameters and starts the chat screen.
   */
  fun openChat(context: Context, url: String?, defaultEntityId: String?=null, defaultChatType: String?=null) {
    val uri = Uri.parse(url)
    val bundle = AppUtil.parseQueryBundle(uri.queryParameterNames, uri)
    CodeUtil.isEmpty(defaultEntityId)
    // "entityId" wins over "requestId". The default entity id is used only when neither is in the
    // query.
    val entityId = bundle.getString("entityId") ?: bundle.getString("requestId")
    bundle.putString("entityId", entityId ?: defaultEntityId)
    CodeUtil.isEmpty(defaultChatType)
    // Query values always take precedence; then the caller's chat type (a chat push's), then these fixed fallbacks.
    bundle.putString("chatType", bundle.getString("chatType") ?: defaultChatType?.takeUnless { CodeUtil.isEmpty(it) } ?: "CUSTOMER-REQUEST-PARTNER")
    bundle.putString("userType", bundle.getString("userType") ?: "customer")
    val userInfoPlugin: UserInfoPlugin = UcReactApplication.getInstance().userInfoPlugin
    val triggerSource = NavigationUtil.triggerSource
    // Only notification or deeplink launches get NOTIFICATION_DEEPLINK. Every other trigger source
    // gets DEFAULT.
    val launchType =
      if (triggerSource == "notification" || triggerSource == "deeplink") NotificationLaunchType.NOTIFICATION_DEEPLINK else NotificationLaunchType.DEFAULT
    // A missing user id is passed as an empty string (the user-info plugin's getters as CallReceiverUtil reads them).
    val orionActivity: Intent =
      ReactNativeLauncher.createIntent(
          context,
          ScreenName.CHAT_ORION.value,
          userInfoPlugin.getAccessToken() ?: "",
          userInfoPlugin.getUserId(),
          userInfoPlugin.getUserName(),
          bundle,
          launchType
        )
    context.startActivity(orionActivity)
  }

  /**
   * This opens a new chat with default chat type and default entity id
   */
  fun openChatWithDefaultEntityAndType(
    context: Context,
    url: String?
  ) {
    openChat(context = context, url = url)
  }
}
