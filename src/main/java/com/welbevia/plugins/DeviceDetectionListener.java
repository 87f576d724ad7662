package com.welbevia.plugins;

/**
 * A PluginCallback that also hears how many devices were found while onboarding runs.
 */
public interface DeviceDetectionListener<T, E> extends PluginCallback<T, E> {
    void onDevicesDetected(int deviceCount);
}
