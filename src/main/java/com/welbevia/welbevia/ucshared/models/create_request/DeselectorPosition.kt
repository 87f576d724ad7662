package com.welbevia.welbevia.ucshared.models.create_request

/** Where a filter's "not needed" row stands among its choices in the editable package sheet. */
enum class DeselectorPosition {
    TOP, BOTTOM
}
