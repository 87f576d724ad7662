/*
 * Turns a "responses" push into a system notification for the user's request. onNotification
 * parses the payload, drops it when it belongs to another user, and then branches on whether the
 * response is new. A new response is built into a NotificationData, merged with the group stored
 * in PrefsUtil under "responses" plus the request id, stored again and shown as a rich or summary
 * notification. A repeat reloads that stored group and shows it or a digest. onNotification sets
 * the notificationData and responsesModel fields that the builders read, so it must run first, and
 * each instance handles one payload at a time.
 */
package gardeVia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welbevia.welbevia.core.DrawableIds;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore;
import com.welbevia.welbevia.ucshared.notification.ObservableNotificationData;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.utilities.ParcelUtils;

import extras.ObjectSerializer;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import notifications.NotificationHelper;
import notifications.models.NotificationDisplayModel;

import org.json.JSONObject;

import tinkle.models.NotificationData;

import gardeVia.ucModels.DigestModel;
import gardeVia.ucModels.ResponsesModel;
import gardeVia.ucModels.TextObject;

// Builds and shows the notifications for provider responses to a request
public class ResponseNotificationHandler {
    public final Context context;
    public NotificationData notificationData;
    /**
     * Read by createResponsesIntent, buildSummaryDisplayModel and buildSimpleDisplayModel, so it
     * must hold the model of the payload being shown.
     */
    public ResponsesModel responsesModel;

    /**
     * Both the one type this handler accepts and the prefix of the keys its groups are stored
     * under, e.g. request id R42 gives "responsesR42". It is static and non-final, so changing it
     * moves those keys.
     */
    public static String responseType = "responses";

    public ResponseNotificationHandler(Context context) {
        this.context = context;
    }

    public void onNotification(String notificationType, NotificationData notificationData, JSONObject jsonObject) {
        this.notificationData = notificationData;

        // notificationType must be non-null; any type other than responses is ignored.
        if (notificationType.equals(responseType)) {
            responsesModel = NotificationResultModelsParser.parseResponsesModel(jsonObject.toString());
            // A payload for a different logged-in user is dropped before any state changes or any
            // notification is shown.
            if (!LoginUtilImpl.INSTANCE.isUserSameUser(responsesModel.getUserId())) {
                return;
            }
            // For a repeat response, the digest model takes the category key as heading and the
            // request id as summary, and that summary keys the lookup below.
            if (!responsesModel.isNewResponse()) {
                DigestModel digestModel = new DigestModel();
                digestModel.setHeading(responsesModel.getCategoryKey());
                digestModel.setFooter(notificationData.getTitle());
                digestModel.setDetail(notificationData.getMessage());
                digestModel.setSummary(responsesModel.getRequestId());
                digestModel.setEnabled(responsesModel.isBooking());

                // Called before setCount(1), so the id passed is whatever count the digest model
                // held until then.
                publishObservableNotification(digestModel.getSummary(), digestModel.getCount(), notificationData.getTransactionId());
                digestModel.setCount(1);

                final notifications.models.NotificationData mainNotification = loadNotificationData(responseType + digestModel.getSummary());
                // Without a stored group for this request, nothing is shown.
                if (mainNotification == null) return;

                // A digest is chosen only when booking is off, a preference exists under the plain
                // request id and the response is a view receipt. Otherwise the stored group is
                // shown in summary form with the new push's title and message.
                if (!digestModel.isEnabled() && PrefsUtil.contains(digestModel.getSummary()) && responsesModel.isViewReceipt()) {
                    mainNotification.setVisible(false);
                    showDigest(mainNotification, digestModel, notificationData.getTransactionId());
                } else {
                    new NotificationHelper(context)
                            .showByType(buildSummaryDisplayModel(mainNotification, notificationData));
                }
            } else {
                // pid and rid hold only the latest new response, because each call overwrites
                // them.
                saveIdentifiers(responsesModel);
                showNewResponses(responsesModel, notificationData);
            }
        }
    }

    public final void showDigest(notifications.models.NotificationData notificationData, DigestModel digestModel, String transactionId) {
        final NotificationDisplayModel displayModel = buildDigestDisplayModel(notificationData, digestModel, transactionId);
        new NotificationHelper(context).showByType(displayModel);
    }

    public final void showNotification(notifications.models.NotificationData data, String transactionId) {
        final NotificationDisplayModel displayModel = buildSimpleDisplayModel(data, transactionId);
        new NotificationHelper(context).showByType(displayModel);
    }

