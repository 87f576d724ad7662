package platform.core.app.checkout.data.requests.api.calls;

import androidx.annotation.NonNull;

import com.welbevia.postoffice.client.RetryPolicy;
import com.welbevia.welbevia.checkout.container.CheckoutActivityViewModel;
import com.welbevia.welbevia.checkout.summary.helpers.CheckoutActionType;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutInitOrNextResponseModel;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutSchedulerRefreshResponse;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.ScreenData;
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest;

import platform.core.app.checkout.data.requests.body.CheckoutRequestBody;

/** A checkout action the scheduler sends (refresh for an address, payment info for a slot); its answer is the screen data the backend shows next. */
public class CheckoutApiRequest implements ApiRequest {
  private final CheckoutRequestBody body;
  private final String path;
  private final RetryPolicy retryPolicy;
  private final CheckoutActionType actionType;

  public CheckoutApiRequest(CheckoutRequestBody body, String path, RetryPolicy retryPolicy, CheckoutActionType actionType) {
    this.body = body;
    this.path = path;
    this.retryPolicy = retryPolicy;
    this.actionType = actionType;
  }

  @NonNull
  @Override
  public String getPath() {
    return path;
  }

  public CheckoutRequestBody getBody() {
    return body;
  }

  public RetryPolicy getRetryPolicy() {
    return retryPolicy;
  }

  public CheckoutActionType getActionType() {
    return actionType;
  }

  /** The performAction answer (success.data) read as the next screen's data. */
  public CheckoutSchedulerRefreshResponse parse(String data) {
    ScreenData screenData = CheckoutActivityViewModel.GSON.fromJson(data, CheckoutInitOrNextResponseModel.class)
        .getCheckoutResponse().getNextScreen().getScreenData();
    if (screenData == null) {
      throw new IllegalStateException("No screen data for " + actionType.getKey());
    }
    return new CheckoutSchedulerRefreshResponse(screenData);
  }
}
