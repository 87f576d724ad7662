/*
 * Gson fills this model from a response push's meta JSON, matching each field by its serialized
 * name. It reads keys for the request, the provider, the quote and the notification flags. The
 * nested ProfilePhoto class reads the provider's photo object. The getters return the stored
 * values unchanged, so a missing key shows up as null for objects and strings, or false or 0 for
 * primitives.
 */
package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of a "responses" push: a provider's response (quote) to the user's request.
 */
public class ResponsesModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("customer_request_id")
    private String requestId;

    @SerializedName("category")
    private String category;

    @SerializedName("category_key")
    private String categoryKey;

    /**
     * The four flags are primitive booleans, so a push that leaves out a flag's key reads as
     * false.
     */
    @SerializedName("is_new_response")
    private boolean isNewResponse;

    @SerializedName("is_booking")
    private boolean isBooking;

    @SerializedName("is_view_receipt")
    private boolean isViewReceipt;

    @SerializedName("is_rich_notification_enabled")
    private boolean isRichNotificationEnabled;

    @SerializedName("provider_id")
    private String providerId;

    @SerializedName("provider_name")
    private String providerName;

    /**
     * This is null when the push has no profile_photo object, so a caller must check it before
     * reading the URL.
     */
    @SerializedName("profile_photo")
    private ProfilePhoto profilePhoto;

    /**
     * This is a primitive int, so it reads as 0 when the key is absent.
     */
    @SerializedName("reviews")
    private int reviews;

    /** Defaults to 0 so the rich notification can always show it. */
    @SerializedName("ratings")
    private Double ratings = 0.0;

    /**
     * The quote and its unit are kept exactly as the server sent them, with no number parsing or
     * formatting.
     */
    @SerializedName("quote")
    private String quote;

    @SerializedName("unit")
    private String unit;

    /**
     * The title and quick-action label for the new-response notification arrive ready to show.
     * They are null when the push leaves them out.
     */
    @SerializedName("new_response_notification_title")
    private String newResponseNotificationTitle;

    @SerializedName("new_response_notification_quick_action")
    private String newResponseNotificationQuickAction;

    public String getUserId() {
        return userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public boolean isNewResponse() {
        return isNewResponse;
    }

    public boolean isBooking() {
        return isBooking;
    }

    public boolean isViewReceipt() {
        return isViewReceipt;
    }

    public boolean isRichNotificationEnabled() {
        return isRichNotificationEnabled;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public ProfilePhoto getProfilePhoto() {
        return profilePhoto;
    }

    public int getReviews() {
        return reviews;
    }

    public Double getRatings() {
        return ratings;
    }

    public String getQuote() {
        return quote;
    }

    public String getUnit() {
        return unit;
    }

    public String getNewResponseNotificationTitle() {
        return newResponseNotificationTitle;
    }

    public String getNewResponseNotificationQuickAction() {
        return newResponseNotificationQuickAction;
    }

    /** The provider's photo, as the ready URL the rich notification loads. */
    public static class ProfilePhoto {

        /**
         * This is the photo's address as sent, and it is null if the photo object has no url key.
         */
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
