package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of a "recommendedResponses" push: the request that got recommended responses.
 */
public class RecommendedResponse {
    @SerializedName("customer_request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
