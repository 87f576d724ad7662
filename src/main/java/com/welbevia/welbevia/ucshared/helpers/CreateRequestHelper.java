/*
 * Returns a new list of the questions whose shouldAddToCraObject() is true, in input order, and
 * leaves the input list unchanged.
 */
package com.welbevia.welbevia.ucshared.helpers;

import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;

import java.util.ArrayList;

public class CreateRequestHelper {

    /**
     * A null list or a null element throws NullPointerException; an empty list gives an empty
     * list.
     */
    public static ArrayList<QuestionBaseModel> filterCraQuestions(ArrayList<QuestionBaseModel> questionBaseModels) {
        ArrayList<QuestionBaseModel> output = new ArrayList<>();
        for (QuestionBaseModel model : questionBaseModels) {
            if (model.shouldAddToCraObject()) {
                output.add(model);
            }
        }
        return output;
    }
}
