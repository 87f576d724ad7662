/*
 * Declares an empty open class that other classes can extend.
 */
package com.braderia.kryonet

open class RequestBodyModel {
}
