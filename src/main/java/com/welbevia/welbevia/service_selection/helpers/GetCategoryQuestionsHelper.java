/*
 * Builds and sends the request for a category's questions, and wraps a caller's callback so the
 * pending request does not keep it alive. fetchCategoryQuestions picks a GetQuestionsApiModel
 * constructor depending on whether a locality key is present. It serialises the model with Gson
 * and posts it through PostOfficeClient together with the headers from ServiceSelectionDelegate.
 * createCallback adapts a CategoryQuestionsCallback into the ResponseCallback that
 * fetchCategoryQuestions expects.
 */
package com.welbevia.welbevia.service_selection.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.welbevia.postoffice.client.PostOfficeClient;
import com.welbevia.postoffice.client.ResponseCallback;
import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.service_selection.request.CategoryQuestionsRequest;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.CategoryQuestions;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext;
import com.welbevia.welbevia.ucshared.models.create_request.GetQuestionsApiModel;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class GetCategoryQuestionsHelper {
    public static void fetchCategoryQuestions(Context context, String categoryId,
            @Nullable String locality_key, @Nullable String cityKey, @Nullable String countryKey,
            @Nullable ScheduledBookingContext scheduledBookingContext, @Nullable String promoCode,
            ResponseCallback<CategoryQuestions> categoryQuestionsResponseCallback) {

        GetQuestionsApiModel questionsApiModel;
        // TextUtils.isEmpty is true for both null and "", so either one selects the constructor
        // without a locality key.
        if (!TextUtils.isEmpty(locality_key)) {
            questionsApiModel = new GetQuestionsApiModel(categoryId, CodeUtil.getDeviceId(context),
                    locality_key, cityKey, countryKey, scheduledBookingContext, promoCode);
        } else {
            questionsApiModel = new GetQuestionsApiModel(categoryId, CodeUtil.getDeviceId(context),
                    cityKey, countryKey, scheduledBookingContext, promoCode);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // excludeFieldsWithoutExposeAnnotation means only the model's fields marked with Gson's
        // @Expose end up in the request body.
        PostOfficeClient.execute(new CategoryQuestionsRequest(gsonBuilder.excludeFieldsWithoutExposeAnnotation().create().toJson(questionsApiModel),
                ServiceSelectionDelegate.INSTANCE.getApiCallHeaders()), categoryQuestionsResponseCallback);
    }

    public static ResponseCallback<CategoryQuestions> createCallback(CategoryQuestionsCallback callback) {
        // The weak reference lets the callback's owner be garbage-collected while the request is
        // still running.
        WeakReference<CategoryQuestionsCallback> reference = new WeakReference(callback);
        return new ResponseCallback<CategoryQuestions>() {
            @Override
            public void onSuccess(CategoryQuestions data) {
                // If the callback has been collected, the result or error is dropped without
                // notice.
                if(reference.get() != null) {
                    reference.get().onSuccess(data);
                }
            }

            @Override
            public void onError(@NotNull ResponseErrorModel errorModel) {
                if(reference.get() != null) {
                    reference.get().onError(errorModel);
                }
            }
        };
    }
}
