/*
 * One page of reviews read from JSON, with a flag from the "next" key. Its list holds the same
 * Review type that Reviews.addReviews appends.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

import java.util.List;

public class ProviderProfileReviewsResponse extends ApiResponseBaseModel {

    @SerializedName("reviews")
    private List<Review> reviews;

    @SerializedName("next")
    private boolean next;

    public List<Review> getReviews() {
        return reviews;
    }

    public boolean isNext() {
        return next;
    }
}
