package core.app.kit.util.ext.text

/** The string itself, or "" when it is null. */
fun String?.getStringWithNullability(): String = this ?: ""
