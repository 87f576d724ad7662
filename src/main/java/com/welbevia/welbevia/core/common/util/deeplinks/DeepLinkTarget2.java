package com.welbevia.welbevia.core.common.util.deeplinks;

/**
 * ordinal() follows declaration order, so inserting or reordering constants shifts the ordinals of
 * those after them.
 */
public enum DeepLinkTarget2 {
    HomeActivity,
    HomeTab,
    ViewAllCategoriesActivity,
    CreateRequestActivity,
    InviteScreenActivity,
    Wallet,
    BookingProjectResponsesActivity,
    ProjectResponsesActivity,
    ProviderProfileActivity,
    SinglePageQnAActivity,
    LuminosityActivity,
    CustomerJourney,
    InviteScreenRewardsActivity,
    ReferralSuccessDialog,
    Browser,
    GetHelpActivity,
    GetHelpV2Activity,
    ReceiptsActivity,
    NBResponsesActivity,
    Listing,
    Article,
    PayByGateWay,
    TRACK,
    Reminder,
    /**
     * Kept though deprecated, so valueOf("PitchCredits") still resolves.
     */
    @Deprecated PitchCredits,
    MyGiftCards,
    GiftCardPurchase,
    MyReminders,
    AcceptReferral,
    Refer,
    Subscription,
    SubscriptionV2,
    Login,
    ProfilePreferences,
    UCChat,
    ProProfile,
    ReactPage,
    None,
}
