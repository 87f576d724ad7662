/*
 * Supplies the client, device, network and user details that event payloads are built from; bundle
 * version and IDFA may be null, and getAllowedEventTypes lists the event types checked before a
 * flush.
 */
package com.welbevia.analytics.models;

import androidx.annotation.Nullable;

import com.welbevia.analytics.extra.Util;

import java.util.List;

public interface ClientInfo {

    String getVersion();

    @Nullable String getBundleVersion();

    String getDeviceId();

    @Nullable String getIdfa();

    String getDeviceOs();

    String getCarrier();

    String getIpAddress();

    float getLat();

    float getLong();

    String getBandwidth();

    String getUserId();

    UserType getUserType();

    List<Util.EventType> getAllowedEventTypes();
}
