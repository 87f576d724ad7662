/*
 * Declares the success and error callbacks that receive the result of a category-questions
 * request.
 */
package com.welbevia.welbevia.service_selection.helpers;

import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.welbevia.ucshared.models.CategoryQuestions;

import org.jetbrains.annotations.NotNull;

public  interface  CategoryQuestionsCallback {
        void onSuccess(CategoryQuestions s);
        void onError(@NotNull ResponseErrorModel errorModel);
        }
