package com.welbevia.welbevia.ucshared;

public final class BuildConfig {
}
