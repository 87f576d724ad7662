package com.welbevia.welbevia.login;

public final class BuildConfig {}
