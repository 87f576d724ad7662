// Stands in for Firebase Performance Monitoring's URL instrumentation (see FirebasePerformance):
// the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
