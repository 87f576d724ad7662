package com.welbevia.welbevia.core.wallet_new;

// Marker type used only to select the builder's constructor overload.
public final class UnusedModuleMarker {}
