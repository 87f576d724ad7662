package com.braderia.parser.parser

/**
 * One style of a node: a property name and one of its values. A property given several values
 * ("text-decoration:underline|strike-through") gives one Declaration per value, in order.
 */
data class Declaration(val name: String, val value: String)
