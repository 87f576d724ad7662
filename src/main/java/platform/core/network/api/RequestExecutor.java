package platform.core.network.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.postoffice.client.ResponseCallback;
import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutSchedulerRefreshResponse;
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback;
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder;

import platform.core.app.checkout.data.requests.api.calls.CheckoutApiRequest;

/** Sends a checkout request to the backend (answer on the main thread); a failed connection is tried again as often as its retry policy says. */
public final class RequestExecutor {
  private RequestExecutor() {}

  public static void execute(CheckoutApiRequest request, ResponseCallback<CheckoutSchedulerRefreshResponse> callback) {
    send(request, callback, request.getRetryPolicy() == null ? 0 : request.getRetryPolicy().getRetryCount());
  }

  private static void send(CheckoutApiRequest request, ResponseCallback<CheckoutSchedulerRefreshResponse> callback, int retriesLeft) {
    new ApiRequestBuilder<Object>()
        .setRequest(request)
        .setBody(request.getBody())
        .setCallback(new ApiCallback() {
          @Override
          public void onSuccess(@NonNull String data) {
            CheckoutSchedulerRefreshResponse response;
            try {
              response = request.parse(data);
            } catch (RuntimeException e) {
              callback.onError(new NetworkError(e.getMessage(), 0));
              return;
            }
            callback.onSuccess(response);
          }

          @Override
          public void onError(int code, @Nullable String message) {
            if (code == 0 && retriesLeft > 0) {
              send(request, callback, retriesLeft - 1);
            } else {
              callback.onError(new NetworkError(message, code));
            }
          }
        })
        .build()
        .execute();
  }

  /** A failed request: the backend's message (or the connection's) and the HTTP code (0: no connection). */
  public static final class NetworkError extends ResponseErrorModel {
    private String message;
    private String detail;

    NetworkError(@Nullable String message, int code) {
      this.message = message == null ? "" : message;
      setErrorCode(code);
      setRetryable(code == 0);
    }

    @NonNull
    @Override
    public String getMessage() {
      return message;
    }

    @Override
    public void setMessage(@NonNull String message) {
      this.message = message;
    }

    @Nullable
    @Override
    public String getDetail() {
      return detail;
    }

    @Override
    public void setDetail(@Nullable String detail) {
      this.detail = detail;
    }
  }
}
