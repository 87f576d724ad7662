/*
 * Parses geocoder-style address_components JSON with Gson and checks how parseAddressComponents
 * splits it into address line, area, city and state, and that it fails when no locality is
 * present.
 */
package com.welbevia.welbevia.compass.geocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class GeocodeLocationApiResultTest {

    /**
     * Wraps the given component objects in an address_components array.
     */
    private static GeocodeLocationApiResult parse(String components) {
        return new Gson().fromJson("{\"address_components\":[" + components + "]}", GeocodeLocationApiResult.class);
    }

    /**
     * Builds one component whose long and short names are the same, with each given type as a
     * separate string.
     */
    private static String c(String name, String... types) {
        return "{\"long_name\":\"" + name + "\",\"short_name\":\"" + name + "\",\"types\":[\"" + String.join("\",\"", types) + "\"]}";
    }

    @Test
    public void splitsAddressLineAreaCityAndState() {
        GeocodeLocationApiResult r = parse(c("12", "street_number") + "," + c("Main St", "route") + ","
                + c("Springfield", "locality") + "," + c("Illinois", "administrative_area_level_1") + ","
                + c("62701", "postal_code"));
        assertTrue(r.parseAddressComponents());
        assertEquals("12", r.getAddressLine());
        // The area joins route, locality and state. The postal code appears in neither the area
        // nor the city.
        assertEquals("Main St, Springfield, Illinois", r.areaName);
        assertEquals("Main St, Springfield", r.getCityName());
        assertEquals("Illinois", r.stateName);
    }

    @Test
    public void noCityPartFails() {
        // With only state and country, parsing reports false and leaves the city null.
        GeocodeLocationApiResult r = parse(c("Illinois", "administrative_area_level_1") + "," + c("US", "country"));
        assertFalse(r.parseAddressComponents());
        assertEquals(null, r.getCityName());
    }
}
