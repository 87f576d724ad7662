/*
 * Lists the tap actions a JSON payload can name, each constant bound by Gson to the string in its
 * SerializedName annotation, so a payload value such as "open_page" parses to OPEN_PAGE and
 * serializing writes that string back. A value that matches no annotation string is read by Gson's
 * enum adapter as null rather than throwing.
 */
package com.welbevia.welbevia.ucshared.extras

import com.google.gson.annotations.SerializedName

/**
 * The wire name comes only from each annotation, so renaming a constant leaves parsing unchanged,
 * while editing an annotation string changes which payload value maps to it.
 */
enum class TapActionType {
    @SerializedName("category")
    CATEGORY,

    @SerializedName("open_page") //All Open Page Actions
    OPEN_PAGE,

    @SerializedName("category_list")
    CATEGORY_LIST,

    @SerializedName("all_services")
    ALL_SERVICES,

    @SerializedName("learn_more")
    LEARN_MORE,

    @SerializedName("subscription_webview")
    SUBSCRIPTION_WEBVIEW,

    @SerializedName("url_webview")
    URL_WEBVIEW,

    @SerializedName("start_qna")
    START_QNA,

    @SerializedName("purchase_gift_card")
    PURCHASE_GIFT_CARD,

    @SerializedName("refer_and_earn")
    REFER_AND_EARN,
    @SerializedName("chat_message")

    CHAT_MESSAGE,
    @SerializedName("subscription_bottom_sheet")

    SUBSCRIPTION_BOTTOM_SHEET,
    @SerializedName("bpr")

    BPR,
    @SerializedName("bookings")

    BOOKINGS,
    @SerializedName("checkout")

    CHECKOUT,
    @SerializedName("scratch_card")

    SCRATCH_CARD,
    @SerializedName("manage_booking")

    MANAGE_BOOKING,
    @SerializedName("open_sub_actions")
    OPEN_SUB_ACTIONS,
    @SerializedName("cta_action")

    CTA_ACTION,
    @SerializedName("open_url")
    OPEN_URL,
    @SerializedName("whatsapp_toggle")
    WHATSAPP_TOGGLE,

    @SerializedName("redirect")
    REDIRECT,
    @SerializedName("service_item")
    SERVICE_ITEM,

    @SerializedName("uc_essentials")
    UC_ESSENTIALS,

    @SerializedName("open_static_page")
    OPEN_STATIC_PAGE;

}
