package com.welbevia.welbevia.ucshared.models

/** Receives a price that a question model works out (single- and multi-select questions). */
interface ValueListener {
    fun onValue(value: Double)
}
