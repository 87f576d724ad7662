package com.welbevia.welbevia.service_selection;

public final class BuildConfig {
}
