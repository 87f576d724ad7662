/*
 * Runs a Runnable, leaving the choice of thread to the implementation.
 */
package com.welbevia.analytics.extra;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
