package com.welbevia.welbevia.core;

public final class BuildConfig {}
