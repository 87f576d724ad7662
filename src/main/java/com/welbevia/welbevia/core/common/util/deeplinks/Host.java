/*
 * A fixed set of constants with no fields or methods of its own. None is declared last. Because
 * ordinal() and values() follow declaration order, inserting or moving a constant shifts the
 * ordinal of every constant after it.
 */
package com.welbevia.welbevia.core.common.util.deeplinks;

public enum Host {

    HomeActivity,

    ViewAllCategoriesActivity,

    CreateRequestActivity,

    InviteScreenActivity,

    Wallet,

    BookingProjectResponsesActivity,

    ProjectResponsesActivity,

    ProviderProfileActivity,

    SinglePageQnAActivity,

    LuminosityActivity,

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

    @Deprecated
    PitchCredits,

    MyGiftCards,

    GiftCardPurchase,

    MyReminders,

    AcceptReferral,

    Refer,

    Subscription,

    Login,

    ProfilePreferences,

    UCChat,

    ReactPage,

    None
}
