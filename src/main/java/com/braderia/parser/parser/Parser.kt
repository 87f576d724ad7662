package com.braderia.parser.parser

import com.braderia.parser.lexer.Token
import com.braderia.parser.lexer.TokenType

/**
 * Builds the nodes of a spannable string from its tokens. Plain text between styled blocks
 * becomes nodes without declarations; a block "{ `text` <declarations/> }" becomes a node with
 * its declarations (a block without a tag has none). A "{" that does not open a well-formed block
 * is kept as plain text, so a malformed string still shows all its characters.
 */
class Parser(private val tokens: List<Token>) {

    fun parse(): List<ParseNode> {
        val nodes = mutableListOf<ParseNode>()
        val plain = StringBuilder()
        var i = 0
        while (i < tokens.size) {
            if (tokens[i].type == TokenType.LEFT_BRACE) {
                val block = parseBlock(i)
                if (block != null) {
                    if (plain.isNotEmpty()) {
                        nodes.add(ParseNode(plain.toString()))
                        plain.setLength(0)
                    }
                    nodes.add(block.first)
                    i = block.second
                    continue
                }
            }
            plain.append(tokens[i].text)
            i++
        }
        if (plain.isNotEmpty()) nodes.add(ParseNode(plain.toString()))
        return nodes
    }

    /** The node of the block opening at start and the index after it, or null if malformed. */
    private fun parseBlock(start: Int): Pair<ParseNode, Int>? {
        var i = skipWhitespace(start + 1)
        if (typeAt(i) != TokenType.BACKTICK) return null
        i++
        val text = StringBuilder()
        while (i < tokens.size && tokens[i].type != TokenType.BACKTICK) text.append(tokens[i++].text)
        if (i >= tokens.size) return null
        i = skipWhitespace(i + 1)
        var declarations: List<Declaration>? = null
        if (typeAt(i) == TokenType.START_TAG) {
            val parsed = parseDeclarations(i + 1) ?: return null
            declarations = parsed.first
            i = skipWhitespace(parsed.second)
        }
        if (typeAt(i) != TokenType.RIGHT_BRACE) return null
        return ParseNode(text.toString(), declarations) to i + 1
    }

    /** "name:value|value;name:value/>" from start; the declarations and the index after "/>". */
    private fun parseDeclarations(start: Int): Pair<List<Declaration>, Int>? {
        val declarations = mutableListOf<Declaration>()
        var i = start
        while (true) {
            val name = StringBuilder()
            while (i < tokens.size && tokens[i].type !in NAME_END) name.append(tokens[i++].text)
            when (typeAt(i)) {
                TokenType.END_TAG -> return if (name.isBlank()) declarations to i + 1 else null
                TokenType.SEMICOLON -> if (name.isBlank()) { i++; continue } else return null
                TokenType.COLON -> i++
                else -> return null
            }
            while (true) {
                val value = StringBuilder()
                while (i < tokens.size && tokens[i].type !in VALUE_END) value.append(tokens[i++].text)
                if (i >= tokens.size) return null
                declarations.add(Declaration(name.toString().trim(), value.toString().trim()))
                if (tokens[i].type != TokenType.PIPE) break
                i++
            }
            when (typeAt(i)) {
                TokenType.SEMICOLON -> i++
                TokenType.END_TAG -> return declarations to i + 1
                else -> return null
            }
        }
    }

    private fun skipWhitespace(from: Int): Int {
        var i = from
        while (typeAt(i) == TokenType.WHITESPACE) i++
        return i
    }

    private fun typeAt(i: Int): TokenType? = tokens.getOrNull(i)?.type

    private companion object {
        val NAME_END = setOf(TokenType.COLON, TokenType.SEMICOLON, TokenType.END_TAG, TokenType.RIGHT_BRACE, TokenType.LEFT_BRACE)
        val VALUE_END = setOf(TokenType.PIPE, TokenType.SEMICOLON, TokenType.END_TAG, TokenType.RIGHT_BRACE, TokenType.LEFT_BRACE)
    }
}
