/*
 * Runs each submitted Runnable on its own newly started Thread, with no pooling or queueing; the
 * constructor passes its Context to setup.
 */
package com.welbevia.analytics.extra;

import android.content.Context;

public class ThreadTaskExecutor implements  TaskExecutor{

    public ThreadTaskExecutor(Context ac) {
        setup(ac);
    }

    public void setup(Context ac) {

    }
    @Override
    public void execute(Runnable runnable) {
        (new Thread(runnable)).start();
    }
}
