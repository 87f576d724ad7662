package com.braderia.smart_appliance;

public final class BuildConfig {}
