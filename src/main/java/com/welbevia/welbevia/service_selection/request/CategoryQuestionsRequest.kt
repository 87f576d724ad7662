/*
 * Parses the JSON reply of the category-question request into one CategoryQuestions object. When
 * isError is false, parseResponse reads success.data. The category object becomes the result, and
 * its questions array is decoded through QuestionTypeModelDeserializer. Each optional section
 * (provider, subscription, voucher, bottom sheet, reminder, wallet discount, rate card, time-based
 * discount, scheduled bookings) is decoded with plain Gson into its own field. A server error
 * reply, a missing category or a caught JSONException is reported the same way: promoApplied is
 * set to true and bookingSource holds a message.
 */
package com.welbevia.welbevia.service_selection.request

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.postoffice.client.Request2
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.ScheduledBookingsModel
import com.welbevia.welbevia.ucshared.models.create_request.PreferredProviderModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.ReminderModel
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails
import com.welbevia.welbevia.ucshared.models.create_request.WalletDiscountModel
import com.welbevia.welbevia.ucshared.models.create_request.blockerbottomsheet.BottomSheetEntity
import com.welbevia.welbevia.ucshared.models.happy_hour.HappyHourCartModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The request body string is wrapped in a JSONObject before it is passed to Request2, together
 * with the CategoryQuestion contract and the headers.
 */
class CategoryQuestionsRequest(body: String?, headers: MutableMap<String, String>) : Request2<CategoryQuestions>(UcServiceSelectionRequestContract.CategoryQuestion(), JSONObject(body), headers) {

    override fun parseResponse(response: String?): CategoryQuestions {
        // Starts as an empty object so every exit, including the catch block, returns a non-null
        // value.
        var result = CategoryQuestions()
        try {
            val responseObj = JSONObject(response)
            // getBoolean throws JSONException when isError is missing, which sends control to the
            // catch block.
            if (!responseObj.getBoolean("isError")) {
                val dataObj = responseObj.getJSONObject("success").getJSONObject("data")
                //<editor-fold desc="Category">
                if (!dataObj.isNull("category")) {
                    // This replaces the default result, so it must run before any other field is
                    // set, or those fields would be lost. isNull is true both for an absent key
                    // and for an explicit JSON null.
                    result = Gson().fromJson(dataObj.getJSONObject("category").toString(), CategoryQuestions::class.java)
                    // <editor-fold desc="Questions">
                    val jsonArray = dataObj.getJSONArray("questions")
                    val gsonBuilder = GsonBuilder()
                    // QuestionBaseModel elements are decoded through QuestionTypeModelDeserializer
                    // instead of Gson's default reflection, so this Gson instance is kept separate
                    // from the plain ones used below.
                    gsonBuilder.registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer())
                    val gson = gsonBuilder.create()
                    val listQuestionBaseModel = arrayListOf<QuestionBaseModel>()
                    for (i in 0 until jsonArray.length()) {
                        val qModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), QuestionBaseModel::class.java)
                        // Elements that decode to null are skipped, so the list can be shorter
                        // than the array. An empty array yields an empty list.
                        if (qModel != null) {
                            listQuestionBaseModel.add(qModel)
                        }
                    }
                    result.questions = listQuestionBaseModel
                    //</editor-fold>
                } else {
                    // A null or absent category is flagged like an error, but the sections below
                    // are still parsed into the default object.
                    result.promoApplied = true
                    result.bookingSource = ("Category data not found!")
                }
                //</editor-fold>
                // <editor-fold desc="Preferred Provider">
                if (!dataObj.isNull("is_preferred_provider_available") && dataObj.getBoolean("is_preferred_provider_available")) {
                    if (!dataObj.isNull("provider")) {
                        result.preferredProvider = Gson().fromJson(dataObj.getJSONObject("provider").toString(), PreferredProviderModel::class.java)
                        result.rescheduleAllowed = true
                    }
                }
                // </editor-fold>
                // <editor-fold desc="Subscription">
                if (!dataObj.isNull("subscription_details")) {
                    result.subscriptionDetails = Gson().fromJson(dataObj.getJSONObject("subscription_details").toString(), SubscriptionDetailsModel::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="Voucher">
                if (!dataObj.isNull("voucher_details")) {
                    result.voucher = Gson().fromJson(dataObj.getJSONObject("voucher_details").toString(), VoucherDetails::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="Blocker Bottom Sheet">
                if (!dataObj.isNull("bottom_sheet")) {
                    result.blockerSheet = Gson().fromJson(dataObj.getJSONObject("bottom_sheet").toString(), BottomSheetEntity::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="Reminder">
                if (!dataObj.isNull("reminder_details")) {
                    val reminderObj = dataObj.getJSONObject("reminder_details")
                    result.reminder = Gson().fromJson(reminderObj.toString(), ReminderModel::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="UC_wallet_discount">
                if (!dataObj.isNull("uc_wallet_discount")) {
                    result.walletDiscount = Gson().fromJson(dataObj.getJSONObject("uc_wallet_discount").toString(), WalletDiscountModel::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="Rate card URL">
                if (!dataObj.isNull("rate_card_url")) {
                    result.categoryRateCardUrl = dataObj.getString("rate_card_url").toString()
                }
                //</editor-fold>
                // <editor-fold desc="Happy hour cart">
                if (!dataObj.isNull("time_based_discount_construct")) {
                    result.happyHourCart = Gson().fromJson(dataObj.getJSONObject("time_based_discount_construct").toString(), HappyHourCartModel::class.java)
                }
                //</editor-fold>
                // <editor-fold desc="Scheduled Bookings">
                if (!dataObj.isNull("scheduled_bookings")) {
                    result.scheduledBookings = Gson().fromJson(dataObj.getJSONObject("scheduled_bookings").toString(), ScheduledBookingsModel::class.java)
                }
            }else {
                // Server error reply: the message is copied only if the error object has one,
                // otherwise bookingSource keeps its default.
                result.promoApplied = true
                val errorObj = responseObj.getJSONObject("error")
                if (errorObj.has("message")) result.bookingSource = errorObj.getString("message")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            result.promoApplied = true
            result.bookingSource = "Parsing error!"
        }
        return result 
    }
}
