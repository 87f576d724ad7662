/*
 * Lexer token kinds; literal kinds carry their fixed text, while TEXT and WHITESPACE carry null.
 */
package com.braderia.parser.lexer

enum class TokenType(val text: String? = null) {
    TEXT,
    WHITESPACE,
    LEFT_BRACE("{"),
    RIGHT_BRACE("}"),
    BACKTICK("`"),
    START_TAG("<"),
    END_TAG("/>"),
    COLON(":"),
    PIPE("|"),
    SEMICOLON(";")
}
