package lib.app.modules.shared.util

/**
 * Rules for the address form's fields. Each check runs onValid when the text passes, and answers whether it is invalid.
 * An address needs at least 3 characters with a letter or digit; a name at least 2 and only letters, spaces, dots,
 * apostrophes and hyphens. Empty text counts as valid here (the form tells what is missing separately).
 */
object InputValidator {

    private val nameRegex = Regex("^[\\p{L} .'-]+$")

    @JvmStatic
    fun isInvalidAddress(text: String?, onValid: () -> Unit): Boolean {
        val t = text?.trim().orEmpty()
        val invalid = t.isNotEmpty() && (t.length < 3 || t.none { it.isLetterOrDigit() })
        if (!invalid) onValid()
        return invalid
    }

    @JvmStatic
    fun isInvalidName(text: String?, onValid: () -> Unit): Boolean {
        val t = text?.trim().orEmpty()
        val invalid = t.isNotEmpty() && (t.length < 2 || !nameRegex.matches(t))
        if (!invalid) onValid()
        return invalid
    }
}
