/*
 * Pairs each input kind with its string code; TEXTBOX maps to text_box.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class InputType(val value : String){
    CHECKBOX("checkbox"),
    TEXTBOX("text_box")
}
