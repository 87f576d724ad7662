package app.lib.modules.shared.tracking

/**
 * The screen a page is opened from, as sent with the page.
 */
object ScreenSource {
    @JvmStatic
    fun current(): String = "my_gift_cards"
}
