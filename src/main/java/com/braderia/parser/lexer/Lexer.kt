package com.braderia.parser.lexer

/**
 * One piece of the source: its type and the exact source text it covers, so that the source can
 * be rebuilt from the tokens.
 */
data class Token(val type: TokenType, val text: String)

/**
 * Splits a spannable string ("plain { `styled` <name:value|value;name:value/> } plain") into
 * tokens. Runs of whitespace become one WHITESPACE token and runs of other characters one TEXT
 * token; "/" is TEXT unless ">" follows it.
 */
object Lexer {

    private val singles = TokenType.values().filter { it.text?.length == 1 }.associateBy { it.text!![0] }

    fun tokenize(source: String): List<Token> {
        val tokens = mutableListOf<Token>()
        var i = 0
        while (i < source.length) {
            val c = source[i]
            val single = singles[c]
            when {
                single != null -> {
                    tokens.add(Token(single, single.text!!))
                    i++
                }
                source.startsWith(TokenType.END_TAG.text!!, i) -> {
                    tokens.add(Token(TokenType.END_TAG, TokenType.END_TAG.text))
                    i += TokenType.END_TAG.text.length
                }
                c.isWhitespace() -> {
                    val start = i
                    while (i < source.length && source[i].isWhitespace()) i++
                    tokens.add(Token(TokenType.WHITESPACE, source.substring(start, i)))
                }
                else -> {
                    val start = i
                    i++
                    while (i < source.length && !source[i].isWhitespace() && singles[source[i]] == null &&
                        !source.startsWith(TokenType.END_TAG.text!!, i)) i++
                    tokens.add(Token(TokenType.TEXT, source.substring(start, i)))
                }
            }
        }
        return tokens
    }
}