    /**
     * Shared base for the rich and digest layouts. Fields are copied under other names, e.g. the
     * group key becomes the title, numbers become ids, amounts become numbers and labels become
     * keywords, so a change on either side must keep this pairing. The transaction id travels in
     * the footer.
     */
    public final NotificationDisplayModel buildDisplayModel(notifications.models.NotificationData data, String transactionId) {
        final NotificationDisplayModel displayModel = new NotificationDisplayModel();
        displayModel.setGroupKey("custom");
        displayModel.setTitle(data.getGroupKey());
        displayModel.setSubtitle(data.getCategory());
        displayModel.setImageUrl(data.getUrl());
        displayModel.setBody(data.getFooter());
        displayModel.setIds(data.getNumbers());
        displayModel.setNumbers(data.getAmounts());
        displayModel.setKeywords(data.getLabels());
        displayModel.setMessages(data.getMessages());
        displayModel.setCategories(data.getKeywords());
        displayModel.addCode(DrawableIds.ic_quote_noti);
        displayModel.setEnabled(data.isEnabled());
        displayModel.setCounter(1);
        displayModel.setLabels(data.getCategories());
        displayModel.setNotificationId(data.getNotificationId());
        displayModel.setVisible(true);
        // A "responses" group key gives position 1; any other key gives 0.
        displayModel.setPosition(getDisplayType(data.getGroupKey()));
        displayModel.setSummary(responseType);
        displayModel.setFooter(transactionId);
        // The tag uses the plural body text when the group counts more than one response, e.g. a
        // counter of 3, and the singular text at 1. getBodyText is read on every call, and
        // buildNotificationData sets it only together with enabled.
        if (data.getCounter() > 1) {
            displayModel.addTag(data.getBodyText().getPlural());
        } else {
            displayModel.addTag(data.getBodyText().getSingular());
        }

        return displayModel;
    }

