package com.braderia.parser

import com.braderia.parser.lexer.Lexer
import com.braderia.parser.parser.ParseNode
import com.braderia.parser.parser.Parser

/** The nodes of a spannable string, in order (see Parser). */
fun parse(text: String): List<ParseNode> = Parser(Lexer.tokenize(text)).parse()
