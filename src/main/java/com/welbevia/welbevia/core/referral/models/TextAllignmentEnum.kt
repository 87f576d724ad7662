/*
 * Lists the three horizontal text alignment choices: center, left and right.
 */
package com.welbevia.welbevia.core.referral.models

enum class TextAllignmentEnum {
    CENTER,
    LEFT,
    RIGHT
}
