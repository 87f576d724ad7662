package com.welbevia.welbevia.app;

public final class BuildConfig {
}
