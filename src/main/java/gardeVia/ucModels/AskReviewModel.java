package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of an "askreview" push: the booking to review.
 */
public class AskReviewModel {
    @SerializedName("customer_request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
