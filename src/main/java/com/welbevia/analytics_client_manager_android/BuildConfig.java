package com.welbevia.analytics_client_manager_android;

public final class BuildConfig {
}
