package com.braderia.orion.validator

/**
 * A check of Orion's configuration; validate throws when the configuration can't work.
 */
interface Validator {
    fun validate()
}
