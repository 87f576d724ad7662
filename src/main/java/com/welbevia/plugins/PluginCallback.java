package com.welbevia.plugins;

/**
 * Answer of a plugin call: success with the result or error with what went wrong.
 */
public interface PluginCallback<T, E> {
    void success(T response);

    void error(E error);
}
