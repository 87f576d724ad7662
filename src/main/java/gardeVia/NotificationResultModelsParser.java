/*
 * Turns a notification's JSON payload string into the model for its type, for the receiver
 * activity and ResponseNotificationHandler. Every model method maps the string through one shared
 * Gson instance by Gson's default field naming, so a malformed string throws JsonSyntaxException
 * to the caller. Only parseDeeplink reads a single field with org.json and catches its errors.
 */
package gardeVia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbevia.chat.ChatDataModel;

import org.json.JSONException;
import org.json.JSONObject;

import gardeVia.ucModels.AskFeedBackModel;
import gardeVia.ucModels.AskReviewModel;
import gardeVia.ucModels.HSNotificationDialogModel;
import gardeVia.ucModels.HiredFeedBackEndJob;
import gardeVia.ucModels.LuminosityModel;
import gardeVia.ucModels.RecommendedResponse;
import gardeVia.ucModels.ResponsesModel;

public class NotificationResultModelsParser {
    /**
     * Built with no builder options, so it behaves like a plain new Gson(); it is public, static
     * and non-final, so reassigning it changes parsing for every caller.
     */
    public static Gson gson = new GsonBuilder().create();

    /**
     * For a null string Gson returns null instead of throwing, so callers that read getters
     * straight from the result need a payload.
     */
    public static AskFeedBackModel parseAskFeedbackModel(String notificationData) {
        return gson.fromJson(notificationData, AskFeedBackModel.class);
    }

    public static AskReviewModel parseAskReviewModel(String notificationData) {
        return gson.fromJson(notificationData, AskReviewModel.class);
    }

    public static HSNotificationDialogModel parseHomescreenDialogModel(String notificationData) {
        return gson.fromJson(notificationData, HSNotificationDialogModel.class);
    }

    public static ChatDataModel parseChatDataModel(String notificationData) {
        return gson.fromJson(notificationData, ChatDataModel.class);
    }

    /**
     * Returns the deeplink field, or an empty string when the key is missing and also when the
     * payload is not valid JSON, so callers cannot tell those cases apart.
     */
    public static String parseDeeplink(String notificationData) {
        try {
            JSONObject jsonObject = new JSONObject(notificationData);
            return jsonObject.optString("deeplink", "");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static HiredFeedBackEndJob parseHiredFeedBackEndJob(String notificationData) {
        return gson.fromJson(notificationData, HiredFeedBackEndJob.class);
    }

    public static LuminosityModel parseLuminosityModel(String notificationData) {
        return gson.fromJson(notificationData, LuminosityModel.class);
    }

    public static RecommendedResponse parseRecommendedResponse(String notificationData) {
        return gson.fromJson(notificationData, RecommendedResponse.class);
    }

    public static ResponsesModel parseResponsesModel(String notificationData) {
        return gson.fromJson(notificationData, ResponsesModel.class);
    }
}
