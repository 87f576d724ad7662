package com.braderia.bottomnavigationbar;

public final class BuildConfig {
}
