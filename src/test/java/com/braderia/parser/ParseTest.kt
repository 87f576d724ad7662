/*
 * Checks how parse splits text into ParseNode values. A block built by the spannable formatter
 * becomes one node with a Declaration per property value, the text around it becomes plain nodes,
 * and a block that does not parse stays in the text.
 */
package com.braderia.parser

import com.braderia.parser.parser.Declaration
import com.braderia.parser.parser.ParseNode
import com.welbevia.welbevia.spannableparser.SpannableFormatterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class ParseTest {

    @Test
    fun formattedTextParsesIntoStyledAndPlainNodes() {
        // The "|" inside the styled text survives into the node's text, and the two
        // text-decoration values become two declarations in the order given.
        val styled = SpannableFormatterFactory.newFormatter("Rs. 99 | off")
            .property("text-color", "#228d27")
            .property("text-decoration", "underline", "strike-through")
            .toString()

        assertEquals(
            listOf(
                ParseNode("Pay "),
                ParseNode(
                    "Rs. 99 | off",
                    listOf(
                        Declaration("text-color", "#228d27"),
                        Declaration("text-decoration", "underline"),
                        Declaration("text-decoration", "strike-through")
                    )
                ),
                ParseNode(" now")
            ),
            parse("Pay $styled now")
        )
    }

    @Test
    fun aBlockWithoutATagHasNoDeclarations() {
        assertEquals(listOf(ParseNode("plain", null)), parse("{ `plain` }"))
    }

    @Test
    fun aMalformedBlockIsKeptAsPlainText() {
        val text = "50% off {today <text-color:#fff/> }"

        assertEquals(listOf(ParseNode(text)), parse(text))
    }
}
