package platform.core.app.address;

import android.text.TextUtils;

import com.welbevia.welbevia.ucshared.address.AddressPreferences;
import com.welbevia.welbevia.ucshared.models.UcAddress;

import java.util.ArrayList;

/** The addresses the app holds for a city: the saved address (AddressPreferences) when it lies in that city. */
public final class AddressCache {
  private AddressCache() {}

  public static ArrayList<UcAddress> getAddresses(String cityKey) {
    ArrayList<UcAddress> addresses = new ArrayList<>();
    UcAddress saved = AddressPreferences.INSTANCE.getSavedAddress();
    if (saved != null && (TextUtils.isEmpty(cityKey) || TextUtils.equals(cityKey, saved.getCityKey()))) {
      addresses.add(saved);
    }
    return addresses;
  }
}
