package com.welbevia.utilities;

public final class BuildConfig {
}
