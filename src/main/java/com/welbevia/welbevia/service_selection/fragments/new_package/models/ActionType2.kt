/*
 * Maps each action constant to its lowercase string code, held in value.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class ActionType2(val value: String?) {
    EDIT("edit"),
    SELECT("select")
}
