/*
 * Declares a processor class with an empty companion object and no behavior.
 */
package com.welbevia.reactnative.processor.impl

class ContactsDataProcessor {

    companion object {
    }

}
