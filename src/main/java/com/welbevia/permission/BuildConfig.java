package com.welbevia.permission;

public final class BuildConfig {
}
