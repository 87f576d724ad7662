/*
 * Declares an empty class with only the default constructor and no behavior.
 */
package gardeVia.validator.deeplink

class DeeplinkDataValidatorManager
