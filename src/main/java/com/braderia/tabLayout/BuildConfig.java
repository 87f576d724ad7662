package com.braderia.tabLayout;

public final class BuildConfig {}
