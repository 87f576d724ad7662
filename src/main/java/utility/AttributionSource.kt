/*
 * Attribution origins; AttributionTracker sends the constant's name as the source.
 */
package utility

enum class AttributionSource {
    BRANCH, APPS_FLYER, ORGANIC
}
