package com.braderia.parser.parser

data class ParseNode(
    val text: String,
    val declarations: List<Declaration>? = null
) {

    override fun toString(): String {
        return "Node(text=$text, declarations=$declarations)"
    }
}
