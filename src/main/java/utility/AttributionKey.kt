/*
 * Attribution field names. toString returns the lowercase key, so printing AF_STATUS yields
 * "af_status" rather than the constant name.
 */
package utility

enum class AttributionKey(private val key: String) {
    AF_CHANNEL("af_channel"),
    MEDIA_SOURCE("media_source"),
    CAMPAIGN("campaign"),
    AF_CLICK_LOOKBACK("af_click_lookback"),
    MATCH_TYPE("match_type"),
    IS_RETARGETING("is_retargeting"),
    LINK("link"),
    IS_FIRST_LAUNCH("is_first_launch"),
    AF_STATUS("af_status"),
    ORGANIC("organic");

    override fun toString(): String {
        return key
    }
}
