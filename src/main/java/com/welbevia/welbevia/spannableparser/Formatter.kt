package com.welbevia.welbevia.spannableparser

class Formatter(private val text : String) {

    /**
     * Insertion order is kept, and a repeated property name is kept twice.
     */
    private val declarations = mutableListOf<Declaration>()
    /**
     * With text "Hi", property("color", "#fff") and property("size", "12"), toString gives "{ `Hi`
     * <color:#fff;size:12/> }".
     */
    private val SPANNABLE_STRING_TEMPLATE = "{ `{{TEXT}}` <{{DECLARATIONS}}/> }"
    private val TEXT = "{{TEXT}}"
    private val DECLARATIONS = "{{DECLARATIONS}}"
    /**
     *  Adds a declaration with its values, to be injected into the text passed into the formatter builder.
     *  A declaration without values is ignored.
     *
     *
     *  @param property: The property name
     *  @param values: values assigned to the property.
     */
    fun property(property : String, vararg values : String): Formatter {
        if (values.isEmpty()) {
            return this
        }
        declarations.add(Declaration(property, values.toList()))
        return this
    }

    /*
    * This function converts the text with its declarations to the spannable string format.
    * It injects text and declarations in a spannable string template.
    * Without declarations the plain text is returned.
    * */
    override fun toString(): String {
        // No declarations means there is no template wrapping, so the input is returned unchanged.
        if (declarations.size == 0) {
            return text
        }
        //spannable string template filled with text and declarations
        val spannable = SPANNABLE_STRING_TEMPLATE.replace(TEXT, text)
                .replace(DECLARATIONS, declarations.map { it.property + ":" + it.values.joinToString("|") }.joinToString(";"))

        return spannable
    }

    /**
     * One property with its values, joined by "|" in the output.
     */
    data class Declaration(val property: String, val values: List<String>)

}
