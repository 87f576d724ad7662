package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of an "askFeedback" push: the booking to give feedback on.
 */
public class AskFeedBackModel {
    @SerializedName("customer_request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
