package com.welbevia.analytics_client;

public final class BuildConfig {
}
