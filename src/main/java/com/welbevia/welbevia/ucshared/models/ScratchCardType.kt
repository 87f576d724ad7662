package com.welbevia.welbevia.ucshared.models

/**
 * Scratch card kinds; CROSS_SELL is the only one, held as "cross_sell".
 */
public enum class ScratchCardType(public final val value: String) {
    CROSS_SELL("cross_sell");
}
