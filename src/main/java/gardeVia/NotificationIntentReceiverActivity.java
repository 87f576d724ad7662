/*
 * Handles the tap on a pushed notification. It reads the type, id, token, transaction id and JSON
 * payload from the launching intent, reports the open to the notifications SDK listener, and
 * dispatches on the type. Each case parses the payload with NotificationResultModelsParser and
 * then either builds an intent, which is started after the switch, or starts its own screen or
 * deeplink flow. Routing runs from onCreate, and on normal completion routeNotification ends with
 * finish, so the activity only passes control on. Cases that leave the intent null are logged to
 * Firebase Analytics.
 */
package gardeVia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welbevia.chat.ChatDataModel;
import com.welbevia.reactnative.core.deeplink.Deeplink;
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkData;
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent;
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkSource;
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics;
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper;
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.deeplinks.DeepLinkSource;
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import tinkle.NotificationListener;
import tinkle.NotificationsSdk;

import gardeVia.ucModels.AskFeedBackModel;
import gardeVia.ucModels.AskReviewModel;
import gardeVia.ucModels.HSNotificationDialogModel;
import gardeVia.ucModels.HiredFeedBackEndJob;
import gardeVia.ucModels.LuminosityModel;
import gardeVia.ucModels.RecommendedResponse;
import gardeVia.ucModels.ResponsesModel;

import utility.CommunicationUtils;

// Opened from a tapped notification; routes to the screen for the notification type
public class NotificationIntentReceiverActivity extends AppCompatActivity {

    /**
     * Callback body for DeeplinkHelper.updateDeeplinkData in the deeplink case: it tags the shared
     * deeplink data as coming from a normal notification and stores the link as a string. It
     * returns null as the Unit value that the Kotlin function type expects.
     */
    public static Unit applyNormalNotificationType(Uri uri, DeeplinkData deeplinkData) {
        deeplinkData.setTriggerSource(DeeplinkSource.NORMAL_NOTIFICATION.getType());
        deeplinkData.setDeeplink(uri.toString());

        return null;
    }

    /**
     * Sets the layout and session recording before routing; because intentHandler runs here, each
     * created instance routes the intent it was launched with once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hashCode in each lifecycle log tells separate instances apart when several taps open
        // the activity in turn.
        UcSharedLogger.logInfo(this, "onCreate called for NotificationIntentReceiverActivity " + hashCode());
        setContentView(LayoutRes2.activity_notification_intent_receiver);
        UserExperiorAnalytics.INSTANCE.onActivityResumed(EnvConstants.SESSION_RECORDING_KEY, this);
        intentHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UcSharedLogger.logInfo(this, "onDestroy called for NotificationIntentReceiverActivity " + hashCode());
    }

    @Override
    public void onPause() {
        super.onPause();
        UcSharedLogger.logInfo(this, "onPause called for NotificationIntentReceiverActivity " + hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        UcSharedLogger.logInfo(this, "onResume called for NotificationIntentReceiverActivity " + hashCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        UcSharedLogger.logInfo(this, "onStart called for NotificationIntentReceiverActivity " + hashCode());
    }

    @Override
    public void onStop() {
        super.onStop();
        UcSharedLogger.logInfo(this, "onStop called for NotificationIntentReceiverActivity " + hashCode());
    }

    /**
     * Reads the extras written into the notification's intent; a missing notification_id becomes
     * 0. Routing needs both a notification_data extra and a non-empty type, which also keeps the
     * switch below from receiving a null type; without them nothing is reported or opened.
     */
    private void intentHandler() {
        Intent intent = getIntent();
        String notificationType = intent.getStringExtra("notification_type");
        int notificationId = intent.getIntExtra("notification_id", 0);
        String gcmToken = intent.getStringExtra("gcm_id");
        String transactionId = intent.getStringExtra("transaction_id");

        // The SDK context is cast to NotificationListener, so it must implement that interface or
        // the cast throws before routing starts.
        if (intent.hasExtra("notification_data") && !TextUtils.isEmpty(notificationType)) {
            ((NotificationListener) NotificationsSdk.getContext()).onNotificationOpened(transactionId, notificationType, gcmToken);
            routeNotification(notificationType, notificationId, intent.getStringExtra("notification_data"));
        }

    }

