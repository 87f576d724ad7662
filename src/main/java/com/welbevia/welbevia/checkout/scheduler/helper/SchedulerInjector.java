/*
 * Process-wide holder, created eagerly, of the scheduler's error listener: a host sets it on
 * Dependencies and readers fetch it through getSchedulerListener.
 */
package com.welbevia.welbevia.checkout.scheduler.helper;

/** The scheduler's shared dependencies: the listener the host hears the scheduler's errors on. */
public class SchedulerInjector {
    private static final SchedulerInjector INSTANCE = new SchedulerInjector();
    private final Dependencies dependencies = new Dependencies();

    public static SchedulerInjector getInstance() { return INSTANCE; }

    public Dependencies getDependencies() { return dependencies; }

    /**
     * Returns null until setListener has been called; a later call replaces the earlier listener.
     */
    public SchedulerListener getSchedulerListener() { return dependencies.getListener(); }

    public interface SchedulerListener {
        void onError(String message);
    }

    public static class Dependencies {
        private SchedulerListener listener;

        public SchedulerListener getListener() { return listener; }

        public void setListener(SchedulerListener listener) { this.listener = listener; }
    }
}
