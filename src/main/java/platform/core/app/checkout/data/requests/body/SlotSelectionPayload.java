package platform.core.app.checkout.data.requests.body;

import com.google.gson.annotations.SerializedName;

/** The slot (and professional) whose payment details are asked for. */
public class SlotSelectionPayload {
  @SerializedName("slot_timing") public final SlotPayload slot;
  @SerializedName("provider") public final ProviderPayload provider;
  @SerializedName("skip_pre_auth") public final Boolean skipPreAuth;

  public SlotSelectionPayload(SlotPayload slot, ProviderPayload provider, Boolean skipPreAuth) {
    this.slot = slot;
    this.provider = provider;
    this.skipPreAuth = skipPreAuth;
  }
}