    /**
     * Routes the notification to the screen matching its type.
     */
    public final void routeNotification(String notificationType, int notificationId, String notificationData) {

        // Stays null unless a case builds a screen intent; the check after the switch either
        // starts that intent or logs the type.
        Intent intent = null;
        // Set before the switch so it is already in place when any case below navigates.
        NavigationUtil.INSTANCE.setTriggerSource("notification");
        switch (notificationType) {
            case "responses": {

                ResponsesModel responsesModel = NotificationResultModelsParser.parseResponsesModel(notificationData);
                intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(this, responsesModel.getRequestId(), false, "notification");
                // Only this case clears NotificationDataStore, which drops the observable data
                // that ResponseNotificationHandler.publishObservableNotification wrote for
                // response notifications.
                NotificationDataStore.INSTANCE.clear();
            }
            break;

            case "recommendedResponses": {

                RecommendedResponse recommendedResponse = NotificationResultModelsParser.parseRecommendedResponse(notificationData);
                intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(this, recommendedResponse.getRequestId(), false, "notification");

            }
            break;

            case "askreview": {

                AskReviewModel askReviewModel = NotificationResultModelsParser.parseAskReviewModel(notificationData);
                intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(this, askReviewModel.getRequestId(), false, "notification");
            }
            break;

            case "askFeedback": {

                AskFeedBackModel askFeedBackModel = NotificationResultModelsParser.parseAskFeedbackModel(notificationData);
                intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(this, askFeedBackModel.getRequestId(), false, "notification");
            }
            break;

            case "hiredFeedbackEndJob": {

                HiredFeedBackEndJob hiredFeedBackEndJob = NotificationResultModelsParser.parseHiredFeedBackEndJob(notificationData);

                intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(this, hiredFeedBackEndJob.getRequestId(), false, "notification");
            }
            break;


            case "rewards": {

                // Because this case falls through, it opens the wallet and calls finish inside the
                // switch, and the invite intent built here is still started after the switch.
                intent = NavigationUtil.INSTANCE.getAcceptInviteActivityIntent(this, "notification");
            }
            // falls through: the wallet is opened as well
            case "wallet": {

                NavigationUtil.INSTANCE.startUcWalletActivity(this, "notification");
                finish();
            }
            break;

            case "categories_list": {

                // categories will be comma separated
                LuminosityModel luminosityModel = NotificationResultModelsParser.parseLuminosityModel(notificationData);
                String categories = luminosityModel.getCategoryList();
                // Splits on commas and strips the spaces around them, e.g. "Plumbing ,
                // Cleaning,AC" gives [Plumbing, Cleaning, AC].
                List<String> catList = Arrays.asList(categories.split("\\s*,\\s*"));

                // The category list screen opens only for a non-empty list; finish runs either
                // way.
                if(AppUtil.isListNotEmpty(catList)) {
                    NavigationUtil.INSTANCE.startViewAllCategoriesActivity(this, catList, getString(StringResources.select_a_service));
                }
                finish();
            }
            break;

            case "luminosity": {

                // handle luminosity notification here , currently there is nothing for c2c as such
                LuminosityModel luminosityModel = NotificationResultModelsParser.parseLuminosityModel(notificationData);

                if(!TextUtils.isEmpty(luminosityModel.getTriggerSource())){
                    luminosityModel.getTriggerSource();
                }

            }
            break;


            case "urgency_credits_notification": {

                // Opens home with a freshly built home model; like the other intent cases, the
                // intent is started after the switch.
                intent = NavigationUtil.INSTANCE.getHomeActivityIntent(this, BottomNavigationBaseActivity.createHomeModel());

            }
            break;

            case "homescreen_pop_up": {

                HSNotificationDialogModel hsNotificationDialogModel = NotificationResultModelsParser.parseHomescreenDialogModel(notificationData);


                // The dialog model goes to the bottom-navigation screen with the Home tab chosen
                // by its enum position, so reordering BottomNavigationTab changes the index
                // passed.
                int tabIndex = BottomNavigationTab.HOME.ordinal();
                NavigationUtil.INSTANCE.startBottomNavigationActivity(this, tabIndex, hsNotificationDialogModel);

            }
            break;

            // Both types read the deeplink field from the payload; parseDeeplink gives an empty
            // string when the field is missing or the JSON is malformed.
            case "deeplink":
            case "native_devices": {
                String deeplinkUriString = NotificationResultModelsParser.parseDeeplink(notificationData);
                // When toNewFlowUri yields null the case breaks without navigating, and only the
                // analytics and finish after the switch run.
                Uri deeplink = DeeplinkHandler.toNewFlowUri(Uri.parse(deeplinkUriString));
                if (deeplink != null) {
                    DeeplinkHandler.trackDeeplinkClick(deeplink, DeepLinkSource.NOTIFICATION);
                    // The steps run in order: reset the deeplink session, write the trigger source
                    // and link into the deeplink data, log the receipt, then hand the link to
                    // DeeplinkHandler.
                    Deeplink.INSTANCE.resetSession();

                    DeeplinkHelper.INSTANCE.updateDeeplinkData(
                            deeplinkData -> applyNormalNotificationType(deeplink, deeplinkData)
                    );

                    DeeplinkAnalytics.INSTANCE.trackEvent(getClass().getName(),
                            "deeplink_received_in_notification",
                            DeeplinkEvent.DEEPLINK_RECEIVED.getValue());

                    DeeplinkHandler.handleDeeplink(this, deeplink);
                    finish();
                }
                break;
            }

            case "chat_message": {
                // The chat id comes from the Gson model, while entityId and chatType come from a
                // second parse with JSONObject, each defaulting to an empty string. Exceptions
                // inside the try are reported, not rethrown, so finish still runs.
                ChatDataModel chatDataModel = NotificationResultModelsParser.parseChatDataModel(notificationData);
                try {
                    JSONObject jsonObject = new JSONObject(notificationData);
                    CommunicationUtils.INSTANCE.openChat(NotificationIntentReceiverActivity.this, chatDataModel.getChatId(), jsonObject.optString("entityId", ""), jsonObject.optString("chatType", ""));
                } catch (Exception e) {
                    UcSharedLogger.reportException(e);
                }
            }
        }

        if (intent == null) {
            // No mapping found, send analytics on the same
            Bundle bundle = new Bundle();
            bundle.putString("type", notificationType);
            FirebaseAnalytics.getInstance(this).logEvent("unknown_notification_type", bundle);
        } else {
            startActivity(intent);
        }

        // Runs after any intent has been started, even when a case has already called finish, so
        // the activity closes.
        finish();
    }
}
