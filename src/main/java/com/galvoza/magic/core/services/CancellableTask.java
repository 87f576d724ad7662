/*
 * Runnable base with a volatile flag, so callbacks running on other threads see the latest value
 * set.
 */
package com.galvoza.magic.core.services;

abstract class CancellableTask implements Runnable {
    private volatile boolean cancelled = false;

    public CancellableTask() {
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
