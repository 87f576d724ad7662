/*
 * File picker failure reasons as plain enum constants with no attached values.
 */
package com.welbevia.plugins.enums

enum class FilePickerError{
    FILE_NOT_PICKED,
    DIALOG_CANCELLED,
    PERMISSION_DENIED,
    APPLICATION_NOT_FOUND,

    FILE_URI_NULL
}
