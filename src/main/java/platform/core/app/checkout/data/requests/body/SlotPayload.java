package platform.core.app.checkout.data.requests.body;

import com.google.gson.annotations.SerializedName;

/** A slot by its key and its start and end times. */
public class SlotPayload {
  @SerializedName("slot_id") public final String slotId;
  @SerializedName("start_time") public final String startTime;
  @SerializedName("end_time") public final String endTime;

  public SlotPayload(String slotId, String startTime, String endTime) {
    this.slotId = slotId;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
