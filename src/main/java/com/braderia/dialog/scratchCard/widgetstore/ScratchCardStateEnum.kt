/*
 * Scratch card states, each holding a string equal to its constant name.
 */
package com.braderia.dialog.scratchCard.widgetstore

public enum class ScratchCardStateEnum(public final val state: String) {
    SCRATCHED("SCRATCHED"),
    LOCKED("LOCKED"),
    UNLOCKED("UNLOCKED");
}
