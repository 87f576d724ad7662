package com.welbevia.plugins;

public final class BuildConfig {
}
