package com.welbevia.analytics;

public final class BuildConfig {
}
