/*
 * String values of the payload's notification_type field, matched case-sensitively by the switch
 * in NotificationUtils.handleNotificationClick. Each value must match the payload text exactly.
 */
package tinkle;

public class NotificationTypes {

    public static final String LUMINOSITY = "luminosity";
    public static final String Responses = "responses";
    public static final String CategoriesList = "categories_list";
    public static final String HiredFeedbackEndJob = "hiredFeedbackEndJob";
    public static final String AskReview = "askreview";
    public static final String RewardsNotification = "rewards";
    public static final String UcWallet = "wallet";
    public static final String NEW_MESSAGE_CLIENT = "chat_message";
    public static final String AskFeedback = "askFeedback";
    public static final String Deeplink = "deeplink";
    public static final String HOMESCREEN_POP_UP = "homescreen_pop_up";
    public static final String URGENCY_CREDIT_NOTIFICATION = "urgency_credits_notification";
    public static final String RecommendedResponses = "recommendedResponses";

}
