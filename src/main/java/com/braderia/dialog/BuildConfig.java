package com.braderia.dialog;

public final class BuildConfig {
}
