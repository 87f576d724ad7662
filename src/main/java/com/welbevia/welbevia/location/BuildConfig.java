package com.welbevia.welbevia.location;

public final class BuildConfig {}
