package com.welbevia.plugins;

/**
 * A PluginCallback that also hears the upload start and its progress in percent.
 */
public interface UploadCapability<T, E> extends PluginCallback<T, E> {
    void onProgress(int progress);

    void start();
}
