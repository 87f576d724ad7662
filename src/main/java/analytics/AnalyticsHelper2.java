/*
 * Empty final class: only a public constructor, no state.
 */
package analytics;

public final class AnalyticsHelper2 {

    public AnalyticsHelper2() {
        super();
    }
}
