package com.welbevia.reactnative;

public final class BuildConfig {
}
