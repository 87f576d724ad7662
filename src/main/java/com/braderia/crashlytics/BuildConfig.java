package com.braderia.crashlytics;

public final class BuildConfig {
}
