package platform.core.app.checkout.data.requests.body;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest;

import java.util.Map;

/** One checkout action as the performAction endpoint reads it: the action and its data for the pre-request, with the client and its location. */
public class CheckoutRequestBody {
  @SerializedName("action") public final String action;
  @SerializedName("data") public final Object data;
  @SerializedName("pre_request_id") public final String preRequestId;
  @SerializedName("category_key") public final String categoryKey;
  @SerializedName("screen_name") public final String screenName;
  @SerializedName("address_id") public final String addressId;
  @SerializedName("client_info") public final Map<String, String> clientInfo;
  @SerializedName("latitude") public final Double latitude;
  @SerializedName("longitude") public final Double longitude;

  public CheckoutRequestBody(CheckoutActionRequest action, String preRequestId, String categoryKey, String screenName,
      String addressId, Map<String, String> clientInfo, Double latitude, Double longitude) {
    this.action = action.getAction();
    this.data = action.getData();
    this.preRequestId = preRequestId;
    this.categoryKey = categoryKey;
    this.screenName = screenName;
    this.addressId = addressId;
    this.clientInfo = clientInfo;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
