/*
 * Holds one timed measurement as start and end timestamps plus a flag for whether it has been
 * reported, with equality and hashing over all three fields.
 */
package analytics

class Metric(
    var start: Long = 0,
    var end: Long = 0,
    var fired: Boolean = false
) {
    /**
     * End minus start, e.g. start=1000, end=1250 gives 250; with both left at 0 it is 0.
     */
    fun getDuration(): Long {
        return end - start
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metric) return false

        if (start != other.start) return false
        if (end != other.end) return false
        if (fired != other.fired) return false

        return true
    }

    /**
     * Uses the 31 multiplier so equal metrics hash equally; fired adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + (if (fired) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Metric(start=$start, end=$end, isFired=$fired)"
    }
}
