package enums

/**
 * Where a video opened in the player comes from: DEFAULT for a bare video id, ORGANIC for one
 * picked from a page's media carousel.
 */
enum class VideoSourceType {
    DEFAULT,
    ORGANIC
}
