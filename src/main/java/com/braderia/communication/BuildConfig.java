package com.braderia.communication;

public final class BuildConfig {
}
