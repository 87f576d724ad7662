package com.braderia.authenticationv2;

public final class BuildConfig {
}
