/*
 * An empty class whose only member is an empty companion object.
 */
package com.welbevia.welbevia.widgetstore

class UcPaymentGuaranteeLoader {
    companion object
}
