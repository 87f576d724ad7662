/*
 * Three horizontal text alignments, used by HeaderTextModel's textAllignment field.
 */
package com.welbevia.welbevia.core.referral.models

enum class TextAlignment { CENTER , LEFT , RIGHT }
