/*
 * Phases OrionPerformanceTracker times; each name becomes the event name.
 */
package analytics

enum class PerformanceEvent {
    COLD_START,
    WARM_START,
    HOT_START,
    TIME_TO_LOCATION_FETCH,
    TIME_TO_HOME_SCREEN,
    TIME_TO_NATIVE_LOADER_DISMISS
}
