package com.braderia.awsuploadmodule;

public final class BuildConfig {
}
