package com.welbevia.postman;

public final class BuildConfig {
}
