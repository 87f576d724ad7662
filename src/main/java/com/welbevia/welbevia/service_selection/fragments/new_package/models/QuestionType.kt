/*
 * Pairs each question type with its string; TEXTBOX's string is "text_box".
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class QuestionType(val value : String) {
    CHECKBOX("checkbox"),
    TEXTBOX("text_box")
}
