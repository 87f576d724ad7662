/*
 * Defines the one-method contract each validator implements over values of type T.
 */
package gardeVia.validator

interface Validator<T> {
    fun validate(data: T): Boolean
}
