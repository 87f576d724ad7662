package platform.core.app.checkout.data.requests.body;

import com.google.gson.annotations.SerializedName;

/** The professional chosen for the slot (null: any). */
public class ProviderPayload {
  @SerializedName("provider_id") public final String providerId;

  public ProviderPayload(String providerId) {
    this.providerId = providerId;
  }
}
