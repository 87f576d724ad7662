package com.welbevia.postoffice;

public final class BuildConfig {
}
