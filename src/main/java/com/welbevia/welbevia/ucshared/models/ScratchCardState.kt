/*
 * Two scratch card states, unscratched or scratched, with no attached value.
 */
package com.welbevia.welbevia.ucshared.models

public enum class ScratchCardState {
        UNSCRATCHED,SCRATCHED
}
