package com.welbevia.chat;

public final class BuildConfig {

}
