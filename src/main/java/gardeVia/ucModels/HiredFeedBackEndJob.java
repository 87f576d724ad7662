package gardeVia.ucModels;

import com.google.gson.annotations.SerializedName;

/**
 * Meta data of a "hiredFeedbackEndJob" push: the booking whose job ended.
 */
public class HiredFeedBackEndJob {
    @SerializedName("customer_request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
