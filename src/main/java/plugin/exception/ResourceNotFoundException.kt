package plugin.exception

/**
 * Thrown when the resource cannot be found.
 *
 * @param message The description of the exception.
 * @param cause The cause of the exception.
 */
class ResourceNotFoundException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
