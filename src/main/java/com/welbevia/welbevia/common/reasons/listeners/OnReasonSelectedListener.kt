package com.welbevia.welbevia.common.reasons.listeners

/** A reason list's row was tapped. */
interface OnReasonSelectedListener {
    fun onReasonSelected(position: Int)
}
