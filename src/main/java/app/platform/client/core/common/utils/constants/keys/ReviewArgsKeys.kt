package app.platform.client.core.common.utils.constants.keys

/** The argument keys of the review screen. */
object ReviewArgsKeys {
    fun reviewEntityKey() = "review_entity"
}
