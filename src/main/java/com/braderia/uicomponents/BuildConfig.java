package com.braderia.uicomponents;

public final class BuildConfig {
}
