package com.braderia.authentication;

public final class BuildConfig {
}
