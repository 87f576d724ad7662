package com.welbevia.welbevia.core.wallet_new;

// Marker type used only to select the component's constructor overload.
public final class UnusedComponentMarker {}
