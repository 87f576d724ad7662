package com.braderia.btbpcamera;

public final class BuildConfig {
}
