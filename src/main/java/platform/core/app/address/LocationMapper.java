/*
 * Copies a saved address's fields onto a new LocationModel for code that works with locations.
 */
package platform.core.app.address;

import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;

/** An address as a location: its point ([longitude, latitude]), place, names and accuracy. */
public final class LocationMapper {
  private LocationMapper() {}

  public static LocationModel toLocationModel(UcAddress address) {
    LocationModel location = new LocationModel();
    // The point is longitude first, so [77.6, 12.9] gives lat 12.9 and lng 77.6; a null or shorter
    // point leaves both unset.
    if (address.getPoint() != null && address.getPoint().size() > 1) {
      location.setLat(address.getPoint().get(1));
      location.setLng(address.getPoint().get(0));
    }
    location.setPlaceId(address.getGooglePlaceId());
    location.setName(address.getName());
    location.setAddress(address.getAddress());
    // Locality and pin code land under the location's sub-locality and postal code names.
    location.setSubLocality(address.getLocality());
    location.setCityName(address.getCity());
    location.setPostalCode(address.getPinCode());
    location.setLocationAccuracy(address.getAccuracy());
    location.setAutoLocationDetected(address.isAutoDetected());
    return location;
  }
}
