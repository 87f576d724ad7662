// Stands in for Firebase Performance Monitoring (com.google.firebase.perf.FirebasePerformance): the
// real SDK runs only in a FirebaseApp set up from the app's Firebase project config, which this
// project does not have. It hands out traces that time themselves and sends nothing anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance instance = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
