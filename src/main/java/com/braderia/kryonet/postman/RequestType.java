/*
 * Names three request kinds, synchronous, asynchronous and multi-part, with no attached data.
 */
package com.braderia.kryonet.postman;

public enum RequestType {

    SYNCHRONOUS(),

    ASYNCHRONOUS(),

    MULTI_PART()
}
