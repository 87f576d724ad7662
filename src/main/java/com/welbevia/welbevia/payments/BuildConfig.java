package com.welbevia.welbevia.payments;

public final class BuildConfig {
}