    // 1 for response notifications, 0 for everything else
    public final int getDisplayType(String notificationTpe) {
        switch (notificationTpe) {
            case "responses":
            case "recommendedResponses":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Opens the request screen for the request id in responsesModel, so it depends on
     * onNotification having parsed the current payload.
     */
    public final Intent createResponsesIntent() {
        return NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, responsesModel.getRequestId(), false, "notification");
    }

    /**
     * Reverses storeNotificationData: the preference string is deserialized to bytes and
     * unparcelled with NotificationData.CREATOR. A missing or empty value gives null. Any failure
     * is logged to Firebase Analytics with the key and also gives null, which both callers treat
     * as no usable group.
     */
    public final notifications.models.NotificationData loadNotificationData(String key) {
        try {
            final String serialized = PrefsUtil.getString(key, null);

            if (!TextUtils.isEmpty(serialized)) {
                return ParcelUtils.INSTANCE.createFromBytes(
                        ObjectSerializer.deserialize(serialized),
                        notifications.models.NotificationData.CREATOR
                );
            }
        } catch (Exception e) {
            final Bundle bundle = new Bundle();
            // Appending an empty string turns a null key into the text "null".
            bundle.putString("type", key + "");
            FirebaseAnalytics.getInstance(context).logEvent("notification_data_parse_failed", bundle);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only for the responses type when a preference already exists under header.
     * showNewResponses passes the plain request id and mergeWithStored passes "responses" plus the
     * request id, and these are different keys.
     */
    public final boolean shouldShowDigest(String notificationType,
                                          String header) {
        switch (notificationType) {
            case "responses":
                if (PrefsUtil.contains(header))
                    return true;
                break;
        }

        return false;
    }


    /**
     * The category holds the request id, which later forms the storage key; the summary holds the
     * provider name and the link holds the category name. The counter starts at 1, and the rich
     * fields are added only when rich notifications are on; otherwise enabled is not set here.
     */
    public final notifications.models.NotificationData buildNotificationData(ResponsesModel responsesModel) {
        notifications.models.NotificationData notificationData = new notifications.models.NotificationData();
        notificationData.setGroupKey(responseType);
        notificationData.setSilent(false);
        notificationData.setCounter(1);

        notificationData.setCategory(responsesModel.getRequestId());
        notificationData.extra = responsesModel.getProviderId(); // the data has no provider field: its extra carries the id
        notificationData.setSummary(responsesModel.getProviderName());
        notificationData.setLink(responsesModel.getCategory());
        if (responsesModel.isRichNotificationEnabled()) {
            notificationData.setEnabled(true);

            notificationData.addNumber(responsesModel.getReviews());
            notificationData.addAmount(responsesModel.getRatings().floatValue());
            // The photo URL is kept only when the photo exists and its URL is non-empty and not
            // exactly ",f_webp"; reviews go into numbers and ratings, narrowed to float, into
            // amounts.
            if (responsesModel.getProfilePhoto() != null && !TextUtils.isEmpty(responsesModel.getProfilePhoto().getUrl()) &&
                    !TextUtils.equals(responsesModel.getProfilePhoto().getUrl(), ",f_webp")) {
                notificationData.addMessage(responsesModel.getProfilePhoto().getUrl());
            }

            notificationData.addLabel(responsesModel.getQuote());
            notificationData.addCategory(responsesModel.getProviderName());
            notificationData.addKeyword(responsesModel.getUnit());
            notificationData.setTitleText(new TextObject(responsesModel.getNewResponseNotificationTitle()));
            notificationData.setBodyText(new TextObject(responsesModel.getNewResponseNotificationQuickAction()));

            notificationData.setFooter(notificationData.getLink());

            // The counter was set to 1 above, so this builds "1 " plus the singular title text,
            // e.g. "1 quote"; Locale.UK fixes how the count is formatted.
            if (notificationData.getCounter() == 1) {
                notificationData.setUrl(String.format(Locale.UK, "1 %s", notificationData.getTitleText().getSingular()));
            } else {
                notificationData.setUrl(String.format(Locale.UK, "%d %s", notificationData.getCounter(), notificationData.getTitleText().getPlural()));
            }
        }


        return notificationData;
    }

    /**
     * Summary layout for a group: the subtitle is the stored request id and the notification id
     * comes from summaryData. Title, image URL, body and footer come from the incoming push, and
     * the push message goes into the image URL field.
     */
    public final NotificationDisplayModel buildSummaryDisplayModel(notifications.models.NotificationData summaryData,
                                                                   NotificationData notificationData) {
        final NotificationDisplayModel displayModel = new NotificationDisplayModel();
        displayModel.setGroupKey("short_message_with_summary");
        displayModel.setTitle(notificationData.getNotificationType());
        displayModel.setSubtitle(summaryData.getCategory());
        displayModel.addIntent(createResponsesIntent());
        displayModel.setImageUrl(notificationData.getMessage());
        displayModel.setNotificationId(summaryData.getNotificationId()); // the merged group's id (mergeWithStored), so a later response replaces it
        displayModel.setChannel(summaryData.getChannel());
        displayModel.setBody(notificationData.getTitle());
        displayModel.setVisible(true);
        // Reads responsesModel, so the category key is that of the payload now being handled.
        displayModel.setUrl(responsesModel.getCategoryKey());
        displayModel.setPosition(getDisplayType(notificationData.getNotificationType()));
        displayModel.setSummary(responseType);
        displayModel.setFooter(notificationData.getTransactionId());


        return displayModel;
    }

    /**
     * Rich layout: the base fields plus the request intent, with the category key as URL.
     */
    public final NotificationDisplayModel buildSimpleDisplayModel(notifications.models.NotificationData data, String transactionId) {
        final NotificationDisplayModel displayModel = buildDisplayModel(data, transactionId);
        displayModel.addIntent(createResponsesIntent());
        displayModel.setUrl(responsesModel.getCategoryKey());
        return displayModel;
    }

    /**
     * Same as the rich layout except that the URL is the digest heading, which onNotification also
     * fills from the category key.
     */
    public final NotificationDisplayModel buildDigestDisplayModel(notifications.models.NotificationData data,
                                                                  DigestModel digestModel, String transactionId) {
        final NotificationDisplayModel displayModel = buildDisplayModel(data, transactionId);
        displayModel.addIntent(createResponsesIntent());
        displayModel.setUrl(digestModel.getHeading());
        return displayModel;
    }


    /**
     * Copies the ids into the store's current data inside its update callback instead of replacing
     * the object; webRefreshRequired is always false and the type is always "responses".
     */
    public final void publishObservableNotification(final String requestId, final int notificationId, final String transactionId) {
        final ObservableNotificationData notification = new ObservableNotificationData(requestId,
                notificationId, "responses",
                false,
                transactionId);

        NotificationDataStore.INSTANCE.update(new Function1<ObservableNotificationData, Unit>() {
            @Override
            public Unit invoke(ObservableNotificationData observableData) {
                observableData.setRequestId(notification.getRequestId());
                observableData.setNotificationId(notification.getNotificationId());
                observableData.setNotificationType(notification.getNotificationType());
                observableData.setWebRefreshRequired(notification.isWebRefreshRequired());
                observableData.setTransactionId(notification.getTransactionId());
                return null;
            }
        });
    }

    public final void saveIdentifiers(ResponsesModel responsesModel) {
        PrefsUtil.putString("pid", responsesModel.getProviderId());
        PrefsUtil.putString("rid", responsesModel.getRequestId());
    }

    public final void showNewResponses(ResponsesModel responsesModel, NotificationData notificationData) {
        // Checked against the plain request id, while groups are stored under the prefixed key, so
        // the store below does not change this flag.
        final boolean digest = shouldShowDigest(responseType, responsesModel.getRequestId());

        final notifications.models.NotificationData data = filterResponses(
                buildNotificationData(responsesModel)
        );

        // Null when the group key is not responses, or when a stored group existed but could not
        // be loaded.
        if (data == null) return;

        // Rich groups use the custom layout; all other groups get generated texts in summary form.
        if (data.isEnabled()) {
            showNotification(data, notificationData.getTransactionId());
        } else {
            // The channel text follows the merged count, e.g. a third response to one request
            // gives "3 new responses.".
            if (data.getCounter() == 1) {
                data.setChannel("1 new response.");
            } else {
                data.setChannel(data.getCounter() + " new responses.");
            }
            data.setFooter(responsesModel.getCategory());
            // In digest form the URL field holds the count and the category name, then the summary
            // on a second line, e.g. "2 new providers are ready to take your project Plumbing".
            // Otherwise it names the single provider.
            data.setUrl(digest ?
                    (data.getCounter() + " new providers are ready to take your project " + data.getLink() + "\n" + data.getSummary()) :
                    (data.getSummary() + " is ready to take your project " + data.getLink())

            );
            final NotificationDisplayModel displayModel = buildSummaryDisplayModel(data, notificationData);
            new NotificationHelper(context).showByType(displayModel);
            // Published after showing, with the id of the group just displayed.
            publishObservableNotification(responsesModel.getRequestId(), displayModel.getNotificationId(), notificationData.getTransactionId());
        }

    }


    /**
     * Only groups keyed responses are merged and returned; every other key gives null.
     */
    public final notifications.models.NotificationData filterResponses(notifications.models.NotificationData notificationData) {
        switch (notificationData.getGroupKey()) {
            case "responses":
                return mergeWithStored(notificationData);
        }
        return null;
    }

    // Merges into the stored notification of the same request, or starts a new one
    public final notifications.models.NotificationData mergeWithStored(notifications.models.NotificationData data) {
        notifications.models.NotificationData mainNotification;
        // A stored group for this request is reloaded and hidden, the new provider is appended to
        // its summary, and its counter goes up by one, e.g. from 2 to 3.
        if (shouldShowDigest(data.getGroupKey(), responseType + data.getCategory())) {

            mainNotification = loadNotificationData(responseType + data.getCategory());

            if (mainNotification != null) {
                mainNotification.setVisible(false);

                mainNotification.appendSummary(data.getSummary());
                mainNotification.incrementCounter();

                // Rich lists are appended only when both the new and the stored data are rich; in
                // a mix, only the stored lists remain.
                if (data.isEnabled() && mainNotification.isEnabled()) {
                    mainNotification.addAllNumbers(data.getNumbers());
                    mainNotification.addAllAmounts(data.getAmounts());
                    mainNotification.addAllMessages(data.getMessages());
                    mainNotification.addAllLabels(data.getLabels());
                    mainNotification.addAllCategories(data.getCategories());
                    mainNotification.addAllKeywords(data.getKeywords());
                }
            }
        } else {
            mainNotification = data;
            // A new group takes the current value of the shared static counter, which is then
            // incremented, e.g. N for this request and N+1 for the next new one.
            mainNotification.setNotificationId(FireBaseMessagingService.DEFAULT_THRESHOLD++);
        }

        // Writing the group back under "responses" plus its request id lets the next response for
        // the same request find and merge it.
        if (mainNotification != null) {
            storeNotificationData(responseType + mainNotification.getCategory(), mainNotification);
        }

        return mainNotification;
    }

    /**
     * Parcels the group to bytes and serializes them to a string for PrefsUtil; failures are
     * reported and not thrown.
     */
    public final void storeNotificationData(final String key, final notifications.models.NotificationData mainNotification) {
        try {
            PrefsUtil.putString(key, ObjectSerializer.serialize(
                    ParcelUtils.INSTANCE.toBytes(mainNotification)
            ));
        } catch (Exception e) {
            UcSharedLogger.reportException(e);
        }
    }
}
